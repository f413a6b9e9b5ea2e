/*
 * Describes one reply comment whose replies are a list of the same type, so replies nest as a
 * tree.
 */
package com.mobile.service.api.user

data class ChildCommentBean(
    val avatar: String,
    val childComment: List<ChildCommentBean>,
    val commentContent: String,
    val commentTime: String,
    val id: Long,
    val nickName: String,
    val toAvatar: String,
    val toNickName: String,
    val toUid: Long,
    val uid: Long
)
