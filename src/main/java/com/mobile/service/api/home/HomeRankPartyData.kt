/*
 * Holds one ranked party entry with family, prestige and online-count fields; implements
 * Serializable for Java serialization.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class HomeRankPartyData(
    val avatar: String,
    val chatNo: Long,
    val familyLogo: String,
    val familyName: String,
    val familyNo: Long,
    val id: Long,
    val nickname: String,
    val prestige: Int,
    val onlineNum: Int,
    val uid: Long,
): Serializable
