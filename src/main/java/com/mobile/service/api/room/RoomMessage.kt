/*
 * Serializable public-screen room message carrying talk, gift and optional cloud custom data,
 * which reports its type field to a multi-item list adapter as the row's item type.
 */
package com.mobile.service.api.room

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mobile.service.api.gift.GiftMessage
import java.io.Serializable

/**
 * 房间里的公屏消息
 */
data class RoomMessage(
    var type: Int = 0,
    var time: Long = 0,
    var isSelf: Boolean = false,
    var talkBean: RoomTalkBean = RoomTalkBean(),
    var giftMessage: GiftMessage = GiftMessage(),
    var cloudCustomData: RoomCloudCustomDataBean? = null,
    var msgID: String = "",//消息唯一ID
) : MultiItemEntity, Serializable {

    /**
     * Returns the raw type field unchanged, so messages with the same type value share one item
     * type.
     */
    override fun getItemType(): Int {
        return type
    }
}
