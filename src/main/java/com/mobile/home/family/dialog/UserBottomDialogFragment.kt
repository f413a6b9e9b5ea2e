/*
 * Shows a bottom sheet for one room. The setting button opens UserRangeDialogFragment with the
 * room's avatar, name, family id and room id, then closes this sheet, and cancel only closes it.
 * The window width is -1, the value of ViewGroup.LayoutParams.MATCH_PARENT, and its height is a
 * fixed dimension resource.
 */
package com.mobile.home.family.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.home.R
import com.mobile.home.databinding.UserDialogFragmentBottomSettingBinding
import com.mobile.home.family.bean.DialogRang
import com.mobile.service.api.home.RoomItem

/**
 * The room is kept in the arguments, so a dialog the system recreates still has it.
 */
class UserBottomDialogFragment() : BaseDialogFragment() {
    constructor(data: RoomItem) : this() {
        arguments = bundleOf("data" to data)
    }
    /**
     * Read from the arguments on every access and never cached; requireArguments throws if no
     * arguments were set.
     */
    val data: RoomItem get() = requireArguments().getSerializable("data") as RoomItem
    private lateinit var mViewBinding: UserDialogFragmentBottomSettingBinding

    override fun getWindowWidth() = -1

    override fun shouldApplyWindowOnStart() = true

    override fun getWindowHeight() =
        BaseApp.gContext.resources.getDimension(R.dimen.qb_px_135)
            .toInt()

    override fun getGravity() = Gravity.BOTTOM

    /**
     * The binding is stored during inflation, so setListener must run after this or the lateinit
     * access throws.
     */
    override fun getContentView() = UserDialogFragmentBottomSettingBinding.inflate(layoutInflater)
        .also { mViewBinding = it }.root


    override fun setListener() {
        super.setListener()
        mViewBinding.tvSetting.setOnClickListener {
            UserRangeDialogFragment(
                DialogRang(
                    data.avatar,
                    data.roomName,
                    data.familyId.toString(),
                    data.roomId.toString()
                )
            ).apply { arguments = Bundle() }
                .show(parentFragmentManager, "UserRangeDialogFragment")
            // The range dialog is already on parentFragmentManager, so it stays on screen after
            // this sheet is dismissed.
            dismiss()
        }

        mViewBinding.dialogCancel.setOnClickListener { dismiss() }
    }

}
