/*
 * Serializable, fully mutable message record whose eight fields have no defaults, so every one
 * must be passed.
 */
package com.mobile.service.api.call.bean

import java.io.Serializable

data class CallMessage(
    var content: String,
    var rewardDiamond: Double,
    var type: Int,
    var senderId: String,
    var receiverId: String,
    var gold: Long,
    var callType: Int,
    var initiator: Boolean,
):Serializable
