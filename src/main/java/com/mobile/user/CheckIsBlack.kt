/*
 * Suspends while passing a non-null String map to UserApiService.checkIsBlack and returns the
 * Boolean BaseResponse it yields.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun checkIsBlack(param: Map<String, String>): BaseResponse<Boolean> {
    return AC.get(UserApiService::class.java).checkIsBlack(param)
}
