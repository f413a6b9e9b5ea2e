/*
 * Accepts runnables to run on its own thread after a delay, which HandlerWorkThread treats as
 * milliseconds.
 */
package com.dalvenix.core.thread.pool;

public interface WorkThread {
    void post(Runnable runnable, long delay);
}
