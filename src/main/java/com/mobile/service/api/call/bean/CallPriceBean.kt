/*
 * Mutable video and voice gold prices; unlike the other records here, it is not Serializable.
 */
package com.mobile.service.api.call.bean

data class CallPriceBean(
    var videoGold: Long,
    var voiceGold: Long
)
