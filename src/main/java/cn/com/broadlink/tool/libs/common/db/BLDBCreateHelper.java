/*
 * Static holder for the IDBExtendProvider that AppDBHelper reads for its version offset and table
 * setup. Set it before that helper is created.
 */
package cn.com.broadlink.tool.libs.common.db;

public class BLDBCreateHelper {

    private static IDBExtendProvider mIDBExtendProvider;

    private BLDBCreateHelper() {

    }

    public static void init(IDBExtendProvider iDBExtendProvider) {
        mIDBExtendProvider = iDBExtendProvider;
    }

    public static IDBExtendProvider getDBExtendProvider() {
        return mIDBExtendProvider;
    }
}
