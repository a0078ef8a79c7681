/*
 * Collects the instance fields of a class hierarchy by reflection.
 */
package cn.com.broadlink.tool.libs.common.tools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DataParseUtils {

    /**
     * Instance fields declared by cls and its superclasses, stopping before stopAt.
     */
    public static List<Field> getFields(Class<?> cls, Class<?> stopAt) {
        List<Field> fields = new ArrayList<>();
        // The walk goes from cls upward, so subclass fields come first. stopAt itself is excluded,
        // and a null or unrelated stopAt walks up to Object.
        for (Class<?> c = cls; c != null && c != stopAt; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields and compiler-added synthetic fields, such as an inner class's
                // reference to its outer instance, are left out.
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
