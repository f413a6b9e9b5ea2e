/*
 * Shows whether the room's rotate pan is on and lets the user toggle it, acting only when its item
 * type is 6. A tap sets mIsClickOnOff and requests the pan queue. The queue answer, or an empty
 * answer reaching onEmpty, passes its size to setOnOff, which opens the tips dialog. Dismissing
 * that dialog sends the view model's switch request, with an extra confirmation when the pan is on
 * and users are queued. The switch result updates isOpen and the image and sends the room a tip,
 * while the event bus and setStatusBean update only state and image.
 */
package com.mobile.room.rotatepan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.base.BaseDialog
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomViewRotatePanOnoffBinding
import com.mobile.room.rotatepan.RoomRotatePanOpenTipsDialog
import com.mobile.room.rotatepan.utils.RoomRotatePanSendTipsUtils
import com.mobile.service.api.room.rotatepan.RotatePanStatusBean

/**
 *     desc   : 转动轮盘开通转动轮盘View
 */
class RoomRotatePanOnOffView : MVVMBaseLinearLayout<RoomVM> {

    private lateinit var mViewBinding: RoomViewRotatePanOnoffBinding

    //当前类型（只有类型 6 时响应）
    private var itemType: Int = 0

    //是否开通转动轮盘（1开通，0未开通）
    private var isOpen: Int = 0

    //判断是否在点击开通转动轮盘，false=不是，true=是
    private var mIsClickOnOff: Boolean = false


    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {

    }

    override fun initContentView() {
        mViewBinding = RoomViewRotatePanOnoffBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        //开通或关闭转动轮盘
        mViewModel.queryOnOffRotateBean.observe(activity, {
            if (itemType != 6) return@observe
            isOpen = it
            setOpenBg(isOpen)
            //系统通知
            RoomRotatePanSendTipsUtils.sendImOnOff(isOpen)
        })

        //查询转盘队列
        mViewModel.queryRotateUserListBean.observe(activity,{
            if (itemType != 6) return@observe
            // Queue results that do not follow a tap are ignored, so other list refreshes never
            // open the dialog.
            if (!mIsClickOnOff) return@observe
            setOnOff(it.size)
        })

        //开通转动礼盘
        LiveDataBus.with("ROOM_ROTATE_PAN_ONOFF", Int::class.java).observe(activity, {
            // Bus updates change state and image but send no room tip, unlike the switch result
            // above.
            if (itemType != 6) return@observe
            isOpen = it
            setOpenBg(isOpen)
        })
    }

    //开启或关闭
    private fun setOnOff(count: Int) {
        // Cleared before the dialog is shown, so a later queue refresh does not open it again.
        mIsClickOnOff = false
        RoomRotatePanOpenTipsDialog(isOpen).apply {
            show(this@RoomRotatePanOnOffView.activity.supportFragmentManager, "RoomRotatePanOpenTipsDialog")
            // The switch goes through this view's own view model: its answer, observed above,
            // sends the room its tip (inside apply, mViewModel is the dialog's).
            callback = object : RoomRotatePanOpenTipsDialog.Callback {
                override fun dismiss() {
                    // isOpen is read when the dialog closes, not when it opens, so a change that
                    // arrives in between picks the branch. Values other than 0 or 1 send no
                    // request.
                    if (isOpen == 1) {
                        //已开通
                        if (count > 0) {
                            //转盘队列 >0 则需要提示
                            BaseDialog(this@RoomRotatePanOnOffView.context,
                                ResUtils.getText(R.string.rotatepan_close_tips),
                                object : BaseDialog.OnDialogClickListener {
                                    //关闭
                                    override fun onOk() {
                                        this@RoomRotatePanOnOffView.mViewModel.queryOnOffRotate()
                                    }

                                    override fun onCancel() {

                                    }
                                }).show()
                        } else {
                            this@RoomRotatePanOnOffView.mViewModel.queryOnOffRotate()
                        }
                    } else if (isOpen == 0) {
                        //未开通
                        this@RoomRotatePanOnOffView.mViewModel.queryOnOffRotate()
                    }
                }
            }
        }
    }

    //背景(是否开通转动轮盘)
    private fun setOpenBg(isopen: Int) {
        mViewBinding.apply {
            // Any value other than 1, including 0, shows the closed image.
            if (isopen == 1) {
                rotatePanImg.setImageResource(R.drawable.room_rotate_isopen)
            } else {
                rotatePanImg.setImageResource(R.drawable.room_rotate_isclose)
            }
        }
    }


    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        if (itemType != 6) return
        // An empty queue answer after a tap is treated as zero queued users.
        if(mIsClickOnOff) setOnOff(0)
    }


    override fun setListener() {
        super.setListener()
        mViewBinding.apply {
            //开通转动轮盘
            rotatePan.setOnClickListener {
                mIsClickOnOff = true
                mViewModel.queryRotateUserList()
            }
        }
    }

    //转盘页面数据赋值
    fun setStatusBean(it: RotatePanStatusBean) {
        if (itemType != 6) return
        isOpen = it.open.toInt()
        setOpenBg(it.open.toInt())
    }

    fun setType(type: Int) {
        // Until this is set to 6, every observer, onEmpty and setStatusBean ignore their input,
        // since itemType starts at 0.
        itemType = type
    }
}
