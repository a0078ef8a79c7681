/*
 * Keeps the signed-in session and the selected project, role and family as preference entries,
 * read and written through BLPreferencesUtils with the context from BLAppUtils.getApp(). One
 * instance is shared through info(), but it holds no fields: each getter reads the store afresh
 * and each setter writes straight through, so values outlast the object. Getters supply their own
 * defaults for absent keys. logout() rewrites the session keys, using those defaults for the
 * numeric and account-name entries.
 */
package cn.com.broadlink.tool.libs.common.app.setting;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;

public class APPSettingConfig {

    /**
     * Created lazily by info() and kept for the life of the process. All state lives in the
     * preference store, not here.
     */
    private static APPSettingConfig mInstance           = null;

    /**
     * Each key's stored name equals its constant name, so changing a value leaves data saved
     * earlier unreachable under the new key.
     */
    private final static String              KEY_PROJECT_NAME     = "KEY_PROJECT_NAME";

    private final static String              KEY_PROJECT_ID       = "KEY_PROJECT_ID";

    private final static String              KEY_DISPLAY_NAME     = "KEY_DISPLAY_NAME";

    private final static String              KEY_ROLE_GROUP       = "KEY_ROLE_GROUP";

    private final static String              KEY_ROLE_PATH        = "KEY_ROLE_PATH";

    private final static String              KEY_ROLE_NAME        = "KEY_ROLE_NAME";

    private final static String              KEY_ROLE_ID          = "KEY_ROLE_ID";

    private final static String              KEY_ACCESS_TOKEN     = "KEY_ACCESS_TOKEN";

    private final static String              KEY_USER_ID          = "KEY_USER_ID";

    private final static String              KEY_TEST_MODE        = "KEY_TEST_MODE";

    private final static String              KEY_FAMILY_ID        = "KEY_FAMILY_ID";

    private final static String              KEY_PROJECT_LIST     = "KEY_PROJECT_LIST";

    private final static String              KEY_PROJECT_INFO     = "KEY_PROJECT_INFO";

    private final static String              KEY_ACCOUNT_LOGIN    = "KEY_ACCOUNT_LOGIN";

	private final static String              KEY_ACCOUNT_NAME     = "KEY_ACCOUNT_NAME";

    private APPSettingConfig() {

    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once an instance exists, and
     * the check inside the lock stops two racing first callers from both constructing one.
     */
    public static APPSettingConfig info() {
        if (mInstance == null) {
            synchronized (APPSettingConfig.class) {
                if (mInstance == null) {
                    mInstance = new APPSettingConfig();
                }
            }
        }
        return mInstance;
    }

    /**
     * Clears the signed-in session: token, user, role fields, family, account name, project info
     * and product info. The login account JSON, project list, project id and name, display name
     * and test mode are left in place.
     */
    public void logout() {
        this.setAccessToken(null);
        this.setUserId(null);
        this.setRoleId(null);
        this.setRoleName(null);
        // The -1 here and the 0 below match the defaults that getRoleGroup and getFamilyId return
        // for a missing key, so a read after logout gives the same result as a read of a never-set
        // value.
        this.setRoleGroup(-1);
        this.setFamilyId(0);
        this.setRolePath(null);
		// Empty string, not null, matching getAccountName's default.
		this.setAccountName("");
        this.setProjectInfo(null);
        // Product info lives under a separate key from project info, so both must be cleared.
        this.setProductInfo(null);
    }

    /**
     * Stores the caller's JSON text as is; nothing here parses it.
     */
    public void saveLoginAccount(String accountJson) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_ACCOUNT_LOGIN, accountJson);
    }

    public String getLoginAccount() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_ACCOUNT_LOGIN, null);
    }

    public void saveProjectList(String project) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_PROJECT_LIST, project);
    }

    public String getProjectList() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_PROJECT_LIST, null);
    }

    public void setProjectInfo(String project) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_PROJECT_INFO, project);
    }

    public String getProjectInfo() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_PROJECT_INFO, null);
    }

    /**
     * Returns 0 when no family was saved; logout also writes 0.
     */
    public long getFamilyId() {
        return BLPreferencesUtils.getLong(BLAppUtils.getApp(), KEY_FAMILY_ID, 0);
    }

    public void setFamilyId(long familyId) {
        BLPreferencesUtils.putLong(BLAppUtils.getApp(), KEY_FAMILY_ID, familyId);
    }

    public boolean isTestMode() {
        // Uses the overload without a default, so the result for a missing key is whatever
        // BLPreferencesUtils chooses.
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), KEY_TEST_MODE);
    }

    public void setTestMode(boolean isTestMode) {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), KEY_TEST_MODE, isTestMode);
    }

    public String getUserId() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_USER_ID);
    }

    public void setUserId(String userId) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_USER_ID, userId);
    }

    public String getAccessToken() {
        // The fallback is the four-letter text "null", not a null reference, so a caller testing
        // for a missing token must compare against that string.
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_ACCESS_TOKEN, "null");
    }

    public void setAccessToken(String assKey) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_ACCESS_TOKEN, assKey);
    }

    public String getRoleId() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_ROLE_ID, null);
    }

    public void setRoleId(String roleId) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_ROLE_ID, roleId);
    }

    public String getRoleName() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_ROLE_NAME, null);
    }

    public void setRoleName(String roleName) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_ROLE_NAME, roleName);
    }

    public int getRoleGroup() {
        // Returns -1 when absent, the same value logout writes.
        return BLPreferencesUtils.getInt(BLAppUtils.getApp(), KEY_ROLE_GROUP, -1);
    }

    public void setRoleGroup(int group) {
        BLPreferencesUtils.putInt(BLAppUtils.getApp(), KEY_ROLE_GROUP, group);
    }

    public void setRolePath(String rolePath) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_ROLE_PATH, rolePath);
    }

    public String getRolePath() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_ROLE_PATH, null);
    }

    public String getDisplayName() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_DISPLAY_NAME, null);
    }

    public void setDisplayName(String displayName) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_DISPLAY_NAME, displayName);
    }

    public String getProjectId() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_PROJECT_ID, null);
    }

    public void setProjectId(String projectId) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_PROJECT_ID, projectId);
    }

    public String getProjectName() {
        // Falls back to an empty string, unlike most getters here, which fall back to null.
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_PROJECT_NAME, "");
    }

    public void setProjectName(String projectName) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_PROJECT_NAME, projectName);
    }

    public void setAccountName(String accountName) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_ACCOUNT_NAME, accountName);
    }

	public String getAccountName() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_ACCOUNT_NAME, "");
    }

    public void setProductInfo(String projectInfo) {
        // Uses an inline key literal rather than a constant. Despite the parameter name, this
        // value is product data, kept apart from KEY_PROJECT_INFO.
        BLPreferencesUtils.putString(BLAppUtils.getApp(), "KEY_PRODUCT", projectInfo);
    }

    public String getProductInfo() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), "KEY_PRODUCT",null);
    }

}
