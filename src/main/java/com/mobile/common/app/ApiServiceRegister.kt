/*
 * Lists the API service classes for the base registrar in com.base.http.api: getApiList returns
 * null, getTestServicesList returns six classes, and both register callbacks are empty, so a
 * success or failure has no effect here.
 */
package com.mobile.common.app

import com.base.http.api.AbsApiService
import com.mobile.service.api.app.AppApiService
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.gift.GiftApiService
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.user.UserApiService

class ApiServiceRegister : AbsApiService() {

  override fun onRegisterSuccess(service: Class<*>?) {

  }

  override fun onRegisterFail(service: Class<*>?) {

  }

  override fun getApiList(): MutableList<Class<*>>? {
    return null
  }

  override fun getTestServicesList(): MutableList<Class<*>> {
    // The adds set the order of the returned list, and any new API interface needs its own add
    // here.
    return arrayListOf<Class<*>>().apply {
      add(UserApiService::class.java)
      add(AppApiService::class.java)
      add(HomeApiService::class.java)
      add(ChatApiService::class.java)
      add(RoomApiService::class.java)
      add(GiftApiService::class.java)
    }
  }
}
