/*
 * Binds one family-member application to each row of a list. Each row shows the avatar, nickname,
 * gender icon, age, region text, flag image and formatted apply time. The application's status
 * then decides whether the row shows two decision icons or a status label. Taps on the reject or
 * agree icon go to whatever OnMemberApplyListener the host has put in mListener, carrying the
 * record id, the decision and the item itself.
 */
package com.mobile.home.family.member.apply

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.home.HomeConstant
import com.mobile.home.R
import com.mobile.service.api.home.FamilyMemberApply
import java.util.Date

class FamilyMemberApplyAdapter(data: List<FamilyMemberApply>) : BaseQuickAdapter<FamilyMemberApply, BaseViewHolder>(R.layout.home_item_family_member_apply, data) {

    /**
     * Callback for a decision on one application; state is true for agree and false for reject, as
     * the two click handlers below pass it.
     */
    interface OnMemberApplyListener {
        fun onApply(recordId: Int, state: Boolean, item: FamilyMemberApply)
    }

    /**
     * Null until the host sets it; while null, taps on the icons do nothing because both handlers
     * use a safe call.
     */
    var mListener: OnMemberApplyListener? = null

    override fun convert(helper: BaseViewHolder, item: FamilyMemberApply) {
        val ivAvatar = helper.getView<AvatarView>(R.id.home_iv_family_member_avatar)
        val tvNick = helper.getView<TextView>(R.id.home_tv_family_member_nick)
        val ivGender = helper.getView<ImageView>(R.id.home_iv_family_gender)
        val tvAge = helper.getView<TextView>(R.id.home_tv_family_age)
        val ivRegion = helper.getView<ImageView>(R.id.home_iv_family_member_region)
        val mTvInputTime = helper.getView<TextView>(R.id.home_tv_family_member_time)
        val mTvMemberState = helper.getView<TextView>(R.id.home_tv_family_member_state)
        val ivRefuse = helper.getView<ImageView>(R.id.home_iv_family_member_reject)
        val ivAgree = helper.getView<ImageView>(R.id.home_iv_family_member_agree)
        val tvFamilyRegion = helper.getView<TextView>(R.id.home_tv_family_region)

        tvFamilyRegion.text = item.region
        ivAvatar.setFrameImage(item.avatar, false)
        tvNick.text = item.nickname
        // The selected state marks gender 1; every other value, including 0, leaves the icon
        // unselected.
        ivGender.isSelected = item.gender == 1
        // createTime goes into java.util.Date, which reads it as milliseconds since the epoch; the
        // formatted text then fills the placeholder in the apply-time string resource.
        mTvInputTime.text = String.format(ResUtils.getText(R.string.common_time_apply), DateTimeUtil.getTimeFormatTextMessage(Date(item.createTime)).toString())
        tvAge.text = InfoUtil.getAge(item.birth).toString()

        ImageLoader.loadImage(ivRegion.context, item.countryImage, ivRegion)
        // Pending applications show both decision icons and hide the label. Decided ones hide the
        // icons and show a colored passed or rejected label, so a decided row offers no further
        // decision from the list.
        when (item.status) {
            HomeConstant.HOME_FAMILY_MEMBER_AUDITING -> {
                ivRefuse.visibility = View.VISIBLE
                ivAgree.visibility = View.VISIBLE
                mTvMemberState.visibility = View.GONE
            }
            HomeConstant.HOME_FAMILY_MEMBER_AUDIT_SUCCESS -> {
                ivRefuse.visibility = View.GONE
                ivAgree.visibility = View.GONE
                mTvMemberState.visibility = View.VISIBLE
                mTvMemberState.text = ResUtils.getText(R.string.common_is_pass_text)
                mTvMemberState.setTextColor(mTvMemberState.context.resources.getColor(R.color.color_24D3C9))
            }
            HomeConstant.HOME_FAMILY_MEMBER_AUDIT_FAILED -> {
                ivRefuse.visibility = View.GONE
                ivAgree.visibility = View.GONE
                mTvMemberState.visibility = View.VISIBLE
                mTvMemberState.text = ResUtils.getText(R.string.common_is_reject_text)
                mTvMemberState.setTextColor(mTvMemberState.context.resources.getColor(R.color.color_C4C4CC))
            }
        }


        // Handlers are set again on every bind, so a recycled row always reports the item it
        // currently shows.
        ivRefuse.setOnClickListener {
            mListener?.onApply(item.recordId, false, item)
        }

        ivAgree.setOnClickListener {
            mListener?.onApply(item.recordId, true, item)
        }
    }

}
