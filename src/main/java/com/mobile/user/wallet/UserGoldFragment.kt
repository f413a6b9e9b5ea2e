/*
 * Shows the user's gold balance and a list of charge items, and runs a purchase through Google
 * Pay. On setup it asks the view model for wallet and charge info and observes the results: wallet
 * info updates the balance text and the first-charge flag, and charge items rebuild the list.
 * Tapping an item stores it in mChargeItem and asks for an order. When the order result arrives,
 * its recordId is joined with the stored item into GooglePayParams and passed to realCharge. A
 * listener set on the shared Google Pay controller under key 0 drives the loading and success
 * dialogs, refreshes and purchase events until onDestroy clears it.
 */
package com.mobile.user.wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.CommonConstant
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.common.utils.AppEventsUtils
import com.mobile.common.utils.GetExceptionUtils
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.WebConfig
import com.mobile.service.api.user.ChargeItem
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.WalletInfo
import com.mobile.service.api.user.base.IGooglePayListener
import com.mobile.user.databinding.UserFragmentGoldBinding
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L
import com.dalvenix.core.util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserGoldFragment : MVVMBaseFragment<UserWalletVM>() {

    private lateinit var mViewBinding: UserFragmentGoldBinding
    private var mProcessDialog: BaseProgressDialog? = null

    /**
     * Last tapped item, set before createOrder so the order-result observer and the pending
     * callback can read it; if it is still null when an order result arrives, no charge starts.
     */
    private var mChargeItem: ChargeItem? = null
    /**
     * Copied from each wallet info emission; onGooglePayPending reads it to decide whether to also
     * send the first-purchase event.
     */
    private var mZeroCharge = false

    /**
     * Runs on every charge item emission, so each emission replaces the previous adapter with a
     * new one.
     */
    private fun setAdapter(data: List<ChargeItem>) {
        val adapter = UserWalletAdapter(data)

        val layoutManager = WrapContentLLManager(context, RecyclerView.VERTICAL, false)
        // The count check keeps the 5dp spacing from being added again on each rebuild, which
        // would stack the gaps between rows.
        if (mViewBinding.userRvWalletCharge.itemDecorationCount == 0) mViewBinding.userRvWalletCharge.addItemDecoration(
            SpacesItemDecoration(
                0,
                DensityUtil.dip2px(BaseApp.gContext, 5f)
            )
        )
        mViewBinding.userRvWalletCharge.layoutManager = layoutManager
        mViewBinding.userRvWalletCharge.itemAnimator = null
        mViewBinding.userRvWalletCharge.isDrawingCacheEnabled = true
        mViewBinding.userRvWalletCharge.drawingCacheQuality =
            View.DRAWING_CACHE_QUALITY_HIGH
        mViewBinding.userRvWalletCharge.setHasFixedSize(true)
        mViewBinding.userRvWalletCharge.adapter = adapter

        // Clicks are ignored while the fragment has no activity; otherwise the item is read from
        // the adapter's own data at the clicked position.
        adapter.setOnItemClickListener { _, _, position ->
            val activity = activity ?: return@setOnItemClickListener
            mChargeItem = adapter.data[position]
            mViewModel.createOrder(mChargeItem!!.chargeProdId)

            AppEventsUtils.look(activity, mChargeItem!!)

        }
    }

    private fun updateWalletView(walletInfo: WalletInfo) {
        mViewBinding.userTvWalletGold.text = "${walletInfo.goldNum}"
    }


    override fun findView() {

    }


    override fun getContentView(): View {
        mViewBinding = UserFragmentGoldBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.queryWalletInfo()
        mViewModel.queryChargeInfo()
        mViewModel.mWalletInfoState.observe(this) {
            mZeroCharge = it.zeroCharge
            updateWalletView(it)
        }
        mViewModel.mChargeItemState.observe(this) {
            setAdapter(it)
        }
        // Each order result starts payment for whichever item is stored at that moment, using that
        // item's product id and gold amount with the returned recordId.
        mViewModel.mCreateChargeState.observe(this) {
            if (mChargeItem != null) {
                val payParams = GooglePayParams(
                    mChargeItem!!.chargeProdId,
                    it.recordId,
                    mChargeItem!!.goldAmount.toString()
                )
                mViewModel.realCharge(payParams)
            }

        }
        // A silver exchange changes the balance, so only wallet info is queried again, not the
        // charge list.
        LiveEventBus.get(CommonEvent.exchangeSilver, Boolean::class.java).observe(this) {
            mViewModel.queryWalletInfo()
        }

        // Slot 0 is the same slot that onDestroy sets to null, so the callbacks below stop
        // reaching this fragment once it is destroyed.
        SC.get(IUserSvr::class.java).userMgr.googlePayCtrl.setPlayListener(0, object :
            IGooglePayListener {
            override fun onGooglePaySuccessing() {
                try {
                    // Returns early when the fragment is detached or its activity is destroyed, so
                    // no dialog is shown on a dead screen.
                    val activity = activity ?: return
                    if (activity.isDestroyed) return
                    // The loading dialog is shown inside a coroutine on the main dispatcher, and
                    // any error there is only logged.
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            onLoading(999)

                        } catch (e: Exception) {
                            L.info(
                                "手动拦截报错-UserWalletActivity.onGooglePaySuccessing:",
                                GetExceptionUtils.getMsg(e)
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onGooglePaySuccess(data: String) {
                try {
                    val activity = activity ?: return
                    if (activity.isDestroyed) return
                    // Only the success dialog runs on the main dispatcher; the wallet and charge
                    // refreshes and the loading dismissal run on the thread that calls back.
                    GlobalScope.launch(Dispatchers.Main) {
                        val payDialog = PaySuccessDialog(data)
                        payDialog.show(childFragmentManager, "PaySuccessDialog")
                    }
                    mViewModel.queryWalletInfo()
                    mViewModel.queryChargeInfo()
                    onDismissLoading()
                } catch (e: Exception) {
                }
            }

            override fun onGooglePayCancel() {
                onDismissLoading()
            }

            // The purchase analytics events are sent here rather than on success, and only when
            // both an activity and a tapped item exist.
            override fun onGooglePayPending() {
                val activity = activity
                val item = mChargeItem
                if (activity != null && item != null) {
                    AppEventsUtils.buy(activity, item)
                    //是否首次充值
                    if (mZeroCharge) {
                        AppEventsUtils.buyFirst(activity, item)
                    }
                }
            }

            // The error message is shown as a toast through onTip, then the loading dialog is
            // hidden.
            override fun onGooglePayError(errorCode: Int, errorMsg: String) {
                onTip(errorMsg)
                onDismissLoading()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        SC.get(IUserSvr::class.java).userMgr.googlePayCtrl.setPlayListener(0, null)
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        mProcessDialog?.dismiss()
    }

    override fun onLoading(apiCode: Int) {
        super.onLoading(apiCode)
        // Created on the first call and then reused, so repeated loading calls show the same
        // dialog.
        if (mProcessDialog == null) mProcessDialog = BaseProgressDialog(context)
        mProcessDialog?.show()
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.vipItem.setOnClickListener {
            if (activity == null) return@setOnClickListener
            SC.get(IUserModuleSvr::class.java).showVipDialog(activity!!.supportFragmentManager)
        }

        // The VIP entry is hidden only when vip equals 1; it stays visible when userProp or
        // vipInfo is null.
        LiveEventBus.get(CommonEvent.openVipEvent, Boolean::class.java).observe(this) {
            mViewBinding.vipItem.visibility =
                if (mViewModel.getUserInfo().userProp?.vipInfo?.vip == 1) View.GONE else View.VISIBLE
        }

        mViewBinding.proxy.setOnClickListener {
            activity?.let { CommonConstant.start(it, WebConfig.adminProxy, CommonWebActivity::class.java) }
        }
    }

    override fun setView() {
        mViewBinding.vipItem.visibility =
            if (mViewModel.getUserInfo().userProp?.vipInfo?.vip == 1) View.GONE else View.VISIBLE

        // The proxy entry appears only when WebConfig.adminProxy is a non-empty string, the same
        // value its click handler opens.
        mViewBinding.proxy.visibility =
            if (WebConfig.adminProxy.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
