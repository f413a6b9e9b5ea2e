/*
 * Forwards param to RoomApiService.getGuardConf and returns the GuardConfDataBean response, whose
 * nullable type means callers need a null check.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.GuardConfDataBean
import com.mobile.service.api.room.RoomApiService

//获取守护配置
suspend fun getGuardConf(param: Map<String, String>): BaseResponse<GuardConfDataBean>? {
    return AC.get(RoomApiService::class.java).getGuardConf(param)
}
