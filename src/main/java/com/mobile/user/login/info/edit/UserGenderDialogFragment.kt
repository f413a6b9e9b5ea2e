/*
 * A bottom dialog lets the user pick a gender from a two-entry wheel and broadcasts the choice.
 * The current gender lives in the fragment arguments. setView reads it to preselect the wheel, and
 * wheel selections overwrite it. The finish button posts it on the USER_LOGIN_GENDER bus channel
 * and closes the dialog, while cancel closes without posting.
 */
package com.mobile.user.login.info.edit

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.baseview.BaseDialogFragment
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogFragmentGenderBinding

/**
 * 性别
 */
class UserGenderDialogFragment() : BaseDialogFragment() {
    /**
     * Gender codes are 1-based: 1 is the first wheel entry and 2 the second, while 0 or less means
     * none chosen.
     */
    constructor(mGender: Int) : this() { arguments = bundleOf("mGender" to mGender) }
    /**
     * Backed by the arguments bundle, so the value survives fragment recreation; requireArguments
     * throws if the fragment has no arguments.
     */
    private var mGender: Int
        get() = requireArguments().getInt("mGender")
        set(value) = requireArguments().putInt("mGender", value)

    private lateinit var mViewBinding: UserDialogFragmentGenderBinding

    var callback: Callback? = null

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_237).toInt()
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentGenderBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun shouldApplyWindowOnStart() = true

    override fun setListener() {
        super.setListener()
        mViewBinding.wheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView?, position: Int) {
                // Converts the 0-based wheel index to the 1-based code, so position 1 becomes 2.
                mGender = position + 1

            }

            override fun onWheelLoopFinished(view: WheelView?) {
            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {
            }

            override fun onWheelScrolled(view: WheelView?, offset: Int) {
            }

        })

        mViewBinding.userTvGenderFinish.setOnClickListener {
            // Posts whatever mGender holds now, so with no wheel selection the code passed in is
            // sent unchanged.
            LiveDataBus.with("USER_LOGIN_GENDER", Int::class.java).postValue(mGender)

            dismissAllowingStateLoss()
        }
        mViewBinding.userTvGenderCancel.setOnClickListener {
            dismissAllowingStateLoss()

        }

    }

    override fun setView() {
        val list = arrayListOf(
                getString(R.string.common_gender_man),
                getString(R.string.common_gender_women)
        )

        mViewBinding.wheelView.setData(list)

        // Skips preselection for codes of 0 or less; code 2 starts the wheel at index 1.
        if (mGender > 0) {
            mViewBinding.wheelView.setDefaultPosition(mGender - 1)
        }
    }


    interface Callback {
        /**
         * 确定
         */
        fun deter()
    }
}
