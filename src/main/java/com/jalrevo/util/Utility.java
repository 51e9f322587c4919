/*
 * Small string helpers for logging and display.
 */
package com.jalrevo.util;

import android.os.Bundle;

public class Utility {

    public static String null2String(String value) {
        return value == null ? "" : value;
    }

    /**
     * The bundle's entries as "key:value" pairs for the log, e.g. {TRACK1:123, TRACK2:}.
     */
    public static String bundle2String(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            // A separator goes before every entry but the first, so an empty bundle prints "{}";
            // entries follow the bundle's key-set order, unsorted.
            if (builder.length() > 1) {
                builder.append(", ");
            }
            builder.append(key).append(':').append(bundle.get(key));
        }
        return builder.append('}').toString();
    }
}
