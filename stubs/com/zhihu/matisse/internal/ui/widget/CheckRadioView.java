// Stand-in for Matisse's CheckRadioView (com.zhihu.matisse.internal.ui.widget): the "original" radio mark of the picker's layouts;
// the stand-in picker never shows these screens, so it is a plain ImageView.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CheckRadioView extends ImageView {
    public CheckRadioView(Context context) {
        super(context);
    }

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
