/*
 * Throttles a View click listener: doOnClick runs, then further clicks on this same instance are
 * dropped for 500 ms until a one-shot Timer re-enables it.
 */
package cn.com.broadlink.tool.libs.common.app.listener;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final int mDelay = 500;

    private boolean mEnable = true;

    @Override
    public void onClick(View v) {
        if (mEnable) {
            mEnable = false;
            doOnClick(v);
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mEnable = true;
                    // Cancelling the timer from inside its own task ends the timer's background
                    // thread once the flag is reset.
                    timer.cancel();
                }
            }, mDelay);
        }
    }

    public abstract void doOnClick(View view);

}
