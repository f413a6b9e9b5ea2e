/*
 * Forwards the map to UserApiService.getPropUse; the nullable response has an untyped Any body.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

suspend fun getPropUse(param: Map<String, String>): BaseResponse<Any>? {
    return  AC.get(UserApiService::class.java).getPropUse(param)
}
