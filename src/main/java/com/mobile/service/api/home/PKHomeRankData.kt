/*
 * Holds a room's rank entries, name, logo and rank; rankList defaults to an empty list and
 * parentScore to zero.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class PKHomeRankData(
    val rankList: List<HomeRankData> = ArrayList(),
    val roomName: String,
    val logo: String,
    val rank: Int,
    val parentScore: Int = 0
):Serializable
