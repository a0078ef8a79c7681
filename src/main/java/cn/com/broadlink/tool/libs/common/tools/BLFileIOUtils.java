/*
 * Reads a whole file into memory in 4096-byte chunks and decodes it as UTF-8.
 */
package cn.com.broadlink.tool.libs.common.tools;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BLFileIOUtils {

    /** The file as UTF-8 text; null when it cannot be read. */
    public static String readFile2String(String path) {
        // try-with-resources closes the stream on success and failure alike; a missing file or
        // read error returns null.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
