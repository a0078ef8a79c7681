/*
 * Shares one AppDBHelper subclass instance obtained from ORMLite's OpenHelperManager, and replaces
 * it when it is closed or a different subclass is requested. getHelper and releaseDBHelper are
 * both synchronized on the manager, so a swap and a release cannot interleave.
 */
package cn.com.broadlink.tool.libs.common.db;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import com.j256.ormlite.android.apptools.OpenHelperManager;

public class BLDBOpenHelperManger {

    private static BLDBOpenHelperManger mDBHelperManger;

    private volatile AppDBHelper mHelper;

    public static BLDBOpenHelperManger getInstance() {
        synchronized (BLDBOpenHelperManger.class) {
            if (mDBHelperManger == null) {
                mDBHelperManger = new BLDBOpenHelperManger();
            }
        }
        return mDBHelperManger;
    }

    /**
     * 返回共享的 Helper; 已关闭或类型不同时, 释放后重新获取
     */
    public synchronized <T extends AppDBHelper> T getHelper(Context context, Class<T> openHelperClass) {
        if (mHelper == null) {
            mHelper = OpenHelperManager.getHelper(context, openHelperClass);
            BLLogUtils.i("BLDBHelperManger", "init Helper:" + mHelper.getClass().getName());
        } else if (!mHelper.isOpen() || mHelper.getClass() != openHelperClass) {
            BLLogUtils.i("BLDBHelperManger", "releaseDBHelper Last:" + mHelper.getClass().getName() + "Curt:" + openHelperClass.getName());
            releaseDBHelper();
            mHelper = OpenHelperManager.getHelper(context, openHelperClass);
        }

        return (T) mHelper;
    }

    public synchronized void releaseDBHelper() {
        if (mHelper != null) {
            OpenHelperManager.releaseHelper();
            // Clearing the registered class lets the next OpenHelperManager.getHelper call accept
            // a different helper class.
            OpenHelperManager.setOpenHelperClass(null);
            mHelper = null;
        }
    }
}
