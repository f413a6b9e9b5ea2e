/*
 * Shows the room's wheel-spin activity panel: a join counter out of ten, a prize amount, the wheel
 * view and, for family admins only, a start button. The view model and two event buses drive it.
 * Each join raises the count and adds the user to the wheel, a result event either starts the spin
 * or ends the round, and the on/off channels reset the panel through gameEnd. The start button
 * only sends a request, and the panel locks it when the view model answers.
 */
package com.mobile.room.rotatepan

import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomDialogRotatePanBinding
import com.mobile.service.api.room.RoomRotatePanState

/**
 *房间转盘活动弹窗
 */
class RoomRotatePanDialog : MVVMBaseDialogFragment<RoomVM>() {

    private lateinit var mViewBinding: RoomDialogRotatePanBinding
    /**
     * Per-player gold amount that updataView multiplies by the join count to get the prize label.
     */
    private var oneGoldNum: Int = 0
    private var mCount = 0//已加入转盘的人数

    override fun getWindowWidth(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_305).toInt()
    }

    override fun getContentView(): View {
        mViewBinding = RoomDialogRotatePanBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Any emission of the start-query result marks the wheel as running for admins; the
        // emitted value itself is never read.
        mViewModel.queryStartRotateBean.observe(this) {
            if (mViewModel.isFamilyAdmin()) {
                mViewBinding.start.text = getString(R.string.rotatepan_running)
                mViewBinding.start.isEnabled = false
            }
        }
        // Each join event increments the counter before the wheel view receives the user, so the
        // labels already include this player.
        LiveDataBus.with("ROOM_ROTATE_PAN_USER_JOIN", RoomRotatePanState::class.java)
            .observe(this) { bean ->
                mCount++
                updataView()
                mViewBinding.luckPanLayout.userJoin(bean.user)
            }
        LiveEventBus.get("ROOM_ROTATE_PAN_RESULT", RoomRotatePanState::class.java)
            .observe(this) { bean ->
                when (bean.state) {
                    // State 0 locks the admin's button and spins the wheel toward bean.uid. State
                    // 1 is ignored and state 2 resets the panel.
                    0 -> {
                        if (mViewModel.isFamilyAdmin()) {
                            mViewBinding.start.text = getString(R.string.rotatepan_running)
                            mViewBinding.start.isEnabled = false
                        }
                        mViewBinding.luckPanLayout.startRotate(bean.uid)
                    }
                    1 -> {

                    }
                    2 -> {//结束
                        gameEnd()
                    }
                }
            }
        // Only an off value of 0 ends the game and other values are ignored, whereas the auto
        // channel below ends it on any value.
        LiveDataBus.with("ROOM_ROTATE_PAN_ONOFF", Int::class.java).observe(this) {
            when (it) {
                0 -> {
                    gameEnd()
                }
            }
        }
        LiveDataBus.with("ROOM_ROTATE_PAN_ONOFF_AUTO", Int::class.java).observe(this) {
            gameEnd()
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }


    private fun updataView() {
        mViewBinding.count.text = "$mCount/10"
        // The prize is 90% of the pool, truncated to an integer: oneGoldNum 100 with 3 joins gives
        // 100*3*0.9 = 270.
        mViewBinding.money.text = ((oneGoldNum * mCount * 0.9).toInt()).toString()
    }

    /**
     * Clears the count and prize labels and, for admins, re-enables the start button with the open
     * label so a new round can be requested.
     */
    private fun gameEnd() {
        mCount = 0
        mViewBinding.count.text = "$mCount/10"
        mViewBinding.money.text = "0"
        if (mViewModel.isFamilyAdmin()) {
            //家族管理员画面结束
            mViewBinding.start.text = getString(R.string.rotatepan_open)
            mViewBinding.start.isEnabled = true
        }
    }

    override fun setListener() {
        super.setListener()
        // Non-admins never see the start button, so only admins can call queryStartRotate.
        if (mViewModel.isFamilyAdmin()) {
            //家族管理员可开启
            mViewBinding.start.text = getString(R.string.rotatepan_open)
            mViewBinding.start.visibility = View.VISIBLE
        } else {
            mViewBinding.start.visibility = View.GONE
        }
        mViewBinding.back.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.start.setOnClickListener {
            mViewModel.queryStartRotate()
        }
    }

}
