/*
 * Shows a family member's avatar with a role badge, where the badge's text, background, colour and
 * visibility depend on the member's role type. initContentView inflates the binding and attaches
 * it to this layout. setData reads that binding, so it must run after inflation, or the lateinit
 * access throws.
 */
package com.mobile.home.family.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFrameLayout
import com.mobile.common.databinding.UserViewFamilyAvatarJobBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.home.FamilyRole

class AvatarRoleView : MVVMBaseFrameLayout<HomeFamilyVM> {

    /**
     * Assigned only in initContentView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: UserViewFamilyAvatarJobBinding

    constructor(context: Context?) : super(context)

    override fun initContentView() {
        super.initContentView()

        mViewBinding = UserViewFamilyAvatarJobBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(mBean: FamilyRole) {
        ImageLoader.loadAvatar(context, mBean.avatar, mViewBinding.userRiFamilyAvatar)
        // Type 0 gets a fixed leader label in white, type 7 never shows a badge, and every other
        // type shows roleName on a light background.
        when (mBean.type) {
            0 -> {
                mViewBinding.userItemTvJob.setBackgroundResource(R.drawable.user_shape_leader)
                mViewBinding.userItemTvJob.text = ResUtils.getText(R.string.family_leader)
                mViewBinding.userItemTvJob.setTextColor(Color.WHITE)
                mViewBinding.userItemTvJob.visibility = VISIBLE
            }
            7 -> {
                mViewBinding.userItemTvJob.visibility = GONE
            }
            else -> {
                mViewBinding.userItemTvJob.setBackgroundResource(R.drawable.user_shape_f4e8fa_8dp)
                // For example, type 3 with an empty roleName still gets the background set, but
                // the badge is hidden.
                if (mBean.roleName.isNotEmpty()) {
                    mViewBinding.userItemTvJob.text = mBean.roleName
                    mViewBinding.userItemTvJob.visibility = VISIBLE
                } else {
                    mViewBinding.userItemTvJob.visibility = GONE
                }
                // This runs after the visibility branch, so the colour is applied even when the
                // badge ends up GONE.
                mViewBinding.userItemTvJob.setTextColor(Color.parseColor("#C18EFF"))
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)
}
