/*
 * Formats and parses dates with a new SimpleDateFormat per call in the default locale, so no
 * formatter is shared between threads; each current-time getter reads a fresh Calendar.
 */
package cn.com.broadlink.tool.libs.common.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers in the default time zone.
 */
public class BLDateUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(long millis) {
        return getStringByFormat(millis, DEFAULT_PATTERN);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; 0 when the text does not parse. */
    public static long dateToMillis(String date) {
        if (date == null) {
            return 0;
        }
        try {
            // Surrounding whitespace is trimmed before parsing.
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getStringByFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static int getCurrrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getCurrrentMonth() {
        // Calendar months count from 0, so 1 is added; January gives 0 + 1 = 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrrentHour() {
        // HOUR_OF_DAY gives 0 to 23.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrrentMin() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
