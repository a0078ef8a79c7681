/*
 * A manual test screen that shows the device and this phone's network addresses, opens a UDP
 * socket and sends fixed JSON messages from five buttons. init reads the device extra, fills the
 * info text, then sets host, port and receive listener on the shared UdpUtils singleton before
 * starting its socket. Step 1 sends to the configured host, and steps 2 to 5 use broadcast.
 * Replies appear in the response view, and onDestroy stops the socket.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.tools.NetworkUtils;
import cn.com.broadlink.tool.libs.common.udp.UdpUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.DeviceData;

import dagger.android.AndroidInjection;

public class TestActivity extends BLBaseActivity {

    /**
     * Shows the device name and did, followed by three labelled address lines.
     */
    @BindView(R.id.tv_content)
    TextView     mContentView;

    /**
     * Shows the last message sent, with the host and port it went to.
     */
    @BindView(R.id.tv_send)
    TextView     mSendView;

    /**
     * Shows the last reply, or "-" when the reply is empty.
     */
    @BindView(R.id.tv_response)
    TextView     mResponseView;

    private DeviceData mDeviceData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.test_layout;
    }

    @Override
    protected void init() {
        // The extra must be present, because initContent reads the name and did from it without a
        // check.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        initContent();
        initHost();
    }

    private void initContent() {
        String deviceName = mDeviceData.getName();
        String did = mDeviceData.getDid();

        // Each line is a fixed label followed by whatever the helper returns for the current
        // connection.
        String serverAddress = "网络服务地址：" + NetworkUtils.getServerAddressByWifi();
        String localWIFI = "本机WIFI地址：" + NetworkUtils.getIpAddressByWifi();
        String broadcastAddress = "本机广播地址：" + UdpUtils.getInstance().getBroadcastHost(TestActivity.this);

        mContentView.setText(deviceName + ":" + did + "\n" + serverAddress + "\n" + localWIFI + "\n" + broadcastAddress);
    }

    private void initHost() {
        // Host and port must be set before startUdpSocket. sendMessage uses this host. The
        // broadcast steps use getBroadcastHost, and the send label shows getCurrentPort for both.
        // The system property "udp.test.host" replaces the fixed device address.
        UdpUtils.getInstance().setUdpHost(System.getProperty("udp.test.host", "192.168.11.1"));
        UdpUtils.getInstance().setUdpPort(9013);
        // The text update is posted through runOnUiThread, so the listener can be called from any
        // thread.
        UdpUtils.getInstance().setReceiveListener(new UdpUtils.OnUdpReceiveListener() {
            @Override
            public void onReceived(final String content) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mResponseView.setText(String.format("Res:%s", TextUtils.isEmpty(content) ? "-" : content));

                    }
                });
            }
        });
        UdpUtils.getInstance().startUdpSocket();
    }

    /**
     * Sends first, then builds the label from the host and port read back from the singleton.
     */
    private void sedUdpMessage(String message) {
        UdpUtils.getInstance().sendMessage(message);
        mSendView.setText("send 【" + UdpUtils.getInstance().getCurrentHost() + ":" + UdpUtils.getInstance().getCurrentPort() + "】 数据: " + message);
    }

    private void sendBroadcastMsg(String message){
        UdpUtils.getInstance().sendBroadcastMessage(TestActivity.this, message);
        // The broadcast host is looked up again for the label rather than taken from the send
        // call.
        String broadcastAddress = UdpUtils.getInstance().getBroadcastHost(TestActivity.this);
        mSendView.setText("send 【" + broadcastAddress + ":" + UdpUtils.getInstance().getCurrentPort() + "】 数据: " + message);
    }

    @OnClick({ R.id.btn_step_1, R.id.btn_step_2, R.id.btn_step_3, R.id.btn_step_4, R.id.btn_step_5 })
    protected void toTest(View view) {
        // The messages differ in topic, msg_type and token. Step 1 alone goes to the configured
        // host.
        switch (view.getId()) {
            case R.id.btn_step_1:
                // Step 1 carries Wi-Fi settings in its content object. Because every message here
                // is a fixed string, changing what is sent means editing it in place.
                String message = "{\"topic\":\"00712100643206/set/request/params\",\"gateway\":\"00712100643206\",\"dev_type\":\"gw\",\"msg_type\":\"wifi_param\",\"timestamp\":1644817832,\"content\":{\"ssid\":\"TP-LINK_Smart\",\"passwd\":\"YOUR_WIFI_PASSWORD\"},\"token\":6}";
                sedUdpMessage(message);
                break;
            case R.id.btn_step_2:
                message = "{\"topic\":\"00000000000000/get/request/params\",\"gateway\":\"00000000000000\",\"dev_type\":\"gw\",\"msg_type\":\"ip\",\"timestamp\":1644817832,\"token\":1}";
                sendBroadcastMsg(message);
                break;
            case R.id.btn_step_3:
                message = "{\"topic\":\"00712100643206/set/request/control\",\"gateway\":\"00712100643206\",\"dev_type\":\"gw\",\"msg_type\":\"binding_r\",\"timestamp\":1644817832,\"token\":2}";
                sendBroadcastMsg(message);
                break;
            case R.id.btn_step_4:
                message = "{\"topic\":\"00712100643206/get/request/params\",\"gateway\":\"00712100643206\",\"dev_type\":\"gw\",\"msg_type\":\"aes\",\"timestamp\":1644817832,\"token\":3}";
                sendBroadcastMsg(message);
                break;
            case R.id.btn_step_5:
                message = "{\"topic\":\"00712100643206/get/request/online\",\"dev_type\":\"gw\",\"gateway\":\"00712100643206\",\"msg_type\":\"dev_list\",\"timestamp\":1644817832,\"token\":4}";
                sendBroadcastMsg(message);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the socket started in initHost once the screen is destroyed.
        UdpUtils.getInstance().stopUdpSocket();
    }
}
