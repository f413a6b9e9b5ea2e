/*
 * Announces a room-type change to the room by sending a route message through ConnectManager. The
 * message carries the requested type and a talk bean filled with the current user's avatar,
 * nickname and uid and a localized notice text. The result comes back only through the callback:
 * errors are logged and shown as a toast, and success is only logged.
 */
package com.mobile.service.impl.room.base

import com.base.core.im.IMCallBack
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.DefaultRepository
import com.mobile.service.api.room.IRoomSession
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.base.ISettingCtrl
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.impl.R
import com.mobile.service.impl.connect.ConnectManager
import com.dalvenix.core.log.L
import com.dalvenix.core.util.JsonParserUtil
import com.dalvenix.core.util.WorkerHandler

class SettingCtrl(override var mRoomSession: IRoomSession, override var mHandler: WorkerHandler) :
    DefaultRepository(), ISettingCtrl {

    override fun updateRoomType(type: Int) {
        // The user info is read from the user service's session each time this is called, so the
        // bean reflects the current profile.
        var userInfo = SC.get(IUserSvr::class.java).userSession.userInfo
        val talkBean = RoomTalkBean()
        var content = ""
        // Type 2 selects the common_change_audio_mode string; any other value selects
        // common_change_talk_mode.
        content = if (type == 2) {
            ResUtils.getString(R.string.common_change_audio_mode)
        }else{
            ResUtils.getString(R.string.common_change_talk_mode)
        }
        talkBean.content = content
        talkBean.avatar = userInfo.avatar
        talkBean.nick = userInfo.nickname
        talkBean.uid = userInfo.uid

        // Sent under the route name updateRoomType, with the type passed through unchanged and the
        // bean serialized to JSON as the payload.
        ConnectManager.get().sendRouteMessage(
            "updateRoomType",
            type, JsonParserUtil.toJson(talkBean),
            object : IMCallBack() {
                override fun onError(code: Int, msg: String) {
                    L.info(TAG, "updateRoomType onError code: $code, msg: $msg")
                    // The error message from the callback is shown to the user as it arrives.
                    BaseToast.show(msg)
                }

                override fun onSuccess(data: String) {
                    L.debug(TAG, "updateRoomType onSuccess data: $data")
                }
            })
    }

    companion object {
        private const val TAG = "SettingCtrl"
    }
}
