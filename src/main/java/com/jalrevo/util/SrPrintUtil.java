/*
 * Keeps one app-wide binding to the built-in print service and forwards ticket commands to it.
 * connectPrinterService starts an asynchronous bind, and the connection callback stores or clears
 * the proxy in woyouService. Every print method checks that field first, so commands sent before
 * the connection arrives, or after it drops, are only logged. A ticket is built as initPrinter,
 * then printText for each line, then nextLine. The result of every command reaches only the shared
 * callback's log, never the caller.
 */
package com.jalrevo.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * The ShangRui H6 built-in printer (深圳打印工具类): one binding to the device's print service
 * (woyou.aidlservice.jiuiv5), made once at start-up and shared by the whole app. Until the service
 * is connected, print calls are dropped with a log line.
 */
public class SrPrintUtil {

    /**
     * Setting the package below makes the bind intent explicit; newer Android rejects implicit
     * intents in bindService.
     */
    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private static final SrPrintUtil INSTANCE = new SrPrintUtil();

    private IWoyouService woyouService;

    /**
     * The print methods return before these results arrive, so success and failure are visible
     * only here in the log.
     */
    private final ICallback callback = new ICallback.Stub() {
        @Override
        public void onRunResult(boolean isSuccess) {
            LogUtils.i("SrPrintUtil result:" + isSuccess);
        }

        @Override
        public void onReturnString(String result) {
            LogUtils.i("SrPrintUtil result:" + result);
        }

        @Override
        public void onRaiseException(int code, String msg) {
            LogUtils.e("SrPrintUtil error:" + code + " " + msg);
        }
    };

    private final ServiceConnection connectService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service process goes away; with BIND_AUTO_CREATE the system rebinds,
            // and onServiceConnected then sets the field again.
            woyouService = null;
        }
    };

    private SrPrintUtil() {
    }

    public static SrPrintUtil getInstance() {
        return INSTANCE;
    }

    public void connectPrinterService(Context context) {
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        // Binding through the application context keeps the connection alive after the calling
        // activity finishes.
        context.getApplicationContext().bindService(intent, connectService, Context.BIND_AUTO_CREATE);
    }

    /**
     * Resets the printer's format before a ticket.
     */
    public void initPrinter() {
        if (woyouService == null) {
            LogUtils.e("SrPrintUtil: 打印服务未连接");
            return;
        }
        try {
            woyouService.printerInit(callback);
        } catch (RemoteException e) {
            LogUtils.e("SrPrintUtil initPrinter--->>>" + e);
        }
    }

    /**
     * Prints the text as one line.
     */
    public void printText(String text) {
        if (woyouService == null) {
            LogUtils.e("SrPrintUtil: 打印服务未连接");
            return;
        }
        try {
            // The added newline ends the line on each call; string concatenation prints a null
            // text as the word null.
            woyouService.printText(text + "\n", callback);
        } catch (RemoteException e) {
            LogUtils.e("SrPrintUtil printText--->>>" + e);
        }
    }

    /**
     * Feeds the paper by lines.
     */
    public void nextLine(int lines) {
        if (woyouService == null) {
            LogUtils.e("SrPrintUtil: 打印服务未连接");
            return;
        }
        try {
            woyouService.lineWrap(lines, callback);
        } catch (RemoteException e) {
            LogUtils.e("SrPrintUtil nextLine--->>>" + e);
        }
    }
}
