/*
 * Runs submitted tasks one at a time by posting them to a Handler. The Handler is either on a
 * dedicated HandlerThread named by the tag or supplied by the caller.
 */
package com.dalvenix.core.util;

import android.os.Handler;
import android.os.HandlerThread;

import com.dalvenix.core.CoreUtils;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public class HandlerExecutor implements Executor{

    private Handler mHandler;

    public HandlerExecutor(String tag) {
        initWorker(tag);
    }

    private void initWorker(final String threadName) {
        HandlerThread handlerThread = new HandlerThread(threadName);
        // The thread must be started before getLooper() can return its looper.
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        // If a task throws, this handler builds a new thread and replaces mHandler, so later
        // execute calls go to the new looper.
        handlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // start a fresh worker thread to replace the one that died
                initWorker(threadName);
                CoreUtils.crashIfDebug(e, "[%s]worker throw exception!", threadName);
            }
        });
    }

    @Override
    public void execute(@NotNull Runnable command) {
        mHandler.post(command);
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Posts to the given Handler's looper; no thread is created, so the replacement on uncaught
     * exceptions does not apply.
     */
    public HandlerExecutor(Handler mHandler) {
        this.mHandler = mHandler;
    }
}
