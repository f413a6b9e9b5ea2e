/*
 * Decides whether a chat row shows its timestamp label. The rows at adapter positions 0 and 1
 * always show it. Later rows show it only when at least five minutes have passed since last2Item.
 */
package com.mobile.common.utils

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.room.RoomMessage
import java.util.Date

class RoomTimeUtils {
    companion object {
       fun setTimeView(helper:BaseViewHolder,item: RoomMessage, last2Item: RoomMessage?, time: TextView){
           try {
               if (helper.adapterPosition > 1) {

                   if (last2Item != null) {
                       // Times are in seconds, since they are multiplied by 1000 to build a Date,
                       // so 60*5 is 300 seconds. Example: 1250 minus 1000 is 250, so the label is
                       // hidden; 1300 minus 1000 is 300, so it is shown.
                       if(item.time - last2Item!!.time >= (60*5)){
                           time.visibility = View.VISIBLE
                           time.text = DateTimeUtil.getTimeFormatTextMessage(Date(item.time * 1000))
                       }else{
                           time.visibility = View.GONE
                       }
                   }else{
                       time.visibility = View.GONE
                   }
               } else {
                   time.visibility = View.VISIBLE
                   time.text = DateTimeUtil.getTimeFormatTextMessage(Date(item.time * 1000))
               }
           }catch (e:Exception){

           }
       }
    }
}
