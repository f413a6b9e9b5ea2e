/*
 * Forwards the map to RoomApiService.getStatAnchorList and returns its list of StatFamilyItem
 * entries unchanged; the map type allows no null values.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.StatFamilyItem

/**
 * 家族主播列表统计信息
 */
suspend fun getStatAnchorList(param: Map<String, String>):BaseResponse<List<StatFamilyItem>>{
    val apiService = AC.get(RoomApiService::class.java)
    return apiService.getStatAnchorList(param)
}
