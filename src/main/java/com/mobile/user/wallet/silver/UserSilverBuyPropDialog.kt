/*
 * Lets the user pick a quantity from 1 to 1000 of one prop, shows the total price, and sends an
 * exchange request through UserWalletVM. The prop travels in the fragment arguments, and the data
 * getter reads it back on each access. The number field is shared by the plus and minus buttons,
 * the text watcher and the buy button. The selected flags on jia and jian mark whether increasing
 * or decreasing is still possible. mViewBinding is lateinit, so getContentView must have run
 * before setListener or setView use it.
 */
package com.mobile.user.wallet.silver

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.common.CommonEvent
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.PropList
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogSilverBuyPropBinding
import com.mobile.user.wallet.UserWalletVM

class UserSilverBuyPropDialog() : MVVMBaseDialogFragment<UserWalletVM>() {
    constructor(data: PropList) : this() {
        arguments = bundleOf("data" to data)
    }
    /**
     * requireArguments throws if the fragment has no arguments, for example when the no-arg
     * constructor is used on its own.
     */
    val data: PropList get() = requireArguments().getSerializable("data") as PropList
    /**
     * Starts at 1. It is set to 0 only while the quantity field is empty.
     */
    private var number: Int = 1

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isDimEnabled(): Boolean {
        return false
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Any emission is treated as success, whatever value it carries. It notifies
        // exchangeSilver listeners, shows a toast and closes the dialog.
        mViewModel.mGetSilverExchangeState.observe(this) {
            LiveEventBus.get(CommonEvent.exchangeSilver,Boolean::class.java).post(true)
            BaseToast.show(R.string.common_take_success)
            dismissAllowingStateLoss()
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    private lateinit var mViewBinding: UserDialogSilverBuyPropBinding

    override fun getContentView(): View {
        mViewBinding = UserDialogSilverBuyPropBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.buy.setOnClickListener {
            if (number == 0) {
                BaseToast.show(R.string.buy_cannot_less1)
                return@setOnClickListener
            }
            mViewModel.getSilverExchange(data.id.toString(), number)
        }
        mViewBinding.jiaItem.setOnClickListener {
            // At 1000 the count stays unchanged, but the total is still recomputed below.
            if (number < 1000) {
                number += 1
                // Setting the text also triggers afterTextChanged, which parses the same value
                // back into number.
                mViewBinding.number.setText("$number")
                if (number > 1) {
                    mViewBinding.jian.isSelected = true
                }
                if (number == 1000) {
                    mViewBinding.jia.isSelected = false
                }
            }
            // Total is quantity times unit price. For example, 3 × 50 gives 150.
            mViewBinding.money.text = (number * data.goldPrice).toString()
        }
        mViewBinding.jianItem.setOnClickListener {
            if (number > 1) {
                number -= 1
                mViewBinding.number.setText("$number")
                // After any decrement, incrementing is possible again.
                mViewBinding.jia.isSelected = true
                if (number == 1) {
                    mViewBinding.jian.isSelected = false
                }
            }
            mViewBinding.money.text = (number * data.goldPrice).toString()
        }

        mViewBinding.number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // If the text does not parse as a number, the catch ends the handler silently and
                // number keeps its previous value.
                try {
                    if (s.isNotEmpty()) {
                        mViewBinding.jia.isSelected = true
                        mViewBinding.jian.isSelected = true
                        // Compared as a BigInteger so text too long for an Int is still clamped.
                        if (s.toString().toBigInteger() > 1000.toBigInteger()) {
                            // The setText re-enters this watcher with "1000", which passes every
                            // check.
                            mViewBinding.number.setText("1000")
                            mViewBinding.jia.isSelected = false
                        }
                        // For example, typing "0" resets the field to "1" and disables decrement.
                        if (s.toString().toBigInteger() < 1.toBigInteger()) {
                            mViewBinding.number.setText("1")
                            mViewBinding.jian.isSelected = false
                        }
                        if (s.toString().toInt() == 1) {
                            mViewBinding.jian.isSelected = false
                        }
                        // This reads the field again rather than s, so it gets the clamped value
                        // after a reset.
                        number = mViewBinding.number.text.toString().toInt()
                        mViewBinding.money.text = (number * data.goldPrice).toString()
                    } else {
                        // An empty field leaves the total unchanged. It sets number to 0, so buy
                        // is refused.
                        mViewBinding.jian.isSelected = false
                        number = 0
                    }
                } catch (e: Exception) {
                }

            }

        })

    }

    override fun setView() {
        super.setView()
        // The initial state matches number = 1: decrement off, increment on, and the total equals
        // the unit price.
        mViewBinding.jian.isSelected = false
        mViewBinding.jia.isSelected = true
        ImageLoader.loadImage(context, data.picUrl, mViewBinding.img)
        mViewBinding.name.text = data.propName
        // The tip text is chosen by propType. Types 4 and 5 get their own strings, and any other
        // type gets an empty tip.
        mViewBinding.tips.text = when (data.propType) {
            4 -> {
                getString(R.string.user_silver_buy_prop_accost)
            }
            5 -> {
                getString(R.string.user_silver_buy_prop_chat)
            }
            else -> {
                ""
            }
        }
        mViewBinding.money.text = data.goldPrice.toString()
    }

}
