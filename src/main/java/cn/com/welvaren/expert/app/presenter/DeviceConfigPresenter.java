/*
 * Drives a gateway through a setup sequence over UDP: send Wi-Fi credentials, broadcast an ip
 * request, broadcast a bind request, then broadcast an aes request and hand the returned key to
 * the view. startUdpSocket(uuid) must run first, because its listener feeds every reply into
 * distributeResponse. That method sets the matching response flag, reports progress and, for ip
 * and binding replies, starts the next stage itself. A wifi_param reply only reports progress, so
 * the caller starts startScanGw. Each request method resends itself on a main-looper timer until
 * its flag turns true or the view detaches, and destroy clears the flags and stops the socket.
 */
package cn.com.welvaren.expert.app.presenter;

import android.os.Handler;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.NetworkUtils;
import cn.com.broadlink.tool.libs.common.udp.UdpUtils;
import cn.com.welvaren.expert.app.contract.IDeviceConfigMvpView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfigPresenter extends MvpPresenter<IDeviceConfigMvpView> {

    /**
     * Port handed to UdpUtils.setUdpPort before the socket starts.
     */
    private final int    AP_PORT            = 9013;
    /**
     * These msg_type values are written into outgoing requests by getBaseRequest and compared with
     * each reply's msg_type in distributeResponse, so one constant covers both directions of a
     * stage.
     */
    private final String MSG_TYPE_WIFI      = "wifi_param";
    private final String MSG_TYPE_IP        = "ip";
    private final String MSG_TYPE_BINDING   = "binding_r";
    private final String MSG_TYPE_AES       = "aes";
    private final String MSG_TYPE_DEV_LIST  = "dev_list";

    /**
     * Set true by distributeResponse when the matching reply arrives. Each request method clears
     * its own flag before sending, and its retry timer resends while the flag stays false.
     */
    private boolean mSendWifiResponse   = false;
    private boolean mSendScanGwResponse = false;
    private boolean mSendBindResponse   = false;
    private boolean mSendAesResponse    = false;
    /**
     * Disposed in destroy when non-null.
     */
    private Disposable mDisposable;

    @Inject
    public DeviceConfigPresenter() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Flags go back to false, so a later run starts with no stage marked as answered.
        initResponse();

        stopUdpSocket();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * The reply's msg_type arrives as the failing step. The attachment check runs on the calling
     * thread before posting, and only the view call runs on the UI thread.
     */
    private void onErrorResult(final String step, final String error) {
        if (isViewAttached()) {
            BLAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().configFailed(step, error);
                }
            });
        }
    }

    /**
     * Same posting pattern as onErrorResult. The step and progress values come from
     * distributeResponse and startScanGw as fixed pairs such as (1, 20) or (5, 120).
     */
    private void showProgress(final int step, final int progress) {
        if (isViewAttached()) {
            BLAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().configProgress(step, progress);
                }
            });
        }
    }

    /**
     * Delivers the aes string from the reply's content, or null when the reply had no content
     * object.
     */
    private void onConfigSuccess(final String aes) {
        if (isViewAttached()) {
            BLAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().configSuccess(aes);
                }
            });
        }
    }

    private void initResponse() {
        mSendWifiResponse = false;
        mSendScanGwResponse = false;
        mSendBindResponse = false;
        mSendAesResponse = false;
    }

    /**
     * The uuid captured here, not the one later passed to a request, is what each reply's gateway
     * field is compared with.
     */
    public void startUdpSocket(final String uuid) {
        UdpUtils.getInstance().setUdpPort(AP_PORT);
        UdpUtils.getInstance().setReceiveListener(new UdpUtils.OnUdpReceiveListener() {
            @Override
            public void onReceived(String Response) {
                // This is a plain substring test, so any payload containing the text ret goes on
                // to JSON parsing, and anything else is dropped silently.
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
     * Sends the credentials as a unicast message and resends every 20 seconds until a wifi_param
     * reply for this gateway arrives.
     */
    public void startConfig(final String uuid, final String ssid, final String psw) {
        if (!isViewAttached()) {
            return;
        }
        mSendWifiResponse = false;
        // When the Wi-Fi server address is empty, UdpUtils keeps whatever host it already had.
        String serverAddress = NetworkUtils.getServerAddressByWifi();
        if (!TextUtils.isEmpty(serverAddress)) {
            UdpUtils.getInstance().setUdpHost(serverAddress);
        }

        String json = getConfigRequest(uuid, ssid, psw);
        UdpUtils.getInstance().sendMessage(json);
        BLLogUtils.d("startConfig------>" + json);

        // Each resend schedules another check, so the loop ends only when the flag is set or the
        // view detaches.
        final Handler handler = new Handler(getView().getActivity().getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mSendWifiResponse && isViewAttached()) {
                    startConfig(uuid, ssid, psw);
                }
            }
        }, 20000);
    }

    /**
     * Broadcasts the ip request and checks for a reply after 3 seconds.
     */
    public void startScanGw(final String uuid) {
        if (!isViewAttached()) {
            return;
        }
        mSendScanGwResponse = false;
        // Progress (2, 50) is shown for the caller's uuid but not for the all-zero identifier that
        // retries use.
        if (!"00000000000000".equals(uuid)) {
            showProgress(2,50);
        }
        String json = getScanRequest(uuid);
        UdpUtils.getInstance().sendBroadcastMessage(getView().getActivity(), json);
        BLLogUtils.d("startScanGw------>" + json);

        final Handler handler = new Handler(getView().getActivity().getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mSendScanGwResponse  && isViewAttached()) {
                    // Retries switch to the fixed all-zero identifier instead of the original
                    // uuid.
                    startScanGw("00000000000000");
                }
            }
        }, 3000);
    }

    /**
     * Called from distributeResponse after an ip reply, with the reply's gateway. It resends with
     * the same uuid every 3 seconds until a binding_r reply arrives.
     */
    public void bindRequest(final String uuid) {
        if (!isViewAttached()) {
            return;
        }
        mSendBindResponse = false;

        String json = getBindRequest(uuid);
        UdpUtils.getInstance().sendBroadcastMessage(getView().getActivity(), json);
        BLLogUtils.d("bindRequest------>" + json);
        final Handler handler = new Handler(getView().getActivity().getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mSendBindResponse && isViewAttached()) {
                    bindRequest(uuid);
                }
            }
        }, 3000);
    }

    /**
     * Last stage: resends with the same uuid every 25 seconds until the aes reply sets
     * mSendAesResponse.
     */
    public void aesRequest(final String uuid) {
        if (!isViewAttached()) {
            return;
        }
        mSendAesResponse = false;
        String json = getAesRequest(uuid);
        UdpUtils.getInstance().sendBroadcastMessage(getView().getActivity(), json);
        BLLogUtils.d("aesRequest------>" + json);

        final Handler handler = new Handler(getView().getActivity().getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mSendAesResponse && isViewAttached()) {
                    aesRequest(uuid);
                }
            }
        }, 25000);
    }

    /**
     * mac is the uuid given to startUdpSocket. For example,
     * {"ret":0,"msg_type":"ip","gateway":mac} marks the ip stage answered, shows (3, 65), waits 5
     * seconds and calls bindRequest(mac). A later binding_r reply shows (4, 80), waits 3 seconds
     * and calls aesRequest(mac).
     */
    private void distributeResponse(String mac, String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            // A missing ret reads as -1 and so counts as a failure. A missing info becomes the
            // text "null" in the error report.
            int ret = jObj.optInt("ret", -1);
            String msgType = jObj.optString("msg_type");
            String info = jObj.optString("info","null");
            String gw = jObj.optString("gateway");
            JSONObject content = jObj.optJSONObject("content");

            // Failures are reported before the gateway check, so even a failure whose gateway
            // differs from mac reaches the view.
            if (ret != 0){
                onErrorResult(msgType,info);
                return;
            }
            // Successful replies for another gateway, and msg_type values outside the four
            // constants, are ignored.
            if (gw.equals(mac)) {
                if (MSG_TYPE_WIFI.equals(msgType)) {
                    mSendWifiResponse = true;
                    showProgress(1, 20);
                } else if (MSG_TYPE_IP.equals(msgType)) {
                    mSendScanGwResponse = true;
                    showProgress(3, 65);
                    try {
                        // The sleep blocks the thread that delivered the reply until the bind
                        // request goes out.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    bindRequest(gw);
                } else if (MSG_TYPE_BINDING.equals(msgType)) {
                    mSendBindResponse = true;
                    showProgress(4, 80);
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    aesRequest(gw);
                } else if (MSG_TYPE_AES.equals(msgType)) {
                    mSendAesResponse = true;
                    showProgress(5, 120);
                    if (content != null) {
                        onConfigSuccess(content.optString("aes"));
                    } else {
                        onConfigSuccess(null);
                    }

                }
            }
        } catch (JSONException e) {
            // An unparseable reply is only logged, so no flag is set and the pending retry timers
            // keep resending.
            e.printStackTrace();
        }
    }

    /**
     * Adds a topic and the credentials under content to the base fields. For uuid "A1" the topic
     * is "A1/set/request/params". Returns null if a put fails.
     */
    private String getConfigRequest(String uuid, String ssid, String psw) {
        JSONObject jobj = getBaseRequest(uuid, MSG_TYPE_WIFI);
        try {
            jobj.put("topic", uuid + "/set/request/params");
            JSONObject content = new JSONObject();
            content.put("ssid", ssid);
            content.put("passwd", psw);
            jobj.put("content",content);
            return jobj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same topic suffix as the aes request, so only msg_type tells the two apart.
     */
    private String getScanRequest(String uuid) {
        JSONObject jobj = getBaseRequest(uuid, MSG_TYPE_IP);
        try {
            jobj.put("topic", uuid + "/get/request/params");
            return jobj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getBindRequest(String uuid) {
        JSONObject jobj = getBaseRequest(uuid, MSG_TYPE_BINDING);
        try {
            jobj.put("topic", uuid + "/set/request/control");
            return jobj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getAesRequest(String uuid) {
        JSONObject jobj = getBaseRequest(uuid, MSG_TYPE_AES);
        try {
            jobj.put("topic", uuid + "/get/request/params");
            return jobj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Common envelope for all four requests. On a JSONException the partly filled object is still
     * returned.
     */
    private JSONObject getBaseRequest(String pid, String msgType) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("gateway", pid);
            jobj.put("dev_type", "gw");
            jobj.put("msg_type", msgType);
            jobj.put("timestamp", System.currentTimeMillis());
            jobj.put("token",getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * Math.random() lies in [0, 1), so times 100 plus 1, truncated, gives 1 to 100. For 0.537 the
     * result is (int) 54.7 = 54.
     */
    private int getToken() {
        return (int) (Math.random() * 100 + 1);
    }
}
