/*
 * Static helpers: one looks up an attached USB device by its key in the device list, the other
 * shows short messages through a single Toast reused across calls.
 */
package com.jalrevo.gprinter;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.Toast;

public class Utils {
    private static Toast toast;

    public static UsbDevice getUsbDeviceFromName(Context context, String name) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // getDeviceList is keyed by device name, so this returns null when no attached device has
        // that exact name.
        return usbManager.getDeviceList().get(name);
    }

    public static void toast(Context context, String msg) {
        // Only the first call's context creates the Toast; later calls ignore their context and
        // just replace the text, so a new message overwrites the one on screen.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
