/*
 * Passes the field map unchanged to the service's updateFamilyInfo call and returns its response.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

internal suspend fun updateFamilyInfo(param:Map<String,String>):BaseResponse<Boolean>  {
	return AC.get(HomeApiService::class.java).updateFamilyInfo(param)
}
