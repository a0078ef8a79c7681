/*
 * Checks strings against fixed patterns: mainland mobile numbers, IPv4 addresses, emoji code
 * points and punctuation characters. Every check returns false for null input.
 */
package cn.com.broadlink.tool.libs.common.tools;

import java.util.regex.Pattern;

public class BLRegexUtils {

    /**
     * matches() needs the whole input, so "13812345678" passes, while "12812345678" and a 12-digit
     * number do not.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern IP = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /**
     * The set holds both ASCII and full-width punctuation. isSpecialChar uses find(), so one such
     * character anywhere in the input is enough.
     */
    private static final Pattern SPECIAL_CHAR = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！￥…（）—【】‘’“”；：。，、？]");

    /** Mainland China mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    /** IPv4 dotted quad, each part 0 to 255. */
    public static boolean isIP(String input) {
        return input != null && IP.matcher(input).matches();
    }

    public static boolean isEmoji(String input) {
        if (input == null) {
            return false;
        }
        // The loop steps by code point, not by char, so a character outside the Basic Multilingual
        // Plane, stored as a surrogate pair, is tested as one value. It returns on the first code
        // point that falls in any listed range or value.
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2300 && cp <= 0x23FF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || (cp >= 0xE0000 && cp <= 0xE007F) || cp == 0xFE0F || cp == 0x200D || cp == 0x20E3
                    || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    public static boolean isSpecialChar(String input) {
        return input != null && SPECIAL_CHAR.matcher(input).find();
    }
}
