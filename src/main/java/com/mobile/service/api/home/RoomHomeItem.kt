/*
 * Room entry for a multi-type list: every field has a default so partial entries can be built, and
 * getItemType hands holderType to the adapter to pick the row kind.
 */
package com.mobile.service.api.home

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class RoomHomeItem(
    val familyId: Int = 0,
    val logo: String = "",
    val micNum: Int = 0,
    val onlineNum: Int = 0,
    val avatar: String = "",
    val roomId: Long = 0,
    val roomName: String = "",
    val roomTag: Int = 0,
    val roomType: Int = 0,
    val uid: Int = 0,
    val nickname: String = "",
    val roomPkStatus: Boolean = false,
    var holderType: Int = ROOM_TYPE,
    var roomHeat: Long = 0,
    var seatUserList : List<User>? = null,
    var recommendedAnchor: List<FriendData>? = null,
    var roomRecList: List<RoomHomeItem>? = null,
) : Serializable, MultiItemEntity {
    /**
     * Codes stored in holderType; new entries default to ROOM_TYPE.
     */
    companion object {
        const val ROOM_RECOMMENDATION_TYPE = 0
        const val ROOM_TYPE = 1
        const val ANCHOR_LIST_TYPE = 2
        const val BANNER_TYPE = 3
    }

    /**
     * Reads the mutable holderType, so reassigning it changes which layout the adapter uses for
     * this item.
     */
    override fun getItemType(): Int {
        return holderType
    }
}
