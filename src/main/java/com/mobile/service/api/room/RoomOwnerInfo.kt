package com.mobile.service.api.room

import java.io.Serializable

/**
 * 房主信息
 */
data class RoomOwnerInfo(
    var avatar: String = "",
    var birth: Long = 0,
    var chatNo: Long = 0,
    var country: String = "",
    var countryImage: String = "",
    var familyId: Long = 0,
    var familyRole: Int = 0,
    var gender: Int = 0,
    var nickname: String = "",
    var region: String = "",
    var uid: Long = 0
) : Serializable
