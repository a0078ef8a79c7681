/*
 * Shows short toasts from any thread, resolving the context to the application context and posting
 * the toast through BLAppUtils.runOnUiThread.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the application context, shown on the main thread.
 */
public class BLToastUtils {

    public static void show(String text) {
        show(BLAppUtils.getApp(), text);
    }

    public static void show(int resId) {
        // The string resource is resolved on the calling thread, before the post.
        show(BLAppUtils.getApp().getString(resId));
    }

    public static void show(Context context, final String text) {
        // The application context outlives any activity, so a pending toast does not hold a
        // destroyed activity; a null context falls back to BLAppUtils.getApp().
        final Context appContext = context != null ? context.getApplicationContext() : BLAppUtils.getApp();
        BLAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
