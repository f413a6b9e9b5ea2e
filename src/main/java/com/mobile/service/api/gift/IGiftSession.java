/*
 * Read-only view of loaded gift data: two list getters and no setters.
 */
package com.mobile.service.api.gift;

import com.mobile.service.api.chat.GiftSvgaCache;

import java.util.List;

public interface IGiftSession {
    /**
     * 礼物列表
     */
    List<GiftItem> getGiftList();

    /**
     * SVGA 动画缓存列表
     */
    List<GiftSvgaCache> getSvgaList();

}
