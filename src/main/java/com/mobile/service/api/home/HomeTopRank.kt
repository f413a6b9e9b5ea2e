/*
 * Groups two HomeRankData ranking lists; it does not implement Serializable.
 */
package com.mobile.service.api.home

data class HomeTopRank(
    val familyRank: List<HomeRankData>,
    val howeRank: List<HomeRankData>
)
