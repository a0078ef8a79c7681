// Stand-in for the platform server (not available here)
package stub.platform;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.platform.PlatformServer.ApiError;
import stub.platform.PlatformServer.Call;
import stub.platform.PlatformServer.Handler;

/** Report logs, event and frozen logs, electricity, alarms and event types. */
class LogApi {

    static void register(Map<String, Handler> r) {
        r.put("/v1/openproxy/getreportlog", LogApi::reportLog);
        r.put("/v1/openproxy/getdevtasklog", LogApi::taskLog);
        r.put("/v1/statistics/alarm/mcb/month", LogApi::alarms);
        r.put("/v1/sys/data/eventTypes", LogApi::eventTypes);
    }

    private static JSONArray page(List<JSONObject> rows, Call c) {
        int offset = Math.max(0, c.body.getIntValue("offset"));
        int limit = c.body.getIntValue("limit") > 0 ? c.body.getIntValue("limit") : 100;
        JSONArray out = new JSONArray();
        for (int i = offset; i < rows.size() && out.size() < limit; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Reports of one device (did = record id, account = device did), newest first. */
    static Object reportLog(Call c) {
        JSONObject a = c.account();
        String id = c.str("did");
        String account = c.str("account");
        if ((id == null || id.isEmpty()) && (account == null || account.isEmpty())) {
            throw new ApiError(400, "缺少参数 did (missing did)");
        }
        JSONObject d = id != null && !id.isEmpty() ? c.store.visibleDevice(a, id) : c.store.deviceByDid(account);
        if (d == null || !c.store.visible(a, d) || account != null && !account.isEmpty() && !account.equals(d.getString("did"))) {
            throw new ApiError(404, "设备不存在 (device not found)");
        }
        long from = Store.parseTime(c.str("starttime"), false);
        long to = Store.parseTime(c.str("endtime"), true);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = c.store.reports.size() - 1; i >= 0; i--) {
            JSONObject r = c.store.reports.getJSONObject(i);
            long t = r.getLongValue("time");
            if (r.getString("did").equals(d.getString("id")) && t >= from && t <= to && Store.like(r.getString("value"), c.str("value"))) {
                JSONObject o = new JSONObject(true);
                o.put("value", r.getString("value"));
                o.put("createtime", Store.plain(t));
                rows.add(o);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("total", rows.size());
        data.put("alist", page(rows, c));
        return data;
    }

    static Object taskLog(Call c) {
        JSONObject a = c.account();
        String did = c.need("uuid");
        JSONObject d = c.store.deviceByDid(did);
        if (d == null || !c.store.visible(a, d)) {
            throw new ApiError(404, "设备不存在 (device not found: " + did + ")");
        }
        String msgtype = c.need("msgtype");
        if ("power".equals(msgtype)) {
            return power(did, c.need("username"));
        }
        List<JSONObject> rows = new ArrayList<>();
        long from = Store.parseTime(c.str("starttime"), false);
        long to = Math.min(Store.parseTime(c.str("endtime"), true), System.currentTimeMillis());
        if ("event".equals(msgtype)) {
            for (int i = c.store.events.size() - 1; i >= 0; i--) {
                JSONObject e = c.store.events.getJSONObject(i);
                long t = e.getLongValue("time");
                if (e.getString("uuid").equals(did) && t >= from && t <= to && Store.like(e.getString("eventresult"), c.str("eventresult"))) {
                    rows.add(eventRow(t, e.getString("eventresult")));
                }
            }
            rows.sort((x, y) -> y.getString("eventtime").compareTo(x.getString("eventtime")));
        } else if ("frozen".equals(msgtype)) {
            String kind = c.need("username");
            if (!"hour".equals(kind) && !"day".equals(kind) && !"mon".equals(kind)) {
                throw new ApiError(400, "冻结类型无效 (username must be hour/day/mon)");
            }
            if (from == Long.MIN_VALUE) {
                from = to - 86400000L;
            }
            ChronoUnit unit = "hour".equals(kind) ? ChronoUnit.HOURS : "day".equals(kind) ? ChronoUnit.DAYS : ChronoUnit.MONTHS;
            LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochMilli(from), ZoneId.systemDefault()).truncatedTo(
                    unit == ChronoUnit.HOURS ? ChronoUnit.HOURS : ChronoUnit.DAYS);
            if (unit == ChronoUnit.MONTHS && t.getDayOfMonth() != 1) {
                t = t.withDayOfMonth(1).plusMonths(1);
            }
            for (; ; t = t.plus(1, unit)) {
                long ms = t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                if (ms > to) {
                    break;
                }
                String reading = Store.fmt(Store.meter(did, ms));
                JSONObject result = new JSONObject(true);
                result.put("name", kind);
                result.put("time", String.valueOf(ms));
                result.put("SupWh", reading);
                result.put("RtlWh", "0.00");
                result.put("Wh", reading);
                if (Store.like(result.toJSONString(), c.str("eventresult"))) {
                    rows.add(0, eventRow(ms, result.toJSONString()));
                }
            }
        } else {
            throw new ApiError(400, "不支持的记录类型 (unsupported msgtype " + msgtype + ")");
        }
        JSONObject data = new JSONObject(true);
        data.put("total", rows.size());
        data.put("devicetaskinfos", page(rows, c));
        return data;
    }

    private static JSONObject eventRow(long time, String result) {
        JSONObject o = new JSONObject(true);
        o.put("eventtime", Store.iso(time));
        o.put("eventresult", result);
        return o;
    }

    /** Consumption as a JSON string: day = the last 7 hours (newest first), mon = days of this month, year = months of this year. */
    private static String power(String did, String period) {
        long now = System.currentTimeMillis();
        ZoneId zone = ZoneId.systemDefault();
        if ("day".equals(period)) {
            JSONArray list = new JSONArray();
            long hour = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS).atZone(zone).toInstant().toEpochMilli();
            long stop = now;
            for (int i = 0; i < 7; i++, stop = hour, hour -= 3600000L) {
                JSONObject o = new JSONObject(true);
                o.put("power", Store.round2(Store.meter(did, stop) - Store.meter(did, hour)));
                o.put("stopTimestamp", stop);
                list.add(o);
            }
            return list.toJSONString();
        }
        if (!"mon".equals(period) && !"year".equals(period)) {
            throw new ApiError(400, "统计周期无效 (username must be day/mon/year)");
        }
        boolean mon = "mon".equals(period);
        LocalDate today = LocalDate.now();
        JSONArray list = new JSONArray();
        int last = mon ? today.getDayOfMonth() : today.getMonthValue();
        for (int i = 1; i <= last; i++) {
            LocalDate first = mon ? today.withDayOfMonth(i) : today.withDayOfYear(1).withMonth(i);
            LocalDate end = mon ? first.plusDays(1) : first.plusMonths(1);
            double[] parts = new double[4];
            double total = 0;
            for (LocalDate day = first; day.isBefore(end) && !day.isAfter(today); day = day.plusDays(1)) {
                long stop = Math.min(now, Store.millis(day.plusDays(1)));
                double kwh = Store.meter(did, stop) - Store.meter(did, Store.millis(day));
                double[] t = Store.tariffs(did, day.toEpochDay());
                for (int k = 0; k < 4; k++) {
                    parts[k] += kwh * t[k];
                }
                total += kwh;
            }
            JSONObject o = new JSONObject(true);
            o.put(mon ? "day" : "month", i);
            o.put("power", Store.round2(total));
            for (int k = 0; k < 4; k++) {
                o.put("powerWh" + (k + 1), Store.round2(parts[k]));
            }
            list.add(o);
        }
        JSONObject data = new JSONObject();
        data.put("devicetaskinfos", list);
        return data.toJSONString();
    }

    /** Alarms of the given devices, newest first, paged, grouped by month (cnt counts the whole month). */
    static Object alarms(Call c) {
        JSONObject a = c.account();
        JSONArray uuids = c.body.getJSONArray("uuids");
        if (uuids == null || uuids.isEmpty()) {
            throw new ApiError(400, "缺少参数 uuids (missing uuids)");
        }
        for (Object u : uuids) {
            JSONObject d = c.store.deviceByDid(String.valueOf(u));
            if (d == null || !c.store.visible(a, d)) {
                throw new ApiError(404, "设备不存在 (device not found: " + u + ")");
            }
        }
        List<JSONObject> all = new ArrayList<>();
        for (Object o : c.store.alarms) {
            JSONObject al = (JSONObject) o;
            if (uuids.contains(al.getString("uuid"))) {
                all.add(al);
            }
        }
        all.sort((x, y) -> Long.compare(y.getLongValue("alarmTime"), x.getLongValue("alarmTime")));
        int pageNo = Math.max(1, c.body.getIntValue("pageNo"));
        int size = c.body.getIntValue("pageSize") > 0 ? c.body.getIntValue("pageSize") : 20;
        JSONArray months = new JSONArray();
        JSONObject current = null;
        for (int i = (pageNo - 1) * size; i < all.size() && i < pageNo * size; i++) {
            JSONObject al = all.get(i);
            String month = Store.plain(al.getLongValue("alarmTime")).substring(0, 7);
            if (current == null || !month.equals(current.getString("alarmMonth"))) {
                int cnt = 0;
                for (JSONObject x : all) {
                    if (Store.plain(x.getLongValue("alarmTime")).startsWith(month)) {
                        cnt++;
                    }
                }
                current = new JSONObject(true);
                current.put("alarmMonth", month);
                current.put("cnt", cnt);
                current.put("alarms", new JSONArray());
                months.add(current);
            }
            JSONObject item = new JSONObject(true);
            item.put("uuid", al.getString("uuid"));
            item.put("alarmKey", al.getString("alarmKey"));
            item.put("alarmKeyCn", al.getString("alarmKeyCn"));
            item.put("alarmTime", al.getLongValue("alarmTime"));
            current.getJSONArray("alarms").add(item);
        }
        return months;
    }

    /** Event types whose model prefix starts the requested model. */
    static Object eventTypes(Call c) {
        String model = c.str("model");
        JSONArray list = new JSONArray();
        for (Object o : c.store.eventTypes) {
            JSONObject e = (JSONObject) o;
            if (model != null && model.startsWith(e.getString("model"))) {
                JSONObject v = new JSONObject(true);
                v.put("dataName", e.getString("dataName"));
                v.put("dataKey", e.getString("dataKey"));
                list.add(v);
            }
        }
        return list;
    }
}
