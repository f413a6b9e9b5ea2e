/*
 * A FrameLayout that holds at most one CommonNavigator, sized to fill it. It relays the pager's
 * scroll, selection and scroll-state events to that navigator. Events that arrive while no
 * navigator is set are dropped.
 */
package com.mobile.common.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab indicator container: hosts a navigator and forwards the pager's page events to it
 * (ViewPagerHelper.bind does the wiring).
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public CommonNavigator getNavigator() {
        return mNavigator;
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again keeps its view in place instead of removing and adding
        // it.
        if (mNavigator == navigator) {
            return;
        }
        // Removes the previous navigator's view. Passing null leaves the container empty.
        removeAllViews();
        mNavigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
