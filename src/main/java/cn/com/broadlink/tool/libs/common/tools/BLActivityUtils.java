/*
 * Thin activity helpers: the list comes from BLAppUtils, and an activity counts as alive only when
 * it is non-null, not finishing and not destroyed.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.app.Activity;

import java.util.List;

public class BLActivityUtils {

    /** The live activities tracked by BLAppUtils (a copy). */
    public static List<Activity> getActivityList() {
        return BLAppUtils.getActivityList();
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
