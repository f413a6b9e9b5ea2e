/*
 * Sends family-description changes through the same updateFamilyInfo service call that the name
 * and logo helpers use.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

internal suspend fun updateFamilyDesc(param:MutableMap<String,String>):BaseResponse<Boolean>  {
	return AC.get(HomeApiService::class.java).updateFamilyInfo(param)
}
