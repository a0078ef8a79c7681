/*
 * Shows a centered loading dialog built from layout_progress_dialog, with an optional message
 * line; the private constructors leave the static createDialog methods as the way to get a
 * configured instance. show() does not display at once: it posts a shared runnable that reaches
 * Dialog.show() 100 ms later, and dismiss() removes that runnable, so a dialog dismissed within
 * that time never appears. toastShow switches the same layout to an icon-and-text state and closes
 * it 1500 ms later through the same dismiss().
 */
package cn.com.broadlink.tool.libs.common.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.unify.libs.R;

/**
 * 自定义样式加载对话框
 */
public class BLProgressDialog extends Dialog {

    /**
     * Created on the first show() and kept so dismiss() can remove the pending runnable from the
     * same queue; it stays null if show() was never called, which dismiss() checks.
     */
    private Handler  mHandler;
    /**
     * One shared instance, so removeCallbacks in dismiss() matches the exact runnable that show()
     * posted.
     */
    Runnable         showProgressRunable = new Runnable() {
                                             @Override
                                             public void run() {
                                                 showProgress();
                                             }
                                         };

    private Window window                = this.getWindow();

    private BLProgressDialog(final Context context){
        super(context);
    }

    private BLProgressDialog(final Context context, final int theme){
        super(context, theme);
    }

    public static BLProgressDialog createDialog(final Context context){
        return createDialog(context, null);
    }

    public static BLProgressDialog createDialog(final Context context, final String message){
        final BLProgressDialog dialog = new BLProgressDialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.layout_progress_dialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);
        // A null or empty message skips this block and leaves the message view as the layout
        // defines it; createDialog(context) passes null and takes this path.
        if (!TextUtils.isEmpty(message)) {
            final TextView msg = (TextView) dialog.findViewById(R.id.message);
            msg.setVisibility(View.VISIBLE);
            msg.setText(message);
        }
        return dialog;
    }

    public static BLProgressDialog createDialog(final Context context, final int msgId){
        // The resource is resolved first, so an empty string resource behaves the same as passing
        // no message.
        return createDialog(context, context.getString(msgId));
    }

    public void setMessage(final int msgId){
        setMessage(getContext().getString(msgId));
    }

    public void setMessage(final String message){
        // Null or empty text is ignored rather than clearing the view, so an earlier message stays
        // on screen.
        if (!TextUtils.isEmpty(message)) {
            final TextView msg = (TextView) findViewById(R.id.message);
            msg.setVisibility(View.VISIBLE);
            msg.setText(message);
        }
    }

    @Override
    public void show(){
        // new Handler() binds to the calling thread's Looper, so the first show() must run on a
        // thread that has one, normally the UI thread.
        if (mHandler == null)
            mHandler = new Handler();
        mHandler.postDelayed(showProgressRunable, 100);
    }

    private void showProgress(){
        // Calls the parent directly so the delayed runnable does not re-enter the overridden
        // show() and post itself again.
        super.show();
    }

    @Override
    public void dismiss(){
        super.dismiss();
        // If dismiss() comes while show() is still pending, the dialog is not yet visible and
        // dropping the runnable stops it from showing later.
        if (mHandler != null) {
            mHandler.removeCallbacks(showProgressRunable);
        }
    }

    private void focusNotAle(final Window window){
        window.setFlags(8, 8);
    }

    private void clearFocusNotAle(final Window window){
        window.clearFlags(8);
    }

    // 关闭navigationbar
    public void hideNavigationBar(final Window window){

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

            @Override
            public void onSystemUiVisibilityChange(final int visibility){

                int uiOption;
                // Re-applies one of two fixed visibility values, chosen by API level 19, each time
                // the system reports a change to the system UI visibility.
                if (Build.VERSION.SDK_INT >= 19) {
                    uiOption = 5894;
                } else {
                    uiOption = 1799;
                }
                window.getDecorView().setSystemUiVisibility(uiOption);

            }
        });
    }

    /**
     * 可指定图标且没有进度条
     * 
     * @param msg
     * @param imageId
     */
    public void toastShow(final String msg, final int imageId){
        // Outside touches now cancel the dialog, unlike the loading state set up by createDialog.
        this.setCanceledOnTouchOutside(true);

        final TextView text = (TextView) this.findViewById(R.id.message);
        final ImageView img = (ImageView) this.findViewById(R.id.state_icon);

        // Needs the ids progress_bar, state_icon and message in the layout; the progress bar is
        // taken out of the layout space while the icon and text are shown.
        this.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        text.setVisibility(View.VISIBLE);

        text.setText(msg);
        img.setImageResource(imageId);

        // A fresh Handler per call; its 1500 ms dismiss is not cancelled by an earlier manual
        // dismiss and goes through the overridden dismiss().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run(){
                BLProgressDialog.this.dismiss();
            }
        }, 1500);

    }

}
