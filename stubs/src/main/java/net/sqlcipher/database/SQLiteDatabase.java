// Stand-in for SQLCipher's SQLiteDatabase (net.sqlcipher): loadLibs loads no native library, which cannot load on the JVM.
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {

    public static void loadLibs(Context context) {
    }
}
