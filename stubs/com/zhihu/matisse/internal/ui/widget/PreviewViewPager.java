// Stand-in for Matisse's PreviewViewPager (com.zhihu.matisse.internal.ui.widget): the pager of the
// picker's preview screen; the stand-in picker never shows it, so it is a plain ViewPager.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PreviewViewPager extends ViewPager {
    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
