/*
 * Shows an incoming-call card at the top of the screen with the caller's profile, loaded through
 * CallCommonVm from the uid kept in the arguments. The card cannot be cancelled, so the user must
 * press agree or reject. Reject tells AgoraCallManager to reject the call. Agree either opens the
 * call view and accepts, or, while AgoraCallManager.mIsLiveing is set, first asks through a
 * BaseDialog. In that dialog, OK hands the uid to the ROOM_HAS_1V1 bus channel and cancel rejects
 * the call.
 */
package com.mobile.common.view.call.dialog

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf

import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.R
import com.mobile.common.base.BaseDialog
import com.mobile.common.databinding.CallViewBecallingBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.view.call.CallCommonVm
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.user.UserInfo
import com.module.room.api.IRoomModuleSvr
import com.zhy.autolayout.utils.ScreenUtils

class CallBeCallingDialog() : MVVMBaseDialogFragment<CallCommonVm>() {
    /**
     * The uid lives in the arguments bundle so that it survives fragment recreation, which goes
     * through the no-argument constructor.
     */
    constructor(uid: String) : this() { arguments = bundleOf("uid" to uid) }
    /**
     * Reading falls back to an empty string when the key is absent. Both accessors throw if no
     * arguments were ever set.
     */
    var uid: String
        get() = requireArguments().getString("uid", "")
        set(value) = requireArguments().putString("uid", value)
    private lateinit var mViewBinding: CallViewBecallingBinding
    override fun getContentView(): View {
        mViewBinding = CallViewBecallingBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // uid.toLong() throws NumberFormatException on an empty or non-numeric uid. The query
        // starts before the observer is attached, and LiveData still delivers the latest value
        // once the observer is active.
        mViewModel.queryUserInfo(uid.toLong())
        mViewModel.mUserInfoLiveData.observe(this) {
            // Only the data payload of the ResponseState is used; its other state is not read.
            showInfo(it.data);
        }
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart, once the dialog exists. It blocks back-press and outside-touch
        // dismissal, so only the two buttons close the card.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.mAgree.setOnClickListener { v: View? ->
            if (AgoraCallManager.mIsLiveing) {
                BaseDialog(activity!!, getString(R.string.room_has_1v1),object : BaseDialog.OnDialogClickListener {
                    override fun onCancel() {
                        AgoraCallManager.reject()
                        dismissAllowingStateLoss()
                    }

                    override fun onOk() {
                        LiveDataBus.with("ROOM_HAS_1V1", String::class.java)
                            .postValue(uid)
                        dismissAllowingStateLoss()
                    }

                }).show()
            } else {
                // The call view is opened before AgoraCallManager.accept() is called, and only
                // then is this card dismissed.
                SC.get(IRoomModuleSvr::class.java).startCallView(context!!, uid, false)
                AgoraCallManager.accept()
                dismissAllowingStateLoss()
            }
        }
        mViewBinding.mReject.setOnClickListener {
            AgoraCallManager.reject()
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        // The cast assumes mItem sits in a FrameLayout. A positive status bar height becomes the
        // top margin, pushing the card below the bar. A height of 0 keeps the margin from the
        // layout.
        val layoutParams = mViewBinding.mItem.layoutParams as FrameLayout.LayoutParams
        if (ScreenUtils.getStatusBarHeight(context) > 0) {
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight(context)
        }
        mViewBinding.mItem.layoutParams = layoutParams

        // Only CALL_TYPE_VOICE shows the voice icon; every other type value shows the camera icon.
        val type: Int = AgoraCallManager.mCallType
        mViewBinding.mAgreeIcon.setImageResource(
            if (type == CallConstants.CALL_TYPE_VOICE) R.drawable.call_icon_voice else R.drawable.call_icon_camera
        )
    }

    /**
     * The same avatar is used twice, blurred for the background and as the avatar. mSex is
     * selected only for gender 1. The region text prefers city: for example, city "" or null shows
     * region instead.
     */
    private fun showInfo(mUserInfo: UserInfo?) {
        ImageLoader.loadBlurTransImage(
            context,
            mUserInfo!!.avatar,
            mViewBinding.mBackground
        )
        ImageLoader.loadAvatar(
            context,
            mUserInfo.avatar,
            mViewBinding.mAvatar
        )
        mViewBinding.mName.text = mUserInfo.nickname
        mViewBinding.mSex.isSelected = mUserInfo.gender == 1
        mViewBinding.mAge.text = InfoUtil.getAge(mUserInfo.birth).toString()
        mViewBinding.mRegionText.text =
            if (mUserInfo.city
                    .isNullOrEmpty()
            ) mUserInfo.region else mUserInfo.city
        ImageLoader.loadAvatar(context, mUserInfo.countryImage, mViewBinding.mRegionImg)
    }
}
