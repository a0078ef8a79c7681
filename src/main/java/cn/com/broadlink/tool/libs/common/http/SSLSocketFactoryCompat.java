/*
 * Wraps the socket factory of a default-initialised TLS context. Every createSocket overload
 * passes its socket through one helper, which adds missing modern protocols before the socket is
 * returned. Cipher suite queries go straight to the wrapped factory, so only protocol versions
 * change.
 */
package cn.com.broadlink.tool.libs.common.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The platform's TLS socket factory with TLS 1.2 (and 1.3 where supported) enabled on every socket,
 * for old Android versions that leave them off by default.
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {

    /**
     * Protocols to add when the socket supports them; protocols already enabled stay as they are.
     */
    private static final String[] PROTOCOLS = {"TLSv1.2", "TLSv1.3"};

    private final SSLSocketFactory mDelegate;

    public SSLSocketFactoryCompat() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source select the platform defaults.
        context.init(null, null, null);
        mDelegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layered variant over an existing socket; the returned TLS socket gets its protocols
        // adjusted the same way.
        return enableProtocols(mDelegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableProtocols(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableProtocols(mDelegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableProtocols(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableProtocols(mDelegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableProtocols(Socket socket) {
        // Non-TLS sockets are returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            // Starts from the protocols already enabled, so nothing is removed. For example,
            // enabled [TLSv1] with supported [TLSv1, TLSv1.2] becomes [TLSv1, TLSv1.2], and
            // TLSv1.3 is skipped.
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            for (String protocol : PROTOCOLS) {
                // Checking the supported list first keeps setEnabledProtocols from rejecting an
                // unknown name.
                if (supported.contains(protocol) && !enabled.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }
}
