/*
 * Holds one immutable message code string; getInstance builds a new instance on each call, and
 * TYPE_UPDATE_DEVICE_LIST is the one code defined here.
 */
package cn.com.welvaren.expert.app.data;

public class MessageWrap {
    public static final String TYPE_UPDATE_DEVICE_LIST   = "TYPE_UPDATE_DEVICE_LIST";

    public final String message;

    private MessageWrap(String message) {
        this.message = message;
    }

    public static MessageWrap getInstance(String code) {
        return new MessageWrap(code);
    }
}
