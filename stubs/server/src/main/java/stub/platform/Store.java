// Stand-in for the platform server (not available here)
package stub.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

/** In-memory platform state, seeded from stub/platform/seed.json. */
public class Store {

    static final ZoneId SHANGHAI = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+08:00'");
    static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long ENERGY_START_DAY = LocalDate.of(2024, 1, 1).toEpochDay();
    static final int[] HOURLY_LOAD = {2, 2, 1, 1, 1, 2, 4, 6, 7, 5, 4, 4, 5, 4, 4, 4, 5, 6, 8, 9, 8, 6, 4, 3};
    static final int LOAD_TOTAL = 105;

    final JSONArray projects;
    final JSONObject statusKeys;
    final JSONArray eventTypes;
    final Map<String, JSONObject> products = new LinkedHashMap<>();
    final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, JSONObject> devices = new LinkedHashMap<>();
    final Map<String, JSONObject> groups = new LinkedHashMap<>();
    final JSONArray events = new JSONArray();
    final JSONArray alarms = new JSONArray();
    final JSONArray reports = new JSONArray();
    int nextDeviceId = 1001;
    int nextGroupId = 1;
    long reportSeq = 1;

    private Store(JSONObject seed) {
        projects = seed.getJSONArray("projects");
        statusKeys = seed.getJSONObject("statusKeys");
        eventTypes = seed.getJSONArray("eventTypes");
        for (Object o : seed.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            JSONArray attributes = new JSONArray();
            for (Object set : p.getJSONArray("attributeSets")) {
                attributes.addAll(seed.getJSONObject("attributeSets").getJSONArray((String) set));
            }
            p.put("attributes", attributes);
            products.put(p.getString("id"), p);
        }
        for (Object o : seed.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) o;
            a.put("uid", uidFor(a.getString("accountname"), a.getString("pid")));
            a.put("pwd", md5(a.getString("password")));
            a.remove("password");
            accounts.put(a.getString("uid"), a);
        }
        long now = System.currentTimeMillis();
        Map<String, String> seedIds = new HashMap<>();
        for (Object o : seed.getJSONArray("groups")) {
            JSONObject g = (JSONObject) o;
            JSONObject owner = accountByName(g.getString("owner"), g.getString("projectid"));
            String parent = g.getString("parent");
            JSONObject added = addGroup(owner, parent == null ? "0" : seedIds.get("group:" + parent), g.getString("name"));
            seedIds.put("group:" + g.getString("key"), added.getString("id"));
        }
        for (Object o : seed.getJSONArray("devices")) {
            JSONObject s = (JSONObject) o;
            JSONObject owner = accountByName(s.getString("owner"), s.getString("projectid"));
            String gwKey = s.getString("gateway");
            JSONObject d = addDevice(owner, s.getString("did"), s.getString("productid"), s.getString("displayname"),
                    s.getString("model"), gwKey == null ? null : devices.get(seedIds.get("device:" + gwKey)).getString("did"),
                    s.getString("remark"), now - s.getLongValue("installedDaysAgo") * 86400000L);
            seedIds.put("device:" + s.getString("key"), d.getString("id"));
            if (s.containsKey("group")) {
                d.put("groupid", Integer.parseInt(seedIds.get("group:" + s.getString("group"))));
            }
            if (s.containsKey("lastreportMinutesAgo")) {
                d.put("lastreport", now - s.getLongValue("lastreportMinutesAgo") * 60000L);
            }
            d.put("reporting", !s.containsKey("reporting") || s.getBooleanValue("reporting"));
            if (s.containsKey("status")) {
                d.getJSONObject("status").putAll(s.getJSONObject("status"));
            }
            if (s.containsKey("params")) {
                d.put("params", s.getJSONObject("params"));
            }
            if (s.containsKey("sharedTo")) {
                d.getJSONArray("shares").addAll(s.getJSONArray("sharedTo"));
            }
            if (s.containsKey("tasks")) {
                for (Object t : s.getJSONArray("tasks")) {
                    JSONObject task = (JSONObject) t;
                    d.getJSONObject("tasks").put(task.getString("index"), task);
                }
            }
            for (Object e : s.getJSONArray("events") == null ? new JSONArray() : s.getJSONArray("events")) {
                JSONObject ev = (JSONObject) e;
                addEvent(d, ev.getString("name"), now - ev.getLongValue("minutesAgo") * 60000L);
            }
            for (Object e : s.getJSONArray("alarms") == null ? new JSONArray() : s.getJSONArray("alarms")) {
                JSONObject al = (JSONObject) e;
                addAlarm(d, al.getString("key"), now - al.getLongValue("minutesAgo") * 60000L);
            }
        }
    }

    static Store load() {
        InputStream in = Store.class.getResourceAsStream("/stub/platform/seed.json");
        if (in == null) {
            throw new IllegalStateException("stub/platform/seed.json is not on the class path");
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            in.close();
            return new Store(JSON.parseObject(new String(bos.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String uidFor(String accountname, String pid) {
        return md5(accountname + "@" + pid);
    }

    static String newUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    JSONObject accountByToken(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    /** By account name within a project; any project when pid is empty. */
    JSONObject accountByName(String name, String pid) {
        for (JSONObject a : accounts.values()) {
            if (a.getString("accountname").equals(name) && (pid == null || pid.isEmpty() || pid.equals(a.getString("pid")))) {
                return a;
            }
        }
        return null;
    }

    String login(JSONObject account) {
        String token = newUid();
        tokens.put(token, account.getString("uid"));
        return token;
    }

    JSONObject project(String id) {
        for (Object o : projects) {
            JSONObject p = (JSONObject) o;
            if (p.getString("id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    static boolean personal(JSONObject account) {
        return "74".equals(account.getString("pid"));
    }

    /** Owner of groups: the account in project 74, the whole project elsewhere. */
    static String scope(JSONObject account) {
        return personal(account) ? "u:" + account.getString("uid") : "p:" + account.getString("pid");
    }

    // ---- devices

    JSONObject addDevice(JSONObject owner, String did, String productId, String name, String model, String gatewayDid,
                         String remark, long installed) {
        JSONObject product = products.get(productId);
        JSONObject d = new JSONObject(true);
        d.put("id", String.valueOf(nextDeviceId++));
        d.put("did", did);
        d.put("displayname", name == null || name.isEmpty() ? did : name);
        d.put("productid", productId);
        d.put("devicetype", product.getBooleanValue("gateway") ? "gateway" : "device");
        d.put("model", model == null || model.isEmpty() ? product.getString("pid") : model);
        JSONObject priv = new JSONObject(true);
        if (gatewayDid != null && !gatewayDid.isEmpty()) {
            priv.put("gatewayId", gatewayDid);
        }
        priv.put("model", d.getString("model"));
        d.put("privatedata", priv.toJSONString());
        d.put("groupid", 0);
        d.put("installdate", installed);
        d.put("lastreport", installed + 1000);
        d.put("reporting", true);
        d.put("remark", remark == null ? "" : remark);
        d.put("owner", owner.getString("uid"));
        d.put("projectid", owner.getString("pid"));
        d.put("status", new JSONObject(true));
        d.put("params", new JSONObject(true));
        d.put("tasks", new JSONObject(true));
        d.put("shares", new JSONArray());
        devices.put(d.getString("id"), d);
        return d;
    }

    JSONObject deviceByDid(String did) {
        for (JSONObject d : devices.values()) {
            if (d.getString("did").equals(did)) {
                return d;
            }
        }
        return null;
    }

    boolean owns(JSONObject account, JSONObject d) {
        return personal(account) ? account.getString("uid").equals(d.getString("owner"))
                : account.getString("pid").equals(d.getString("projectid"));
    }

    boolean visible(JSONObject account, JSONObject d) {
        return owns(account, d) || d.getJSONArray("shares").contains(account.getString("accountname"));
    }

    /** A device the caller may see, else 404. */
    JSONObject visibleDevice(JSONObject account, String id) {
        JSONObject d = id == null ? null : devices.get(id);
        if (d == null || !visible(account, d)) {
            throw new PlatformServer.ApiError(404, "设备不存在 (device not found: " + id + ")");
        }
        return d;
    }

    JSONObject product(JSONObject d) {
        return products.get(d.getString("productid"));
    }

    /** Devices that report on their own send a report at least every 30 s while the server runs. */
    void touch(JSONObject d) {
        long now = System.currentTimeMillis();
        if (d.getBooleanValue("reporting") && now - d.getLongValue("lastreport") > 30000) {
            d.put("lastreport", now);
        }
    }

    boolean online(JSONObject d) {
        touch(d);
        return System.currentTimeMillis() - d.getLongValue("lastreport") <= 600000;
    }

    JSONObject deviceView(JSONObject d, JSONObject account) {
        touch(d);
        JSONObject v = new JSONObject(true);
        v.put("id", d.getString("id"));
        v.put("did", d.getString("did"));
        v.put("uuid", d.getString("did"));
        v.put("displayname", d.getString("displayname"));
        v.put("name", d.getString("displayname"));
        v.put("productid", d.getString("productid"));
        v.put("devicetype", d.getString("devicetype"));
        v.put("model", d.getString("model"));
        v.put("privatedata", d.getString("privatedata"));
        JSONObject g = groups.get(d.getString("groupid"));
        v.put("groupid", g != null && g.getString("scope").equals(scope(account)) ? d.getIntValue("groupid") : 0);
        v.put("installdate", iso(d.getLongValue("installdate")));
        v.put("lastreport", iso(d.getLongValue("lastreport")));
        v.put("isOwner", owns(account, d) ? "Y" : "N");
        v.put("remark", d.getString("remark"));
        v.put("statusmap", statusmap(d));
        return v;
    }

    /** Current status values: product defaults, then the device's own, then values derived from the meter. */
    JSONObject statusmap(JSONObject d) {
        JSONObject map = new JSONObject(true);
        JSONObject product = product(d);
        if (product.getBooleanValue("gateway")) {
            return map;
        }
        boolean three = product.getIntValue("phases") == 3;
        boolean leak = product.getBooleanValue("leak");
        JSONObject own = d.getJSONObject("status");
        boolean open = "1".equals(own.getString("Sw_open"));
        long now = System.currentTimeMillis();
        String did = d.getString("did");
        int index = 0;
        for (Map.Entry<String, Object> e : statusKeys.entrySet()) {
            String key = e.getKey();
            JSONArray def = (JSONArray) e.getValue();
            index++;
            if (!three && (key.endsWith("hsB") || key.endsWith("hsC"))) {
                continue;
            }
            if (!leak && (key.startsWith("Leak") || key.equals("A_neut"))) {
                continue;
            }
            String value = own.containsKey(key) ? own.getString(key) : def.getString(2);
            if (key.equals("imcb_model")) {
                value = product.getString("pid");
            } else if (key.equals("Wh") || key.equals("SupWh")) {
                value = fmt(meter(did, now));
            } else if (key.equals("Wh_c")) {
                long month = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                value = fmt(meter(did, now) - meter(did, month));
            } else if (key.equals("Wh_l")) {
                LocalDate first = LocalDate.now().withDayOfMonth(1);
                value = fmt(meter(did, millis(first)) - meter(did, millis(first.minusMonths(1))));
            } else if (open && (key.startsWith("A_phs") || key.startsWith("PhW_") || key.startsWith("Tot") && !key.equals("TotPF"))) {
                value = "0.00";
            }
            JSONObject item = new JSONObject(true);
            item.put("value", value);
            item.put("name_cn", def.getString(0));
            item.put("type", def.getIntValue(1));
            item.put("index", index);
            map.put(key, item);
        }
        return map;
    }

    // ---- groups

    JSONObject addGroup(JSONObject owner, String parentId, String name) {
        JSONObject g = new JSONObject(true);
        g.put("id", String.valueOf(nextGroupId++));
        g.put("name", name);
        g.put("parentId", parentId);
        g.put("scope", scope(owner));
        groups.put(g.getString("id"), g);
        return g;
    }

    JSONObject groupView(JSONObject g) {
        int n = 0;
        for (JSONObject d : devices.values()) {
            if (g.getString("id").equals(d.getString("groupid"))) {
                n++;
            }
        }
        JSONObject v = new JSONObject(true);
        v.put("id", g.getString("id"));
        v.put("name", g.getString("name"));
        v.put("devicenum", n);
        v.put("parentId", g.getString("parentId"));
        return v;
    }

    // ---- logs

    void addEvent(JSONObject d, String name, long time) {
        JSONObject result = new JSONObject(true);
        result.put("name", name);
        result.put("time", String.valueOf(time));
        JSONObject status = statusmap(d);
        for (String key : new String[]{"V_phsA", "A_phsA", "Tmp_PhsA"}) {
            if (status.containsKey(key)) {
                result.put(key, status.getJSONObject(key).getString("value"));
            }
        }
        JSONObject e = new JSONObject(true);
        e.put("uuid", d.getString("did"));
        e.put("time", time);
        e.put("eventresult", result.toJSONString());
        events.add(e);
    }

    void addAlarm(JSONObject d, String key, long time) {
        JSONObject a = new JSONObject(true);
        a.put("uuid", d.getString("did"));
        a.put("alarmKey", key);
        JSONArray def = statusKeys.getJSONArray(key);
        a.put("alarmKeyCn", def == null ? "" : def.getString(0));
        a.put("alarmTime", time);
        alarms.add(a);
    }

    /** A report the device (through its gateway) sends to the platform's report log. */
    void addReport(JSONObject d, JSONObject value) {
        JSONObject r = new JSONObject(true);
        r.put("seq", reportSeq++);
        r.put("did", d.getString("id"));
        r.put("account", d.getString("did"));
        r.put("value", value.toJSONString());
        r.put("time", System.currentTimeMillis());
        reports.add(r);
    }

    // ---- energy: a daily consumption per device, fixed by its did and the date

    static double dayKwh(String did, long epochDay) {
        return 2 + new Random(did.hashCode() * 1000003L + epochDay).nextDouble() * 6;
    }

    /** Shares of the four tariff periods (Wh1..Wh4) of one day. */
    static double[] tariffs(String did, long epochDay) {
        Random r = new Random(did.hashCode() * 7919L + epochDay);
        double[] t = new double[4];
        double sum = 0;
        for (int i = 0; i < 4; i++) {
            t[i] = 0.5 + r.nextDouble();
            sum += t[i];
        }
        for (int i = 0; i < 4; i++) {
            t[i] /= sum;
        }
        return t;
    }

    private static final Map<String, Double> DAY_START_READINGS = new java.util.concurrent.ConcurrentHashMap<>();

    /** Meter reading (kWh) at a time, in the local zone's days. */
    static double meter(String did, long time) {
        LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault());
        long day = t.toLocalDate().toEpochDay();
        Double start = DAY_START_READINGS.get(did + ":" + day);
        if (start == null) {
            start = 1000.0 + (did.hashCode() & 0xff);
            for (long k = ENERGY_START_DAY; k < day; k++) {
                start += dayKwh(did, k);
            }
            DAY_START_READINGS.put(did + ":" + day, start);
        }
        double sum = start;
        if (day >= ENERGY_START_DAY) {
            int second = t.toLocalTime().toSecondOfDay();
            double done = 0;
            for (int h = 0; h < second / 3600; h++) {
                done += HOURLY_LOAD[h];
            }
            done += HOURLY_LOAD[second / 3600] * (second % 3600) / 3600.0;
            sum += dayKwh(did, day) * done / LOAD_TOTAL;
        }
        return sum;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    // ---- time and matching

    static long millis(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String iso(long ms) {
        return ISO.format(Instant.ofEpochMilli(ms).atZone(SHANGHAI));
    }

    static String plain(long ms) {
        return PLAIN.format(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()));
    }

    /**
     * Reads "yyyy-M-d" or "yyyy-M-d H:m:s" (also with T and +08:00) in the local zone. A date alone
     * means the start of that day, or its end when end is set. Day numbers past the month's end clamp.
     */
    static long parseTime(String s, boolean end) {
        if (s == null || s.trim().isEmpty()) {
            return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
        try {
            String[] parts = s.trim().replace("+08:00", "").replace('T', ' ').split("\\s+");
            String[] ymd = parts[0].split("-");
            LocalDate date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), 1);
            date = date.withDayOfMonth(Math.min(Integer.parseInt(ymd[2]), date.lengthOfMonth()));
            if (parts.length == 1) {
                return end ? millis(date.plusDays(1)) - 1 : millis(date);
            }
            String[] hms = parts[1].split(":");
            LocalDateTime t = date.atTime(Integer.parseInt(hms[0]), Integer.parseInt(hms[1]),
                    hms.length > 2 ? Integer.parseInt(hms[2]) : 0);
            return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + (end ? 999 : 0);
        } catch (RuntimeException e) {
            throw new PlatformServer.ApiError(400, "时间格式错误 (bad time: " + s + ")");
        }
    }

    /** SQL LIKE, case-insensitive; an empty pattern matches everything, a pattern without % matches as a substring. */
    static boolean like(String text, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            return true;
        }
        if (text == null) {
            return false;
        }
        if (!pattern.contains("%") && !pattern.contains("_")) {
            return text.toLowerCase(Locale.ROOT).contains(pattern.toLowerCase(Locale.ROOT));
        }
        StringBuilder re = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '%') {
                re.append(".*");
            } else if (c == '_') {
                re.append('.');
            } else {
                re.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text).matches();
    }
}
