package com.mobile.service.api.user

import com.mobile.service.api.gift.GiftInfo
import java.io.Serializable

/**
 * 我的道具列表
 */
data class PropList(
    val id: Long = 0,
    val dayNum: Int = 0,
    val propNum: Int = 0,
    val giftDO: GiftInfo? = null,
    val picUrl: String = "",
    val propDO: PropListDetail? = null,
    val propId: Long = 0,
    val propName: String = "",
    val propType: Int = 0,
    val status: Int = 0,
    val seqNo: Int = 0,
    val goldPrice: Int = 0,
    val vggUrl: String = "",
    val mountVggUrl:String = "",
    val tagUrl: String = "",
    val familyNo: String = "",
    val familyNos: String = "",
    val familyName: String = "",
    val belongFamily:Int = 0,
    val currencyType:Int = 0,
    val belongActivity:Int = 0,
) : Serializable
