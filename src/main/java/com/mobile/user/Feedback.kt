/*
 * Suspends while passing the nullable-keyed parameter map to UserApiService.feedback and returns
 * the Boolean BaseResponse it yields.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun feedback(param: MutableMap<String?, String?>): BaseResponse<Boolean> {
    return AC.get(UserApiService::class.java).feedback(param)
}
