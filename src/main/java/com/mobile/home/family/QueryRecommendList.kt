/*
 * Gets HomeApiService from AC.get and forwards the map to queryRecommendList; it must run inside a
 * coroutine because it suspends.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.RoomHomeItem

suspend fun queryRecommendList(param: Map<String, String>): BaseResponse<List<RoomHomeItem>>? {
    val service = AC.get(HomeApiService::class.java)
    return service.queryRecommendList(param)
}
