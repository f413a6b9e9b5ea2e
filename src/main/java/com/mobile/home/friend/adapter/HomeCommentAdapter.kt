/*
 * Binds each HomeCommentData to a grid cell that shows an icon resource, a title and a count
 * badge.
 */
package com.mobile.home.friend.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.home.R
import com.mobile.service.api.home.HomeCommentData

class HomeCommentAdapter : BaseQuickAdapter<HomeCommentData, BaseViewHolder>(R.layout.home_item_com_fun) {

    override fun convert(helper: BaseViewHolder, item: HomeCommentData) {
        // The count text is always set, but the badge is visible only when num is above zero: num
        // 0 hides it, while num 3 shows "3".
        helper.setImageResource(R.id.ivvComPic, item.icon).setText(R.id.tvComName, item.title)
            .setVisible(R.id.guildCenterTvNum, item.num > 0).setText(R.id.guildCenterTvNum, item.num.toString())
    }
}
