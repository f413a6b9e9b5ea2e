/*
 * Creates a named WorkThread at a given level; HandlerWorkFactory returns one already started.
 */
package com.dalvenix.core.thread.pool;

public interface ThreadFactory {
    public WorkThread newThread(String threadName, int level);
}
