/*
 * Describes one gift entry and its count as a serializable immutable value.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserGiftWall(
    val giftId: Int,
    val giftName: String,
    val giftNum: Int,
    val picUrl: String
): Serializable {}
