/*
 * Shows a centered dialog offering the logged-in user a mic seat, with the avatar and nickname of
 * the PlayerInfo carried in the fragment arguments. Cancel sends rejectInviteSitChair for that
 * player's uid and closes the dialog. Accept first requests RECORD_AUDIO through XXPermissions,
 * and only a full grant leads to upMic, which sends agressInviteSitChair and then closes the
 * dialog.
 */
package com.mobile.room.invite

import android.Manifest
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.service.SC
import com.base.ui.baseview.BaseDialogFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.mobile.room.databinding.RoomDialogInviteUpmicBinding
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.user.IUserSvr

/**
 * 邀请上麦对话框
 */
class InviteUpMicDialog() : BaseDialogFragment() {
    /**
     * Storing the player in arguments rather than a field lets it survive fragment recreation,
     * which goes through the no-argument primary constructor.
     */
    constructor(userInfo: PlayerInfo) : this() {
        arguments = bundleOf("userInfo" to userInfo)
    }
    /**
     * Read back from arguments on every access; requireArguments throws if the fragment was
     * created without this constructor.
     */
    val userInfo: PlayerInfo get() = requireArguments().getSerializable("userInfo") as PlayerInfo
    /**
     * Assigned in getContentView; any earlier access from setListener or setView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: RoomDialogInviteUpmicBinding

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getContentView(): View {
        mViewBinding = RoomDialogInviteUpmicBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.cancel.setOnClickListener {
            SC.get<IRoomSvr>(IRoomSvr::class.java).mgr.chairCtrl
                .rejectInviteSitChair(userInfo.uid)
            dismissAllowingStateLoss()
        }
        mViewBinding.deter.setOnClickListener {
            XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        // A partial grant (all is false) does nothing and leaves the dialog open.
                        if (all) {
                            upMic()
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean
                    ) {
                        // never is true only for a permanent denial, so the system settings page
                        // is opened instead; activity!! throws if the fragment is already
                        // detached.
                        if (never) {
                            XXPermissions.startPermissionActivity(activity!!, permissions)
                        }
                    }
                })
        }
    }

    private fun upMic() {
        val loginUser =
            SC.get<IUserSvr>(IUserSvr::class.java).userSession.userInfo;
        val roomMgr = SC.get<IRoomSvr>(IRoomSvr::class.java).mgr;

        // The message fills hug_up_mic with the logged-in user's nickname first and this player's
        // nickname second, so the argument order must match the placeholders; the seat requested
        // is the one stored on this player.
        roomMgr.chairCtrl.agressInviteSitChair(loginUser.uid, String.format(getString(R.string.hug_up_mic), loginUser.nickname, userInfo.nickname), userInfo.seatNo);
        dismissAllowingStateLoss();
    }

    override fun setView() {
        super.setView()
        ImageLoader.loadAvatar(context, userInfo.avatar, mViewBinding.avatar)
        mViewBinding.name.text = userInfo.nickname
    }
}
