/*
 * Passes the map unchanged to UserApiService.getGoldMall; the result type is nullable, so callers
 * must check for null.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.UserApiService

suspend fun getGoldMall(param: Map<String, String>): BaseResponse<List<PropList>>? {
    return  AC.get(UserApiService::class.java).getGoldMall(param)
}
