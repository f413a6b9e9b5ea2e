package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.StatFamily

/**
 * 家族统计信息
 */
suspend fun getStatFamily(param: Map<String,String?>): BaseResponse<StatFamily>? {
    // The map is passed unchanged, and the result may carry a null StatFamily.
    val apiService = AC.get(RoomApiService::class.java)
    return apiService.getStatFamily(param)
}
