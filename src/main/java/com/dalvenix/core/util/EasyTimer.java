/*
 * Repeats a task on the thread whose looper created this timer: each what-0 message runs the task
 * and, while the timer is running, schedules the next message after the duration in milliseconds.
 */
package com.dalvenix.core.util;

import android.os.Handler;
import android.os.Message;

public class EasyTimer {
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (mRunnable != null)
                mRunnable.run();

            // Checked after the task runs, so a task that calls stop() ends the cycle instead of
            // queuing another message.
            if (mRuning)
                sendEmptyMessageDelayed(0, mDuration);
        }

    };
    private Runnable mRunnable;
    private int mDuration;
    private boolean mRuning = false;


    public void resetAndStart(int duration, Runnable task){
        setRunnable(task);
        // Stopping first removes any pending message, so only one chain of messages is active
        // after restarting.
        stop();
        setDuration(duration);
        start();
    }

    public void setRunnable(Runnable runnable) {
        mRunnable = runnable;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void start() {
        mRuning = true;
        mHandler.sendEmptyMessageDelayed(0, 0);
    }

    public void delayedStart(int duration) {
        // A negative delay becomes 0, so the first run happens as soon as the looper takes the
        // message.
        if (duration < 0)
            duration = 0;
        mRuning = true;
        mHandler.sendEmptyMessageDelayed(0, duration);
    }

    public void stop() {
        mRuning = false;
        mHandler.removeMessages(0);
    }

    public boolean isRuning() {
        return mRuning;
    }
}
