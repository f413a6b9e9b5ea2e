/*
 * Suspends while forwarding the parameters to UserApiService.getAppBoot and returns its Boolean
 * BaseResponse unchanged.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun getAppBoot(param: Map<String, String>): BaseResponse<Boolean> {
    return AC.get(UserApiService::class.java).getAppBoot(param)
}
