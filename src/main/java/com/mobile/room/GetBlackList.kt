/*
 * Suspends while RoomApiService.getBlackList handles param, then returns the BlackBean list
 * response without filtering or unwrapping it.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.BlackBean
import com.mobile.service.api.room.RoomApiService

/*获取主播黑名单*/
suspend fun getBlackList(param:Map<String,String>): BaseResponse<List<BlackBean>> {
    return  AC.get(RoomApiService::class.java).getBlackList(param)
}
