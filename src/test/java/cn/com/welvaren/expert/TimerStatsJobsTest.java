/*
 * Exercises a breaker's timer tasks, alarm log and flags, electricity charts and history queries
 * through the UI, and checks the results against host.server's device records. Navigation helpers
 * log in and open a device by its list label. openDevice also returns the DeviceData handed to the
 * control screen, so another screen can be opened with it. post() and control() send platform
 * requests with the logged-in user's token straight to the server, changing device state without
 * the app, so they need a prior login and the screen must be reread afterwards. Seed data fixes
 * the expectations: SOCKET has tasks 0 to 2 and LIGHT has none.
 */
package cn.com.welvaren.expert;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.welvaren.expert.app.activity.DeviceAlarmActivity;
import cn.com.welvaren.expert.app.activity.DeviceSubControlActivity;
import cn.com.welvaren.expert.app.activity.HistoryRecordActivity;
import cn.com.welvaren.expert.app.activity.TimerTaskActivity;
import cn.com.welvaren.expert.app.activity.TimerTaskAddActivity;
import cn.com.welvaren.expert.app.data.DeviceData;
import stub.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Timer tasks, alarms, electricity and history of a breaker. */
public class TimerStatsJobsTest extends AppTestBase {
    /** NZ3-1PN, no timer tasks, two alarms, close/open events. */
    private static final String LIGHT = "照明回路";
    /**
     * Server key for lookups; LIGHT itself is the label tapped in the device list.
     */
    private static final String LIGHT_DID = "31000000000001";
    /** NZ3-2PL, tasks 0 (self-check, every month on the 15th), 1 (enabled) and 2 (disabled). */
    private static final String SOCKET = "插座回路";
    private static final String SOCKET_DID = "31000000000002";

    // ---- navigation and input

    private DeviceData openDevice(String name) {
        login(ACCOUNT, PASSWORD);
        host.tap(name);
        // The control screen's intent carries the device under INTENT_DEVICE. Returning it lets
        // alarmFlagsScreenOpensFromIntentAndRefreshesOnPull open DeviceAlarmActivity with the same
        // object.
        return (DeviceData) host.current(DeviceSubControlActivity.class).getIntent().getSerializableExtra("INTENT_DEVICE");
    }

    private void openTimers(String name) {
        openDevice(name);
        host.tap("rl_dev_timer");
        host.current(TimerTaskActivity.class);
    }

    /** The line under the time in the timer row whose time reads hhmm. */
    private String timerSub(String hhmm) {
        return ((TextView) host.inRow(hhmm, "tv_timer_sub")).getText().toString();
    }

    private static boolean switchedOn(ImageView v) {
        // Switch state shows only as which icon is set, so this compares the resource id the
        // drawable was created from, read through Robolectric's shadow.
        return shadowOf(v.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_on;
    }

    private boolean timerOn(String hhmm) {
        return switchedOn((ImageView) host.inRow(hhmm, "iv_timer_enable"));
    }

    /** The value shown on a BLSingleItemView row. */
    private String itemValue(String row) {
        return ((TextView) host.view(row).findViewById(R.id.iv_right)).getText().toString();
    }

    private void save() {
        // The save button is found by its visible label 保存, not by an id.
        host.tap("保存");
    }

    /** Picks an entry in a one-wheel bottom picker and confirms. */
    private void pickItem(String row, int value) {
        // For sv_time_action, 0 is stored as task_action close and 1 as open, as
        // addWeeklyAndOneOffTasks checks.
        host.tap(row).wheel("wheel_item", String.valueOf(value)).tap("tv_right");
    }

    private void pickDate(String row, LocalDate date) {
        // The date wheel is set from the ISO yyyy-mm-dd form of date.
        host.tap(row).date("wheel_date", date.toString()).tap("tv_right");
    }

    private static String ymd(LocalDate d) {
        // Unpadded year-month-day, e.g. month 3 day 2 ends in -3-2. This is the form the task list
        // shows and the server stores for one-off tasks.
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    private JSONObject tasks(String did) {
        // Tasks are keyed by their index as a string, such as "0" or "1".
        return host.server.device(did).getJSONObject("tasks");
    }

    /** A platform request with the logged-in user's token, as another phone of the user would send it. */
    private JSONObject post(String path, Object body) throws Exception {
        // Opens a plain HttpURLConnection to the server's base URL and sends body as UTF-8 JSON.
        // The test fails unless the reply's errcode is 200.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token comes from the app's stored settings, so it exists only after login.
        c.setRequestProperty("token", APPSettingConfig.info().getAccessToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so such replies fail the test before
        // errcode is read.
        try (InputStream in = c.getInputStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(reply.toJSONString(), 200, reply.getIntValue("errcode"));
            return reply;
        }
    }

    private void control(String did, JSONObject action) throws Exception {
        // Builds {devctrs:[{did, data:{action}}]}. The did sent is the server record's id field,
        // not the lookup key passed in.
        JSONObject data = new JSONObject();
        data.put("action", action);
        JSONObject ctr = new JSONObject();
        ctr.put("did", host.server.device(did).getString("id"));
        ctr.put("data", data);
        JSONArray devctrs = new JSONArray();
        devctrs.add(ctr);
        JSONObject body = new JSONObject();
        body.put("devctrs", devctrs);
        post("/v1/devcontrol/controls", body);
    }

    private static JSONObject action(String msgtype, String action) {
        // Base action object; callers add fields such as target, index, time or weekday.
        JSONObject a = new JSONObject();
        a.put("msgtype", msgtype);
        a.put("action", action);
        return a;
    }

    // ---- timer tasks

    @Test
    public void timerListShowsEachBreakersTasks() {
        // SOCKET's seed: the 06:00 task is the leak self-check on the 15th of each month, 07:30
        // closes on workdays and is enabled, and 22:00 opens at weekends and is disabled.
        openTimers(SOCKET);
        assertEquals("漏电自检", ((TextView) host.inRow("06:00", "tv_content")).getText().toString());
        assertEquals("每月15 日", timerSub("06:00"));
        assertEquals("合闸、工作日", timerSub("07:30"));
        assertTrue(timerOn("07:30"));
        assertEquals("分闸、周末", timerSub("22:00"));
        assertFalse(timerOn("22:00"));
        assertFalse(host.shows("tv_empty"));

        host.back().back();
        host.tap(LIGHT).tap("rl_dev_timer");
        // LIGHT has no tasks, so its timer list shows tv_empty.
        assertTrue(host.screen(), host.view("tv_empty").isShown());
    }

    @Test
    public void addWeeklyAndOneOffTasks() {
        openTimers(LIGHT);
        host.tap("title_right_image");
        host.current(TimerTaskAddActivity.class);
        // The hour wheel runs from 0 to 23.
        assertEquals(23, ((NumberPicker) host.view("wheel_hour")).getMaxValue());
        host.wheel("wheel_hour", "23");
        host.wheel("wheel_min", "5");
        // Turns repeat on and picks days 1, 3 and 7. The server stores them as weekday 013, so
        // tv_week_7 maps to 0, and the row lists 周日 周一 周三 with a trailing space.
        host.tap("iv_repeat_enable").tap("tv_week_1").tap("tv_week_3").tap("tv_week_7");
        pickItem("sv_time_action", 0);
        save();
        host.current(TimerTaskActivity.class);
        assertEquals("合闸、周日 周一 周三 ", timerSub("23:05"));
        assertTrue(timerOn("23:05"));
        // The first task added to LIGHT is stored under key 1, not 0.
        JSONObject weekly = tasks(LIGHT_DID).getJSONObject("1");
        assertEquals("013", weekly.getString("weekday"));
        assertEquals("23:05:00", weekly.getString("time"));
        assertEquals("close", weekly.getString("task_action"));

        // A one-off task has no repeat days: weekday is empty, and time carries the date, e.g.
        // three days ahead at 08:00 gives ymd(day) followed by 08:00:00.
        LocalDate day = LocalDate.now().plusDays(3);
        host.tap("title_right_image");
        host.wheel("wheel_hour", "8");
        host.wheel("wheel_min", "0");
        pickDate("sv_time_exe_date", day);
        pickItem("sv_time_action", 1);
        save();
        assertEquals("分闸、" + ymd(day), timerSub("08:00"));
        JSONObject once = tasks(LIGHT_DID).getJSONObject("2");
        assertEquals("", once.getString("weekday"));
        assertEquals(ymd(day) + " 08:00:00", once.getString("time"));
        assertEquals("open", once.getString("task_action"));
    }

    @Test
    public void editKeepsEnableAndSelfCheckInterval() {
        openTimers(SOCKET);
        // Tapping sv_timer in the 22:00 row opens the editor for task 2.
        host.tapInRow("22:00", "sv_timer");
        host.current(TimerTaskAddActivity.class);
        assertTrue(host.shows(str(R.string.timer_common)));
        host.wheel("wheel_min", "30");
        save();
        JSONObject edited = tasks(SOCKET_DID).getJSONObject("2");
        assertEquals("22:30:00", edited.getString("time"));
        // Only the minute changed; weekday 06 and the disabled state survive the save.
        assertEquals("06", edited.getString("weekday"));
        assertEquals("no", edited.getString("enable"));
        assertFalse(timerOn("22:30"));

        // Task 0 is the self-check, so the editor shows its monthly day on the date row.
        host.tapInRow("06:00", "sv_timer");
        assertTrue(host.shows(str(R.string.device_check_e)));
        assertEquals("每月15 日", itemValue("sv_time_exe_date"));
        host.tap("sv_time_exe_date");
        // Picking 9 and 19 on the two wheels is stored as weekday 10 with a date ending in day 20,
        // and the row shows 每 10 月20 日.
        host.wheel("wheel_item", "9");
        host.wheel("wheel_item_b", "19");
        host.tap("tv_right");
        save();
        JSONObject check = tasks(SOCKET_DID).getJSONObject("0");
        assertEquals("10", check.getString("weekday"));
        assertTrue(check.getString("time"), check.getString("time").endsWith("-20 06:00:00"));
        assertEquals("每 10 月20 日", timerSub("06:00"));

        // Reopening must show the stored interval and the enabled repeat, and saving without
        // changes must keep weekday 10.
        host.tapInRow("06:00", "sv_timer");
        assertTrue(switchedOn((ImageView) host.view("iv_repeat_enable")));
        assertEquals("每 10 月20 日", itemValue("sv_time_exe_date"));
        save();
        assertEquals("10", tasks(SOCKET_DID).getJSONObject("0").getString("weekday"));
    }

    @Test
    public void toggleEnableOfTask() {
        openTimers(SOCKET);
        // Tapping the enable icon writes to the server at once: task 1 goes from yes to no and
        // task 2 from no to yes, and no dialog is left open.
        host.tapInRow("07:30", "iv_timer_enable");
        assertEquals("no", tasks(SOCKET_DID).getJSONObject("1").getString("enable"));
        assertFalse(timerOn("07:30"));
        host.tapInRow("22:00", "iv_timer_enable");
        assertEquals("yes", tasks(SOCKET_DID).getJSONObject("2").getString("enable"));
        assertTrue(timerOn("22:00"));
        assertNull(host.dialog());
    }

    @Test
    public void deleteTaskAfterConfirm() {
        openTimers(SOCKET);
        host.tapInRow("22:00", "sv_timer");
        // Delete in the editor asks for confirmation; afterwards key 2 is gone and the 07:30 task
        // remains.
        host.tap("tv_delete");
        assertTrue(host.shows(str(R.string.device_timer_delete_desc)));
        host.tap(str(R.string.delete));
        host.current(TimerTaskActivity.class);
        assertFalse(tasks(SOCKET_DID).containsKey("2"));
        assertFalse(host.shows("22:00"));
        assertTrue(host.shows("07:30"));
    }

    @Test
    public void timerEditorRefusalsAndFailures() throws Exception {
        openTimers(LIGHT);
        host.tap("title_right_image");
        // An empty new task is refused first for its missing date and then for its missing action,
        // in that order.
        save();
        assertEquals("请选择执行日期", host.lastToast());
        pickDate("sv_time_exe_date", LocalDate.now().plusDays(1));
        save();
        assertEquals("请选择执行动作", host.lastToast());
        host.back();

        // All 15 slots filled from another phone: no new task, but an existing one can still be edited.
        for (int i = 1; i <= 15; i++) {
            // Task i is sent with index i at i:00, e.g. i=1 gives 01:00:00, so task 1 is the 01:00
            // row and the rows run to 15:00.
            JSONObject add = action("timedtask", "add");
            add.put("index", i);
            add.put("enable", "yes");
            add.put("task_action", "close");
            add.put("weekday", "1");
            add.put("time", String.format("%02d:00:00", i));
            control(LIGHT_DID, add);
        }
        // Going back and reopening the timer list makes the app read the tasks added from outside.
        host.back().tap("rl_dev_timer");
        host.tap("title_right_image");
        pickDate("sv_time_exe_date", LocalDate.now().plusDays(1));
        pickItem("sv_time_action", 0);
        save();
        // With indexes 1 to 15 taken, a new task is refused with a message naming 16 groups.
        assertEquals("目前只支持设置16组定时任务", host.lastToast());
        host.back();
        host.tapInRow("01:00", "sv_timer");
        host.wheel("wheel_min", "15");
        save();
        host.current(TimerTaskActivity.class);
        assertEquals("01:15:00", tasks(LIGHT_DID).getJSONObject("1").getString("time"));

        // A toggle that fails (the platform is unreachable) reports it and takes the loading dialog down.
        host.server.stop();
        // Counting before the tap means exactly one new toast must come from the failed toggle,
        // even if its text matched an earlier one.
        int toasts = ShadowToast.shownToastCount();
        host.tapInRow("02:00", "iv_timer_enable");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(host.dialog());
    }

    // ---- alarms

    @Test
    public void alarmLogByMonthWithLoadMoreAndPull() throws Exception {
        openDevice(SOCKET);
        // 100 leak self-test controls add 100 alarms. Together with SOCKET's seeded alarms, the
        // first page holds exactly 100, and load-more adds the remaining 3 for 103 in all.
        for (int i = 0; i < 100; i++) {
            JSONObject test = action("control", "test");
            test.put("target", "leak");
            control(SOCKET_DID, test);
        }
        host.tap("tv_dev_alarm");
        RecyclerView list = (RecyclerView) host.view("rlv_alarm_state");
        assertEquals(100, list.getAdapter().getItemCount());
        // The header reads year, 年, two-digit month, 月.
        String month = LocalDate.now().getYear() + "年" + String.format("%02d", LocalDate.now().getMonthValue()) + "月";
        assertEquals(month, host.text("tv_alarm_date"));
        assertEquals("漏电自检告警", host.text("tv_event_name"));

        // Scrolling to the last row and settling brings the load-more footer into view so its text
        // can be read.
        list.scrollToPosition(99);
        host.settle();
        assertEquals(str(R.string.str_data_load_more), host.text("tv_load_more"));
        host.tap("tv_load_more");
        assertEquals(103, list.getAdapter().getItemCount());
        list.scrollToPosition(102);
        host.settle();
        // Once no page is left, the footer switches to str_data_load_empty.
        assertEquals(str(R.string.str_data_load_empty), host.text("tv_load_more"));
        assertTrue(host.shows("漏电故障"));

        list.scrollToPosition(0);
        host.settle();
        // Pull to refresh reloads only the first page, so the count drops back to 100.
        host.pull("pull_refresh");
        assertEquals(100, list.getAdapter().getItemCount());

        host.back().back().tap(LIGHT).tap("tv_dev_alarm");
        // LIGHT's two seeded alarms fit one page, so its footer already reads str_data_load_empty.
        assertEquals(2, ((RecyclerView) host.view("rlv_alarm_state")).getAdapter().getItemCount());
        assertTrue(host.shows("A相过压告警"));
        assertEquals(str(R.string.str_data_load_empty), host.text("tv_load_more"));
    }

    @Test
    public void alarmFlagsScreenOpensFromIntentAndRefreshesOnPull() throws Exception {
        DeviceData device = openDevice(SOCKET);
        JSONObject open = action("control", "open");
        open.put("target", "breaker");
        control(SOCKET_DID, open);
        // The screen first shows the state from before the open control was sent; only the pull
        // shows the new state.
        host.open(new Intent(Host.app(), DeviceAlarmActivity.class).putExtra("INTENT_DEVICE", device));
        host.current(DeviceAlarmActivity.class);
        assertEquals("1", flag("微断合位"));
        assertEquals("0", flag("微断分位"));
        host.pull("pull_refresh");
        assertEquals("0", flag("微断合位"));
        assertEquals("1", flag("微断分位"));
    }

    /**
     * Searches only the attached child rows, so a flag scrolled out of view is not found and fails
     * with the screen dump.
     */
    private String flag(String name) {
        RecyclerView list = (RecyclerView) host.view("rlv_alarm_state");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_left)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.tv_right)).getText().toString();
            }
        }
        throw new AssertionError("no flag " + name + "\n" + host.screen());
    }

    // ---- electricity

    @Test
    public void electricityChartsHoldTheServersValues() throws Exception {
        // The server's hourly and daily figures roll over on the hour: keep the app's and the test's reads on one side.
        LocalTime now = LocalTime.now();
        // From hh:59:20 on, sleeps past the hour, e.g. at second 30 it waits 31 seconds and
        // resumes at second 1 of the next hour.
        if (now.getMinute() == 59 && now.getSecond() >= 20) Thread.sleep((61 - now.getSecond()) * 1000L);
        openDevice(SOCKET);
        host.tap("tv_dev_electric");
        // The day reply lists the newest entry first, so reversing it gives the chart's bar order;
        // the list's first row matches day[0].
        JSONArray day = JSON.parseArray(power("day"));
        List<Float> dayValues = new ArrayList<>();
        for (int i = day.size() - 1; i >= 0; i--) dayValues.add(day.getJSONObject(i).getFloatValue("power"));
        assertTotals(dayValues);
        assertTrue(host.shows("layout_part_list"));
        RecyclerView rows = (RecyclerView) host.view("rlv_electric_part");
        // The day view shows a 7-row list instead of the part chart, and its first row holds
        // day[0]'s power to within 0.011.
        assertEquals(7, rows.getAdapter().getItemCount());
        View newest = rows.getChildAt(0);
        assertEquals(day.getJSONObject(0).getFloatValue("power"),
                Float.parseFloat(((TextView) newest.findViewById(R.id.tv_right)).getText().toString()), 0.011f);

        for (String period : new String[]{"mon", "year"}) {
            // Month and year show the stacked part chart, and their devicetaskinfos are compared
            // in reply order, without reversing.
            host.tap(str("mon".equals(period) ? R.string.last_one_month : R.string.last_one_year));
            JSONArray infos = JSON.parseObject(power(period)).getJSONArray("devicetaskinfos");
            List<Float> totals = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) totals.add(infos.getJSONObject(i).getFloatValue("power"));
            assertTotals(totals);
            assertTrue(host.shows("layout_part_chart"));
            assertFalse(host.shows("layout_part_list"));
            IBarDataSet parts = ((BarChart) host.view("chart_bar_part")).getData().getDataSetByIndex(0);
            for (int i = 0; i < infos.size(); i++) {
                float[] stack = ((BarEntry) parts.getEntryForIndex(i)).getYVals();
                // Each bar stacks four parts, powerWh1 to powerWh4, in that order.
                for (int k = 0; k < 4; k++) {
                    assertEquals(period + " " + i, infos.getJSONObject(i).getFloatValue("powerWh" + (k + 1)), stack[k], 0.011f);
                }
            }
        }
    }

    /**
     * Requests SOCKET's power log, passing the period in the username field. The data field is
     * itself a JSON string: the caller parses it as an array for day and as an object holding
     * devicetaskinfos for mon and year.
     */
    private String power(String period) throws Exception {
        JSONObject body = new JSONObject();
        body.put("uuid", SOCKET_DID);
        body.put("username", period);
        body.put("msgtype", "power");
        return post("/v1/openproxy/getdevtasklog", body).getString("data");
    }

    /** The totals bar chart holds the given values in order, padded with zeros to 7 bars. */
    private void assertTotals(List<Float> expected) {
        IBarDataSet set = ((BarChart) host.view("chart_bar")).getData().getDataSetByIndex(0);
        // Fewer than 7 values are padded with zero bars; more keep their own count, e.g. 12 values
        // give 12 bars.
        assertEquals(Math.max(7, expected.size()), set.getEntryCount());
        for (int i = 0; i < set.getEntryCount(); i++) {
            assertEquals("bar " + i, i < expected.size() ? expected.get(i) : 0f, set.getEntryForIndex(i).getY(), 0.011f);
        }
    }

    // ---- history

    @Test
    public void historyOfEventsAndFrozenData() {
        openDevice(LIGHT);
        host.tap("tv_dev_history");
        // Querying with no parameters, and opening content before a type is chosen, each only
        // toast a prompt.
        host.tap("btn_query");
        assertEquals(str(R.string.query_param_select), host.lastToast());
        host.tap("sv_content");
        assertEquals(str(R.string.query_param_type_select), host.lastToast());

        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Type 0 with content 0 is the event record of 微断合闸事件, queried for yesterday.
        pickItem("sv_type", 0);
        pickItem("sv_content", 0);
        pickDate("sv_time_interval", yesterday);
        host.tap("btn_query");
        host.current(HistoryRecordActivity.class);
        assertEquals("事件记录-微断合闸事件", host.text("tv_query_detail"));
        assertTrue(host.text("tv_query_date").startsWith(yesterday.toString()));
        assertTrue(host.screen(), host.shows("A相电压(V)"));
        // iv_left finds no earlier event and toasts 没有数据了~.
        host.tap("iv_left");
        assertEquals("没有数据了~", host.lastToast());
        host.back();

        // Type 1 is frozen data. The date picked earlier stays selected, and the query opens at
        // yesterday's last hourly freeze, 23:00.
        pickItem("sv_type", 1);
        pickItem("sv_content", 0);
        host.tap("btn_query");
        assertEquals("冻结信息-整点冻结", host.text("tv_query_detail"));
        assertEquals(yesterday + " 23:00:00", host.text("tv_query_date"));
        assertTrue(host.shows("正向有功总电能(kWh)"));
        host.tap("iv_left");
        assertEquals(yesterday + " 22:00:00", host.text("tv_query_date"));
        // Two steps forward from 22:00 reach 23:00 and then run out, which toasts 没有数据了~.
        host.tap("iv_right").tap("iv_right");
        assertEquals(yesterday + " 23:00:00", host.text("tv_query_date"));
        assertEquals("没有数据了~", host.lastToast());
        host.back();

        pickItem("sv_type", 0);
        pickItem("sv_content", 0);
        // Ten days back there are no events: the record screen shows tv_empty and hides the
        // rl_select navigation.
        pickDate("sv_time_interval", LocalDate.now().minusDays(10));
        host.tap("btn_query");
        assertTrue(host.shows("tv_empty"));
        assertFalse(host.shows("rl_select"));
    }
}
