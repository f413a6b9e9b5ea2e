/*
 * Mutable, Serializable notice record in which every field has a default, so an instance can be
 * created empty and filled field by field.
 */
package com.mobile.service.api.chat

import java.io.Serializable

class ChatOfficialNoticeBean : Serializable {
    var id = 0
    var uid = 0
    var title: String? = null
    var body: String? = null
    var unreadNum = 0
    var image: String? = null
    var type = 0
    /**
     * skipType and status are nullable, so an absent value stays distinct from zero, unlike the
     * other Int fields.
     */
    var skipType: Int? = null
    var skipUri: String? = null
    var skipParam: String? = null
    var skipTip: String? = null
    var status: Int? = null
    var targetType = 0
    var pushId = 0
    var createTime: Long = 0
    var pushType = 0
    var payload: String? = null
    var msgType = 0
    var historyNum = 0
    var historyOnlineNum = 0
    var nobleLevel = 0
}
