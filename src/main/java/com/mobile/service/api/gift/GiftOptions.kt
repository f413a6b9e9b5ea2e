/*
 * Serializable gift-sending request: gift id, count, receiver, room and an IM-chat flag, each
 * defaulting to zero or false.
 */
package com.mobile.service.api.gift

import java.io.Serializable

data class GiftOptions(
    var giftId:Int =0,
    /**
     * 礼物数量
     */
    var giftNum:Int = 0,

    /**
     * 接收方的id
     */
    var receiveUid:Long =0L,

    /**
     * 房间id
     */
    var roomId:Long =0L,

    /**
     * 是否IM聊天界面送礼，默认false
     */
    var isIm:Boolean =false
):Serializable
