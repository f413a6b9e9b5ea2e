/*
 * Wraps one suspending room-service call for the back-handle setting and takes a String map with
 * non-null keys and values.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

// 通过 getBackHandle 接口提交设置
suspend fun setBackhandle(param: Map<String, String>): BaseResponse<Boolean> {
    val serviceApi = AC.get(RoomApiService::class.java)
    // Nothing is checked or transformed, so the Boolean response reaches the caller unchanged.
    return serviceApi.getBackHandle(param)
}
