/*
 * Binds each PlayerInfo to one row of the online-user list. The row shows the avatar, nickname,
 * country name and flag image, the age derived from the birth value, and a gender icon.
 */
package com.mobile.room.online

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.room.R
import com.mobile.service.api.room.PlayerInfo

class RoomOnlineAdapter(data: MutableList<PlayerInfo>?) :
    BaseQuickAdapter<PlayerInfo, BaseViewHolder>(
        R.layout.room_item_online_list, data
    ) {
    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        val roomOnlineAvatar = helper.getView<ImageView>(R.id.room_iv_player_avatar)
        val roomOnlineNick = helper.getView<TextView>(R.id.room_tv_player_nick)
        val roomOnlineGender = helper.getView<ImageView>(R.id.room_iv_player_gender)
        val roomOnlineAge = helper.getView<TextView>(R.id.room_tv_player_age)
        val roomOnlineRegionImg = helper.getView<ImageView>(R.id.room_iv_player_region)
        val roomOnlineRegion = helper.getView<TextView>(R.id.room_tv_player_region)
        ImageLoader.loadAvatar(roomOnlineAvatar.context, item.avatar, roomOnlineAvatar)
        roomOnlineNick.text = item.nickname
        roomOnlineRegion.text = item.country
        // The age is computed by InfoUtil from item.birth rather than stored, and it is shown as
        // plain text.
        roomOnlineAge.text = InfoUtil.getAge(item.birth).toString()
        ImageLoader.loadImage(roomOnlineRegionImg.context, item.countryImage, roomOnlineRegionImg)
        // The icon's selected state is what varies: it is true only for gender 1 and false for
        // every other value.
        if (item.gender == 1) {
            roomOnlineGender.isSelected = true
        } else {
            roomOnlineGender.isSelected = false
        }
    }

}
