/*
 * connect() drops any earlier socket through stop(), sets STATE_CONNECTING and returns at once. A
 * background thread then opens an RFCOMM socket. On success it stores the socket and sets
 * STATE_CONNECTED under the object's lock; on failure it closes the socket and falls back to
 * STATE_NONE. Callers poll getState() to learn the outcome, since there is no callback.
 */
package com.jalrevo.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * One serial-port (SPP) link to a Bluetooth printer. connect() opens the socket on its own thread;
 * getState() tells how far it got (3 = connected).
 */
public class BluetoothService {

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    /**
     * Fixed service UUID that the RFCOMM socket is created for.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private int mState = STATE_NONE;
    private BluetoothSocket mSocket;

    public BluetoothService(Context context) {
    }

    public synchronized int getState() {
        return mState;
    }

    private synchronized void setState(int state) {
        mState = state;
    }

    /**
     * Drops any open link and connects to the device on a new thread.
     */
    public synchronized void connect(final BluetoothDevice device) {
        if (device == null) {
            return;
        }
        stop();
        setState(STATE_CONNECTING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        // A discovery scan in progress slows a connection attempt, so it is
                        // cancelled first.
                        adapter.cancelDiscovery();
                    }
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // Blocks until the link is up or fails, which is why this runs off the
                    // caller's thread.
                    socket.connect();
                    // The socket and the state change together under the same lock that getState()
                    // and stop() take.
                    synchronized (BluetoothService.this) {
                        mSocket = socket;
                        setState(STATE_CONNECTED);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // For example, a device out of range makes connect() throw, and the state
                    // drops back to 0.
                    setState(STATE_NONE);
                }
            }
        }, "BluetoothService-connect").start();
    }

    /**
     * Always ends at STATE_NONE, even when no socket was open.
     */
    private synchronized void stop() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException ignored) {
            }
        }
        mSocket = null;
        setState(STATE_NONE);
    }
}
