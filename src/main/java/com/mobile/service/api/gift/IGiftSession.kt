package com.mobile.service.api.gift

import com.mobile.service.api.chat.GiftSvgaCache

/**
 * Both getters return read-only List views for callers.
 */
interface IGiftSession {
    /**
     * 礼物列表
     */
    fun getGiftList(): List<GiftItem>

    /**
     * SVGA 动画缓存列表
     */
    fun getSvgaList(): List<GiftSvgaCache>

}
