/*
 * execute returns as soon as the work is queued. The result reaches the main thread only through
 * the final local r captured by the posted Runnable.
 */
package com.jalrevo.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * AsyncTask-style base: onPreExecute runs on the caller's thread, doInBackground on a worker thread
 * (which it may block), onPostExecute on the main thread. If doInBackground throws, onPostExecute
 * gets null.
 */
public abstract class ThreadBlockingTask<Params, Progress, Result> {

    /**
     * One cached pool serves every task: idle threads are reused and new ones are created when all
     * are busy, so a blocked task does not hold up later ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final ThreadBlockingTask<Params, Progress, Result> execute(final Params... params) {
        final Handler main = new Handler(Looper.getMainLooper());
        onPreExecute();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Result result = null;
                try {
                    result = doInBackground(params);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                final Result r = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(r);
                    }
                });
            }
        });
        return this;
    }
}
