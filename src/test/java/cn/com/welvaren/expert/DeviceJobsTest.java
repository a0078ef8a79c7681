/*
 * Drives the logged-in app through the home device list and its filter, the breaker and gateway
 * pages, remote control, monitoring, settings and parameter screens, and checks what each shows
 * against the test accounts' devices. The helpers share `host` from AppTestBase. open taps a view
 * and checks the screen type, in reads a view inside the row that shows a given text, and control,
 * rename and setParam walk their screens and dialogs. otherPhoneControls and post call the server
 * over HTTP directly, changing a device outside the app, so the tests can show that a screen keeps
 * its loaded data until a pull refresh. setNetwork changes connectivity through Robolectric's
 * ConnectivityManager shadow and announces it with a broadcast.
 */
package cn.com.welvaren.expert;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Scanner;

import cn.com.welvaren.expert.app.activity.DeviceConfigTipActivity;
import cn.com.welvaren.expert.app.activity.DeviceGwControlActivity;
import cn.com.welvaren.expert.app.activity.DeviceMonitorAllActivity;
import cn.com.welvaren.expert.app.activity.DeviceMonitorListActivity;
import cn.com.welvaren.expert.app.activity.DeviceNameEditActivity;
import cn.com.welvaren.expert.app.activity.DeviceOfflineActivity;
import cn.com.welvaren.expert.app.activity.DeviceParamSetActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanGwActivity;
import cn.com.welvaren.expert.app.activity.DeviceSettingActivity;
import cn.com.welvaren.expert.app.activity.DeviceSubControlActivity;
import cn.com.welvaren.expert.app.activity.HomePageActivity;
import cn.com.welvaren.expert.app.activity.ParamDetailActivity;
import cn.com.welvaren.expert.app.activity.ParamEditActivity;
import cn.com.welvaren.expert.app.data.DeviceData;
import stub.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home device list and filter, breaker and gateway pages, control, monitor, settings, parameters. */
public class DeviceJobsTest extends AppTestBase {

    // ---- helpers

    private <T> T open(String name, Class<T> screen) {
        // Taps a view by text or id, asserts the screen type that follows (with a screen dump on
        // failure), and returns that screen typed.
        host.tap(name);
        assertTrue(host.screen(), screen.isInstance(host.current()));
        return screen.cast(host.current());
    }

    private DeviceData device() {
        // The device the current screen was opened with, read from its INTENT_DEVICE extra.
        return (DeviceData) host.current().getIntent().getSerializableExtra("INTENT_DEVICE");
    }

    private static int icon(View image) {
        // Returns the resource id the drawable was created from, so icons can be compared with
        // R.mipmap ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The text of the view of this id in the list card or row that shows the text. */
    private String in(String text, String id) {
        // host.inRow finds the view of this id inside the card or row showing the text, so rows
        // are told apart by their label.
        return ((TextView) host.inRow(text, id)).getText().toString();
    }

    /** Remote control from a breaker's page: pick the action in the sheet, execute, confirm. */
    private void control(int action) {
        // Opens the action sheet, picks the action by its label and executes with tv_right. The
        // confirm dialog must name the action; after confirming, a 1 s wait lets the reply arrive
        // before control_set_success is checked, and back leaves the sheet.
        host.tap("rl_dev_control");
        host.tap(str(action));
        host.tap("tv_right");
        assertEquals(str(R.string.control_action_confirm, str(action)), host.text("dialog_msg"));
        host.tap("dialog_yes").waitFor(1000);
        assertEquals(str(R.string.control_set_success), host.lastToast());
        host.back();
    }

    private void rename(String name) {
        host.tap("sv_dev_name");
        host.current(DeviceNameEditActivity.class);
        host.type("edit_name", name).tap("btn_save");
    }

    private void setParam(String row, String value) {
        host.tap(row);
        host.current(ParamEditActivity.class);
        host.type("edit_param", value).tap("btn_save");
        // A confirm dialog appears only for some values, so it is tapped only when present.
        if (host.dialog() != null) host.tap("dialog_yes");
    }

    private void setNetwork(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection. The CONNECTIVITY_ACTION broadcast lets the
        // app's receivers react, and settle lets their work finish before the test checks the
        // screen.
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        Host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
    }

    /** Another installer's phone acting on the same device through the platform, outside this app. */
    private void otherPhoneControls(String deviceId, String action) throws Exception {
        // The server expects the password as lowercase hex MD5. Each byte is masked with 0xff
        // before formatting, so byte -1 gives "ff" rather than a negative number.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(PASSWORD.getBytes(StandardCharsets.UTF_8));
        StringBuilder pwd = new StringBuilder();
        for (byte b : md5) pwd.append(String.format("%02x", b & 0xff));
        // Logs in as ACCOUNT with pid "74", the project of the test accounts, and takes the token
        // from data.token; the control call then sends it as the "token" header.
        String token = post("/v1/account/login", "{\"accountname\":\"" + ACCOUNT + "\",\"accountpwd\":\"" + pwd
                + "\",\"pid\":\"74\"}", null).getJSONObject("data").getString("token");
        JSONObject r = post("/v1/devcontrol/controls", "{\"devctrs\":[{\"did\":\"" + deviceId + "\",\"data\":{\"action\":"
                + "{\"msgtype\":\"control\",\"target\":\"breaker\",\"action\":\"" + action + "\"}}}]}", token);
        // The platform signals success with errcode 200 inside the JSON body.
        assertEquals(r.toString(), 200, r.getIntValue("errcode"));
    }

    private JSONObject post(String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter makes next() return the whole response body at once; an empty body
        // makes next() throw.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next());
        }
    }

    // ---- jobs

    @Test
    public void homeListsBreakersAndGatewaysWithCountsAndRefreshesOnPull() throws Exception {
        login(ACCOUNT, PASSWORD);
        // Expected counts: two breakers online and one offline, one gateway online and none
        // offline.
        assertEquals("2", host.text("tv_count_sub_online"));
        assertEquals("1", host.text("tv_count_sub_offline"));
        assertEquals("1", host.text("tv_count_gw_online"));
        assertEquals("0", host.text("tv_count_gw_offline"));
        assertEquals(str(R.string.online), in("照明回路", "tv_dev_online"));
        assertEquals(str(R.string.device_close), in("照明回路", "tv_dev_status"));
        // The icon follows the switch state: the closed breaker shows m_1p_on, and after being
        // opened it shows m_1p_off.
        assertEquals(R.mipmap.m_1p_on, icon(host.inRow("照明回路", "iv_dev_icon")));
        assertEquals(R.mipmap.m_2pl_on, icon(host.inRow("插座回路", "iv_dev_icon")));
        assertEquals(str(R.string.offline), in("空调回路", "tv_dev_online"));
        assertTrue(host.inRow("空调回路", "v_offline").isShown());
        assertEquals(str(R.string.device_open), in("空调回路", "tv_dev_status"));
        assertEquals(R.mipmap.m_4p_off, icon(host.inRow("空调回路", "iv_dev_icon")));
        host.tap(str(R.string.device_gw));
        assertEquals(str(R.string.online), in("配电箱网关", "tv_dev_online"));
        assertEquals(R.mipmap.m_gateway, icon(host.inRow("配电箱网关", "iv_dev_icon")));

        host.tap(str(R.string.device_sub));
        open("照明回路", DeviceSubControlActivity.class);
        String id = device().getId();
        host.back();
        otherPhoneControls(id, "open");
        // After the other phone opens the breaker, the list keeps its loaded state until
        // pull_refresh_device reloads it.
        assertEquals("list shows what it loaded", str(R.string.device_close), in("照明回路", "tv_dev_status"));
        host.pull("pull_refresh_device");
        assertEquals(str(R.string.device_open), in("照明回路", "tv_dev_status"));
        assertEquals(R.mipmap.m_1p_off, icon(host.inRow("照明回路", "iv_dev_icon")));
    }

    @Test
    public void sharedDeviceUnboundLeavesAnEmptyProjectWithItsAddButton() {
        login(OTHER_ACCOUNT, PASSWORD);
        // iv_share marks a device shared to OTHER_ACCOUNT. Unbinding it, confirmed with
        // device_unbind_des, leaves the empty view, whose add button opens the gateway scanner.
        assertTrue(host.inRow("照明回路", "iv_share").isShown());
        open("照明回路", DeviceSubControlActivity.class);
        host.tap("rl_dev_set");
        host.current(DeviceSettingActivity.class);
        host.tap("tv_delete");
        assertEquals(str(R.string.device_unbind_des), host.text("dialog_msg"));
        host.tap("dialog_yes");
        host.current(HomePageActivity.class);
        assertFalse(host.shows("照明回路"));
        assertTrue(host.view("ll_empty_view").isShown());
        host.tap("tv_add_device");
        host.current(DeviceScanGwActivity.class);
    }

    @Test
    public void filterByTypeAndByGroupGatewayThenClear() {
        login(ACCOUNT, PASSWORD);
        host.tap("btn_filter").tap("tv_type_1p").tap("btn_sure");
        assertTrue(host.shows("照明回路"));
        assertFalse(host.shows("插座回路"));
        assertFalse(host.shows("空调回路"));

        host.tap("btn_filter").tap("btn_clear");
        assertTrue(host.shows("照明回路") && host.shows("插座回路") && host.shows("空调回路"));

        // Filters by project group, subgroup and gateway, then by type 4P, leaving only the 4P
        // breaker; the gateway tab still shows the chosen gateway.
        host.tap("btn_filter").tap("一楼配电").tap("东区").tap("配电箱网关").tap("tv_type_4p").tap("btn_sure");
        assertTrue(host.shows("空调回路"));
        assertFalse(host.shows("照明回路") || host.shows("插座回路"));
        host.tap(str(R.string.device_gw));
        assertTrue(host.shows("配电箱网关"));
        host.tap(str(R.string.device_sub));

        host.tap("btn_filter").tap("btn_clear");
        assertTrue(host.shows("照明回路") && host.shows("插座回路") && host.shows("空调回路"));

        // With no network, the rl_network banner replaces the list and adding a device is refused
        // with network_check; reconnecting brings the list back.
        setNetwork(false);
        assertTrue(host.view("rl_network").isShown());
        assertFalse(host.shows("照明回路"));
        host.tap("tv_add_device");
        assertEquals(str(R.string.network_check), host.lastToast());
        setNetwork(true);
        assertTrue(host.shows("照明回路"));

        // On a gateway hotspot, losing the network toasts switch_network and keeps the list, but
        // the filter is still refused and its sheet does not open.
        host.setWifi("GW_00712100643206", "192.168.4.1");
        setNetwork(false);
        assertEquals("on the gateway's hotspot the list stays", str(R.string.switch_network), host.lastToast());
        host.tap("btn_filter");
        assertEquals(str(R.string.network_check), host.lastToast());
        assertNull(host.find("btn_sure"));
    }

    @Test
    public void breakerPageShowsStatusEnergyPhasesAndOfflineMark() {
        login(ACCOUNT, PASSWORD);
        open("照明回路", DeviceSubControlActivity.class);
        assertTrue(host.shows("照明回路"));
        assertEquals(R.mipmap.m_1p_on, icon(host.view("iv_dev_icon")));
        assertNull(host.find("tv_offline"));
        // Energy totals must have exactly two decimals.
        assertTrue(host.text("tv_electric_count").matches("\\d+\\.\\d\\d"));
        assertTrue(host.text("tv_electric_count_last").matches("\\d+\\.\\d\\d"));
        // One phase page for the 1P breaker; the 4P breaker has three pages and shows the page
        // indicator.
        assertEquals(1, ((ViewPager) host.view("va_viewpager")).getAdapter().getCount());
        assertEquals("220.6", host.text("tv_current_v"));
        assertEquals("1.06", host.text("tv_current_w"));
        // The neutral-current row is absent for the 1P breaker and shows "3" for the 2PL one.
        assertNull(host.find("rl_neut_a"));
        host.back();

        open("插座回路", DeviceSubControlActivity.class);
        assertEquals(R.mipmap.m_2pl_on, icon(host.view("iv_dev_icon")));
        assertEquals("3", host.text("tv_neut_a"));
        assertEquals("2.16", host.text("tv_current_a"));
        host.back();

        open("空调回路", DeviceSubControlActivity.class);
        assertTrue(host.view("tv_offline").isShown());
        assertEquals(R.mipmap.m_4p_off, icon(host.view("iv_dev_icon")));
        assertEquals(3, ((ViewPager) host.view("va_viewpager")).getAdapter().getCount());
        assertTrue(host.view("va_indicator").isShown());
    }

    @Test
    public void remoteControlChangesTheBreakerOnTheServerAndPage() {
        login(ACCOUNT, PASSWORD);
        open("照明回路", DeviceSubControlActivity.class);
        host.tap("rl_dev_control");
        // The action sheet lists three actions for the 1P breaker and four for the 2PL one.
        assertEquals(3, ((AdapterView<?>) host.view("content_list")).getCount());
        host.back();
        control(R.string.device_open);
        // Opening the breaker turns the icon to off and the current to "0.00"; closing it restores
        // m_1p_on and "4.82".
        assertEquals(R.mipmap.m_1p_off, icon(host.view("iv_dev_icon")));
        assertEquals("0.00", host.text("tv_current_a"));
        control(R.string.device_close);
        assertEquals(R.mipmap.m_1p_on, icon(host.view("iv_dev_icon")));
        assertEquals("4.82", host.text("tv_current_a"));
        host.back();

        open("插座回路", DeviceSubControlActivity.class);
        host.tap("rl_dev_control");
        assertEquals(4, ((AdapterView<?>) host.view("content_list")).getCount());
        host.back();
        // The leak test trips the 2PL breaker. After the alarm reset, its digital monitor still
        // reports 微断分位 as "1".
        control(R.string.device_check_e);
        assertEquals(R.mipmap.m_2pl_off, icon(host.view("iv_dev_icon")));
        control(R.string.device_reset_alarm);
        host.tap("tv_dev_monitor").tap(str(R.string.device_monitor_digital));
        assertEquals("the leak test tripped it", "1", in("微断分位", "tv_right"));
    }

    @Test
    public void monitorShowsAnalogAndDigitalValuesAndRefreshesOnPull() throws Exception {
        login(ACCOUNT, PASSWORD);
        open("照明回路", DeviceSubControlActivity.class);
        String id = device().getId();
        open("tv_dev_monitor", DeviceMonitorAllActivity.class);
        // The analog tab lists voltage and current with no neutral row for this breaker; the
        // digital tab shows the closed contact as "1".
        assertEquals("220.6", in("电压(V)", "tv_right"));
        assertEquals("4.82", in("电流(A)", "tv_right"));
        assertFalse(host.shows("零线电流(mA)"));
        host.tap(str(R.string.device_monitor_digital));
        assertEquals("1", in("微断合位", "tv_right"));

        otherPhoneControls(id, "open");
        // After the other phone opens the breaker, pull_refresh swaps the contact values and drops
        // the current to "0.00".
        host.pull("pull_refresh");
        assertEquals("0", in("微断合位", "tv_right"));
        assertEquals("1", in("微断分位", "tv_right"));
        host.tap(str(R.string.device_monitor_analog));
        assertEquals("0.00", in("电流(A)", "tv_right"));
        host.back().back();

        open("插座回路", DeviceSubControlActivity.class);
        open("tv_dev_monitor", DeviceMonitorAllActivity.class);
        assertEquals("3", in("零线电流(mA)", "tv_right"));
        assertEquals("2.16", in("电流(A)", "tv_right"));
    }

    @Test
    public void breakerSettingsShowInfoRenameAndUnbind() {
        login(ACCOUNT, PASSWORD);
        open("照明回路", DeviceSubControlActivity.class);
        open("rl_dev_set", DeviceSettingActivity.class);
        // Settings rows are read through their iv_right view.
        assertEquals("31000000000001", in("设备ID", "iv_right"));
        assertEquals("NZ3-1PN", in("设备型号", "iv_right"));
        rename("走廊照明");
        assertEquals(str(R.string.mod_success), host.lastToast());
        host.current(DeviceSettingActivity.class);
        assertEquals("走廊照明", in("设备名称", "iv_right"));
        host.back();
        open("rl_dev_set", DeviceSettingActivity.class);
        // The breaker page passes the new name on to the settings screen and the name editor it
        // opens later.
        assertEquals("the breaker's page hands on the new name", "走廊照明", in("设备名称", "iv_right"));
        open("sv_dev_name", DeviceNameEditActivity.class);
        assertTrue("the editor opens with the new name", host.shows("走廊照明"));
        host.back().back().back();
        assertTrue(host.shows("走廊照明"));
        assertFalse(host.shows("照明回路"));

        open("插座回路", DeviceSubControlActivity.class);
        open("rl_dev_set", DeviceSettingActivity.class);
        assertEquals("NZ3-2PL", in("设备型号", "iv_right"));
        // Unbinding the second breaker removes it and drops the online count from 2 to 1.
        host.tap("tv_delete").tap("dialog_yes");
        host.current(HomePageActivity.class);
        assertFalse(host.shows("插座回路"));
        assertEquals("1", host.text("tv_count_sub_online"));
    }

    @Test
    public void gatewayPageShowsItsBreakersRenamesSetsAddressHandsOffAndDeletes() {
        login(ACCOUNT, PASSWORD);
        host.tap(str(R.string.device_gw));
        open("配电箱网关", DeviceGwControlActivity.class);
        assertEquals("00712100643206", in("设备ID", "iv_right"));
        assertEquals("NZ3-T", in("设备型号", "iv_right"));
        // The gateway page lists the ids of its three breakers.
        assertTrue(host.shows("31000000000001") && host.shows("31000000000002") && host.shows("31000000000003"));

        rename("一楼总网关");
        host.current(DeviceGwControlActivity.class);
        assertEquals("一楼总网关", in("设备名称", "iv_right"));
        open("sv_dev_name", DeviceNameEditActivity.class);
        assertTrue("the editor opens with the new name", host.shows("一楼总网关"));
        host.back();

        host.tap("sv_dev_remote_address");
        // The remote address command asks for confirmation like any control action and ends with
        // control_set_success.
        assertEquals(str(R.string.control_action_confirm, str(R.string.device_remote_address)), host.text("dialog_msg"));
        host.tap("dialog_yes").waitFor(1000);
        assertEquals(str(R.string.control_set_success), host.lastToast());

        host.tap("sv_dev_config");
        // sv_dev_config opens DeviceConfigTipActivity, the start of hotspot setup.
        host.current(DeviceConfigTipActivity.class);
        host.back();

        host.tap("tv_delete");
        // Deleting the gateway (device_delete_des) empties the gateway tab and sets its online
        // count to 0, while its breakers stay listed.
        assertEquals(str(R.string.device_delete_des), host.text("dialog_msg"));
        host.tap("dialog_yes");
        host.current(HomePageActivity.class);
        assertFalse(host.shows("一楼总网关"));
        assertTrue(host.shows(str(R.string.dev_empty_gw)));
        host.tap(str(R.string.device_sub));
        assertTrue(host.shows("照明回路"));
        assertEquals("0", host.text("tv_count_gw_online"));
    }

    @Test
    public void breakerParametersFromProductAttributesReadEditAndWrite() {
        login(ACCOUNT, PASSWORD);
        open("插座回路", DeviceSubControlActivity.class);
        open("rl_dev_set", DeviceSettingActivity.class);
        open("sv_dev_param_set", DeviceParamSetActivity.class);
        // The 2PL breaker's parameter groups are listed; a group's values show only after btn_get,
        // and the 300 ms wait lets the reply arrive.
        assertTrue(host.shows("欠压保护") && host.shows("过压保护") && host.shows("漏电保护"));
        open("漏电保护", ParamDetailActivity.class);
        host.tap("btn_get").waitFor(300);
        assertEquals("30", in("漏电动作值(mA)", "tv_value"));
        assertEquals("100", in("动作时间(ms)", "tv_value"));
        setParam("动作时间(ms)", "300");
        host.back();
        open("漏电保护", ParamDetailActivity.class);
        // Values read earlier are not kept: a reopened group shows "/", and btn_set refuses with
        // data_input_Incomplete until everything has been read again.
        assertEquals("a reopened group shows its own values", "/", in("动作时间(ms)", "tv_value"));
        host.tap("btn_set");
        assertEquals(str(R.string.data_input_Incomplete), host.lastToast());
        host.tap("btn_get").waitFor(300);
        assertEquals("100", in("动作时间(ms)", "tv_value"));
        setParam("漏电动作值(mA)", "50");
        host.current(ParamDetailActivity.class);
        assertEquals("50", in("漏电动作值(mA)", "tv_value"));
        host.tap("btn_set");
        // The set confirmation names the group. Reading after a reopen returns 50, showing the
        // device stored the value.
        assertEquals(str(R.string.device_param_set_confirm, "漏电保护"), host.text("dialog_msg"));
        host.tap("dialog_yes").waitFor(1000);
        assertEquals(str(R.string.control_set_success), host.lastToast());

        host.back();
        open("漏电保护", ParamDetailActivity.class);
        host.tap("btn_get").waitFor(300);
        assertEquals("stored by the device", "50", in("漏电动作值(mA)", "tv_value"));
    }

    @Test
    public void gatewayParametersFromBundledSetsReadEditAndWrite() {
        // Company login: agree to the terms, switch to the company tab, choose the company, tick
        // cb_agree, then log in with COMPANY_ACCOUNT.
        host.tap(str(R.string.common_agree)).waitFor(600);
        host.tap(str(R.string.acc_login_company));
        host.type("select_company", "示例电气有限公司").type("edit_account", COMPANY_ACCOUNT).type("edit_password", PASSWORD);
        host.tap("cb_agree").tap("btn_login").current(HomePageActivity.class);
        host.tap(str(R.string.device_gw));
        open("一号楼网关", DeviceGwControlActivity.class);
        assertTrue(host.shows("32000000000001"));
        open("sv_dev_param_set", DeviceParamSetActivity.class);
        // This gateway offers three parameter groups; a heartbeat change is written, then read
        // back as "120" after reopening.
        assertTrue(host.shows("通信参数") && host.shows("告警参数") && host.shows("网关信息"));
        open("通信参数", ParamDetailActivity.class);
        host.tap("btn_get").waitFor(300);
        assertEquals("60", in("心跳周期", "tv_value"));
        assertEquals("9600", in("RS485波特率", "tv_value"));
        setParam("心跳周期", "120");
        host.tap("btn_set").tap("dialog_yes").waitFor(1000);
        assertEquals(str(R.string.control_set_success), host.lastToast());
        host.back();
        open("通信参数", ParamDetailActivity.class);
        host.tap("btn_get").waitFor(300);
        assertEquals("120", in("心跳周期", "tv_value"));
    }

    @Test
    public void screensNothingStartsOpenFromTheirIntents() throws Exception {
        login(ACCOUNT, PASSWORD);
        open("照明回路", DeviceSubControlActivity.class);
        DeviceData lighting = device();
        host.back();
        open("空调回路", DeviceSubControlActivity.class);
        DeviceData aircon = device();

        // Opens the monitor list straight from an intent; tv_last_report must show the device's
        // lastreport.
        host.open(new Intent(Host.app(), DeviceMonitorListActivity.class).putExtra("INTENT_DEVICE", lighting));
        host.current(DeviceMonitorListActivity.class);
        assertEquals(lighting.getLastreport(), host.text("tv_last_report"));
        assertEquals("220.6", in("电压(V)", "tv_right"));
        assertEquals("4.82", in("电流(A)", "tv_right"));
        assertFalse(host.shows("零线电流(mA)"));
        otherPhoneControls(lighting.getId(), "open");
        host.pull("pull_refresh");
        assertEquals("0.00", in("电流(A)", "tv_right"));
        host.back();
        host.open(new Intent(Host.app(), DeviceMonitorListActivity.class).putExtra("INTENT_DEVICE", aircon));
        assertEquals(aircon.getLastreport(), host.text("tv_last_report"));
        // The 4P breaker shows per-phase values, and being open it reports "0.00" A-phase current.
        assertEquals("219.8", in("C相电压(V)", "tv_right"));
        assertEquals("0.00", in("A相电流(A)", "tv_right"));
        host.back();

        host.open(new Intent(Host.app(), DeviceOfflineActivity.class).putExtra("INTENT_DEVICE", aircon));
        host.current(DeviceOfflineActivity.class);
        assertTrue(host.shows("空调回路"));
        host.tap("btn_config");
        // btn_config on the offline screen toasts this fixed text.
        assertEquals("功能完善中...", host.lastToast());
    }

    @Test
    public void refusalsAndChecks() {
        login(ACCOUNT, PASSWORD);
        open("空调回路", DeviceSubControlActivity.class);
        host.tap("rl_dev_control");
        // For an offline breaker, control and monitor are refused with device_offline; no sheet
        // opens and the page stays current.
        assertEquals(str(R.string.device_offline), host.lastToast());
        assertNull(host.dialog());
        host.tap("tv_dev_monitor");
        host.current(DeviceSubControlActivity.class);
        assertEquals(str(R.string.device_offline), host.lastToast());
        host.back();

        open("照明回路", DeviceSubControlActivity.class);
        host.tap("rl_dev_control").tap("tv_right");
        // Executing without choosing an action toasts control_select_action.
        assertEquals(str(R.string.control_select_action), host.lastToast());
        host.back();

        open("rl_dev_set", DeviceSettingActivity.class);
        // An empty name is refused with device_name_not_null and the editor stays open.
        rename("");
        assertEquals(str(R.string.device_name_not_null), host.lastToast());
        host.current(DeviceNameEditActivity.class);
        host.back();

        open("sv_dev_param_set", DeviceParamSetActivity.class);
        open("欠压保护", ParamDetailActivity.class);
        host.tap("btn_set");
        // Setting before reading is refused. In the editor an empty value gives data_input_empty,
        // and "120" and "abc" both give data_input_error, with no dialog and the editor still
        // open.
        assertEquals(str(R.string.data_input_Incomplete), host.lastToast());
        setParam("欠压阈值(V)", "");
        assertEquals(str(R.string.data_input_empty), host.lastToast());
        host.type("edit_param", "120").tap("btn_save");
        assertEquals(str(R.string.data_input_error), host.lastToast());
        host.type("edit_param", "abc").tap("btn_save");
        assertEquals(str(R.string.data_input_error), host.lastToast());
        host.current(ParamEditActivity.class);
        assertNull(host.dialog());
    }
}
