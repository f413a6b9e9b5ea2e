/*
 * Shows a VIP membership screen with four parts: the user's avatar and VIP status card, a
 * horizontal list of VIP price options, four tabbed detail pages kept in step with a page
 * indicator, and an agreement line whose middle part can be tapped. setView builds the tabs,
 * pager, price list and agreement text, and initDataObserver then wires view-model LiveData for
 * user info, the price list, gold purchases and charge creation. initDataObserver also registers a
 * Google Pay listener under key 1, which onDestroy clears. mChargeItem is the shared selected
 * price option: it is set from the first loaded item or a tapped row, and read by the buy button,
 * the password dialog and the payment callbacks. A gold purchase goes through a pay-password
 * dialog, and success posts openVipEvent, which this screen also observes so it can re-query user
 * info.
 */
package com.mobile.user.vip

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.CommonConstant
import com.mobile.common.adapter.Pager2FragmentStateAdapter
import com.mobile.common.base.BaseDialog
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.utils.AppEventsUtils
import com.mobile.common.utils.GetExceptionUtils
import com.mobile.common.web.CommonWebActivity
import com.mobile.service.api.home.TabInfo
import com.mobile.service.api.user.ChargeItem
import com.mobile.service.api.user.ChargeVipItem
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.base.IGooglePayListener
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityVipBinding
import com.mobile.user.setting.trade.UserVerityPwdDialogFragment
import com.mobile.user.wallet.UserWalletVM
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserVipActivity : MVVMBaseActivity<UserWalletVM>() {
    private lateinit var mViewBinding: UserActivityVipBinding
    /**
     * Created on first access, which is either initPrice attaching it to the RecyclerView or
     * setListener setting its click handler.
     */
    private val mPriceAdapter by lazy {
        UserVipPriceAdapter()
    }
    /**
     * Created on the first showProcess call and reused afterwards.
     */
    private var mProcessDialog : BaseProgressDialog? =null
    private var adapter :Pager2FragmentStateAdapter? =null
    /**
     * Detail page fragments keyed by pager position 0 to 3; setAdapter fills them only once.
     */
    private  val fragments = SparseArray<Fragment>()
    /**
     * The price option a purchase will use. It is null until the list loads or a row is tapped,
     * and the buy button returns early while it is null.
     */
    private var mChargeItem : ChargeVipItem?=null

    override fun getContentView() :View{
        // The binding is assigned only here, so every other method touching mViewBinding depends
        // on getContentView having run first.
        mViewBinding=UserActivityVipBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Builds the agreement text from three string resources appended in order. Only the second
     * part is clickable, and tapping it opens the user agreement page in CommonWebActivity.
     */
    private fun initAgree() {
        var spannableString1 = SpannableString(getString(R.string.vip_open_instructions_agreement1))
        var spannableString2 = SpannableString(getString(R.string.vip_open_instructions_agreement2))
        var spannableString3 = SpannableString(getString(R.string.vip_open_instructions_agreement3))

        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                CommonConstant.start(
                    this@UserVipActivity,
                    "https://www.vipapp.example/user_agreement.html",
                    CommonWebActivity::class.java
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //设置下划线
                ds.color = Color.parseColor("#C18EFF")
            }
        }
        // The span covers the whole second string, from index 0 to its length.
        spannableString2.setSpan(clickableSpan1, 0, spannableString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Clearing first means a repeat call replaces the text instead of appending three more
        // parts.
        mViewBinding.agressment.setText("")
        mViewBinding.agressment.append(spannableString1)
        mViewBinding.agressment.append(spannableString2)
        mViewBinding.agressment.append(spannableString3)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mViewBinding.agressment.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun initPrice() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBinding.mRecyclerView.layoutManager = layoutManager
        mViewBinding.mRecyclerView.adapter = mPriceAdapter
    }

    /**
     * Each TabInfo gets a tab with a custom view inflated from view_tab_text, and its name is
     * placed in the TextView with id tab.
     */
    private fun initTab(infoList: ArrayList<TabInfo>) {
        for (tabInfo in infoList) {
            val tab: TabLayout.Tab = mViewBinding.mTabLayout!!.newTab()
            val view = LayoutInflater.from(this).inflate(R.layout.view_tab_text, null)
            val tvTab =  view.findViewById<TextView>(R.id.tab)
            tvTab.text = tabInfo.name
            tab.customView = view
            mViewBinding.mTabLayout!!.addTab(tab)
        }
        // Tabs 0 to 3 are read by index, so the list must hold at least four entries or the !!
        // throws. The first tab starts at the selected size and the rest at the unselected size.
        setTextSize(mViewBinding.mTabLayout!!.getTabAt(0)!!, true)
        setTextSize(mViewBinding.mTabLayout!!.getTabAt(1)!!, false)
        setTextSize(mViewBinding.mTabLayout!!.getTabAt(2)!!, false)
        setTextSize(mViewBinding.mTabLayout!!.getTabAt(3)!!, false)
        // Selecting a tab moves the pager to the same position and swaps the enlarged text between
        // the new and old tab.
        mViewBinding.mTabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewBinding.mViewPager2!!.setCurrentItem(tab!!.position)
                setTextSize(tab, true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTextSize(tab!!, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Swiping the pager selects the matching tab, which runs onTabSelected again, and moves
        // the indicator to the same position.
        mViewBinding.mViewPager2!!.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mViewBinding.mTabLayout!!.getTabAt(position)!!.select()
                mViewBinding.mIndicatorView.setSelect(position)
            }
        })
    }

    private fun initTabAndPager() {
        val tabList = ArrayList<TabInfo>()
        tabList.add(TabInfo(0,ResUtils.getString(R.string.vip_tab1)))
        tabList.add(TabInfo(2,ResUtils.getString(R.string.vip_tab3)))
        tabList.add(TabInfo(3,ResUtils.getString(R.string.vip_tab4)))
        tabList.add(TabInfo(4,ResUtils.getString(R.string.vip_tab5)))
        initTab(tabList)
        setAdapter()
    }
    /**
     * The size check means the four fragments, the adapter and the indicator count are set up only
     * on the first call, and an existing adapter is reused.
     */
    private fun  setAdapter(){
        if(fragments.size()==0){
            fragments.put(0, UserVipDetailsFragment.newInstant(1))
            fragments.put(1, UserVipDetailsFragment.newInstant(3))
            fragments.put(2, UserVipDetailsFragment.newInstant(4))
            fragments.put(3, UserVipDetailsFragment.newInstant(5))
            if(adapter==null){
                adapter=Pager2FragmentStateAdapter(this,fragments)
            }
            mViewBinding.mViewPager2!!.adapter = adapter
            // With a limit of 4, all four pages stay alive as neighbours instead of being
            // recreated when swiped away.
            mViewBinding.mViewPager2!!.offscreenPageLimit=4
            mViewBinding.mIndicatorView.setCount(4)
        }
    }
    /**
     * Casts the tab's custom view to LinearLayout and resizes only its direct TextView children:
     * 17sp when selected, 15sp otherwise.
     */
    private fun setTextSize(tab: TabLayout.Tab, select: Boolean) {
        val relativeLayout = tab.customView as LinearLayout
        val tabChildCount = relativeLayout.childCount
        for (i in 0 until tabChildCount) {
            val tabViewChild = relativeLayout.getChildAt(i)
            if (tabViewChild is TextView) {
                if (select) {
                    tabViewChild.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                } else {
                    tabViewChild.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            }
        }
    }

    override fun initDataObserver() {
        // Fills the header once from the current user info, then again on every mUserInfoLiveData
        // change.
        showView()
        e().mUserInfoLiveData.observe(this) {
            showView()
        }

        // The request is sent before the observer is attached; LiveData still hands the latest
        // value to an observer when it becomes active.
        e().getChargeVipList()
        e().mGetChargeVipListState.observe(this){
            // An empty list is ignored, so neither the adapter nor mChargeItem is set and the buy
            // button stays a no-op.
            if(!it.isNullOrEmpty()){
                // Defaults the purchase to the first option in the loaded list.
                mChargeItem=it[0]
                mPriceAdapter.setNewData(it)
            }
        }
        e().mBuyVipByGold.observe(this) {
            // A result of "0" only shows a toast; any other string is passed to
            // UserVipOpenSuccessDialog.
            if (it != "0") {
                UserVipOpenSuccessDialog(it).show(supportFragmentManager,"UserVipOpenSuccessDialog")
            } else {
                BaseToast.show(getString(R.string.open_success))
            }
            // Posting openVipEvent reaches the observer in setListener, which re-queries user
            // info, and that refresh triggers showView.
            LiveEventBus.get(CommonEvent.openVipEvent, Boolean::class.java).post(true)
            onDismissLoading()
        }

        //调用第三方充值
        e().mCreateChargeState.observe(this){
            // When a charge record is created, its recordId is combined with the selected item's
            // product id and gold amount and sent to realCharge. If no item is selected, nothing
            // happens.
            mChargeItem?.apply {
                val mGooglePayParams = GooglePayParams(this.chargeProdId,
                    it.recordId,this.goldAmount.toString())
                e().realCharge(mGooglePayParams)
            }
        }
        //充值回调
        SC.get(IUserSvr::class.java).userMgr.googlePayCtrl.setPlayListener(1,object :
            IGooglePayListener {
            override fun onGooglePaySuccessing() {
                // The loading call runs on the main dispatcher, and any exception it throws is
                // caught and logged instead of escaping the callback.
                GlobalScope.launch (Dispatchers.Main) {
                    try {
                        onLoading(999)
                    } catch (e: java.lang.Exception) {
                        L.info("手动拦截报错-UserWalletActivity.onGooglePaySuccessing:", GetExceptionUtils.getMsg(e))
                    }
                }
            }

            // Handles the result string the same way as the gold purchase: "0" shows a toast, and
            // any other value opens the success dialog.
            override fun onGooglePaySuccess(str: String) {
                GlobalScope.launch (Dispatchers.Main) {
                    if (str != "0") {
                        UserVipOpenSuccessDialog(str).show(supportFragmentManager,"UserVipOpenSuccessDialog")
                    } else {
                        BaseToast.show(getString(R.string.open_success))
                    }
                }
                LiveEventBus.get(CommonEvent.openVipEvent, Boolean::class.java).post(true)
                onDismissLoading()
            }

            // Builds a ChargeItem from the selected product id and gold amount, with the other
            // fields empty or zero, and reports it through AppEventsUtils.buy.
            override fun onGooglePayPending() {
                mChargeItem?.apply {
                    val item = ChargeItem("",0,"",
                        this.chargeProdId,0,0,0,this.goldAmount,"")
                    AppEventsUtils.buy(this@UserVipActivity,item)
                }
            }

            override fun onGooglePayCancel() {
                onDismissLoading()
            }
            override fun onGooglePayError(code: Int, errorMsg: String) {
                // onTip is overridden below, so the error text is also shown as a toast.
                onTip(errorMsg)
                onDismissLoading()
            }
        })
    }
    override fun onDestroy() { super.onDestroy()
        // Clearing key 1 stops the payment controller from keeping a listener that refers to this
        // destroyed activity.
        SC.get(IUserSvr::class.java).userMgr.googlePayCtrl.setPlayListener(1,null)
    }

    override fun onTip(tip: String) {
        super.onTip(tip)
        BaseToast.show(tip)
    }
    private  fun showProcess(){
        if(mProcessDialog==null){
            mProcessDialog=BaseProgressDialog(this)
        }
        // Shows the dialog only if it is not already visible, so repeated calls do not stack show
        // requests.
        if(mProcessDialog?.isShowing!!.not()){
            mProcessDialog?.show()
        }
    }
    private fun dismissProcess(){
        mProcessDialog?.dismiss()
    }
    override fun setListener() {
        mViewBinding.toolbar.setOnLeftImgBtnClickListener { finish() }
        // Tapping a row records it as the adapter's sel, redraws every row so the highlight moves,
        // and makes that row the purchase item.
        mPriceAdapter.setOnItemClickListener { adapter, view, position ->
            mPriceAdapter.sel = position
            mPriceAdapter.notifyDataSetChanged()
            mChargeItem=mPriceAdapter.data[position]
        }
        mViewBinding.buy.setOnClickListener {
            if(null==mChargeItem) return@setOnClickListener
            // A user who is already a VIP must first confirm in a BaseDialog; OK leads to the
            // password dialog and Cancel does nothing.
            if(e().getUserInfo().userProp?.vipInfo?.vip==1){
                val dialog = BaseDialog(
                    this, getString(R.string.vip_open_repeat_title),
                    object : BaseDialog.OnDialogClickListener {
                        override fun onOk() {
                          showVerityPwdDialog()
                        }

                        override fun onCancel() {}
                    }
                )
                dialog.setConfigText(getString(R.string.vip_open_repeat_deter))
                dialog.show()
            }else{
                showVerityPwdDialog()
            }
        }
        // Any openVipEvent post, including the ones this screen makes after a purchase, causes
        // user info to be fetched again.
        LiveEventBus.get(CommonEvent.openVipEvent, Boolean::class.java).observe(this) {
            e().queryUserInfo()
        }
    }
    private  fun showVerityPwdDialog(){
        val dialog = UserVerityPwdDialogFragment()
        val bundle = Bundle()
        dialog.setArguments(bundle)
        // The title comes from filling the common_exchange_gold_vip format with the selected
        // item's goldNum and month.
        dialog.getArguments()!!.apply {
            val vipStr= ResUtils.getText(R.string.common_exchange_gold_vip)
            val value = java.lang.String.format(vipStr, mChargeItem?.goldNum,mChargeItem?.month)
            this.putString("title",value)
        }
        dialog.setOnCheckListent(object : UserVerityPwdDialogFragment.OnCheckListent {
            override fun onCheck(payPwd: String) {
                // The entered password and the selected product id go to buyVipByGold, and the
                // result comes back through mBuyVipByGold.
                e().buyVipByGold(mChargeItem!!.chargeProdId,payPwd)
            }
        })
        dialog.show(supportFragmentManager, "UserVerityPwdDialogFragment")
    }
    @SuppressLint("SetTextI18n")
    private fun showView() {
        mViewBinding.avatar.setFrameImage(e().getUserInfo().avatar, false)
        mViewBinding.name.text = e().getUserInfo().nickname
        val isVip = e().getUserInfo().userProp?.vipInfo?.vip == 1
        if (isVip) {
            mViewBinding.vipItem.setBackgroundResource(R.drawable.user_vip_info_is_vip)
            mViewBinding.noOpen.visibility = View.GONE
            mViewBinding.name.setTextColor(Color.parseColor("#54301C"))
            mViewBinding.tips.setTextColor(Color.parseColor("#A25837"))
            // A non-null expiredDate is formatted as yyyy-MM-dd; a null date puts an empty string
            // into the enjoy_vip_time_to format.
            val vipTips = if (e().getUserInfo().userProp?.vipInfo?.expiredDate != null) {
                TimeUtils.getDateTimeString(
                    e().getUserInfo().userProp?.vipInfo?.expiredDate!!,
                    "yyyy-MM-dd"
                )
            } else {
                ""
            }
            mViewBinding.tips.text = String.format(getString(R.string.enjoy_vip_time_to), vipTips)
            // The selected state and renew label mark the buy button as a renewal for existing VIP
            // users.
            mViewBinding.buy.isSelected = true
            mViewBinding.buy.text = ResUtils.getText(R.string.vip_renew)
        }
    }

    /**
     * The run chain only orders the calls (tabs and pager, then the price list, then the agreement
     * text), and its return values are unused.
     */
    override fun setView() = initTabAndPager().run { initPrice().run { initAgree() } }

}
