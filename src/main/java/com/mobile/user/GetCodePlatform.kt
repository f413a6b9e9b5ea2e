/*
 * Suspends while passing a map whose values may be null to UserApiService.getCodePlatform and
 * returns its String BaseResponse.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun getCodePlatform(param: Map<String, String?>): BaseResponse<String> {
    return AC.get(UserApiService::class.java).getCodePlatform(param)
}
