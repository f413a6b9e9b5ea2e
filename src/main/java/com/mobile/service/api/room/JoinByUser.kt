/*
 * Records a time plus a target uid and nickname, all defaulted, Serializable.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class JoinByUser(
    var time: Long = 0,
    var toUid: Long = 0,
    var toNickname: String = ""
) : Serializable
