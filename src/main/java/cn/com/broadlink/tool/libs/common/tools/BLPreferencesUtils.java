/*
 * Stores and reads String, long, int and boolean values in one private SharedPreferences file that
 * every method reopens by the same name. Each put opens its own editor, makes one change and
 * applies it asynchronously, so several puts are separate writes and not one batch.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in one SharedPreferences file. putString with null removes the key.
 */
public class BLPreferencesUtils {

    private static final String FILE_NAME = "bl_app_preferences";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; every method goes through this
        // call, so all keys share the one file.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        if (value == null) {
            // Removing the key means a later getString returns the caller's default, not an empty
            // string.
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }

    public static String getString(Context context, String key) {
        // Without a default, a missing key reads as null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        // As with SharedPreferences generally, reading a key with a getter for a different type
        // than it was stored with throws ClassCastException.
        return prefs(context).getString(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
