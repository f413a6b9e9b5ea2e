/*
 * Requests the family user ranking by passing the mutable, nullable-keyed parameter map to
 * UserApiService.getListUserFamilyRank.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeTopRank
import com.mobile.service.api.user.UserApiService

/**
 * 获取家族用户排名
 */
internal suspend fun getListUserFamilyRank(param: MutableMap<String?, String?>): BaseResponse<HomeTopRank> {
    val service=AC.get(UserApiService::class.java)
    // The BaseResponse is returned as received, without inspection or error handling.
    return service.getListUserFamilyRank(param)
}
