/*
 * Requests the family member list by forwarding the parameter map to
 * UserApiService.getFamilyUserList.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.user.UserApiService

/**
 * 获取家族成员列表
 */
internal suspend fun getMyFamilyUserList(param: Map<String,String>): BaseResponse<List<PlayerInfo>> {
    val service=AC.get(UserApiService::class.java)
    // There is no try/catch here, so any exception from the service call reaches the caller.
    return service.getFamilyUserList(param)
}
