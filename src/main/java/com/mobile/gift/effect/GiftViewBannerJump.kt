/*
 * Handles a banner tap by leaving the current room and joining the banner's party room. It does
 * nothing when no banner message is set or the room type is -1. It shows a toast instead when the
 * banner names the room the user is already in.
 */
package com.mobile.gift.effect

import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.mobile.gift.R
import com.mobile.service.api.room.IRoomSvr
import com.module.room.api.IRoomModuleSvr

fun jumpToBannerRoom(view: GiftView) {
    val roomType = view.bannerMessage?.roomType ?: return
    //房间类型为 -1 的广播不跳转
    if (roomType == -1) {
        return
    }
    //如果当前已经在该房间，banner不跳转
    if (SC.get(IRoomSvr::class.java).session.roomInfo.roomId == view.bannerMessage!!.roomId) {
        BaseToast.show(ResUtils.getText(R.string.is_in_curr_room))
        return
    }
    SC.get(IRoomModuleSvr::class.java).leaveRoom()
    SC.get(IRoomModuleSvr::class.java)
        .joinPartyRoom(view.activity, view.bannerMessage!!.roomId)
}
