/*
 * Family shop page showing the viewer's prestige balance and a two-column grid of props for the
 * family id passed in the arguments. initDataObserver fires wallet and shop-list requests on
 * HomeFamilyInfoVM and binds their results to the views. The "HOME_FAMILY_SHOP_EXCHANGE_SUCCESS"
 * bus key, posted by HomeFamilyShopCommonDialog, triggers a wallet re-query after an exchange.
 * Tapping an item opens that dialog in exchange mode if the user already belongs to this family,
 * otherwise in join mode.
 */
package com.mobile.home.family.info.shop

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.view.EmptyFullView
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentFamilyShopBinding
import com.mobile.home.family.info.HomeFamilyInfoVM
import com.module.user.api.IUserModuleSvr

class HomeFamilyShopFragment : MVVMBaseFragment<HomeFamilyInfoVM>() {

    private var mFamilyId = 0L
    private lateinit var mViewBinding: HomeFragmentFamilyShopBinding
    override fun getContentView(): View {
        mViewBinding = HomeFragmentFamilyShopBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {

    }

    override fun initDataObserver() {
        // Missing arguments fall back to 0, and that 0 is what the shop-list request then
        // receives.
        mFamilyId = arguments?.getLong("familyId") ?: 0L
        mViewModel.queryWalletInfo()
        mViewModel.mWalletInfoState.observe(this) {
            mViewBinding.mAvatarView.setFrameImage(mViewModel.userInfo.avatar, false)
            mViewBinding.value.text=it.prestigeNum.toString()
        }
        mViewModel.getFamilyShopList(mFamilyId)
        mViewModel.mGetFamilyShopListState.observe(this){
            mAdapter.setNewData(it)
        }

        LiveDataBus.with("HOME_FAMILY_SHOP_EXCHANGE_SUCCESS", Int::class.java)
            .observe(this){
                // Only the balance is refreshed here; the item list is not reloaded.
                mViewModel.queryWalletInfo()

            }

    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.tips.setOnClickListener {
            HomeFamilyShopCommonDialog("提示",mFamilyId,null).show(childFragmentManager,"提示")
        }

        mViewBinding.myProp.setOnClickListener {
            activity?.let {
                SC.get(IUserModuleSvr::class.java).startProp(it)
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.sel = position
            mAdapter.notifyDataSetChanged()
            val familyId = mViewModel.userInfo.familyId

            // Compares the session user's familyId with this page's id. For example, a user in
            // family 12 viewing page 12 gets the exchange dialog for the tapped item, while the
            // same user viewing page 30 gets the join prompt.
            if (familyId==mFamilyId){//已经加入
                HomeFamilyShopCommonDialog("兑换",mFamilyId,mAdapter.data[position]).show(childFragmentManager,"兑换")
            }else{
                HomeFamilyShopCommonDialog("加入",mFamilyId,null).show(childFragmentManager,"加入")
            }
        }


    }




    /**
     * Created lazily on first access, so setListener and setView share one adapter whichever runs
     * first.
     */
    private val mAdapter:HomeFamilyShopAdapter by lazy {
        HomeFamilyShopAdapter()
    }

    override fun setView() {
        mViewBinding.mRecyclerView.layoutManager=
            GridLayoutManager(context,2)
        mViewBinding.mRecyclerView.adapter=mAdapter
        val emptyFullView=EmptyFullView(context)
        emptyFullView.setEmptyContent(getString(R.string.empty_noprop))
        // The adapter shows this view in place of the grid when the list is empty.
        mAdapter.setEmptyView(emptyFullView)
    }


}
