/*
 * Shows the user's silver balance above four tabs, each paging to a UserSilverListFragment that
 * receives a prop type id. findView fills infoList, initTab builds one custom text tab per entry
 * and keeps TabLayout and ViewPager in step, and setAdapter creates the pages from the same list,
 * so tab and page positions always match. Pull-to-refresh posts the shown tab's id on
 * "USER_SILVER_REFRESH", and a "USER_SILVER_REFRESH_FINISH" event stops the spinner. The balance
 * is queried on start and again after each exchangeSilver event, while the VIP entry is hidden for
 * users whose vip flag is 1.
 */
package com.mobile.user.wallet.silver

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.base.BaseProgressDialog
import com.mobile.service.api.home.TabInfo
import com.mobile.user.R
import com.mobile.user.databinding.UserFragmentSilverBinding
import com.mobile.user.wallet.UserWalletVM
import com.module.user.api.IUserModuleSvr

class UserSilverPropFragment : MVVMBaseFragment<UserWalletVM>() {

    private lateinit var mViewBinding: UserFragmentSilverBinding
    private var mProcessDialog: BaseProgressDialog? = null
    /**
     * Position i holds the tab and page i; the refresh listener indexes it by vpager.currentItem,
     * so its order must not change after findView.
     */
    val infoList = arrayListOf<TabInfo>()


    private fun initTab(infoList: ArrayList<TabInfo>) {
        for (info in infoList) {
            val tab = mViewBinding.tableLayout.newTab()
            val view = LayoutInflater.from(context).inflate(R.layout.view_tab_text_black, null)
            val tabTV = view.findViewById<TextView>(R.id.tab)
            val icon = view.findViewById<ImageView>(R.id.icon)
            // Only the text label is shown, so the icon from the shared tab layout is hidden.
            icon.visibility = View.GONE
            tabTV.text = info.name
            tabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            tab.customView = view
            mViewBinding.tableLayout.addTab(tab)
        }
        mViewBinding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Tab selection drives the pager, and onPageSelected below selects the tab back;
            // together they keep both at the same position whether the user taps or swipes.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewBinding.vpager.currentItem = tab!!.position
            }
        })

        mViewBinding.vpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The !! relies on the pager having no more pages than there are tabs, which holds
                // because both are built from infoList.
                mViewBinding.tableLayout.getTabAt(position)!!.select()
            }
        })

    }

    private fun setAdapter(infoList: ArrayList<TabInfo>?) {
        // With a null or empty list the pager is left without an adapter.
        if (infoList == null || infoList.isEmpty()) {
            return
        }

        val pagerList = arrayListOf<BaseFragmentPageAdapter.PagerContent>()
        val size = infoList.size
        for (i in 0 until size) {
            val bundle = Bundle()
            // Each page learns its filter from "propType"; for example, page 0 gets 4 from the
            // first entry in findView.
            bundle.putInt("propType", infoList[i].id)
            pagerList.add(
                BaseFragmentPageAdapter.PagerContent(
                    UserSilverListFragment::class.java,
                    bundle,
                    "UserSilverListFragment$i"
                )
            )
        }
        val adapter = BaseFragmentPageAdapter(
            this.childFragmentManager,
            pagerList
        )
        mViewBinding.vpager.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding.vpager.adapter = adapter
        // A limit equal to the page count keeps every list created, so each can react to refresh
        // events while off screen.
        mViewBinding.vpager.offscreenPageLimit = pagerList.size
    }

    override fun findView() {
        // Tab order is fixed here: ids 4, 1, 6, 2 map to positions 0 to 3.
        infoList.add(TabInfo(4, ResUtils.getString(R.string.silver_prop)))
        infoList.add(TabInfo(1, ResUtils.getString(R.string.noble_privileges2)))
        infoList.add(TabInfo(6, ResUtils.getString(R.string.bubble_frame)))
        infoList.add(TabInfo(2, ResUtils.getString(R.string.comein_svga)))

        // Tabs are added before the adapter is set, so each page position already has a tab when
        // onPageSelected looks it up.
        initTab(infoList)
        setAdapter(infoList)
    }

    override fun getContentView(): View {
        mViewBinding = UserFragmentSilverBinding.inflate(layoutInflater)
        return mViewBinding.root;
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.queryWalletInfo()
        mViewModel.mWalletInfoState.observe(this) { walletInfo ->
            val value = mViewBinding.value
            value.text = walletInfo.silverNum.toString()
        }
        // Any finish value stops the spinner, whichever tab refreshed.
        LiveEventBus.get("USER_SILVER_REFRESH_FINISH", Int::class.java)
            .observe(this) {
                mViewBinding.smartRefreshLayout.finishRefresh()
            }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        mProcessDialog?.let {
            it.dismiss()
        }
    }

    override fun onLoading(apiCode: Int) {
        super.onLoading(apiCode)

        // The dialog is created once on first load and reused afterwards.
        if (mProcessDialog == null) {
            mProcessDialog = BaseProgressDialog(context)
        }
        mProcessDialog?.show()
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }



    override fun setListener() {

        mViewBinding.prop.setOnClickListener {
            activity?.apply {
                SC.get(IUserModuleSvr::class.java).showSilverDialog(this.supportFragmentManager)
            }
        }

        mViewBinding.vipItem.setOnClickListener {
            activity?.apply {
                SC.get(IUserModuleSvr::class.java).showVipDialog(this.supportFragmentManager)
            }
        }

        // Ask the list of the currently shown tab to reload
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            // For example, on the second tab currentItem is 1, so id 1 is posted and the list with
            // that propType reloads.
            LiveEventBus.get("USER_SILVER_REFRESH", Int::class.java)
                .post(infoList[mViewBinding.vpager.currentItem].id)
        }

        // Recomputes VIP visibility the same way as setView after a VIP opening event.
        LiveEventBus.get(CommonEvent.openVipEvent, Boolean::class.java).observe(this) {
            mViewBinding.vipItem.visibility = if (mViewModel.getUserInfo().userProp != null &&
                mViewModel.getUserInfo().userProp?.vipInfo != null &&
                mViewModel.getUserInfo().userProp?.vipInfo?.vip == 1
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        LiveEventBus.get(CommonEvent.exchangeSilver, Boolean::class.java).observe(this) {
            mViewModel.queryWalletInfo()
        }
    }

    override fun setView() {
        // The entry is hidden only when vip equals 1; a missing userProp or vipInfo leaves it
        // visible.
        mViewBinding.vipItem.visibility = if (mViewModel.getUserInfo().userProp != null &&
            mViewModel.getUserInfo().userProp?.vipInfo != null &&
            mViewModel.getUserInfo().userProp?.vipInfo?.vip == 1
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
