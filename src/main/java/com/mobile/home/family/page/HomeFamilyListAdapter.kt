/*
 * Binds each FamilyData row of a family list, filling in the logo, name, member count, country
 * image, description and room-type label and background. It also fills a horizontal strip of at
 * most five member avatars through the inner member adapter. The online animation view is visible
 * only when onlineNum is above zero. Its playback is started when a row is attached to the window
 * and stopped when the row is recycled. Tapping either the online area or the "more" text joins
 * the party room for the row's roomId through the room module service.
 */
package com.mobile.home.family.page

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.home.R
import com.mobile.service.api.home.FamilyData
import com.mobile.service.api.user.UserInfo
import com.module.room.api.IRoomModuleSvr
import com.opensource.svgaplayer.SVGAImageView

class HomeFamilyListAdapter(data: List<FamilyData>) : BaseQuickAdapter<FamilyData, BaseViewHolder>(R.layout.home_item_family_page_list, data) {
    override fun convert(helper: BaseViewHolder, item: FamilyData) {
        val mIvAvatar = helper.getView<ImageView>(R.id.home_iv_family_list_avatar)
        val mTvNick = helper.getView<TextView>(R.id.home_tv_family_list_nick)
        val mTvContent = helper.getView<TextView>(R.id.home_tv_family_list_content)
        val mTvCount = helper.getView<TextView>(R.id.home_tv_family_list_count)
        val mIvRegion = helper.getView<ImageView>(R.id.home_iv_family_list_region)
        val mTvMore = helper.getView<TextView>(R.id.home_tv_family_list_more)
        val mTvState = helper.getView<TextView>(R.id.home_tv_family_list_state)
        val mLlOnline = helper.getView<LinearLayout>(R.id.home_ll_family_list_online)
        val svgaState = helper.getView<SVGAImageView>(R.id.svgaState)
        val recyclerView = helper.getView<RecyclerView>(R.id.memberPhotoRecyclerView)
        val bg = helper.getView<ConstraintLayout>(R.id.bg)
        ImageLoader.loadAvatar(mIvAvatar.context, item.familyLogo, mIvAvatar)
        mTvNick.text = item.familyName
        mTvCount.text = item.userNum.toString()
        if (TextUtils.isEmpty(item.familyDesc)) {
            mTvContent.visibility = View.GONE
        } else {
            mTvContent.visibility = View.VISIBLE
            mTvContent.text = item.familyDesc
        }
        ImageLoader.loadImage(mIvRegion.context, item.countryImage, mIvRegion)
        // Only visibility is decided here; starting and stopping the animation happen in
        // onViewAttachedToWindow and onViewRecycled.
        svgaState.visibility = if (item.onlineNum > 0) View.VISIBLE else View.GONE
        // Only types 1 and 2 set text and background; any other value clears them.
        when (item.roomType) {
            1 -> {
                mTvState.text = ResUtils.getText(R.string.common_is_talk)
                bg.setBackgroundResource(R.drawable.home_family_item_type_talk)
            }
            2 -> {
                mTvState.text = ResUtils.getText(R.string.common_is_audio)
                bg.setBackgroundResource(R.drawable.home_family_item_type_voice)
            }
            else -> {
                mTvState.text = ""
                bg.background = null
            }
        }
        // A fresh layout manager and member adapter are built on every bind, so a reused row never
        // shows the previous item's avatars, at the cost of allocating both each time.
        val manager: LinearLayoutManager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager
        val memberAdapter = HomeFamilyListMemberAdapter()
        recyclerView.adapter = memberAdapter
        // When roomUserList is null the new member adapter simply stays empty. With eight users,
        // subList(0, 5) passes only the first five, as a view over the item's own list.
        item.roomUserList?.let {
            var list = it
            if (list.size > 5) {
                list = it.subList(0, 5)
            }
            memberAdapter.setNewData(list)
        }
        recyclerView.visibility = if (item.roomUserList?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // Final rule for the description: it shows only when there are no members and the
        // description is non-empty. For example, three members plus a description leaves the
        // description hidden.
        mTvContent.visibility = if (item.roomUserList.isNullOrEmpty() && !TextUtils.isEmpty(item.familyDesc)) View.VISIBLE else View.GONE
        mLlOnline.setOnClickListener {
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(mLlOnline.context, item.roomId)
        }
        // Does the same thing as the online area's listener, including taking the context from
        // mLlOnline.
        mTvMore.setOnClickListener {
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(mLlOnline.context, item.roomId)
        }
    }

    /**
     * An inner class, so each instance keeps a reference to the outer list adapter; each row binds
     * only the user's avatar.
     */
    inner class HomeFamilyListMemberAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.home_adapter_family_page_list_member) {
        override fun convert(helper: BaseViewHolder, item: UserInfo) {
            helper.getView<AvatarView>(R.id.memberPhoto).setFrameImage(item.avatar, false)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs every time a row comes on screen, even when svgaState is GONE because onlineNum is
        // zero.
        SvgaUtil.startSvgaNoVisibility(holder.getView<SVGAImageView>(R.id.svgaState), "onlive.svga")
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        SvgaUtil.stopSvga(holder.getView<SVGAImageView>(R.id.svgaState))
    }
}
