/*
 * Binds each BottomBtnBean to a game tile, setting its name and loading imgUrl into ivSudGame.
 */
package com.mobile.home.family.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.chat.BottomBtnBean

/**
 * No data is passed to the constructor, so the list starts empty until items are supplied through
 * the base adapter.
 */
class HomeSudGameAdapter : BaseQuickAdapter<BottomBtnBean, BaseViewHolder>(R.layout.home_item_sud_game) {
    override fun convert(holder: BaseViewHolder, item: BottomBtnBean) {
        holder.setText(R.id.tvGameName, item.name)
        ImageLoader.loadImage(mContext, item.imgUrl, holder.getView(R.id.ivSudGame))
    }
}
