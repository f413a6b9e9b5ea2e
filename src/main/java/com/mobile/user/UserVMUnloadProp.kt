/*
 * Forwards the read-only map to the user service's unloadProp, whose untyped response may be null.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun unloadProp(param: Map<String?, String?>): BaseResponse<Any>? {
    return AC.get(UserApiService::class.java).unloadProp(param)
}
