/*
 * Makes a single suspend call that sends the parameter map to ChatApiService.grabRedpacket and
 * returns the raw BaseResponse unchanged.
 */
package com.mobile.service.impl.chat

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.home.SendPacketBean

internal class GrabRedpacketRequest(private val param: Map<String, String>) {
    suspend operator fun invoke(): BaseResponse<SendPacketBean> {
        return AC.get(ChatApiService::class.java).grabRedpacket(param)
    }
}
