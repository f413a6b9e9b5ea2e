/*
 * Forwards the map to updateRoomRate, a call separate from updateRate, and returns the service's
 * response unchanged.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

internal suspend fun updateRoomRate(param:Map<String,String>):BaseResponse<Boolean>  {
	return AC.get(HomeApiService::class.java).updateRoomRate(param)
}
