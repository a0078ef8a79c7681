/*
 * Computes MD5 digests of strings as hex text.
 */
package cn.com.broadlink.tool.libs.common.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BLEncryptUtils {

    /** MD5 of the UTF-8 bytes as 32 lowercase hex digits; null for null. */
    public static String md5HexStr(String data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255 before formatting; e.g.
                // byte -1 prints as "ff" and byte 10 as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is among the digests every Java platform must provide, so this is not expected
            // to happen.
            throw new IllegalStateException(e);
        }
    }
}
