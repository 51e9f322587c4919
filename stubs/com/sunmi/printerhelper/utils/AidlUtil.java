// Stand-in for the Sunmi built-in printer helper: no device; it keeps what it is sent so a run can read the ticket back (takePrinted).
package com.sunmi.printerhelper.utils;

import android.content.Context;

import java.nio.charset.Charset;

public class AidlUtil {

    private static final AidlUtil INSTANCE = new AidlUtil();
    private static final Charset GBK = Charset.forName("GBK");
    /** The paper: every line printed since the last takePrinted. */
    private static final StringBuilder PRINTED = new StringBuilder();

    private AidlUtil() {
    }

    public static AidlUtil getInstance() {
        return INSTANCE;
    }

    /** The stand-in printer is built in and always there: nothing to bind. */
    public void connectPrinterService(Context context) {
    }

    /** Resets the print format; the stand-in keeps no format, and the paper is left as it is. */
    public void initPrinter() {
    }

    /** Prints the text as one line (callers send one line per call). Size and style are not kept. */
    public void printText(String content, float size, boolean isBold, boolean isUnderLine) {
        synchronized (PRINTED) {
            PRINTED.append(content).append('\n');
        }
    }

    /** Raw ESC/POS data: printable bytes are read as GBK text, three-byte ESC/GS commands (ESCUtil) are left off the paper. */
    public void sendRawData(byte[] data) {
        if (data == null) {
            return;
        }
        byte[] text = new byte[data.length];
        int n = 0;
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0x1B || data[i] == 0x1D) {
                i += 2;
            } else {
                text[n++] = data[i];
            }
        }
        synchronized (PRINTED) {
            PRINTED.append(new String(text, 0, n, GBK));
        }
    }

    public void lineWrap(int n) {
        synchronized (PRINTED) {
            for (int i = 0; i < n; i++) {
                PRINTED.append('\n');
            }
        }
    }

    /** Returns what was printed since the last call and clears it. */
    public static String takePrinted() {
        synchronized (PRINTED) {
            String s = PRINTED.toString();
            PRINTED.setLength(0);
            return s;
        }
    }
}
