// Stand-in for Matisse's CheckView (com.zhihu.matisse.internal.ui.widget): the check mark of a grid cell of the picker's layouts;
// the stand-in picker never shows these screens, so it is a plain View.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {
    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
