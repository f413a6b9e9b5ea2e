/*
 * Forwards the caller's parameter map to the room service's turntable switch query in one
 * suspending call.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

// 请求操纵转盘功能开关
suspend fun queryOnOffRotate(param: Map<String, String>): BaseResponse<Int>? {
    val serviceApi = AC.get(RoomApiService::class.java)
    // The response may be null and is passed back as is.
    return serviceApi.queryOnOffRotate(param)
}
