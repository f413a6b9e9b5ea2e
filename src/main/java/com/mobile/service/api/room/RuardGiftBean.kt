/*
 * Immutable pair of a gift name and an integer picture value.
 */
package com.mobile.service.api.room

data class RuardGiftBean(val giftName: String, val pic: Int)
