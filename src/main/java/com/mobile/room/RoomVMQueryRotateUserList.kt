/*
 * Fetches the users tied to turntable control from the room service in one suspending call.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.rotatepan.RotatePanUserBean

// 请求操纵转盘用户列表
suspend fun queryRotateUserList(param: Map<String, String>): BaseResponse<List<RotatePanUserBean>>? {
    val serviceApi = AC.get(RoomApiService::class.java)
    // The response may be null, and its list is returned as is, with no filtering or ordering.
    return serviceApi.queryRotateUserList(param)
}
