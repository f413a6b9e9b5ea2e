/*
 * Requests the user's role item through HomeApiService.getMineRole, forwarding the caller's
 * nullable-keyed parameter map.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.RoleItem

/**
 * 我的角色信息
 */
internal suspend fun getMineRole(param: Map<String?, String?>): BaseResponse<RoleItem> {
    val service=AC.get(HomeApiService::class.java)
    // No parameters are added or checked before the call.
    return service.getMineRole(param)
}
