/*
 * Scrolls this RecyclerView horizontally on its own by posting a task to the view's message queue
 * every 10 ms. start resets the task's counters and posts it. Each run moves 10 px right for its
 * first 19 ticks and 10 px left from the 20th tick on, then posts itself again. stop, or any
 * touch, removes pending posts and ends the loop, and nothing restarts it except another start
 * call. The task sets isEnd once the scroll offset stalls, and clears it when the offset is back
 * at 0 or less.
 */
package com.mobile.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Set to true by the task when scrolling stalls, and set to false when the horizontal offset
     * reaches 0 or less.
     */
    private boolean isEnd = false;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    private static final long TIME_AUTO_POLL = 10;            // 每次滚动的间隔
    private AutoPollTask autoPollTask;
    private boolean running;                  // 标志是否正在运行
    private boolean canRun;                   // 标志是否可以运行

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    public void start() {
        // Removing the pending post first keeps a second chain of the task from running alongside
        // the first.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        // Counters restart, so each start begins with 19 rightward ticks and a fresh stall count.
        autoPollTask.init();
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any touch, including a plain tap, halts polling for good until start is called again.
        if (running) {
            stop();
        }
        return super.onTouchEvent(ev);
    }

    public static class AutoPollTask implements Runnable {

        /**
         * A weak reference lets a queued task find that its view has been collected, and then it
         * does nothing.
         */
        private final WeakReference<AutoPollRecyclerView> mReference;
        /**
         * Counts ticks whose offset did not change since the previous tick. It is reset only when
         * it passes 2, not when the offset moves.
         */
        private int mCount = 0;
        private int mOffset;
        /**
         * Tick counter that picks the scroll direction and is never reset outside init.
         */
        private int mNum=0;

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        public void init() {
            this.mCount = 0;
            this.mOffset = 0;
            this.mNum = 0;
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            // The chain ends here once stop has cleared running, because nothing is reposted.
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                mNum ++;

                int offset = recyclerView.computeHorizontalScrollOffset();
                //是否滑到了头
                if (offset == mOffset) {
                    mCount++;
                    // Example: the offset stays at 500 on three ticks, so mCount goes 1, 2, 3. At
                    // 3 the view is marked as ended and stopped.
                    if (mCount > 2) {
                        mCount = 0;
                        recyclerView.setEnd(true);
                        recyclerView.stop();
                    }
                }
                mOffset = offset;
                //回到起点，清除结束标记
                if (offset  <= 0) {
                    recyclerView.setEnd(false);
                }
                if (mNum>=20){
                    recyclerView.scrollBy(-10, 0);
                }else {
                    recyclerView.scrollBy(10, 0);
                }

                // This post still happens after the stop above, and the next run ends the chain
                // because running is false.
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }

        }
    }
}
