/*
 * Extends RoomVM with a suspend call for guard rank data from RoomApiService.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.GuardJackRank
import com.mobile.service.api.room.RoomApiService

/**
 * The result is nullable, so callers must check it first.
 */
suspend fun RoomVM.getGuardJackRank(
    param: Map<String, String>
): BaseResponse<List<GuardJackRank>>? = AC.get(RoomApiService::class.java).getGuardJackRank(param)
