/*
 * Pairs PtrFrameLayout with a code-built PtrClassicDefaultHeader, set as the header view in the
 * constructor. It forwards the three UI callbacks to that header: pull progress to onPull, refresh
 * start to onRefreshing and reset to onReset.
 */
package cn.com.broadlink.tool.libs.common.pull;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PtrFrameLayout with a PtrClassicDefaultHeader.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private PtrClassicDefaultHeader mHeader;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeader = new PtrClassicDefaultHeader(context);
        setHeaderView(mHeader);
    }

    /**
     * Exposes the header so callers can call setStyle on it.
     */
    public PtrClassicDefaultHeader getHeader() {
        return mHeader;
    }

    @Override
    protected void onUIPositionChange(boolean overThreshold) {
        mHeader.onPull(overThreshold);
    }

    @Override
    protected void onUIRefreshBegin() {
        mHeader.onRefreshing();
    }

    @Override
    protected void onUIReset() {
        mHeader.onReset();
    }
}
