/*
 * Animator that draws no frames: it runs a Runnable when the start delay elapses and reports start
 * and end to AnimatorListeners on a Handler schedule. start posts the start callback at startDelay
 * and the end callback at startDelay plus duration; delay 500 and duration 2000 give start at 500
 * ms and end at 2500 ms. cancel removes both pending posts, tells listeners the animation was
 * cancelled, and then ends it. mRunning and mEndListenersCalled are the shared state, set by start
 * and cleared or set by the end path.
 */
package com.dalvenix.core.util;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.os.Handler;

import java.util.ArrayList;

public class RunnableAnimator extends Animator {

    
    private Runnable mRunnable;
    /**
     * Set once end listeners have fired; it blocks any further notification, including a start,
     * until start() clears it.
     */
    private boolean mEndListenersCalled = false;
    
    private boolean mRunning = false;
    private long mStartDelay = 0l;
    private long mDuration = 0l;

    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * creates the animator, and the runnable and listener callbacks run on that thread.
     */
    protected Handler handler = new Handler();

    private Runnable mStartAnimatorRunner = new Runnable() {
        @Override
        public void run() {
            dispatchStart();
        }

    };

    private Runnable mEndAnimatorRunner = new Runnable() {
        @Override
        public void run() {
            dispatchEnd();
        }
    };

    /**
     * Notifies all AnimatorListeners; does nothing once the end has been notified.
     *
     * @param start true if this is a start event
     */
    private void notifyListeners(boolean start) {
        if (getListeners() != null && !mEndListenersCalled) {
            // Iterates over a copy so a listener may add or remove listeners during its callback.
            ArrayList<AnimatorListener> tmpListeners =
                    (ArrayList<AnimatorListener>) getListeners().clone();
            int numListeners = tmpListeners.size();
            for (int i = 0; i < numListeners; ++i) {
                if (start) {
                    tmpListeners.get(i).onAnimationStart(this);
                } else {
                    tmpListeners.get(i).onAnimationEnd(this);
                }
            }
        }
        // The flag is set even when there are no listeners, so a later end dispatch does not
        // notify again.
        if (!start) {
            mEndListenersCalled = true;
        }
    }

    /**
     * Notifies listeners that the animation has started, then runs the runnable.
     */
    protected void dispatchStart() {
        notifyListeners(true);
        // 执行任务
        if (mRunnable != null)
            mRunnable.run();
    }

    /**
     * Marks the animation as stopped and notifies listeners that it has ended.
     */
    protected void dispatchEnd() {
        mRunning = false;
        notifyListeners(false);
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(mStartAnimatorRunner);
        handler.removeCallbacks(mEndAnimatorRunner);
        if (getListeners() != null) {
            ArrayList<AnimatorListener> tmpListeners =
                    (ArrayList<AnimatorListener>) getListeners().clone();
            for (AnimatorListener listener : tmpListeners) {
                listener.onAnimationCancel(this);
            }
        }
        // Ends through the same path as a normal finish, so listeners get onAnimationCancel and
        // then onAnimationEnd, unless the end was already notified.
        dispatchEnd();
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    public Runnable getRunnable() {
        return mRunnable;
    }

    @Override
    public long getStartDelay() {
        return mStartDelay;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    public RunnableAnimator() {
    }

    public RunnableAnimator(Runnable runnable, int delaySec) {
        this(runnable);
        // delaySec is in seconds and is converted to milliseconds.
        setStartDelay(delaySec * 1000);
    }
    
    public RunnableAnimator(Runnable runnable, long delay) {
        this(runnable);
        setStartDelay(delay);
    }

    public RunnableAnimator(Runnable runnable) {
        mRunnable = runnable;
    }

    @Override
    public Animator setDuration(long duration) {
        mDuration = duration;
        return this;
    }// 执行多少毫秒

    /**
     * The interpolator is discarded; only the delay and the duration shape the timing.
     */
    @Override
    public void setInterpolator(TimeInterpolator timeInterpolator) {
    }

    public void setRunnable(Runnable runnable) {
        mRunnable = runnable;
    }

    @Override
    public void setStartDelay(long startDelay) {
        mStartDelay = startDelay;
    }// 等待多少毫秒后会执行

    public Animator setDurationOfSec(long timeOfSec) {
        return setDuration(timeOfSec * 1000);
    }

    @Override
    public void start() {
        // With a duration of 0, both posts fall due at the same time, and the start callback runs
        // first because it is posted first.
        mRunning = true;
        // Clearing the flag lets a restarted animator notify listeners again.
        mEndListenersCalled = false;
        // 先发开始消息
        handler.postDelayed(mStartAnimatorRunner, mStartDelay);
        // 发结束消息
        handler.postDelayed(mEndAnimatorRunner, mStartDelay + getDuration());
    }

}
