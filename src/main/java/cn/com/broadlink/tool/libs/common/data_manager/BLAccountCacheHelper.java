/*
 * Singleton that keeps the logged-in user's id, account, nickname and session both in fields and
 * in a BLSecurePreferences file named UserInfoPref. The constructor reloads the four values, so
 * they survive a restart. login and setUserNickName write the preferences first and then the
 * fields, and loginOut clears id, nickname and session. BLAppUtils.getApp() must return a usable
 * context before the first userInfo() call.
 */
package cn.com.broadlink.tool.libs.common.data_manager;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSecurePreferences;
import cn.com.broadlink.tool.libs.common.tools.BLSecurePreferences.SecEditor;

/**
 * 账户缓存
 */
public class BLAccountCacheHelper {

    private static BLAccountCacheHelper mInstance;
    private String userId;
    private String account;
    private String userNickName;
    private String session;

    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String USER_SESSION = "session";


    private BLSecurePreferences mUserInfoPreferences;

    /**
     * The unlocked null test skips the lock once the instance exists. The second test inside the
     * lock stops two threads that both passed the first test from building two instances.
     */
    public static BLAccountCacheHelper userInfo() {
        if (mInstance == null) {
            synchronized (BLAccountCacheHelper.class) {
                if (mInstance == null) {
                    mInstance = new BLAccountCacheHelper();
                }
            }
        }

        return mInstance;
    }

    /**
     * Null is the default for every key, so each getter returns null when nothing was stored.
     */
    private BLAccountCacheHelper() {
        mUserInfoPreferences = new BLSecurePreferences(BLAppUtils.getApp(), "UserInfoPref", Context.MODE_PRIVATE);
        userId = mUserInfoPreferences.getString(USER_ID, null);
        account = mUserInfoPreferences.getString(USER_NAME, null);
        userNickName = mUserInfoPreferences.getString(USER_NICKNAME, null);
        session = mUserInfoPreferences.getString(USER_SESSION, null);
    }


    /**
     * Writes only the user id and session. Account and nickname are stored as null, replacing any
     * earlier values, and the family id goes to BLFamilyCacheHelper in memory only.
     */
    public void saveInfo(String userId, String session, String familyId) {
        /**
         * 保存账号信息
         */
        login(userId, null, null, null, null, null, session, -1, null);

        /**
         * 保存当前使用家庭
         */
        BLFamilyCacheHelper.setCurtFamilyID(familyId);
    }

    public void login(String userId, String account, String userNickName, String password, String mail, String phone, String session, int type) {
        login(userId, account, userNickName, password, mail, phone, session, type, null);
    }

    public void login(String userId, String account, String userNickName, String password, String mail, String phone, String session, int type, String url) {
        //sp存储
        SecEditor editor = mUserInfoPreferences.edit();
        editor.putString(USER_ID, userId);
        editor.putString(USER_NAME, account);
        editor.putString(USER_NICKNAME, userNickName);
        editor.putString(USER_SESSION, session);
        editor.apply();

        //数据存储
        this.userId = userId;
        this.account = account;
        this.userNickName = userNickName;
        this.session = session;
    }

    /**
     * The account name is kept in both the preferences and the field, so getAccount() still
     * returns it after logout while getUserId() returns null.
     */
    public void loginOut() {
        //sp存储
        SecEditor editor = mUserInfoPreferences.edit();
        editor.putString(USER_ID, null);
        editor.putString(USER_NICKNAME, null);
        editor.putString(USER_SESSION, null);

        editor.commit();

        //数据存储
        this.userId = null;
        this.userNickName = null;
        this.session = null;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getSession() {
        return session;
    }

    /**
     * Updates only the nickname, leaving id, account and session as they were.
     */
    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
        //sp存储
        SecEditor editor = mUserInfoPreferences.edit();
        editor.putString(USER_NICKNAME, userNickName);
        editor.apply();
    }
}
