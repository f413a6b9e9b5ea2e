/*
 * Suspends while the user service's queryBlackList runs with the given map, then returns its
 * response holding a list of UserBlackData entries.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserBlackData

internal suspend fun queryBlackList(param: MutableMap<String?, String?>): BaseResponse<List<UserBlackData>> {
    return AC.get(UserApiService::class.java).queryBlackList(param)
}
