/*
 * Carries one family's profile, owner fields, counts and room list; Java serialization of it also
 * needs each RoomFamilyItem to be serializable.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class FamilyItem
(
    val avatar: String,
    val chatNo: Int,
    val country: String,
    val createTime: Long,
    val familyDesc: String,
    val familyId: Int,
    val familyLogo: String,
    val familyName: String,
    val familyNo: Int,
    val nickname: String,
    val roomList: MutableList<RoomFamilyItem>,
    val roomNum: Long,
    val status: Int,
    val uid: Int,
    val userNum: Int
): Serializable {}
