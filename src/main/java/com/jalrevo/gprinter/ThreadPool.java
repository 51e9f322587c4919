/*
 * Keeps one lazily created, process-wide pool whose single worker runs submitted tasks in the
 * order they were submitted. Stopping the pool discards queued work and detaches it from the
 * singleton.
 */
package com.jalrevo.gprinter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pool for printer work: serial tasks run one after another on one worker thread, so a
 * connect, the prints and a close keep their order.
 */
public class ThreadPool {

    private static ThreadPool instance;

    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor(new ThreadFactoryBuilder("ThreadPool_serial"));

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    public void addSerialTask(Runnable runnable) {
        // Once the pool is shut down, a task is dropped without notice instead of being run.
        if (!serialExecutor.isShutdown()) {
            serialExecutor.execute(runnable);
        }
    }

    /**
     * Stops the pool; the next getInstantiation makes a new one.
     */
    public void stopThreadPool() {
        serialExecutor.shutdownNow();
        synchronized (ThreadPool.class) {
            // The identity check means stopping an old pool never clears a newer one that has
            // already been created.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
