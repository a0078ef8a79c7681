/*
 * Drives the app's device-group and device-share screens through host: each test logs in,
 * navigates from the Me tab, and then checks both the widgets on screen and the device records
 * held by host.server. The assertions assume the server's seed data, in which LIGHT belongs to
 * group 一楼配电 and is shared with OTHER_ACCOUNT, while SOCKET is in no group and unshared. The
 * private helpers chain navigation (openMe, then openGroups, then openGroup), so a test first
 * lands on the screen it needs. Toasts are read through toast(), which keeps a running count in
 * the toasts field. Each call must therefore directly follow the action whose toast it checks.
 */
package cn.com.welvaren.expert;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.welvaren.expert.app.activity.DeviceGroupActivity;
import cn.com.welvaren.expert.app.activity.DeviceGroupAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceGroupDetailActivity;
import cn.com.welvaren.expert.app.activity.DeviceShareActivity;
import cn.com.welvaren.expert.app.activity.DeviceShareAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceShareDetailActivity;
import cn.com.welvaren.expert.app.activity.HomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Groups (Me → device control) and sharing (Me → device share), against the stand-in server's seed. */
public class GroupShareJobsTest extends AppTestBase {
    /**
     * Key for host.server.device lookups. In the seed groupOf(LIGHT) reads 1, which ties group id
     * 1 to 一楼配电.
     */
    private static final String LIGHT = "31000000000001";   // 照明回路, in 一楼配电, shared with OTHER_ACCOUNT
    private static final String SOCKET = "31000000000002";  // 插座回路, in no group, not shared

    /**
     * Logs in with the base class's account, taps the Me tab label, then taps the row whose view
     * id name is given, such as slv_device_control.
     */
    private void openMe(String row) {
        login(ACCOUNT, PASSWORD);
        host.tap(str(R.string.home_me)).tap(row);
    }

    private void openGroups() {
        openMe("slv_device_control");
        host.current(DeviceGroupActivity.class);
    }

    /**
     * The current() check makes a wrong group name fail at this step rather than in a later
     * assertion.
     */
    private void openGroup(String name) {
        openGroups();
        host.tap(name);
        host.current(DeviceGroupDetailActivity.class);
    }

    /**
     * Finds the view with id name id inside the list row that shows text and returns its text,
     * e.g. tv_count in the 一楼配电 row gives 1个设备.
     */
    private String rowText(String text, String id) {
        return ((TextView) host.inRow(text, id)).getText().toString();
    }

    /**
     * Used for both creating and renaming, since both open the same input dialog confirmed with
     * the sure label.
     */
    private void nameDialog(String name) {
        host.type("dialog_input", name).tap(str(R.string.sure));
    }

    /**
     * Must be called from DeviceGroupDetailActivity. It searches, selects the device, saves, and
     * then expects the add_success toast and a return to the detail screen.
     */
    private void addToGroup(String search, String device) {
        host.tap("tv_add_device").current(DeviceGroupAddActivity.class);
        host.type("et_name", search).tap("iv_search").tap(device).tap("btn_save");
        assertEquals(str(R.string.add_success), toast());
        host.current(DeviceGroupDetailActivity.class);
    }

    /**
     * How many toasts toast() has already seen; 0 for a new test instance.
     */
    private int toasts;

    /** The toast shown since the last call, or null. */
    private String toast() {
        // Compares the global shown count with the saved one. With 3 toasts seen and 4 shown, it
        // returns the latest text and saves 4; a second call with no new toast returns null. Only
        // the latest text is read, so if two toasts appear between calls, only the second is
        // returned.
        int n = ShadowToast.shownToastCount();
        String t = n > toasts ? ShadowToast.getTextOfLatestToast().toString() : null;
        toasts = n;
        return t;
    }

    private int groupCount() {
        return ((RecyclerView) host.view("rlv_group")).getAdapter().getItemCount();
    }

    /**
     * A value of 0 means the device is in no group, as the delete tests expect after removal.
     */
    private int groupOf(String did) {
        return host.server.device(did).getIntValue("groupid");
    }

    /**
     * Returns null when the key was never set in the status object, which
     * groupDeviceActionsNeedASelection relies on to prove nothing was switched.
     */
    private String status(String did, String key) {
        return host.server.device(did).getJSONObject("status").getString(key);
    }

    @Test
    public void listsGroupsCreatesOneAndHomeFilterReadsThem() {
        // Counts come from the seed: one device in 一楼配电 and none in 二楼配电.
        openGroups();
        assertEquals("1个设备", rowText("一楼配电", "tv_count"));
        assertEquals("0个设备", rowText("二楼配电", "tv_count"));

        host.tap("btn_add_group");
        assertTrue(host.screen(), host.shows(str(R.string.str_group_name)));
        nameDialog("三楼配电");
        assertEquals("0个设备", rowText("三楼配电", "tv_count"));

        // The home page filter reads the groups back from the server, so it lists the group just
        // created, and choosing 一楼配电 shows the seed's 东区 entry.
        host.back().current(HomePageActivity.class);
        host.tap(str(R.string.home_page)).tap("btn_filter");
        assertTrue(host.screen(), host.shows("三楼配电"));
        host.tap("一楼配电");
        assertTrue(host.screen(), host.shows("东区"));
    }

    @Test
    public void renamesAndDeletesGroupsInEditMode() {
        openGroups();
        // Edit mode swaps the edit label for complete and exposes the per-row iv_edit and iv_del
        // icons used below.
        host.tap(str(R.string.edit));
        assertTrue(host.shows(str(R.string.complete)));
        host.tapInRow("二楼配电", "iv_edit");
        // The rename dialog is prefilled with the current name.
        assertEquals("二楼配电", host.text("dialog_input"));
        nameDialog("二楼照明");
        assertTrue(host.screen(), host.shows("二楼照明"));
        assertFalse(host.shows("二楼配电"));

        // Deleting a group also clears the groupid of its devices on the server, which is checked
        // through LIGHT.
        host.tapInRow("一楼配电", "iv_del");
        assertTrue(host.screen(), host.shows(str(R.string.group_delete_confirm, "一楼配电")));
        host.tap(str(R.string.delete));
        assertFalse(host.screen(), host.shows("一楼配电"));
        assertEquals("its device leaves the group with it", 0, groupOf(LIGHT));

        // Leaving edit mode restores normal row taps, so a tap opens the group detail screen
        // again.
        host.tap(str(R.string.complete));
        assertTrue(host.shows(str(R.string.edit)));
        host.tap("二楼照明").current(DeviceGroupDetailActivity.class);
    }

    @Test
    public void refusesBadGroupNames() {
        openGroups();
        // Empty, blank, surrogate-pair, # and / names are each refused with str_input_error, and
        // the list stays at the seed's 2 groups.
        for (String bad : new String[]{"", "   ", "配电\uD83D\uDE00", "配电#1", "一楼/二楼"}) {
            host.tap("btn_add_group");
            nameDialog(bad);
            assertEquals(bad, str(R.string.str_input_error), toast());
            assertEquals(2, groupCount());
        }
        // A duplicate of an existing name is refused with a different toast, one containing
        // 分组名称已存在.
        host.tap("btn_add_group");
        nameDialog("二楼配电");
        String t = toast();
        assertTrue(t, t != null && t.contains("分组名称已存在"));
    }

    @Test
    public void addsUngroupedDevicesBySearch() {
        openGroup("二楼配电");
        host.tap("tv_add_device").current(DeviceGroupAddActivity.class);
        // The add screen offers only ungrouped devices that are not gateways; 照明回路 is absent
        // because it already sits in 一楼配电.
        assertTrue(host.screen(), host.shows("插座回路") && host.shows("空调回路"));
        assertFalse("in another group", host.shows("照明回路"));
        assertFalse("a gateway", host.shows("配电箱网关"));
        host.type("et_name", "插座").tap("iv_search");
        assertTrue(host.shows("插座回路"));
        assertFalse(host.screen(), host.shows("空调回路"));
        host.tap("插座回路");
        // A tapped row is marked by making its iv_select icon visible.
        assertEquals(View.VISIBLE, host.inRow("插座回路", "iv_select").getVisibility());
        host.tap("btn_save");
        assertEquals(str(R.string.add_success), toast());

        host.current(DeviceGroupDetailActivity.class);
        assertTrue(host.screen(), host.shows("插座回路"));
        // SOCKET now carries groupid 2, the id of 二楼配电.
        assertEquals(2, groupOf(SOCKET));
        host.back();
        assertEquals("1个设备", rowText("二楼配电", "tv_count"));
    }

    @Test
    public void switchesSelectedGroupDevicesTogether() {
        openGroup("一楼配电");
        addToGroup("插座", "插座回路");
        // Two taps select both rows. btn_close then asks to confirm with the device_open wording
        // and sets Sw_open on both devices, while btn_open below uses device_close and sets
        // Sw_close.
        host.tap("照明回路").tap("插座回路");
        host.tap("btn_close");
        assertTrue(host.screen(), host.shows(str(R.string.control_action_confirm, str(R.string.device_open))));
        host.tap(str(R.string.execute));
        // One confirmation switches both selected devices on the server.
        assertEquals(str(R.string.control_set_success), toast());
        assertEquals("1", status(LIGHT, "Sw_open"));
        assertEquals("1", status(SOCKET, "Sw_open"));

        host.tap("btn_open");
        assertTrue(host.screen(), host.shows(str(R.string.control_action_confirm, str(R.string.device_close))));
        host.tap(str(R.string.execute));
        assertEquals("1", status(LIGHT, "Sw_close"));
        assertEquals("1", status(SOCKET, "Sw_close"));
    }

    @Test
    public void removesSelectedDevicesFromGroup() {
        openGroup("一楼配电");
        // Selecting 照明回路 and deleting asks for confirmation first; after it, the server resets the
        // device's groupid to 0.
        host.tap("照明回路").tap("btn_del_device");
        assertTrue(host.screen(), host.shows(str(R.string.device_delete_from_group)));
        host.tap(str(R.string.delete));
        assertFalse(host.screen(), host.shows("照明回路"));
        assertEquals(0, groupOf(LIGHT));
        host.back();
        assertEquals("0个设备", rowText("一楼配电", "tv_count"));
    }

    @Test
    public void groupDeviceActionsNeedASelection() {
        openGroup("一楼配电");
        // With nothing selected, open, close and delete each only show a prompt; the server state
        // is checked unchanged afterwards.
        host.tap("btn_open");
        assertEquals(str(R.string.str_select_control_devices), toast());
        host.tap("btn_close");
        assertEquals(str(R.string.str_select_control_devices), toast());
        host.tap("btn_del_device");
        assertEquals(str(R.string.str_select_del_devices), toast());
        assertNull(status(LIGHT, "Sw_open"));
        // Tapping the same row twice deselects it, so delete still finds no selection and LIGHT
        // stays in group 1.
        host.tap("照明回路").tap("照明回路").tap("btn_del_device");
        assertEquals(str(R.string.str_select_del_devices), toast());
        assertEquals(1, groupOf(LIGHT));

        host.tap("tv_add_device").current(DeviceGroupAddActivity.class);
        // The add screen's search applies the same name rule, refusing # with str_input_error.
        host.type("et_name", "回路#").tap("iv_search");
        assertEquals(str(R.string.str_input_error), toast());
    }

    @Test
    public void listsShareableDevicesWithTheirUsers() {
        openMe("slv_device_share");
        host.current(DeviceShareActivity.class);
        // The count column shows 1人 for one share and 无 when there is none.
        assertEquals("1人", rowText("照明回路", "tv_count"));
        assertEquals("无", rowText("插座回路", "tv_count"));
        // Unlike the group add screen, the share list includes the gateway.
        assertTrue(host.screen(), host.shows("配电箱网关") && host.shows("空调回路"));

        host.tap("照明回路").current(DeviceShareDetailActivity.class);
        assertTrue(host.screen(), host.shows(OTHER_ACCOUNT));
        host.back().tap("插座回路").current(DeviceShareDetailActivity.class);
        // An unshared device's detail shows the empty message formatted with its device id.
        assertTrue(host.screen(), host.shows(str(R.string.device_share_user_empty, SOCKET)));
    }

    @Test
    public void sharesADeviceWithAnotherAccount() {
        openMe("slv_device_share");
        // Adds OTHER_ACCOUNT by phone. The server's shares array gains it, and the list count for
        // the device becomes 1人.
        host.tap("插座回路").tap("rl_add_share").current(DeviceShareAddActivity.class);
        host.type("edit_phone", OTHER_ACCOUNT).tap("btn_complete");
        assertEquals(str(R.string.add_success), toast());
        host.current(DeviceShareDetailActivity.class);
        assertTrue(host.screen(), host.shows(OTHER_ACCOUNT));
        assertTrue(host.server.device(SOCKET).getJSONArray("shares").contains(OTHER_ACCOUNT));
        host.back().current(DeviceShareActivity.class);
        assertEquals("1人", rowText("插座回路", "tv_count"));
    }

    @Test
    public void stopsAShareAfterConfirm() {
        openMe("slv_device_share");
        host.tap("照明回路");
        // Removing the only share empties LIGHT's shares array and brings up the empty message.
        host.tapInRow(OTHER_ACCOUNT, "iv_delete");
        assertTrue(host.screen(), host.shows(str(R.string.device_share_delete_tip)));
        host.tap(str(R.string.delete));
        assertEquals(str(R.string.delete_success), toast());
        assertTrue(host.screen(), host.shows(str(R.string.device_share_user_empty, LIGHT)));
        assertTrue(host.server.device(LIGHT).getJSONArray("shares").isEmpty());
        host.back();
        assertEquals("无", rowText("照明回路", "tv_count"));
    }

    @Test
    public void refusesBadShareTargets() {
        openMe("slv_device_share");
        host.tap("照明回路").tap("rl_add_share").current(DeviceShareAddActivity.class);
        // The complete button starts disabled while the phone field is empty.
        assertFalse(host.view("btn_complete").isEnabled());
        // A ten-digit number enables the button but is refused with input_phone_number_check.
        host.type("edit_phone", "1380013800");
        host.tap("btn_complete");
        assertEquals(str(R.string.input_phone_number_check), toast());
        // Each pair holds a target and a fragment of its refusal toast: the user's own account, an
        // unknown account, and an account already shared. The form stays open after each refusal.
        String[][] refused = {{ACCOUNT, "不能分享给自己"}, {"13700000000", "账号不存在"}, {OTHER_ACCOUNT, "已分享"}};
        for (String[] r : refused) {
            host.type("edit_phone", r[0]).tap("btn_complete");
            String t = toast();
            assertTrue(t, t != null && t.contains(r[1]));
            host.current(DeviceShareAddActivity.class);
        }
        // None of the refusals changed LIGHT's single seeded share.
        assertEquals(1, host.server.device(LIGHT).getJSONArray("shares").size());
    }
}
