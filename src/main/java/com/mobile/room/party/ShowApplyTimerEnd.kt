/*
 * When the rejection countdown ends, resets the apply state to -1 and marks the next apply as
 * first.
 */
package com.mobile.room.party

import android.util.Log

/**
 * 申请被拒倒计时结束，重置申请状态
 */
suspend fun showApplyTimerEnd(activity: PartyRoomActivity) {
    Log.e("===================被拒倒计时","结束")
    activity.mApplyState = -1
    activity.isFirstApply = true
}
