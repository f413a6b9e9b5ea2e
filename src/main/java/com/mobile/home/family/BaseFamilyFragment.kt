/*
 * Inflates the family layout through view binding and returns its root as the fragment content;
 * the find, listener and view setup hooks do nothing here.
 */
package com.mobile.home.family

import android.view.View
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.home.databinding.HomeFragmentFamilyBinding

class BaseFamilyFragment : MVVMBaseFragment<HomeFamilyVM>() {
    private lateinit var mViewBinding: HomeFragmentFamilyBinding

    override fun getContentView(): View {
        mViewBinding = HomeFragmentFamilyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {

    }

    override fun setListener() {

    }

    override fun setView() {

    }

}
