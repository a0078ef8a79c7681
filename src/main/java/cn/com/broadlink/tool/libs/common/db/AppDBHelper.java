/*
 * ORMLite helper for the SmartWisedu.db database, whose tables come from the IDBExtendProvider
 * registered in BLDBCreateHelper. The provider is read once in the constructor, so
 * BLDBCreateHelper.init must run before this helper is built. Without a provider, the database
 * opens but no tables are created or cleared.
 */
package cn.com.broadlink.tool.libs.common.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import net.sqlcipher.database.SQLiteDatabase;

public class AppDBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "SmartWisedu.db";
    private static final int DATABASE_VERSION = 1;

    private IDBExtendProvider mIDBExtendProvider;

    public AppDBHelper(Context context) {
        // The version is the base 1 plus the provider's dbVersion(). For example, a dbVersion() of
        // 3 gives 4, and raising that value later triggers onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION + (BLDBCreateHelper.getDBExtendProvider() != null ? BLDBCreateHelper.getDBExtendProvider().dbVersion() : 0));
        mIDBExtendProvider = BLDBCreateHelper.getDBExtendProvider();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            if (mIDBExtendProvider != null) {
                mIDBExtendProvider.dbs(connectionSource);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public void cleanDB(ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            if (mIDBExtendProvider != null) {
                mIDBExtendProvider.clearDB(connectionSource, oldVersion, newVersion);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Order matters here: the provider clears the old tables before onCreate runs its table
     * creation again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        // 数据库版本更新后, 删除老表, 重建新数据库
        cleanDB(connectionSource, i, i1);
        onCreate(sqLiteDatabase, connectionSource);
    }
}
