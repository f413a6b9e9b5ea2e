/*
 * Despite the win anchor list name, the function calls HomeApiService.queryAnchorList with the map
 * and returns the FriendData list response untouched.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.FriendData
import com.mobile.service.api.home.HomeApiService

/**
 * 获取家族主播列表
 */
suspend fun getWinAnchorList(param: Map<String?, String?>):BaseResponse<List<FriendData>>{
    val apiService = AC.get(HomeApiService::class.java)
    return apiService.queryAnchorList(param)
}
