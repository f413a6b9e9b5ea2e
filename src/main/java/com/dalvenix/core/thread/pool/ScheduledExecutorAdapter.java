/*
 * Adapts a ScheduledExecutorService to ScheduledExecutor and reads every delay as milliseconds.
 * execute(Runnable, long) and submit schedule the same way and differ only in whether the
 * resulting Future is returned, while plain execute runs without delay. The constructor rejects a
 * null service with a NullPointerException.
 */
package com.dalvenix.core.thread.pool;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class ScheduledExecutorAdapter implements ScheduledExecutor {

    private ScheduledExecutorService mExecutor;

    public ScheduledExecutorAdapter(ScheduledExecutorService executor) {
        Objects.requireNonNull(executor, "ScheduledThreadPoolExecutor may not be null");
        this.mExecutor = executor;
    }

    @Override
    public void execute(Runnable runnable, long delay) {
        // ScheduledExecutorService treats a delay of zero or less as a request to run as soon as
        // possible.
        mExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public Future submit(Runnable runnable, long delay) {
        return mExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public void execute(@NotNull Runnable command) {
        mExecutor.execute(command);
    }
}
