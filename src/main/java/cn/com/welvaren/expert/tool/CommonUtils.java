/*
 * Static helpers used by the screens, in three groups. The first group holds text checks and
 * conversions: a password rule, a test for values that were not reported, a timestamp cleanup, a
 * reverse map lookup, two-decimal rounding and a list of map keys. The second styles NumberPicker
 * dividers, reaching private fields by reflection through getField; on API 29 and later the
 * divider height uses the public setter instead. The DatePicker helpers apply the picker styling
 * to each NumberPicker found by the recursive findNumberPickers walk. Each reflective step does
 * nothing when its field cannot be found.
 */
package cn.com.welvaren.expert.tool;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small helpers shared by the screens: input checks, report value formatting and picker styling.
 */
public class CommonUtils {

    /**
     * A password rule: 6 to 20 characters, only letters and digits, with at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        // The regex alone fixes both the length and the character set. For example, "abc12" fails
        // at 5 characters, and any non-ASCII letter fails the character set.
        if (str == null || !str.matches("^[a-zA-Z0-9]{6,20}$")) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        // Because the regex has already limited the text to ASCII letters and digits, this loop
        // only has to record whether each kind is present.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                hasDigit = true;
            } else if (Character.isLetter(c)) {
                hasLetter = true;
            }
        }
        // "abc123" returns true. "abcdef" returns false because it has no digit, and "123456"
        // returns false because it has no letter.
        return hasDigit && hasLetter;
    }

    /**
     * True for a value the device did not report: null, empty or the text "null".
     */
    public static boolean isValueNull(String value) {
        // isEmpty short-circuits before trim, so null never reaches trim. Case and surrounding
        // spaces are ignored, so " NULL " is true. Text made only of spaces is not empty and does
        // not equal "null", so it returns false.
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value.trim());
    }

    /**
     * "yyyy-MM-ddTHH:mm:ss+08:00" to "yyyy-MM-dd HH:mm:ss"; null or empty is returned as is.
     */
    public static String formatData(String str) {
        // Every "T" in the text is replaced, not just the separator. Only the exact "+08:00"
        // suffix is removed, so a timestamp with any other offset keeps that offset.
        return !TextUtils.isEmpty(str) ? str.replace("T", " ").replace("+08:00", "") : str;
    }

    /**
     * The map holds display name to field key; returns the display name of the given key, or null.
     */
    public static String getParamName(String key, HashMap<String, String> map) {
        if (key == null || map == null) {
            return null;
        }
        // This is a linear reverse lookup by value. If several keys map to the same value, which
        // one is returned depends on HashMap iteration order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (key.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Rounds to two decimals (half up).
     */
    public static float getScaleValue(float value) {
        // Going through Float.toString rounds the float's shortest decimal text rather than its
        // exact binary value. For example, 1.005f gives "1.005" and then 1.01, while new
        // BigDecimal(1.005f) would hold 1.00499… and round to 1.0. NaN or infinite input makes the
        // BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Returns a new list, so callers may change it freely. The order follows HashMap iteration,
     * and a null map gives an empty list.
     */
    public static List<String> getMapKeys(HashMap<String, String> map) {
        List<String> keys = new ArrayList<>();
        if (map != null) {
            keys.addAll(map.keySet());
        }
        return keys;
    }

    public static void setNumberPickerDividerColor(NumberPicker picker, int color) {
        // The divider is a private field of NumberPicker, reached by reflection. If getField
        // returns null, the call does nothing.
        Field field = getField(NumberPicker.class, "mSelectionDivider");
        if (field != null) {
            try {
                field.set(picker, new ColorDrawable(color));
                // invalidate makes the picker redraw with the new divider at once.
                picker.invalidate();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setNumberPickerDividerHeight(NumberPicker picker, int height) {
        // From API 29 the public setSelectionDividerHeight takes the height in pixels, so
        // reflection is used only on older versions.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setSelectionDividerHeight(height);
            return;
        }
        Field field = getField(NumberPicker.class, "mSelectionDividerHeight");
        if (field != null) {
            try {
                // setInt needs the field to be an int. Any other mismatch throws an
                // IllegalArgumentException, which this catch does not handle.
                field.setInt(picker, height);
                picker.invalidate();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setDatePickerDividerColor(DatePicker datePicker, int color) {
        // A DatePicker is made of several NumberPicker wheels, so each found wheel is styled in
        // turn.
        for (NumberPicker picker : findNumberPickers(datePicker)) {
            setNumberPickerDividerColor(picker, color);
        }
    }

    public static void setDatePickerDividerHeight(DatePicker datePicker, int height) {
        for (NumberPicker picker : findNumberPickers(datePicker)) {
            setNumberPickerDividerHeight(picker, height);
        }
    }

    /**
     * Sets the left and right margin of each of the date picker's wheels.
     */
    public static void setDatePickerMargin(DatePicker datePicker, int margin) {
        for (NumberPicker picker : findNumberPickers(datePicker)) {
            ViewGroup.LayoutParams params = picker.getLayoutParams();
            // Only parents that use MarginLayoutParams can take margins; wheels under any other
            // kind are left unchanged.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                marginParams.leftMargin = margin;
                marginParams.rightMargin = margin;
                // Setting the params again makes the view lay itself out with the new margins.
                picker.setLayoutParams(marginParams);
            }
        }
    }

    private static List<NumberPicker> findNumberPickers(View view) {
        List<NumberPicker> pickers = new ArrayList<>();
        // A NumberPicker found here is added and its own children are not searched, so each wheel
        // appears once. The result is in depth-first order of the view tree.
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                pickers.addAll(findNumberPickers(group.getChildAt(i)));
            }
        }
        return pickers;
    }

    private static Field getField(Class<?> cls, String name) {
        try {
            // getDeclaredField searches only the given class and not its superclasses.
            // setAccessible lets a private field be read and written.
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException | RuntimeException e) {
            return null;
        }
    }
}
