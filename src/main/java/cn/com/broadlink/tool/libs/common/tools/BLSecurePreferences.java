/*
 * Wraps one named SharedPreferences file given at construction with a string getter and an editor.
 * Changes made through SecEditor stay pending until apply or commit, so several putString calls
 * can be chained and written together.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences in a named file; putString with null removes the key.
 */
public class BLSecurePreferences {

    private final SharedPreferences mPreferences;

    public BLSecurePreferences(Context context, String name, int mode) {
        // The name and mode go straight to getSharedPreferences, so two instances with the same
        // name read and write the same file.
        mPreferences = context.getSharedPreferences(name, mode);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public SecEditor edit() {
        // Each call wraps a new editor; changes made through one editor are not seen by another
        // until they are applied or committed.
        return new SecEditor(mPreferences.edit());
    }

    public static class SecEditor {

        private final SharedPreferences.Editor mEditor;

        SecEditor(SharedPreferences.Editor editor) {
            mEditor = editor;
        }

        public SecEditor putString(String key, String value) {
            if (value == null) {
                mEditor.remove(key);
            } else {
                mEditor.putString(key, value);
            }
            return this;
        }

        public void apply() {
            // apply returns at once and writes in the background.
            mEditor.apply();
        }

        public boolean commit() {
            // commit writes synchronously and returns whether the write succeeded.
            return mEditor.commit();
        }
    }
}
