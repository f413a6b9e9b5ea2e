/*
 * Shows a centered, fixed-size dialog that explains level icons, with money or charm texts and
 * icon previews chosen by the type argument. The constructor's values go into the fragment's
 * arguments bundle and are read back through getters, so they survive when the framework recreates
 * the fragment with the no-argument constructor. getContentView assigns the binding that setView
 * and setListener read, so it has to run before them.
 */
package com.mobile.user.level

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogLevelIconBinding

class UserLevelIconDialog() : BaseDialogFragment() {
    /**
     * Stores both values in the arguments bundle rather than in fields. The getters below call
     * requireArguments, which throws if no bundle was ever set.
     */
    constructor(level: Int, type: Int) : this() {
        arguments = bundleOf("level" to level, "type" to type)
    }
    val level: Int get() = requireArguments().getInt("level")
    val type: Int get() = requireArguments().getInt("type")

    private lateinit var mViewBinding: UserDialogLevelIconBinding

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
        // Only 0 selects the money texts; every other value, including negatives, falls to the
        // charm branch.
        when (type) {
            0 -> {
                mViewBinding.title.text = getString(R.string.level_money_icon)
                mViewBinding.tips.text = getString(R.string.level_money_icon_tips)
                // Every preview gets 4 as its first argument here and 5 in the charm branch. The
                // second argument matches the number in the view's name: 1, 10, 20, 30, 40 or 50.
                mViewBinding.level1.setType(4, 1)
                mViewBinding.level10.setType(4, 10)
                mViewBinding.level20.setType(4, 20)
                mViewBinding.level30.setType(4, 30)
                mViewBinding.level40.setType(4, 40)
                mViewBinding.level50.setType(4, 50)
            }
            else -> {
                mViewBinding.title.text = getString(R.string.level_charm_icon)
                mViewBinding.tips.text = getString(R.string.level_charm_icon_tips)
                mViewBinding.level1.setType(5, 1)
                mViewBinding.level10.setType(5, 10)
                mViewBinding.level20.setType(5, 20)
                mViewBinding.level30.setType(5, 30)
                mViewBinding.level40.setType(5, 40)
                mViewBinding.level50.setType(5, 50)
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.back.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogLevelIconBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


}
