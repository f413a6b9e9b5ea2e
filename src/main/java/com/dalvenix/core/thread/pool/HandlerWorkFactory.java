/*
 * Creates a HandlerWorkThread with the given name and level and starts it before returning it, so
 * its post method works at once.
 */
package com.dalvenix.core.thread.pool;

public class HandlerWorkFactory implements ThreadFactory {
    @Override
    public WorkThread newThread(String threadName, int level) {
        HandlerWorkThread handlerWorkThread
                = new HandlerWorkThread(threadName, level);
        handlerWorkThread.start();
        return handlerWorkThread;
    }
}
