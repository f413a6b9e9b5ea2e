package com.mobile.service.api.gift

/**
 * Every method returns Unit, so results are not returned to the caller.
 */
interface IGiftMgr {

    /**
     * 请求礼物版本
     */
    fun queryGiftVersion()
    /**
     * 请求礼物列表
     */
    fun queryGiftList()
    /**
     * 发送礼物
     *
     * @param msg 礼物消息
     */
    fun sendGift(msg: GiftMessage)

    /**
     * Takes raw string content rather than a GiftMessage, unlike both sendGift overloads.
     */
    fun sendGiftMessage(content: String)

    /**
     * 发送礼物
     *
     * @param msg 礼物消息
     * @param propId 道具 ID
     */
    fun sendGift(msg: GiftMessage, propId: Long)
    /**
     * 获取礼物 SVGA 动画缓存列表
     */
    fun getGiftSvgaCacheList()
}
