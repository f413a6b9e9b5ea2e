/*
 * Sends a family-invite chat message to one user, allowing at most one send per sender and
 * receiver pair every ten minutes. sendIm rejects a zero family id and any pair still inside its
 * cooldown. Otherwise it clears the receiver's saved invite state and queries the family detail.
 * On success, startSend wraps the detail in a custom chat message and sends it. It then stores the
 * send time in both SpUtils and FamilyInviteSaveStateUtil, and can open the chat screen.
 */
package com.mobile.common.invite

import android.content.Context
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.api.AC
import com.base.ui.BaseToast
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.common.R
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.user.FamilyDetailBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.module.chat.api.IChatModuleSvr
import com.pelridor.xchat_framework.util.util.SpUtils

/**
 发送消息：群聊邀请信息
 */
object SendFamilyInviteImUtil : DefaultRepository() {
  /**
   * Middle part of the preference key uid + InviteKey + receiveUid, so each cooldown belongs to
   * one sender and receiver pair.
   */
  private val InviteKey = "SendFamilyInviteImUtil_key"

  /**
   * Read again on each access, so the key follows whichever user is logged in at that moment.
   */
  private val uid: String
    get() = SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString()

  /**
   * @param familyId 家族id
   * @param receiveName 接收信息的用户名
   * @param receiveUid 接收信息的用户id
   */
  fun sendIm(
    familyId: Long, receiveUid: String,
    receiveName: String, context: Context, jumpChat: Boolean
  ) {
    // A family id of 0 is rejected before any request or state change.
    if (familyId == 0L) {
      BaseToast.show(ResUtils.getString(R.string.family_invite_error))
      return
    }
    val currentTimeMillis = System.currentTimeMillis()
    // The default 0L means no earlier send, so the elapsed time is huge and the cooldown check
    // passes.
    val beforeTimeMillis = SpUtils.get(
      BaseApp.getContext(),
      uid + InviteKey + receiveUid, 0L
    ) as Long
    // 10 * 60 * 1000 = 600000 ms; after a send at T, a retry at T+300000 is blocked and one at
    // T+600000 passes.
    if (currentTimeMillis - beforeTimeMillis < 10 * 60 * 1000) {
      BaseToast.show(ResUtils.getString(R.string.family_invite_error1))
      return
    }
    // Runs before the query, so the receiver's saved state is already gone even if the query then
    // fails.
    FamilyInviteSaveStateUtil.delete(receiveUid)
    queryFamilyInfo(familyId, receiveUid, receiveName, context, jumpChat)
  }

  private fun queryFamilyInfo(
    familyId: Long,
    receiveUid: String,
    receiveName: String,
    context: Context,
    jumpChat: Boolean
  ) {
    val param = AppHttpParam.getParam()
    param["familyId"] = familyId.toString() + ""
    // Passes the detail request and a callback to b; only onSuccess continues to the actual send.
    b(withContext = {
      AC.get(UserApiService::class.java)
        .getDetailFamily(param)
    }, callback = object : DefaultCallBack<FamilyDetailBean> {
      override fun onFailed(code: Int, errorMsg: String) {
        // Shows the server message followed by the numeric code, for example "msg:500".
        BaseToast.show("$errorMsg:$code")
      }

      override fun onSuccess(data: FamilyDetailBean) {
        startSend(receiveUid, receiveName, data, context, jumpChat)
      }
    })
  }

  private fun startSend(
    receiveUid: String,
    receiveName: String,
    familyInfo: FamilyDetailBean,
    context: Context,
    jumpChat: Boolean
  ) {
    val data = ChatCustomData<FamilyDetailBean>()
    data.data = familyInfo
    data.route = "familyInviteRoute"
    // Only this route value and the family detail payload identify the message as an invite.
    SC.get(IChatSvr::class.java).charMgr.sendCustomMsg(receiveUid, data, false, false)
    val currentTimeMillis = System.currentTimeMillis()
    // The cooldown clock starts only here, so a failed detail query does not block a retry.
    SpUtils.put(BaseApp.getContext(), uid + InviteKey + receiveUid, currentTimeMillis)
    FamilyInviteSaveStateUtil.save(receiveUid, currentTimeMillis)
    BaseToast.show(ResUtils.getString(R.string.family_invite_success))
    if (jumpChat) {
      // receiveUid must parse as a Long when jumpChat is true, or toLong throws.
      SC.get(IChatModuleSvr::class.java)
        .startChatView(
          context, receiveUid.toLong(), receiveName
        )
    }
  }
}
