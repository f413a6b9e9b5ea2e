// Stand-in for Matisse's RoundedRectangleImageView (com.zhihu.matisse.internal.ui.widget): a rounded album cover of the picker's layouts;
// the stand-in picker never shows these screens, so it is a plain ImageView.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedRectangleImageView extends ImageView {
    public RoundedRectangleImageView(Context context) {
        super(context);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
