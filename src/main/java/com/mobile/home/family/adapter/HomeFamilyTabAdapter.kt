/*
 * Renders one card per FamilyItem with the family logo, name, formatted family number and a nested
 * four-column grid of its rooms. Each bind builds a fresh HomeFamilyRoomAdapter over
 * item.roomList. Tapping a room joins it through the IRoomModuleSvr obtained from SC. Taps on the
 * sign button, the card and the room list go to the host as child clicks, and setShowSign toggles
 * the sign button on every card.
 */
package com.mobile.home.family.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.FamilyItem
import com.mobile.service.api.home.RoomFamilyItem
import com.module.room.api.IRoomModuleSvr

class HomeFamilyTabAdapter(data: MutableList<FamilyItem>) :
    BaseQuickAdapter<FamilyItem, BaseViewHolder>(R.layout.home_item_family_and_room, data) {
    /**
     * Shared by all rows; while it is true, btn_sign is visible on every card.
     */
    private var showSign = true

    override fun convert(helper: BaseViewHolder, item: FamilyItem) {
        // A new sub-adapter and layout manager are set on each bind, so the grid shows this item's
        // roomList rather than whatever the recycled holder showed before.
        val subAdapter = HomeFamilyRoomAdapter(item.roomList)
        helper.getView<RecyclerView>(R.id.family_rv_room_list).apply {
            layoutManager = GridLayoutManager(mContext, 4)
            adapter = subAdapter
        }

        ImageLoader.loadAvatar(mContext,item.familyLogo, helper.getView(R.id.family_iv_avatar))
        helper.setText(R.id.family_tv_name, item.familyName)
        // user_id is a format string, and familyNo is passed in as text; for example, 1024 fills
        // its placeholder as "1024".
        helper.setText(
            R.id.family_tv_id,
            String.format(ResUtils.getText(R.string.user_id), "${item.familyNo}")
        )

        // An empty roomList sets the grid to GONE; one or more rooms make it visible.
        helper.setGone(R.id.family_rv_room_list,item.roomList.size>0)

        //房间列表条目点击
        subAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as RoomFamilyItem
            // The clicked position indexes the sub-adapter's own data, so the room joined always
            // comes from this family's list.
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(mContext,bean.roomId.toLong())
        }

        helper.setGone(R.id.btn_sign,showSign)
        // These three IDs trigger the host's item child click listener, which receives this row's
        // position.
        helper.addOnClickListener(R.id.btn_sign,R.id.rl_family_item,R.id.family_rv_room_list)
    }

    /**
     * Rebinds all rows, because showSign is read only inside convert.
     */
    fun setShowSign(show: Boolean) {
        showSign=show;
        notifyDataSetChanged()
    }
}
