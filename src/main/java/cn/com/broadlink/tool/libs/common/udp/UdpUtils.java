/*
 * Sends and receives UTF-8 text datagrams through one shared instance. setUdpHost and setUdpPort
 * must be called before sendMessage. A send opens the socket lazily when none is open; the receive
 * thread runs until that socket is closed, and a later send or startUdpSocket opens a fresh
 * socket. The socket reference is guarded by the instance lock, while host, port and listener are
 * volatile so that the send and receive threads see updates.
 */
package cn.com.broadlink.tool.libs.common.udp;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * UDP client on one socket with an ephemeral local port: messages go to host:port (sendMessage)
 * or to the Wi-Fi broadcast address:port (sendBroadcastMessage), and every datagram received on
 * the socket is passed as UTF-8 text to the listener on a background thread. Sends run on a
 * background thread too. The system property "udp.broadcast.host" replaces the broadcast address.
 */
public class UdpUtils {

    /**
     * Setting this property replaces the Wi-Fi broadcast address, and the value is used exactly as
     * given.
     */
    public static final String BROADCAST_HOST_PROPERTY = "udp.broadcast.host";

    public interface OnUdpReceiveListener {
        void onReceived(String content);
    }

    private static final UdpUtils INSTANCE = new UdpUtils();

    /**
     * One daemon thread runs sends in the order they were requested and does not keep the process
     * alive.
     */
    private final ExecutorService mSendExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "udp-send");
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile String mHost;
    private volatile int mPort;
    private volatile OnUdpReceiveListener mReceiveListener;
    /**
     * Read and replaced only while holding the instance lock.
     */
    private DatagramSocket mSocket;

    private UdpUtils() {
    }

    public static UdpUtils getInstance() {
        return INSTANCE;
    }

    public void setUdpHost(String host) {
        mHost = host;
    }

    public void setUdpPort(int port) {
        mPort = port;
    }

    public String getCurrentHost() {
        return mHost;
    }

    public int getCurrentPort() {
        return mPort;
    }

    public void setReceiveListener(OnUdpReceiveListener listener) {
        mReceiveListener = listener;
    }

    /** Opens the socket and its receive thread; does nothing while a socket is open. */
    public synchronized void startUdpSocket() {
        // Calling this again while a socket is open does nothing, so each send can call it safely.
        if (mSocket != null && !mSocket.isClosed()) {
            return;
        }
        try {
            // With no port given, the socket binds an ephemeral local port, and replies arrive on
            // that port.
            final DatagramSocket socket = new DatagramSocket();
            // Without SO_BROADCAST, sending to a broadcast address fails.
            socket.setBroadcast(true);
            mSocket = socket;
            // The thread holds this socket object, not the field, so after a stop and restart the
            // old thread ends with its own socket and the new one reads only the new socket.
            Thread receiveThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    receive(socket);
                }
            }, "udp-receive");
            receiveThread.setDaemon(true);
            receiveThread.start();
        } catch (SocketException e) {
            BLLogUtils.e("startUdpSocket: " + e.getMessage());
        }
    }

    public synchronized void stopUdpSocket() {
        if (mSocket != null) {
            // Closing makes a receive that is waiting throw, which ends the receive loop; the
            // field is set to null so the next send opens a new socket.
            mSocket.close();
            mSocket = null;
        }
    }

    private void receive(DatagramSocket socket) {
        // 64 KB holds any UDP payload. The one buffer is reused for every packet, which is safe
        // because each packet is decoded into a String before the next receive.
        byte[] buffer = new byte[64 * 1024];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                break;
            }
            String content = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
            // The listener is read once, so a listener change during delivery does not cause a
            // null call.
            OnUdpReceiveListener listener = mReceiveListener;
            if (listener != null) {
                try {
                    listener.onReceived(content);
                } catch (RuntimeException e) {
                    BLLogUtils.e("udp listener: " + e);
                }
            }
        }
    }

    public void sendMessage(String message) {
        send(mHost, mPort, message);
    }

    public void sendBroadcastMessage(Context context, String message) {
        send(getBroadcastHost(context), mPort, message);
    }

    /**
     * Sending is skipped when there is no host, which covers an unset host or a broadcast lookup
     * that found no Wi-Fi.
     */
    private void send(final String host, final int port, final String message) {
        if (TextUtils.isEmpty(host) || message == null) {
            BLLogUtils.e("udp send skipped, no host");
            return;
        }
        startUdpSocket();
        final DatagramSocket socket;
        // The field is read under the same lock used by start and stop, so a stop running at the
        // same time cannot leave a half-seen value.
        synchronized (this) {
            socket = mSocket;
        }
        if (socket == null) {
            return;
        }
        // Name resolution and sending run on the send thread. If the socket is closed before the
        // task runs, send throws, and the IOException is logged.
        mSendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = message.getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
                } catch (IOException e) {
                    BLLogUtils.e("udp send to " + host + ":" + port + " failed: " + e.getMessage());
                }
            }
        });
    }

    /**
     * The "udp.broadcast.host" system property when set; otherwise the broadcast address of the
     * Wi-Fi network from its DHCP information (a /24 network when the netmask is unknown), or ""
     * without Wi-Fi.
     */
    public String getBroadcastHost(Context context) {
        String override = System.getProperty(BROADCAST_HOST_PROPERTY);
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo info = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (info == null || info.ipAddress == 0) {
            return "";
        }
        int netmask = info.netmask != 0 ? info.netmask : 0x00ffffff;
        int broadcast = (info.ipAddress & netmask) | ~netmask;
        // The first octet is in the lowest byte, so bytes are read from the low end; >>> keeps the
        // top byte from carrying a sign.
        return (broadcast & 0xff) + "." + ((broadcast >> 8) & 0xff) + "." + ((broadcast >> 16) & 0xff)
                + "." + ((broadcast >>> 24) & 0xff);
    }
}
