/*
 * Shows a bottom dialog for converting gold into silver. When observers are set up, it asks the
 * view model for wallet info and writes the gold balance into `money` as plain text. Typing an
 * amount updates a coloured preview line. Confirm checks the amount against that displayed balance
 * and opens the password dialog. A non-empty token from it starts the exchange, and success posts
 * `CommonEvent.exchangeSilver`, shows a toast and closes the dialog.
 */
package com.mobile.user.wallet.silver

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.common.CommonEvent
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.utils.TextViewUtils
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogSilverBinding
import com.mobile.user.setting.trade.UserVerityPwdDialogFragment
import com.mobile.user.wallet.UserWalletVM

/**
 *description  银币弹窗
 */
class UserSilverDialog() : MVVMBaseDialogFragment<UserWalletVM>() {
    /**
     * Keeps `text` in the arguments bundle, so a fragment rebuilt by the system through the
     * no-argument constructor still has it.
     */
    constructor(text: String? = null) : this() {
        arguments = bundleOf("text" to text)
    }
    /**
     * Null when the dialog was built without arguments or with a null text.
     */
    val text: String? get() = arguments?.getString("text")

    private lateinit var mViewBinding: UserDialogSilverBinding

    override fun getContentView(): View {
        mViewBinding = UserDialogSilverBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        super<MVVMBaseDialogFragment>.setView()

    }

    override fun initDataObserver() {
        super<MVVMBaseDialogFragment>.initDataObserver()
        // The wallet request goes out here, and its result comes back through the
        // `mWalletInfoState` observer below.
        mViewModel.queryWalletInfo()

        mViewModel.mWalletInfoState.observe(this) {
            // `getMoney` parses this text back as a Long, so it has to stay a bare number.
            mViewBinding.money.text = "${it.goldNum}"
        }
        //兑换成功后关闭画面
        mViewModel.mGetGoldExchangeSilverState.observe(this) {
            // Posts `true` on `CommonEvent.exchangeSilver` so that observers of that event hear
            // about the completed exchange.
            LiveEventBus.get(CommonEvent.exchangeSilver, Boolean::class.java).post(true)
            BaseToast.show(getString(R.string.common_take_success))
            // Unlike `dismiss()`, this does not throw if the fragment state has already been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.ivBlack.setOnClickListener {
            dismiss()
        }
        mViewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val trim = s.toString().trim()
                if (trim.isNotEmpty()) {
                    val builder =
                        SpannableStringBuilder(ResUtils.getText(R.string.common_silver_convertible))
                    // A positive amount is previewed as the input followed by "00", so typing 3
                    // shows 300; zero shows 0.
                    if (s.toString().toDouble() > 0) {
                        TextViewUtils.setTextColor(builder, "${s}00", "#FF7B38FF")
                    } else {
                        TextViewUtils.setTextColor(builder, "0", "#FF7B38FF")
                    }
                    // The silver label is passed with black, after the amount has been passed with
                    // purple.
                    TextViewUtils.setTextColor(builder, ResUtils.getText(R.string.common_silver_text), "#FF000000")
                    mViewBinding.tvConvertible.text = builder
                } else {
                    mViewBinding.tvConvertible.text = ""
                }
            }
        })

        mViewBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mViewBinding.tvConfirm.setOnClickListener {
            // The balance check comes before the zero check, so an amount over the balance always
            // gets `no_money`.
            if (getInputNum() > getMoney()) {
                BaseToast.show(R.string.no_money)
                return@setOnClickListener
            }
            // An empty field also ends here, because `getInputNum` returns 0 for it.
            if (getInputNum() == 0) {
                BaseToast.show(R.string.please_enter_greater_than_zero)
                return@setOnClickListener
            }
            // The password dialog title is filled with the gold amount and the silver amount, for
            // example 5 and 500.
            val dialog = UserVerityPwdDialogFragment().apply {
                arguments = Bundle()
                arguments?.putString("title",
                    String.format(ResUtils.getText(R.string.common_exchange_silver_item), getInputNum(),
                        getSilver())
                )
            }

            dialog.setOnCheckListent(object : UserVerityPwdDialogFragment.OnCheckListent {
                override fun onCheck(token: String) {
                    if (!TextUtils.isEmpty(token)) {
                        // The field is read again when the token arrives, so the amount sent is
                        // whatever the field holds at that moment.
                        mViewModel.getGoldExchangeSilver(getInputNum(), token)
                    }
                }

            })
            dialog.show(parentFragmentManager, "UserVerityPwdDialogFragment")
        }

    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isDimEnabled(): Boolean {
        return false
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    private fun getInputNum(): Int {
        //输入的金币数
        return if (mViewBinding.etInput.text.toString().isNotEmpty()) mViewBinding.etInput.text.toString().toInt() else 0
    }

    private fun getMoney(): Long {
        //拥有的金币数
        return mViewBinding.money.text.toString().toLong()
    }

    /**
     * Builds the silver count by adding two zeros to the input, so "7" gives 700.
     */
    private fun getSilver(): Long {
        //能兑换的银币
        return "${mViewBinding.etInput.text}00".toLong()
    }

}
