// Stand-in for the platform server (not available here)
package stub.platform;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import stub.platform.PlatformServer.ApiError;
import stub.platform.PlatformServer.Call;
import stub.platform.PlatformServer.Handler;

/** Accounts, SMS codes, projects and products. */
class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, Handler> r) {
        r.put("/v1/account/login", AccountApi::login);
        r.put("/v1/account/sendregistercheckcode", AccountApi::sendCode);
        r.put("/v1/account/regist", AccountApi::regist);
        r.put("/v1/account/resetpassword", AccountApi::resetPassword);
        r.put("/v1/account/changepassword", AccountApi::changePassword);
        r.put("/v1/account/mod", AccountApi::mod);
        r.put("/v1/account/del", AccountApi::del);
        r.put("/v1/project/get", AccountApi::projects);
        r.put("/v1/project/getinfo", AccountApi::projectInfo);
        r.put("/v1/product/get", AccountApi::products);
        r.put("/v1/product/getdetail", AccountApi::productDetail);
    }

    private static JSONObject rows(int n) {
        JSONObject o = new JSONObject();
        o.put("rows_affected", n);
        return o;
    }

    private static String md5Field(Call c, String key) {
        String v = c.need(key).toLowerCase();
        if (!v.matches("[0-9a-f]{32}")) {
            throw new ApiError(400, "密码格式错误 (" + key + " must be an MD5 hex string)");
        }
        return v;
    }

    private static void checkCode(Call c, String phone, String code) {
        if (code == null || !code.equals(c.store.codes.get(phone))) {
            throw new ApiError(403, "验证码错误或已失效 (wrong SMS code)");
        }
    }

    static Object login(Call c) {
        String name = c.need("accountname");
        String pwd = md5Field(c, "accountpwd");
        JSONObject a = c.store.accountByName(name, c.str("pid"));
        if (a == null) {
            throw new ApiError(404, "账号不存在 (unknown account)");
        }
        if (!a.getString("pwd").equals(pwd)) {
            throw new ApiError(403, "密码错误 (wrong password)");
        }
        JSONObject info = new JSONObject(true);
        info.put("uid", a.getString("uid"));
        info.put("accountname", a.getString("accountname"));
        info.put("displayname", a.getString("displayname"));
        info.put("roleid", a.getString("roleid"));
        info.put("rolename", a.getString("rolename"));
        info.put("name", a.getString("name"));
        JSONObject data = new JSONObject(true);
        data.put("token", c.store.login(a));
        data.put("uid", a.getString("uid"));
        data.put("pid", a.getString("pid"));
        data.put("accountinfo", info);
        return data;
    }

    static Object sendCode(Call c) {
        String phone = c.query.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号格式错误 (bad phone number)");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.store.codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return rows(1);
    }

    static Object regist(Call c) {
        String phone = c.need("accountname");
        String pwd = md5Field(c, "accountpwd");
        String pid = c.need("pid");
        if (c.store.project(pid) == null) {
            throw new ApiError(404, "项目不存在 (unknown project)");
        }
        checkCode(c, phone, c.str("checkCode"));
        if (c.store.accountByName(phone, pid) != null) {
            throw new ApiError(409, "账号已存在 (account already registered)");
        }
        JSONObject a = new JSONObject(true);
        a.put("uid", Store.uidFor(phone, pid));
        a.put("accountname", phone);
        a.put("pwd", pwd);
        a.put("pid", pid);
        String display = c.str("displayname");
        a.put("displayname", display == null || display.isEmpty() ? phone : display);
        a.put("roleid", c.str("roleid"));
        a.put("rolename", c.str("rolename"));
        a.put("name", "");
        c.store.accounts.put(a.getString("uid"), a);
        c.store.codes.remove(phone);
        return rows(1);
    }

    static Object resetPassword(Call c) {
        String phone = c.need("phone");
        String pwd = md5Field(c, "password");
        checkCode(c, phone, c.str("checkCode"));
        int n = 0;
        for (JSONObject a : c.store.accounts.values()) {
            if (a.getString("accountname").equals(phone)) {
                a.put("pwd", pwd);
                n++;
            }
        }
        if (n == 0) {
            throw new ApiError(404, "账号不存在 (unknown account)");
        }
        c.store.codes.remove(phone);
        return rows(n);
    }

    static Object changePassword(Call c) {
        JSONObject a = c.account();
        String old = md5Field(c, "oldPassword");
        String pwd = md5Field(c, "newPassword");
        if (!a.getString("pwd").equals(old)) {
            throw new ApiError(403, "原密码错误 (wrong old password)");
        }
        a.put("pwd", pwd);
        return rows(1);
    }

    /** The caller; a uid in the body must be the caller's own. */
    private static JSONObject self(Call c) {
        JSONObject a = c.account();
        String uid = c.str("uid");
        if (uid != null && !uid.isEmpty() && !uid.equals(a.getString("uid"))) {
            throw new ApiError(403, "无权修改其他账号 (not your account)");
        }
        return a;
    }

    static Object mod(Call c) {
        JSONObject a = self(c);
        String display = c.str("displayname");
        if (display != null && !display.isEmpty()) {
            a.put("displayname", display);
        }
        if (c.str("accountpwd") != null) {
            a.put("pwd", md5Field(c, "accountpwd"));
        }
        return rows(1);
    }

    static Object del(Call c) {
        JSONObject a = self(c);
        if (c.str("accountpwd") != null && !a.getString("pwd").equals(md5Field(c, "accountpwd"))) {
            throw new ApiError(403, "密码错误 (wrong password)");
        }
        Store s = c.store;
        String uid = a.getString("uid");
        s.accounts.remove(uid);
        s.tokens.values().removeIf(uid::equals);
        for (Iterator<JSONObject> it = s.devices.values().iterator(); it.hasNext(); ) {
            JSONObject d = it.next();
            if (Store.personal(a) && uid.equals(d.getString("owner"))) {
                it.remove();
            } else if (s.accountByName(a.getString("accountname"), null) == null) {
                d.getJSONArray("shares").remove(a.getString("accountname"));
            }
        }
        s.groups.values().removeIf(g -> g.getString("scope").equals("u:" + uid));
        return rows(1);
    }

    private static JSONObject projectView(JSONObject p) {
        JSONObject v = new JSONObject(true);
        v.putAll(p);
        v.put("id", p.getIntValue("id"));
        v.remove("modules");
        return v;
    }

    static Object projects(Call c) {
        JSONArray list = new JSONArray();
        int limit = c.body.getIntValue("limit");
        for (Object o : c.store.projects) {
            if (limit <= 0 || list.size() < limit) {
                list.add(projectView((JSONObject) o));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("totalsize", c.store.projects.size());
        data.put("projects", list);
        return data;
    }

    static Object projectInfo(Call c) {
        JSONObject p = c.store.project(c.need("id"));
        if (p == null) {
            throw new ApiError(404, "项目不存在 (unknown project)");
        }
        JSONArray modules = new JSONArray();
        for (Object m : p.getJSONArray("modules")) {
            JSONObject o = new JSONObject();
            o.put("urlid", m);
            modules.add(o);
        }
        JSONObject data = new JSONObject(true);
        data.put("project", projectView(p));
        data.put("modules", modules);
        return data;
    }

    private static JSONObject productView(JSONObject p, boolean detail) {
        JSONObject v = new JSONObject(true);
        v.put("id", p.getString("id"));
        v.put("pid", p.getString("pid"));
        v.put("productname", p.getString("productname"));
        if (p.containsKey("smallPic")) {
            v.put("smallPic", p.getString("smallPic"));
        }
        if (detail) {
            v.put("attributes", p.getJSONArray("attributes") == null ? new JSONArray() : p.getJSONArray("attributes"));
        }
        return v;
    }

    /** The project named in the request, else the caller's. */
    private static JSONObject requestProject(Call c) {
        String pid = c.str("projectid");
        if (pid == null || pid.isEmpty()) {
            pid = c.account().getString("pid");
        }
        JSONObject p = c.store.project(pid);
        if (p == null) {
            throw new ApiError(404, "项目不存在 (unknown project)");
        }
        return p;
    }

    static Object products(Call c) {
        JSONArray pids = requestProject(c).getJSONArray("pids");
        JSONArray list = new JSONArray();
        int limit = c.body.getIntValue("limit");
        for (JSONObject p : c.store.products.values()) {
            if (pids.contains(p.getString("id")) && (limit <= 0 || list.size() < limit)) {
                list.add(productView(p, false));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("totalsize", list.size());
        data.put("productsinfo", list);
        return data;
    }

    static Object productDetail(Call c) {
        JSONObject p = c.store.products.get(c.need("id"));
        if (p == null || !requestProject(c).getJSONArray("pids").contains(p.getString("id"))) {
            throw new ApiError(404, "产品不存在 (unknown product)");
        }
        return productView(p, true);
    }
}
