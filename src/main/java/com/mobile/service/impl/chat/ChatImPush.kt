/*
 * Reacts to instant-message notices from the chat manager's listener, and only to the
 * "queueMemberUpdateNotice" route. For that route it passes the notice to SendGroupImUtil, reads
 * the user from the payload, then updates the room's chair controller. When the room type is 1 it
 * also refreshes the party seat users, and when the current user has a negative score it posts an
 * exit value.
 */
package com.mobile.service.impl.chat

import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.impl.room.base.util.SendGroupImUtil
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil

class ChatImPush : ChatMgr.IMNoticeMsgListener {

    override fun onNotice(json: Json) {
        L.info("SocketImPush", "onNotice im json: $json")
        // Notices without a "route" key are logged and then dropped.
        if (json.has("route")) {
            val route = json.str("route")
            L.info("SocketImPush", "onNotice im route: $route")
            when (route) {
                /**
                 * 排麦
                 */
                "queueMemberUpdateNotice" -> {
                    SendGroupImUtil.send(route, json)
                    val data = json.json("data")
                    // The "user" field of data holds a JSON string of its own, which is parsed
                    // into PlayerInfo.
                    val info = JsonParserUtil.parseJsonObject(
                        data.str("user"),
                        PlayerInfo::class.java
                    )
                    SC.get(IRoomSvr::class.java).mgr.chairCtrl.chairCallBack(info.score, info.uid)
                    SC.get(IRoomSvr::class.java).mgr.chairCtrl.addChairInfo(info)
                    if (SC.get(IRoomSvr::class.java).session.roomInfo.type == 1) {
                        SC.get(IRoomSvr::class.java).mgr.userListCtrl.queryPartySeatUser()
                    }
                    // For example, a score of -1 whose uid matches the logged-in uid posts 0.
                    if (info.score < 0L && info.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                        //如果退麦是自己退出首页
                        LiveDataBus.with("ROOM_ENTER_OR_EXIT_ROOM")
                            .postValue(0)
                    }
                }
                else -> {}
            }
        }
    }
}
