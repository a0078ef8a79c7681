/*
 * Thin wrappers over android.util.Log that use the tag "BLLogUtils" unless a tag is passed; only d
 * and i accept a tag.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.util.Log;

public class BLLogUtils {

    private static final String TAG = "BLLogUtils";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
