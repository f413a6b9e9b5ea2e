/*
 * Forwards each task to a cached thread pool, which reuses idle threads and creates new ones as
 * needed, so tasks may run concurrently.
 */
package com.dalvenix.core.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

public class HandlerPoolExecutor implements Executor{

    private ExecutorService mExector = Executors.newCachedThreadPool();

    @Override
    public void execute(@NotNull Runnable command) {
        mExector.execute(command);
    }
}
