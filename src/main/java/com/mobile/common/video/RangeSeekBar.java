/*
 * Draws and drives a two-thumb range selector whose positions are kept as fractions from 0 to 1
 * (normalizedMin, normalizedMax) and converted to values of the caller's number type. Setters and
 * touch handling change those fractions, and onDraw maps them to pixels through toScreen. While a
 * thumb is dragged, minGap holds it at least minCutTime away from the other thumb. notifyListener
 * reports the current values, the touch action and the pressed thumb, so listeners read
 * pressedThumb before an up or cancel clears it.
 */
package com.mobile.common.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar over [absoluteMin, absoluteMax] for the video trim: the thumbs cannot come
 * closer than the minimum cut time; the listener hears each drag (ACTION_DOWN / MOVE / UP).
 */
public class RangeSeekBar<T extends Number> extends View {

    public enum Thumb {MIN, MAX}

    /**
     * Reused by every onDraw call, which switches it between stroke and fill for each frame.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final T absoluteMinValue;
    private final T absoluteMaxValue;
    /**
     * Double copies of the bounds, so the conversions do floating-point math whatever the type T
     * is.
     */
    private final double absoluteMin;
    private final double absoluteMax;
    /**
     * Horizontal padding of 12dp on each side of the track, where the thumbs are drawn.
     */
    private final float thumbWidth;
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    /**
     * Kept in the same units as the absolute bounds; minGap turns it into a fraction.
     */
    private double minCutTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context, T absoluteMinValue, T absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        absoluteMin = absoluteMinValue.doubleValue();
        absoluteMax = absoluteMaxValue.doubleValue();
        thumbWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
    }

    public void setSelectedMinValue(T value) {
        // Clamps to [0, normalizedMax] so the min thumb never passes the max one; the minimum gap
        // is applied only while dragging.
        normalizedMin = Math.max(0d, Math.min(normalize(value.doubleValue()), normalizedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.min(1d, Math.max(normalize(value.doubleValue()), normalizedMin));
        invalidate();
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private double normalize(double value) {
        // With equal bounds there is no range to divide by, so every value maps to 0 and no NaN is
        // produced.
        if (absoluteMax == absoluteMin) {
            return 0d;
        }
        return (value - absoluteMin) / (absoluteMax - absoluteMin);
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        // Converts back to the caller's number type, rounding for Long and Integer: bounds 0 to
        // 10000 Long with fraction 0.25 give 2500.
        double v = absoluteMin + normalized * (absoluteMax - absoluteMin);
        if (absoluteMinValue instanceof Long) {
            return (T) Long.valueOf(Math.round(v));
        } else if (absoluteMinValue instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(v));
        } else if (absoluteMinValue instanceof Float) {
            return (T) Float.valueOf((float) v);
        }
        return (T) Double.valueOf(v);
    }

    private float toScreen(double normalized) {
        // Fraction 0 lands on the inner edge of the left padding and 1 on the inner edge of the
        // right one: width 300px with thumbWidth 36px puts 0.5 at 36 + 0.5 × 228 = 150.
        return (float) (thumbWidth + normalized * (getWidth() - 2 * thumbWidth));
    }

    private double toNormalized(float x) {
        float width = getWidth() - 2 * thumbWidth;
        // Before layout the width is 0 or less, so every touch maps to 0 and never divides by a
        // non-positive width.
        if (width <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (x - thumbWidth) / width));
    }

    private double minGap() {
        // Turns the cut time into a fraction of the range: bounds 0 to 10000 with minCutTime 3000
        // give 0.3.
        return absoluteMax == absoluteMin ? 0d : minCutTime / (absoluteMax - absoluteMin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = toScreen(normalizedMin);
        float right = toScreen(normalizedMax);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(thumbWidth / 4);
        // Outline of the selected span between the two thumbs, with a stroke a quarter of the
        // thumb width.
        canvas.drawRect(left, 0, right, getHeight(), mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // Filled thumbs sit just outside the span; the padding added by toScreen keeps them inside
        // the view even at 0 and 1.
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), mPaint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // Picks the thumb nearer to the touch; when both are equally near, for example
                // when they overlap, MIN wins.
                pressedThumb = Math.abs(x - toScreen(normalizedMin)) <= Math.abs(x - toScreen(normalizedMax))
                        ? Thumb.MIN : Thumb.MAX;
                // Stops parents such as scrolling containers from taking the rest of the gesture
                // away.
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyListener(action);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    double value = toNormalized(event.getX());
                    if (pressedThumb == Thumb.MIN) {
                        // Keeps the min thumb at least minGap below max: with gap 0.3, max at 0.5
                        // and a drag to 0.4, min becomes 0.2.
                        normalizedMin = Math.max(0d, Math.min(value, normalizedMax - minGap()));
                    } else {
                        // Mirror rule for the max thumb: with gap 0.3 and min at 0.2, a drag to
                        // 0.3 puts max at 0.5.
                        normalizedMax = Math.min(1d, Math.max(value, normalizedMin + minGap()));
                    }
                    invalidate();
                    if (notifyWhileDragging) {
                        notifyListener(action);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is reported as ACTION_UP, so listeners see one end event, and it is sent
                // before pressedThumb is cleared.
                notifyListener(MotionEvent.ACTION_UP);
                pressedThumb = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifyListener(int action) {
        if (listener != null) {
            // isMin is worked out from pressedThumb, so it is false both for MAX and when no thumb
            // is pressed.
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), action,
                    pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue, int action,
                                         boolean isMin, Thumb pressedThumb);
    }
}
