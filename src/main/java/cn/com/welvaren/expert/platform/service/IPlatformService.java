/*
 * Declares the Retrofit contract for the platform HTTP API. Each method maps to one POST path and
 * returns an RxJava Observable that emits the decoded reply wrapped in one of the library's result
 * envelopes: single data, data array or string. Callers get an implementation through
 * Creater.newService, which builds a PlatformRetrofitFactory on the URL from getBaseUrl, sets its
 * error toast flag and then creates the proxy. Most methods send a request object as the body;
 * registerCode instead sends its value as a query parameter, and statisticsDeviceCompany sends
 * nothing.
 */
package cn.com.welvaren.expert.platform.service;

import cn.com.broadlink.tool.libs.common.http.platform.PlatformRetrofitFactory;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataArrayResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataStringResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.welvaren.expert.platform.service.data.AccountPwdRequest;
import cn.com.welvaren.expert.platform.service.data.AccountRequest;
import cn.com.welvaren.expert.platform.service.data.BaseRequest;
import cn.com.welvaren.expert.platform.service.data.BaseResponse;
import cn.com.welvaren.expert.platform.service.data.DevTaskLogRequest;
import cn.com.welvaren.expert.platform.service.data.DevTaskLogResponse;
import cn.com.welvaren.expert.platform.service.data.DeviceAddRequest;
import cn.com.welvaren.expert.platform.service.data.DeviceAddResult;
import cn.com.welvaren.expert.platform.service.data.DeviceAlarmRequest;
import cn.com.welvaren.expert.platform.service.data.DeviceAlarmResponse;
import cn.com.welvaren.expert.platform.service.data.DeviceCtrlRequest;
import cn.com.welvaren.expert.platform.service.data.DeviceDelRequest;
import cn.com.welvaren.expert.platform.service.data.DeviceGetRequest;
import cn.com.welvaren.expert.platform.service.data.DeviceModRequest;
import cn.com.welvaren.expert.platform.service.data.DeviceNotAddInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceShareInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceUnbindRequest;
import cn.com.welvaren.expert.platform.service.data.DeviceUuidRequest;
import cn.com.welvaren.expert.platform.service.data.EventTypeInfo;
import cn.com.welvaren.expert.platform.service.data.EventTypeRequest;
import cn.com.welvaren.expert.platform.service.data.GroupCanAddDevRequest;
import cn.com.welvaren.expert.platform.service.data.GroupInfo;
import cn.com.welvaren.expert.platform.service.data.GroupRequest;
import cn.com.welvaren.expert.platform.service.data.LoginRequest;
import cn.com.welvaren.expert.platform.service.data.LoginResponse;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfoRequest;
import cn.com.welvaren.expert.platform.service.data.ProductResult;
import cn.com.welvaren.expert.platform.service.data.ProjectRequest;
import cn.com.welvaren.expert.platform.service.data.ProjectResult;
import cn.com.welvaren.expert.platform.service.data.RegisterRequest;
import cn.com.welvaren.expert.platform.service.data.ReportLogRequest;
import cn.com.welvaren.expert.platform.service.data.ReportLogResponse;
import cn.com.welvaren.expert.platform.service.data.SetupDeviceResponse;
import cn.com.welvaren.expert.platform.service.data.StatisticsDeviceCompany;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IPlatformService {

    /**
     * Default host for every path below; it is used only when the platform.baseUrl system property
     * is absent.
     */
    String BASE_URL = "https://203.0.113.10:8090";

    /**
     * Reads the system property on each call, so a value set at runtime affects only services
     * created after it is set.
     */
    public static String getBaseUrl() {
        return System.getProperty("platform.baseUrl", BASE_URL);
    }

    /**
     * Paths begin with "/", so Retrofit resolves them from the host root, and any path part of the
     * base URL is dropped.
     */
    @POST("/v1/account/regist")
    Observable<BaseDataResult<BaseResponse>> registerAccount(@Body RegisterRequest request);

    @POST("/v1/account/login")
    Observable<BaseDataResult<LoginResponse>> login(@Body LoginRequest request);

    /**
     * The phone number travels in the query string of a POST that has no body.
     */
    @POST("/v1/account/sendregistercheckcode")
    Observable<BaseDataResult<BaseResponse>> registerCode(@Query("phone") String phone);

    @POST("/v1/account/mod")
    Observable<BaseDataResult<BaseResponse>> modAccountInfo(@Body AccountRequest request);

    @POST("/v1/account/del")
    Observable<BaseDataResult<BaseResponse>> delAccount(@Body AccountRequest request);

    @POST("/v1/account/resetpassword")
    Observable<BaseDataResult<BaseResponse>> resetAccountPwd(@Body AccountPwdRequest request);

    @POST("/v1/account/changepassword")
    Observable<BaseDataResult<BaseResponse>> changeAccountPwd(@Body AccountPwdRequest request);

    @POST("/v1/device/add")
    Observable<BaseDataResult<DeviceAddResult>> addDevice(@Body DeviceAddRequest request);

    @POST("/v1/device/del")
    Observable<BaseDataResult<BaseResponse>> delDevice(@Body DeviceDelRequest request);

    @POST("/v1/device/mod")
    Observable<BaseDataResult<BaseResponse>> modDevice(@Body DeviceModRequest request);

    @POST("/v1/device/unbind")
    Observable<BaseDataResult<BaseResponse>> unbindDevice(@Body DeviceUnbindRequest request);

    @POST("/v1/device/get")
    Observable<BaseDataResult<SetupDeviceResponse>> getDeviceList(@Body DeviceGetRequest request);

    /**
     * The share endpoints all take a DeviceUuidRequest; to, delete and list return arrays of
     * strings, while number returns a single string.
     */
    @POST("/v1/device/share/to")
    Observable<BaseDataArrayResult<String>> addDeviceShare(@Body DeviceUuidRequest request);

    @POST("/v1/device/share/delete")
    Observable<BaseDataArrayResult<String>> deleteDeviceShare(@Body DeviceUuidRequest request);

    @POST("/v1/device/share/list")
    Observable<BaseDataArrayResult<String>> getDeviceSharedUsers(@Body DeviceUuidRequest request);

    @POST("/v1/device/share/number")
    Observable<BaseDataResult<String>> getDeviceSharedNumber(@Body DeviceUuidRequest request);

    /**
     * Takes any Object as the body, so the converter serializes whatever the caller passes.
     */
    @POST("/v1/device/share/devices/list")
    Observable<BaseDataArrayResult<DeviceShareInfo>> getShareDeviceList(@Body Object obj);

    @POST("/v1/group/canBeAddDevices")
    Observable<BaseDataResult<DeviceNotAddInfo>> canBeAddGroupDevices(@Body GroupCanAddDevRequest request);

    /**
     * The group endpoints all share GroupRequest; addgroup, delgroup and modifygroup return a
     * GroupInfo, and the device and getgroup calls return string arrays.
     */
    @POST("/v1/group/addgroup")
    Observable<BaseDataResult<GroupInfo>> addGroup(@Body GroupRequest request);

    @POST("/v1/group/delgroup")
    Observable<BaseDataResult<GroupInfo>> delGroup(@Body GroupRequest request);

    @POST("/v1/group/modifygroup")
    Observable<BaseDataResult<GroupInfo>> modifyGroup(@Body GroupRequest request);

    @POST("/v1/group/adddevice")
    Observable<BaseDataArrayResult<String>> addGroupDevices(@Body GroupRequest request);

    @POST("/v1/group/deldevice")
    Observable<BaseDataArrayResult<String>> delGroupDevices(@Body GroupRequest request);

    @POST("/v1/group/devices")
    Observable<BaseDataArrayResult<String>> getGroupDevices(@Body GroupRequest request);

    @POST("/v1/group/getgroup")
    Observable<BaseDataArrayResult<String>> getGroup(@Body GroupRequest request);

    @POST("/v1/devcontrol/controls")
    Observable<BaseDataResult<BaseResult>> controlDevice(@Body DeviceCtrlRequest request);

    @POST("/v1/sys/data/eventTypes")
    Observable<BaseDataArrayResult<EventTypeInfo>> getEventTypes(@Body EventTypeRequest request);

    /**
     * Uses the same path and request type as getDevTaskLog but keeps the reply in a string
     * envelope instead of decoding it into DevTaskLogResponse.
     */
    @POST("/v1/openproxy/getdevtasklog")
    Observable<BaseDataStringResult> getDeviceStatistics(@Body DevTaskLogRequest request);

    @POST("/v1/statistics/alarm/mcb/month")
    Observable<BaseDataArrayResult<DeviceAlarmResponse>> getAlarmEvents(@Body DeviceAlarmRequest request);

    /**
     * Decodes the task log reply into DevTaskLogResponse, whose list starts empty.
     */
    @POST("/v1/openproxy/getdevtasklog")
    Observable<BaseDataResult<DevTaskLogResponse>> getDevTaskLog(@Body DevTaskLogRequest request);

    @POST("/v1/openproxy/getreportlog")
    Observable<BaseDataResult<ReportLogResponse>> getReportLog(@Body ReportLogRequest request);

    /**
     * Has no parameters, so the POST goes out without a body.
     */
    @POST("/v1/statistics/device/company")
    Observable<BaseDataArrayResult<StatisticsDeviceCompany>> statisticsDeviceCompany();

    @POST("/v1/product/getdetail")
    Observable<BaseDataResult<ProductInfo>> getProductInfo(@Body ProductInfoRequest request);

    /**
     * getProductList and getProjectList both take a plain BaseRequest.
     */
    @POST("/v1/product/get")
    Observable<BaseDataResult<ProductResult>> getProductList(@Body BaseRequest request);

    @POST("/v1/project/get")
    Observable<BaseDataResult<ProjectResult>> getProjectList(@Body BaseRequest request);

    /**
     * Returns the same ProjectResult type as getProjectList, but takes a ProjectRequest.
     */
    @POST("/v1/project/getinfo")
    Observable<BaseDataResult<ProjectResult>> getProjectInfo(@Body ProjectRequest request);


    /**
     * Holds the only shown way to build a service; each call makes a new factory and proxy, and
     * nothing is cached.
     */
    public static class Creater {
        /**
         * open Retrofit Http Request Error Toast
         * @param showToastError {@link PlatformRetrofitFactory#showToastError(boolean)} showToastError
         */
        public static IPlatformService newService(Boolean... showToastError) {
            PlatformRetrofitFactory factory = new PlatformRetrofitFactory(getBaseUrl());
            // The flag is set only when the array is non-null, has at least one element and its
            // first element is true.
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0] ? true : false);
            // Builds the IPlatformService proxy from what factory.get() returns, after the toast
            // flag has been set.
            return factory.get().create(IPlatformService.class);
        }
    }


}
