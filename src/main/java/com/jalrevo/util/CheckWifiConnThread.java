/*
 * Runs on its own thread: it probes the address with isReachable and sleeps between probes. The
 * first failed probe posts a single message and ends the thread, so watching again needs a new
 * thread. One cycle can take up to 3 s of probing plus 5 s of sleep.
 */
package com.jalrevo.util;

import android.os.Handler;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Watches the network printer's address: every few seconds it checks that the address answers;
 * when it does not, it sends CONNECT_FAILED (162) to the handler and stops. interrupt() stops it.
 */
public class CheckWifiConnThread extends Thread {

    public static final int CONNECT_FAILED = 162;
    private static final int TIMEOUT_MS = 3000;
    private static final long INTERVAL_MS = 5000;

    private final String serverIp;
    private final Handler handler;

    public CheckWifiConnThread(String serverIp, Handler handler) {
        this.serverIp = serverIp;
        this.handler = handler;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            boolean reachable;
            try {
                // An unknown host throws UnknownHostException, which is an IOException, and is
                // treated the same as no answer.
                reachable = InetAddress.getByName(serverIp).isReachable(TIMEOUT_MS);
            } catch (IOException e) {
                reachable = false;
            }
            if (!reachable) {
                // sendEmptyMessage is called from this thread; the Handler delivers the message on
                // its own looper's thread.
                handler.sendEmptyMessage(CONNECT_FAILED);
                return;
            }
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
