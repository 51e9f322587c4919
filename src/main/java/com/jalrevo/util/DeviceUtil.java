/*
 * Static, read-only queries about the device: build fields, the settings Android id, the app's
 * version code and whether the brand is Sunmi. getDeviceId takes the application context from
 * BYCMAppliction; getAppVersionCode uses the context it is given.
 */
package com.jalrevo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.jalrevo.application.BYCMAppliction;

public class DeviceUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The device's Android id, which stays the same for this app on this device.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(BYCMAppliction.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("HardwareIds")
    @SuppressWarnings("deprecation")
    public static String getDeviceSN() {
        return Build.SERIAL;
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package not being found ends in 0.
            return 0;
        }
    }

    /**
     * The Sunmi card reader service is there only on Sunmi devices.
     */
    public static boolean canOpenSunmiCardService() {
        // The comparison ignores case, so "sunmi" also matches. Calling equalsIgnoreCase on the
        // literal means a null brand gives false instead of throwing.
        return "SUNMI".equalsIgnoreCase(Build.BRAND);
    }
}
