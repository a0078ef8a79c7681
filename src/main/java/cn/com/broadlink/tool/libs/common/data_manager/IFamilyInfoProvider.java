/*
 * Supplies the currently selected family's information on request.
 */
package cn.com.broadlink.tool.libs.common.data_manager;

import cn.com.broadlink.tool.libs.common.data_manager.data.CurtFamilyInfo;

public interface IFamilyInfoProvider {

    CurtFamilyInfo curtFamilyInfo();
}
