package cn.com.broadlink.tool.libs.common.app.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Resources whose display metrics are scaled so that the screen width equals
 * AutoSize.designSizeInDp dp. Font scaling follows only when isSupportSp is set.
 */
public class ResourcesWrapper extends Resources {

    private final AutoSize mAutoSize;

    public ResourcesWrapper(Resources base, AutoSize autoSize) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        mAutoSize = autoSize;
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = super.getDisplayMetrics();
        if (mAutoSize != null) {
            float fontScale = metrics.scaledDensity / metrics.density;
            float density = metrics.widthPixels / mAutoSize.designSizeInDp;
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            metrics.scaledDensity = mAutoSize.isSupportSp ? density * fontScale : metrics.scaledDensity;
        }
        return metrics;
    }
}
