// Stand-in for RollViewPager's ColorPointHintView: a row of dots, the current page's in the focus colour.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;
import com.jude.rollviewpager.Util;

public class ColorPointHintView extends LinearLayout implements HintView {
    private final int focusColor;
    private final int normalColor;
    private int current = -1;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setOrientation(HORIZONTAL);
    }

    private View dot(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        View dot = new View(getContext());
        dot.setBackground(shape);
        int size = Util.dip2px(getContext(), 6);
        LayoutParams lp = new LayoutParams(size, size);
        lp.setMargins(size / 2, 0, size / 2, 0);
        dot.setLayoutParams(lp);
        return dot;
    }

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        current = -1;
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        for (int i = 0; i < length; i++) addView(dot(normalColor));
    }

    @Override
    public void setCurrent(int index) {
        if (index < 0 || index >= getChildCount() || index == current) return;
        if (current >= 0 && current < getChildCount()) ((GradientDrawable) getChildAt(current).getBackground()).setColor(normalColor);
        ((GradientDrawable) getChildAt(index).getBackground()).setColor(focusColor);
        current = index;
    }
}
