/*
 * Sends a report by forwarding the mutable map to the user service's reportUser and returning its
 * String response.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun reportUser(param: MutableMap<String?, String?>): BaseResponse<String> {
    return AC.get(UserApiService::class.java).reportUser(param)
}
