/*
 * Wraps each platform HTTP endpoint of IPlatformService in an RxJava Observable, building the
 * typed request from method arguments and, for several account and device calls, from session
 * values held in APPSettingConfig. accountLogin is the step that writes the access token and user
 * id into APPSettingConfig, and accountInfoMod and accountDelete read that user id back, so they
 * expect a successful login first. The device-command methods share one pattern: a flat map is
 * nested under an "action" key, round-tripped through org.json and fastjson, and sent as the only
 * entry of a control list. Each response is handed on through concatMap; accountLogin and
 * accountInfoMod also update local settings, and three command methods hold the result for about a
 * second before emitting it. Callers reach everything through one lazily created instance.
 */
package cn.com.welvaren.expert.platform;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataArrayResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataStringResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.welvaren.expert.platform.service.IPlatformService;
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
import cn.com.welvaren.expert.platform.service.data.ProductRequest;
import cn.com.welvaren.expert.platform.service.data.ProductResult;
import cn.com.welvaren.expert.platform.service.data.ProjectRequest;
import cn.com.welvaren.expert.platform.service.data.ProjectResult;
import cn.com.welvaren.expert.platform.service.data.RegisterRequest;
import cn.com.welvaren.expert.platform.service.data.ReportLogRequest;
import cn.com.welvaren.expert.platform.service.data.ReportLogResponse;
import cn.com.welvaren.expert.platform.service.data.SetupDeviceResponse;
import cn.com.welvaren.expert.platform.service.data.StatisticsDeviceCompany;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 平台API管理
 *
 */
public class PlatformApiManager {

    /**
     * Private so that instances come only from the holder class at the end of this class.
     */
    private PlatformApiManager(){}

    /**
     * Returns the single instance kept in PlatformApiManagerHolder; the JVM initializes that
     * holder class once, on the first call here, so every caller gets the same object.
     */
    public static PlatformApiManager getInstance(){
        return PlatformApiManagerHolder.instance;
    }

    /**
     * Sends the account, password and project id as given and, when the response reports success,
     * records the returned token and user id in APPSettingConfig before passing the same result
     * on.
     */
    public Observable<BaseDataResult<LoginResponse>> accountLogin(String account, String password, String pid){
        LoginRequest request = new LoginRequest(account, password, null, pid);
        // concatMap runs the function for each response in order and subscribes to the Observable
        // it returns, so the settings are written before the result reaches subscribers.
        return IPlatformService.Creater.newService().login(request).concatMap(new Function<BaseDataResult<LoginResponse>, ObservableSource<? extends BaseDataResult<LoginResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<LoginResponse>> apply(@NonNull BaseDataResult<LoginResponse> loginResponseBaseDataResult) {
                // Settings are written only when the response is non-null and reports success; a
                // failed login leaves any earlier token and user id in place.
                if(loginResponseBaseDataResult != null && loginResponseBaseDataResult.isSuccess()){
                    String token = loginResponseBaseDataResult.dataInfo(LoginResponse.class).getToken();
                    String uid = loginResponseBaseDataResult.dataInfo(LoginResponse.class).getUid();
                    APPSettingConfig.info().setAccessToken(token);
                    APPSettingConfig.info().setUserId(uid);
                }
                // The result is re-emitted unchanged on both success and failure, so callers must
                // still check isSuccess themselves.
                return Observable.just(loginResponseBaseDataResult);
            }
        });
    }

    /**
     * Builds the update from the stored session plus the arguments; an empty or null displayName
     * or password is left out of the request rather than sent blank, and a supplied password is
     * sent as its MD5 hex string.
     */
    public Observable<BaseDataResult<BaseResponse>> accountInfoMod(String displayName, String password, String pid){
        AccountRequest request = new AccountRequest();
        // id and uid both take the stored user id, so the request targets the account that
        // accountLogin recorded.
        request.setId(APPSettingConfig.info().getUserId());
        request.setUid(APPSettingConfig.info().getUserId());
        request.setPid(pid);
        request.setAccountname(APPSettingConfig.info().getAccountName());
        request.setRoleid(APPSettingConfig.info().getRoleId());
        if(!TextUtils.isEmpty(displayName)){
            request.setDisplayname(displayName);
        }
        if(!TextUtils.isEmpty(password)){
            request.setAccountpwd(BLEncryptUtils.md5HexStr(password));
        }
        return IPlatformService.Creater.newService().modAccountInfo(request).concatMap(new Function<BaseDataResult<BaseResponse>, ObservableSource<? extends BaseDataResult<BaseResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResponse>> apply(@NonNull BaseDataResult<BaseResponse> loginResponseBaseDataResult) {
                // The local display name changes only after the server reports success and only
                // when a new name was supplied, so a password-only change leaves the stored name
                // alone.
                if(loginResponseBaseDataResult != null && loginResponseBaseDataResult.isSuccess() && !TextUtils.isEmpty(displayName)){
                    APPSettingConfig.info().setDisplayName(displayName);
                }
                return Observable.just(loginResponseBaseDataResult);
            }
        });
    }

    /**
     * Sends the account, project id, password and check code, and passes the server result through
     * unchanged.
     */
    public Observable<BaseDataResult<BaseResponse>> accountRegister(String account, String password, String checkcode, String pid){
        RegisterRequest request = new RegisterRequest();
        request.setAccountname(account);
        request.setPid(pid);
        request.setAccountpwd(password);
        request.setCheckCode(checkcode);

        // Only for pid "74" are display name, role id and role name filled in: the account name
        // doubles as the display name and both role fields are fixed literals. Any other pid, or
        // null, leaves those three fields unset.
        if("74".equals(pid)){
            request.setDisplayname(account);
            request.setRoleid("c2517148-69e3-4794-bf56-3399327ab9b4");
            request.setRolename("项目管理员");
        }
        return IPlatformService.Creater.newService().registerAccount(request).concatMap(new Function<BaseDataResult<BaseResponse>, ObservableSource<? extends BaseDataResult<BaseResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResponse>> apply(@NonNull BaseDataResult<BaseResponse> loginResponseBaseDataResult){
                return Observable.just(loginResponseBaseDataResult);
            }
        });
    }

    /**
     * Calls the registerCode endpoint with the account alone and passes its result through
     * unchanged.
     */
    public Observable<BaseDataResult<BaseResponse>> accountRegisterCode(String account){
        return IPlatformService.Creater.newService().registerCode(account).concatMap(new Function<BaseDataResult<BaseResponse>, ObservableSource<? extends BaseDataResult<BaseResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResponse>> apply(@NonNull BaseDataResult<BaseResponse> loginResponseBaseDataResult){
                return Observable.just(loginResponseBaseDataResult);
            }
        });
    }

    /**
     * Both the old and the new password are sent as MD5 hex strings, and the request carries no
     * account or user id field.
     */
    public Observable<BaseDataResult<BaseResponse>> accountChangePwd(String oldPassword, String newPassword){
        AccountPwdRequest request = new AccountPwdRequest();
        request.setOldPassword(BLEncryptUtils.md5HexStr(oldPassword));
        request.setNewPassword(BLEncryptUtils.md5HexStr(newPassword));
        return IPlatformService.Creater.newService().changeAccountPwd(request).concatMap(new Function<BaseDataResult<BaseResponse>, ObservableSource<? extends BaseDataResult<BaseResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResponse>> apply(@NonNull BaseDataResult<BaseResponse> loginResponseBaseDataResult){
                return Observable.just(loginResponseBaseDataResult);
            }
        });
    }

    /**
     * The account goes into the phone field, the new password is sent as its MD5 hex string and
     * the check code is sent as given.
     */
    public Observable<BaseDataResult<BaseResponse>> accountResetPwd(String account, String newPassword, String checkcode){
        AccountPwdRequest request = new AccountPwdRequest();
        request.setPhone(account);
        request.setPassword(BLEncryptUtils.md5HexStr(newPassword));
        request.setCheckCode(checkcode);
        return IPlatformService.Creater.newService().resetAccountPwd(request).concatMap(new Function<BaseDataResult<BaseResponse>, ObservableSource<? extends BaseDataResult<BaseResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResponse>> apply(@NonNull BaseDataResult<BaseResponse> loginResponseBaseDataResult){
                return Observable.just(loginResponseBaseDataResult);
            }
        });
    }

    /**
     * Like accountInfoMod, fills id, uid, account name and role id from the session, but also
     * sends the stored display name; the password is hashed to MD5 hex only when non-empty and
     * otherwise omitted.
     */
    public Observable<BaseDataResult<BaseResponse>> accountDelete(String password, String pid){
        AccountRequest request = new AccountRequest();
        request.setId(APPSettingConfig.info().getUserId());
        request.setUid(APPSettingConfig.info().getUserId());
        request.setPid(pid);
        request.setAccountname(APPSettingConfig.info().getAccountName());
        request.setRoleid(APPSettingConfig.info().getRoleId());
        request.setDisplayname(APPSettingConfig.info().getDisplayName());
        if(!TextUtils.isEmpty(password)){
            request.setAccountpwd(BLEncryptUtils.md5HexStr(password));
        }
        return IPlatformService.Creater.newService().delAccount(request).concatMap(new Function<BaseDataResult<BaseResponse>, ObservableSource<? extends BaseDataResult<BaseResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResponse>> apply(@NonNull BaseDataResult<BaseResponse> loginResponseBaseDataResult) {
                return Observable.just(loginResponseBaseDataResult);
            }
        });
    }


    /**
     * Requests one fixed page (seq 1, offset 1, limit 500), so devices past the first 500 matches
     * are not returned by this call.
     */
    public Observable<BaseDataResult<SetupDeviceResponse>> getDeviceList(String displayName, int groupId, String pid, String remoteId) {
        DeviceGetRequest request = new DeviceGetRequest();
        request.setSeq(1);
        request.setOffset(1);
        request.setLimit(500);
        // Each filter is sent only when supplied: an empty or null pid, remoteId or displayName,
        // or a groupId of zero or less, leaves its field unset. displayName is written to the id
        // field.
        if(!TextUtils.isEmpty(pid)) request.setDevicetype(pid);
        if(!TextUtils.isEmpty(remoteId)) request.setPrivatedata(remoteId);
        if(!TextUtils.isEmpty(displayName)) request.setId(displayName);
        if(groupId > 0) request.setGroupid(groupId);
        // The worker field depends on the stored project id: "74" sends the account name, and any
        // other value, including null, sends the role name.
        if("74".equals(APPSettingConfig.info().getProjectId())){
            request.setWorker(APPSettingConfig.info().getAccountName());
        }else {
            request.setWorker(APPSettingConfig.info().getRoleName());
        }
        return IPlatformService.Creater.newService().getDeviceList(request).concatMap(new Function<BaseDataResult<SetupDeviceResponse>, ObservableSource<? extends BaseDataResult<SetupDeviceResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<SetupDeviceResponse>> apply(@NonNull BaseDataResult<SetupDeviceResponse> result) throws Exception {
                return Observable.just(result);
            }
        });
    }


    /**
     * Every argument is copied into the request as given; groupId is sent even when zero or
     * negative, unlike getDeviceList, which omits non-positive ids.
     */
    public Observable<BaseDataResult<DeviceAddResult>> addDevice(String productType, String deviceId, String displayName, String remark, String privateData, int groupId) {
        DeviceAddRequest request = new DeviceAddRequest();
        request.setDid(deviceId);
        request.setProductid(productType);
        request.setDisplayname(displayName);
        request.setRemark(remark);
        request.setPlatform("alibaba");
        request.setPrivatedata(privateData);
        request.setGroupid(groupId);
        // Worker joins account name and role name with "^^", e.g. account "acct" and role "ops"
        // give "acct^^ops".
        request.setWorker(APPSettingConfig.info().getAccountName() + "^^" + APPSettingConfig.info().getRoleName());
        return IPlatformService.Creater.newService().addDevice(request).concatMap(new Function<BaseDataResult<DeviceAddResult>, ObservableSource<? extends BaseDataResult<DeviceAddResult>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<DeviceAddResult>> apply(@NonNull BaseDataResult<DeviceAddResult> result) throws Exception {
                return Observable.just(result);
            }
        });
    }



    /**
     * All device ids in the list go out in one request.
     */
    public Observable<BaseDataResult<BaseResponse>> delDevice(List<String> deviceId) {
        DeviceDelRequest request = new DeviceDelRequest();
        request.setDids(deviceId);
        return IPlatformService.Creater.newService().delDevice(request).concatMap(new Function<BaseDataResult<BaseResponse>, ObservableSource<? extends BaseDataResult<BaseResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResponse>> apply(@NonNull BaseDataResult<BaseResponse> result) throws Exception {
                return Observable.just(result);
            }
        });
    }


    /**
     * Takes one id rather than a list as delDevice does.
     */
    public Observable<BaseDataResult<BaseResponse>> unbindDevice(String id) {
        DeviceUnbindRequest request = new DeviceUnbindRequest();
        request.setId(id);
        return IPlatformService.Creater.newService().unbindDevice(request).concatMap(new Function<BaseDataResult<BaseResponse>, ObservableSource<? extends BaseDataResult<BaseResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResponse>> apply(@NonNull BaseDataResult<BaseResponse> result) throws Exception {
                return Observable.just(result);
            }
        });
    }


    /**
     * id, deviceId and projectId are always sent; displayName and remark are set only when
     * non-empty, and remark is written to the private data field.
     */
    public Observable<BaseDataResult<BaseResponse>> modDevice(String id, String deviceId, String displayName, String remark, String projectId) {
        DeviceModRequest request = new DeviceModRequest();
        request.setId(id);
        request.setDid(deviceId);
        request.setProjectid(projectId);
        if(!TextUtils.isEmpty(displayName)){
            request.setDisplayname(displayName);
        }
        if(!TextUtils.isEmpty(remark)){
            request.setPrivatedata(remark);
        }
        return IPlatformService.Creater.newService().modDevice(request).concatMap(new Function<BaseDataResult<BaseResponse>, ObservableSource<? extends BaseDataResult<BaseResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResponse>> apply(@NonNull BaseDataResult<BaseResponse> result) throws Exception {
                return Observable.just(result);
            }
        });
    }


    /**
     * Sends one command to one device: fixed keys plus target and action are collected into a flat
     * map, nested as {"action": {...}} and attached as that device's data.
     */
    public Observable<BaseDataResult<BaseResult>> controlDevice(String deviceId, String target, String action) {
        DeviceCtrlRequest request = new DeviceCtrlRequest();
        DeviceCtrlRequest.ControlDevice device = new DeviceCtrlRequest.ControlDevice();
        device.setDid(deviceId);
        Map<String, String> actionMap = new HashMap<String, String>();
        actionMap.put("devtype", "mcb");
        actionMap.put("datatype", "service");
        actionMap.put("msgtype", "control");
        // target and action come from the caller; the other five keys have the same values on
        // every call.
        actionMap.put("target", target);
        actionMap.put("src", "local");
        actionMap.put("user_code", "root");
        actionMap.put("action", action);
        try {
            JSONObject json = new JSONObject();
            // JSON.toJSON turns the map into a fastjson object, org.json serializes the wrapper to
            // text, and JSON.parse reads that text back into a fastjson tree, which becomes the
            // device data. If put throws, the exception is printed and the request is still sent
            // without data.
            json.put("action", JSON.toJSON(actionMap));
            device.setData(JSON.parse(json.toString()));
        } catch (JSONException e){
            e.printStackTrace();
        }
        // The request carries a list holding exactly this one entry.
        List<DeviceCtrlRequest.ControlDevice> deviceFifoList = new ArrayList<>();
        deviceFifoList.add(device);
        request.setDevctrs(deviceFifoList);
        return IPlatformService.Creater.newService().controlDevice(request).concatMap(new Function<BaseDataResult<BaseResult>, ObservableSource<? extends BaseDataResult<BaseResult>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResult>> apply(@NonNull BaseDataResult<BaseResult> result) throws Exception {
                // Emission is held back about one second on the thread that delivers the response;
                // an interrupt ends the wait early, is printed, and the result is still emitted.
                try{Thread.sleep(1000);}catch (InterruptedException e){e.printStackTrace();}
                return Observable.just(result);
            }
        });
    }

    /**
     * Same command format as controlDevice, but a single entry carries every id through setDids
     * instead of one entry per device, so one control request addresses the whole list.
     */
    public Observable<BaseDataResult<BaseResult>> batchControlDevice(List<String> deviceIds, String target, String action) {
        DeviceCtrlRequest request = new DeviceCtrlRequest();
        DeviceCtrlRequest.ControlDevice device = new DeviceCtrlRequest.ControlDevice();
        device.setDids(deviceIds);
        Map<String, String> actionMap = new HashMap<String, String>();
        actionMap.put("devtype", "mcb");
        actionMap.put("datatype", "service");
        actionMap.put("msgtype", "control");
        actionMap.put("target", target);
        actionMap.put("src", "local");
        actionMap.put("user_code", "root");
        actionMap.put("action", action);
        try {
            JSONObject json = new JSONObject();
            json.put("action", JSON.toJSON(actionMap));
            device.setData(JSON.parse(json.toString()));
        } catch (JSONException e){
            e.printStackTrace();
        }
        List<DeviceCtrlRequest.ControlDevice> deviceFifoList = new ArrayList<>();
        deviceFifoList.add(device);
        request.setDevctrs(deviceFifoList);
        return IPlatformService.Creater.newService().controlDevice(request).concatMap(new Function<BaseDataResult<BaseResult>, ObservableSource<? extends BaseDataResult<BaseResult>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResult>> apply(@NonNull BaseDataResult<BaseResult> result) throws Exception {
                // Same one-second hold before emission as in controlDevice.
                try{Thread.sleep(1000);}catch (InterruptedException e){e.printStackTrace();}
                return Observable.just(result);
            }
        });
    }

    /**
     * Builds a gateway-type command with action "addr_set" aimed at target "mcb"; gwUuid fills
     * both uuid and gateway, and gwTime goes in as time. Unlike controlDevice it omits src and
     * user_code and emits without delay.
     */
    public Observable<BaseDataResult<BaseResult>> remoteSetGwAddress(String deviceId, String gwUuid, String gwTime) {
        DeviceCtrlRequest request = new DeviceCtrlRequest();
        DeviceCtrlRequest.ControlDevice device = new DeviceCtrlRequest.ControlDevice();
        device.setDid(deviceId);
        Map<String, String> actionMap = new HashMap<String, String>();
        actionMap.put("devtype", "gw");
        actionMap.put("datatype", "service");
        actionMap.put("msgtype", "control");
        actionMap.put("target", "mcb");
        actionMap.put("time", gwTime);
        actionMap.put("uuid", gwUuid);
        actionMap.put("gateway", gwUuid);
        actionMap.put("action", "addr_set");
        try {
            JSONObject json = new JSONObject();
            json.put("action", JSON.toJSON(actionMap));
            device.setData(JSON.parse(json.toString()));
        } catch (JSONException e){
            e.printStackTrace();
        }
        List<DeviceCtrlRequest.ControlDevice> deviceFifoList = new ArrayList<>();
        deviceFifoList.add(device);
        request.setDevctrs(deviceFifoList);
        return IPlatformService.Creater.newService().controlDevice(request).concatMap(new Function<BaseDataResult<BaseResult>, ObservableSource<? extends BaseDataResult<BaseResult>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResult>> apply(@NonNull BaseDataResult<BaseResult> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * Sends a params-type message. Order matters: the fixed keys and the gateway choice are
     * written first and params is merged last with putAll, so any caller key of the same name,
     * such as msgtype or devtype, replaces the preset value.
     */
    public Observable<BaseDataResult<BaseResult>> operateParamData(String deviceId, String mcbDeviceId, String gwUuid, HashMap<String, String> params) {
        DeviceCtrlRequest request = new DeviceCtrlRequest();
        DeviceCtrlRequest.ControlDevice device = new DeviceCtrlRequest.ControlDevice();
        device.setDid(deviceId);
        Map<String, String> actionMap = new HashMap<String, String>();
        actionMap.put("datatype", "service");
        actionMap.put("msgtype", "params");
        actionMap.put("src", "local");
        actionMap.put("user_code", "root");
        // With an empty or null mcbDeviceId the message is gateway type with gateway set to
        // gwUuid; otherwise it is mcb type with gateway set to mcbDeviceId. Example: mcbDeviceId
        // "m1" and gwUuid "g1" give devtype mcb, gateway m1, uuid g1.
        if (TextUtils.isEmpty(mcbDeviceId)) {
            actionMap.put("devtype", "gw");
            actionMap.put("gateway", gwUuid);
        } else {
            actionMap.put("devtype", "mcb");
            actionMap.put("gateway", mcbDeviceId);
        }
        // uuid is gwUuid in both branches.
        actionMap.put("uuid", gwUuid);
        actionMap.putAll(params);
        try {
            JSONObject json = new JSONObject();
            json.put("action", JSON.toJSON(actionMap));
            device.setData(JSON.parse(json.toString()));
        } catch (JSONException e){
            e.printStackTrace();
        }
        List<DeviceCtrlRequest.ControlDevice> deviceFifoList = new ArrayList<>();
        deviceFifoList.add(device);
        request.setDevctrs(deviceFifoList);
        return IPlatformService.Creater.newService().controlDevice(request).concatMap(new Function<BaseDataResult<BaseResult>, ObservableSource<? extends BaseDataResult<BaseResult>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResult>> apply(@NonNull BaseDataResult<BaseResult> result) throws Exception {
                try{Thread.sleep(1000);}catch (InterruptedException e){e.printStackTrace();}
                return Observable.just(result);
            }
        });
    }

    /**
     * The argument order differs from operateParamData: gwUuid comes second and mcbDeviceId third.
     * The message is always gateway type, its gateway key is always mcbDeviceId, even when that is
     * empty, and params is merged last so it can override any preset key.
     */
    public Observable<BaseDataResult<BaseResult>> operateTimedTaskData(String deviceId, String gwUuid, String mcbDeviceId, HashMap<String, Object> params) {
        DeviceCtrlRequest request = new DeviceCtrlRequest();
        DeviceCtrlRequest.ControlDevice device = new DeviceCtrlRequest.ControlDevice();
        device.setDid(deviceId);
        // Values are Objects here, unlike the other commands, so params may carry numbers, maps or
        // lists, which fastjson serializes as JSON values of those kinds.
        Map<String, Object> actionMap = new HashMap<String, Object>();
        actionMap.put("datatype", "service");
        actionMap.put("devtype", "gw");
        actionMap.put("msgtype", "timedtask");
        actionMap.put("gateway", mcbDeviceId);
        actionMap.put("uuid", gwUuid);
        // A fresh token from getToken is drawn for each call.
        actionMap.put("token", getToken());
        actionMap.putAll(params);
        try {
            JSONObject json = new JSONObject();
            json.put("action", JSON.toJSON(actionMap));
            device.setData(JSON.parse(json.toString()));
        } catch (JSONException e){
            e.printStackTrace();
        }
        List<DeviceCtrlRequest.ControlDevice> deviceFifoList = new ArrayList<>();
        deviceFifoList.add(device);
        request.setDevctrs(deviceFifoList);
        return IPlatformService.Creater.newService().controlDevice(request).concatMap(new Function<BaseDataResult<BaseResult>, ObservableSource<? extends BaseDataResult<BaseResult>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BaseResult>> apply(@NonNull BaseDataResult<BaseResult> result) throws Exception {
                try{Thread.sleep(1000);}catch (InterruptedException e){e.printStackTrace();}
                return Observable.just(result);
            }
        });
    }

    /**
     * Requests one page of up to 200 products for the project, with offset 1 and category id 0 on
     * every call.
     */
    public Observable<BaseDataResult<ProductResult>> getProductList(String projectId) {
        ProductRequest request = new ProductRequest();
        request.setLimit(200);
        request.setOffset(1);
        request.setCategoryid(0);
        request.setProjectid(projectId);
        return IPlatformService.Creater.newService().getProductList(request).concatMap(new Function<BaseDataResult<ProductResult>, ObservableSource<? extends BaseDataResult<ProductResult>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<ProductResult>> apply(@NonNull BaseDataResult<ProductResult> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 查询指定产品信息
     */
    public Observable<BaseDataResult<ProductInfo>> getProductInfo(String productType, String projectId) {
        // The product type is sent as the request id, together with the project id.
        ProductInfoRequest request = new ProductInfoRequest();
        request.setId(productType);
        request.setProjectid(projectId);
        return IPlatformService.Creater.newService().getProductInfo(request).concatMap(new Function<BaseDataResult<ProductInfo>, ObservableSource<? extends BaseDataResult<ProductInfo>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<ProductInfo>> apply(@NonNull BaseDataResult<ProductInfo> result) throws Exception {
                return Observable.just(result);
            }
        });
    }


    /**
     * 获取项目列表
     */
    public Observable<BaseDataResult<ProjectResult>> getProjectList(){
        // Fetches up to 1000 projects in one page starting at offset 1; no session value is added.
        BaseRequest request = new BaseRequest();
        request.setOffset(1);
        request.setLimit(1000);
        return IPlatformService.Creater.newService().getProjectList(request).concatMap(new Function<BaseDataResult<ProjectResult>, ObservableSource<? extends BaseDataResult<ProjectResult>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<ProjectResult>> apply(@NonNull BaseDataResult<ProjectResult> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 获取项目信息
     */
    public Observable<BaseDataResult<ProjectResult>> getProjectInfo(String id){
        // Returns the same ProjectResult type as getProjectList, built from a request that carries
        // only the id.
        ProjectRequest request = new ProjectRequest();
        request.setId(id);
        return IPlatformService.Creater.newService().getProjectInfo(request).concatMap(new Function<BaseDataResult<ProjectResult>, ObservableSource<? extends BaseDataResult<ProjectResult>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<ProjectResult>> apply(@NonNull BaseDataResult<ProjectResult> result) throws Exception {
                return Observable.just(result);
            }
        });
    }


    /**
     * Reports are ordered by createtime with seq 1; offset and limit come straight from
     * groupOffset and groupLimit, and account, device and time range are sent as given.
     */
    public Observable<BaseDataResult<ReportLogResponse>> getReportLog(String deviceId, String accountId, String keyword, String groupField,
                                                                      String startTime, String endTime, int groupOffset, int groupLimit) {
        ReportLogRequest request = new ReportLogRequest();
        request.setOffset(groupOffset);
        request.setLimit(groupLimit);
        request.setSeq(1);
        request.setOrder("createtime");
        // The keyword is wrapped in percent signs, e.g. "pump" becomes "%pump%".
        request.setValue("%" + keyword + "%");
        request.setAccount(accountId);
        request.setDid(deviceId);
        request.setStarttime(startTime);
        request.setEndtime(endTime);
        // A non-empty groupField is inserted as the format argument, so "%Y-%m" yields
        // DATE_FORMAT(createtime,"%Y-%m"); percent signs inside the argument are copied, not read
        // as format codes. An empty or null groupField sends no grouping.
        if(!TextUtils.isEmpty(groupField)) request.setGroupfield(String.format("DATE_FORMAT(createtime,\"%s\")", groupField));
        return IPlatformService.Creater.newService().getReportLog(request).concatMap(new Function<BaseDataResult<ReportLogResponse>, ObservableSource<? extends BaseDataResult<ReportLogResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<ReportLogResponse>> apply(@NonNull BaseDataResult<ReportLogResponse> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * pageNo and pageSize are forwarded as given, the device ids go in the uuids field, and the
     * response is an array result.
     */
    public Observable<BaseDataArrayResult<DeviceAlarmResponse>> getAlarmReportLog(List<String> deviceIds, int pageSize, int pageNo) {
        DeviceAlarmRequest request = new DeviceAlarmRequest();
        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        request.setUuids(deviceIds);
        return IPlatformService.Creater.newService().getAlarmEvents(request).concatMap(new Function<BaseDataArrayResult<DeviceAlarmResponse>, ObservableSource<? extends BaseDataArrayResult<DeviceAlarmResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<DeviceAlarmResponse>> apply(@NonNull BaseDataArrayResult<DeviceAlarmResponse> result) throws Exception {
                return Observable.just(result);
            }
        });
    }


    /**
     * Takes no arguments and returns the share-list array result unchanged.
     */
    public Observable<BaseDataArrayResult<DeviceShareInfo>> getShareDeviceList() {
        return IPlatformService.Creater.newService().getShareDeviceList("").concatMap(new Function<BaseDataArrayResult<DeviceShareInfo>, ObservableSource<? extends BaseDataArrayResult<DeviceShareInfo>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<DeviceShareInfo>> apply(@NonNull BaseDataArrayResult<DeviceShareInfo> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * Looks up one uuid, while the add, delete and count share calls below send a uuid list.
     */
    public Observable<BaseDataArrayResult<String>> getDeviceSharedUsers(String deviceId) {
        DeviceUuidRequest request = new DeviceUuidRequest();
        request.setUuid(deviceId);
        return IPlatformService.Creater.newService().getDeviceSharedUsers(request).concatMap(new Function<BaseDataArrayResult<String>, ObservableSource<? extends BaseDataArrayResult<String>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<String>> apply(@NonNull BaseDataArrayResult<String> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * The same permission and target account apply to every device id in the list.
     */
    public Observable<BaseDataArrayResult<String>> addDeviceShared(List<String> deviceIds, String permission, String accountId) {
        DeviceUuidRequest request = new DeviceUuidRequest();
        request.setUuids(deviceIds);
        request.setPermission(permission);
        request.setTo(accountId);
        return IPlatformService.Creater.newService().addDeviceShare(request).concatMap(new Function<BaseDataArrayResult<String>, ObservableSource<? extends BaseDataArrayResult<String>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<String>> apply(@NonNull BaseDataArrayResult<String> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * The account whose share is removed goes in the who field, whereas addDeviceShared uses the
     * to field.
     */
    public Observable<BaseDataArrayResult<String>> deleteDeviceShared(List<String> deviceIds, String accountId) {
        DeviceUuidRequest request = new DeviceUuidRequest();
        request.setUuids(deviceIds);
        request.setWho(accountId);
        return IPlatformService.Creater.newService().deleteDeviceShare(request).concatMap(new Function<BaseDataArrayResult<String>, ObservableSource<? extends BaseDataArrayResult<String>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<String>> apply(@NonNull BaseDataArrayResult<String> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * Returns a single string result for the whole id list rather than an array.
     */
    public Observable<BaseDataResult<String>> getDeviceSharedNumber(List<String> deviceIds) {
        DeviceUuidRequest request = new DeviceUuidRequest();
        request.setUuids(deviceIds);
        return IPlatformService.Creater.newService().getDeviceSharedNumber(request).concatMap(new Function<BaseDataResult<String>, ObservableSource<? extends BaseDataResult<String>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<String>> apply(@NonNull BaseDataResult<String> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 查询设备任务记录
     */
    public Observable<BaseDataResult<DevTaskLogResponse>> getDevTaskLog(String deviceId, String accountId, String keyword, String msgType,
                                                                        String displayName, String groupField,
                                                                        String startTime, String endTime, int groupOffset, int groupLimit) {
        // Paged and ordered like getReportLog but by eventtime, and the wrapped keyword filters
        // the event result field, e.g. "ok" becomes "%ok%".
        DevTaskLogRequest request = new DevTaskLogRequest();
        request.setOffset(groupOffset);
        request.setLimit(groupLimit);
        request.setSeq(1);
        request.setOrder("eventtime");
        request.setEventresult("%" + keyword + "%");
        request.setUuid(deviceId);
        request.setMsgtype(msgType);
        request.setStarttime(startTime);
        request.setEndtime(endTime);
        // displayName is sent as the user name only when non-empty; groupField is formatted into
        // DATE_FORMAT(createtime,...) exactly as in getReportLog.
        if(!TextUtils.isEmpty(displayName)) request.setUsername(displayName);
        if(!TextUtils.isEmpty(groupField)) request.setGroupfield(String.format("DATE_FORMAT(createtime,\"%s\")", groupField));
        return IPlatformService.Creater.newService().getDevTaskLog(request).concatMap(new Function<BaseDataResult<DevTaskLogResponse>, ObservableSource<? extends BaseDataResult<DevTaskLogResponse>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<DevTaskLogResponse>> apply(@NonNull BaseDataResult<DevTaskLogResponse> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 查询设备用电统计
     */
    public Observable<BaseDataStringResult> getDevElectricStatistics(String deviceId, String msgType, String displayName) {
        // Unlike getDevTaskLog, no paging, time range or keyword is set, displayName is sent even
        // when null or empty, and the response is a plain string result.
        DevTaskLogRequest request = new DevTaskLogRequest();
        request.setUuid(deviceId);
        request.setUsername(displayName);
        request.setMsgtype(msgType);
        return IPlatformService.Creater.newService().getDeviceStatistics(request).concatMap(new Function<BaseDataStringResult, ObservableSource<? extends BaseDataStringResult>>() {
            @Override
            public ObservableSource<? extends BaseDataStringResult> apply(@NonNull BaseDataStringResult result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 获取分组列表
     */
    public Observable<BaseDataArrayResult<String>> getGroupList(String id){
        GroupRequest request = new GroupRequest();
        request.setId(id);
        return IPlatformService.Creater.newService().getGroup(request).concatMap(new Function<BaseDataArrayResult<String>, ObservableSource<? extends BaseDataArrayResult<String>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<String>> apply(@NonNull BaseDataArrayResult<String> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 添加分组
     */
    public Observable<BaseDataResult<GroupInfo>> addGroup(String groupName){
        GroupRequest request = new GroupRequest();
        // New groups are always created with parent id "0" and a name; no argument lets a caller
        // choose another parent.
        request.setParentId("0");
        request.setName(groupName);
        return IPlatformService.Creater.newService().addGroup(request).concatMap(new Function<BaseDataResult<GroupInfo>, ObservableSource<? extends BaseDataResult<GroupInfo>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<GroupInfo>> apply(@NonNull BaseDataResult<GroupInfo> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 删除分组
     */
    public Observable<BaseDataResult<GroupInfo>> delGroup(String id){
        GroupRequest request = new GroupRequest();
        request.setId(id);
        return IPlatformService.Creater.newService().delGroup(request).concatMap(new Function<BaseDataResult<GroupInfo>, ObservableSource<? extends BaseDataResult<GroupInfo>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<GroupInfo>> apply(@NonNull BaseDataResult<GroupInfo> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 修改分组信息
     */
    public Observable<BaseDataResult<GroupInfo>> modifyGroup(String id, String groupName){
        GroupRequest request = new GroupRequest();
        request.setId(id);
        request.setName(groupName);
        return IPlatformService.Creater.newService().modifyGroup(request).concatMap(new Function<BaseDataResult<GroupInfo>, ObservableSource<? extends BaseDataResult<GroupInfo>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<GroupInfo>> apply(@NonNull BaseDataResult<GroupInfo> result) throws Exception {
                return Observable.just(result);
            }
        });
    }


    /**
     * 获取分组下的设备
     */
    public Observable<BaseDataArrayResult<String>> getGroupDevices(String id) {
        GroupRequest request = new GroupRequest();
        request.setId(id);
        request.setType(null);
        return IPlatformService.Creater.newService().getGroupDevices(request).concatMap(new Function<BaseDataArrayResult<String>, ObservableSource<? extends BaseDataArrayResult<String>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<String>> apply(@NonNull BaseDataArrayResult<String> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 分组添加设备
     */
    public Observable<BaseDataArrayResult<String>> addGroupDevices(String id, List<String> deviceIds) {
        // addGroupDevices and delGroupDevices build identical requests, a group id plus a device
        // id list, and differ only in the endpoint called.
        GroupRequest request = new GroupRequest();
        request.setId(id);
        request.setDeviceids(deviceIds);
        return IPlatformService.Creater.newService().addGroupDevices(request).concatMap(new Function<BaseDataArrayResult<String>, ObservableSource<? extends BaseDataArrayResult<String>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<String>> apply(@NonNull BaseDataArrayResult<String> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 删除分组设备
     */
    public Observable<BaseDataArrayResult<String>> delGroupDevices(String id, List<String> deviceIds) {
        GroupRequest request = new GroupRequest();
        request.setId(id);
        request.setDeviceids(deviceIds);
        return IPlatformService.Creater.newService().delGroupDevices(request).concatMap(new Function<BaseDataArrayResult<String>, ObservableSource<? extends BaseDataArrayResult<String>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<String>> apply(@NonNull BaseDataArrayResult<String> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 获取可添加到分组的设备集合
     */
    public Observable<BaseDataResult<DeviceNotAddInfo>> canBeAddGroupDevices(String groupId, int pageNo, int pageSize, String displayName){
        // Paged by pageNo and pageSize as given; displayName is set only when non-empty.
        GroupCanAddDevRequest request = new GroupCanAddDevRequest();
        request.setId(groupId);
        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        if(!TextUtils.isEmpty(displayName)) request.setDisplayname(displayName);
        return IPlatformService.Creater.newService().canBeAddGroupDevices(request).concatMap(new Function<BaseDataResult<DeviceNotAddInfo>, ObservableSource<? extends BaseDataResult<DeviceNotAddInfo>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<DeviceNotAddInfo>> apply(@NonNull BaseDataResult<DeviceNotAddInfo> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 获取平台事件类型
     */
    public Observable<BaseDataArrayResult<EventTypeInfo>> getEventTypes(String modelType){
        EventTypeRequest request = new EventTypeRequest();
        request.setModel(modelType);
        return IPlatformService.Creater.newService().getEventTypes(request).concatMap(new Function<BaseDataArrayResult<EventTypeInfo>, ObservableSource<? extends BaseDataArrayResult<EventTypeInfo>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<EventTypeInfo>> apply(@NonNull BaseDataArrayResult<EventTypeInfo> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * 厂家统计
     */
    public Observable<BaseDataArrayResult<StatisticsDeviceCompany>> statisticsDeviceCompany(){
        // Builds no request object; the endpoint is called with no arguments.
        return IPlatformService.Creater.newService().statisticsDeviceCompany().concatMap(new Function<BaseDataArrayResult<StatisticsDeviceCompany>, ObservableSource<? extends BaseDataArrayResult<StatisticsDeviceCompany>>>() {
            @Override
            public ObservableSource<? extends BaseDataArrayResult<StatisticsDeviceCompany>> apply(@NonNull BaseDataArrayResult<StatisticsDeviceCompany> result) throws Exception {
                return Observable.just(result);
            }
        });
    }

    /**
     * Returns a whole number from 1 to 100: Math.random() lies in [0,1), is scaled to [0,100),
     * shifted to [1,101) and truncated by the cast, e.g. 0.4237 gives 43.37 and then 43. Only
     * operateTimedTaskData calls it.
     */
    private int getToken(){
        return (int) (Math.random() * 100 + 1);
    }

    /**
     * Holds the single instance; the JVM loads this nested class only when getInstance first reads
     * its field.
     */
    private static class PlatformApiManagerHolder {
        private static final PlatformApiManager instance = new PlatformApiManager();
    }

}
