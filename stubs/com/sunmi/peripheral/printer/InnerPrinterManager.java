// Stand-in for the Sunmi printer library's binder: no device; it hands over a stand-in printer that keeps what it prints (takePrinted).
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import woyou.aidlservice.jiuiv5.ICallback;

public class InnerPrinterManager {

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();
    private static final StringBuilder PRINTED = new StringBuilder();
    private static final SunmiPrinterService PRINTER = new Printer();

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

    /** Returns what was printed since the last call and clears it; each label ends with a form feed. */
    public static String takePrinted() {
        synchronized (PRINTED) {
            String s = PRINTED.toString();
            PRINTED.setLength(0);
            return s;
        }
    }

    private static final class Printer implements SunmiPrinterService {

        private static void print(String text, ICallback callback) throws RemoteException {
            synchronized (PRINTED) {
                PRINTED.append(text);
            }
            if (callback != null) {
                callback.onRunResult(true);
            }
        }

        @Override
        public void printText(String text, ICallback callback) throws RemoteException {
            print(text, callback);
        }

        /** The bars are shown as [BARCODE data]; size and text position are not kept. */
        @Override
        public void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback) throws RemoteException {
            print("[BARCODE " + data + "]\n", callback);
        }

        @Override
        public void labelLocate() {
        }

        @Override
        public void labelOutput() throws RemoteException {
            print("\f", null);
        }
    }
}
