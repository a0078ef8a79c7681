/*
 * Process-wide mutable settings for screen and bar sizes, two timings, and BASE_PATH, which
 * LocalFileManager prefixes to every path.
 */
package cn.com.broadlink.tool.libs.common.constants;

public class BLSettings {

    public static int NAVIGATION_HEIGHT = 0;  //Navigation_bar height
    public static int STATUS_HEIGHT = 0;  // Status_bar height

    public static int P_WIDTH;
    public static int P_HEIGHT;

    public static long VOICE_RESTART_TIME;
    public static long TOUCH_TIME;
    public static String BASE_PATH;
}
