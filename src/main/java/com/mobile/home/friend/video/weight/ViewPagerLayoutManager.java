/*
 * Turns a RecyclerView into a one-item-per-page pager and also interprets raw touches on it.
 * Paging uses a PagerSnapHelper. Page changes are reported to OnViewPagerListener: onInitComplete
 * when the first child attaches, onPageRelease when a child detaches, and onPageSelected when
 * scrolling settles on a new position. The last scroll delta in mDrift and the last reported page
 * in index are shared between these paths. Taps and horizontal swipes go to OnMoreTouchListener
 * through a counter and a 300 ms delayed check. All of this is wired only when the manager is
 * attached to a RecyclerView.
 */
package com.mobile.home.friend.video.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页滑动的自定义LayoutManager,单击，双击，左滑右滑集合处理
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements View.OnTouchListener {

    /**
     * 最近一次滑动的偏移量
     */
    private int mDrift;
    /**
     * Snaps each fling or drag so that exactly one child fills the viewport; onScrollStateChanged
     * relies on that to find the current page.
     */
    private PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * Last page reported through onPageSelected, starting at 0. Tap callbacks report this value
     * rather than the touched child.
     */
    private int index;
    /**
     * 双击事件
     */
    private final long DOUBLE_TIME = 500;
    private long currentTimeMillis = 0;
    private long lastClickTime = 0;

    /***
     * 左右滑动监听
     ***/
    private OnMoreTouchListener mOnMoreTouchListener;

    public void setOnMoreTouchListener(OnMoreTouchListener onMoreTouchListener) {
        mOnMoreTouchListener = onMoreTouchListener;
    }

    public ViewPagerLayoutManager(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        mRecyclerView = view;
        // Replaces any touch listener the RecyclerView already had.
        mRecyclerView.setOnTouchListener(this);
        // Removing before adding keeps a single registration if the manager is attached again.
        mRecyclerView.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        mRecyclerView.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                View viewIdle = mPagerSnapHelper.findSnapView(this);
                // findSnapView can return null when there are no children, and then there is no
                // page to report.
                if (viewIdle == null) {
                    break;
                }
                int positionIdle = getPosition(viewIdle);
                if (mOnViewPagerListener != null) {
                    // Reports only when one child is laid out, that is, when the snap has fully
                    // settled on a page. Settling on the page already stored in index reports
                    // nothing.
                    if (getChildCount() == 1) {
                        if (index != positionIdle) {
                            // A higher position means the user moved forward. For example, index 2
                            // settling at 3 gives onPageSelected(3, view, true) and index becomes
                            // 3.
                            if (index < positionIdle) {
                                mOnViewPagerListener.onPageSelected(positionIdle, viewIdle, true);
                            } else {
                                mOnViewPagerListener.onPageSelected(positionIdle, viewIdle, false);
                            }
                            index = positionIdle;
                        }
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
        }
    }

    /**
     * 子View附着状态监听
     */
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A count of one means this is the first child placed, usually the initial page after
            // the first layout.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onInitComplete(view, getPosition(view));
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A delta of zero or more from the last scroll counts as moving to the next page. Any
            // negative delta counts as going back.
            if (mDrift >= 0) {
                if (mOnViewPagerListener != null) {
                    mOnViewPagerListener.onPageRelease(true, getPosition(view), view);
                }
            } else {
                if (mOnViewPagerListener != null) {
                    mOnViewPagerListener.onPageRelease(false, getPosition(view), view);
                }
            }
        }
    };
    private int clickNum = 0;
    private float startX;
    private float endX;
    private float startY;
    private float endY;
    // Set once this swipe has called onRightMove or onLeftMove; cleared on the next press.
    private boolean isMoveSent;

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Returning true consumes the event so the RecyclerView does not act on it. Only
        // horizontal-dominant moves do that, which leaves presses, releases and vertical drags to
        // the RecyclerView for paging.
        boolean isScoll = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every press counts toward a tap before the gesture is known, and a later move
                // past 10 px cancels it.
                SingleAndDouble(v);
                isScoll = false;
                isMoveSent = false;
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                endY = event.getY();
                // Moving more than 10 px on either axis cancels a pending single or double click.
                if (Math.abs(endX - startX) > 10 || Math.abs(endY - startY) > 10) {
                    //移动则取消双击事件
                    clickHandler.removeCallbacksAndMessages(null);
                    clickNum = 0;
                }
                // Decided from the current point against the press point, so a drag can switch
                // between consumed and passed on from one move event to the next.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    //横向滑动,偏移大于0是往右滑，反之往左滑
                    isScoll = true;
                    // Fires once per swipe, on the first MOVE event past 300 px.
                    if (!isMoveSent && endX - startX > 300) {
                        Log.e("点击事件", "向右");
                        isMoveSent = true;
                        if (mOnMoreTouchListener != null) {
                            mOnMoreTouchListener.onRightMove();
                        }
                    }
                    if (!isMoveSent && endX - startX < -300) {
                        Log.e("点击事件", "向左");
                        isMoveSent = true;
                        if (mOnMoreTouchListener != null) {
                            mOnMoreTouchListener.onLeftMove();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isScoll = false;
                break;
        }
        return isScoll;
    }


    /**
     * 单双击事件处理
     */
    private void SingleAndDouble(View v) {
        // Each press posts its own check 300 ms later. The first check to run decides on the count
        // at that moment and cancels the others. Example: presses at 0 and 200 ms set clickNum to
        // 2, so the check at 300 ms calls onDouble and drops the second check.
        clickNum++;
        clickHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Three or more presses within 300 ms match neither branch, and the counter is
                // simply reset.
                if (clickNum == 1) {//单击
                    if (mOnMoreTouchListener != null) {
                        mOnMoreTouchListener.onSingle(index);
                    }
                } else if (clickNum == 2) {//双击
                    if (mOnMoreTouchListener != null) {
                        mOnMoreTouchListener.onDouble(index);
                    }
                }
                clickHandler.removeCallbacksAndMessages(null);
                clickNum = 0;
            }
        }, 300);

    }

    /**
     * A no-argument Handler binds to the looper of the constructing thread, so this manager must
     * be created on a thread that has one, normally the main thread. It is used only to post and
     * cancel the tap checks.
     */
    @SuppressLint("HandlerLeak")
    TouchEventHandler clickHandler = new TouchEventHandler();

    private class TouchEventHandler extends Handler {


        @Override
        public void handleMessage(Message msg) {

        }
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Positive dx means content scrolled toward later items. The value is read when the next
        // child detaches.
        this.mDrift = dx;//监听左右滑动
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // For example, dy = 25 leaves mDrift at 25, so the page detached next is released with
        // isNext true.
        this.mDrift = dy;//监听上下滑动
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * 分页控制监听
     */
    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        mOnViewPagerListener = onViewPagerListener;
    }

}
