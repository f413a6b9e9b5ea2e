/*
 * Shows a bottom-anchored intimacy task sheet built from an IntimateInfoBean kept in the fragment
 * arguments. setView fills in the progress text and bar, the reward line and the message and gift
 * values. It then starts a countdown when heartCD is positive. While the countdown runs, the
 * values are shown doubled with a badge; onFinish restores them, and onDestroy cancels the timer.
 * Each of the two buttons posts on LiveDataBus and then dismisses the dialog.
 */
package com.mobile.common.view.intimate

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.DialogIntimateTaskBinding
import com.mobile.common.utils.DateTimeUtil
import com.mobile.service.api.intimate.IntimateInfoBean

//亲密度任务弹窗
class IntimateTaskDialog() : MVVMBaseDialogFragment<CommonVM>() {
    /**
     * Storing the bean in the arguments Bundle lets it be read back after the fragment is
     * recreated through the no-argument constructor.
     */
    constructor(intimacy: IntimateInfoBean) : this() {
        arguments = bundleOf("intimacy" to intimacy)
    }
    /**
     * Deserialized from the arguments on every access; requireArguments throws if no arguments
     * were ever set.
     */
    val intimacy: IntimateInfoBean
        get() = requireArguments().getSerializable("intimacy") as IntimateInfoBean

    /**
     * Set in setView by comparing the bean's intimacy uid with the view model's uid, and decides
     * whether goldMax or diamondMax is shown.
     */
    private var isMen = true
    private var mTimer: CountDownTimer? = null
    /**
     * Base values for messages and gifts; startTimer shows them times two, so 5 becomes 10 and 1
     * becomes 2.
     */
    private var msgValue = 5
    private var giftValue = 1
    private lateinit var mViewBinding: DialogIntimateTaskBinding

    /**
     * Does nothing when no timer exists; otherwise cancels it so no further onTick or onFinish
     * calls arrive.
     */
    private fun removeTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }

    //双倍奖励倒计时
    private fun startTimer(allTimes: Long) {
        // Cancels any running countdown first, so two timers never update the same views.
        removeTimer()
        mViewBinding.fateRel.visibility = View.VISIBLE
        mViewBinding.msgText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fate_double,0,0,0)
        mViewBinding.giftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fate_double,0,0,0)
        mViewBinding.msgText.text = String.format(getString(R.string.intimate_task_dot_times),msgValue*2)
        mViewBinding.giftText.text = String.format(getString(R.string.intimate_task_dot_gold),giftValue*2)
        // allTimes is in seconds; with 90 the timer runs 90000 ms and ticks once per second.
        mTimer = object : CountDownTimer(allTimes * 1000, 1000) {
            override fun onFinish() {
                mViewBinding.fateRel.visibility = View.GONE
                mViewBinding.msgText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                mViewBinding.giftText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                mViewBinding.msgText.text = String.format(getString(R.string.intimate_task_dot_times),msgValue)
                mViewBinding.giftText.text = String.format(getString(R.string.intimate_task_dot_gold),giftValue)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left: 65400 ms gives 65, which is then passed to
                // formatSecondsTo00.
                mViewBinding.fateTime.text =
                    DateTimeUtil.formatSecondsTo00((millisUntilFinished / 1000).toInt())
            }
        }
        mTimer!!.start()
    }

    override fun getContentView(): View {
        mViewBinding = DialogIntimateTaskBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps a pending onTick or onFinish from writing to the binding after the
        // fragment is destroyed.
        removeTimer()
    }

    override fun shouldApplyWindowOnStart(): Boolean {
       return  true
    }
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.sengMsgBtn.setOnClickListener {
            // Posts 0 on the intimate_click_chat key for observers of that key;
            // dismissAllowingStateLoss also closes the dialog after state has been saved.
            LiveDataBus.with("intimate_click_chat", Int::class.java).postValue(0)
            dismissAllowingStateLoss()
        }
        mViewBinding.sengGiftBtn.setOnClickListener {
            LiveDataBus.with("intimate_click_gift", Int::class.java).postValue(0)
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setView() {
        super.setView()
        isMen = intimacy.intimacy.uid == mViewModel.getUid().toInt()
        // Shows need minus (next minus num) over need: need 100, next 300 and num 250 give 50/100.
        mViewBinding.progressbarText.text =
            "${intimacy.intimacy.need - (intimacy.intimacy.next - intimacy.intimacy.num.toInt())}/${intimacy.intimacy.need}"
        mViewBinding.getGold.text = if (isMen) {
            String.format(getString(R.string.intimate_task_get_gold,intimacy.goldMax.toString()))
        } else {
            String.format(getString(R.string.intimate_task_get_gold,intimacy.diamondMax.toString() ))
        }
        mViewBinding.progressbar.progress = intimacy.intimacy.percent.toInt()
        mViewBinding.msgText.text =String.format(getString(R.string.intimate_task_dot_times),msgValue)
        mViewBinding.giftText.text = String.format(getString(R.string.intimate_task_dot_gold),giftValue)
        // heartCD counts seconds; zero or less skips the countdown and keeps the base values set
        // above.
        if (intimacy.heartCD.toLong() > 0) startTimer(intimacy.heartCD.toLong())
    }
}
