/*
 * Binds each FamilyMember to a row showing avatar frame, nickname, gender, age, region, apply time
 * and prestige. The mIsBatch flag switches every row between a selection icon and a delete button.
 * Rows whose role equals mRole get a distinct selection icon. Delete taps go to mListener, which
 * the host sets. convert stores the member in the avatar view's tag, so onViewAttachedToWindow can
 * redraw the frame when a recycled row comes back on screen.
 */
package com.mobile.home.family.member.appoint

import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.home.R
import com.mobile.service.api.home.FamilyMember

class FamilyMemberAppointAdapter(data: List<FamilyMember>) :
    BaseQuickAdapter<FamilyMember, BaseViewHolder>(R.layout.home_item_family_member_appoint, data) {
    /**
     * Compared with each item's role in convert, so changing it only affects rows bound
     * afterwards.
     */
    var mRole: Int = 2
    var mListener: OnMemberDeleteListener? = null
    /**
     * Read only in convert, so a change shows once rows are rebound, for example after
     * notifyDataSetChanged.
     */
    var mIsBatch = false
    protected override fun convert(helper: BaseViewHolder, item: FamilyMember) {
        val imageView = helper.getView<AvatarView>(R.id.home_iv_family_member_avatar)
        val tvNick = helper.getView<TextView>(R.id.home_tv_family_member_nick)
        val ivGender = helper.getView<ImageView>(R.id.home_iv_family_gender)
        val tvAge = helper.getView<TextView>(R.id.home_tv_family_age)
        val regionCover = helper.getView<ImageView>(R.id.home_iv_family_member_region)
        val ivSelect = helper.getView<ImageView>(R.id.home_iv_family_member_select)
        val time = helper.getView<TextView>(R.id.home_tv_family_member_time)
        val deleteText = helper.getView<Button>(R.id.home_btn_family_member_delete)
        val all = helper.getView<TextView>(R.id.home_tv_family_member_all)
        val tvRegion = helper.getView<TextView>(R.id.home_tv_family_region)
        if (mIsBatch) {
            ivSelect.setVisibility(View.VISIBLE)
            deleteText.setVisibility(View.GONE)
        } else {
            ivSelect.setVisibility(View.GONE)
            deleteText.setVisibility(View.VISIBLE)
        }
        tvRegion.setText(item.region)
        // The selector is reset on every bind before the role check, so a recycled row that last
        // held a matching member does not keep the issel icon.
        ivSelect.setImageResource(R.drawable.home_selector_family_member)
        ivSelect.setSelected(item.isSelected)
        if (item.role == mRole) {
            ivSelect.setImageResource(R.drawable.home_icon_family_member_issel)
        }
        tvAge.setText(InfoUtil.getAge(item.birth).toString())
        imageView.setFrameImage(item.avatar, item.userProp)
        // onViewAttachedToWindow reads this tag back, so it must stay the FamilyMember or that
        // reload is skipped.
        imageView.setTag(item)
        ImageLoader.loadAvatar(regionCover.getContext(), item.countryImage, regionCover)
        tvNick.setText(item.nickname)
        ivGender.setSelected(item.gender == 1)
        // createTime is read as epoch milliseconds; a value two hours before now gives a phrase
        // such as "2 hours ago", which goes into the common_time_apply format.
        val timeText: CharSequence = DateUtils.getRelativeTimeSpanString(item.createTime)
        time.setText(String.format(ResUtils.getText(R.string.common_time_apply), timeText.toString()))
        all.setText(item.prestige.toString())
        // mListener is read at click time, so a listener set after binding still receives the
        // tapped member.
        deleteText.setOnClickListener(View.OnClickListener { if (mListener != null) mListener!!.onDelete(item) })
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Reload the avatar frame from the member stored in the view's tag
        try {
            val imageView = holder.getView<AvatarView>(R.id.home_iv_family_member_avatar)
            // If the tag is null or another type, the cast throws and the catch ignores it,
            // leaving the frame as it was.
            val member = imageView.getTag() as FamilyMember
            imageView.setFrameImage(member.avatar, member.userProp)
        } catch (e: Exception) {
        }
    }

    public interface OnMemberDeleteListener {
        fun onDelete(bean: FamilyMember)
    }
}
