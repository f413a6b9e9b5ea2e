/*
 * Passes the map unchanged to the user service's queryUserPhoto and returns its auth-info
 * response, which may be null.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserAuthData

internal suspend fun queryAuthInfo(param: MutableMap<String?, String?>): BaseResponse<UserAuthData>? {
    return AC.get(UserApiService::class.java).queryUserPhoto(param)
}
