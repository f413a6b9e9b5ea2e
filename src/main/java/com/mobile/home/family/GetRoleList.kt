/*
 * Requests the role list through HomeApiService.getRoleList, passing the nullable-keyed parameter
 * map through unchanged.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.RoleItem

/**
 * 获取角色列表信息
 */
internal suspend fun getRoleList(param: Map<String?, String?>): BaseResponse<List<RoleItem>> {
    val service=AC.get(HomeApiService::class.java)
    // Suspends until the service call returns its wrapped list.
    return service.getRoleList(param)
}
