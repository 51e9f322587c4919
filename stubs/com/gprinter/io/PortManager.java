// Stand-in for the Gprinter SDK's printer port: opens nothing; one stand-in printer keeps what it is sent (takeSent, takePrinted) and answers status queries of its command set.
package com.gprinter.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Vector;

/**
 * The printer speaks ESC/POS until a test calls setPrinterMode("TSC") or the port is sent the
 * FactoryCommand mode switch; it answers the status query of that command set only (ESC/POS DLE
 * EOT n: 0x12, ready; TSC ESC ! ?: 0x00, ready). Status queries and mode switches are not kept as
 * printed data.
 */
public abstract class PortManager {

    private static final byte[] TSC_STATUS = {0x1B, '!', '?'};
    private static final String MODE_SWITCH = "MODE ";
    private static final ByteArrayOutputStream SENT = new ByteArrayOutputStream();
    private static final ArrayDeque<Byte> ANSWERS = new ArrayDeque<>();
    private static String mode = "ESC";

    private volatile boolean open;

    /** Whether the address given to the port is one a port could be opened on. */
    abstract boolean isValidAddress();

    public boolean openPort() {
        open = isValidAddress();
        return open;
    }

    public void closePort() {
        open = false;
    }

    public void writeDataImmediately(Vector<Byte> data) throws IOException {
        if (!open) {
            throw new IOException("port closed");
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        receive(bytes);
    }

    /** Hands over what the printer answered; 0 when it said nothing. */
    public int readData(byte[] buffer) throws IOException {
        if (!open) {
            throw new IOException("port closed");
        }
        synchronized (PortManager.class) {
            int n = 0;
            while (n < buffer.length && !ANSWERS.isEmpty()) {
                buffer[n++] = ANSWERS.poll();
            }
            return n;
        }
    }

    private static synchronized void receive(byte[] bytes) {
        String text = new String(bytes, Charset.forName("US-ASCII"));
        // Only a write of exactly these three bytes is answered; a real ESC/POS printer also
        // answers a DLE EOT met inside a longer write.
        if (bytes.length == 3 && bytes[0] == 0x10 && bytes[1] == 0x04) {
            if ("ESC".equals(mode)) {
                ANSWERS.add((byte) 0x12);
            }
        } else if (Arrays.equals(bytes, TSC_STATUS)) {
            if ("TSC".equals(mode)) {
                ANSWERS.add((byte) 0x00);
            }
        } else if (text.startsWith(MODE_SWITCH) && text.endsWith("\r\n")) {
            mode = text.substring(MODE_SWITCH.length(), text.length() - 2);
        } else {
            SENT.write(bytes, 0, bytes.length);
        }
    }

    /** Sets the command set the printer speaks: "ESC" or "TSC". */
    public static synchronized void setPrinterMode(String commandSet) {
        mode = commandSet;
    }

    /** Returns the bytes printed since the last call and clears them. */
    public static synchronized byte[] takeSent() {
        byte[] bytes = SENT.toByteArray();
        SENT.reset();
        return bytes;
    }

    /** Returns the bytes printed since the last call, read as GBK text, and clears them. */
    public static String takePrinted() {
        return new String(takeSent(), Charset.forName("GBK"));
    }
}
