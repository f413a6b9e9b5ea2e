/*
 * Shows a centered password dialog whose behaviour after a successful check depends on a type code
 * and room id kept in the fragment arguments. Confirm sends the type, trimmed password and room id
 * to the room view model. When mhandleRoomPwd emits true, type 0 joins the given party room and
 * any other type refreshes the current room config. Either way the dialog is then dismissed.
 */
package com.mobile.room.party.bottom.lock

import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogLockPwdOpenBinding
import com.mobile.service.api.room.IRoomSvr
import com.module.room.api.IRoomModuleSvr

class PartyRoomPwdOpenDialog() : MVVMBaseDialogFragment<RoomVM>() {
    /**
     * The values go into the arguments bundle rather than fields, so they survive the system
     * recreating the fragment through the no-argument constructor.
     */
    constructor(mType: Int = 1, roomId: Long = 0) : this() {
        arguments = bundleOf("mType" to mType, "roomId" to roomId)
    }
    /**
     * Falls back to 1 when there are no arguments, so a dialog built with the primary constructor
     * takes the config-refresh branch.
     */
    private val mType: Int get() = arguments?.getInt("mType", 1) ?: 1
    /**
     * Defaults to 0 when arguments are absent; that value is still sent to handleRoomPwd.
     */
    private val roomId: Long get() = arguments?.getLong("roomId", 0) ?: 0
    private lateinit var mViewBinding: PartyDialogLockPwdOpenBinding
    private fun getPwdText(): String {
        return mViewBinding.userEtVerityPwd.text.toString().trim()
    }

    public override fun getWindowWidth(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    public override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_207).toInt()
    }

    override fun getContentView(): View {
        mViewBinding = PartyDialogLockPwdOpenBinding.inflate(getLayoutInflater())
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        getMViewModel().mhandleRoomPwd.observe(this) { aBoolean ->
            if (aBoolean) {
                if (mType == 0) {
                    // context!! throws if the result arrives after the fragment has detached.
                    SC.get(IRoomModuleSvr::class.java)
                        .startJoinPartyRoom(context!!, roomId)
                } else {
                    SC.get(IRoomSvr::class.java)
                        .mgr.queryRoomConfig()
                }
                dismiss()
            }
        }
    }


    /**
     * Keeps the base handling and also shows the message as a toast, so failed checks are visible
     * while the dialog stays open.
     */
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    public override fun setListener() {
        super.setListener()
        mViewBinding.tvCancal.setOnClickListener { dismiss() }
        // Unlike the plain password dialog, this forwards the stored type and room id.
        mViewBinding.tvSure.setOnClickListener { view ->
            getMViewModel().handleRoomPwd(mType, getPwdText(), roomId)
        }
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
