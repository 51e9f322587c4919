/*
 * Answers two network questions from the application context: whether a connection is currently
 * up, and the device's IPv4 address as text that is never null.
 */
package com.jalrevo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalrevo.application.BYCMAppliction;

public class NetworkUtils {

    /**
     * Whether the device has a connected network.
     */
    public static boolean isNetworkUseful() {
        ConnectivityManager manager = (ConnectivityManager) BYCMAppliction.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo gives null when no network is active, and that counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The device's own IPv4 address (GetIpAddressUtil), "" when it has none.
     */
    public static String getHostIP() {
        String ip = GetIpAddressUtil.getLocalIpAddress();
        // Null is turned into "", so callers can concatenate or compare the result without a null
        // check.
        return ip == null ? "" : ip;
    }
}
