// Stand-in for the built-in printer behind IWoyouService: no device; it keeps what it prints so a run can read the ticket back (takePrinted).
package woyou.aidlservice.jiuiv5;

import android.os.RemoteException;

/**
 * A test hands BINDER to the app's own bindService (e.g. Robolectric's
 * setComponentNameAndServiceForBindServiceForIntent for the woyou service intent).
 */
public final class WoyouServiceStandIn extends IWoyouService.Stub {

    public static final WoyouServiceStandIn BINDER = new WoyouServiceStandIn();

    private static final StringBuilder PRINTED = new StringBuilder();

    private WoyouServiceStandIn() {
    }

    /** Returns what was printed since the last call and clears it. */
    public static String takePrinted() {
        synchronized (PRINTED) {
            String s = PRINTED.toString();
            PRINTED.setLength(0);
            return s;
        }
    }

    private static void print(String text, ICallback callback) throws RemoteException {
        synchronized (PRINTED) {
            PRINTED.append(text);
        }
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    /** Resets the print format; the paper is left as it is. */
    @Override
    public void printerInit(ICallback callback) throws RemoteException {
        // Appends nothing and only reports success, whereas the real service reinitializes the
        // printer's format here.
        print("", callback);
    }

    @Override
    public void printText(String text, ICallback callback) throws RemoteException {
        print(text, callback);
    }

    @Override
    public void lineWrap(int n, ICallback callback) throws RemoteException {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < n; i++) {
            lines.append('\n');
        }
        print(lines.toString(), callback);
    }
}
