// Stand-in for the gateway device (a device is not rebuilt)
package stub.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One gateway on loopback, answering one JSON datagram with one JSON datagram to the sender:
 * provisioning on UDP 9013 (wifi_param, ip, binding_r, aes, dev_list) and local parameters on UDP 7704
 * (get/set of wifi_ap, ethernet, mqtt; a get returns what a set stored). Requests for another gateway
 * are ignored; the provisioning scan's wildcard gateway id is answered with this one's.
 */
public class GatewayStub {
    public static final int CONFIG_PORT = 9013;
    public static final int PARAM_PORT = 7704;
    private static final String WILDCARD = "00000000000000";
    private static GatewayStub running;

    public final String did;
    public final String aesKey;
    /** Message types (9013) or parameter names (7704) it stays silent on. */
    public final Set<String> unanswered = ConcurrentHashMap.newKeySet();
    /** Message types or parameter names it refuses: answered with ret 1 and this info. */
    public final Map<String, String> refusals = new ConcurrentHashMap<>();
    private final List<String> received = new ArrayList<>();
    private final Map<String, JSONObject> params = new HashMap<>();
    private final JSONObject wifi = new JSONObject();
    private final DatagramSocket config;
    private final DatagramSocket param;

    private GatewayStub(String did) throws IOException {
        this.did = did;
        this.aesKey = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
        params.put("wifi_ap", JSON.parseObject("{\"ssid\":\"GW_" + did + "\",\"passwd\":\"12345678\"}"));
        params.put("ethernet", JSON.parseObject("{\"type\":\"dhcp\",\"ip\":\"\",\"gateway\":\"\",\"mask\":\"\",\"dns\":\"\"}"));
        params.put("mqtt", JSON.parseObject("{\"ip\":\"127.0.0.1\",\"port\":1883,\"username\":\"\",\"passwd\":\"\"}"));
        config = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), CONFIG_PORT));
        try {
            param = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), PARAM_PORT));
        } catch (IOException e) {
            config.close();
            throw e;
        }
        serve(config);
        serve(param);
    }

    /** Starts the gateway with this did, stopping the one running before. */
    public static synchronized GatewayStub start(String did) {
        stopRunning();
        try {
            running = new GatewayStub(did);
        } catch (IOException e) {
            throw new IllegalStateException("gateway stand-in cannot listen on 127.0.0.1:" + CONFIG_PORT + "/" + PARAM_PORT, e);
        }
        return running;
    }

    public static synchronized void stopRunning() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    public void stop() {
        config.close();
        param.close();
    }

    /** What it was sent, oldest first: msg_type for 9013, "action name" for 7704. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The home Wi-Fi it was given by wifi_param (ssid, passwd), empty before. */
    public synchronized JSONObject wifi() {
        return (JSONObject) wifi.clone();
    }

    public synchronized JSONObject param(String name) {
        return (JSONObject) params.get(name).clone();
    }

    private void serve(final DatagramSocket socket) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[64 * 1024];
            while (!socket.isClosed()) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(p);
                    String reply = answer(socket == config, new String(p.getData(), p.getOffset(), p.getLength(), StandardCharsets.UTF_8));
                    if (reply != null) send(socket, reply, p.getSocketAddress());
                } catch (IOException | RuntimeException e) {
                    if (!socket.isClosed()) System.err.println("gateway stand-in: " + e);
                }
            }
        }, "gateway-" + socket.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    private static void send(DatagramSocket socket, String text, SocketAddress to) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(data, data.length, to));
    }

    private synchronized String answer(boolean provisioning, String text) {
        JSONObject req = JSON.parseObject(text);
        return provisioning ? provision(req) : params(req);
    }

    private void log(String what) {
        synchronized (received) {
            received.add(what);
        }
    }

    private String provision(JSONObject req) {
        String type = req.getString("msg_type");
        String gw = req.getString("gateway");
        if (!did.equals(gw) && !("ip".equals(type) && WILDCARD.equals(gw))) return null;
        log(type);
        if (unanswered.contains(type)) return null;
        JSONObject reply = new JSONObject(true);
        reply.put("msg_type", type);
        reply.put("gateway", did);
        reply.put("token", req.get("token"));
        if (refusals.containsKey(type)) {
            reply.put("ret", 1);
            reply.put("info", refusals.get(type));
            return reply.toJSONString();
        }
        reply.put("ret", 0);
        reply.put("info", "ok");
        if ("wifi_param".equals(type)) {
            JSONObject c = req.getJSONObject("content");
            if (c != null) wifi.putAll(c);
        } else if ("ip".equals(type)) {
            reply.put("content", JSON.parseObject("{\"ip\":\"127.0.0.1\"}"));
        } else if ("aes".equals(type)) {
            JSONObject c = new JSONObject();
            c.put("aes", aesKey);
            reply.put("content", c);
        } else if ("dev_list".equals(type)) {
            reply.put("content", new JSONArray());
        } else if (!"binding_r".equals(type)) {
            reply.put("ret", 2);
            reply.put("info", "unknown msg_type");
        }
        return reply.toJSONString();
    }

    private String params(JSONObject req) {
        JSONArray content = req.getJSONArray("content");
        JSONObject item = content == null || content.isEmpty() ? null : content.getJSONObject(0);
        if (item == null || !did.equals(item.getString("uuid"))) return null;
        String name = item.getString("name");
        String action = item.getString("action");
        log(action + " " + name);
        if (unanswered.contains(name)) return null;
        JSONObject reply = new JSONObject(true);
        reply.put("msg_type", "params");
        reply.put("token", req.get("token"));
        JSONObject out = new JSONObject(true);
        out.put("uuid", did);
        out.put("name", name);
        if (refusals.containsKey(name) || !params.containsKey(name) || !"get".equals(action) && !"set".equals(action)) {
            reply.put("ret", 1);
            reply.put("info", refusals.containsKey(name) ? refusals.get(name) : "unsupported");
        } else {
            reply.put("ret", 0);
            reply.put("info", "ok");
            if ("set".equals(action)) {
                JSONObject data = item.getJSONObject("data");
                if (data != null) params.get(name).putAll(data);
            } else {
                out.put("data", params.get(name));
            }
        }
        JSONArray a = new JSONArray();
        a.add(out);
        reply.put("content", a);
        return reply.toJSONString();
    }
}
