/*
 * Screen backed by HomeFamilyInfoVM. It inflates its layout through view binding in getContentView
 * and sets no listeners.
 */
package com.mobile.home.family.info

import android.view.View
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.home.databinding.HomeActivityFamilyInfoBinding

class HomeFamilyInfoActivity : MVVMBaseActivity<HomeFamilyInfoVM>() {

    private lateinit var mViewBinding: HomeActivityFamilyInfoBinding
    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyInfoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
    }
}
