/*
 * Gives room controllers a shared base: a worker handler and room session, optional init, join and
 * leave hooks, and the current user's id. It also builds request payloads holding roomId and uid
 * for a route, passed through the IM model factory.
 */
package com.mobile.service.api.room.base

import com.base.core.im.IMModelFactory
import com.base.core.service.SC
import com.mobile.service.api.room.IRoomSession
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.WorkerHandler

interface IBaseCtrl {

    var mHandler: WorkerHandler

    var mRoomSession: IRoomSession

    fun init() {}

    fun onJoinRoom() {}

    fun onLeaveRoom() {}

    val uid: Long
        get() {
            // Looked up again on every access from the user service, so it follows whichever
            // profile the session holds at that moment.
            return SC.get(IUserSvr::class.java).userSession.profile.uid
        }

    fun createUpdateQueue(roomId: Long, uid: Long, route: String): Json {
        val json = Json()
        json.set("roomId", roomId)
        json.set("uid", uid)
        return IMModelFactory.get().createRequestData(route, json)
    }

    fun createUpdateQueue(
        roomId: Long,
        uid: Long,
        route: String,
        seatNo: String
    ): Json {
        val json = Json()
        json.set("roomId", roomId)
        json.set("uid", uid)
        // 麦位号为空时不上报
        if (seatNo.isNotEmpty()) {
            json.set("seatNo", seatNo)
        }
        return IMModelFactory.get().createRequestData(route, json)
    }


}
