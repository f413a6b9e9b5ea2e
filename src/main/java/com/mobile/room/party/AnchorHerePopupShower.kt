/*
 * Shows an AnchorHerePopWIndow either beside a seat view or beside the online-count view of a
 * RadioStationRoomActivity. The choice depends on the seat number held in a shared IntRef.
 */
package com.mobile.room.party

import com.base.core.BaseApp
import com.mobile.room.party.notice.AnchorHerePopWIndow
import com.dalvenix.core.util.DensityUtil
import kotlin.jvm.internal.Ref

class AnchorHerePopupShower(
    private val seatNo: Ref.IntRef,
    private val activity: RadioStationRoomActivity
) {
    fun run() {
        // Any exception ends run without showing a popup. One example is a seat number past the
        // end of the view list.
        try {
            // Seat numbers are 1-based, so seat 3 anchors to view index 2. Zero or a negative
            // number falls back to the online count.
            if (seatNo.element > 0) {
                // 锚定到对应麦位
                val popWindow = AnchorHerePopWIndow(activity, true)
                popWindow.showOnAnchor(
                    activity.mViewBinding.mPartyChairRecyclerView.getMViewList()[seatNo.element - 1],
                    1,
                    4,
                    0, DensityUtil.dip2px(BaseApp.gContext, 5f)
                )
            } else {
                // 锚定到在线人数
                val popWindow = AnchorHerePopWIndow(activity, false)
                popWindow.showOnAnchor(
                    activity.mViewBinding.roomOnlineNumLinParty,
                    2,
                    4,
                    DensityUtil.dip2px(BaseApp.gContext, 15f), DensityUtil.dip2px(BaseApp.gContext, 5f)
                )
            }
        } catch (e: Exception) {
        }
    }
}
