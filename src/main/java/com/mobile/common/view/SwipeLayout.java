/*
 * Slides the top child horizontally with a ViewDragHelper across a distance equal to the first
 * child's width. open and close animate the same way a released drag does. computeScroll runs each
 * animation frame, and dispatchState compares the resting position with mOpen so that onOpen and
 * onClose fire once per change. onLayout keeps the surface offset across relayouts.
 */
package com.mobile.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Row that swipes open to the left: the last child (surface) slides over the first child (the
 * actions, laid out against the right edge) and reports its state to the swipe listeners.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Does touch capture, clamping and settling for the surface; DragCallback sets the rules it
     * follows.
     */
    private final ViewDragHelper mDragHelper;
    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private boolean mSwipeEnabled = true;
    /**
     * Last state given to the listeners; dispatchState fires open or close only when this changes.
     */
    private boolean mOpen;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addSwipeListener(SwipeListener listener) {
        mSwipeListeners.add(listener);
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        mSwipeEnabled = swipeEnabled;
    }

    private View getSurfaceView() {
        // The last child is drawn on top in a FrameLayout, which makes it the sliding surface.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getDragDistance() {
        // With a single child the distance is 0, and tryCaptureView then refuses every drag.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void open() {
        smoothTo(-getDragDistance());
    }

    public void close() {
        smoothTo(0);
    }

    private void smoothTo(int left) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        // onStartOpen fires for any non-zero target, even if the row is already open; onStartClose
        // fires only when the surface is actually moved away from 0.
        if (left != 0) {
            for (SwipeListener l : mSwipeListeners) l.onStartOpen(this);
        } else if (surface.getLeft() != 0) {
            for (SwipeListener l : mSwipeListeners) l.onStartClose(this);
        }
        // Returns true when motion is needed, and computeScroll then drives the frames; otherwise
        // the surface is already at the target and the state is dispatched right away.
        if (mDragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            surface.offsetLeftAndRight(left - surface.getLeft());
            dispatchState(left);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        // The position is read before super.onLayout, which puts the surface back at its resting
        // place, and the offset is applied again afterwards so a relayout does not snap an open
        // row shut.
        int surfaceLeft = surface != null ? surface.getLeft() : 0;
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View bottomView = getChildAt(0);
            int width = right - left;
            // The action view is pinned to the right edge and keeps the top and bottom that super
            // gave it.
            bottomView.layout(width - bottomView.getMeasuredWidth(), bottomView.getTop(), width, bottomView.getBottom());
        }
        if (surface != null && surfaceLeft != 0) {
            surface.offsetLeftAndRight(surfaceLeft);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off, nothing is intercepted, so children get taps as usual.
        if (!mSwipeEnabled || !isEnabled()) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Consumes the whole event stream so the helper sees every move and the up event that
        // follows a down.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the settling animation forward one frame; once the helper is idle, the final left
        // offset decides between open and closed.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (getSurfaceView() != null && mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            dispatchState(getSurfaceView().getLeft());
        }
    }

    private void dispatchState(int left) {
        boolean open = left != 0;
        if (open != mOpen) {
            mOpen = open;
            for (SwipeListener l : mSwipeListeners) {
                if (open) l.onOpen(this);
                else l.onClose(this);
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getSurfaceView() && getDragDistance() > 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Holds the surface within [-distance, 0]: with distance 200, left -250 becomes -200
            // and 30 becomes 0.
            return Math.max(-getDragDistance(), Math.min(0, left));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the helper take horizontal drags once they pass the touch
            // slop.
            return getDragDistance();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            for (SwipeListener l : mSwipeListeners) l.onUpdate(SwipeLayout.this, left, top);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            for (SwipeListener l : mSwipeListeners) l.onHandRelease(SwipeLayout.this, xvel, yvel);
            // A leftward fling opens and a rightward one closes; at zero speed the row opens past
            // halfway, so distance 200 with left -120 (below -100) opens.
            boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -getDragDistance() / 2);
            if (open) {
                open();
            } else {
                close();
            }
        }
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }
}
