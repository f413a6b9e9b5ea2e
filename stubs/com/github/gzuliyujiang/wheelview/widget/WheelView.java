// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview.widget): a vertical list of
// items with one selected item in the middle row. Dragging moves the selection; a new selection (by
// drag or setDefaultPosition/Value) is reported through onWheelSelected.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> data = new ArrayList<>();
    private int currentPosition;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private OnWheelChangedListener listener;
    private float downY;
    private int dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
        currentPosition = 0;
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public <T> T getCurrentItem() {
        @SuppressWarnings("unchecked") T item = data.isEmpty() ? null : (T) data.get(currentPosition);
        return item;
    }

    public void setDefaultPosition(int position) {
        select(position);
    }

    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item == value || (item != null && (item.equals(value) || formatItem(item).equals(String.valueOf(value))))) {
                select(i);
                return;
            }
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    private void select(int position) {
        if (data.isEmpty()) return;
        int target = Math.max(0, Math.min(position, data.size() - 1));
        if (target == currentPosition) return;
        currentPosition = target;
        invalidate();
        if (listener != null) listener.onWheelSelected(this, target);
    }

    protected String formatItem(Object item) {
        return item == null ? "" : item.toString();
    }

    private int itemHeight() {
        int h = getHeight() / VISIBLE_ITEMS;
        return h > 0 ? h : (int) (paint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (paint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rowHeight = itemHeight();
        float centerY = getHeight() / 2f - dragOffset;
        float x = getWidth() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float rowCenter = centerY + (i - currentPosition) * rowHeight;
            if (rowCenter < -rowHeight || rowCenter > getHeight() + rowHeight) continue;
            paint.setColor(i == currentPosition ? selectedTextColor : textColor);
            canvas.drawText(formatItem(data.get(i)), x, rowCenter - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                if (listener != null) listener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = (int) (downY - event.getY());
                if (listener != null) listener.onWheelScrolled(this, dragOffset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release jumps straight to the nearest row, with no fling, no settling animation
                // and no cyclic mode, unlike AndroidPicker's WheelView; so onWheelLoopFinished is
                // never called. For example, a 130 px drag with 60 px rows gives round(2.17) = 2,
                // moving the selection down two rows.
                int rows = Math.round(dragOffset / (float) itemHeight());
                dragOffset = 0;
                select(currentPosition + rows);
                invalidate();
                if (listener != null) listener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }
}
