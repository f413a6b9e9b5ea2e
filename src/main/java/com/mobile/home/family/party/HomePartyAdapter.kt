/*
 * Binds each RoomHomeItem to a party-list row and ties the row's SVGA animation to the holder
 * lifecycle. convert fills the images and texts and chooses between the label and the PK
 * indicator. onViewAttachedToWindow starts the animation and onViewRecycled stops it, so it plays
 * only while a row is attached.
 */
package com.mobile.home.family.party

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.SvgaUtil
import com.mobile.home.R
import com.mobile.service.api.home.RoomHomeItem
import com.opensource.svgaplayer.SVGAImageView

class HomePartyAdapter(data: List<RoomHomeItem>) :
        BaseQuickAdapter<RoomHomeItem, BaseViewHolder>(R.layout.home_item_party_list, data) {

    var mIsWeek = true

    override fun convert(helper: BaseViewHolder, item: RoomHomeItem) {
        val cover: ImageView = helper.getView<RoundedImageView>(R.id.cover)
        val svgaState: SVGAImageView = helper.getView(R.id.svgaState)
        val count: TextView = helper.getView(R.id.count)
        val title: TextView = helper.getView(R.id.title)
        val avatar: ImageView = helper.getView<RoundedImageView>(R.id.avatar)
        val name: TextView = helper.getView(R.id.name)
        ImageLoader.loadAvatar(cover.context, item.logo, cover)
        ImageLoader.loadAvatar(avatar.context, item.avatar, avatar)
        count.text = item.roomHeat.toString()
        title.text = item.roomName
        name.text = item.nickname

        // roomTag 2 and 3 select their own label art; any other value, such as 0 or 5, falls back
        // to icon_label_big_1.
        when (item.roomTag) {
            2 -> helper.setBackgroundRes(R.id.tv_labels, R.drawable.icon_label_big_2)
            3 -> helper.setBackgroundRes(R.id.tv_labels, R.drawable.icon_label_big_3)
            else -> helper.setBackgroundRes(R.id.tv_labels, R.drawable.icon_label_big_1)
        }

        // setGone shows a view when the flag is true, so a PK room shows ivPKStatus and hides
        // tv_labels, and exactly one of the two is visible.
        helper.setGone(R.id.ivPKStatus, item.roomPkStatus)
        helper.setGone(R.id.tv_labels, !item.roomPkStatus)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val svgaState: SVGAImageView? = holder.getView(R.id.svgaState)
        // The safe call skips layouts without an svgaState view; every re-attach replays
        // onlive.svga from the start.
        svgaState?.let {
            SvgaUtil.startSvgaNoVisibility(svgaState,"onlive.svga")
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val svgaState: SVGAImageView? = holder.getView(R.id.svgaState)
        svgaState?.let {
            SvgaUtil.stopSvga(svgaState)
        }
    }
}
