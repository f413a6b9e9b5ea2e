/*
 * Bottom dialog that lets the user choose between free private messages and a 50 gold charge, then
 * broadcasts the choice. The amount lives in the fragment's arguments, so it survives recreation.
 * Each option tap rewrites the amount and calls updateView to move the highlight. Finish posts the
 * amount on the USER_MESSAGE_PRICE LiveDataBus channel before dismissing; cancel dismisses without
 * posting.
 */
package com.mobile.user.setting

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogFragmentMsgChargeBinding

/**
 * 设置用户私聊费用dialog
 */
class UserMsgChargeDialogFragment() : BaseDialogFragment() {
    constructor(mMessageGold: Int) : this() {
        arguments = bundleOf("mMessageGold" to mMessageGold)
    }
    /**
     * Backed by requireArguments, which throws if the no-argument constructor was used and no
     * arguments were set.
     */
    private var mMessageGold: Int
        get() = requireArguments().getInt("mMessageGold")
        set(value) = requireArguments().putInt("mMessageGold", value)

    private lateinit var mViewBinding: UserDialogFragmentMsgChargeBinding

    private fun updateView() {
        // Any positive amount highlights gold, so an initial 30 marks gold although the label says
        // 50; zero or negative highlights free.
        if (mMessageGold > 0) {
            mViewBinding.userTvMsgFree.setBackgroundColor(Color.TRANSPARENT)
            mViewBinding.userTvMsgGold.setBackgroundColor(BaseApp.gContext.resources.getColor(R.color.color_F2F2F3))
        } else {
            mViewBinding.userTvMsgFree.setBackgroundColor(BaseApp.gContext.resources.getColor(R.color.color_F2F2F3))
            mViewBinding.userTvMsgGold.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    /**
     * Full width, anchored to the bottom, with a fixed height from qb_px_237.
     */
    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_237).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentMsgChargeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.userTvMsgCancel.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.userTvMsgGold.setOnClickListener {
            mMessageGold = 50
            updateView()
        }

        mViewBinding.userTvMsgFree.setOnClickListener {
            mMessageGold = 0
            updateView()
        }

        mViewBinding.userTvMsgFinish.setOnClickListener {
            // If no option was tapped, the constructor's amount is posted unchanged.
            LiveDataBus.with("USER_MESSAGE_PRICE").postValue(mMessageGold)
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        updateView()
        // The same 50 that a gold tap stores.
        mViewBinding.userTvMsgGold.text = String.format(ResUtils.getText(R.string.common_msg_gold), 50)
    }
}
