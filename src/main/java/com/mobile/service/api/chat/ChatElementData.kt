/*
 * Immutable Serializable record of message pricing: gold as a String, msgGold and priceType as
 * Ints, msgId and talk/initiator flags.
 */
package com.mobile.service.api.chat

import java.io.Serializable

data class ChatElementData(
        val gold: String,
        val haveTalk: Boolean,
        val haveInitiator: Boolean,
        val msgId: Long,
        val msgGold: Int,
        val priceType: Int,
):Serializable
