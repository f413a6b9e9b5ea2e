/*
 * TextView that reports itself as focused while isMarquee is true, so marquee scrolling keeps
 * running without real focus. Losing focus, or losing window focus, is not passed to the
 * superclass, so the marquee is not stopped by those events.
 */
package com.mobile.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描    述：会跑马灯的TextView
 */
public class MarqueeTextView extends AppCompatTextView {
    private boolean isMarquee = true;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        // Returns isMarquee, ignoring the real focus state.
        return isMarquee ? true : false;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus loss is dropped here, so the superclass never sees the view lose focus.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * Turns focusability and horizontal scrolling on or off along with the flag that isFocused
     * reports.
     */
    public void setMarquee(boolean isMarquee) {
        this.isMarquee = isMarquee;
        setFocusable(isMarquee);
        setFocusableInTouchMode(isMarquee);
        setHorizontallyScrolling(isMarquee);
    }
}
