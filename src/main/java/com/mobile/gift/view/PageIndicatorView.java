/*
 * Draws a centered horizontal row of small dots showing which page is current. initIndicator
 * builds one dot per page and marks the first one. setSelectedPage then repaints every dot, giving
 * the chosen one the visible drawable and the rest the invisible one. Dot size and spacing start
 * as dp values and are turned into pixels once, at construction.
 */
package com.mobile.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.mobile.gift.R;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {

    private Context mContext = null;
    private int dotSize = 4;
    private int margins = 6;

    private List<View> indicatorViews = null;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);//设置布局为横行
        dotSize = DensityUtil.dip2px(context, dotSize);
        margins=DensityUtil.dip2px(context, margins);
    }


    /**
     * Calling this again drops the old dots first, so the row holds only the new set; a page of 0
     * or less leaves it empty. For page 3, three squares of dotSize appear, 2 × margins apart.
     */
    public void initIndicator(int page) {
        if(indicatorViews==null){
            indicatorViews = new ArrayList<>();
        }else{
            indicatorViews.clear();
            removeAllViews();
        }
        //设置底部dots的大小
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
        params.setMargins(margins, margins, margins, margins);
        for (int i = 0; i < page; ++i) {
            View view = new View(mContext);
            view.setBackgroundResource(R.drawable.shape_indicator_present_invisible);
            addView(view, params);
            indicatorViews.add(view);
        }
        if (indicatorViews.size() > 0) {
            indicatorViews.get(0).setBackgroundResource(R.drawable.shape_indicator_present_visible);
        }

    }

    /**
     * Needs initIndicator to have run; a pos outside 0..size-1 leaves every dot unselected.
     */
    public void setSelectedPage(int pos) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == pos) {
                indicatorViews.get(i).setBackgroundResource(R.drawable.shape_indicator_present_visible);
            } else {
                indicatorViews.get(i).setBackgroundResource(R.drawable.shape_indicator_present_invisible);
            }
        }
    }

}
