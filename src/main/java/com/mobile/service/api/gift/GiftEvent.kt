/*
 * Holds one event key whose value equals its name.
 */
package com.mobile.service.api.gift

object GiftEvent {

    const val GIFT_SELECT_INDEX: String = "GIFT_SELECT_INDEX"
}
