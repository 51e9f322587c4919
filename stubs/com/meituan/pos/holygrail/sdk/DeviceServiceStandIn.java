// Stand-in for the MeiTuan terminal's device service: no device; its printer keeps what it prints so a run can read the ticket back (takePrinted).
package com.meituan.pos.holygrail.sdk;

import android.os.IBinder;
import android.os.RemoteException;

import com.meituan.pos.holygrail.sdk.printer.IPrinter;
import com.meituan.pos.holygrail.sdk.printer.PrintCallback;
import com.meituan.pos.holygrail.sdk.scanner.IScanner;

/**
 * A test hands BINDER to the app's own bindService (e.g. Robolectric's
 * setComponentNameAndServiceForBindServiceForIntent for the MeiTuan service intent). The printer
 * queues what it is given and prints it on start; the scanner reads nothing.
 */
public final class DeviceServiceStandIn extends IDeviceService.Stub {

    public static final DeviceServiceStandIn BINDER = new DeviceServiceStandIn();

    private static final StringBuilder PRINTED = new StringBuilder();
    private final Printer printer = new Printer();
    private final IScanner.Stub scanner = new IScanner.Stub() {
    };

    private DeviceServiceStandIn() {
    }

    /** Returns what was printed since the last call and clears it. */
    public static String takePrinted() {
        synchronized (PRINTED) {
            String s = PRINTED.toString();
            PRINTED.setLength(0);
            return s;
        }
    }

    @Override
    public IBinder getPrinter() {
        return printer;
    }

    @Override
    public IBinder getScanner() {
        return scanner;
    }

    private static final class Printer extends IPrinter.Stub {
        private final StringBuilder queue = new StringBuilder();

        /** Each text is one item on the paper; it ends with a line feed. */
        @Override
        public synchronized void addText(int fontSize, int align, int lineSpace, String text) {
            // Font size, alignment and line spacing are not kept, although a real printer applies
            // them, so the ticket read back shows none of them.
            queue.append(text);
            if (!text.endsWith("\n")) {
                queue.append('\n');
            }
        }

        @Override
        public synchronized void addAlignedQRCode(int align, int size, String content) {
            // A QR code is kept as the text "[QR content]" with its size and alignment dropped,
            // where a real printer prints the code itself.
            queue.append("[QR ").append(content).append("]\n");
        }

        @Override
        public synchronized void addLineFeed(int lines) {
            for (int i = 0; i < lines; i++) {
                queue.append('\n');
            }
        }

        /** Prints the queue and reports code 0 (finished). */
        @Override
        public void start(PrintCallback callback) throws RemoteException {
            synchronized (this) {
                synchronized (PRINTED) {
                    PRINTED.append(queue);
                }
                queue.setLength(0);
            }
            if (callback != null) {
                callback.onFinish(0);
            }
        }

        @Override
        public void close() {
        }
    }
}
