/*
 * Shows a bottom-anchored dialog for buying VIP, with detail pages in a ViewPager2 and indicator,
 * a horizontal list of price options, and an agreement line with a tappable link. setView builds
 * these views, and initDataObserver requests the price list and wires the view-model results and
 * the Google Pay callbacks. mChargeItem is the selected option that the price list, buy button,
 * password dialog and pay callbacks all read. The buy button may first ask the user to confirm a
 * repeat purchase, then asks for the trade password, and then buys with gold. Both the gold
 * purchase and Google Pay success end the same way: a success dialog or toast, an openVipEvent
 * post, then the dialog closes.
 */
package com.mobile.user.vip

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.CommonConstant
import com.mobile.common.adapter.Pager2FragmentStateAdapter
import com.mobile.common.base.BaseDialog
import com.mobile.common.utils.AppEventsUtils
import com.mobile.common.utils.GetExceptionUtils
import com.mobile.common.web.CommonWebActivity
import com.mobile.service.api.user.ChargeItem
import com.mobile.service.api.user.ChargeVipItem
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.base.IGooglePayListener
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogVipBinding
import com.mobile.user.setting.trade.UserVerityPwdDialogFragment
import com.mobile.user.wallet.UserWalletVM
import com.dalvenix.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserVipDialog : MVVMBaseDialogFragment<UserWalletVM>() {
    private lateinit var mViewBinding: UserDialogVipBinding
    private val mPriceAdapter by lazy { UserVipPriceAdapter() }
    private var adapter: Pager2FragmentStateAdapter? = null
    private val fragments = SparseArray<Fragment>()
    /**
     * The selected price option. It is set to the first entry when the list arrives and replaced
     * on each item tap. While it is null, the buy button does nothing and the charge and
     * pending-pay handlers skip their work.
     */
    private var mChargeItem: ChargeVipItem? = null

    /**
     * Joins three string resources into one line. Only the middle part is a link; it opens the
     * user agreement page in CommonWebActivity and is drawn without underline in a fixed purple.
     */
    private fun initAgree() {
        val spanStr = SpannableString(getString(R.string.vip_open_instructions_agreement4))
        val spanStr2 = SpannableString(getString(R.string.vip_open_instructions_agreement2))
        val spanStr3 = SpannableString(getString(R.string.vip_open_instructions_agreement5))
        spanStr2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonConstant.start(
                    activity!!,
                    "https://www.app.example/user_agreement.html",
                    CommonWebActivity::class.java
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#C18EFF")
            }
        }, 0, spanStr2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The text is cleared first so that a second call does not append the three parts twice.
        mViewBinding.agressment.text = ""
        mViewBinding.agressment.append(spanStr)
        mViewBinding.agressment.append(spanStr2)
        mViewBinding.agressment.append(spanStr3)
        // Without LinkMovementMethod the ClickableSpan would be drawn but would not receive taps.
        mViewBinding.agressment.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun initPrice() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBinding.mRecyclerView.layoutManager = linearLayoutManager
        mViewBinding.mRecyclerView.adapter = mPriceAdapter
    }


    /**
     * Fills four detail pages only when the array is empty, so repeated calls do not rebuild the
     * pager. Keys 0 to 3 are the page positions; 1, 3, 4 and 5 are the values passed to
     * newInstant.
     */
    private fun setAdapter() {
        if (fragments.size() == 0) {
            fragments.put(
                0,
                UserVipDetailsFragment.newInstant(1)
            )
            fragments.put(
                1,
                UserVipDetailsFragment.newInstant(3)
            )
            fragments.put(
                2,
                UserVipDetailsFragment.newInstant(4)
            )
            fragments.put(
                3,
                UserVipDetailsFragment.newInstant(5)
            )
            // The adapter is created once and kept across later calls.
            if (adapter == null)
                adapter =
                    Pager2FragmentStateAdapter(requireActivity(), fragments)
            mViewBinding.mViewPager2.adapter = adapter
            // With four pages, a limit of 4 keeps every page created, so swiping never recreates
            // one.
            mViewBinding.mViewPager2.offscreenPageLimit = 4

            // The indicator count must match the four pages; the callback moves the indicator's
            // selection along with the pager.
            mViewBinding.mIndicatorView.setCount(4)
            mViewBinding.mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = mViewBinding.mIndicatorView.setSelect(position)
            })
        }
    }

    /**
     * The title is formatted from the selected item's gold number and month. The entered token
     * goes with the item's product id to buyVipByGold. The buy click returns early while
     * mChargeItem is null, so it is set when this is reached that way.
     */
    private fun showVerityPwdDialog() {
        val fragment = UserVerityPwdDialogFragment()
        fragment.arguments = Bundle().apply {
            putString(
                "title",
                String.format(
                    ResUtils.getText(R.string.common_exchange_gold_vip),
                    mChargeItem?.goldNum, mChargeItem?.month
                )
            )
        }
        fragment.setOnCheckListent(object : UserVerityPwdDialogFragment.OnCheckListent {
            override fun onCheck(token: String) {
                // 已确认密码
                mViewModel.buyVipByGold(mChargeItem!!.chargeProdId, token)
            }
        })
        fragment.show(requireActivity().supportFragmentManager, "UserVerityPwdDialogFragment")
    }

    override fun shouldApplyWindowOnStart(): Boolean = true

    override fun getContentView(): View {
        mViewBinding = UserDialogVipBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getGravity() = Gravity.BOTTOM
    override fun isDimEnabled(): Boolean = false
    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.getChargeVipList()
        mViewModel.mGetChargeVipListState.observe(this) {
            // The list is taken only when it holds at least one entry; an empty list is
            // ignored, leaving the previous selection and adapter data untouched.
            if (!it.isNullOrEmpty()) {
                mChargeItem = it[0]
                mPriceAdapter.setNewData(it)
            }
        }
        // When a charge record comes back, its recordId is combined with the selected item's
        // product id and gold amount (as text) into GooglePayParams to start the real payment.
        mViewModel.mCreateChargeState.observe(this) {
            mChargeItem?.let { item ->
                val googlePayParams = GooglePayParams(item.chargeProdId, it.recordId, item.goldAmount.toString())
                mViewModel.realCharge(googlePayParams)
            }
        }
        //谷歌支付回调
        SC.get(IUserSvr::class.java).userMgr.googlePayCtrl.setPlayListener(1, object :
            IGooglePayListener {
            //支付中，开始支付状态
            override fun onGooglePayPending() {
                // Logs a purchase event while payment is pending. Only the product id and amount
                // come from the selected item; every other ChargeItem field is blank or zero.
                if (activity != null && mChargeItem != null) {
                    val chargeProdId = mChargeItem!!.chargeProdId
                    val amount = mChargeItem!!.goldAmount
                    AppEventsUtils.buy(activity!!, ChargeItem("", 0, "", chargeProdId, 0, 0, 0, amount, ""))
                }
            }

            //支付成功
            override fun onGooglePaySuccess(data: String) {
                // Does nothing if the fragment is detached or its activity is already destroyed.
                activity ?: return
                if (activity!!.isDestroyed) {
                    return
                }
                GlobalScope.launch(Dispatchers.Main) {
                    // A result of "0" shows only a toast; any other value is passed to the success
                    // dialog.
                    if (data != "0") {
                        UserVipOpenSuccessDialog(data).show(requireActivity().supportFragmentManager,
                            "UserVipOpenSuccessDialog")
                    } else {
                        BaseToast.show(getString(R.string.open_success))
                    }
                }
                // Tells other screens that VIP was opened. dismissAllowingStateLoss then closes
                // the dialog even if state was already saved.
                LiveEventBus.get(CommonEvent.openVipEvent, Boolean::class.java).post(true)
                onDismissLoading()
                dismissAllowingStateLoss()
            }

            //支付成功后显示加载
            override fun onGooglePaySuccessing() {
                activity ?: return
                if (activity!!.isDestroyed) {
                    return
                }
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // Shows the loading state. Any exception from it is logged here and not
                        // rethrown.
                        onLoading(999)
                    } catch (e: Exception) {
                        L.info("手动拦截报错-UserWalletActivity.onGooglePaySuccessing:", GetExceptionUtils.getMsg(e))
                    }
                }
            }

            //支付取消
            override fun onGooglePayCancel() {
                // On cancel, only the loading state is hidden; the selection and dialog stay as
                // they are.
                onDismissLoading()
            }

            //支付失败
            override fun onGooglePayError(code: Int, errorMsg: String) {
                // The error text is shown through onTip, which also toasts it, and then loading is
                // hidden.
                onTip(errorMsg)
                onDismissLoading()
            }
        })
        // The gold purchase result is handled the same way as Google Pay success: a dialog or a
        // toast for "0", the event post, and the dialog closes.
        mViewModel.mBuyVipByGold.observe(this) {
            if (it != "0") {
                UserVipOpenSuccessDialog(it).show(requireActivity().supportFragmentManager,
                    "UserVipOpenSuccessDialog")
            } else {
                BaseToast.show(getString(R.string.open_success))
            }
            LiveEventBus.get(CommonEvent.openVipEvent, Boolean::class.java).post(true)
            onDismissLoading()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears listener slot 1 so the pay controller stops calling into this destroyed dialog.
        SC.get(IUserSvr::class.java).userMgr.googlePayCtrl.setPlayListener(1, null)
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        super.setListener()
        // Marks the tapped position as selected, redraws the whole list, and makes that entry the
        // current charge item.
        mPriceAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            mPriceAdapter.sel = position
            mPriceAdapter.notifyDataSetChanged()
            mChargeItem = mPriceAdapter.data[position]
        })
        mViewBinding.buy.setOnClickListener {
            if (mChargeItem == null)
                return@setOnClickListener
            //是不是已经至少购买了一个
            val vipInfo = mViewModel.getUserInfo().userProp?.vipInfo
            val vip = vipInfo != null && vipInfo.vip == 1
            if (vip) {
                val dialog = BaseDialog(context, getString(R.string.vip_open_repeat_title), object : BaseDialog.OnDialogClickListener {
                    override fun onOk() {
                        showVerityPwdDialog()
                    }

                    override fun onCancel() {

                    }
                })
                dialog.setConfigText(getString(R.string.vip_open_repeat_deter))
                dialog.show()
            } else {
                showVerityPwdDialog()
            }
        }
    }

    /**
     * Builds the pager, then the price list, then the agreement text. All three use mViewBinding,
     * which getContentView has already inflated.
     */
    override fun setView() {
        super.setView()
        setAdapter()
        initPrice()
        initAgree()
    }
}
