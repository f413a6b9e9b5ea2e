/*
 * Shows an intimacy progress ring and a count that holds either the heart total or a cooldown
 * countdown, both driven by one stored IntimateInfoBean. initChatMessageView stores the bean,
 * fragment manager and user, then starts a per-second countdown when hearts are zero and heartCD
 * is positive. When the countdown ends it zeroes heartCD and reruns initChatMessageView.
 * updataView writes new figures into that same bean. A click opens a dialog chosen by the heart
 * count, then notifies the callback.
 */
package com.mobile.common.view.intimate

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mobile.common.R
import com.mobile.common.databinding.ViewIntimateBinding
import com.mobile.common.utils.DateTimeUtil
import com.mobile.service.api.intimate.IntimateInfoBean
import com.mobile.service.api.user.UserInfo

class IntimateProgressView : LinearLayout, View.OnClickListener {
    private lateinit var mViewBinding: ViewIntimateBinding
    private var supportFragmentManager: FragmentManager? = null
    private var intimacy: IntimateInfoBean? = null
    private var mTimer: CountDownTimer? = null
    private var currentCountDownTime: Long = 0
    private var userInfo: UserInfo? = null
    private var callback: CallBack? = null

    /**
     * Inflating with this as root attaches the layout's children directly to this LinearLayout,
     * and the whole view becomes the click target.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mViewBinding = ViewIntimateBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_intimate, this)
        )
        setOnClickListener(this)
    }

    fun getCallback(): CallBack? {
        return callback
    }

    fun initChatMessageView(
        supportFragmentManager: FragmentManager,
        intimateInfoBean: IntimateInfoBean?,
        userInfo: UserInfo
    ) {
        this.supportFragmentManager = supportFragmentManager
        this.intimacy = intimateInfoBean
        this.userInfo = userInfo
        // The ring is hidden only when num is below 10 and no cooldown is pending, so num 5 with
        // heartCD 30 still shows it.
        mViewBinding.mWaterRippleStarViewRel.visibility =
            if (this.intimacy!!.intimacy!!.num.toInt() < 10 && this.intimacy!!.heartCD.toLong() <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // The count shows hearts when num >= 10 and heart >= 1, or the countdown when a cooldown
        // is pending and heart is 0; num 12 with heart 0 and heartCD 0 hides it.
        mViewBinding.count.visibility = if ((this.intimacy!!.intimacy!!.num.toInt() >= 10 && this.intimacy!!.intimacy!!.heart.toInt() >= 1) || (this.intimacy!!.heartCD.toLong() > 0 && this.intimacy!!.intimacy!!.heart != null && this.intimacy!!.intimacy!!.heart.toInt() == 0)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // If a timer starts below, its first tick replaces this heart number with the formatted
        // time.
        mViewBinding.count.text = this.intimacy!!.intimacy!!.heart.toString()
        mViewBinding.mWaterRippleStarView.setProgress(this.intimacy!!.intimacy!!.percent.toInt())

        // This is the same test as the countdown half of the visibility rule above, so a timer
        // only runs while the count is visible. Otherwise any earlier timer is cancelled and
        // currentCountDownTime returns to 0.
        if (this.intimacy!!.heartCD.toLong() > 0 && this.intimacy!!.intimacy!!.heart != null && this.intimacy!!.intimacy!!.heart
                .toInt() == 0
        ) {
            startTimer(
                this.intimacy!!.heartCD.toLong(), supportFragmentManager, intimateInfoBean, userInfo
            )
        } else {
            removeTimer()
        }
    }

    /**
     * Stores nothing and ignores heartCD, so no timer runs and onClick stays inactive unless
     * initChatMessageView has also been called.
     */
    fun initIntimateDetailView(intimacy: IntimateInfoBean) {
        mViewBinding.mWaterRippleStarViewRel.visibility =
            if (intimacy.intimacy!!.num.toInt() < 10) {
                View.GONE
            } else {
                View.VISIBLE
            }

        mViewBinding.count.visibility =
            if (intimacy.intimacy!!.num.toInt() < 10 || intimacy.intimacy!!.heart.toInt() < 1) {
                View.GONE
            } else {
                View.VISIBLE
            }

        mViewBinding.count.text = intimacy.intimacy!!.heart.toString()
        mViewBinding.mWaterRippleStarView.setProgress(intimacy.intimacy!!.percent.toInt())
    }

    /**
     * Does nothing until initChatMessageView has stored a bean. The writes change the shared bean
     * that the dialogs also receive.
     */
    fun updataView(num: Long, heart: Long, next: Long, percent: Int) {
        intimacy?.let {
            it.intimacy!!.num = num.toInt()
            it.intimacy!!.heart = heart.toInt()
            it.intimacy!!.next = next.toInt()
            it.intimacy!!.percent = percent
            mViewBinding.mWaterRippleStarViewRel.visibility =
                if (intimacy!!.intimacy!!.num.toInt() < 10 && intimacy!!.heartCD.toLong() <= 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            mViewBinding.count.visibility =
                if ((intimacy!!.intimacy!!.num.toInt() >= 10 && intimacy!!.intimacy!!.heart.toInt() >= 1) || (intimacy!!.heartCD.toLong() > 0 && intimacy!!.intimacy!!.heart != null && intimacy!!.intimacy!!.heart.toInt() == 0)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // While a countdown runs and heart stays 0, the text is left to the ticks. Once heart
            // rises above 0, the timer is dropped and the heart count is shown.
            if (currentCountDownTime == 0L || intimacy!!.intimacy!!.heart.toInt() > 0) {
                removeTimer()
                mViewBinding.count.text = intimacy!!.intimacy!!.heart.toString()
            }
            mViewBinding.mWaterRippleStarView.setProgress(intimacy!!.intimacy!!.percent.toInt())
        }
    }


    // Counts the heart cooldown down in seconds and rebuilds the view when it runs out
    private fun startTimer(
        heartCD: Long,
        supportFragmentManager: FragmentManager?,
        intimacy: IntimateInfoBean?, userInfo: UserInfo
    ) {
        removeTimer()
        mTimer =
            object : CountDownTimer(heartCD * 1000, 1 * 1000.toLong()) {
                override fun onTick(l: Long) {
                    // Milliseconds are cut down to whole seconds, so 4,999 ms shows as 4.
                    // currentCountDownTime therefore reaches 0 only through onFinish, removeTimer
                    // or an unstarted timer.
                    currentCountDownTime = l / 1000
                    mViewBinding.count.text =
                        DateTimeUtil.formatSecondsTo00(currentCountDownTime.toInt())
                }

                override fun onFinish() {
                    currentCountDownTime = 0
                    // Zeroing heartCD on the shared bean keeps the rerun of initChatMessageView
                    // from starting another timer.
                    intimacy!!.heartCD = 0L
                    initChatMessageView(
                        supportFragmentManager!!,
                        intimacy,
                        userInfo
                    )
                }
            }
        mTimer!!.start()
    }

    /**
     * Resetting currentCountDownTime lets updataView and onClick treat the cooldown as over.
     */
    private fun removeTimer() {
        mTimer?.cancel()
        mTimer = null
        currentCountDownTime = 0
    }

    override fun onClick(v: View?) {
        if (supportFragmentManager == null || intimacy == null) return
        // With at least one heart, the detail dialog opens. Otherwise the task dialog gets the
        // remaining seconds copied into heartCD, which is 0 if no timer is running.
        if (intimacy!!.intimacy!!.heart.toInt() >= 1) {
            val dialog: DialogFragment = IntimateDetailDialog(intimacy!!,userInfo!!)
            dialog.show(supportFragmentManager!!, "IntimateDetailDialog")
        } else {
            intimacy!!.heartCD = currentCountDownTime
            val dialog: DialogFragment = IntimateTaskDialog(intimacy!!)
            dialog.show(supportFragmentManager!!, "IntimateTaskDialog")
        }
        // Called after either dialog is shown.
        callback?.finish()
    }

    /**
     * Cancelling here stops ticks and onFinish from updating a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTimer()
    }

    fun setCallback(callback: CallBack?) {
        this.callback = callback
    }

    /**
     * Receives the single notification sent after a click has opened a dialog.
     */
    interface CallBack {
        fun finish()
    }

}
