/*
 * Gives data to the chair adapter's setNewData, and does nothing while mChairAdapter is null.
 */
package com.mobile.room

import com.mobile.service.api.room.PlayerInfo

fun setChairMoreData(activity: RoomActivity,data: MutableList<PlayerInfo>){
    activity.apply {
        mChairAdapter?.setNewData(data)
    }
}
