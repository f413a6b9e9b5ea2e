/*
 * Shows a centred dialog whose width and height come from two dimension resources, using the money
 * or the charm image set depending on the type argument. The secondary constructor stores level
 * and type in the fragment arguments, and the level and type properties read them back through
 * requireArguments. The values therefore survive when the system re-creates the dialog through the
 * no-argument constructor. The back view closes it with dismissAllowingStateLoss.
 */
package com.mobile.user.level

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogLevelComeinBinding

class UserLevelComeInDialog() : BaseDialogFragment() {
    /**
     * The values go into the arguments bundle rather than fields because a re-created fragment
     * keeps only its bundle.
     */
    constructor(level: Int, type: Int) : this() {
        arguments = bundleOf("level" to level, "type" to type)
    }
    /**
     * These getters throw if no arguments were ever set; a key missing from the bundle reads as 0.
     */
    val level: Int get() = requireArguments().getInt("level")
    val type: Int get() = requireArguments().getInt("type")

    private lateinit var mViewBinding: UserDialogLevelComeinBinding

    /**
     * Sizes are read from the app-wide context, so they do not depend on the dialog being attached
     * yet.
     */
    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_381).toInt()
    }

    override fun getWindowWidth(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_308).toInt()
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogLevelComeinBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getGravity(): Int = Gravity.CENTER

    fun isOutsideCancelable(): Boolean = true

    override fun setListener() {
        super.setListener()
        mViewBinding.back.setOnClickListener {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
            // has saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()

        // Only 0 picks the money images; any other type, such as 1 or 5, gets the charm set.
        if (type == 0){
            mViewBinding.imgShow.setImageResource(R.drawable.user_dialog_level_comein_money_icon)
            mViewBinding.level20.setImageResource(R.drawable.user_dialog_level_comein_money_img_20)
            mViewBinding.level30.setImageResource(R.drawable.user_dialog_level_comein_money_img_30)
            mViewBinding.level40.setImageResource(R.drawable.user_dialog_level_comein_money_img_40)
            mViewBinding.level50.setImageResource(R.drawable.user_dialog_level_comein_money_img_50)
        }else{
            mViewBinding.imgShow.setImageResource(R.drawable.user_dialog_level_comein_charm_icon)
            mViewBinding.level20.setImageResource(R.drawable.user_dialog_level_comein_charm_img_20)
            mViewBinding.level30.setImageResource(R.drawable.user_dialog_level_comein_charm_img_30)
            mViewBinding.level40.setImageResource(R.drawable.user_dialog_level_comein_charm_img_40)
            mViewBinding.level50.setImageResource(R.drawable.user_dialog_level_comein_charm_img_50)
        }
    }

}
