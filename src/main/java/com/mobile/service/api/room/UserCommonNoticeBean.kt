/*
 * Data class carrying a notice's uid, type, message and redpacket ids, whose equals and copy cover
 * every constructor field.
 */
package com.mobile.service.api.room

data class UserCommonNoticeBean(val uid: Long,
                                val type: String,
                                val message: String,
                                val redpacketUid: String,
                                val redpacketToUid: String,
                                var redpacketId: String,
                                var state: Int = 0)
