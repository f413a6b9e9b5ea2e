/*
 * Although it sits in the room package, it forwards param to ChatApiService.getGameToken and
 * returns the GameToken response.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.home.GameToken

suspend fun getGameToken(param:Map<String,String>): BaseResponse<GameToken> {
    return AC.get(ChatApiService::class.java).getGameToken(param)
}
