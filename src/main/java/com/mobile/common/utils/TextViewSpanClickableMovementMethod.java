/*
 * Movement method that reacts only to touches that land on a ClickableSpan and hands every other
 * touch back to the TextView. findSpan maps the touch point to a character offset in the text
 * layout. CustomLinkMovementMethod and CustomTextViewTouchListener use it as well.
 */
package com.mobile.common.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Passes taps on a ClickableSpan to the span; other touches go to the TextView itself, so its own
 * click listener still works (plain LinkMovementMethod swallows them).
 */
public class TextViewSpanClickableMovementMethod extends LinkMovementMethod {

    private static TextViewSpanClickableMovementMethod sInstance;

    public static TextViewSpanClickableMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new TextViewSpanClickableMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        ClickableSpan span = findSpan(widget, buffer, event);
        if (span == null) {
            // Returning false lets the TextView handle the event as an ordinary touch.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            span.onClick(widget);
        }
        // Down and move events on a span are consumed too, so the span gets the whole gesture, but
        // onClick runs only on ACTION_UP.
        return true;
    }

    static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts view coordinates into layout coordinates by removing the padding and adding the
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        // A touch beyond the drawn text of a line, such as the empty space after a short last
        // line, counts as no span. Otherwise the nearest offset would still hit a span at the end
        // of that line.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // When spans overlap, the first one returned wins.
        return spans.length > 0 ? spans[0] : null;
    }
}
