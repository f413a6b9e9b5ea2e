/*
 * Serializable bundle of a user's prop details, VIP info, tags and current room, keyed by uid;
 * missing parts default to null, and tags defaults to an empty list.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserProp(
    val uid: Long = 0,
    val avatarBox: UserPropDetail? = null,
    val entryShow: UserPropDetail? = null,
    val vipInfo: VipInfo? = null,
    val bubbleBox: UserPropDetail? = null,
    val tags: List<Tags> = mutableListOf(),
    val currentRoom: CurrentRoom? = null
): Serializable
