/*
 * Reads and writes three gateway parameter groups (wifi_ap, ethernet, mqtt) over UDP.
 * startUdpSocket(uuid) registers the listener that routes replies into distributeResponse, so it
 * has to run before readParamConfig or setParamConfig sends anything. Each send first shows the
 * progress view. A reply is either parsed into a ParamConfigSetInfo and delivered through
 * onSuccess, or reported by ret and info through onResult; both dismiss the progress view first.
 * Message bodies come from readParam and setParam as a params envelope whose content array holds
 * one uuid/action/name entry.
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.NetworkUtils;
import cn.com.broadlink.tool.libs.common.udp.UdpUtils;
import cn.com.welvaren.expert.app.contract.IDeviceConfigSetMvpView;
import cn.com.welvaren.expert.app.data.ParamConfigSetInfo;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfigSetPresenter extends MvpPresenter<IDeviceConfigSetMvpView> {
    /**
     * Values of the ethernet type field. Only "static" makes setParam add address fields.
     */
    public static final String ETHERNET_DHCP = "dhcp";
    public static final String ETHERNET_STATIC = "static";
    /**
     * Group names, used both as the name sent in requests and as the switch cases for replies.
     */
    public static final String TYPE_ETHERNET = "ethernet";
    public static final String TYPE_MQTT = "mqtt";
    public static final String TYPE_WIFI_AP = "wifi_ap";
    /**
     * Port handed to UdpUtils before the socket starts.
     */
    private final int PORT = 7704;

    @Inject
    public DeviceConfigSetPresenter() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Only stops the UdpUtils socket, since this presenter keeps no other state.
        stopUdpSocket();
    }

    /**
     * The uuid captured here is compared with the uuid of each reply's first content entry.
     */
    public void startUdpSocket(final String uuid) {
        UdpUtils.getInstance().setUdpPort(PORT);
        UdpUtils.getInstance().setReceiveListener(new UdpUtils.OnUdpReceiveListener() {
            @Override
            public void onReceived(String Response) {
                // Empty text and anything without the substring ret are dropped before JSON
                // parsing.
                if (TextUtils.isEmpty(Response) || !Response.contains("ret")) {
                    return;
                }
                BLLogUtils.d("++++++udp receive++++++");
                distributeResponse(uuid, Response);
            }
        });
        UdpUtils.getInstance().startUdpSocket();
    }

    public void stopUdpSocket() {
        UdpUtils.getInstance().stopUdpSocket();
    }

    /**
     * Sends a get action for one group: mac becomes the entry's uuid and name the group, such as
     * wifi_ap.
     */
    public void readParamConfig(String mac, String name) {
        showLoadingView();
        // An empty Wi-Fi server address leaves the UdpUtils host unchanged.
        String serverAddress = NetworkUtils.getServerAddressByWifi();
        if (!TextUtils.isEmpty(serverAddress)) {
            UdpUtils.getInstance().setUdpHost(serverAddress);
        }
        String msg = readParam(mac, name);
        UdpUtils.getInstance().sendMessage(msg);
    }

    /**
     * Argument order differs: name is passed as setParam's paramType and lnetId as its uuid.
     */
    public void setParamConfig(String lnetId, String name, ParamConfigSetInfo setInfo) {
        showLoadingView();
        String serverAddress = NetworkUtils.getServerAddressByWifi();
        if (!TextUtils.isEmpty(serverAddress)) {
            UdpUtils.getInstance().setUdpHost(serverAddress);
        }
        String msg = setParam(name, lnetId, setInfo);
        BLLogUtils.d("sendMsg: " + msg);
        UdpUtils.getInstance().sendMessage(msg);
    }

    /**
     * A reply is parsed only when ret is 0, content has a first entry with non-empty data, that
     * entry's uuid equals mac and its name is set. Every other case goes to onResult with the
     * reply's ret and info. For example, ret 0 with content [{uuid: mac, name: "mqtt", data:
     * "{...}"}] leads to parseMqtt.
     */
    private void distributeResponse(String mac, String response) {
        if(!TextUtils.isEmpty(response)){
            try {
                JSONObject jobj = new JSONObject(response);
                // optInt falls back to 0, so a ret that is missing or not a number is treated as
                // success.
                int ret = jobj.optInt("ret");
                String info = jobj.optString("info");

                if (ret == 0) {//成功
                    JSONArray content = jobj.optJSONArray("content");
                    if(content != null && content.length() > 0){
                        // Only the first entry is read. If it is not a JSON object, the exception
                        // path reports ret -1.
                        JSONObject element = content.getJSONObject(0);

                        String uuid = element.optString("uuid");
                        String name = element.optString("name");
                        String data = element.optString("data");

                        // A reply with no data finishes through onResult with ret 0.
                        if(TextUtils.isEmpty(data)){
                            onResult(ret, info);
                            return;
                        }
                        if(mac.equals(uuid) && !TextUtils.isEmpty(name)){
                            // A name outside the three group constants matches no case, so no
                            // callback is made.
                            switch (name) {
                                case TYPE_WIFI_AP:
                                    parseWifiAp(data);
                                    break;
                                case TYPE_ETHERNET:
                                    parseEthernet(data);
                                    break;
                                case TYPE_MQTT:
                                    parseMqtt(data);
                                    break;
                            }
                        }else{
                            onResult(ret, info);
                        }
                    }else{
                        onResult(ret, info);
                    }
                } else {
                    onResult(ret, info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Parse failures report ret -1 with the exception message.
                onResult(-1, e.getMessage());
            }
        }
    }

    /**
     * data is itself a JSON string inside the reply, and missing keys become empty strings. A
     * malformed data string is only logged and produces no callback.
     */
    private void parseWifiAp(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String ssid = jsonObject.optString("ssid");
            String passwd = jsonObject.optString("passwd");

            ParamConfigSetInfo setInfo = new ParamConfigSetInfo();
            setInfo.setWifiSsid(ssid);
            setInfo.setWifiPwd(passwd);

            onSuccess(TYPE_WIFI_AP, setInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseEthernet(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String type = jsonObject.optString("type");//static or dhcp
            String ip = jsonObject.optString("ip");
            String gateway = jsonObject.optString("gateway");
            String mask = jsonObject.optString("mask");
            String dns = jsonObject.optString("dns");

            ParamConfigSetInfo setInfo = new ParamConfigSetInfo();
            setInfo.setEthernetType(type);
            setInfo.setEthernetIp(ip);
            setInfo.setEthernetGateway(gateway);
            setInfo.setEthernetMask(mask);
            setInfo.setEthernetDns(dns);

            onSuccess(TYPE_ETHERNET, setInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The MQTT host is stored in the ethernetIp field, which setParam reads back for the mqtt
     * group. A missing port becomes 0.
     */
    private void parseMqtt(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String ip = jsonObject.optString("ip");
            int port = jsonObject.optInt("port");
            String username = jsonObject.optString("username");
            String passwd = jsonObject.optString("passwd");

            ParamConfigSetInfo setInfo = new ParamConfigSetInfo();
            setInfo.setEthernetIp(ip);
            setInfo.setPort(port);
            setInfo.setUserName(username);
            setInfo.setUserPwd(passwd);

            onSuccess(TYPE_MQTT, setInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {dev_type: gw, msg_type: params, token, content: [{uuid, action: get, name}]}. A
     * failed put still returns what was built so far.
     */
    private String readParam(String uuid, String name) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("dev_type", "gw");
            jobj.put("msg_type", "params");
            jobj.put("token", getToken());

            JSONArray content = new JSONArray();
            JSONObject jObj = new JSONObject();
            jObj.put("uuid", uuid);
            jObj.put("action", "get");
            jObj.put("name", name);
            content.put(jObj);

            jobj.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj.toString();
    }

    /**
     * Same envelope as readParam, but with action set and a data object chosen by paramType. An
     * unknown paramType sends an empty data object.
     */
    private String setParam(String paramType, String uuid, ParamConfigSetInfo setInfo) {
        JSONObject jobj = new JSONObject();

        try {
            jobj.put("dev_type", "gw");
            jobj.put("msg_type", "params");
            jobj.put("token", getToken());

            JSONArray content = new JSONArray();
            JSONObject jObj = new JSONObject();
            jObj.put("uuid", uuid);
            jObj.put("action", "set");
            jObj.put("name", paramType);

            JSONObject data = new JSONObject();
            if (TYPE_WIFI_AP.equals(paramType)) {
                // wifi_ap always sends key_mgnt "none" along with the SSID and password.
                data.put("key_mgnt", "none");
                data.put("ssid", setInfo.getWifiSsid());
                data.put("passwd", setInfo.getWifiPwd());
            } else if (TYPE_ETHERNET.equals(paramType)) {
                data.put("type", setInfo.getEthernetType());
                // With dhcp only the type is sent; static adds ip, gateway, mask and dns.
                if (ETHERNET_STATIC.equals(setInfo.getEthernetType())) {
                    data.put("ip", setInfo.getEthernetIp());
                    data.put("gateway", setInfo.getEthernetGateway());
                    data.put("mask", setInfo.getEthernetMask());
                    data.put("dns", setInfo.getEthernetDns());
                }
            } else if (TYPE_MQTT.equals(paramType)) {
                // The host comes from the ethernetIp field, matching how parseMqtt stores it.
                data.put("ip", setInfo.getEthernetIp());
                data.put("port", setInfo.getPort());
                data.put("username", setInfo.getUserName());
                data.put("passwd", setInfo.getUserPwd());
            }

            jObj.put("data", data);
            content.put(jObj);

            jobj.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj.toString();
    }

    /**
     * Gives an int from 1 to 100: Math.random() * 100 lies in [0, 100), and adding 1 then
     * truncating shifts it up. For 0.999 the result is (int) 100.9 = 100.
     */
    private int getToken() {
        return (int) (Math.random() * 100 + 1);
    }

    /**
     * The progress view is dismissed before ret and info are shown, and both calls run on the UI
     * thread.
     */
    private void onResult(final int ret, final String info) {
        if (isViewAttached()) {
            BLAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().dismissProgressView();
                    getView().configResult(ret, info);
                }
            });
        }
    }

    /**
     * Same order as onResult, delivering the group name and the parsed values.
     */
    private void onSuccess(final String type, final ParamConfigSetInfo setInfo) {
        if (isViewAttached()) {
            BLAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().dismissProgressView();
                    getView().configSuccess(type, setInfo);
                }
            });
        }
    }

    /**
     * Posted to the UI thread only if a view is attached at call time.
     */
    private void showLoadingView() {
        if (isViewAttached()) {
            BLAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().showProgressView();
                }
            });
        }
    }
}
