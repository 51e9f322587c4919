/*
 * Keeps one connection to a scale for the whole process. The singleton holds the running flag, the
 * socket and the last weight, shared between the caller's thread and a background reader thread.
 * connect() starts a reader only when none is running. The reader blocks on the socket and parses
 * each line; when the stream ends or an error occurs it closes the socket and clears the flag, so
 * a later connect() can start again.
 */
package com.jalrevo.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a Bluetooth (serial-port profile) scale: connect() opens the link to the device saved
 * under BLUETOOTH_EQUIPMENT_ADDR and keeps reading its weight lines on its own thread;
 * getWeight() gives the last weight read (0 until one arrives).
 */
public class BlueToothScaleUtils {

    /**
     * The standard Serial Port Profile service UUID that RFCOMM serial devices advertise.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** The first signed decimal number in a line, e.g. "ST,GS,+  1.235kg" gives 1.235. */
    private static final Pattern NUMBER = Pattern.compile("[-+]?\\s*\\d+(\\.\\d+)?");

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile BlueToothScaleUtils instance;

    /**
     * Read without a lock by ismIsRunning from other threads, so it must be volatile.
     */
    private volatile boolean mIsRunning;
    /**
     * Written by the reader thread and read by callers; it keeps the last value after a
     * disconnect, because close does not reset it.
     */
    private volatile double weight;
    /**
     * Assigned on the reader thread and cleared in the synchronized close.
     */
    private BluetoothSocket socket;

    public static BlueToothScaleUtils getInstance() {
        if (instance == null) {
            synchronized (BlueToothScaleUtils.class) {
                if (instance == null) {
                    instance = new BlueToothScaleUtils();
                }
            }
        }
        return instance;
    }

    private BlueToothScaleUtils() {
    }

    /**
     * True from the start of connect until close, which includes the time spent connecting.
     */
    public boolean ismIsRunning() {
        return mIsRunning;
    }

    public double getWeight() {
        return weight;
    }

    public synchronized void connect() {
        // connect and close share the object lock, so two calls cannot both pass this check and
        // start two readers.
        if (mIsRunning) {
            return;
        }
        final String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter or no saved address, the method returns without setting the
        // flag, so a later call can try again.
        if (adapter == null || StringUtils.isBlank(address)) {
            return;
        }
        // The flag is set before the thread starts, so a second connect during the blocking
        // connect below returns at once.
        mIsRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getRemoteDevice throws IllegalArgumentException for a malformed address; the
                    // catch below handles it.
                    BluetoothDevice device = adapter.getRemoteDevice(address);
                    // An ongoing discovery slows RFCOMM connections, so it is stopped first.
                    adapter.cancelDiscovery();
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // Blocks until the link is up or throws IOException.
                    socket.connect();
                    // read returns only when the stream ends, and throws when the link drops;
                    // either way the finally block runs.
                    read(socket.getInputStream());
                } catch (IOException | IllegalArgumentException | SecurityException e) {
                    LogUtils.e("蓝牙秤连接失败--->>>" + e);
                } finally {
                    // Always resets the flag and drops the socket, so the singleton can connect
                    // again.
                    close();
                }
            }
        }, "BlueToothScale").start();
    }

    private void read(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            // CR and LF both end a line. A CRLF pair yields an empty line in between, which has no
            // number and changes nothing.
            if (b == '\r' || b == '\n') {
                parse(line.toString());
                line.setLength(0);
            } else {
                // Each byte becomes one char, so only single-byte text is read correctly.
                line.append((char) b);
            }
        }
        // Text left without a line end when the stream closes is still parsed.
        parse(line.toString());
    }

    private void parse(String line) {
        Matcher matcher = NUMBER.matcher(line);
        // A line without a number leaves the previous weight in place.
        if (matcher.find()) {
            // The pattern allows spaces between the sign and the digits, so they are removed
            // first: "+  1.235" becomes "+1.235", which parseDouble reads as 1.235.
            weight = Double.parseDouble(matcher.group().replace(" ", ""));
        }
    }

    /**
     * Synchronized with connect, so connect never sees the flag cleared while the socket is still
     * being closed.
     */
    private synchronized void close() {
        mIsRunning = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
