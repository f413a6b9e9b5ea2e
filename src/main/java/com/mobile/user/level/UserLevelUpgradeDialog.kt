/*
 * Shows a centered, fixed-size dialog with one image and closes when the back view is tapped. Type
 * 0 selects the money upgrade picture and any other value selects the charm one. It uses the same
 * pattern as the level icon dialog: the values live in the arguments bundle, and getContentView
 * sets the binding that setView and setListener then use.
 */
package com.mobile.user.level

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogLevelUpgradeBinding

class UserLevelUpgradeDialog() : BaseDialogFragment() {
    constructor(level: Int, type: Int) : this() {
        arguments = bundleOf("level" to level, "type" to type)
    }
    val level: Int get() = requireArguments().getInt("level")
    val type: Int get() = requireArguments().getInt("type")

    private lateinit var mViewBinding: UserDialogLevelUpgradeBinding


    /**
     * getDimension returns a float pixel size for the current density, and toInt drops the
     * fraction.
     */
    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_381).toInt()
    }


    override fun getWindowWidth(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_308).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }


    override fun setView() {
        super.setView()
        when (type) {
            0 -> {
                mViewBinding.imgShow.setImageResource(R.drawable.user_dialog_level_upgrade_money_icon)
            }
            else -> {
                mViewBinding.imgShow.setImageResource(R.drawable.user_dialog_level_upgrade_charm_icon)
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.back.setOnClickListener {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
            // fragment's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogLevelUpgradeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


}
