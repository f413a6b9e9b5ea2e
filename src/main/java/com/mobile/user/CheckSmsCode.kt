/*
 * Suspends while forwarding the parameters to UserApiService.checkSmsCode and returns its untyped
 * BaseResponse of Any.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun checkSmsCode(param: Map<String, String>): BaseResponse<Any> {
    return AC.get(UserApiService::class.java).checkSmsCode(param)
}
