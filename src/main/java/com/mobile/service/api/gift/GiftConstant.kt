/*
 * String keys for gift caches and messages; each value equals its name.
 */
package com.mobile.service.api.gift

object GiftConstant {

    const val GIFT_CACHE = "GIFT_CACHE"
    const val GIFT_INFO_LIST = "GIFT_INFO_LIST"
    const val GIFT_BIG_EFFECT = "GIFT_BIG_EFFECT"
    const val GIFT_MESSAGE = "GIFT_MESSAGE"
    /**
     * Differs from the next key only by ROOM_.
     */
    const val CHAT_SEND_GIFT_DOUBLE_MESSAGE = "CHAT_SEND_GIFT_DOUBLE_MESSAGE"
    const val CHAT_SEND_ROOM_GIFT_DOUBLE_MESSAGE = "CHAT_SEND_ROOM_GIFT_DOUBLE_MESSAGE"
}
