/*
 * Ends the apply countdown by setting mApplyState to -1 and isFirstApply to true.
 */
package com.mobile.room.party

import android.util.Log

fun RadioStationRoomActivity.endApplyTimer() {
    Log.e("===================被拒倒计时", "结束")
    mApplyState = -1
    isFirstApply = true
}
