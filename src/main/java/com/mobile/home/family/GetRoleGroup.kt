/*
 * Requests role groups through UserApiService.getRoleGroup and returns them as a mutable list that
 * callers may edit in place.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.RoleGroup
import com.mobile.service.api.user.UserApiService

/**
 * 获取角色分组列表
 */
internal suspend fun getRoleGroup(param: MutableMap<String?, String?>): BaseResponse<MutableList<RoleGroup>> {
    val service=AC.get(UserApiService::class.java)
    // Service errors propagate to the caller because nothing is caught.
    return service.getRoleGroup(param)
}
