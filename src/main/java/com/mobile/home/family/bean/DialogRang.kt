/*
 * Serializable holder for a user's avatar, nickname, ids and room flag.
 */
package com.mobile.home.family.bean

import java.io.Serializable

data class DialogRang(
    val avatar: String,
    var nickName: String,
    val id: String,
    val uid: String,
    val isRoom: Boolean = true
) :Serializable
