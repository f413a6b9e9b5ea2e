/*
 * Runs background work on one shared worker thread and hands each result back on the main thread.
 * A NimTask passed to execute is wrapped in NimRunnable. Its runInBackground result is then posted
 * through a Handler on the app's main looper to onCompleted. Plain Runnables go into the same
 * queue, so all submitted work runs one item at a time, in submission order.
 */
package com.pelridor.xchat_framework.util;

import android.os.Handler;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 单线程任务分发器，实现了2行代码实现子线程运算，获取结果，并显示到UI上的效果。
 */

public class NimSingleThreadExecutor {
    public interface NimTask<T> {
        T runInBackground();

        void onCompleted(T result);
    }

    private class NimRunnable<T> implements Runnable {
        private NimTask<T> task;

        public NimRunnable(NimTask<T> task) {
            this.task = task;
        }

        @Override
        public void run() {
            // If runInBackground throws, nothing is posted and onCompleted never runs for this
            // task.
            final T result = task.runInBackground();
            if (uiHandler != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onCompleted(result);
                    }
                });
            }
        }
    }

    // singleton instance
    private static NimSingleThreadExecutor instance;

    /**
     * Construction reads the main looper from BasicConfig's app context, so that context must be
     * set before getInstance is first called.
     */
    private NimSingleThreadExecutor() {
        // uiHandler just for UI perform post handle
        uiHandler = new Handler(BasicConfig.INSTANCE.getAppContext().getMainLooper());
        // single thread executor
        executor = Executors.newSingleThreadExecutor();
    }

    public synchronized static NimSingleThreadExecutor getInstance() {
        if (instance == null) {
            instance = new NimSingleThreadExecutor();
        }

        return instance;
    }

    /**
     * instance members
     */
    private Executor executor;

    private Handler uiHandler;

    public <T> void execute(NimTask<T> task) {
        if (executor != null) {
            executor.execute(new NimRunnable<>(task));
        }
    }

    public void execute(Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        }
    }
}
