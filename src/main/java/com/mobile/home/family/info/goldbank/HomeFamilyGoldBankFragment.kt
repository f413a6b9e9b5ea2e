/*
 * Hosts a web page for a family's gold bank inside a frame layout. initDataObserver reads the
 * family id from the arguments. setView builds a child web fragment and passes it that id with the
 * page url. setListener sizes the frame to the screen. setView gives the right id only if
 * initDataObserver has run before it.
 */
package com.mobile.home.family.info.goldbank

import android.os.Bundle
import android.view.View
import com.base.core.BaseApp
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.web.CommonWebFragment
import com.mobile.common.web.WebConfig
import com.mobile.home.databinding.HomeFragmentFamilyGoldBankBinding
import com.mobile.home.family.info.HomeFamilyInfoVM
import com.pelridor.xchat_framework.util.ScreenUtil

class HomeFamilyGoldBankFragment : MVVMBaseFragment<HomeFamilyInfoVM>() {

    private lateinit var mViewBinding: HomeFragmentFamilyGoldBankBinding
    /**
     * Stays 0 until initDataObserver reads the arguments.
     */
    private var mFamilyId = 0L
    private var mFragment: CommonWebFragment? = null

    override fun getContentView(): View {
        mViewBinding = HomeFragmentFamilyGoldBankBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        // A missing bundle gives 0, and getLong also returns 0 when the key is absent.
        mFamilyId = arguments?.getLong("familyId") ?: 0
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }



    override fun setListener() {
        val layoutParams = mViewBinding.mFrameLayout.layoutParams
        // The frame height is the screen height minus the status bar height and minus
        // dip2px(150f). For example, a 2400 px screen, an 80 px status bar and 450 px from dip2px
        // give 1870 px.
        layoutParams.height = ScreenUtil.getScreenHeight(BaseApp.gContext) -
                ScreenUtil.getStatusBarHeight(BaseApp.gContext) - ScreenUtil.dip2px(150f)
        mViewBinding.mFrameLayout.layoutParams = layoutParams
    }

    override fun findView() {
    }

    override fun setView() {
        childFragmentManager.beginTransaction().apply {
            mFragment = CommonWebFragment()
            val bundle = Bundle()
            bundle.putString("url", WebConfig.familyGold)
            // The family id is sent as a decimal string under the key roomId.
            bundle.putString("roomId", mFamilyId.toString())
            bundle.let { mFragment!!.arguments = it }
            // commitAllowingStateLoss lets the transaction go through even after state is saved,
            // where commit would throw. The added fragment can then be missing after a restore.
            add(com.mobile.common.R.id.mFrameLayout, mFragment!!, "CommonWebFragmentG")
            show(mFragment!!)
        }.commitAllowingStateLoss()
    }
}
