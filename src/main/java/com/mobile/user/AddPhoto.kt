/*
 * Suspends while passing the parameter map to UserApiService.uploadPhoto, not a same-named method,
 * and returns its String BaseResponse.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun addPhoto(param: MutableMap<String?, String?>): BaseResponse<String> {
    return AC.get(UserApiService::class.java).uploadPhoto(param)
}
