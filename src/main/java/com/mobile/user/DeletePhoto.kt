/*
 * Suspends while passing the parameter map to UserApiService.delPhoto, whose name differs, and
 * returns its Boolean BaseResponse.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun deletePhoto(param: MutableMap<String?, String?>): BaseResponse<Boolean> {
    return AC.get(UserApiService::class.java).delPhoto(param)
}
