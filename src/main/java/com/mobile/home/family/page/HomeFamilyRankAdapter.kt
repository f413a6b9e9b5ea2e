/*
 * Binds each family entry to a ranking row: logo, name, member count and value, a rank badge
 * chosen by list position, a country flag, a room-type label and background, and click handlers
 * that join the entry's room. Rank styling comes from the adapter position, so the badge follows
 * row order rather than a field of the data. An SVGA animation is started when a row attaches to
 * the window and stopped when its holder is recycled. Its visibility is set in convert from the
 * online count.
 */
package com.mobile.home.family.page

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.SvgaUtil
import com.mobile.home.R
import com.mobile.service.api.home.FamilyData
import com.module.room.api.IRoomModuleSvr
import com.opensource.svgaplayer.SVGAImageView

class HomeFamilyRankAdapter(data: List<FamilyData>) :
    BaseQuickAdapter<FamilyData, BaseViewHolder>(R.layout.home_item_family_rank_list, data) {

    var mIsWeek = true


    /**
     * Every branch below sets every styled view, so a recycled holder keeps no style from its
     * previous position or room type.
     */
    override fun convert(helper: BaseViewHolder, item: FamilyData) {
        val ivAvatar = helper.getView<ImageView>(R.id.home_iv_family_rank_avatar)
        val tvNick = helper.getView<TextView>(R.id.home_tv_family_rank_nick)
        val tvNo = helper.getView<TextView>(R.id.home_tv_family_rank_no)
        val tvValue = helper.getView<TextView>(R.id.home_tv_family_rank_value)

        val ivValue = helper.getView<ImageView>(R.id.home_iv_family_rank_value)
        val tvCount = helper.getView<TextView>(R.id.home_tv_family_rank_count)
        val ivRegion = helper.getView<ImageView>(R.id.home_iv_family_rank_region)
        val tvMore = helper.getView<TextView>(R.id.home_tv_family_rank_more)
        val tvState = helper.getView<TextView>(R.id.home_tv_family_rank_state)
        val llOnline = helper.getView<LinearLayout>(R.id.home_ll_family_rank_online)
        val llValueRoot = helper.getView<View>(R.id.home_ll_family_value_root)
        val svgaState = helper.getView<SVGAImageView>(R.id.svgaState)
        val bg = helper.getView<ConstraintLayout>(R.id.bg)



        //加载图像
        ImageLoader.loadAvatar(ivAvatar.context, item.familyLogo, ivAvatar)
        //设置公会信息
        tvNick.text = item.familyName
        tvCount.text = "${item.userNum}"
        tvValue.text = "${item.num}"
        //设置排名
        when (helper.adapterPosition) {
            0 -> {
                tvNo.setBackgroundResource(R.drawable.home_bg_family_no1)
                tvNo.text = "NO.1"
                ivValue.setImageResource(R.drawable.home_icon_family_no1)
                tvValue.setTextColor(Color.parseColor("#FFBA18"))
                llValueRoot.setBackgroundResource(R.drawable.home_shape_family_value_1)
            }
            1 -> {
                tvNo.setBackgroundResource(R.drawable.home_bg_family_no2)
                tvNo.text = "NO.2"
                ivValue.setImageResource(R.drawable.home_icon_family_no2)
                tvValue.setTextColor(Color.parseColor("#C18EFF"))
                llValueRoot.setBackgroundResource(R.drawable.home_shape_family_value_2)
            }
            2 -> {
                tvNo.setBackgroundResource(R.drawable.home_bg_family_no3)
                tvNo.text = "NO.3"
                ivValue.setImageResource(R.drawable.home_icon_family_no3)
                tvValue.setTextColor(Color.parseColor("#FF9574"))
                llValueRoot.setBackgroundResource(R.drawable.home_shape_family_value_3)
            }
            else -> {
                tvNo.setBackgroundResource(R.drawable.home_bg_family_no4)
                // adapterPosition is zero-based, so one is added to get the displayed rank.
                tvNo.text = "NO.${helper.adapterPosition + 1}"
                ivValue.setImageResource(R.drawable.home_icon_family_no4)
                tvValue.setTextColor(Color.parseColor("#D3C5DD"))
                llValueRoot.setBackgroundResource(R.drawable.home_shape_family_value_4)
            }
        }
        //设置国旗
        ImageLoader.loadImage(ivRegion.context, item.countryImage, ivRegion)
        //设置是否有房间
        svgaState.visibility = if (item.onlineNum > 0) View.VISIBLE else View.GONE
        // Only room types 1 and 2 set the state text and background. Any other type clears them.
        when (item.roomType) {
            1 -> {
                tvState.text = ResUtils.getText(R.string.common_is_talk)
                bg.setBackgroundResource(R.drawable.home_family_item_type_talk)
            }
            2 -> {
                tvState.text = ResUtils.getText(R.string.common_is_audio)
                bg.setBackgroundResource(R.drawable.home_family_item_type_voice)
            }
            else -> {
                // Clearing the text and background here stops a recycled row from keeping a talk
                // or audio style that belongs to another item.
                tvState.text = ""
                bg.background = null
            }
        }
        //设置跳转到房间
        llOnline.setOnClickListener {
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(llOnline.context, item.roomId)
        }
        //设置查看更多
        tvMore.setOnClickListener {
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(llOnline.context, item.roomId)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Starting the animation on attach rather than in convert runs the start call each time a
        // row comes back onto the screen.
        SvgaUtil.startSvgaNoVisibility(holder.getView(R.id.svgaState), "onlive.svga")
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Stopping on recycle pairs with the start on attach, so a holder does not keep playing
        // for a row that has left the screen.
        SvgaUtil.stopSvga(holder.getView(R.id.svgaState))
    }


}
