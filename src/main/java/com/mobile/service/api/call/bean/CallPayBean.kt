/*
 * Mutable Serializable record of a Long balance and message gold, an id and a Double diamond
 * amount.
 */
package com.mobile.service.api.call.bean

import java.io.Serializable

data class CallPayBean(
    var balance: Long,
    var msgGold: Long,
    var msgId: String,
    var rewardDiamond: Double
):Serializable
