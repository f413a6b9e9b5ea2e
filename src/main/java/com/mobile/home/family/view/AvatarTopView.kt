/*
 * Fills a family header with the family logo as an avatar and as a blurred backdrop, plus name,
 * id, room and member counts and an optional description. setView first blurs the default avatar
 * into the backdrop. A later setData call replaces it with the family logo and fills in the text
 * fields.
 */
package com.mobile.home.family.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFrameLayout
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.home.databinding.UserViewFamilyAvatarNameBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.user.FamilyDetailBean

class AvatarTopView : MVVMBaseFrameLayout<HomeFamilyVM> {

    private lateinit var mViewBinding: UserViewFamilyAvatarNameBinding

    constructor(context: Context?) : super(context)

    override fun initContentView() {
        super.initContentView()

        mViewBinding = UserViewFamilyAvatarNameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setView() {
        super.setView()

        // This placeholder backdrop stays visible until setData loads the real logo over it.
        ImageLoader.loadBlurTransImage(context, R.drawable.common_icon_default_avatar, mViewBinding.userIvBgTop)
    }

    fun setData(mBean: FamilyDetailBean) {
        ImageLoader.loadAvatar(context, mBean.familyLogo, mViewBinding.userIvFamilyHead)
        ImageLoader.loadBlurTransImage(context, mBean.familyLogo, mViewBinding.userIvBgTop)
        mViewBinding.userTvFamilyName.text = mBean.familyName
        // Each number is passed as its toString text to String.format. For example, familyNo 1024
        // fills the resource's placeholder with "1024".
        mViewBinding.familyTvId.text = String.format(ResUtils.getText(R.string.user_family_id), mBean.familyNo.toString())
        mViewBinding.familyTvRoomNum.text = String.format(ResUtils.getText(R.string.user_family_room_num), mBean.roomNum.toString())
        mViewBinding.familyTvAnchorNum.text = String.format(ResUtils.getText(R.string.user_family_anchor_num), mBean.userNum.toString())
        mViewBinding.userTvFamilyInfo.text = mBean.familyDesc
        // TextUtils.isEmpty treats both null and "" as empty, so the description row is removed
        // from the layout rather than left blank.
        mViewBinding.userTvFamilyInfo.visibility = if (TextUtils.isEmpty(mBean.familyDesc)) {
            GONE
        } else {
            VISIBLE
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)
}
