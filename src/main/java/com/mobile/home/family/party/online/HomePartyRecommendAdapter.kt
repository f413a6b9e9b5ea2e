/*
 * Binds each recommended room to one row, filling in its name, logo, heat count and tag label from
 * a RoomHomeItem. The adapter keeps the list it is given, and convert runs for each row as it is
 * shown. Because rows are reused, each branch must set every view it changes.
 */
package com.mobile.home.family.party.online

import android.widget.ImageView
import android.widget.RelativeLayout
import com.base.core.BaseApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.RoomHomeItem

class HomePartyRecommendAdapter(data: List<RoomHomeItem>) : BaseQuickAdapter<RoomHomeItem, BaseViewHolder>(R.layout.home_item_family_recommend,data){

    override fun convert(helper: BaseViewHolder, item: RoomHomeItem) {
        helper.setText(R.id.user_tv_room_name, item.roomName)
        ImageLoader.loadAvatar(mContext,item.logo,helper.getView<ImageView>(R.id.iv_room))
        helper.setText(R.id.tv_mic_num,"${item.roomHeat}")
        val rl_bg=helper.getView<RelativeLayout>(R.id.rl_bg)
        // Only the first item gets a leading margin
        if(helper.layoutPosition==0){
            val lp=rl_bg.layoutParams as RelativeLayout.LayoutParams
            // getDimension returns a float, which toInt truncates.
            lp.marginStart=BaseApp.gContext.resources.getDimension(R.dimen.qb_px_8).toInt()
            rl_bg.layoutParams=lp
        }else{
            // Both branches must write the margin, because a reused row may still carry the margin
            // from position 0.
            val lp=rl_bg.layoutParams as RelativeLayout.LayoutParams
            lp.marginStart=0
            rl_bg.layoutParams=lp
        }

        // Label background depends on the room tag
        when(item.roomTag){
           2->{
               helper.setBackgroundRes(R.id.iv_label,R.drawable.icon_label_small_2)
           }
           3->{
               helper.setBackgroundRes(R.id.iv_label,R.drawable.icon_label_small_3)
           }
           else->{
               // Tag 1 and any value other than 2 or 3 get this label.
               helper.setBackgroundRes(R.id.iv_label,R.drawable.icon_label_small_1)
           }
        }
    }
}
