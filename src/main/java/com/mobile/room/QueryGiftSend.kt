/*
 * Forwards the map to RoomApiService.queryGiftSend, obtained from AC, and returns the nullable
 * response carrying a list of HomeRankData entries.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.room.RoomApiService

suspend fun queryGiftSend(param: Map<String, String>) : BaseResponse<List<HomeRankData>>? {
    val service = AC.get(RoomApiService::class.java)
    return  service.queryGiftSend(param)
}
