package com.mobile.service.api.app

import java.io.Serializable

/**
 * The activity page: activities running now and those announced.
 */
data class BannerList(
    val proceedList: List<BannerInfo>? = null,
    val foretellList: List<BannerInfo>? = null
) : Serializable
