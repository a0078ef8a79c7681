package cn.com.broadlink.tool.libs.common.tools;

import java.util.Locale;

public class BLPhoneUtils {

    /** The system language as "language-country" in lower case, e.g. "zh-cn". */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        return (country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country)
                .toLowerCase(Locale.ROOT);
    }
}
