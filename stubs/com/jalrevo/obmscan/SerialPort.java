// Stand-in for the OBM terminal's native serial port (scanner and built-in printer): opens no real port; keeps what is written (takeWritten) and reads only what a test feeds in (feed).
package com.jalrevo.obmscan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class SerialPort {

    /** Per device path: bytes the app wrote, and bytes the device sends that the app has not read yet. */
    private static final Map<String, ByteArrayOutputStream> WRITTEN = new HashMap<>();
    private static final Map<String, ArrayDeque<Byte>> INCOMING = new HashMap<>();

    private final String path;
    private final InputStream inputStream;
    private final OutputStream outputStream;

    public SerialPort(File device, int baudrate, int dataBits, String parity, int stopBits, String flowCon) throws IOException {
        // Baud rate, data bits, parity, stop bits and flow control are ignored, and the device
        // file is never opened. A real port opens the device with these settings, but here no path
        // can fail.
        path = device.getPath();
        inputStream = new PortInputStream(path);
        outputStream = new PortOutputStream(path);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * Nothing is released here, so the streams still read and write afterwards, which a real
     * closed port would not allow.
     */
    public void close() {
    }

    /** The device on this path sends these bytes (e.g. a scanned code). */
    public static void feed(String path, byte[] data) {
        synchronized (SerialPort.class) {
            ArrayDeque<Byte> queue = incoming(path);
            for (byte b : data) {
                queue.add(b);
            }
        }
    }

    /** Returns the bytes written to this path since the last call and clears them. */
    public static byte[] takeWritten(String path) {
        synchronized (SerialPort.class) {
            ByteArrayOutputStream out = WRITTEN.remove(path);
            return out == null ? new byte[0] : out.toByteArray();
        }
    }

    private static ArrayDeque<Byte> incoming(String path) {
        ArrayDeque<Byte> queue = INCOMING.get(path);
        if (queue == null) {
            queue = new ArrayDeque<>();
            INCOMING.put(path, queue);
        }
        return queue;
    }

    /** Like a port with a read timeout: with nothing sent, a read returns at once with no bytes. */
    private static class PortInputStream extends InputStream {
        private final String path;

        PortInputStream(String path) {
            this.path = path;
        }

        @Override
        public int available() {
            synchronized (SerialPort.class) {
                return incoming(path).size();
            }
        }

        @Override
        public int read() {
            synchronized (SerialPort.class) {
                Byte b = incoming(path).poll();
                return b == null ? -1 : b & 0xFF;
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            synchronized (SerialPort.class) {
                ArrayDeque<Byte> queue = incoming(path);
                int n = 0;
                while (n < length && !queue.isEmpty()) {
                    buffer[offset + n++] = queue.poll();
                }
                return n;
            }
        }
    }

    private static class PortOutputStream extends OutputStream {
        private final String path;

        PortOutputStream(String path) {
            this.path = path;
        }

        @Override
        public void write(int b) {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] buffer, int offset, int length) {
            synchronized (SerialPort.class) {
                ByteArrayOutputStream out = WRITTEN.get(path);
                if (out == null) {
                    out = new ByteArrayOutputStream();
                    WRITTEN.put(path, out);
                }
                out.write(buffer, offset, length);
            }
        }
    }
}
