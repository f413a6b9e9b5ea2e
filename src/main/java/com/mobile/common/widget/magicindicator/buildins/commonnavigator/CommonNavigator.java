/*
 * Builds and keeps the row of title views. init clears everything and rebuilds it from the adapter
 * when the adapter or adjust mode changes, or when the adapter reports a data change. mSelected
 * survives rebuilds. dispatchSelected pushes it to every title and, in scroll mode, centres the
 * selected title. Page events arrive through onPageScrolled and onPageSelected from
 * MagicIndicator.
 */
package com.mobile.common.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of adapter titles, laid out evenly in adjust mode or scrolling horizontally otherwise; the
 * selected title gets onSelected, the others onDeselected, and a swipe reports onLeave/onEnter.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    /**
     * When true, the titles share the width equally. When false, each title keeps its own width
     * inside a horizontal scroll view.
     */
    private boolean mAdjustMode;
    /**
     * Kept in adapter order, so entry i is the title of page i.
     */
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private LinearLayout mTitleContainer;
    private HorizontalScrollView mScrollView;
    /**
     * Stored even when outside the title range (see onPageSelected). init puts it back to 0 when
     * it is at or past the title count.
     */
    private int mSelected;

    /**
     * Registered only on the current adapter, so that adapter's notifyDataSetChanged rebuilds all
     * titles.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public boolean getAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        init();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Passing the same adapter again neither rebuilds nor registers the observer a second
        // time.
        if (mAdapter == adapter) {
            return;
        }
        // Unregistering the old adapter stops its later changes from rebuilding this navigator.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        init();
    }

    private void init() {
        removeAllViews();
        mTitles.clear();
        // Reset so that dispatchSelected scrolls only when the current layout has a scroll view.
        mScrollView = null;
        if (mAdapter == null) {
            return;
        }
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (mAdjustMode) {
            addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // WRAP_CONTENT width lets the row grow wider than the screen, which is what makes it
            // scrollable.
            mScrollView.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                // In adjust mode, zero width with weight 1 splits the width evenly; for example,
                // two titles in 1080 px get 540 px each.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
            // Added even when it is not a View, so the list index still matches the adapter index
            // and the title still gets state calls.
            mTitles.add(title);
        }
        IPagerIndicator indicator = mAdapter.getIndicator(getContext());
        if (indicator instanceof View) {
            // Added after the title row, so it draws on top of the titles.
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // After the list shrinks, for example from 5 tabs to 2 while page 3 was selected, the
        // selection falls back to the first tab.
        if (mSelected >= count) {
            mSelected = 0;
        }
        dispatchSelected();
    }

    private void dispatchSelected() {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == mSelected) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
        // Posted so the scroll runs after layout, when widths are known. The target puts the
        // child's centre at the view's centre; for example, child left 600, child width 200 and
        // view width 1000 give 200.
        if (mScrollView != null && mSelected < mTitleContainer.getChildCount()) {
            final View child = mTitleContainer.getChildAt(mSelected);
            final HorizontalScrollView scrollView = mScrollView;
            scrollView.post(() -> scrollView.smoothScrollTo(
                    child.getLeft() - (scrollView.getWidth() - child.getWidth()) / 2, 0));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        // Needs a page to the right and a positive offset. For example, position 2 with offset 0.3
        // among 5 tabs reports title 2 leaving and title 3 entering at 0.3. A settled pager and
        // the last page report nothing.
        if (position < 0 || position + 1 >= count || positionOffset <= 0f) {
            return;
        }
        // The pager reports the left page of a swipe. A position at or after the selected page
        // means the swipe heads to a later page.
        boolean leftToRight = position >= mSelected;
        mTitles.get(position).onLeave(position, count, positionOffset, leftToRight);
        mTitles.get(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
    }

    public void onPageSelected(int position) {
        // An out-of-range position is still stored, but no title is told, so the titles keep their
        // current looks.
        if (position < 0 || position >= mTitles.size()) {
            mSelected = position;
            return;
        }
        mSelected = position;
        dispatchSelected();
    }

    public void onPageScrollStateChanged(int state) {
    }
}
