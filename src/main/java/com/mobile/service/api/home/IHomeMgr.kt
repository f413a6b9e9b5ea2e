/*
 * Declares two home operations: sending a gift message, and making friends from one.
 */
package com.mobile.service.api.home

import com.mobile.service.api.gift.GiftMessage

interface IHomeMgr {
    fun sendGiftMsg()
    fun makeFriend(giftMessage: GiftMessage, isStrike: Boolean)
}
