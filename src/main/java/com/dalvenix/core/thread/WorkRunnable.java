package com.dalvenix.core.thread;

/**
 * A task for ExecutorCenter: the tag names it in logs; a kept (long-running) task is not checked
 * for its run time.
 */
public abstract class WorkRunnable implements Runnable {
    public abstract String getTag();

    public boolean isKeep() {
        return false;
    }
}
