/*
 * Builds a top-anchored, dimmed dialog whose content comes from DialogRoomMoreBinding.
 * getContentView stores the binding that setListener later uses, and setListener hands the stored
 * exit listener to containerExit.
 */
package com.mobile.room.party.sud.widget

import android.view.Gravity
import android.view.View
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.room.RoomVM
import com.mobile.room.databinding.DialogRoomMoreBinding

/**
 * 房间更多的弹窗
 *
 * */
class RoomMoreDialog : MVVMBaseDialogFragment<RoomVM>() {
    private lateinit var mViewBinding: DialogRoomMoreBinding
    /**
     * Read only inside setListener, so a listener set after setListener has run is never attached.
     */
    private var exitOnClickListener: View.OnClickListener? = null

    override fun findView() {
        super.findView()
    }

    /**
     * Must run before setListener, because mViewBinding is lateinit.
     */
    override fun getContentView(): View =
        DialogRoomMoreBinding.inflate(layoutInflater).also { mViewBinding = it }.root

    fun setExitOnClickListener(listener: View.OnClickListener) {
        this.exitOnClickListener = listener
    }

    override fun setListener() {
        super.setListener()
        // If no exit listener was set, this passes null and the exit container gets no click
        // handler.
        mViewBinding.containerExit.setOnClickListener(exitOnClickListener)
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
