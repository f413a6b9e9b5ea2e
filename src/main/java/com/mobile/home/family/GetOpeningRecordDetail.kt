/*
 * Requests opening records through RoomApiService.getOpenList; getActiveRecordDetail returns the
 * same OpenList result type.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.OpenList
import com.mobile.service.api.room.RoomApiService

/**
 * 开房记录
 */
internal suspend fun getOpeningRecordDetail(param: Map<String,String>): BaseResponse<List<OpenList>> {
    val service=AC.get(RoomApiService::class.java)
    // The parameter map is forwarded unchanged and the response is returned as is.
    return service.getOpenList(param)
}
