/*
 * Reads a text asset whole, measures the total size of a file tree as a readable string, and
 * deletes a file tree. Both tree walks use the same recursion: a path that does not exist counts
 * as 0 bytes or as already deleted, a plain file is handled directly, and a directory's children
 * are handled before the directory. Read failures are logged through BLLogUtils.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class BLFileUtils {

    /** The whole asset as UTF-8 text; null when it cannot be read. */
    public static String readAssetsFile(Context context, String name) {
        InputStream in = null;
        // The stream is declared outside the try so that the finally block can close it on every
        // path, including when reading throws after the open.
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The asset is copied in 4096-byte chunks into memory and decoded once at the end, so
            // a multi-byte UTF-8 character split across two chunks still decodes correctly.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            BLLogUtils.e("readAssetsFile " + name + ": " + e.getMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    // A failure while closing is ignored, so the text that was already read is
                    // still returned.
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Total size of the files under the path, formatted as B, KB, MB or GB. */
    public static String getDirSize(String path) {
        long size = sizeOf(new File(path));
        // Each unit divides by its own power of 1024, and Locale.US keeps a dot as the decimal
        // separator. For example, 1023 gives "1023B", 1536 gives "1.50KB" and 3145728 gives
        // "3.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a directory cannot be listed, so such a directory adds 0
        // bytes instead of failing.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Deletes the directory and everything in it; true when nothing is left. */
    public static boolean deleteDir(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // The walk stops at the first child that cannot be deleted and returns false, so
                // siblings not reached yet and every parent stay on disk.
                if (!delete(child)) {
                    return false;
                }
            }
        }
        // A directory is deleted only after all of its children are gone, because File.delete
        // fails on a directory that is not empty.
        return file.delete();
    }
}
