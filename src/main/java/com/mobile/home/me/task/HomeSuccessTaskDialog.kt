/*
 * Shows a centered dialog with the reward for a finished task, built from a TaskDetailInfo that
 * travels in the fragment arguments. setView and setListener both use mViewBinding, so they can
 * only run after getContentView has inflated it. setView reads the current user's VIP flag and
 * picks a layout. VIP users see the base reward row and the VIP reward row. Other users see only
 * the base reward, with a prompt to become VIP. Every button dismisses the dialog, and the open
 * button first asks the user module to show its VIP dialog.
 */
package com.mobile.home.me.task

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.home.databinding.HomeDialogTaskSuccessBinding
import com.mobile.service.api.home.TaskDetailInfo
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.module.user.api.IUserModuleSvr

/**
 * The empty primary constructor lets the system recreate the fragment; the task data survives
 * recreation because it is kept in the arguments bundle, not in a field.
 */
class HomeSuccessTaskDialog() : BaseDialogFragment() {
    constructor(data: TaskDetailInfo) : this() {
        arguments = bundleOf("data" to data)
    }
    /**
     * The value is read back from the arguments on each access. requireArguments throws if the
     * dialog was built without data, and the cast fails if the stored value is absent or of
     * another type.
     */
    private val data: TaskDetailInfo
        get() = requireArguments().getSerializable("data") as TaskDetailInfo

    private lateinit var mViewBinding: HomeDialogTaskSuccessBinding


    /**
     * The user is fetched from the service container on every access, so it reflects the session
     * at the time of reading.
     */
    private val userInfo: UserInfo
        get() = SC.get(IUserSvr::class.java).userSession.userInfo


    /**
     * The width comes from a dimension resource, and toInt truncates any fractional pixels.
     */
    override fun getWindowWidth() = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()

    override fun getContentView(): View {
        mViewBinding = HomeDialogTaskSuccessBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    override fun setListener() {
        mViewBinding.deter.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding.next.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding.open.setOnClickListener {
            // This guard keeps requireActivity from throwing when the dialog is no longer
            // attached; the dialog is dismissed either way.
            if (activity != null) {
                SC.get(IUserModuleSvr::class.java).showVipDialog(requireActivity().supportFragmentManager)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        // Only a vip value of exactly 1 counts. A null userProp or vipInfo makes the user non-VIP.
        val isVip = userInfo.userProp?.vipInfo?.vip == 1

        if (isVip){
            // With the day already signed (status 1) and only its VIP reward still to take
            // (status 3), the base row and the line are hidden, so only the VIP row shows;
            // otherwise both rows stay visible.
            if (data.status == 1 && data.newVipList.status == 3){
                mViewBinding.item.visibility = View.GONE
                mViewBinding.line.visibility = View.GONE
            }

            // Reward types map as follows: 100 is gold and 101 is silver, both with their count;
            // 99 shows the VIP icon; any other type loads picUrl. For example, type 100 with value
            // 5 shows the gold label followed by "X5".
            if (data.type == 100) {
                mViewBinding.gold.text = getString(R.string.common_gold_text) + "X" + data.value
                mViewBinding.img.setImageResource(R.drawable.common_icon_gold_big)
            } else if (data.type == 101) {
                mViewBinding.gold.text = getString(R.string.common_silver_text) + "X" + data.value
                mViewBinding.img.setImageResource(R.drawable.common_icon_silver_big)
            } else if (data.type == 99){
                mViewBinding.gold.text = "X1"
                mViewBinding.img.setImageResource(R.drawable.common_icon_vip)
            } else {
                mViewBinding.gold.text = "X1"
                ImageLoader.loadImage(context, data.picUrl, mViewBinding.img)
            }

            // The VIP reward uses the same type mapping, but reads from newVipList.
            if (data.newVipList.type == 100) {
                mViewBinding.goldVip.text = getString(R.string.common_gold_text) + "X" + data.newVipList.value
                mViewBinding.imgVip.setImageResource(R.drawable.common_icon_gold_big)
            } else if (data.newVipList.type == 101) {
                mViewBinding.goldVip.text = getString(R.string.common_silver_text) + "X" + data.newVipList.value
                mViewBinding.imgVip.setImageResource(R.drawable.common_icon_silver_big)
            } else if (data.newVipList.type == 99){
                mViewBinding.goldVip.text = "X1"
                mViewBinding.imgVip.setImageResource(R.drawable.common_icon_vip)
            }else {
                mViewBinding.goldVip.text = "X1"
                ImageLoader.loadImage(context, data.newVipList.picUrl, mViewBinding.imgVip)
            }

            mViewBinding.tips.text = getString(R.string.tomorrow_come_more_reward)

            // VIP users get the deter button, and the non-VIP section is hidden.
            mViewBinding.deter.visibility = View.VISIBLE
            mViewBinding.noVip.visibility = View.GONE

        }else {
            if (data.type == 100) {
                mViewBinding.gold.text = getString(R.string.common_gold_text) + "X" + data.value
                mViewBinding.img.setImageResource(R.drawable.common_icon_gold_big)
            } else if (data.type == 101) {
                mViewBinding.gold.text = getString(R.string.common_silver_text) + "X" + data.value
                mViewBinding.img.setImageResource(R.drawable.common_icon_silver_big)
            } else if (data.type == 99){
                mViewBinding.gold.text = "X1"
                mViewBinding.img.setImageResource(R.drawable.common_icon_vip)
            }else {
                mViewBinding.gold.text = "X1"
                ImageLoader.loadImage(context, data.picUrl, mViewBinding.img)
            }

            // Non-VIP users never see the VIP reward row, so the row and its separating line are
            // hidden.
            mViewBinding.itemVip.visibility = View.GONE
            mViewBinding.line.visibility = View.GONE

            mViewBinding.tips.text = getString(R.string.be_vip_get_more_reward)

            mViewBinding.deter.visibility = View.GONE
            mViewBinding.noVip.visibility = View.VISIBLE
        }
    }

    override fun getGravity() = Gravity.CENTER

    override fun shouldApplyWindowOnStart() = true


}
