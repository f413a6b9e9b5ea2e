/*
 * Carries an anchor's avatar and names; userRate accepts any Number subtype.
 */
package com.mobile.service.api.room

data class AnchorData(
    val avatar: String,
    val familyName: String,
    val nickname: String,
    val userRate: Number
)
