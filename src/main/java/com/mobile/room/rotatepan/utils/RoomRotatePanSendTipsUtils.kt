/*
 * Posts rotating-pan tip messages into the current room's group chat, attributed to the signed-in
 * user. sendImOnOff builds the open or close wording, prefixed by the user's family role title and
 * nickname, and hands it to sendGroupTipsIm. sendGroupTipsIm wraps the text in a tip-type
 * RoomMessage, serializes it with Gson and sends it to the room id. Opening also sends a join
 * notice after the open notice.
 */
package com.mobile.room.rotatepan.utils

import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.google.gson.Gson
import com.mobile.room.R
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomRotatePanSendTipsUtils {
    companion object {
        /**
         * Both values are read afresh on each use, so a later change of user or room is seen by
         * these messages.
         */
        private val userInfo: UserInfo
            get() = SC.get(IUserSvr::class.java).userSession.userInfo
        private val roomId: String
            get() = SC.get(IRoomSvr::class.java).session.roomInfo.roomId.toString()

        /**
         * Each read of userInfo repeats the service lookup, so avatar, nick and uid come from
         * separate session reads. The route is copied onto the bean unchanged; callers pass
         * RotatePanNotice or RotatePanJoinNotice.
         */
        private fun sendGroupTipsIm(content: String, route: String) {
            val talkBean = RoomTalkBean()
            talkBean.content = content
            talkBean.avatar = userInfo.avatar
            talkBean.nick = userInfo.nickname
            talkBean.uid = userInfo.uid
            talkBean.route = route
            val roomMessage = RoomMessage()
            roomMessage.talkBean = talkBean
            roomMessage.type = RoomTalkType.ROOM_TALK_TIP
            val chatMgr = SC.get(IChatSvr::class.java).charMgr
            chatMgr.sendGroupMessageWithNoCount(roomId, Gson().toJson(roomMessage))

        }

        /**
         * Only an isOpen of exactly 1 counts as open; 0 or any other code produces the close
         * message.
         */
        fun sendImOnOff(isOpen: Int) {
            var content = ""
            // Roles other than the three listed give an empty prefix, so content is just the
            // nickname. For example, an elder named abc yields the elder title then abc, and that
            // whole string fills the format placeholder.
            content = if (userInfo.familyRole == FamilyConstant.FAMILY_MEMBER_PATRIARCH) {
                ResUtils.getText(R.string.common_family_patriarch)
            } else if (userInfo.familyRole == FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH) {
                ResUtils.getText(R.string.common_family_patriarch2)
            } else if (userInfo.familyRole == FamilyConstant.FAMILY_MEMBER_ELDER) {
                ResUtils.getText(R.string.common_family_elder)
            } else {
                ""
            }
            content += userInfo.nickname
            if (isOpen == 1) {
                content = String.format(ResUtils.getText(R.string.rotatepan_im_open), content)
                // GlobalScope ties the coroutine to no lifecycle, and the 200 ms delay spaces the
                // join notice behind the open notice without blocking the caller.
                GlobalScope.launch {
                    sendGroupTipsIm(content, "RotatePanNotice")
                    delay(200)
                    sendImJoin()
                }
            } else {
                // Closing sends at once on the calling thread, with no join notice after it.
                content = String.format(ResUtils.getText(R.string.rotatepan_im_close), content)
                sendGroupTipsIm(content,"RotatePanNotice")
            }
        }

        private fun sendImJoin() {
            val content = ResUtils.getText(R.string.rotatepan_im_join)
            sendGroupTipsIm(content,"RotatePanJoinNotice")
        }
    }
}
