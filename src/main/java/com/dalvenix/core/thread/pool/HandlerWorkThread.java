/*
 * WorkThread backed by an Android HandlerThread. start() launches the looper thread and then binds
 * mHandler to its looper, and post queues runnables on that handler. post must only be called
 * after start, because mHandler stays null until then.
 */
package com.dalvenix.core.thread.pool;

import android.os.Handler;
import android.os.HandlerThread;

class HandlerWorkThread extends HandlerThread implements WorkThread {
    private Handler mHandler = null;

    public HandlerWorkThread(String threadName, int level) {
        super(threadName, level);
    }

    public HandlerWorkThread(String name) {
        super(name);
    }

    @Override
    public void post(Runnable runnable, long delay) {
        if (0 == delay) {
            mHandler.post(runnable);
        } else {
            mHandler.postDelayed(runnable, delay);
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // getLooper() waits until the new thread has prepared its looper, so the handler is bound
        // before start returns.
        mHandler = new Handler(getLooper());
    }
}
