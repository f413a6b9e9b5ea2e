/*
 * Extends RoomVM with a suspend call that fetches the invite room list.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.InviteRoomVo
import com.mobile.service.api.room.RoomApiService

/**
 * The query map goes to RoomApiService unchanged, and the result may be null.
 */
suspend fun RoomVM.getInviteRoomList(
    param: Map<String, String>
): BaseResponse<List<InviteRoomVo>>? =
    AC.get(RoomApiService::class.java).getInviteRoomList(param)
