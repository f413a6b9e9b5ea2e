/*
 * Link movement method that handles only touches on clickable spans. It finds the span with the
 * shared findSpan helper, runs it on finger-up, and claims the event only while the touch is over
 * a span. Callers share one lazily created instance.
 */
package com.mobile.common.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that opens links on tap but does not scroll or keep the selection
 * highlight on the text.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static CustomLinkMovementMethod sInstance;

    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Touches that miss every span return false without calling the parent class, so no
        // scrolling or selection handling takes place.
        ClickableSpan span = TextViewSpanClickableMovementMethod.findSpan(widget, buffer, event);
        if (span != null && event.getAction() == MotionEvent.ACTION_UP) {
            span.onClick(widget);
        }
        return span != null;
    }
}
