/*
 * Sends the quick-reply type to the chat API through the repository, with mSaveQuickReplyState
 * passed as the holder for the result. getUid reads the signed-in user's id from the user service.
 */
package com.mobile.chat.message.quickReply

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.base.http.api.AC
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.user.IUserSvr

class QuickReplyVM : DefaultViewModel<BaseRepository>() {


    val mSaveQuickReplyState = MutableLiveData<Boolean>()

    fun getUid(): Long {
        return SC.get(IUserSvr::class.java).userSession.userInfo.uid
    }
    fun saveQuickReply(type: Int) {
        // The common request parameters get "type" added as a string.
        val map = AppHttpParam.getParam()
        map["type"] = type.toString()
        mRepository.launch({ AC[ChatApiService::class.java].saveQuickReply(map) }, mSaveQuickReplyState)
    }
}
