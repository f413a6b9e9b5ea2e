/*
 * Serializable photo record; every field defaults, so an instance can be built with no arguments.
 */
package com.mobile.service.api.user

import java.io.Serializable

/**
 * Only the last four fields are mutable.
 */
data class UserPhoto(val adminId: Int = 0, val country: String = "", val createTime: Long = 0,
                     val photoStatus: Int = 0, val photoUrl: String = "", val pid: Int = 0, val type: Int = 0, val seqNo: Long = 0,
                     var uid: Long = 0, var filePath: String = "", var coverImg: String = "",var giftGold :Int = 0) : Serializable
