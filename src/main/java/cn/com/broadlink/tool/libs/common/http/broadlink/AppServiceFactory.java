/*
 * Static holder for the app service endpoints, license id and session-invalid listener set by
 * init, with helpers for absolute URLs and per-request headers. Readers see whatever init last
 * stored, so init must run before them.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.broadlink.data.BaseHttpHeader;

public class AppServiceFactory {

    public static String BASE_URL;

    public static String HSOT;

    public static String SCENE_WEB_SOCKET_URL;

    public static String mLid;

    private static IRxHttpInterceptorListener mIRxHttpInterceptorListener;

    public static void init(String lid,String hostUrl,IRxHttpInterceptorListener mIRxHttpInterceptorListener) {
        mLid = lid;
        HSOT = hostUrl;
        BASE_URL = String.format("https://%s",hostUrl);
        SCENE_WEB_SOCKET_URL =  String.format("wss://%sappservice.iot-cloud.example/appfront/v1/scenewb/runningstatus",lid);
        AppServiceFactory.mIRxHttpInterceptorListener = mIRxHttpInterceptorListener;
    }
    /**
     * Updates only the listener; BASE_URL, HSOT, mLid and the socket URL keep their earlier values
     * or stay null.
     */
    public static void init(IRxHttpInterceptorListener mIRxHttpInterceptorListener) {
        AppServiceFactory.mIRxHttpInterceptorListener = mIRxHttpInterceptorListener;
    }
    public static String urlCorrect(String url){
        return url!=null&&!url.startsWith("http")  ? BASE_URL+url:url;
    }

    public static IRxHttpInterceptorListener getRxHttpInterceptorListener() {
        return mIRxHttpInterceptorListener;
    }

    public static  BaseHttpHeader getBaseHttpHeader() {
        // Built fresh on each call from the current family and account caches, so the headers
        // follow account or family changes without calling init again.
        BaseHttpHeader mBaseHttpHeader = new BaseHttpHeader();
        mBaseHttpHeader.setFamilyId(BLFamilyCacheHelper.curtFamilyID());
        mBaseHttpHeader.setUserid(BLAccountCacheHelper.userInfo().getUserId());
        mBaseHttpHeader.setLoginsession(BLAccountCacheHelper.userInfo().getSession());
        mBaseHttpHeader.setLicenseid(mLid);
        return mBaseHttpHeader;
    }


}
