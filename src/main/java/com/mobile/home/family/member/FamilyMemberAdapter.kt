/*
 * Binds family member records into swipeable list rows, showing level, noble, VIP, online and
 * real-person marks, last login time, region, age, prestige and role. Three adapter-wide flags
 * steer behaviour: mIsAdmin enables swiping, mIsBatch shows selection marks and turns taps into
 * selection toggles, and mIsOpen records that a swipe menu is open so the next tap only closes it.
 * Flags are read for visibility at bind time, so changing them needs a rebind, while click and
 * swipe handlers read them when fired. User actions leave through mListener, and
 * onViewAttachedToWindow redraws the avatar frame from the member stored in the avatar's tag.
 */
package com.mobile.home.family.member

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.SwipeLayout
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.NobleView
import com.mobile.home.R
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.home.FamilyMember
import com.module.user.api.IUserModuleSvr
import java.util.Date

class FamilyMemberAdapter(data: List<FamilyMember>) : BaseQuickAdapter<FamilyMember, BaseViewHolder>(R.layout.home_item_family_member2, data) {
    /**
     * One flag for the whole adapter, not per row: any row's onOpen sets it, and onClose or a row
     * tap clears it.
     */
    var mIsOpen = false
    var mIsAdmin = false
    var mIsBatch = false
    var mListener: OnMemberEditListener? = null

    override fun convert(helper: BaseViewHolder, item: FamilyMember) {
        val rootLayout = helper.getView<SwipeLayout>(R.id.home_sl_family_root)
        val rootView = helper.getView<View>(R.id.home_cl_root)
        val selectView = helper.getView<ImageView>(R.id.home_iv_family_member_select)
        val avatar = helper.getView<AvatarView>(R.id.home_iv_family_member_avatar)
        val nick = helper.getView<TextView>(R.id.home_tv_family_member_nick)
        val icon = helper.getView<ImageView>(R.id.home_iv_family_gender)
        val age = helper.getView<TextView>(R.id.home_tv_family_age)
        val region = helper.getView<TextView>(R.id.home_tv_family_member_region)
        val iv_region = helper.getView<ImageView>(R.id.home_iv_family_region)
        val post = helper.getView<TextView>(R.id.home_tv_family_member_post)
        val all = helper.getView<TextView>(R.id.home_tv_family_member_all)
        val clean = helper.getView<View>(R.id.home_fl_family_member_clean)
        val delete = helper.getView<View>(R.id.home_fl_family_member_delete)
        val time = helper.getView<TextView>(R.id.time)
        val ivFriendAuth = helper.getView<ImageView>(R.id.homeIvFriendAuth)
        val ivVip = helper.getView<ImageView>(R.id.homeIvFriendVip)
        val ivOnline = helper.getView<ImageView>(R.id.homeIvFriendOnline)
        val level = helper.getView<LevelView>(R.id.level)
        val noble = helper.getView<NobleView>(R.id.noble)

        // The level badge is hidden when userLv is null, otherwise it shows the gold and diamond
        // levels.
        level.visibility = if (item.userLv == null) View.GONE else View.VISIBLE
        item.userLv?.apply {
            level.showIconLevel(goldLv, diamondLv)
        }
        noble.showNoble(item.nobleLevel)

        val isShowVip = item.userProp?.vipInfo?.vip == 1
        ivVip.visibility = if (isShowVip) View.VISIBLE else View.GONE

        val isShowVipNick = item.userProp != null && item.userProp!!.vipInfo != null && item.userProp!!.vipInfo!!.vip == 1
        TextGradientUtil.showVipNick(nick, isShowVipNick)

        if (item.online) {
            ivOnline.visibility = View.VISIBLE
        } else {
            ivOnline.visibility = View.GONE
        }
        if (item.realPerson == 1) {
            ivFriendAuth.visibility = View.VISIBLE
        } else {
            ivFriendAuth.visibility = View.GONE
        }
        // Date(long) takes epoch milliseconds, so lastLoginTime is treated as a millisecond
        // timestamp.
        helper.setText(R.id.time, DateTimeUtil.getTimeFormatOldContact(Date(item.lastLoginTime), item.online))
        region.text = item.region
        // Only admins can swipe a row to reveal the clean and delete actions.
        rootLayout.setSwipeEnabled(mIsAdmin)
        // The listener reads the position and the adapter fields when called, so one per row view is enough.
        if (rootLayout.getTag(R.id.home_sl_family_root) == null) {
        rootLayout.setTag(R.id.home_sl_family_root, true)
        rootLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}
            override fun onStartOpen(layout: SwipeLayout) {}
            override fun onOpen(layout: SwipeLayout) {
                mIsOpen = true
                // adapterPosition is read when the swipe finishes, so it follows the row after
                // moves; it can be RecyclerView.NO_POSITION while the row is being removed.
                mListener?.onOpen(helper.adapterPosition)
            }

            override fun onStartClose(layout: SwipeLayout) {}
            override fun onClose(layout: SwipeLayout) {
                // The guard makes close() reach the listener once per open; if a row tap already
                // cleared mIsOpen, the later onClose stays silent.
                if (mIsOpen) {
                    mIsOpen = false
                    mListener?.close()
                }
            }
            override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}
        })
        }
        avatar.setFrameImage(item.avatar, item.userProp)
        // The tag keeps the bound member so onViewAttachedToWindow can redraw the frame without
        // the list data.
        avatar.tag = item
        nick.text = item.nickname
        icon.isSelected = item.gender == 1
        age.text = InfoUtil.getAge(item.birth).toString() + ""
        all.text = item.prestige.toString() + ""
        ImageLoader.loadAvatar(iv_region.context, item.countryImage, iv_region)
        // A role outside the three listed constants clears the text as well as hiding it, so a
        // recycled row never shows the previous member's title.
        when (item.role) {
            FamilyConstant.FAMILY_MEMBER_PATRIARCH -> {
                post.text = ResUtils.getText(R.string.common_family_patriarch)
                post.visibility = View.VISIBLE
            }
            FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH -> {
                post.text = ResUtils.getText(R.string.common_family_patriarch2)
                post.visibility = View.VISIBLE
            }
            FamilyConstant.FAMILY_MEMBER_ELDER -> {
                post.text = ResUtils.getText(R.string.common_family_elder)
                post.visibility = View.VISIBLE
            }
            else -> {
                post.text = ""
                post.visibility = View.GONE
            }
        }
        if (mIsBatch) {
            selectView.visibility = View.VISIBLE
        } else {
            selectView.visibility = View.GONE
        }
        selectView.isSelected = item.isSelected
        // Click handlers are set on every bind and capture the current item, so a recycled row
        // acts on the member it now shows. Clean marks the member selected, sends its uid, then
        // closes the swipe menu.
        clean.setOnClickListener {
            item.isSelected = true
            mListener?.onClean(item.uid)
            rootLayout.close()
        }
        // Delete closes the menu first, which fires onClose and close(), then hands over the whole
        // member.
        delete.setOnClickListener {
            rootLayout.close()
            mListener?.onDelete(item)
        }
        // A tap first closes an open menu; otherwise in batch mode it flips isSelected and rebinds
        // this row so the select mark updates, and outside batch mode it opens the member's
        // profile through the IUserModuleSvr service.
        rootView.setOnClickListener {
            if (mIsOpen) {
                mIsOpen = false
                mListener?.close()
            } else {
                if (mIsBatch) {
                    item.isSelected = !item.isSelected
                    notifyItemChanged(helper.adapterPosition)
                } else {
                    SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.uid)
                }
            }
        }
    }

    /**
     * If the tag is missing or not a FamilyMember, the exception is caught and the avatar is left
     * as drawn.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            val avatar = holder.getView<AvatarView>(R.id.home_iv_family_member_avatar)
            val familyMember = avatar.tag as FamilyMember?
            avatar.setFrameImage(familyMember!!.avatar, familyMember.userProp)
        } catch (e: Exception) {
        }
    }

    /**
     * Callbacks for the swipe menu: clean by uid, delete by member, menu opened at a position, and
     * menu closed.
     */
    interface OnMemberEditListener {
        fun onClean(uid: Long)
        fun onDelete(bean: FamilyMember)
        fun onOpen(pos: Int)
        fun close()
    }
}
