/*
 * Holds one gift's price, image URLs, effect flags and status as a Serializable value.
 */
package com.mobile.service.api.home

import java.io.Serializable

/**
 * Only giftType is declared var, so it alone can change after construction.
 */
data class HomeGiftBean (
    val canGive: Boolean,
    val clickEffect: Boolean,
    val country: String,
    val createTime: Long,
    val giftId: Int,
    var giftType: Int,
    val giftName: String,
    val giftStatus: Int,
    val goldPrice: Int,
    val picUrl: String,
    val seqNo: Int,
    val tagUrl: String,
    val vggEffect: Boolean,
    val vggUrl: String,
    val luckEffect: Boolean,
): Serializable
