/*
 * Keeps one application and a list of its live activities in static state, filled by lifecycle
 * callbacks that init registers. The list is guarded by its own lock and handed out only as
 * copies; exitApp uses such a copy to finish each tracked activity. getApp and getAppVersionName
 * depend on init having run, since sApp starts null.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application and the list of live activities (added on create, removed on destroy).
 */
public class BLAppUtils {

    private static Application sApp;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (ACTIVITIES) {
                // Removing first keeps an activity from being listed twice, and re-adding moves it
                // to the end, so the list stays in creation order.
                ACTIVITIES.remove(activity);
                ACTIVITIES.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
            }
        }
    };

    /**
     * Stores the application (replacing any earlier one) and starts tracking its activities.
     */
    public static void init(Application app) {
        // Switching to another application unregisters the old callbacks so the old application no
        // longer feeds the list.
        if (sApp != null && sApp != app) {
            sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
        }
        // Calling init again with the same application does nothing, so the callbacks are
        // registered once.
        if (sApp != app) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.clear();
            }
            app.registerActivityLifecycleCallbacks(CALLBACKS);
        }
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }

    /** A copy, so callers may finish activities while iterating. */
    public static List<Activity> getActivityList() {
        synchronized (ACTIVITIES) {
            return new ArrayList<>(ACTIVITIES);
        }
    }

    public static void exitApp() {
        for (Activity activity : getActivityList()) {
            activity.finish();
        }
    }

    public static String getAppVersionName() {
        try {
            // Empty string when the package manager cannot find this package.
            return sApp.getPackageManager().getPackageInfo(sApp.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        // Runs the task at once when already on the main thread, otherwise posts it to the main
        // looper to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
