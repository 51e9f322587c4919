/*
 * Logs at info level; String.valueOf turns a null message into the text "null".
 */
package com.jalrevo.util;

import android.util.Log;

/**
 * Tagged info log, through android.util.Log.
 */
public class DLLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
