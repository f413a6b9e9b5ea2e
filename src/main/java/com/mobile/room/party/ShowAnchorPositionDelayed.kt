/*
 * Waits one second, then on the main thread shows an AnchorHerePopWIndow, anchored to a seat view
 * when a seat number is set and to the online-count view otherwise.
 */
package com.mobile.room.party

import com.base.core.BaseApp
import com.base.ui.widget.RelativePopupWindow
import com.mobile.room.party.notice.AnchorHerePopWIndow
import com.dalvenix.core.util.DensityUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟1秒后显示主播位置提示
 */
suspend fun showAnchorPositionDelayed(seatNo: Ref.IntRef, activity: PartyRoomActivity) {
    delay(1000)
    // The popup is built and shown on the main dispatcher, whatever context the caller suspends
    // in.
    withContext(Dispatchers.Main) {
        // Any exception thrown while building or showing the popup is caught and dropped.
        try {
            var pop: RelativePopupWindow
            // Seat numbers are 1-based: seat 3 maps to view index 2; zero or negative falls back
            // to the online-count view.
            if (seatNo.element > 0) {
                pop = AnchorHerePopWIndow(activity, true)
                pop.showOnAnchor(
                    activity.mViewBinding.mPartyChairRecyclerView.getMViewList()[seatNo.element - 1],
                    1,
                    4,
                    0,
                    DensityUtil.dip2px(BaseApp.gContext, 5f)
                )
            } else {
                pop = AnchorHerePopWIndow(activity, false)
                pop.showOnAnchor(
                    activity.mViewBinding.roomOnlineNumLinParty,
                    2,
                    4,
                    DensityUtil.dip2px(BaseApp.gContext, 15f),
                    DensityUtil.dip2px(BaseApp.gContext, 5f)
                )
            }
        } catch (e: Exception) {
        }
    }
}
