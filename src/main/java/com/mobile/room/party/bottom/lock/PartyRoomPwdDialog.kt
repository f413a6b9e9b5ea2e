/*
 * Shows a centered dialog that reads a password from its text field and sends it to the shared
 * room view model with a fixed type code. The confirm button starts the request, and the dialog
 * reacts only to the view model's mhandleRoomPwd result. A true result refreshes the room config
 * and dismisses the dialog.
 */
package com.mobile.room.party.bottom.lock

import android.view.Gravity
import android.view.View

import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogLockPwdBinding
import com.mobile.service.api.room.IRoomSvr

class PartyRoomPwdDialog : MVVMBaseDialogFragment<RoomVM>() {

    private lateinit var mViewBinding: PartyDialogLockPwdBinding

    /**
     * Trims surrounding whitespace, so input of only spaces is sent as an empty string.
     */
    private fun getPwdText(): String {
        return mViewBinding.userEtVerityPwd.text.toString().trim()
    }

    /**
     * The dimension resource is read in pixels and truncated to Int; the open-password dialog uses
     * the same width but a different height resource.
     */
    public override fun getWindowWidth(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    public override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_267).toInt()
    }

    override fun getContentView(): View {
        // mViewBinding is lateinit, so getPwdText and the click listeners throw if they run before
        // this assignment.
        mViewBinding = PartyDialogLockPwdBinding.inflate(getLayoutInflater())
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Only a true emission of mhandleRoomPwd refreshes the room config and closes the
        // dialog; on false the dialog stays open.
        getMViewModel().mhandleRoomPwd.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                SC.get(
                    IRoomSvr::class.java
                ).getMgr().queryRoomConfig()
                dismiss()
            }
        }
    }


    public override fun setListener() {
        super.setListener()
        mViewBinding.tvCancal.setOnClickListener { dismiss() }
        // Passes type code 2 and no room id, so the view model's handling falls back on its own
        // room state; the result comes back through mhandleRoomPwd above.
        mViewBinding.tvSure.setOnClickListener { view -> getMViewModel().handleRoomPwd(2, getPwdText()) }
    }


    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    /**
     * 重写该方法，设置容器位置
     */
    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
