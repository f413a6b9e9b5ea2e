/*
 * Gift-wall data comes from HomeApiService rather than the user service; the read-only map is
 * forwarded unchanged and the response may be null.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.user.UserGiftWall

internal suspend fun queryUserGiftWall(param: Map<String?, String?>): BaseResponse<List<UserGiftWall>>? {
    return AC.get(HomeApiService::class.java).queryUserGiftWall(param)
}
