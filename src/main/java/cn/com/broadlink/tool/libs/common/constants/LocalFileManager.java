/*
 * Builds app file paths by appending a relative path to BLSettings.BASE_PATH and hands them to
 * directory, size, delete and read helpers. BASE_PATH must be set before init() or any other call;
 * otherwise string concatenation makes every path start with the text "null".
 */
package cn.com.broadlink.tool.libs.common.constants;

import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;

import java.io.File;

public class LocalFileManager {

    public static String TEMP_PATH = "";
    public static String CACHE_PATH = "";
    public static String CONFIG_PATH = "";

    /**
     * Creates temp, cache and config under the root. The mkdirs results are ignored, so a
     * directory that already exists is not treated as an error.
     */
    public static void init() {
        TEMP_PATH = rootPath("/temp");
        CACHE_PATH = rootPath("/cache");
        CONFIG_PATH = rootPath("/config");

        File file = new File(TEMP_PATH);
        file.mkdirs();

        file = new File(CACHE_PATH);
        file.mkdirs();

        file = new File(CONFIG_PATH);
        file.mkdirs();
    }


    public static String rootPath(String paths) {
        return BLSettings.BASE_PATH + paths;
    }

    public static boolean mkdir(String paths) {
        File file = new File(rootPath(paths));
        return file.mkdirs();
    }

    public static String getDirSize(String paths) {
        return BLFileUtils.getDirSize(rootPath(paths));
    }

    public static boolean cleanData(String paths) {
        return BLFileUtils.deleteDir(rootPath(paths));
    }

    public static String fileContent(String paths) {
        return BLFileIOUtils.readFile2String(rootPath(paths));
    }
}
