// Stand-in for AutoSize's LogUtils (not served): writes to android.util.Log under the tag "AndroidAutoSize".
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    public static void d(String message) {
        // Always written here; AutoSize's LogUtils writes d only when its debug switch is on.
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
