/*
 * Forwards a map allowing null keys and values to UserApiService.getSilverExchange; the nullable
 * response is untyped.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

suspend fun getSilverExchange(param: Map<String?, String?>): BaseResponse<Any>? {
    return  AC.get(UserApiService::class.java).getSilverExchange(param)
}
