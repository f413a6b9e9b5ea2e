/*
 * Hands the map to UserApiService.getPropList and returns its nullable response holding a list of
 * PropList entries.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.UserApiService

suspend fun getPropList(param: Map<String, String>): BaseResponse<List<PropList>>? {
    return  AC.get(UserApiService::class.java).getPropList(param)
}
