/*
 * Shows the result of a fate match as a centered dialog as tall as the screen, built from a
 * HomeFatePairBean. The bean travels through the fragment arguments and is read back on every
 * access. setView fills the matched user's card and, when no free matches remain, starts a
 * countdown in the free-times text. The buttons either hand control back through
 * startPairCallBack, open a chat, or just close. The countdown is cancelled and dropped on
 * destroy.
 */
package com.mobile.home.friend.fateDiamond

import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.home.R
import com.mobile.home.databinding.DialogHomeFatePairBinding
import com.mobile.home.friend.HomeFriendVM
import com.mobile.service.api.home.HomeFatePairBean
import com.module.chat.api.IChatModuleSvr
import com.pelridor.xchat_framework.util.ScreenUtil

/**
 * @ 匹配弹窗
 */
class HomeFatePairDialog() : MVVMBaseDialogFragment<HomeFriendVM>() {
    /**
     * Storing the bean in arguments lets the system rebuild the dialog through the no-argument
     * constructor and still find its data.
     */
    constructor(homeFatePairBean: HomeFatePairBean) : this() {
        arguments = bundleOf("homeFatePairBean" to homeFatePairBean)
    }
    /**
     * requireArguments throws if the dialog was made with the no-argument constructor and never
     * given arguments.
     */
    val homeFatePairBean: HomeFatePairBean
        get() = requireArguments().getSerializable("homeFatePairBean") as HomeFatePairBean

    lateinit var mViewBinding:DialogHomeFatePairBinding

    private var mTimer: CountDownTimer ?= null
    private var isTimer = false
    override fun getGravity(): Int {
        return Gravity.CENTER
    }
    override fun getWindowHeight(): Int {
        return  ScreenUtil.getScreenHeight(context)
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getContentView(): View {
        mViewBinding = DialogHomeFatePairBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        removeTimer()
    }

    override fun setListener() {
        super.setListener()

        mViewBinding.again.setOnClickListener {
            // With no callback set the dialog only closes; a set callback is told to finish before
            // dismissal.
            startPairCallBack?.finish()
            dismissAllowingStateLoss()
        }

        mViewBinding.chat.setOnClickListener {
            SC.get(IChatModuleSvr::class.java).startChatView(context!!,homeFatePairBean.userInfo.uid,homeFatePairBean.userInfo.nickname)
            dismissAllowingStateLoss()
        }

        mViewBinding.wait.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding.background.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        homeFatePairBean.userInfo?.let {

            ImageLoader.loadAvatar(context,it.avatar,mViewBinding.avatar)
            mViewBinding.online.visibility = if (it.online) View.VISIBLE else View.GONE
            mViewBinding.name.text = it.nickname
            mViewBinding.auth.visibility = if (it.realPerson!=0) View.VISIBLE else View.GONE
            mViewBinding.mSex.isSelected = it.gender == 1
            mViewBinding.mAge.text = InfoUtil.getAge(it.birth).toString()
            ImageLoader.loadAvatar(context,it.countryImage,mViewBinding.mRegionImg)
            mViewBinding.mRegionText.text = if (it.city.isNullOrEmpty()) it.region else it.city
            mViewBinding.fateCount.text = homeFatePairBean.initmacyNum.toString()
            mViewBinding.freeTimes.text = String.format(getString(R.string.today_fate_has_free_times),homeFatePairBean.mateNum)
            // Integer division turns the buff time into whole minutes, so 150 becomes "2min" and
            // anything under 60 shows "0min".
            mViewBinding.chatTime.text = (homeFatePairBean.mateBuffTime.toInt()/60).toString().plus("min")

            // The timer overwrites the free-times text set just above only when no free matches
            // are left and the countdown is non-zero.
            if (homeFatePairBean.mateNum == 0) {
                if (homeFatePairBean.countdownTime != 0L) {
                    startTimer(homeFatePairBean.countdownTime.toLong())
                }
            }
        }
    }

    interface StartPairCallBack{
        fun finish()
    }

    var startPairCallBack: StartPairCallBack? = null

    /**
     * 开启计时器
     * @param second 倒计时的秒数  单位：秒
     */
    private fun startTimer(second: Long) {
        // Cancelling any earlier timer first keeps a single timer writing to freeTimes.
        removeTimer()
        // Ticks come every second over second × 1000 ms, so a value of 90 starts near 90 seconds
        // left and counts down in whole seconds.
        mTimer = object : CountDownTimer(second * 1000, 1000) {
            override fun onTick(l: Long) {
                isTimer = true
                mViewBinding.freeTimes.text =
                    DateTimeUtil.formatSecondsTo00((l / 1000).toInt())
            }

            // When the wait ends, the text returns to the free-times message with a count of one.
            override fun onFinish() {
                isTimer = false
                mViewBinding.freeTimes.text =
                    String.format(getString(R.string.today_fate_has_free_times), 1)
            }
        }
        mTimer!!.start()
    }

    /**
     * With no timer running it only clears the field; afterwards mTimer is null.
     */
    private fun removeTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mTimer = null
    }
}
