/*
 * Throttles AdapterView item clicks the same way: the first click passes all four arguments to
 * doOnClick. Every later item click on this listener is then ignored for 500 ms, whatever its
 * position, until a Timer task sets mEnable again.
 */
package cn.com.broadlink.tool.libs.common.app.listener;

import android.view.View;
import android.widget.AdapterView;

import java.util.Timer;
import java.util.TimerTask;

public abstract class OnSingleItemClickListener implements AdapterView.OnItemClickListener {

    private static final int mDelay = 500;

    private boolean mEnable = true;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mEnable) {
            mEnable = false;
            doOnClick(parent, view, position, id);
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mEnable = true;
                    // Cancel ends the Timer's thread after the reset has run.
                    timer.cancel();
                }
            }, mDelay);
        }
    }

    public abstract void doOnClick(AdapterView<?> parent, View view, int position, long id);

}
