/*
 * Suspending wrapper that passes param to followParty on HomeApiService, not RoomApiService, and
 * returns its response.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

suspend fun followParty(param:Map<String,String>): BaseResponse<Boolean> {
    return AC.get(HomeApiService::class.java).followParty(param)
}
