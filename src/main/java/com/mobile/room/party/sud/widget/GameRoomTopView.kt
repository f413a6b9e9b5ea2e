/*
 * Inflates its layout into itself and offers two setters: one writes the room name and number into
 * their text views, the other passes a click listener on to the "more" icon.
 */
package com.mobile.room.party.sud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.mobile.room.databinding.ViewGameRoomTopBinding

/**
 * Top bar of the mini-game room (QuickStartActivity): room name, room number and the "more" button.
 */
class GameRoomTopView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    /**
     * attachToRoot true makes the inflated views children of this LinearLayout.
     */
    private val mViewBinding = ViewGameRoomTopBinding.inflate(LayoutInflater.from(context), this, true)

    fun setRoomInfo(roomName: String, roomNo: String) {
        mViewBinding.topTvName.text = roomName
        mViewBinding.topTvRoomId.text = roomNo
    }

    fun setMoreOnClickListener(listener: OnClickListener) {
        mViewBinding.topIvMore.setOnClickListener(listener)
    }
}
