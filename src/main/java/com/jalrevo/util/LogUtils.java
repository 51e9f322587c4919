/*
 * Writes all app log lines under one fixed tag. Error lines can also be handed to
 * WriteErrorLogUtils, so they are kept in a file as well as in logcat.
 */
package com.jalrevo.util;

import android.util.Log;

/**
 * The app's log, through android.util.Log under one tag.
 */
public class LogUtils {

    private static final String TAG = "BYCM";

    public static void v(String msg) {
        // String.valueOf turns a null message into the text "null", so every level prints
        // something even when given null.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void w(String msg, Throwable tr) {
        Log.w(TAG, msg, tr);
    }

    /**
     * Logs the message and also keeps it in the day's error log file.
     */
    public static void WriteError(String tag, String msg) {
        Log.e(TAG, tag + "--->>>" + msg);
        // The tag and message go to the file log as separate arguments, while logcat gets them
        // joined by "--->>>".
        WriteErrorLogUtils.writeErrorLog(null, tag, msg, "");
    }
}
