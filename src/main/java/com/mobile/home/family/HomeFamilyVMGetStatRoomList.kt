/*
 * Passes the map, whose values cannot be null, to RoomApiService.getStatRoomList and returns its
 * StatFamilyItem list response as received.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.StatFamilyItem

/**
 * 家族房间统计信息列表
 */
suspend fun getStatRoomList(param: Map<String, String>): BaseResponse<List<StatFamilyItem>> {
    val apiService = AC.get(RoomApiService::class.java)
    return apiService.getStatRoomList(param)
}
