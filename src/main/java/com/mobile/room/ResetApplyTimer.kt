/*
 * Ends the rejected-apply countdown by resetting the apply state to -1, marking the next apply as
 * first, and restoring the chair-up button.
 */
package com.mobile.room

import android.util.Log

fun resetApplyTimer(activity: RoomActivity) {
    Log.e("===================被拒倒计时","结束")
    activity.mApplyState = -1
    activity.isFirstApply = true
    activity.mViewBinding.mRoomControlView.roomBtnCall.setBackgroundResource(R.drawable.room_btn_chair_up)
}
