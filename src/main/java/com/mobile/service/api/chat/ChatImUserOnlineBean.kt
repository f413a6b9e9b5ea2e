/*
 * Plain, non-Serializable holder combining friend, online and like flags with heart counters and
 * nullable level and prop objects.
 */
package com.mobile.service.api.chat

import com.mobile.service.api.user.UserLv
import com.mobile.service.api.user.UserProp

data class ChatImUserOnlineBean(
    var friend: Boolean,
    var online: Boolean,
    var liked: Boolean,
    var heart: Int,
    var heartCD: Long,
    var nobleLevel: Int,
    var userLv: UserLv?,
    var userProp: UserProp?
)
