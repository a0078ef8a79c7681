/*
 * Installs a default uncaught exception handler that logs the throwable with the thread name. It
 * then passes the exception on to the handler that was the default before, so that handler still
 * decides what follows.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.util.Log;

/**
 * Logs uncaught exceptions, then hands them to the handler that was installed before.
 */
public class BLCrashUtils {

    private static final String TAG = "BLCrashUtils";

    public static void init() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // If this handler is already the default, init returns, so calling it twice does not wrap
        // it twice.
        if (previous instanceof CrashLogHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogHandler(previous));
    }

    private static final class CrashLogHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler mPrevious;

        CrashLogHandler(Thread.UncaughtExceptionHandler previous) {
            mPrevious = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Log.e(TAG, "Uncaught exception in thread " + thread.getName(), throwable);
            // With no earlier handler the exception is only logged.
            if (mPrevious != null) {
                mPrevious.uncaughtException(thread, throwable);
            }
        }
    }
}
