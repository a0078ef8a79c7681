/*
 * Converts dp to pixels, rounding to the nearest pixel; e.g. 11dp at density 1.5 is 16.5, giving
 * 17.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;

public class BLConvertUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
