/*
 * Feeds a fixed list of ready-made views to a ViewPager, using each view itself as the page
 * object. instantiateItem adds the list entry for that position to the container and returns it.
 * isViewFromObject matches by identity, and destroyItem removes the view again. The page count
 * follows the list's current size.
 */
package com.pelridor.xchat_framework.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CommonPagerAdapter extends PagerAdapter {
    private List<View> mLists;

    public CommonPagerAdapter(List<View> view) {
        this.mLists = view;
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mLists.get(position));
        return mLists.get(position);
    }
}
