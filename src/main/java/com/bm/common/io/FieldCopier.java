/*
 * Copies non-null field values from one object onto another by reflection. Null values and blank
 * strings are skipped, so the target keeps its own value in those fields.
 */
package com.bm.common.io;

import com.bm.common.CommonUtils;

import java.lang.reflect.Field;

public class FieldCopier {
    public static void copyFields(Object from, Object to) {
        if (from == null || to == null) {
            return;
        }

        // Only fields declared on the source's own class are read, not inherited ones; if the
        // target is not of that class, set throws and the catch prints the error.
        Field[] fields = from.getClass().getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();

            if (!"class".equals(fieldName) && !"serialVersionUID".equals(fieldName)) {
                field.setAccessible(true);

                try {
                    Object valueObj = field.get(from);

                    if (valueObj != null) {
                        Class<?> fieldType = field.getType();

                        if (fieldType == String.class && CommonUtils.isBlank(valueObj + "")) {
                            continue;
                        }
                        field.set(to, valueObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
