/*
 * Photo record with defaults on every field, so it builds empty; id and filePath stay mutable.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class FamilyPhoto(
    val adminId: Int = 0,
    val createTime: Long = 0,
    val familyId: Int = 0,
    var id: Int = 0,
    val photoStatus: Int = 0,
    val photoUrl: String = "",
    val seqNo: Int = 0,
    var filePath: String = ""
) : Serializable
