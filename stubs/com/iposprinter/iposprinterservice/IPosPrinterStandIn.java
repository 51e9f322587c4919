// Stand-in for the iPos printer behind IPosPrinterService: no device; it keeps what it prints so a run can read the ticket back (takePrinted).
package com.iposprinter.iposprinterservice;

import android.os.RemoteException;

/**
 * A test hands BINDER to the app's own bindService (e.g. Robolectric's
 * setComponentNameAndServiceForBindServiceForIntent for the iPos service intent). Text waits in
 * the printer's buffer until printerPerformPrint prints it; printerInit drops what waits.
 */
public final class IPosPrinterStandIn extends IPosPrinterService.Stub {

    public static final IPosPrinterStandIn BINDER = new IPosPrinterStandIn();

    private static final StringBuilder PRINTED = new StringBuilder();
    private final StringBuilder buffer = new StringBuilder();

    private IPosPrinterStandIn() {
    }

    /** Returns what was printed since the last call and clears it. */
    public static String takePrinted() {
        synchronized (PRINTED) {
            String s = PRINTED.toString();
            PRINTED.setLength(0);
            return s;
        }
    }

    private void done(IPosPrinterCallback callback) throws RemoteException {
        if (callback != null) {
            // Every call reports success, and does so before it returns, while the boolean lets a
            // real service report a failure.
            callback.onRunResult(true);
        }
    }

    private void lines(int n) {
        for (int i = 0; i < n; i++) {
            buffer.append('\n');
        }
    }

    /** 0: the printer is ready. */
    @Override
    public int getPrinterStatus() {
        return 0;
    }

    @Override
    public synchronized void printerInit(IPosPrinterCallback callback) throws RemoteException {
        buffer.setLength(0);
        done(callback);
    }

    @Override
    public void setPrinterPrintFontSize(int fontsize, IPosPrinterCallback callback) throws RemoteException {
        // The font size is dropped, unlike on a real printer, so the ticket read back never shows
        // it.
        done(callback);
    }

    @Override
    public void setPrinterPrintAlignment(int alignment, IPosPrinterCallback callback) throws RemoteException {
        done(callback);
    }

    @Override
    public synchronized void printerFeedLines(int lines, IPosPrinterCallback callback) throws RemoteException {
        lines(lines);
        done(callback);
    }

    @Override
    public synchronized void printBlankLines(int lines, int height, IPosPrinterCallback callback) throws RemoteException {
        lines(lines);
        done(callback);
    }

    @Override
    public synchronized void printSpecifiedTypeText(String text, String typeface, int fontsize, IPosPrinterCallback callback) throws RemoteException {
        buffer.append(text);
        done(callback);
    }

    @Override
    public synchronized void PrintSpecFormatText(String text, String typeface, int fontsize, int alignment, IPosPrinterCallback callback) throws RemoteException {
        // Typeface, size and alignment are ignored here, where a real printer applies them; the
        // text is kept exactly as given.
        buffer.append(text);
        done(callback);
    }

    /** One line of columns, each padded to its width (in characters); align 0 left, 1 centre, 2 right. */
    @Override
    public synchronized void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign, int isContinuousPrint, IPosPrinterCallback callback) throws RemoteException {
        for (int i = 0; i < colsTextArr.length; i++) {
            String text = colsTextArr[i] == null ? "" : colsTextArr[i];
            int pad = Math.max(0, colsWidthArr[i] - text.length());
            int left = colsAlign[i] == 2 ? pad : colsAlign[i] == 1 ? pad / 2 : 0;
            for (int k = 0; k < left; k++) {
                buffer.append(' ');
            }
            buffer.append(text);
            for (int k = left; k < pad; k++) {
                buffer.append(' ');
            }
        }
        buffer.append('\n');
        done(callback);
    }

    /** Prints what waits in the buffer; the paper feed (in dots) is not kept. */
    @Override
    public synchronized void printerPerformPrint(int feedlines, IPosPrinterCallback callback) throws RemoteException {
        synchronized (PRINTED) {
            PRINTED.append(buffer);
        }
        buffer.setLength(0);
        done(callback);
    }
}
