/*
 * Passes the map unchanged to UserApiService.getSevenDayExpiredProp and returns its nullable
 * BaseResponse of PropList items.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.UserApiService

suspend fun getSevenDayExpiredProp(param: Map<String, String>): BaseResponse<List<PropList>>? {
    return  AC.get(UserApiService::class.java).getSevenDayExpiredProp(param)
}
