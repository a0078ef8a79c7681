/*
 * Holds the current family id in a static field, which is lost when the process ends. Current
 * family info comes from the provider registered on BLFamilySwitchMonitor, or is null when none is
 * set.
 */
package cn.com.broadlink.tool.libs.common.data_manager;

import cn.com.broadlink.tool.libs.common.data_manager.data.CurtFamilyInfo;

public class BLFamilyCacheHelper {

    private static String mFamilyID;

    public static String curtFamilyID() {
        return mFamilyID;
    }

    public static void setCurtFamilyID(String familyID) {
        mFamilyID = familyID;
    }

    public static CurtFamilyInfo curtFamilyInfo() {
        if (BLFamilySwitchMonitor.getFamilyInfoProvider() != null) {
            return BLFamilySwitchMonitor.getFamilyInfoProvider().curtFamilyInfo();
        } else {
            return null;
        }
    }

}
