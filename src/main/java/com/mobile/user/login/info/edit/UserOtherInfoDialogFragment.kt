/*
 * Shows a bottom sheet with a single wheel picker for one editable profile field and reports the
 * choice through LiveDataBus. The UserEditOtherInfo passed in is kept in the fragment arguments
 * and read back through mOtherInfo. setView fills the title and the wheel from it, and each wheel
 * selection writes the chosen item and its one-based position into it. Finish posts it on
 * USER_LOGIN_EDIT_OTHER_INFO and then closes, while Cancel closes without posting.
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
import com.mobile.user.databinding.UserDialogFragmentOtherInfoBinding
import com.mobile.user.login.info.UserEditOtherInfo

class UserOtherInfoDialogFragment() : BaseDialogFragment() {
    /**
     * Stores the info in arguments rather than in a field, so the no-argument constructor that the
     * system uses when it recreates the fragment still finds it.
     */
    constructor(mOtherInfo: UserEditOtherInfo) : this() {
        arguments = bundleOf("mOtherInfo" to mOtherInfo)
    }
    private val mOtherInfo: UserEditOtherInfo
        get() = requireArguments().getSerializable("mOtherInfo") as UserEditOtherInfo

    private lateinit var mViewBinding: UserDialogFragmentOtherInfoBinding

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        // Height comes from a dimension resource, and toInt drops any fraction, so 274.8 px
        // becomes 274.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_275).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentOtherInfoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    private fun setAdapter() {
        mViewBinding.wheelView.setData(mOtherInfo.data)
        mViewBinding.wheelView.setDefaultValue(mOtherInfo.item)
        mViewBinding.wheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView?, offset: Int) {
            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            override fun onWheelSelected(view: WheelView?, position: Int) {
                mOtherInfo.item = mOtherInfo.data[position]
                // pos is one-based while item is indexed from zero: selecting the third row
                // (position 2) stores item = data[2] and pos = 3.
                mOtherInfo.pos = position + 1
            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }
        })
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.userTvOtherCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding.userTvOtherFinish.setOnClickListener {
            LiveDataBus.with("USER_LOGIN_EDIT_OTHER_INFO", UserEditOtherInfo::class.java).postValue(mOtherInfo)
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        mViewBinding.userTvOtherTitle.text = mOtherInfo.title
        setAdapter()
    }


}
