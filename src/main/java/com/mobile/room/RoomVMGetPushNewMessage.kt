/*
 * Extends RoomVM with a suspend call that pulls official notice messages through ChatApiService.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.chat.ChatOfficialNoticeBean

/**
 * Returns a mutable list, so callers can edit the notices in place.
 */
suspend fun RoomVM.getPushNewMessage(param: Map<String, String>):
        BaseResponse<MutableList<ChatOfficialNoticeBean>> =
    AC.get(ChatApiService::class.java).getPushNewMessage(param)
