package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomBackgroundBean

/*获取主播背景图列表*/
suspend fun getBackList(param:Map<String,String>): BaseResponse<List<RoomBackgroundBean>> {
    // Returns background images as RoomBackgroundBean items; the similarly named getBlackList
    // returns the blacklist instead.
    return  AC.get(RoomApiService::class.java).getBackList(param)
}
