/*
 * Shows a centered dialog where a rate for one user or room, given as a DialogRang, is entered and
 * sent through HomeFamilyVM.updateRate. isRoom picks the avatar view, tip, hint and upper limit.
 * The binding is made in getContentView and must exist before setListener or setView use it. When
 * mRateCallBack emits, a commission-update flag is posted on the LiveDataBus and the dialog
 * closes.
 */
package com.mobile.home.family.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.home.databinding.UserDialogFragmentRoomManageSettingBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.bean.DialogRang

class UserRangeDialogFragment() : MVVMBaseDialogFragment<HomeFamilyVM>() {
    constructor(data: DialogRang) : this() {
        // Keeping the DialogRang in the arguments bundle lets it be read back when the system
        // recreates the fragment through the no-argument constructor. requireArguments in the
        // getter throws if no arguments were ever set.
        arguments = bundleOf("data" to data)
    }
    val data: DialogRang get() = requireArguments().getSerializable("data") as DialogRang
    //房间比是定义10，非房间比定义65
    private lateinit var mViewBinding: UserDialogFragmentRoomManageSettingBinding

    override fun setListener() {
        super.setListener()
        mViewBinding.ivCancel.setOnClickListener { dismiss() }
        mViewBinding.userTvSignFamily.setOnClickListener {
            if (!TextUtils.isEmpty(mViewBinding.roomEtInput.text)) {
                // The text is parsed as Int only for the limit check, and the request sends the
                // same text parsed as Double. Example: with isRoom true, 12 shows the mismatch
                // toast and sends nothing, while 8 calls updateRate(8.0, uid, true).
                val range = mViewBinding.roomEtInput.text.toString().toInt()
                if (data.isRoom) {
                    if (range > 10) {
                        BaseToast.show(context?.getString(R.string.user_range_mismatch))
                        return@setOnClickListener
                    }
                } else {
                    if (range > 65) {
                        BaseToast.show(context?.getString(R.string.user_range_mismatch))
                        return@setOnClickListener
                    }
                }
                mViewModel.updateRate(
                    mViewBinding.roomEtInput.text.toString().toDouble(),
                    data.uid,
                    data.isRoom
                )

            } else {
                // Empty input gets the same mismatch toast as an out-of-range value.
                BaseToast.show(context?.getString(R.string.user_range_mismatch))
            }
        }
        val avatar = data.avatar
        ImageLoader.loadAvatar(
            context,
            avatar,
            if (data.isRoom) mViewBinding.riRoomAvatar else mViewBinding.riAvatar
        )
        mViewBinding.tvId.text = String.format(ResUtils.getString(R.string.user_id),data.id)
        mViewBinding.roomRlAvator.visibility = if (data.isRoom) View.VISIBLE else View.GONE
        mViewBinding.riAvatar.visibility = if (data.isRoom) View.GONE else View.VISIBLE
        mViewBinding.tvTip.text = ResUtils.getText(if (data.isRoom) R.string.user_room_division_into_scope else R.string.user_anchor_division_into_scope)
        mViewBinding.roomEtInput.hint = ResUtils.getText(if (data.isRoom) R.string.user_room_input else R.string.user_anchor_input)

    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentRoomManageSettingBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The emitted value is ignored, so any emission counts as success.
        mViewModel.mRateCallBack.observe(this) {
            //成功后更新分佣于反成
            LiveDataBus.with("USER_FAMILY_UPDATE_COMMISSION").postValue(true)
            dismiss()
        }
    }

    override fun setView() {
        super.setView()
        mViewBinding.roomTvName.text = data.nickName
        mViewBinding.tvId.text = data.id
    }

    override fun getWindowHeight(): Int {
        // The height comes from a dimension resource and is truncated to whole pixels. The width
        // fills the parent, and the dialog is centered.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_283).toInt()

    }

    override fun getWindowWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT

    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun shouldApplyWindowOnStart() = true

}
