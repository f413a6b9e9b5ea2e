/*
 * Takes a map whose keys and values cannot be null and forwards it to the user service's
 * removeBlackUser for a Boolean response.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun removeBlackUser(param: Map<String, String>): BaseResponse<Boolean> {
    return AC.get(UserApiService::class.java).removeBlackUser(param)
}
