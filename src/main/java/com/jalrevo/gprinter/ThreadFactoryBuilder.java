/*
 * Makes daemon threads named after a fixed prefix plus a running number, so a pool's workers can
 * be told apart and none of them keeps the process alive on its own.
 */
package com.jalrevo.gprinter;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory that names its threads after the given name, so printer timers can be told apart.
 */
public class ThreadFactoryBuilder implements ThreadFactory {

    private final String name;
    /**
     * Atomic because threads may be requested from several threads at once; the first thread gets
     * the suffix 1.
     */
    private final AtomicInteger counter = new AtomicInteger(1);

    public ThreadFactoryBuilder(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + counter.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
