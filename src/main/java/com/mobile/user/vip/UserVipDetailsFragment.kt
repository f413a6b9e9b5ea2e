/*
 * Shows one VIP privilege page whose text and picture are chosen by an integer type given at
 * creation. newInstant stores the type in the arguments, findView copies it into a field,
 * getContentView inflates the binding, and setView fills it, so findView and getContentView must
 * run before setView.
 */
package com.mobile.user.vip

import android.os.Bundle
import android.view.View
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserFragmentVipDetailsBinding

/**
 * 白银vip详情页
 */
class UserVipDetailsFragment : MVVMBaseFragment<UserVM>() {

    companion object {

        /**
         * Keeping the type in the arguments bundle, not a field, lets it be read back when the
         * system recreates the fragment.
         */
        fun newInstant(type: Int): UserVipDetailsFragment {
            val fragment = UserVipDetailsFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }

    }

    private lateinit var mViewBinding: UserFragmentVipDetailsBinding
    private var type: Int = 0

    override fun findView() {
        // Throws if the fragment was built without arguments; a missing key reads as 0.
        type = arguments!!.getInt("type")
    }

    override fun getContentView(): View {
        mViewBinding = UserFragmentVipDetailsBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // Only types 1 to 5 are mapped; any other value, such as the default 0, leaves the
        // inflated layout unchanged.
        when (type) {
            1 -> {
                mViewBinding.text.setText(getString(R.string.vip_privilege_text1))
                mViewBinding.img.setImageResource(R.drawable.vip_details_icon1)
            }
            2 -> {
                mViewBinding.text.setText(getString(R.string.vip_privilege_text2))
                mViewBinding.img.setImageResource(R.drawable.vip_details_icon2)
            }
            3 -> {
                mViewBinding.text.setText(getString(R.string.vip_privilege_text3))
                mViewBinding.img.setImageResource(R.drawable.vip_details_icon3)
            }
            4 -> {
                mViewBinding.text.setText(getString(R.string.vip_privilege_text4))
                mViewBinding.img.setImageResource(R.drawable.vip_details_icon4)
            }
            5 -> {
                mViewBinding.text.setText(getString(R.string.vip_privilege_text5))
                mViewBinding.img.setImageResource(R.drawable.vip_details_icon5)
            }
        }
    }

    override fun setListener() {

    }
}
