// Stand-in for StatusBarUtil 1.5.1 (com.jaeger.library): only sets the window's status bar colour.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Status bar in black at the given alpha (0 = fully transparent).
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        setStatusBarColor(activity, Color.argb(statusBarAlpha, 0, 0, 0));
    }

    /**
     * Status bar in the given colour, darkened by statusBarAlpha (0 = unchanged, 255 = black).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        float a = 1 - statusBarAlpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        setStatusBarColor(activity, Color.rgb(red, green, blue));
    }

    private static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
