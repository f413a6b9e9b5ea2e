// Stand-in for Matisse's MediaGrid (com.zhihu.matisse.internal.ui.widget): one media cell of the picker's layouts;
// the stand-in picker never shows these screens, so it is a plain SquareFrameLayout.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MediaGrid extends SquareFrameLayout {
    public MediaGrid(Context context) {
        super(context);
    }

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
