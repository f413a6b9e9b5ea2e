/*
 * Serializable message settings: three flags plus a message price; only haveFriend has no default,
 * so callers must always pass it.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserMsgConfig(
    val haveFriend: Boolean,
    val haveTalk: Boolean = false,
    val haveInitiator: Boolean = false,
    //消息收费
    val messagePrice: Int = 0
) : Serializable {}
