/*
 * Holds one process-wide single-thread executor, so print jobs passed to executeTask run one at a
 * time, in the order they were submitted, and never overlap.
 */
package com.jalrevo.ipos.printertestdemo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs print jobs for the iPos printer one after another on a worker thread.
 */
public class ThreadPoolManager {

    private static ThreadPoolManager instance;

    /**
     * A job that throws does not stop later jobs, because the executor replaces its worker thread.
     */
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    private ThreadPoolManager() {
    }

    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void executeTask(Runnable runnable) {
        service.execute(runnable);
    }
}
