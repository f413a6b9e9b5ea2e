/*
 * Holds one family's profile, its room's details and a user's fields in one record that Java
 * serialization can carry.
 */
package com.mobile.service.api.home

import java.io.Serializable

/**
 * Only familyLogo, logo and avatarStatus can change after construction; avatarStatus defaults to
 * 1, and roomRate accepts any Number subtype.
 */
data class FamilyInfo(     
    var familyLogo: String,
    val familyName: String,
    val region: String,
    val familyNo: String,
    val uid: Long,
    var avatarStatus:Int=1,
    val roomId: Long,
    val roomNo: Int,
    val avatar : String,
    val backPic: String,
    val createTime: String,
    val familyId: Long,
    var logo: String,
    val micNum: Int,
    val notice: String,
    val onlineNum: Int,
    val roomName: String,
    val roomRate: Number,
    val roomTag: Int,
    val roomType: Int,
    val signTime: String,
    val updateTime: String,
    val valid: Boolean,
    val chatNo: String,
    val nickname: String,
    val role: Int,
):Serializable
