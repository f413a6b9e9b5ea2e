/*
 * Requests the active-record list by handing the caller's parameter map unchanged to
 * RoomApiService.getActiveList.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.OpenList
import com.mobile.service.api.room.RoomApiService

/**
 * 活跃记录
 */
internal suspend fun getActiveRecordDetail(param: Map<String,String>): BaseResponse<List<OpenList>> {
    val service=AC.get(RoomApiService::class.java)
    // Suspends until the service call completes, so callers need a coroutine.
    return service.getActiveList(param)
}
