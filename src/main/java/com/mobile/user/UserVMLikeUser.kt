/*
 * Forwards a like as a suspending call to the user service's follow method, passing the map
 * unchanged.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun likeUser(param: MutableMap<String?, String?>): BaseResponse<Boolean> {
    return AC.get(UserApiService::class.java).follow(param)
}
