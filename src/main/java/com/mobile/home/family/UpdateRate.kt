/*
 * Forwards the map to the service's updateRate call; unlike its sibling helpers, it declares a
 * nullable result.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

internal suspend fun updateRate(param:Map<String,String>):BaseResponse<Boolean>?  {
	return AC.get(HomeApiService::class.java).updateRate(param)
}
