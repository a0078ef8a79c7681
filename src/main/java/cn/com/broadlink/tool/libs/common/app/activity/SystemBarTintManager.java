/*
 * Reads the window's translucent-status flag and the platform status bar height once, in the
 * constructor. The first enable call then adds a single top-aligned tint view to the decor view,
 * and later calls only toggle or colour it. Enable the tint before setting a colour, because the
 * colour setter does nothing while no view exists.
 */
package cn.com.broadlink.tool.libs.common.app.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Draws a coloured view behind a translucent status bar. The status bar counts as available only
 * when the window has FLAG_TRANSLUCENT_STATUS (set in code or through the theme).
 */
public class SystemBarTintManager {

    private final boolean mStatusBarAvailable;
    private final int mStatusBarHeight;
    private final ViewGroup mDecorView;
    private View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        Window window = activity.getWindow();
        mDecorView = (ViewGroup) window.getDecorView();
        // Read once at construction; setting the flag later does not make the tint available to
        // this instance.
        mStatusBarAvailable = (window.getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 px when the platform dimension is not found, which gives a zero-height
        // tint view.
        mStatusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public boolean isStatusBarAvailable() {
        return mStatusBarAvailable;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (enabled && mStatusBarAvailable && mStatusBarTintView == null) {
            mStatusBarTintView = new View(mDecorView.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, mStatusBarHeight);
            params.gravity = Gravity.TOP;
            mStatusBarTintView.setLayoutParams(params);
            mDecorView.addView(mStatusBarTintView);
        }
        // Disabling hides the view with GONE instead of removing it, so a later enable reuses the
        // same view.
        if (mStatusBarTintView != null) {
            mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (mStatusBarTintView != null) {
            mStatusBarTintView.setBackgroundColor(color);
        }
    }
}
