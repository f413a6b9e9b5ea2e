/*
 * Shows the user's gold balance and a two-column grid of charge items in a bottom-anchored dialog,
 * then carries a purchase from selection to payment. On startup it asks the view model for wallet
 * info and the charge list, and their observers fill the balance, the first-charge marker and the
 * adapter. Tapping a cell sets mBean. Confirming copies it to mOrderBean and requests an order.
 * When the order arrives, payment starts with that item and the order's recordId. A listener on
 * googlePayCtrl then shows loading, a success dialog, or an error tip.
 */
package com.mobile.user.wallet

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.utils.AppEventsUtils
import com.mobile.service.api.user.ChargeItem
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.base.IGooglePayListener
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogWalletBinding
import com.module.user.api.IUserModuleSvr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*************************
 * @Package: com.mobile.user.wallet
 * @Description: 钱包
 *************************/
class UserWalletDialog() : MVVMBaseDialogFragment<UserWalletVM>() {
    /**
     * The text goes into the arguments bundle rather than a field, so it is restored when the
     * fragment is recreated through the no-argument constructor.
     */
    constructor(text: String? = null) : this() {
        arguments = bundleOf("text" to text)
    }
    /**
     * Null when no text was given; setView then shows the default type string instead.
     */
    val text: String? get() = arguments?.getString("text")

    private lateinit var mViewBinding: UserDialogWalletBinding
    private val mAdapter: UserWalletDialogAdapter by lazy { UserWalletDialogAdapter() }
    /**
     * The item currently highlighted. It changes on every tap and is reset each time the charge
     * list reloads.
     */
    private var mBean: ChargeItem? = null
    /**
     * The item confirmed for an order. It is kept apart from mBean so that tapping another cell
     * while an order is pending does not change the payment built from it.
     */
    private var mOrderBean: ChargeItem? = null
    /**
     * Copied from the latest wallet info. It decides whether a pending payment also logs the
     * first-purchase event.
     */
    private var mZeroCharge = false

    override fun getContentView(): View {
        mViewBinding = UserDialogWalletBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        super.setView()
        mViewBinding.recyclerview.layoutManager = GridLayoutManager(activity, 2)
        mViewBinding.recyclerview.adapter = mAdapter
        if (text == null) {
            mViewBinding.type.text = getString(R.string.wallet_dialog_type_default)
        } else {
            mViewBinding.type.text = text
        }
        // The VIP entry is hidden for users who are already VIP
        mViewBinding.vipItem.visibility =
            if (mViewModel.getUserInfo().userProp?.vipInfo?.vip == 1) View.GONE else View.VISIBLE
    }

    override fun setListener() {
        super.setListener()
        mAdapter.setOnItemClickListener { _, _, position ->
            mBean = mAdapter.data[position]
            // setSel must equal the tapped position so the adapter's convert draws this cell
            // highlighted. The full refresh redraws the earlier cell without its highlight.
            mAdapter.setSel = position
            mAdapter.notifyDataSetChanged()
        }
        // Nothing happens until an item is selected, though a selection exists as soon as two or
        // more charge items load; the confirmed item is kept for the order's payment.
        mViewBinding.deter.setOnClickListener {
            mBean?.let {
                mOrderBean = it
                mViewModel.createOrder(it.chargeProdId)
                AppEventsUtils.look(activity!!, it)
            }
        }

        mViewBinding.vipItem.setOnClickListener {
            // The VIP dialog is shown on the host activity's fragment manager, not on this
            // dialog's child manager.
            getActivity()?.let {
                val svr = SC.get(IUserModuleSvr::class.java)
                svr.showVipDialog(it.supportFragmentManager)
            }
        }

        // The event's Boolean payload is ignored, and visibility is worked out again from the
        // current user info.
        LiveEventBus.get(CommonEvent.openVipEvent, Boolean::class.java).observe(this) {
            mViewBinding.vipItem.visibility =
                if (mViewModel.getUserInfo().userProp?.vipInfo?.vip == 1) View.GONE else View.VISIBLE
        }

    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.queryWalletInfo()
        mViewModel.mWalletInfoState.observe(this) {
            mZeroCharge = it.zeroCharge
            // The balance goldNum is put into the how_many_money format string.
            mViewBinding.money.text = String.format(ResUtils.getString(R.string.how_many_money), it.goldNum)
            // A firstCharge above 0 shows the first-charge marker. Zero or a negative value hides
            // it.
            if (it.firstCharge > 0) {//首冲
                mViewBinding.firstText.visibility = View.VISIBLE
            } else {
                mViewBinding.firstText.visibility = View.GONE
            }
        }
        //商品信息
        mViewModel.queryChargeInfo()
        mViewModel.mChargeItemState.observe(this) {
            // Index 1 is preselected both in the adapter highlight and in mBean, so the two stay
            // in step; a list with fewer than two items leaves nothing selected.
            mAdapter.setSel = 1
            mBean = it.getOrNull(1)
            mAdapter.setNewData(it)
        }

        //真正开始充值
        mViewModel.mCreateChargeState.observe(this) {
            // The order id comes from this callback, and the product is the one held when the
            // order was confirmed.
            if (mOrderBean != null) {
                mViewModel.realCharge(
                    GooglePayParams(
                        mOrderBean!!.chargeProdId,
                        it.recordId,
                        mOrderBean!!.goldAmount.toString()
                    )
                )
            }
        }

        // A later successful payment calls queryChargeInfo again, which resets the selection to
        // index 1.
        SC.get(IUserSvr::class.java).userMgr.googlePayCtrl.setPlayListener(0, object : IGooglePayListener {
            override fun onGooglePaySuccessing() {
                GlobalScope.launch(Dispatchers.Main) {
                    // The launch moves the loading call onto the main thread.
                    onLoading(999)
                }
            }

            override fun onGooglePaySuccess(data: String) {
                activity?.let {
                    // Nothing happens once the activity is gone or destroyed, so no dialog is
                    // shown and nothing is refreshed.
                    if (!it.isDestroyed) {
                        GlobalScope.launch(Dispatchers.Main) {
                            val dialog = PaySuccessDialog(data)
                            dialog.show(childFragmentManager, "PaySuccessDialog")
                            // Confirming the success dialog closes this wallet dialog as well.
                            dialog.callback = object : PaySuccessDialog.Callback {
                                override fun deter() {
                                    dismissAllowingStateLoss()
                                }
                            }
                        }
                        // The wallet and the charge list are queried again so the balance and the
                        // first-charge badges update. Other screens are told through
                        // CALL_Recharge_success.
                        mViewModel.queryWalletInfo()
                        mViewModel.queryChargeInfo()
                        LiveEventBus.get("CALL_Recharge_success", Int::class.java).post(0)
                        onDismissLoading()
                    }
                }
            }

            // Purchase analytics are sent on pending rather than on success, for the item being
            // paid; the first-purchase event depends on mZeroCharge from the last wallet query.
            override fun onGooglePayPending() {
                if (activity != null && mOrderBean != null) {
                    AppEventsUtils.buy(activity!!, mOrderBean!!)
                    if (mZeroCharge) {
                        AppEventsUtils.buyFirst(activity!!, mOrderBean!!)
                    }
                }
            }

            override fun onGooglePayCancel() {
                // Cancelling only hides the loading indicator. mOrderBean is kept, so a later
                // order callback still pays for it.
                onDismissLoading()
            }

            override fun onGooglePayError(code: Int, errorMsg: String) {
                // The error text is shown before the loading indicator is hidden. The code is not
                // used.
                onTip(errorMsg)
                onDismissLoading()
            }
        })

    }

    override fun getGravity(): Int {
        // The dialog sits at the bottom of the window, with no dimmed background behind it.
        return Gravity.BOTTOM
    }

    override fun isDimEnabled(): Boolean {
        return false
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
