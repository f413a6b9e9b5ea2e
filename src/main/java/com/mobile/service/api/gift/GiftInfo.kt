/*
 * Holds one gift's values as a Serializable record; most fields are read-only, while four Boolean
 * flags can be changed after construction.
 */
package com.mobile.service.api.gift

import java.io.Serializable

/**
 * Data class equality and hashCode cover every constructor property, including the var flags, so
 * toggling isSelected changes equality; hasBanner, giftType, msg and guardType may be omitted.
 */
data class GiftInfo(
    val canGive: Boolean,
    val country: String,
    val createTime: Long,
    val effectType: Int,
    val giftId: Int,
    val giftName: String,
    val giftStatus: Int,
    val goldPrice: Int,
    val picUrl: String,
    val seqNo: Int,
    val tagUrl: String,
    val vggUrl: String,
    var vggEffect: Boolean,
    var clickEffect: Boolean,
    var isSelected: Boolean,
    var luckEffect: Boolean,
    val priceType: Int,
    val hasBanner: Int = 0,
    val banner: String,
    val bannerUrl: String,
    val giftType: Int = 1,
    val receiveUid: String,
    val msg: String = "",
    val guardType: String = ""
) : Serializable
