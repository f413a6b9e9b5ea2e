/*
 * Extends RoomVM with a suspend call that loads room music info.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomMusicInfoBean

/**
 * The query map is passed to RoomApiService as is, and the response is declared non-null.
 */
suspend fun RoomVM.getMusicInfo(param: Map<String, String>): BaseResponse<RoomMusicInfoBean> =
    AC.get(RoomApiService::class.java).getMusicInfo(param)
