/*
 * Mutable holder for a gateway's network settings: Wi-Fi credentials, Ethernet addressing, and a
 * port with a user name and password. Every value is stored exactly as given, with no parsing,
 * range check or consistency check between fields. The class is not Serializable, so it cannot be
 * put into an Intent as a Serializable extra.
 */
package cn.com.welvaren.expert.app.data;

/**
 * Gateway network settings (Wi-Fi, Ethernet, MQTT server) read from or sent to the gateway.
 */
public class ParamConfigSetInfo {
    private String wifiSsid;
    private String wifiPwd;
    /**
     * A free String; nothing here ties its value to whether the IP, gateway, mask and DNS fields
     * below are filled.
     */
    private String ethernetType;
    private String ethernetIp;
    private String ethernetGateway;
    private String ethernetMask;
    private String ethernetDns;
    /**
     * An int, so an unset port reads as 0; nothing here limits its range.
     */
    private int port;
    private String userName;
    private String userPwd;

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getEthernetType() {
        return ethernetType;
    }

    public void setEthernetType(String ethernetType) {
        this.ethernetType = ethernetType;
    }

    public String getEthernetIp() {
        return ethernetIp;
    }

    public void setEthernetIp(String ethernetIp) {
        this.ethernetIp = ethernetIp;
    }

    public String getEthernetGateway() {
        return ethernetGateway;
    }

    public void setEthernetGateway(String ethernetGateway) {
        this.ethernetGateway = ethernetGateway;
    }

    public String getEthernetMask() {
        return ethernetMask;
    }

    public void setEthernetMask(String ethernetMask) {
        this.ethernetMask = ethernetMask;
    }

    public String getEthernetDns() {
        return ethernetDns;
    }

    public void setEthernetDns(String ethernetDns) {
        this.ethernetDns = ethernetDns;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
