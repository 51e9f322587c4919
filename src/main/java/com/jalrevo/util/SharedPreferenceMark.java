/*
 * Wraps one boolean key in the shared store, so callers need not know its name or type.
 */
package com.jalrevo.util;

/**
 * Marks kept in the app's store: whether the camera permission was refused once already.
 */
public class SharedPreferenceMark {

    private static final String HAS_SHOW_CAMERA = "has_show_camera";

    public static boolean getHasShowCamera() {
        // The Boolean default makes get read the key with getBoolean, so the cast holds; the value
        // is false until it is set.
        return (boolean) SharedPreferencesUtils.get(HAS_SHOW_CAMERA, false);
    }

    public static void setHasShowCamera(boolean hasShow) {
        SharedPreferencesUtils.put(HAS_SHOW_CAMERA, hasShow);
    }
}
