/*
 * Installed as the default uncaught-exception handler by init(), which also keeps the handler
 * installed before it. Crashes that happen before init(), or that carry a null throwable, go to
 * that earlier handler and do not reach CrashUI.
 */
package com.jalrevo.crash;

import android.content.Context;
import android.content.Intent;

import com.jalrevo.view.CrashUI;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Uncaught-exception handler: shows the error text on CrashUI and ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context outlives any Activity, so the singleton holds no screen; when it
        // is null, the given context is kept instead.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Stops a second init() from storing this handler as its own fallback, which would make
        // the fallback call loop back into it.
        if (current != this) {
            mDefaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (mContext == null || ex == null) {
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(thread, ex);
            }
            return;
        }
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        Intent intent = new Intent(mContext, CrashUI.class);
        intent.putExtra("errorinfo", writer.toString());
        // NEW_TASK is required to start an activity from a non-Activity context, and CLEAR_TASK
        // drops the crashed task's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
