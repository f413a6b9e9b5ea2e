/*
 * Shows the family rank screen by inflating its layout through view binding. It binds no
 * view-model data and registers no listeners.
 */
package com.mobile.home.family.rank

import android.view.View
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.home.databinding.HomeActivityFamilyRankBinding
import com.mobile.home.family.HomeFamilyVM

/**
 * Description: 家族 - 等级
 */
class HomeFamilyRankActivity : MVVMBaseActivity<HomeFamilyVM>() {
    private lateinit var mViewBinding: HomeActivityFamilyRankBinding
    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyRankBinding.inflate(layoutInflater)
        return  mViewBinding.root
    }

    override fun setListener() {
    }
}
