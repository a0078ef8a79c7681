/*
 * Drives the app through `host` to add gateways and breakers by scanning or typing their codes, to
 * read and write a gateway's Wi-Fi, Ethernet and MQTT settings while the phone is on that
 * gateway's hotspot, and to run the provisioning flow that hands the home Wi-Fi to the gateway.
 * Tests that need the gateway to answer call GatewayStub.start after logging in. The GatewayStub
 * records each received message type in order, answers a type in `refusals` with an error, and
 * stays silent for a type in `unanswered`. startProvisioning must run before rejoinHome, because
 * rejoinHome waits on the first message provisioning sends. Codes take the form model, slash, id,
 * and each kind of bad code is checked for its own alert.
 */
package cn.com.welvaren.expert;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.com.welvaren.expert.app.activity.DeviceAddSuccessActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigApActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigFailedActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigSetActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigSetNetActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigSetServerActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigWifiActivity;
import cn.com.welvaren.expert.app.activity.DeviceGwControlActivity;
import cn.com.welvaren.expert.app.activity.DeviceManualAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanGwActivity;
import cn.com.welvaren.expert.app.activity.HomePageActivity;
import cn.com.welvaren.expert.app.activity.TestActivity;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import stub.gateway.GatewayStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding gateways and breakers, and configuring gateways over their hotspot, against the stand-in gateway. */
public class AddConfigJobsTest extends AppTestBase {
    /**
     * Id of the gateway the test account already owns. Scanning it gives the duplicate alert, and
     * its hotspot name is "GW_" followed by this id.
     */
    private static final String GW = "00712100643206";
    /**
     * Name under which that gateway appears in the list; tapping it opens the gateway page.
     */
    private static final String GW_NAME = "配电箱网关";
    /**
     * Set only by tests that call GatewayStub.start, and left null otherwise, which is why
     * stopGateway checks it first.
     */
    private GatewayStub gateway;

    @After
    public void stopGateway() {
        if (gateway != null) gateway.stop();
    }

    // ---- helpers

    /** Asserts the alert's message contains the text and confirms it. */
    private void alert(String text) {
        // The failure message appends the whole screen dump, so a wrong alert shows what was on
        // screen.
        String msg = host.text("dialog_msg");
        assertTrue(msg + "\n" + host.screen(), msg.contains(text));
        // Confirming dismisses the alert, so the next scan or typed code reaches the screen
        // underneath.
        host.tap("dialog_yes");
    }

    /**
     * The title must be the code, a space and the add_success text, for example
     * "NZ3-T/00712100800001 " followed by that text.
     */
    private void assertAdded(String code) {
        host.current(DeviceAddSuccessActivity.class);
        assertEquals(code + " " + str(R.string.add_success), host.text("tv_dev_name"));
    }

    /** Logs in and opens the seeded gateway's page; returns the device the app holds for it. */
    private DeviceData openGateway() {
        login(ACCOUNT, PASSWORD);
        host.tap("网关").tap(GW_NAME);
        // The gateway page keeps its DeviceData under INTENT_DEVICE, and the configuration screens
        // opened later by the tests take it under the same key.
        return (DeviceData) host.current(DeviceGwControlActivity.class).getIntent().getSerializableExtra("INTENT_DEVICE");
    }

    private String field(String id) {
        // These inputs are BLInputTextView, so their text is read through its own getText.
        return ((BLInputTextView) host.view(id)).getText();
    }

    private boolean toasted(String text) {
        // ShadowToast.showedToast searches every toast shown during the test, not only the last
        // one, so it still finds a toast that a later toast has followed.
        return ShadowToast.showedToast(text);
    }

    private Intent intent(Class<?> screen) {
        // Uses the current screen as the context, so the new screen starts on top of where the
        // test stands.
        return new Intent(host.current(), screen);
    }

    /** From the gateway page through Wi-Fi entry and the hotspot step to the provisioning screen. */
    private void startProvisioning(DeviceData gw) {
        host.open(intent(DeviceConfigWifiActivity.class).putExtra("INTENT_DEVICE", gw));
        // The SSID field is expected to open filled with "HomeWiFi", so only the password is
        // typed.
        assertEquals("HomeWiFi", field("edit_ssid"));
        host.type("edit_pwd", "home-pass").tap("btn_next");
        // The hotspot step must name the network to join, "GW_" plus the gateway id.
        assertTrue(host.text("tv_step_1").contains("GW_" + GW));
        host.tap("btn_setting");
        host.current(DeviceConfigApActivity.class);
        host.setWifi("GW_" + GW, "127.0.0.1");
        host.returnToApp();
        // Back from the Wi-Fi settings, the app must have moved on to the provisioning screen.
        host.current(DeviceConfigActivity.class);
    }

    /** The phone rejoins the home Wi-Fi the gateway was given, as the provisioning screen asks. */
    private void rejoinHome() {
        // Waits up to 20 s for wifi_param, the first provisioning message, and then up to 5 s for
        // the step text to reach config_network_init.
        assertTrue(host.waitUntil(() -> gateway.received().contains("wifi_param"), 20000));
        assertTrue(host.waitUntil(() -> str(R.string.config_network_init).equals(host.text("tv_step")), 5000));
        // The gateway must hold the password typed in startProvisioning.
        assertEquals("home-pass", gateway.wifi().getString("passwd"));
        // If a dialog asks to change network, its go_setting button is tapped. The phone then
        // joins the SSID the gateway was given, and the later messages follow on that network.
        if (host.dialog() != null) host.tap(str(R.string.go_setting));
        host.setWifi(gateway.wifi().getString("ssid"), "127.0.0.1");
    }

    // ---- jobs

    @Test
    public void addGatewaysByScanningTheirCodes() throws Exception {
        login(ACCOUNT, PASSWORD);
        host.tap("title_right_image");
        host.current(DeviceScanGwActivity.class);
        // A code is model, slash and id. After btn_add_continue the scanner reopens, so a second
        // gateway of model NZ3-P can be added in the same visit.
        host.scan("NZ3-T/00712100800001");
        assertAdded("NZ3-T/00712100800001");
        host.tap("btn_add_continue").current(DeviceScanGwActivity.class);
        host.scan("NZ3-P/00712100800002");
        assertAdded("NZ3-P/00712100800002");
        host.tap("btn_complete").current(HomePageActivity.class);
        host.tap("网关");
        assertTrue(host.screen(), host.shows("00712100800001") && host.shows("00712100800002"));
        // The server record for the NZ3-P code must carry productid "102".
        assertEquals("102", host.server.device("00712100800002").getString("productid"));
    }

    @Test
    public void scannedCodesAreCheckedAndDuplicatesRefused() throws Exception {
        login(ACCOUNT, PASSWORD);
        host.tap("title_right_image");
        // Each bad scan raises its own alert and leaves the scanner open. A code without a slash
        // gives device_scan_error, a breaker code gives scan_gw_qr, and the unknown model NZ3-TX
        // gives product_un_support. The already owned GW gives the server's "Duplicate entry"
        // text, shown as it comes.
        host.scan("NZ3-T00712100800001");
        alert(str(R.string.device_scan_error));
        host.scan("NZ3-1PN/31000000000009");
        alert(str(R.string.scan_gw_qr));
        host.scan("NZ3-TX/00712100800001");
        alert(str(R.string.product_un_support));
        host.scan("NZ3-T/" + GW);
        alert("Duplicate entry '" + GW + "'");
        host.current(DeviceScanGwActivity.class);
        // None of the refused scans may have created a server record.
        assertEquals(null, host.server.device("00712100800001"));
    }

    @Test
    public void addGatewayByTypingItsCode() throws Exception {
        login(ACCOUNT, PASSWORD);
        host.tap("title_right_image");
        host.tap(str(R.string.device_add_manual)).current(DeviceManualAddActivity.class);
        // When typed, a bare id and a breaker code both give device_uuid_gw_error, whereas the
        // scanner tells those two cases apart.
        for (String bad : Arrays.asList("00712100800003", "NZ3-1PN/31000000000009")) {
            host.type("edit_uuid_gw", bad).tap("btn_ad");
            alert(str(R.string.device_uuid_gw_error));
        }
        host.type("edit_uuid_gw", "NZ3-TX/00712100800003").tap("btn_ad");
        alert(str(R.string.product_un_support));
        host.type("edit_uuid_gw", "NZ3-T/" + GW).tap("btn_ad");
        // A typed duplicate gives device_added_error rather than the server's text.
        alert(str(R.string.device_added_error));
        host.type("edit_uuid_gw", "NZ3-T/00712100800003").tap("btn_ad");
        assertAdded("NZ3-T/00712100800003");
        host.tap("btn_complete").current(HomePageActivity.class);
        host.tap("网关");
        assertTrue(host.screen(), host.shows("00712100800003"));
    }

    @Test
    public void gatewaySettingsOverItsHotspotAreSetAndReadBack() {
        openGateway();
        // The gateway starts only after login and the gateway page are up, so it receives nothing
        // from those steps.
        gateway = GatewayStub.start(GW);
        host.tap("sv_dev_config");
        // btn_next needs this gateway's own hotspot. With no hotspot, and then with another
        // gateway's hotspot (GW_00712100700001), it alerts config_select_ap.
        host.tap("btn_next");
        alert(str(R.string.config_select_ap));
        host.setWifi("GW_00712100700001", "127.0.0.1");
        host.tap("btn_next");
        alert(str(R.string.config_select_ap));
        host.setWifi("GW_" + GW, "127.0.0.1");
        host.tap("btn_next").current(DeviceConfigSetActivity.class);

        // Each setting is written, then read back with btn_get on a reopened screen, so the fields
        // show what the gateway returns rather than what was typed.
        host.tap("sv_param_net").tap("sv_net_wifi").current(DeviceConfigSetNetActivity.class);
        host.type("edit_ssid", "Office").type("edit_pwd", "office-pass").tap("btn_set");
        assertEquals(str(R.string.set_success), host.lastToast());
        host.back().tap("sv_net_wifi").tap("btn_get");
        assertEquals("Office", field("edit_ssid"));
        assertEquals("office-pass", field("edit_pwd"));

        host.back().tap("sv_net_ethernet").tap("sv_ip_static");
        host.type("edit_ip", "192.168.1.50").type("edit_mask", "255.255.255.0").type("edit_gateway", "192.168.1.1")
                .type("edit_domain", "192.168.1.1").tap("btn_set");
        assertEquals(str(R.string.set_success), host.lastToast());
        host.back().tap("sv_net_ethernet");
        // Reopened before reading, the Ethernet screen has no ll_dhcp section; the section appears
        // once btn_get loads the gateway's answer.
        assertEquals(null, host.find("ll_dhcp"));
        host.tap("btn_get");
        assertTrue(host.find("ll_dhcp") != null);
        assertEquals("192.168.1.50", field("edit_ip"));
        assertEquals("255.255.255.0", field("edit_mask"));

        // Two backs leave the Ethernet screen and the network menu and return to the settings
        // list.
        host.back().back().tap("sv_param_server").current(DeviceConfigSetServerActivity.class);
        host.type("edit_ip", "10.0.0.2").type("edit_port", "1884").type("edit_user", "installer").type("edit_pwd", "mqtt-pass")
                .tap("btn_set");
        assertEquals(str(R.string.set_success), host.lastToast());
        host.back().tap("sv_param_server").tap("btn_get");
        assertEquals("10.0.0.2", field("edit_ip"));
        assertEquals("1884", field("edit_port"));
        assertEquals("installer", field("edit_user"));
        // The gateway stores the MQTT port as the integer 1884, not as the typed text.
        assertEquals(1884, gateway.param("mqtt").getIntValue("port"));
    }

    @Test
    public void gatewaySettingsRefuseBadInputAndTimeOut() {
        DeviceData gw = openGateway();
        gateway = GatewayStub.start(GW);
        // INTENT_PARAM picks which form the network screen shows, "WIFI" or "ETHERNET".
        host.open(intent(DeviceConfigSetNetActivity.class).putExtra("INTENT_DEVICE", gw).putExtra("INTENT_PARAM", "WIFI"));
        host.tap("btn_get");
        // Off the hotspot, btn_get toasts config_select_ap. The hotspot is checked at tap time, so
        // joining it afterwards works without reopening the screen.
        assertEquals("not on the hotspot", str(R.string.config_select_ap), host.lastToast());
        host.setWifi("GW_" + GW, "127.0.0.1");
        host.tap("btn_get");
        // Before anything is written, the Wi-Fi read fills the SSID field with "GW_" plus the id.
        assertEquals("joined after the screen opened", "GW_" + GW, field("edit_ssid"));
        host.back();
        host.setWifi("GW_" + GW, "127.0.0.1");
        host.open(intent(DeviceConfigSetNetActivity.class).putExtra("INTENT_DEVICE", gw).putExtra("INTENT_PARAM", "WIFI"));
        // An empty SSID is refused on the screen with config_input_wifi.
        host.type("edit_ssid", "").type("edit_pwd", "x").tap("btn_set");
        assertEquals(str(R.string.config_input_wifi), host.lastToast());
        host.back();

        host.open(intent(DeviceConfigSetNetActivity.class).putExtra("INTENT_DEVICE", gw).putExtra("INTENT_PARAM", "ETHERNET"));
        host.tap("sv_ip_static");
        // "192.168.1" has only three parts and "gateway" is not an address; both are refused with
        // config_input_ethernet.
        host.type("edit_ip", "192.168.1").type("edit_mask", "255.255.255.0").type("edit_gateway", "192.168.1.1")
                .type("edit_domain", "192.168.1.1").tap("btn_set");
        assertEquals(str(R.string.config_input_ethernet), host.lastToast());
        host.type("edit_ip", "192.168.1.50").type("edit_gateway", "gateway").tap("btn_set");
        assertEquals(str(R.string.config_input_ethernet), host.lastToast());
        // An entry in refusals makes the gateway answer the ethernet set with "busy", and the
        // toast is expected to read "busy1".
        gateway.refusals.put("ethernet", "busy");
        host.type("edit_gateway", "192.168.1.1").tap("btn_set");
        assertEquals("busy1", host.lastToast());
        host.back();

        host.open(intent(DeviceConfigSetServerActivity.class).putExtra("INTENT_DEVICE", gw));
        // The port field drops non-digits as they are typed, so "18a3" becomes "183".
        host.type("edit_port", "18a3");
        assertEquals("a port takes digits only", "183", field("edit_port"));
        // A host name such as "mqtt.local" and an empty user are both refused with
        // config_input_mqtt, and no "set mqtt" reaches the gateway.
        host.type("edit_ip", "mqtt.local").type("edit_port", "1883").type("edit_user", "u").type("edit_pwd", "p").tap("btn_set");
        assertEquals(str(R.string.config_input_mqtt), host.lastToast());
        host.type("edit_ip", "10.0.0.2").type("edit_user", "").tap("btn_set");
        assertEquals(str(R.string.config_input_mqtt), host.lastToast());
        assertFalse(gateway.received().contains("set mqtt"));
        // With mqtt unanswered, the read must end within 7 s with a config_timeout toast and no
        // dialog left open, even though the gateway did receive "get mqtt".
        gateway.unanswered.add("mqtt");
        host.tap("btn_get");
        assertTrue(host.waitUntil(() -> str(R.string.config_timeout).equals(host.lastToast()), 7000));
        assertEquals(null, host.dialog());
        assertTrue(gateway.received().contains("get mqtt"));
    }

    @Test
    public void provisioningPutsTheGatewayOnTheHomeWifiAndSavesItsKey() {
        DeviceData gw = openGateway();
        gateway = GatewayStub.start(GW);
        startProvisioning(gw);
        rejoinHome();
        // On success the flow must reach DeviceAddSuccessActivity within 60 s, titled with the id
        // and config_success.
        assertTrue(host.waitUntil(() -> host.current() instanceof DeviceAddSuccessActivity, 60000));
        assertEquals(GW + " " + str(R.string.config_success), host.text("tv_dev_name"));
        // Exactly four messages, in this order: wifi_param, ip, binding_r, aes.
        assertEquals(Arrays.asList("wifi_param", "ip", "binding_r", "aes"), gateway.received());
        // The server's privatedata JSON for the gateway must keep the aes key the gateway issued
        // and the model "NZ3-T".
        JSONObject priv = JSON.parseObject(host.server.device(GW).getString("privatedata"));
        assertEquals(gateway.aesKey, priv.getString("aes"));
        assertEquals("NZ3-T", priv.getString("model"));
        // the flow ends cleanly: no retry sends or touches the closed screen (the longest retry is 25 s)
        host.waitFor(26000);
        // After waiting longer than the longest retry, the count must still be four and the
        // success screen still current.
        assertEquals(4, gateway.received().size());
        host.current(DeviceAddSuccessActivity.class);
    }

    @Test
    public void provisioningWithoutAnAnswerRunsOutAndStops() {
        DeviceData gw = openGateway();
        gateway = GatewayStub.start(GW);
        // Only wifi_param is answered, so the flow stalls after handing over the Wi-Fi details,
        // then times out to the failed screen within 130 s with a config_timeout toast.
        gateway.unanswered.addAll(Arrays.asList("ip", "binding_r", "aes"));
        startProvisioning(gw);
        rejoinHome();
        assertTrue(host.waitUntil(() -> host.current() instanceof DeviceConfigFailedActivity, 130000));
        assertTrue(toasted(str(R.string.config_timeout)));
        int sent = gateway.received().size();
        // More than three messages means the unanswered steps were retried. The unchanged count
        // after another 7 s shows the retries stopped with the flow.
        assertTrue(gateway.received().toString(), sent > 3);
        host.waitFor(7000);
        assertEquals(sent, gateway.received().size());
        // Retrying from the failed screen returns to the gateway page.
        host.tap("btn_retry").current(DeviceGwControlActivity.class);
    }

    @Test
    public void provisioningRefusalsEndOnTheFailedScreen() {
        DeviceData gw = openGateway();
        gateway = GatewayStub.start(GW);
        host.open(intent(DeviceConfigWifiActivity.class).putExtra("INTENT_DEVICE", gw));
        // An empty SSID keeps the user on the Wi-Fi screen with config_input_wifi.
        host.type("edit_ssid", "").tap("btn_next");
        assertEquals(str(R.string.config_input_wifi), host.lastToast());
        host.current(DeviceConfigWifiActivity.class);
        host.back();
        // A refused wifi_param ends on the failed screen within 20 s. The toast reads "wifi_param
        // : wrong password", that is the type, " : " and the refusal text, and nothing is sent
        // after wifi_param.
        gateway.refusals.put("wifi_param", "wrong password");
        startProvisioning(gw);
        assertTrue(host.waitUntil(() -> host.current() instanceof DeviceConfigFailedActivity, 20000));
        assertTrue(toasted("wifi_param : wrong password"));
        assertEquals(Arrays.asList("wifi_param"), gateway.received());
    }

    @Test
    public void breakersAreAddedToTheirGatewayFromTheUnlinkedAddScreens() throws Exception {
        openGateway();
        host.open(intent(DeviceScanActivity.class));
        // tv_scan_sub starts a two-step scan, gateway code first and breaker code second. A "√"
        // marks the accepted gateway.
        host.tap("tv_scan_sub");
        host.scan("NZ3-T/" + GW);
        assertTrue(host.shows("√"));
        host.waitFor(2100);
        host.scan("NZ3-1PN/31000000000101");
        assertAdded("NZ3-1PN/31000000000101");
        host.tap("btn_complete").current(HomePageActivity.class);

        // With INTENT_UUID the gateway is already known, so only the breaker code is scanned.
        host.open(intent(DeviceScanAddActivity.class).putExtra("INTENT_UUID", GW));
        host.scan("NZ3-2PN/31000000000102");
        assertAdded("NZ3-2PN/31000000000102");
        host.tap("btn_complete");

        // INTENT_ADD_GW false together with a gateway id in INTENT_DATE hides the gateway field,
        // leaving only the breaker code to type.
        host.open(intent(DeviceManualAddActivity.class).putExtra("INTENT_ADD_GW", false).putExtra("INTENT_DATE", GW));
        assertEquals("gateway given", null, host.find("edit_uuid_gw"));
        host.type("edit_uuid_sub", "NZ3-3PN/31000000000103").tap("btn_ad");
        assertAdded("NZ3-3PN/31000000000103");
        host.tap("btn_complete");

        host.open(intent(DeviceScanActivity.class)).tap("tv_manual_add");
        // A gateway code typed on the scanner's manual screen is added as a gateway.
        host.type("edit_uuid", "NZ3-P/00712100800004").tap("btn_add");
        assertAdded("NZ3-P/00712100800004");
        host.tap("btn_complete");

        // Each breaker added by the three routes must name GW as gatewayId in its server
        // privatedata.
        for (String did : Arrays.asList("31000000000101", "31000000000102", "31000000000103")) {
            assertEquals(GW, JSON.parseObject(host.server.device(did).getString("privatedata")).getString("gatewayId"));
        }
        host.tap("网关").tap(GW_NAME);
        assertTrue(host.screen(), host.shows("31000000000101") && host.shows("31000000000102") && host.shows("31000000000103"));
    }

    @Test
    public void breakerCodesAreCheckedInOrder() throws Exception {
        login(ACCOUNT, PASSWORD);
        host.open(intent(DeviceScanActivity.class)).tap("tv_scan_sub");
        host.scan("NZ3-1PN/31000000000101");
        // Order is enforced: a breaker code first gives scan_gw_qr, and after the gateway is
        // accepted, a second gateway code gives scan_sub_qr.
        alert(str(R.string.scan_gw_qr));
        host.scan("NZ3-T/" + GW);
        host.waitFor(2100);
        host.scan("NZ3-T/" + GW);
        alert(str(R.string.scan_sub_qr));
        host.tap(str(R.string.device_add_manual)).current(DeviceManualAddActivity.class);
        // Once a gateway has been scanned, manual add hides the gateway field. A gateway code
        // typed as the breaker gives device_uuid_sub_error, and the already owned breaker
        // 31000000000001 gives device_added_error.
        assertEquals("gateway known from the scan", null, host.find("edit_uuid_gw"));
        host.type("edit_uuid_sub", "NZ3-T/00712100800009").tap("btn_ad");
        alert(str(R.string.device_uuid_sub_error));
        host.type("edit_uuid_sub", "NZ3-1PN/31000000000001").tap("btn_ad");
        alert(str(R.string.device_added_error));
        host.back().back();

        host.open(intent(DeviceManualAddActivity.class).putExtra("INTENT_ADD_GW", false));
        // Without INTENT_DATE the gateway field is shown. A bare id there gives
        // device_uuid_gw_error, and the full "NZ3-T/" code is accepted.
        host.type("edit_uuid_sub", "NZ3-1PN/31000000000105").type("edit_uuid_gw", GW).tap("btn_ad");
        alert(str(R.string.device_uuid_gw_error));
        host.type("edit_uuid_gw", "NZ3-T/" + GW).tap("btn_ad");
        assertAdded("NZ3-1PN/31000000000105");
        host.tap("btn_complete");

        host.open(intent(DeviceScanAddActivity.class).putExtra("INTENT_UUID", GW));
        // With a given gateway, a gateway code gives scan_sub_qr and a model without an id gives
        // device_scan_error.
        host.scan("NZ3-P/00712100800009");
        alert(str(R.string.scan_sub_qr));
        host.scan("NZ3-1PN");
        alert(str(R.string.device_scan_error));
    }

    @Test
    public void udpTestPageReachesTheGatewayAndShowsItsReplies() {
        DeviceData gw = openGateway();
        gateway = GatewayStub.start(GW);
        host.open(intent(TestActivity.class).putExtra("INTENT_DEVICE", gw));
        String[] types = {"wifi_param", "ip", "binding_r", "aes", "dev_list"};
        for (int i = 0; i < types.length; i++) {
            final String type = types[i];
            host.tap("btn_step_" + (i + 1));
            assertTrue(host.text("tv_send"), host.text("tv_send").contains("127.0.0.1:9013"));
            assertTrue(host.waitUntil(() -> host.text("tv_response").contains("\"msg_type\":\"" + type + "\""), 3000));
            assertTrue(host.text("tv_response"), host.text("tv_response").contains("\"ret\":0"));
        }
        // The gateway must have received exactly these five messages, in this order.
        assertEquals(Arrays.asList(types), gateway.received());
    }
}
