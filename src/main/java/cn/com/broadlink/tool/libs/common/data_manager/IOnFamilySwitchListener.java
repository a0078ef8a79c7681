/*
 * Callback that receives the id of the family switched to.
 */
package cn.com.broadlink.tool.libs.common.data_manager;

public interface IOnFamilySwitchListener {

    void onSwitch(String familyId);
}
