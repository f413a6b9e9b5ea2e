/*
 * Refreshes the seat list from a copy of chairPlayers, and uses hasSit so the gift view gets the
 * seat views only once.
 */
package com.mobile.room.party

fun RadioStationRoomActivity.updateOnlineUserState() {
    val users = ArrayList(mViewModel.chairPlayers)
    mViewBinding.mPartyChairRecyclerView.setSeatData(users)
    if (!hasSit) {
        mGiftView!!.setSitViewList(mViewBinding.mPartyChairRecyclerView.getMViewList())
        hasSit = true
    }
}
