/*
 * Switching family stores the id in BLFamilyCacheHelper first and then notifies each registered
 * listener in registration order, so a listener that reads curtFamilyID() sees the new id. The
 * class also holds the single family-info provider that BLFamilyCacheHelper reads.
 */
package cn.com.broadlink.tool.libs.common.data_manager;

import java.util.ArrayList;

public class BLFamilySwitchMonitor {

    private static ArrayList<IOnFamilySwitchListener> mIOnFamilySwitchListenerList = new ArrayList<>();

    public static void switchFamily(String familyID) {
        BLFamilyCacheHelper.setCurtFamilyID(familyID);
        for (IOnFamilySwitchListener listener : mIOnFamilySwitchListenerList) {
            if (listener != null) {
                listener.onSwitch(familyID);
            }
        }
    }

    /**
     * Duplicates are allowed, so a listener added twice is called twice, and remove drops only one
     * copy.
     */
    public static void registerFamilyListener(IOnFamilySwitchListener listener) {
        mIOnFamilySwitchListenerList.add(listener);
    }

    public static void unregisterFamilyListener(IOnFamilySwitchListener listener) {
        mIOnFamilySwitchListenerList.remove(listener);
    }



    private static IFamilyInfoProvider mIFamilyInfoProvider;

    public static void setFamilyInfoProvider(IFamilyInfoProvider iFamilyInfoProvider) {
        mIFamilyInfoProvider = iFamilyInfoProvider;
    }

    static IFamilyInfoProvider getFamilyInfoProvider() {
        return mIFamilyInfoProvider;
    }
}
