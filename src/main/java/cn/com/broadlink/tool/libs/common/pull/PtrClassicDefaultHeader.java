/*
 * Builds a horizontal, centred header row in code: a 24dp arrow icon, a hidden indeterminate
 * spinner of the same size and a 14sp label 8dp to its right, at least 60dp tall.
 * PtrClassicFrameLayout drives it through onPull, onRefreshing and onReset, which swap the icon
 * and spinner and change the Chinese state text. The constructor ends with onReset so a new header
 * shows the idle state.
 */
package cn.com.broadlink.tool.libs.common.pull;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header of the classic layouts: an arrow icon, a spinner shown while refreshing, and a state
 * text.
 */
public class PtrClassicDefaultHeader extends LinearLayout {

    private final ImageView mIconView;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(24);
        setMinimumHeight(dp(60));

        mIconView = new ImageView(context);
        addView(mIconView, new LayoutParams(size, size));

        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar, new LayoutParams(size, size));

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        addView(mTextView, textParams);
        onReset();
    }

    /**
     * Sets the arrow image and text colour; a null progressDrawable keeps the spinner's current
     * drawable.
     */
    public void setStyle(int iconRes, int color, Drawable progressDrawable) {
        mIconView.setImageResource(iconRes);
        mTextView.setTextColor(color);
        if (progressDrawable != null) {
            mProgressBar.setIndeterminateDrawable(progressDrawable);
        }
    }

    void onPull(boolean overThreshold) {
        mIconView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        // Past the threshold the arrow turns 180 degrees to point the other way, and goes back to
        // 0 below it.
        mIconView.setRotation(overThreshold ? 180 : 0);
        mTextView.setText(overThreshold ? "释放立即刷新" : "下拉刷新");
    }

    void onRefreshing() {
        mIconView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mTextView.setText("正在刷新...");
    }

    void onReset() {
        // Rotation is reset here too, since refreshing hides the icon without straightening it.
        mIconView.setRotation(0);
        mIconView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mTextView.setText("下拉刷新");
    }

    /**
     * Converts dp to pixels for the current screen, truncating; e.g. 24dp at density 2.0 gives 48
     * px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
