/*
 * A bottom dialog offers video and voice call invites to the user whose id arrives in the fragment
 * arguments, plus a direct call button. The invite buttons ask CallVM through getinviteBtn. When
 * mGetinviteBtnState then emits, the observer sends an IM invite priced from the call button's
 * gold data for the remembered callType, and closes the dialog. The call button's callback refuses
 * while the user is live or already calling; otherwise it opens the call screen and starts the
 * call. setView hides both invite buttons when the config has an initiator.
 */
package com.mobile.room.call.dialog

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.utils.FastClickUtils
import com.mobile.common.view.call.view.CallButtonView
import com.mobile.room.R
import com.mobile.room.call.CallVM
import com.mobile.room.databinding.CallDialogInviteBinding
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.call.SendCallImUtil
import com.mobile.service.api.user.UserMsgConfig
import com.module.room.api.IRoomModuleSvr

class CallInviteDialog() : MVVMBaseDialogFragment<CallVM>() {
    /**
     * The values go into arguments, not fields, so they survive when the framework recreates the
     * fragment through the no-arg constructor.
     */
    constructor(mMsgConfig: UserMsgConfig, uid: Long) : this() {
        arguments = bundleOf("mMsgConfig" to mMsgConfig, "uid" to uid)
    }
    /**
     * This is read on each access. requireArguments throws if no arguments were ever set.
     */
    val mMsgConfig: UserMsgConfig
        get() = requireArguments().getSerializable("mMsgConfig") as UserMsgConfig
    val uid: Long get() = requireArguments().getLong("uid")
    private lateinit var mViewBinding: CallDialogInviteBinding
    /**
     * Remembers the last invite button tapped, so the observer knows which price and type to send.
     */
    private var callType = CallConstants.CALL_TYPE_VIDEO

    override fun getContentView(): View {
        mViewBinding = CallDialogInviteBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The emitted value itself is ignored. If call has no gold data, the invite is dropped and
        // the dialog stays open.
        mViewModel.mGetinviteBtnState.observe(this@CallInviteDialog) {
            mViewBinding.apply {
                if (call.getGold() == null) return@observe
                SendCallImUtil.sendCallInvite(
                    uid.toString(),
                    if (callType == CallConstants.CALL_TYPE_VIDEO) call.getGold()!!.videoGold else call.getGold()!!.voiceGold,
                    callType
                )
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.apply {
            inviteVideo.setOnClickListener {
                // A price of -1 or below disables that invite type. The request goes out only when
                // isFastClick returns true.
                if (call.getGold() != null && call.getGold()!!.videoGold > -1 && FastClickUtils.isFastClick()) {
                    callType = CallConstants.CALL_TYPE_VIDEO
                    mViewModel.getinviteBtn(uid.toString(), callType)
                }
            }
            inviteVoice.setOnClickListener {
                if (call.getGold() != null && call.getGold()!!.voiceGold > -1 && FastClickUtils.isFastClick()) {
                    callType = CallConstants.CALL_TYPE_VOICE
                    mViewModel.getinviteBtn(uid.toString(), callType)
                }
            }
            // The call button gets the peer id before any tap, so its callback can use it.
            call.setOtherId(uid.toString())
            call.setOnCallback = object : CallButtonView.OnCallback {
                override fun callback(type: Int) {
                    if (context == null || !FastClickUtils.isFastClick()) return
                    // The live-room check comes first, so if both flags are set only the live-room
                    // toast shows.
                    if (AgoraCallManager.mIsLiveing) {
                        BaseToast.show(ResUtils.getText(R.string.room_is_in_live_room))
                        dismissAllowingStateLoss()
                        return
                    } else if (AgoraCallManager.mIsCalling) {
                        BaseToast.show(ResUtils.getText(R.string.call_video_iscalling_tips))
                        dismissAllowingStateLoss()
                        return
                    }
                    // Voice invite type (6) maps to call mode 1, anything else to mode 2
                    val callType = if (type != CallConstants.CALL_TYPE_VOICE) 2 else 1

                    // context!! relies on the null check at the top of this callback. The call
                    // screen opens before AgoraCallManager.call starts the call.
                    SC.get(IRoomModuleSvr::class.java)
                        .startCallView(this@CallInviteDialog.context!!, uid.toString(), true)

                    AgoraCallManager.call(uid.toString(), callType)
                    dismissAllowingStateLoss()
                }
            }
            cancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setView() {
        super.setView()
        // With an initiator present, only the call button and cancel remain usable.
        if (mMsgConfig.haveInitiator) {
            mViewBinding.inviteVideo.visibility = View.GONE
            mViewBinding.inviteVoice.visibility = View.GONE
        } else {
            mViewBinding.inviteVideo.visibility = View.VISIBLE
            mViewBinding.inviteVoice.visibility = View.VISIBLE
        }
    }

    override fun shouldApplyWindowOnStart() = true
    override fun getGravity() = Gravity.BOTTOM
}
