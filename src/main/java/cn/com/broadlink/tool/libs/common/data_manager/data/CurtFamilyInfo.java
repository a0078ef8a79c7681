package cn.com.broadlink.tool.libs.common.data_manager.data;

/**
 * The family currently in use, as given by an IFamilyInfoProvider.
 */
public class CurtFamilyInfo {

    private String familyId;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
}
