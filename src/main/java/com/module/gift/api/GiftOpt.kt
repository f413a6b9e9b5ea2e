/*
 * Serializable gift-target options; every field has a default, so callers set only what differs.
 */
package com.module.gift.api

import java.io.Serializable

data class GiftOpt(
    val uid: Long = 0L,
    val nick: String = "",
    val avatar: String = "",
    val isIm: Boolean = false,
) : Serializable
