/*
 * Bundles a broadcast notice's banner URL, its list of Body segments and a position string.
 */
package com.mobile.service.api.room

data class BroadNoticeData(val bannerUrl: String, val body: List<Body>, val position: String)
