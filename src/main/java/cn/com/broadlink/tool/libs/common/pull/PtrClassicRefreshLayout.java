/*
 * Subclass adding nothing: each constructor passes straight to PtrClassicFrameLayout, so the same
 * pull-to-refresh view is available under this class name.
 */
package cn.com.broadlink.tool.libs.common.pull;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same behaviour and header as PtrClassicFrameLayout.
 */
public class PtrClassicRefreshLayout extends PtrClassicFrameLayout {

    public PtrClassicRefreshLayout(Context context) {
        super(context);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
