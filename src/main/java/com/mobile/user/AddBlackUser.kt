/*
 * Suspends while passing the nullable-keyed parameter map straight to UserApiService.addBlackUser
 * and returns its Boolean BaseResponse to the caller.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun addBlackUser(param: MutableMap<String?, String?>): BaseResponse<Boolean> {
    return AC.get(UserApiService::class.java).addBlackUser(param)
}
