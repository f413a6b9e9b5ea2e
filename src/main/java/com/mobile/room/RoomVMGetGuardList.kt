/*
 * Extends RoomVM with a suspend call that loads the room guard list.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.GuardListBean
import com.mobile.service.api.room.RoomApiService

/**
 * The query map is passed through unchanged, and the result may be null.
 */
suspend fun RoomVM.getGuardList(param: Map<String, String>): BaseResponse<List<GuardListBean>>? =
    AC.get(RoomApiService::class.java).getGuardList(param)
