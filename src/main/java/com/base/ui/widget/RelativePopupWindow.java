/*
 * Places a PopupWindow relative to an anchor, using one vertical and one horizontal position code.
 * showOnAnchor measures the content unconstrained to learn its natural size. It then turns the
 * codes into offsets from the anchor's bottom-left corner, where showAsDropDown starts, and adds
 * the caller's x and y.
 */
package com.base.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/**
 * PopupWindow placed relative to an anchor view.
 * Vertical position: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned.
 * Horizontal position: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned.
 */
public class RelativePopupWindow extends PopupWindow {
    private static final int CENTER = 0;
    private static final int ABOVE = 1;
    private static final int BELOW = 2;
    private static final int ALIGN_TOP = 3;
    private static final int ALIGN_BOTTOM = 4;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int ALIGN_LEFT = 3;
    private static final int ALIGN_RIGHT = 4;

    public RelativePopupWindow(Context context) {
        super(context);
    }

    /**
     * Shows the popup at the given position to anchor, moved by x and y pixels.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        View contentView = getContentView();
        // UNSPECIFIED lets the content report its full wanted size, which is used when the window
        // has no fixed size.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A width or height of zero or below, such as the WRAP_CONTENT and MATCH_PARENT constants,
        // is not a pixel size, so the measured size is used instead.
        int width = getWidth() > 0 ? getWidth() : contentView.getMeasuredWidth();
        int height = getHeight() > 0 ? getHeight() : contentView.getMeasuredHeight();
        // y starts at the anchor's bottom. With an anchor 100 high and a popup 40 high: ABOVE
        // moves up 140, CENTER up 50+20=70, ALIGN_TOP up 100, ALIGN_BOTTOM up 40, and BELOW stays.
        switch (vertPos) {
            case ABOVE:
                y -= height + anchor.getHeight();
                break;
            case ALIGN_BOTTOM:
                y -= height;
                break;
            case CENTER:
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            case ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case BELOW:
            default:
                break;
        }
        // x starts at the anchor's left edge. With an anchor 200 wide and a popup 80 wide: LEFT
        // moves -80, RIGHT +200, CENTER +100-40=+60, ALIGN_RIGHT -(80-200)=+120, and ALIGN_LEFT
        // stays.
        switch (horizPos) {
            case LEFT:
                x -= width;
                break;
            case ALIGN_RIGHT:
                x -= width - anchor.getWidth();
                break;
            case CENTER:
                x += anchor.getWidth() / 2 - width / 2;
                break;
            case RIGHT:
                x += anchor.getWidth();
                break;
            case ALIGN_LEFT:
            default:
                break;
        }
        PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
    }
}
