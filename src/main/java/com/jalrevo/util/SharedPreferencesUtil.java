/*
 * Gives plain String get and put on the shared store; getString reads the file directly instead of
 * going through the type switch in get.
 */
package com.jalrevo.util;

/**
 * String access to the app's one store (the file SharedPreferencesUtils keeps).
 */
public class SharedPreferencesUtil {

    public static String getString(String key, String defValue) {
        return SharedPreferencesUtils.getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferencesUtils.put(key, value);
    }
}
