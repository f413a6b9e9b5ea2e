/*
 * Fills one row per RoomGit record with the sender's avatar and nickname, their total gold after a
 * localized label, a sentence naming the gift and its target, and the formatted creation time.
 */
package com.mobile.home.family.party.edit.dialog

import android.widget.ImageView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.room.RoomGit

class HomeDetailRunAdapter(data: MutableList<RoomGit>) : BaseQuickAdapter<RoomGit, BaseViewHolder>(R.layout.home_item_family_dialog_run_detail, data) {
    override fun convert(helper: BaseViewHolder, item: RoomGit) {
        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.rv_avatar))
        helper.setText(R.id.family_tv_nick_name, item.nickName)
        // totalGold is appended straight after the label with no separator.
        helper.setText(R.id.tv_num, ResUtils.getString(R.string.user_num) + item.totalGold.toString())
        var string = ResUtils.getString(R.string.gif_give)
        var string2 = ResUtils.getString(R.string.gif_for)
        // Parts are joined by single spaces: the gif_give string, the gift name, the gif_for
        // string, then the target nickname.
        helper.setText(R.id.tv_context, string + " "+item.giftName+" "+string2+" "+item.targetNick)
        helper.setText(R.id.tv_time, DateTimeUtil.getTimeString(item.createTime))
    }

}
