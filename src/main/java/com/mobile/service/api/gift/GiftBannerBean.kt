/*
 * Serializable gift banner record, the element type of GlobalData.list.
 */
package com.mobile.service.api.gift

import com.mobile.service.api.room.BroadNoticeData
import java.io.Serializable

/**
 * Only giftPic and giftdata are var; giftdata defaults to null and may be omitted.
 */
data class GiftBannerBean(
    val route: String,
    val sendUid: Long,  //赠送人
    val sendNick: String, //赠送人昵称
    val sendAvatar: String, //赠送人头像
    val giftName: String, //礼物名称
    val number: Int,  //礼物数量
    val currentLv: Int, //贵族等级
    val type: Int, //1 全服 2 房间
    var giftPic: String,
    var giftdata: BroadNoticeData? = null,

) : Serializable
