/*
 * Forwards the map to RoomApiService.queryJoinRotate, obtained from AC, and returns its nullable
 * Boolean response without inspecting it.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

suspend fun queryJoinRotate(param: Map<String, String>) : BaseResponse<Boolean>? {
    val service = AC.get(RoomApiService::class.java)
    return  service.queryJoinRotate(param)
}
