/*
 * Hand-drawn wheel: onDraw paints the items around mCurrentItem shifted by mOffset, onTouchEvent
 * turns drags into changes of mCurrentItem and mOffset, and release snaps back and reports the
 * index. Selection set from code through setItems or setCurrentItem does not call the listener.
 */
package com.mobile.common.view.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items: drag to scroll, snaps to the nearest item, the centre item is the
 * selection. With alpha gradient, items fade towards the edges.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mItems = new ArrayList<>();
    private String mLabel = "";
    private int mCurrentItem;
    /**
     * Drag distance in pixels not yet turned into an item change. While dragging it stays within
     * half an item unless a list end is reached, and it is reset to 0 on release.
     */
    private float mOffset;
    private float mLastY;
    private boolean mAlphaGradient;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.BLACK);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        if (mCurrentItem >= mItems.size()) {
            // A shrinking list moves the selection to its last item, and an empty list leaves
            // index 0.
            mCurrentItem = Math.max(0, mItems.size() - 1);
        }
        invalidate();
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        mAlphaGradient = alphaGradient;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = Math.max(0, Math.min(currentItem, mItems.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        int h = getHeight();
        // Before layout the height is 0, so each item falls back to two text sizes, the same
        // figure onMeasure uses for its preferred height.
        return h > 0 ? h / (float) VISIBLE_ITEMS : mPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mPaint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // VISIBLE_ITEMS / 2 is 2 in integer division, so rows −3 to 3 are drawn. That is one more
        // on each side than is visible, so rows sliding in during a drag already show.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + mOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            // Distance is scaled by 2.5 item heights, and alpha falls from 255 at the centre to 76
            // at that distance and beyond.
            mPaint.setAlpha(mAlphaGradient ? (int) (255 * (1f - 0.7f * distance)) : 255);
            canvas.drawText(mItems.get(index) + mLabel, getWidth() / 2f, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Example: with item height 40 and a drag of 50 downward from offset 0, 50 > 20,
                // so the previous item becomes current and the offset becomes 10. At the first or
                // last item the loops stop and the offset keeps growing.
                while (mOffset > itemHeight / 2 && mCurrentItem > 0) {
                    mCurrentItem--;
                    mOffset -= itemHeight;
                }
                while (mOffset < -itemHeight / 2 && mCurrentItem < mItems.size() - 1) {
                    mCurrentItem++;
                    mOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                // The listener is called on every release, even if the index did not change.
                if (mListener != null) {
                    mListener.onItemSelected(mCurrentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
