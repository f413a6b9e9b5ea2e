/*
 * Shows the intimacy detail between the signed-in user and another user as a dialog anchored to
 * the top of the screen. Both data objects are stored in the fragment arguments and read back on
 * every property access, so the dialog can be rebuilt through the no-argument constructor. setView
 * fills the progress view, both avatars and the count text. setListener wires three views that
 * replace this dialog with IntimateTipDialog, passing it the same data.
 */
package com.mobile.common.view.intimate

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.DialogIntimateDetailBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.intimate.IntimateInfoBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo

class IntimateDetailDialog() : MVVMBaseDialogFragment<CommonVM>() {
    /**
     * Keeping the values in arguments rather than in fields lets them survive fragment recreation.
     * A dialog made with the empty constructor and no arguments throws on its first property read,
     * because requireArguments is used.
     */
    constructor(intimacy: IntimateInfoBean, userInfo: UserInfo) : this() {
        arguments = bundleOf("intimacy" to intimacy, "userInfo" to userInfo)
    }
    val intimacy: IntimateInfoBean
        get() = requireArguments().getSerializable("intimacy") as IntimateInfoBean
    val userInfo: UserInfo get() = requireArguments().getSerializable("userInfo") as UserInfo
    private lateinit var mViewBinding: DialogIntimateDetailBinding

    override fun getContentView(): View {
        mViewBinding =
            DialogIntimateDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.tips.setOnClickListener {
            // The tip dialog is shown on the parent fragment manager before this dialog is
            // dismissed. The same two steps repeat for the task box and the task views.
            IntimateTipDialog(intimacy, userInfo)
                .show(parentFragmentManager, "IntimateTipDialog")
            dismissAllowingStateLoss()
        }
        mViewBinding.back.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.taskBox.setOnClickListener {
            IntimateTipDialog(intimacy, userInfo)
                .show(parentFragmentManager, "IntimateTipDialog")
            dismissAllowingStateLoss()
        }
        mViewBinding.taskIntimate.setOnClickListener {
            IntimateTipDialog(intimacy, userInfo)
                .show(parentFragmentManager, "IntimateTipDialog")
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        mViewBinding.mIntimateProgressView.initIntimateDetailView(intimacy)
        // The user's own avatar comes from the current user session, and the other avatar comes
        // from the passed UserInfo.
        ImageLoader.loadImage(
            context,
            SC.get(IUserSvr::class.java).getUserSession().userInfo.avatar,
            mViewBinding.meAvatar
        )
        ImageLoader.loadImage(
            context,
            userInfo.avatar,
            mViewBinding.otherAvatar
        )
        // Shows how much is still needed to reach the next level, padded with spaces on both
        // sides; next 100 and num 40 give " 60 ".
        mViewBinding.intimateCount.text =
            " ${intimacy.intimacy.next - intimacy.intimacy.num.toInt()} "
        // At heart level 30 the current count is shown instead of the remaining one
        if (intimacy.intimacy.heart == 30) {
            mViewBinding.intimateCountLeft.text = getString(R.string.common_country_current)
            // This replaces the remaining-count text set above, and both side labels change as
            // well, so the line reads as a current total.
            mViewBinding.intimateCount.text = " ${intimacy.intimacy.num} "
            mViewBinding.intimateCountRight.text = getString(R.string.intimate_detail_curr_count)
        }
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
