/*
 * Serializable payload pairing a uid and picture URL with a gift id.
 */
package com.mobile.service.api.chat

import java.io.Serializable

data class ChatClaimGiftBean(
    var uid: String, var picUrl: String, var giftId: Int
) :Serializable
