/*
 * Shows a centred dialog that lists the current user's reward items, read from the profile of the
 * IUserSvr session. setView picks which rows are shown, and the confirm button only closes the
 * dialog. Only the width is overridden, so the height comes from the base dialog.
 */
package com.mobile.home.reward

import android.view.Gravity
import android.view.View

import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.home.databinding.HomeDialogFragmentRewardGoldBinding
import com.mobile.service.api.user.IUserSvr

class HomeRewardGoldDialog : BaseDialogFragment() {

    private lateinit var mViewBinding: HomeDialogFragmentRewardGoldBinding

    override fun getWindowWidth(): Int =
        BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()

    override fun getContentView(): View {
        mViewBinding = HomeDialogFragmentRewardGoldBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean = true

    override fun getGravity(): Int = Gravity.CENTER

    override fun setListener() {
        mViewBinding.homeTvRewardConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        val iUserSession = SC.get(IUserSvr::class.java).userSession
        val userProfile = iUserSession.profile
        // Gold takes priority over talk items: rewardGold 50 with talkNum 3 shows "+50" and loads
        // no image, while rewardGold 0 with talkNum 3 shows "x3" and loads talkImg. If both values
        // are zero, the separator line is hidden.
        if (userProfile.rewardGold > 0 || userProfile.talkNum > 0) {
            mViewBinding.item.visibility = View.VISIBLE
            if (userProfile.rewardGold > 0) {
                mViewBinding.homeTvRewardGold.text = "+" + userProfile.rewardGold
            } else {
                mViewBinding.homeTvRewardGold.text = "x" + userProfile.talkNum
                ImageLoader.loadImage(context, userProfile.talkImg, mViewBinding.img)
            }
        } else {
            mViewBinding.line.visibility = View.GONE
        }
        // The VIP row is decided independently of the row above and is shown only when msgNum is
        // positive; for example, msgNum 2 shows "x2" and loads msgImg.
        if (userProfile.msgNum > 0) {
            mViewBinding.itemVip.visibility = View.VISIBLE
            mViewBinding.goldVip.text = "x" + userProfile.msgNum
            ImageLoader.loadImage(context, userProfile.msgImg, mViewBinding.imgVip)
        }
    }
}
