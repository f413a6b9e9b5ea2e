/*
 * Sends logo changes through the shared updateFamilyInfo call, so only the map's keys decide what
 * changes.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

internal suspend fun updateFamilyLogo(param:MutableMap<String,String>):BaseResponse<Boolean>  {
	return AC.get(HomeApiService::class.java).updateFamilyInfo(param)
}
