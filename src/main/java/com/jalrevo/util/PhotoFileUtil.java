/*
 * Picks the directory path where photo files are written, preferring the app's external cache.
 */
package com.jalrevo.util;

import android.content.Context;

import java.io.File;

public class PhotoFileUtil {

    /**
     * The folder the camera writes product photos to (the app's external cache, else its cache).
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when external storage is unavailable, and the internal
        // cache is used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
