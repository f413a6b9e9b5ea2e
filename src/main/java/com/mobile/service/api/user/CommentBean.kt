/*
 * Describes one top-level comment; every field has a default, so it can be built with no
 * arguments.
 */
package com.mobile.service.api.user

data class CommentBean(
    val avatar: String = "",
    val childComment: List<Any> = mutableListOf(),
    val commentContent: String = "",
    val commentTime: String = "",
    val id: Long = 0L,
    val nickName: String = "",
    val toAvatar: String = "",
    val toNickName: String = "",
    val toUid: Long = 0L,
    val uid: Long = 0L
)
