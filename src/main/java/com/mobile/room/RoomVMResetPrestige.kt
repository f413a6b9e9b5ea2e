/*
 * Resets the prestige value through the user service.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

// 重置威望值
suspend fun resetPrestige(param: Map<String?, String?>): BaseResponse<Boolean> {
    val serviceApi = AC.get(UserApiService::class.java)
    // The response is returned as is, with no retry or error handling here.
    return serviceApi.resetPrestige(param)
}
