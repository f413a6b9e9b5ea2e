/*
 * Keeps one mutable, process-wide room id value, starting at 0.
 */
package com.mobile.room.party.constans

object PartyRoomConstans {
    //用户点击进入x的房间
    var lastComeInPartyRoomId: Long = 0
}
