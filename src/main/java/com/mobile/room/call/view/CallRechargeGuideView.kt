/*
 * Shows a low-balance overlay during a call, with a countdown that hides it again. initView sets
 * the role, picks the title text, and shows the pay button only to the caller. startTimer compares
 * the remaining gold with the per-minute price for the current call type. When the gold falls
 * short, it shows the overlay and runs a 60-second countdown, first cancelling any earlier one.
 */
package com.mobile.room.call.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.base.core.utils.ResUtils
import com.mobile.common.utils.NoMoneyUtils
import com.mobile.room.R
import com.mobile.room.databinding.CallViewRechargeGuideBinding
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.call.bean.CallPriceBean

class CallRechargeGuideView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {
    private var mContext: Context? = null
    private var callGold: Long = 0

    /**
     * Holds at most one countdown; startTimer replaces it and removeTimer clears it.
     */
    private var timer: CountDownTimer? = null

    private var isCaller = true

    private lateinit var mViewBinding: CallViewRechargeGuideBinding

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.call_view_recharge_guide, this)
        mViewBinding = CallViewRechargeGuideBinding.bind(rootView)
    }

    private fun setListener(supportFragmentManager: FragmentManager) {
        mViewBinding.pay.setOnClickListener {
            val type = when {
                AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE -> {
                    "\u8bed\u97f3"
                }
                else -> {
                    "\u89c6\u9891"
                }
            }
            NoMoneyUtils.show(
                BaseErrorData(10305, ""),
                mContext!!,
                supportFragmentManager,
                type,
                callGold
            )
        }
        mViewBinding.back.setOnClickListener {
            // Hiding here leaves the countdown running, so ticks keep updating the time text and
            // onFinish hides the overlay again.
            mViewBinding.item.visibility = View.GONE
        }
    }

    private fun setView(){
        // The callee gets a different title and no pay button, because only the caller pays.
        mViewBinding.title.text = ResUtils.getText(if (isCaller){R.string.call_end_no_money}else{R.string.call_end_no_money_other_tip})
        mViewBinding.pay.visibility = if (isCaller) View.VISIBLE else View.GONE
    }

    fun refreshContext(mContext: FragmentActivity) {
        this.mContext = mContext
        setListener(mContext.supportFragmentManager)
    }

    fun initView(caller: Boolean, mContext: FragmentActivity) {
        this.mContext = mContext
        this.isCaller = caller
        setView()
        setListener(mContext.supportFragmentManager)
    }

    fun setCallGold(gold:Long){
        callGold = gold
    }

    fun startTimer(mCallPriceBean: CallPriceBean?, hasGold: Long) {
        // With no price data nothing is shown, and any running countdown is left untouched.
        if (mCallPriceBean == null) return
        val money =
            if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE) mCallPriceBean.voiceGold else mCallPriceBean.videoGold
        // 余额不足一分钟费用时显示充值引导，60 秒后自动隐藏
        if (hasGold < money) {
            mViewBinding.item.visibility = View.VISIBLE
            // Cancels the previous countdown so two timers never write the time text or hide the
            // overlay at different moments.
            removeTimer()
            // Runs 60000 ms with 1000 ms ticks; with 45300 ms remaining, integer division shows
            // 45.
            timer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onFinish() {
                    mViewBinding.item.visibility = View.GONE
                }

                override fun onTick(millisUntilFinished: Long) {
                    mViewBinding.time.text =
                        String.format(ResUtils.getText(R.string.call_end_time), (millisUntilFinished / 1000))
                }
            }.also { it.start() }
        }
    }

    /**
     * When no timer exists this only sets the field to null.
     */
    fun removeTimer() {
        timer?.cancel()
        timer = null
    }
}
