/*
 * Forwards the map to UserApiService.getLevelInfo and returns one UserLevelInfo wrapped in
 * BaseResponse, with a non-null return type.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserLevelInfo

suspend fun getLevelInfo(param:Map<String,String>): BaseResponse<UserLevelInfo> {
    return  AC.get(UserApiService::class.java).getLevelInfo(param)
}
