/*
 * Requests the room list through UserApiService.getRoomList, and the declared result is nullable.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.RoomItem
import com.mobile.service.api.user.UserApiService

/**
 * 获取房间列表
 */
internal suspend fun getRoomList(param: Map<String,String>): BaseResponse<List<RoomItem>>? {
    val service=AC.get(UserApiService::class.java)
    // Callers must handle a null response as well as the wrapped list.
    return service.getRoomList(param)
}
