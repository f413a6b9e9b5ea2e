/*
 * Bottom dialog that offers to open or close the wheel game. Its mode is read from the arguments
 * bundle, and its single button notifies an optional Callback before dismissing.
 */
package com.mobile.room.rotatepan

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomDialogRotatePanOpenTipsBinding

/**
 *开启和关闭转盘游戏弹窗
 */
class RoomRotatePanOpenTipsDialog() : MVVMBaseDialogFragment<RoomVM>() {
    /**
     * Stores the mode in arguments, so isOpen can still be read after the fragment is recreated
     * through the no-argument constructor.
     */
    constructor(isOpen: Int) : this() {
        arguments = bundleOf("isOpen" to isOpen)
    }
    val isOpen: Int get() = requireArguments().getInt("isOpen") //1=开启 0=关闭

    private lateinit var mViewBinding: RoomDialogRotatePanOpenTipsBinding
    var callback: RoomRotatePanOpenTipsDialog.Callback? = null

    override fun getContentView(): View {
        mViewBinding = RoomDialogRotatePanOpenTipsBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun setListener() {
        super.setListener()
        // The label names the action to take: a value of 1 offers closing, and any other value
        // offers opening.
        if (isOpen == 1) {//开启
            mViewBinding.start.text = getString(R.string.rotatepan_close_game)
        } else {//关闭
            mViewBinding.start.text = getString(R.string.rotatepan_open_game)
        }
        mViewBinding.start.setOnClickListener {
            // The callback runs first and then the dialog closes; with no callback set, the button
            // only dismisses.
            callback?.dismiss()
            dismissAllowingStateLoss()
        }
    }

    interface Callback {
        /**
         * 点击按钮关闭弹窗前回调
         */
        fun dismiss()
    }
}
