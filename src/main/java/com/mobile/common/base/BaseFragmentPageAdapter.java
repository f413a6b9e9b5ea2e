/*
 * Pager adapter that builds each page's fragment by reflection from a list of PagerContent
 * entries, calling the class's public no-argument constructor and attaching the entry's bundle as
 * arguments. Every fragment it creates is recorded in mFragments so the remove methods can pull it
 * from the fragment manager with an immediate commit and then refresh the pager. Page count
 * follows the content list, not the created fragments.
 */
package com.mobile.common.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.base.ui.baseview.BaseFragment;
import com.dalvenix.core.CoreUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPageAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept as given, so later edits to it change getCount.
     */
    private List<PagerContent> mContents;
    /**
     * Filled in creation order by getItem, and the pager creates pages as it needs them, so an
     * index here need not match a page position.
     */
    private List<BaseFragment> mFragments;
    private FragmentManager fm;

    public BaseFragmentPageAdapter(FragmentManager fm, List<PagerContent> contents) {
        super(fm);
        this.fm = fm;
        this.mContents = contents;
    }

    /**
     * Removes the fragment from the fragment manager right away.
     *
     * @param fragment Fragment
     */
    private void removeFragmentInternal(Fragment fragment) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        // commitNow applies the removal synchronously, so the fragment is gone before
        // notifyDataSetChanged runs.
        transaction.commitNow();
    }

    @Override
    public int getCount() {
        return mContents != null ? mContents.size() : 0;
    }

    /**
     * remove All fragment
     */
    public void removeAllFragment() {
        // Walks backwards over the created fragments in mFragments, which is null until getItem
        // runs once.
        for (int i = (mFragments != null ? mFragments.size() : 0) - 1; i >= 0; i--) {
            BaseFragment fragment = mFragments.get(i);
            mFragments.remove(fragment);
            removeFragmentInternal(fragment);
        }
        notifyDataSetChanged();
    }

    /**
     * remove the fragment position.
     *
     * @param position index of the fragment to remove
     */
    public void removeFragment(int position) {
        // position indexes mFragments, not mContents; the content entry remains, so getCount does
        // not drop.
        BaseFragment fragment = mFragments.get(position);
        mFragments.remove(fragment);
        removeFragmentInternal(fragment);
        notifyDataSetChanged();
    }

    @Override
    public BaseFragment getItem(int position) {
        BaseFragment fragment;
        try {
            PagerContent pagerContent = mContents.get(position);
            Class<? extends BaseFragment> fragClass = pagerContent.mFragClass;
            // Needs a public no-argument constructor; a missing one, like a bad position, ends in
            // the catch below.
            fragment = fragClass.getConstructor().newInstance();
            Bundle bundle = pagerContent.mBundle;
            fragment.setArguments(bundle);
            if (mFragments == null) {
                mFragments = new ArrayList<>();
            }
            mFragments.add(fragment);
            return fragment;
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "getItem: %d", position);
            // On any failure the pager gets null instead of a fragment.
            return null;
        }
    }

    public static class PagerContent {
        private Class<? extends BaseFragment> mFragClass;
        private Bundle mBundle;
        /**
         * Public and only set by the three-argument constructor; otherwise null.
         */
        public String mCate;

        public PagerContent(Class<? extends BaseFragment> fragClass, Bundle bundle)  {
            mFragClass = fragClass;
            mBundle = bundle;
        }

        public PagerContent(Class<? extends BaseFragment> fragClass, Bundle bundle, String cate) {
            this.mFragClass = fragClass;
            this.mBundle = bundle;
            this.mCate = cate;
        }
    }
}
