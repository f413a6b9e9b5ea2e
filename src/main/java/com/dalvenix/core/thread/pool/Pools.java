/*
 * Builds scheduled thread pools with named daemon threads, returned wrapped in
 * ScheduledExecutorAdapter.
 */
package com.dalvenix.core.thread.pool;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Factory of the worker pools.
 */
public class Pools {
    /**
     * A scheduled pool of coreSize daemon threads named name-N.
     */
    public static ScheduledExecutor newScheduledThreadPoolExecutor(final String name, int coreSize) {
        // One counter per pool, so a pool named io gets threads io-1, io-2 and so on.
        final AtomicInteger count = new AtomicInteger();
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(coreSize, runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        });
        return new ScheduledExecutorAdapter(executor);
    }
}
