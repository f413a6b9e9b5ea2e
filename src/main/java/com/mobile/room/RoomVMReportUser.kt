/*
 * Submits a user report through the user service.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

// 发起举报
suspend fun reportUser(param: MutableMap<String?, String?>): BaseResponse<String> {
    val serviceApi = AC.get(UserApiService::class.java)
    // The signature takes a mutable map, but nothing here changes it before sending.
    return serviceApi.reportUser(param)
}
