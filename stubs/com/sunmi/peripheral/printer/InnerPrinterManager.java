// Stand-in for the Sunmi printer library's binder: no device; it hands over a stand-in printer that keeps what it is sent.
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InnerPrinterManager {

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();
    private static final SunmiPrinterService PRINTER = new SunmiPrinterService() {
    };

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    /** Connects like the real binding does: later, on the main thread. */
    public boolean bindService(Context context, final InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) {
            throw new InnerPrinterException("context and callback are required");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onConnected(PRINTER);
            }
        });
        return true;
    }
}
