/*
 * Immutable serializable room record whose fields have no defaults, so every one must be supplied;
 * roomRate is a generic Number and needs converting before arithmetic.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class RoomFamilyItem(
    val backPic: String,
    val familyId: Int,
    val logo: String,
    val micNum: Int,
    val notice: String,
    val onlineNum: Int,
    val roomId: Int,
    val roomRate: Number,
    val roomTag: Int,
    val roomType: Int,
    val uid: Int,
    val roomName: String,
) : Serializable{
}
