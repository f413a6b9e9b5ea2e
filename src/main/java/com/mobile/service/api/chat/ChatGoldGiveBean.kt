/*
 * Serializable record of a gold amount moving from one user id to another.
 */
package com.mobile.service.api.chat

import java.io.Serializable

data class ChatGoldGiveBean(
    var uid:Long,
    var targetUid:Long,
    var goldNum:Long
) : Serializable
