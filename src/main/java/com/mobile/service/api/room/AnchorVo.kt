/*
 * Holds an anchor's profile, family and gold figures, with userRate fixed to Double.
 */
package com.mobile.service.api.room

data class AnchorVo(
    val avatar: String,
    val chatNo: Int,
    val familyId: Int,
    val familyName: String,
    val goldNum: Int,
    val nickname: String,
    val uid: Int,
    val userRate: Double
)
