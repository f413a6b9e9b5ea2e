/*
 * Asks the room service to start turntable control and returns its Boolean response.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

// 开始操纵转盘
suspend fun queryStartRotate(param: Map<String, String>): BaseResponse<Boolean>? {
    val serviceApi = AC.get(RoomApiService::class.java)
    // Parameters go out exactly as given, and no key is added or checked here.
    return serviceApi.queryStartRotate(param)
}
