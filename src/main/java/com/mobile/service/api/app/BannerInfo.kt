package com.mobile.service.api.app

import java.io.Serializable

/**
 * One banner: its picture, the site it shows at (viewSite), where a tap leads (skipType 1 an app
 * page named by skipUri, 2 a party room whose id is skipUri, 3 a web page) and the activity's
 * start and end times.
 */
data class BannerInfo(
    val bannerPic: String = "",
    val viewSite: Int = 0,
    val skipType: Int = 0,
    val skipUri: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0
) : Serializable
