// Stand-in for the platform server (not available here)
package stub.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.platform.PlatformServer.ApiError;
import stub.platform.PlatformServer.Call;
import stub.platform.PlatformServer.Handler;

/** Devices, control, statistics, groups and sharing. */
class DeviceApi {

    /** Keys of a control action that are not parameter values. */
    private static final List<String> PROTOCOL = Arrays.asList("datatype", "msgtype", "src", "user_code", "devtype",
            "gateway", "uuid", "action", "name", "token", "rate_num", "target", "time");

    static void register(Map<String, Handler> r) {
        r.put("/v1/device/get", DeviceApi::get);
        r.put("/v1/device/add", DeviceApi::add);
        r.put("/v1/device/del", DeviceApi::del);
        r.put("/v1/device/unbind", DeviceApi::unbind);
        r.put("/v1/device/mod", DeviceApi::mod);
        r.put("/v1/devcontrol/controls", DeviceApi::controls);
        r.put("/v1/statistics/device/company", DeviceApi::statistics);
        r.put("/v1/group/getgroup", DeviceApi::groups);
        r.put("/v1/group/addgroup", DeviceApi::addGroup);
        r.put("/v1/group/modifygroup", DeviceApi::modifyGroup);
        r.put("/v1/group/delgroup", DeviceApi::delGroup);
        r.put("/v1/group/devices", DeviceApi::groupDevices);
        r.put("/v1/group/canBeAddDevices", DeviceApi::canBeAdded);
        r.put("/v1/group/adddevice", DeviceApi::addGroupDevices);
        r.put("/v1/group/deldevice", DeviceApi::delGroupDevices);
        r.put("/v1/device/share/devices/list", DeviceApi::shareDevices);
        r.put("/v1/device/share/number", DeviceApi::shareNumber);
        r.put("/v1/device/share/list", DeviceApi::shareUsers);
        r.put("/v1/device/share/to", DeviceApi::shareTo);
        r.put("/v1/device/share/delete", DeviceApi::shareDelete);
    }

    private static JSONObject rows(int n) {
        JSONObject o = new JSONObject();
        o.put("rows_affected", n);
        return o;
    }

    private static List<String> list(Call c, String key) {
        JSONArray a = c.body.getJSONArray(key);
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (Object o : a) {
                out.add(String.valueOf(o));
            }
        }
        return out;
    }

    // ---- devices

    static Object get(Call c) {
        JSONObject a = c.account();
        String id = c.str("id");
        String type = c.str("devicetype");
        String priv = c.str("privatedata");
        int group = c.body.getIntValue("groupid");
        int limit = c.body.getIntValue("limit");
        JSONArray list = new JSONArray();
        for (JSONObject d : c.store.devices.values()) {
            if (!c.store.visible(a, d)
                    || id != null && !id.isEmpty() && !id.equals(d.getString("id"))
                    || type != null && !type.isEmpty() && !type.equals(d.getString("devicetype"))
                    || !Store.like(d.getString("privatedata"), priv)) {
                continue;
            }
            JSONObject v = c.store.deviceView(d, a);
            if (group > 0 && v.getIntValue("groupid") != group) {
                continue;
            }
            if (limit <= 0 || list.size() < limit) {
                list.add(v);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("total", list.size());
        data.put("deviceInfos", list);
        return data;
    }

    static Object add(Call c) {
        JSONObject a = c.account();
        String did = c.need("did");
        JSONObject product = c.store.products.get(c.need("productid"));
        if (product == null || !c.store.project(a.getString("pid")).getJSONArray("pids").contains(product.getString("id"))) {
            throw new ApiError(404, "产品不存在 (unknown product " + c.str("productid") + ")");
        }
        if (c.store.deviceByDid(did) != null) {
            throw new ApiError(409, "设备已被添加 (Duplicate entry '" + did + "' for device)");
        }
        String model = null;
        String gateway = null;
        String priv = c.str("privatedata");
        if (priv != null && !priv.isEmpty()) {
            try {
                JSONObject p = JSON.parseObject(priv);
                model = p.getString("model");
                gateway = p.getString("gatewayId");
            } catch (RuntimeException e) {
                throw new ApiError(400, "privatedata 格式错误 (privatedata is not JSON)");
            }
        }
        JSONObject d = c.store.addDevice(a, did, product.getString("id"), c.str("displayname"), model, gateway,
                c.str("remark"), System.currentTimeMillis());
        if (priv != null && !priv.isEmpty()) {
            d.put("privatedata", priv);
        }
        int group = c.body.getIntValue("groupid");
        JSONObject g = c.store.groups.get(String.valueOf(group));
        if (g != null && g.getString("scope").equals(Store.scope(a))) {
            d.put("groupid", group);
        }
        c.store.addEvent(d, "evt_pwron", System.currentTimeMillis());
        JSONObject data = new JSONObject(true);
        data.put("did", did);
        data.put("assignmentdeviceid", d.getString("id"));
        return data;
    }

    private static JSONObject ownDevice(Call c, JSONObject a, String id) {
        JSONObject d = c.store.visibleDevice(a, id);
        if (!c.store.owns(a, d)) {
            throw new ApiError(403, "分享的设备不能删除或修改 (device is shared with you, not yours)");
        }
        return d;
    }

    private static void remove(Store s, JSONObject d) {
        s.devices.remove(d.getString("id"));
        s.reports.removeIf(r -> ((JSONObject) r).getString("did").equals(d.getString("id")));
    }

    static Object del(Call c) {
        JSONObject a = c.account();
        List<String> ids = list(c, "dids");
        if (ids.isEmpty()) {
            throw new ApiError(400, "缺少参数 dids (missing dids)");
        }
        List<JSONObject> found = new ArrayList<>();
        for (String id : ids) {
            found.add(ownDevice(c, a, id));
        }
        for (JSONObject d : found) {
            remove(c.store, d);
        }
        return rows(found.size());
    }

    /** The owner's unbind removes the device; a share recipient's removes only the share. */
    static Object unbind(Call c) {
        JSONObject a = c.account();
        JSONObject d = c.store.visibleDevice(a, c.need("id"));
        if (c.store.owns(a, d)) {
            remove(c.store, d);
        } else {
            d.getJSONArray("shares").remove(a.getString("accountname"));
        }
        return rows(1);
    }

    static Object mod(Call c) {
        JSONObject a = c.account();
        JSONObject d = ownDevice(c, a, c.need("id"));
        String did = c.str("did");
        if (did != null && !did.isEmpty() && !did.equals(d.getString("did"))) {
            throw new ApiError(400, "设备 id 与 did 不符 (id and did do not match)");
        }
        String name = c.str("displayname");
        if (name != null && !name.isEmpty()) {
            d.put("displayname", name);
        }
        String priv = c.str("privatedata");
        if (priv != null && !priv.isEmpty()) {
            try {
                JSON.parseObject(priv);
            } catch (RuntimeException e) {
                throw new ApiError(400, "privatedata 格式错误 (privatedata is not JSON)");
            }
            d.put("privatedata", priv);
        }
        return rows(1);
    }

    static Object statistics(Call c) {
        JSONObject a = c.account();
        int[] n = new int[4];
        for (JSONObject d : c.store.devices.values()) {
            if (c.store.visible(a, d)) {
                n[("gateway".equals(d.getString("devicetype")) ? 0 : 2) + (c.store.online(d) ? 0 : 1)]++;
            }
        }
        JSONArray list = new JSONArray();
        String[][] rows = {{"gw", "1"}, {"gw", "2"}, {"mcb", "1"}, {"mcb", "2"}};
        for (int i = 0; i < 4; i++) {
            JSONObject o = new JSONObject(true);
            o.put("deviceType", rows[i][0]);
            o.put("online", rows[i][1]);
            o.put("cnt", n[i]);
            list.add(o);
        }
        return list;
    }

    // ---- control

    /** data.action arrives as an object, or as a JSON string (how Android's org.json writes it). */
    private static JSONObject action(Object data) {
        if (data instanceof String) {
            data = JSON.parse((String) data);
        }
        if (!(data instanceof JSONObject)) {
            throw new ApiError(400, "缺少控制数据 (missing data.action)");
        }
        Object action = ((JSONObject) data).get("action");
        if (action instanceof String && ((String) action).trim().startsWith("{")) {
            action = JSON.parseObject((String) action);
        }
        if (action instanceof JSONObject) {
            return (JSONObject) action;
        }
        if (((JSONObject) data).containsKey("msgtype")) {
            return (JSONObject) data;
        }
        throw new ApiError(400, "缺少控制数据 (missing data.action)");
    }

    static Object controls(Call c) {
        JSONObject a = c.account();
        JSONArray ctrs = c.body.getJSONArray("devctrs");
        if (ctrs == null || ctrs.isEmpty()) {
            throw new ApiError(400, "缺少参数 devctrs (missing devctrs)");
        }
        List<JSONObject> targets = new ArrayList<>();
        List<JSONObject> actions = new ArrayList<>();
        for (Object o : ctrs) {
            JSONObject ctr = (JSONObject) o;
            JSONObject act;
            try {
                act = action(ctr.get("data"));
            } catch (com.alibaba.fastjson.JSONException e) {
                throw new ApiError(400, "控制数据格式错误 (data.action is not JSON)");
            }
            List<String> ids = new ArrayList<>();
            if (ctr.getString("did") != null) {
                ids.add(ctr.getString("did"));
            }
            if (ctr.getJSONArray("dids") != null) {
                for (Object id : ctr.getJSONArray("dids")) {
                    ids.add(String.valueOf(id));
                }
            }
            if (ids.isEmpty()) {
                throw new ApiError(400, "缺少设备 (missing did/dids)");
            }
            for (String id : ids) {
                JSONObject d = c.store.visibleDevice(a, id);
                if (!c.store.online(d)) {
                    throw new ApiError(409, "设备离线 (device offline: " + d.getString("displayname") + ")");
                }
                targets.add(d);
                actions.add(act);
            }
        }
        for (int i = 0; i < targets.size(); i++) {
            validate(c.store, targets.get(i), actions.get(i));
        }
        for (int i = 0; i < targets.size(); i++) {
            apply(c.store, a, targets.get(i), actions.get(i));
        }
        return new JSONObject();
    }

    private static void validate(Store s, JSONObject d, JSONObject act) {
        String msgtype = act.getString("msgtype");
        String action = act.getString("action");
        boolean gateway = "gateway".equals(d.getString("devicetype"));
        if ("control".equals(msgtype)) {
            String target = act.getString("target");
            if ("addr_set".equals(action)) {
                if (!gateway) {
                    throw new ApiError(400, "只有网关支持地址设置 (addr_set needs a gateway)");
                }
            } else if (gateway) {
                throw new ApiError(400, "网关不支持该操作 (not a breaker)");
            } else if (!("breaker".equals(target) && ("open".equals(action) || "close".equals(action))
                    || "malfunction".equals(target) && "reset".equals(action)
                    || "leak".equals(target) && "test".equals(action))) {
                throw new ApiError(400, "不支持的操作 (unsupported action " + target + "/" + action + ")");
            } else if ("test".equals(action) && !s.product(d).getBooleanValue("leak")) {
                throw new ApiError(400, "该设备不支持漏电自检 (no leak test on this model)");
            }
        } else if ("params".equals(msgtype)) {
            if (act.getString("name") == null || !"get".equals(action) && !"set".equals(action)) {
                throw new ApiError(400, "参数操作无效 (params need name and get/set)");
            }
            if ("set".equals(action)) {
                for (String key : act.keySet()) {
                    if (!PROTOCOL.contains(key)) {
                        checkRange(s, d, act.getString("name"), key, act.getString(key));
                    }
                }
            }
        } else if ("timedtask".equals(msgtype)) {
            if (gateway) {
                throw new ApiError(400, "网关不支持定时任务 (timers belong to breakers)");
            }
            if ("add".equals(action) || "delete".equals(action)) {
                int index = act.getIntValue("index");
                if (!act.containsKey("index") || index < 0 || index > 15) {
                    throw new ApiError(400, "定时任务序号无效 (index must be 0..15)");
                }
                String task = act.getString("task_action");
                if ("add".equals(action) && !("close".equals(task) || "open".equals(task) || "test".equals(task) && index == 0)) {
                    throw new ApiError(400, "定时动作无效 (task_action must be close/open, or test at index 0)");
                }
                String time = act.getString("time");
                if ("add".equals(action) && (time == null || !time.matches("(\\d{4}-\\d{1,2}-\\d{1,2} )?([01]?\\d|2[0-3]):[0-5]\\d(:[0-5]\\d)?"))) {
                    throw new ApiError(400, "定时时间无效 (bad time: " + time + ")");
                }
                if ("delete".equals(action) && !d.getJSONObject("tasks").containsKey(String.valueOf(index))) {
                    throw new ApiError(404, "定时任务不存在 (no task " + index + ")");
                }
            } else if (!"get".equals(action)) {
                throw new ApiError(400, "不支持的定时操作 (action must be get/add/delete)");
            }
        } else {
            throw new ApiError(400, "不支持的消息类型 (unsupported msgtype " + msgtype + ")");
        }
    }

    private static void checkRange(Store s, JSONObject d, String group, String param, String value) {
        JSONArray attrs = s.product(d).getJSONArray("attributes");
        JSONObject stored = d.getJSONObject("params").getJSONObject(group);
        for (Object o : attrs == null ? new JSONArray() : attrs) {
            JSONObject attr = (JSONObject) o;
            if (!(group + "-" + param).equals(attr.getString("openproxy"))) {
                continue;
            }
            String current = stored != null && stored.containsKey(param) ? stored.getString(param) : attr.getString("dnavalue");
            if (attr.containsKey("enable") && attr.getIntValue("enable") == 0 && !String.valueOf(value).equals(current)) {
                throw new ApiError(400, attr.getString("displaynamePart2") + " 不可设置 (read-only)");
            }
            String range = attr.getString("range");
            if ("range".equals(attr.getString("type")) && range != null && range.contains("-")) {
                String[] mm = range.split("-");
                try {
                    double v = Double.parseDouble(value);
                    if (v >= Double.parseDouble(mm[0]) && v <= Double.parseDouble(mm[1])) {
                        return;
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    // falls through to the error below
                }
                throw new ApiError(400, attr.getString("displaynamePart2") + " 超出范围 " + range + " (out of range: " + value + ")");
            }
        }
    }

    private static void apply(Store s, JSONObject account, JSONObject d, JSONObject act) {
        long now = System.currentTimeMillis();
        String msgtype = act.getString("msgtype");
        String action = act.getString("action");
        JSONObject status = d.getJSONObject("status");
        if ("control".equals(msgtype)) {
            if ("addr_set".equals(action)) {
                JSONObject rep = new JSONObject(true);
                rep.put("msgtype", "control");
                rep.put("name", "addr_set");
                rep.put("gateway", d.getString("did"));
                rep.put("time", act.getString("time"));
                s.addReport(d, rep);
            } else if ("open".equals(action) || "close".equals(action)) {
                boolean open = "open".equals(action);
                status.put("Sw_open", open ? "1" : "0");
                status.put("Sw_close", open ? "0" : "1");
                s.addEvent(d, open ? "evt_open" : "evt_close", now);
            } else if ("reset".equals(action)) {
                for (Map.Entry<String, Object> e : s.statusKeys.entrySet()) {
                    String key = e.getKey();
                    if (((JSONArray) e.getValue()).getIntValue(1) == 2 && !key.startsWith("Sw_") && !key.startsWith("Gear_") && !key.equals("Local")) {
                        status.put(key, "0");
                    }
                }
                s.addEvent(d, "evt_clr", now);
            } else {
                status.put("Leak_test", "1");
                status.put("Sw_open", "1");
                status.put("Sw_close", "0");
                s.addEvent(d, "evt_leak_test", now);
                s.addAlarm(d, "Leak_test", now);
            }
        } else if ("params".equals(msgtype)) {
            String name = act.getString("name");
            JSONObject stored = d.getJSONObject("params").getJSONObject(name);
            if (stored == null) {
                stored = new JSONObject(true);
                d.getJSONObject("params").put(name, stored);
            }
            if ("set".equals(action)) {
                for (String key : act.keySet()) {
                    if (!PROTOCOL.contains(key)) {
                        stored.put(key, act.getString(key));
                    }
                }
                s.addEvent(d, "evt_para_mod", now);
            }
            JSONObject rep = new JSONObject(true);
            rep.put("msgtype", "params");
            rep.put("name", name);
            JSONArray attrs = s.product(d).getJSONArray("attributes");
            for (Object o : attrs == null ? new JSONArray() : attrs) {
                JSONObject attr = (JSONObject) o;
                String proxy = attr.getString("openproxy");
                if (proxy != null && proxy.startsWith(name + "-") && attr.containsKey("dnavalue")) {
                    rep.put(proxy.substring(name.length() + 1), attr.getString("dnavalue"));
                }
            }
            rep.putAll(stored);
            s.addReport(d, rep);
        } else if ("get".equals(action)) {
            s.reports.removeIf(r -> ((JSONObject) r).getString("did").equals(d.getString("id"))
                    && ((JSONObject) r).getString("value").contains("\"task_action\""));
            List<String> keys = new ArrayList<>(d.getJSONObject("tasks").keySet());
            keys.sort((x, y) -> Integer.parseInt(x) - Integer.parseInt(y));
            for (String index : keys) {
                JSONObject task = d.getJSONObject("tasks").getJSONObject(index);
                JSONObject rep = new JSONObject(true);
                rep.put("msgtype", "timedtask");
                rep.put("uuid", d.getString("did"));
                rep.put("index", Integer.parseInt(index));
                rep.put("enable", task.getString("enable"));
                rep.put("task_action", task.getString("task_action"));
                rep.put("weekday", task.getString("weekday"));
                rep.put("time", task.getString("time"));
                s.addReport(d, rep);
            }
        } else if ("add".equals(action)) {
            JSONObject task = new JSONObject(true);
            task.put("index", act.getIntValue("index"));
            task.put("enable", "no".equals(act.getString("enable")) ? "no" : "yes");
            task.put("task_action", act.getString("task_action"));
            task.put("weekday", act.getString("weekday") == null ? "" : act.getString("weekday"));
            task.put("time", act.getString("time"));
            d.getJSONObject("tasks").put(String.valueOf(act.getIntValue("index")), task);
        } else {
            d.getJSONObject("tasks").remove(String.valueOf(act.getIntValue("index")));
        }
        d.put("lastreport", now);
    }

    // ---- groups

    private static JSONObject ownGroup(Call c, JSONObject a, String id) {
        JSONObject g = id == null ? null : c.store.groups.get(id);
        if (g == null || !g.getString("scope").equals(Store.scope(a))) {
            throw new ApiError(404, "分组不存在 (group not found: " + id + ")");
        }
        return g;
    }

    private static String groupName(Call c, JSONObject a, String parent, String selfId) {
        String name = c.need("name");
        for (JSONObject g : c.store.groups.values()) {
            if (g.getString("scope").equals(Store.scope(a)) && g.getString("parentId").equals(parent)
                    && g.getString("name").equals(name) && !g.getString("id").equals(selfId)) {
                throw new ApiError(409, "分组名称已存在 (group name already used)");
            }
        }
        return name;
    }

    static Object groups(Call c) {
        JSONObject a = c.account();
        String parent = c.str("id");
        if (parent == null || parent.isEmpty()) {
            parent = "0";
        } else {
            ownGroup(c, a, parent);
        }
        JSONArray list = new JSONArray();
        for (JSONObject g : c.store.groups.values()) {
            if (g.getString("scope").equals(Store.scope(a)) && g.getString("parentId").equals(parent)) {
                list.add(c.store.groupView(g));
            }
        }
        return list;
    }

    static Object addGroup(Call c) {
        JSONObject a = c.account();
        String parent = c.str("parentId");
        if (parent == null || parent.isEmpty()) {
            parent = "0";
        } else if (!"0".equals(parent)) {
            ownGroup(c, a, parent);
        }
        return c.store.groupView(c.store.addGroup(a, parent, groupName(c, a, parent, null)));
    }

    static Object modifyGroup(Call c) {
        JSONObject a = c.account();
        JSONObject g = ownGroup(c, a, c.need("id"));
        g.put("name", groupName(c, a, g.getString("parentId"), g.getString("id")));
        return c.store.groupView(g);
    }

    static Object delGroup(Call c) {
        JSONObject a = c.account();
        JSONObject g = ownGroup(c, a, c.need("id"));
        JSONObject view = c.store.groupView(g);
        List<String> gone = new ArrayList<>();
        gone.add(g.getString("id"));
        for (int i = 0; i < gone.size(); i++) {
            for (JSONObject child : c.store.groups.values()) {
                if (child.getString("parentId").equals(gone.get(i))) {
                    gone.add(child.getString("id"));
                }
            }
        }
        for (String id : gone) {
            c.store.groups.remove(id);
        }
        for (JSONObject d : c.store.devices.values()) {
            if (gone.contains(d.getString("groupid"))) {
                d.put("groupid", 0);
            }
        }
        return view;
    }

    static Object groupDevices(Call c) {
        JSONObject a = c.account();
        JSONObject g = ownGroup(c, a, c.need("id"));
        JSONArray list = new JSONArray();
        for (JSONObject d : c.store.devices.values()) {
            if (c.store.owns(a, d) && g.getString("id").equals(d.getString("groupid"))) {
                list.add(c.store.deviceView(d, a));
            }
        }
        return list;
    }

    /** The caller's breakers in no group yet, by name or did, one page. */
    static Object canBeAdded(Call c) {
        JSONObject a = c.account();
        ownGroup(c, a, c.need("id"));
        String name = c.str("displayname");
        int pageNo = Math.max(1, c.body.getIntValue("pageNo"));
        int pageSize = c.body.getIntValue("pageSize") > 0 ? c.body.getIntValue("pageSize") : 20;
        JSONArray all = new JSONArray();
        for (JSONObject d : c.store.devices.values()) {
            if (c.store.owns(a, d) && "device".equals(d.getString("devicetype"))
                    && c.store.groups.get(d.getString("groupid")) == null
                    && (name == null || Store.like(d.getString("displayname"), name) || Store.like(d.getString("did"), name))) {
                all.add(c.store.deviceView(d, a));
            }
        }
        JSONArray page = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && page.size() < pageSize; i++) {
            page.add(all.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("total", all.size());
        data.put("info", page);
        return data;
    }

    static Object addGroupDevices(Call c) {
        JSONObject a = c.account();
        JSONObject g = ownGroup(c, a, c.need("id"));
        List<JSONObject> found = new ArrayList<>();
        for (String id : list(c, "deviceids")) {
            JSONObject d = c.store.visibleDevice(a, id);
            if (!c.store.owns(a, d)) {
                throw new ApiError(403, "分享的设备不能加入分组 (device is shared with you, not yours)");
            }
            found.add(d);
        }
        JSONArray done = new JSONArray();
        for (JSONObject d : found) {
            d.put("groupid", Integer.parseInt(g.getString("id")));
            done.add(d.getString("id"));
        }
        return done;
    }

    static Object delGroupDevices(Call c) {
        JSONObject a = c.account();
        JSONObject g = ownGroup(c, a, c.need("id"));
        JSONArray done = new JSONArray();
        for (String id : list(c, "deviceids")) {
            JSONObject d = c.store.visibleDevice(a, id);
            if (!g.getString("id").equals(d.getString("groupid"))) {
                throw new ApiError(404, "设备不在该分组 (device not in this group: " + id + ")");
            }
        }
        for (String id : list(c, "deviceids")) {
            c.store.devices.get(id).put("groupid", 0);
            done.add(id);
        }
        return done;
    }

    // ---- sharing (uuid = device did, users by account name)

    private static JSONObject ownByDid(Call c, JSONObject a, String did) {
        JSONObject d = did == null ? null : c.store.deviceByDid(did);
        if (d == null || !c.store.owns(a, d)) {
            throw new ApiError(404, "设备不存在 (device not found: " + did + ")");
        }
        return d;
    }

    private static String join(JSONArray a) {
        StringBuilder sb = new StringBuilder();
        for (Object o : a) {
            sb.append(sb.length() == 0 ? "" : ",").append(o);
        }
        return sb.toString();
    }

    static Object shareDevices(Call c) {
        JSONObject a = c.account();
        JSONArray list = new JSONArray();
        for (JSONObject d : c.store.devices.values()) {
            if (c.store.owns(a, d)) {
                JSONObject o = new JSONObject(true);
                o.put("uuid", d.getString("did"));
                o.put("name", d.getString("displayname"));
                o.put("model", d.getString("model"));
                o.put("shared", join(d.getJSONArray("shares")));
                list.add(o);
            }
        }
        return list;
    }

    static Object shareNumber(Call c) {
        JSONObject a = c.account();
        JSONObject data = new JSONObject(true);
        for (String did : list(c, "uuids")) {
            data.put(did, ownByDid(c, a, did).getJSONArray("shares").size());
        }
        return data;
    }

    static Object shareUsers(Call c) {
        JSONObject a = c.account();
        return new JSONArray(new ArrayList<Object>(ownByDid(c, a, c.need("uuid")).getJSONArray("shares")));
    }

    static Object shareTo(Call c) {
        JSONObject a = c.account();
        String to = c.need("to");
        if (to.equals(a.getString("accountname"))) {
            throw new ApiError(400, "不能分享给自己 (cannot share with yourself)");
        }
        if (c.store.accountByName(to, null) == null) {
            throw new ApiError(404, "账号不存在 (unknown account " + to + ")");
        }
        List<String> dids = list(c, "uuids");
        if (dids.isEmpty()) {
            throw new ApiError(400, "缺少参数 uuids (missing uuids)");
        }
        for (String did : dids) {
            if (ownByDid(c, a, did).getJSONArray("shares").contains(to)) {
                throw new ApiError(409, "设备已分享给该账号 (already shared with " + to + ")");
            }
        }
        for (String did : dids) {
            c.store.deviceByDid(did).getJSONArray("shares").add(to);
        }
        return new JSONArray(new ArrayList<Object>(dids));
    }

    static Object shareDelete(Call c) {
        JSONObject a = c.account();
        String who = c.need("who");
        List<String> dids = list(c, "uuids");
        for (String did : dids) {
            if (!ownByDid(c, a, did).getJSONArray("shares").contains(who)) {
                throw new ApiError(404, "设备未分享给该账号 (not shared with " + who + ")");
            }
        }
        for (String did : dids) {
            c.store.deviceByDid(did).getJSONArray("shares").remove(who);
        }
        return new JSONArray(new ArrayList<Object>(dids));
    }
}
