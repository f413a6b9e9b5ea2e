/*
 * Extends RoomVM with a suspend call for JoyConfig from ChatApiService.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.home.JoyConfig

/**
 * Unlike the room list calls here, this declares a non-null response.
 */
suspend fun RoomVM.getJoyConfig(param: Map<String, String>): BaseResponse<JoyConfig> =
    AC.get(ChatApiService::class.java).getJoyConfig(param)
