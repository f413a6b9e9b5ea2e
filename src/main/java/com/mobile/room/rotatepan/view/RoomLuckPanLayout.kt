/*
 * Custom relative layout that shows the room's rotating pan game, tracks its spin state and opens
 * result dialogs. initDataObserver requests the joined-user list, then subscribes to that list,
 * the result and on/off event buses and the join response. Every handler drops events until
 * onResume sets mIsResume, and again after onDestroy clears it. The result handler stores the
 * state in mState, which the animation-end listener later reads to decide whether to show its own
 * dialog. Both startRotate overloads refuse to spin with fewer than two entries.
 */
package com.mobile.room.rotatepan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.utils.FastClickUtils
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomViewRotatePanBinding
import com.mobile.room.rotatepan.RoomRotatePanResultDialog
import com.mobile.room.rotatepan.bean.RoomRotatePanBean
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomRotatePanState

class RoomLuckPanLayout : MVVMBaseRelativeLayout<RoomVM> {
    private lateinit var mViewBinding: RoomViewRotatePanBinding
    private var isFirst = true
    /**
     * Events arriving while this is false are dropped, not queued.
     */
    private var mIsResume = false
    /**
     * Starts true and is cleared by a state-0 result. Once false, state-1 results no longer
     * refresh the list or show a dialog, and nothing here sets it back to true.
     */
    private var isCenterWayCome = true
    /**
     * Last state received from the result bus, 0 until the first event arrives.
     */
    private var mState = 0

    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {

    }

    override fun initContentView() {

        // attachToRoot is true, so the inflated root is added directly under this layout.
        mViewBinding = RoomViewRotatePanBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initDataObserver() {
        super.initDataObserver()

        // The list is requested before its observer is registered; each delivered list is handed
        // to the pan's addData.
        mViewModel.queryRotateUserList()
        mViewModel.queryRotateUserListBean.observe(activity) {
            if (!mIsResume) return@observe
            isFirst = false
            mViewBinding.rotatePan.addData(it)
        }
        // State 0 clears isCenterWayCome. State 1 refreshes the list and shows a dialog with zero
        // gold. State 2 re-enables joining and shows the dialog with goldNum. Any other state only
        // updates mState.
        LiveEventBus.get("ROOM_ROTATE_PAN_RESULT", RoomRotatePanState::class.java)
            .observe(activity) {
                if (!mIsResume) return@observe
                mState = it.state
                if (it.state == 0) {
                    isCenterWayCome = false
                } else if (it.state == 1) {
                    if (this.isCenterWayCome) {
                        mViewModel.queryRotateUserList()
                        val resultDialog = RoomRotatePanResultDialog(
                            mState,
                            it.user.avatar, it.user.nickname, 0
                        )
                        resultDialog.show(activity.supportFragmentManager, "RoomRotatePanResultDialog")
                    }
                } else if (it.state == 2) {
                    setStartBtnEnable(true)
                    val resultDialog = RoomRotatePanResultDialog(
                        mState,
                        it.user.avatar, it.user.nickname, it.goldNum
                    )
                    resultDialog.show(activity.supportFragmentManager, "RoomRotatePanResultDialog")
                    // The callback is attached after show(), and the pan is emptied only when this
                    // dialog reports dismissal.
                    resultDialog.callback = object : RoomRotatePanResultDialog.Callback {
                        override fun dismiss() {
                            mViewBinding.rotatePan.removeAllData()
                        }
                    }
                }
            }
        // 0 hides the join button and empties the pan; any other value shows the join button and
        // keeps the entries.
        LiveDataBus.with("ROOM_ROTATE_PAN_ONOFF", Int::class.java).observe(activity) {
            if (!mIsResume) return@observe
            if (it == 0) {
                this.setStartBtnEnable(false)
                mViewBinding.rotatePan.removeAllData()
            } else {
                setStartBtnEnable(true)
            }
        }
        // Any value here both re-enables joining and clears the pan.
        LiveDataBus.with("ROOM_ROTATE_PAN_ONOFF_AUTO", Int::class.java).observe(activity) {
            if (!mIsResume) return@observe
            setStartBtnEnable(true)
            mViewBinding.rotatePan.removeAllData()
        }
        // Any join response, whatever its content, hides the join button and shows the running
        // indicator.
        mViewModel.queryJoinRotateBean.observe(activity) {
            if (!mIsResume) return@observe
            setStartBtnEnable(false)
        }
    }

    fun setOneTimeMoney(goldNum: Int?) {
        // A null goldNum shows the text null, because toString on a nullable Int returns that
        // string.
        mViewBinding.money.text = goldNum.toString()
    }

    /**
     * Exactly one of join and running is visible: true shows join, false shows running.
     */
    fun setStartBtnEnable(enable: Boolean) {
        mViewBinding.join.visibility = if (enable) View.VISIBLE else View.GONE
        mViewBinding.running.visibility = if (enable) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        mIsResume = false
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
    }

    fun startRotate(outUserId: Long) {
        // With zero or one entry the call returns without touching the button or the pan.
        if (mViewBinding.rotatePan.mList.size < 2){
            return
        }
        setStartBtnEnable(false)
        mViewBinding.rotatePan.startRotate(outUserId)
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.join.setOnClickListener {
            // When isFastClick returns false the tap is dropped; only taps it passes send the join
            // request.
            if (!FastClickUtils.isFastClick()) return@setOnClickListener
            mViewModel.queryJoinRotate()
        }

        // The landed entry is removed from the pan. For any mState other than 2, a dialog with
        // that entry's image, nickname and zero gold is shown; state 2 already got its dialog from
        // the result bus.
        mViewBinding.rotatePan.setAnimationEndListener {
            if (!mIsResume) return@setAnimationEndListener
            mViewBinding.rotatePan.removeData(it)
            if (mState != 2) {
                val resultDialog = RoomRotatePanResultDialog(mState, it.img, it.nickName, 0)
                resultDialog.show(activity.supportFragmentManager, "RoomRotatePanResultDialog")
            }
        }
    }

    fun userJoin(user: PlayerInfo){
        // The nickname fills both of the first two arguments, and the last argument is null.
        val roomRotatePanBean = RoomRotatePanBean(user.nickname, user.nickname, user.avatar, user.uid, null )
        mViewBinding.rotatePan.addData(roomRotatePanBean)
    }

    /**
     * Uses the same two-entry guard as the id overload, but passes a list position to
     * rotateToIndex.
     */
    fun startRotate(pos: Int) {
        if (mViewBinding.rotatePan.mList.size < 2){
            return
        }
        setStartBtnEnable(false)
        mViewBinding.rotatePan.rotateToIndex(pos)
    }
}
