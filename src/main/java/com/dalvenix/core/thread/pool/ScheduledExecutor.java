/*
 * Executor that also takes a per-call delay, either fire-and-forget or returning a Future for the
 * scheduled run.
 */
package com.dalvenix.core.thread.pool;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ScheduledExecutor extends Executor {

    void execute(Runnable runnable, long delay);

    Future submit(Runnable runnable, long delay);
}
