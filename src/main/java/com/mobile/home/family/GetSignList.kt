/*
 * Requests pending sign-up entries through UserApiService.getSignList, and like getRoomList it
 * declares a nullable result.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.PendingItem
import com.mobile.service.api.user.UserApiService

/**
 * 注册申请
 */
internal suspend fun getSignList(param: Map<String,String>): BaseResponse<List<PendingItem>>? {
    val service=AC.get(UserApiService::class.java)
    // Callers must check for a null return before reading the data.
    return service.getSignList(param)
}
