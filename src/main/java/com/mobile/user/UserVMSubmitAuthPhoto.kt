/*
 * Submits the auth photo through the user service's pushAudit call, passing the map unchanged and
 * returning a String response.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun submitAuthPhoto(param: MutableMap<String?, String?>): BaseResponse<String> {
    return AC.get(UserApiService::class.java).pushAudit(param)
}
