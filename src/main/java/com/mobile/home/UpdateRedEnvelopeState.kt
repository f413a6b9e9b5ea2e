package com.mobile.home

import com.base.core.service.SC
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.IChatSvr

/**
 * A red packet changed state (returned, or already taken): the stored chat message of that packet
 * in the conversation with senderId gets the new status, whichever screen is open.
 */
fun updateRedEnvelopeState(activity: MainActivity, envelope: CallRedEnvelope) {
    activity.redpacketId = envelope.redPacketId
    activity.redpacketToUid = envelope.senderId.toString()
    SC.get(IChatSvr::class.java).charMgr
        .queryHistoryRedMessageChangeList(activity.redpacketToUid, 1, envelope)
}
