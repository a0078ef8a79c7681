// Stand-in for the platform server (not available here)
package stub.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlatformServer {

    public interface Handler {
        Object handle(Call c);
    }

    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its JSON body (empty object when the body is not an object), query and caller. */
    public static class Call {
        public final Store store;
        public final JSONObject body;
        public final Object rawBody;
        public final Map<String, String> query;
        public final String token;

        Call(Store store, Object rawBody, Map<String, String> query, String token) {
            this.store = store;
            this.rawBody = rawBody;
            this.body = rawBody instanceof JSONObject ? (JSONObject) rawBody : new JSONObject();
            this.query = query;
            this.token = token;
        }

        /** The logged-in account from the "token" header, else 401. */
        public JSONObject account() {
            JSONObject a = store.accountByToken(token);
            if (a == null) {
                throw new ApiError(401, "未登录或登录已失效 (not logged in)");
            }
            return a;
        }

        public String str(String key) {
            String v = body.getString(key);
            return v == null ? null : v.trim();
        }

        public String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) {
                throw new ApiError(400, "缺少参数 " + key + " (missing " + key + ")");
            }
            return v;
        }
    }

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private boolean verbose;

    private PlatformServer(Store store) {
        this.store = store;
        AccountApi.register(routes);
        DeviceApi.register(routes);
        LogApi.register(routes);
    }

    public static PlatformServer start(int port) {
        PlatformServer s = new PlatformServer(Store.load());
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code given out for this phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** A copy of the stored device with this did, or null. */
    public JSONObject device(String did) {
        synchronized (store) {
            JSONObject d = store.deviceByDid(did);
            return d == null ? null : (JSONObject) d.clone();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JSONObject reply = new JSONObject(true);
        int status = 200;
        try {
            Handler h = routes.get(path);
            if (h == null) {
                status = 404;
                throw new ApiError(404, "接口不存在 (no such endpoint " + path + ")");
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                status = 405;
                throw new ApiError(405, "只支持 POST (POST only)");
            }
            Object raw;
            String text = read(ex.getRequestBody()).trim();
            try {
                raw = text.isEmpty() ? null : JSON.parse(text);
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求格式错误 (bad JSON body)");
            }
            Call call = new Call(store, raw, query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders().getFirst("token"));
            Object data;
            synchronized (store) {
                data = h.handle(call);
            }
            reply.put("errcode", 200);
            reply.put("errmsg", "ok");
            reply.put("data", data);
        } catch (ApiError e) {
            reply.put("errcode", e.code);
            reply.put("errmsg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("errcode", 500);
            reply.put("errmsg", "服务器内部错误 (" + e + ")");
        }
        if (verbose) {
            System.out.println("POST " + path + " -> " + reply.get("errcode") + " " + reply.get("errmsg"));
        }
        byte[] out = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        PlatformServer s = start(port);
        s.verbose = true;
        System.out.println("Platform stand-in listening on " + s.baseUrl());
    }
}
