/*
 * Holds a fragment class and the bundle to pass as its arguments, plus an optional public category
 * string. It mirrors BaseFragmentPageAdapter.PagerContent but exposes getters for class and
 * bundle.
 */
package com.mobile.common.base;

import android.os.Bundle;

import com.base.ui.baseview.BaseFragment;

public class BasePagerContent {
    private Class<? extends BaseFragment> mFragClass;
    private Bundle mBundle;
    public String mCate;

    public Bundle getBundle() {
        return mBundle;
    }

    public Class<? extends BaseFragment> getFragClass() {
        return mFragClass;
    }

    public BasePagerContent(Class<? extends BaseFragment> fragClass, Bundle bundle, String cate) {
        mFragClass = fragClass;
        mBundle = bundle;
        mCate = cate;
    }

    /**
     * mCate stays null with this constructor.
     */
    public BasePagerContent(Class<? extends BaseFragment> fragClass, Bundle bundle)  {
        mFragClass = fragClass;
        mBundle = bundle;
    }
}
