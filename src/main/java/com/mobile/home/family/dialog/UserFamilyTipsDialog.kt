/*
 * Asks the user to confirm one family-member action described by TipData. On confirm it calls the
 * optional callback, then asks HomeFamilyVM to detach a user, appoint a role or delete a role,
 * chosen by tipType. When the detach or appoint result LiveData emits, the dialog posts tipType on
 * the USER_FAMILY_TYPE_TIP bus channel and dismisses itself. Messages on USER_FAIL_MESSAGE are
 * shown as toasts. showInfo decides whether the avatar, nickname and id row is shown.
 */
package com.mobile.home.family.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.home.databinding.UserDialogFragmentAvatarTipsBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.home.TipData

class UserFamilyTipsDialog() : MVVMBaseDialogFragment<HomeFamilyVM>() {
    constructor(showInfo: Boolean, tipData: TipData) : this() {
        arguments = bundleOf("showInfo" to showInfo, "tipData" to tipData)
    }
    /**
     * Bundle.getBoolean gives false when the key is missing, so the info row is hidden by default.
     */
    val showInfo: Boolean get() = requireArguments().getBoolean("showInfo")
    val tipData: TipData get() = requireArguments().getSerializable("tipData") as TipData
    private lateinit var mViewBinding: UserDialogFragmentAvatarTipsBinding

    override fun getWindowWidth() = -1

    override fun shouldApplyWindowOnStart() = true

    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity() = Gravity.CENTER

    override fun getContentView() = UserDialogFragmentAvatarTipsBinding.inflate(layoutInflater)
        .also { mViewBinding = it }.root

    override fun initDataObserver() {
        super.initDataObserver()
        // Detach and appoint post the same channel with tipType, so listeners tell the finished
        // action apart by that number.
        mViewModel.mDetachUser.observe(this) {
            LiveDataBus.with("USER_FAMILY_TYPE_TIP", Int::class.java)
                .postValue(tipData.tipType)
            dismiss()
        }
        mViewModel.roleAppoint.observe(this) {
            LiveDataBus.with("USER_FAMILY_TYPE_TIP", Int::class.java)
                .postValue(tipData.tipType)
            dismiss()
        }
        // The channel is keyed only by name, so any message posted to it while this dialog
        // observes is toasted, not just replies to its own request.
        LiveDataBus.with("USER_FAIL_MESSAGE", String::class.java)
            .observe(this) {
                BaseToast.show(it)
            }
    }

    interface CallBack {
        fun donNext()
    }

    /**
     * Stays null unless setCallBack is called, and it is not stored in the arguments, so a dialog
     * the system recreates has no callback.
     */
    private var callBack: CallBack? = null

    fun setCallBack(call: CallBack) {
        callBack = call
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.userTvCancel.setOnClickListener {
            dismiss()
        }
        mViewBinding.userTvConfirm.setOnClickListener {
            // The callback runs before any request and for every tipType, even one that matches no
            // branch below.
            callBack?.donNext()
            // 1000: remove member, 1001: appoint role, 1002: delete role
            when (tipData.tipType) {
                1000 -> mViewModel.detachUser(tipData.uId.toString())
                1001 -> mViewModel.appointRole(0, tipData.uId.toString())
                // Role deletion sends chatNo, while the other two actions send uId converted to a
                // string.
                1002 -> mViewModel.deleteRole(tipData.chatNo)
                else -> {}
            }
        }
    }

    override fun setView() {
        super.setView()
        mViewBinding.llInfo.visibility = if (showInfo) View.VISIBLE else View.GONE
        if (showInfo) {
            ImageLoader.loadAvatar(context, tipData.avatar, mViewBinding.riAvatar)
            mViewBinding.tvNickName.text = tipData.nickname
            // The user_id format string is filled with chatNo, not uId.
            mViewBinding.tvRoomId.text =
                String.format(ResUtils.getString(R.string.user_id), tipData.chatNo.toString())
        }

        // Only the removal type relabels the confirm button; other types keep the text from the
        // layout.
        if (tipData.tipType == 1000) {
            mViewBinding.userTvConfirm.text = ResUtils.getString(R.string.user_remove)
        }
        mViewBinding.tvContext.text = tipData.content
    }

}
