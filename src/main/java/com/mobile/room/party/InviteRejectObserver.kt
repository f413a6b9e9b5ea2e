/*
 * Each time a PlayerInfo is observed, toasts the player's nickname followed by the
 * invite_up_mic_reject string.
 */
package com.mobile.room.party

import androidx.lifecycle.Observer
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.mobile.room.R
import com.mobile.service.api.room.PlayerInfo

class InviteRejectObserver : Observer<PlayerInfo> {
    override fun onChanged(it: PlayerInfo) {
        BaseToast.show(it.nickname + ResUtils.getText(R.string.invite_up_mic_reject))
    }

}
