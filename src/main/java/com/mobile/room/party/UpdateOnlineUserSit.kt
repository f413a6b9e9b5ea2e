/*
 * Copies the view model's chair players into the seat list, then hands the seat views to the gift
 * view once.
 */
package com.mobile.room.party

/**
 * 更新在线用户座位
 */
suspend fun updateOnlineUserSit(activity: PartyRoomActivity) {
    val userList = ArrayList(activity.mViewModel.chairPlayers)

    activity.mViewBinding.mPartyChairRecyclerView.setSeatData(
        userList
    )

    // The hasSit check makes the handover happen once, and never while a PK is running.
    if (!activity.hasSit && !activity.mViewModel.pKRoomInfo.isPk) {
        activity.mGiftView!!.setSitViewList(activity.mViewBinding.mPartyChairRecyclerView.getMViewList())
        activity.hasSit = true
    }

}
