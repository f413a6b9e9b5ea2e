/*
 * Shows a toast when a player rejects an up-mic invite. The toast is the player's nickname
 * followed directly by the invite_up_mic_reject text, with nothing in between.
 */
package com.mobile.room

import androidx.lifecycle.Observer
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.mobile.service.api.room.PlayerInfo

class RoomActivityInviteRejectObserver : Observer<PlayerInfo> {
    override fun onChanged(it: PlayerInfo) {
        // 拒绝上麦
        BaseToast.show("${it.nickname}${ResUtils.getText(R.string.invite_up_mic_reject)}")
    }
}
