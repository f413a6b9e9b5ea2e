/*
 * Pairs a title with a list of GiftInfo as one Serializable value.
 */
package com.mobile.service.api.gift

import java.io.Serializable

data class GiftItem(val title: String, val gift: List<GiftInfo>): Serializable
