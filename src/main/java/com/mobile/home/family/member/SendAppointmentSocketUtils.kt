/*
 * Posts family appointment and membership notices as tip messages into the current user's family
 * group chat. appointment, cancelAppointment and comeinFaimly each format a string resource and
 * pass it, together with a FamilyMember, to sendGroupIm. sendGroupIm builds a RoomTalkBean, wraps
 * it in a RoomMessage and serializes it with Gson. It then sends the result to the group keyed by
 * the logged-in user's familyId.
 */
package com.mobile.home.family.member

import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.google.gson.Gson
import com.mobile.home.R
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.home.FamilyMember
import com.mobile.service.api.home.FamilyMemberApply
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo

class SendAppointmentSocketUtils {
    companion object {
    private val userInfo: UserInfo
        get() {
            return SC.get(IUserSvr::class.java).userSession.userInfo
        }

    /**
     * The talk bean carries the subject member's avatar, nickname and uid, not the sender's. The
     * sender appears only inside content.
     */
    private fun sendGroupIm(
        info: FamilyMember,
        content: String) {
        val talkBean = RoomTalkBean()
        talkBean.content = content
        talkBean.avatar = info.avatar
        talkBean.nick = info.nickname
        talkBean.uid = info.uid
        talkBean.route = "FamilyAppointmentNotice"
        val roomMessage = RoomMessage()
        roomMessage.talkBean = talkBean
        roomMessage.type = RoomTalkType.ROOM_TALK_TIP
        SC.get(IChatSvr::class.java).charMgr.sendGroupMessageWithNoCount(userInfo.familyId.toString(),
            Gson().toJson(roomMessage))
    }

    fun appointment(bean: FamilyMember, mRole: Int) {
        // The format arguments are, in order: the appointee's nickname, an operator label built
        // from the current user's role and nickname, and the new role.
        sendGroupIm(
            bean,
            String.format(ResUtils.getText(R.string.msg_who_be_appointed),
                bean.nickname,
                getRoleName(userInfo.familyRole) + userInfo.nickname,
                getRoleName(mRole)))
    }

    fun cancelAppointment(bean: FamilyMember) {
        // bean.role is read as passed in, so it is the role being removed. A role with a value
        // greater than FAMILY_MEMBER_ELDER produces no notice.
        if (bean.role <= FamilyConstant.FAMILY_MEMBER_ELDER) {
            sendGroupIm(
                bean,
                String.format(ResUtils.getText(R.string.msg_who_cancel_appointed),
                    bean.nickname,
                    getRoleName(userInfo.familyRole) + userInfo.nickname,
                    getRoleName(bean.role)))
        }
    }

    fun comeinFaimly(
        bean: FamilyMemberApply) {
        // Only avatar, nickname and uid come from the application. The other arguments are zero,
        // empty, false or null, since sendGroupIm reads only those three fields.
        val f = FamilyMember(bean.avatar, 0, bean.nickname,
            "", "", 0, 0, 0, 0, 0, bean.uid, 0,0,false,false,0,0,0,null,null)
        sendGroupIm(f, String.format(ResUtils.getText(R.string.msg_who_become_member), bean.nickname))
    }
    private fun getRoleName(role: Int): String {
        return ""
    }
    }

}
