/*
 * Copies field values by reflection between two objects that need not share a class. Fields are
 * matched by name, walking the source's class chain and, for each field, the target's class chain,
 * in both cases only through classes whose names start with com.jalrevo.
 */
package com.jalrevo.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BeanUtils {

    /**
     * Copies every field of source into the target field of the same name whose type can hold it
     * (the app's own bean classes up the hierarchy; static and final fields are left alone).
     */
    public static void copyBean(Object source, Object target) {
        // The walk stops at the first class outside com.jalrevo., so fields inherited from
        // framework or library superclasses are never read.
        for (Class<?> c = source.getClass(); isAppClass(c); c = c.getSuperclass()) {
            for (Field from : c.getDeclaredFields()) {
                int modifiers = from.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                // findField returns the nearest declaration in the target's chain, so a subclass
                // field hides a superclass field with the same name.
                Field to = findField(target.getClass(), from.getName());
                // Primitive types must match exactly because isAssignableFrom is true for a
                // primitive only against itself: an int does not go into a long field, but an
                // Integer goes into an Object field.
                if (to == null || Modifier.isStatic(to.getModifiers()) || Modifier.isFinal(to.getModifiers())
                        || !to.getType().equals(from.getType()) && !to.getType().isAssignableFrom(from.getType())) {
                    continue;
                }
                // Field.set copies the reference, so lists and nested beans end up shared between
                // source and target.
                try {
                    from.setAccessible(true);
                    to.setAccessible(true);
                    to.set(target, from.get(source));
                } catch (IllegalAccessException e) {
                    // A failure on one field is logged and skipped; the remaining fields are still
                    // copied.
                    LogUtils.e("复制字段失败--->>>" + from.getName());
                }
            }
        }
    }

    private static boolean isAppClass(Class<?> c) {
        return c != null && c.getName().startsWith("com.jalrevo.");
    }

    private static Field findField(Class<?> c, String name) {
        for (; isAppClass(c); c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // null when no com.jalrevo class in the chain declares the name.
        return null;
    }
}
