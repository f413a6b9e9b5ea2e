package com.mobile.room.party.sud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.mobile.room.databinding.ViewGameRoomBottomBinding

/**
 * Bottom bar of the mini-game room (QuickStartActivity); its layout merges into this view.
 */
class GameRoomBottomView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private val mViewBinding = ViewGameRoomBottomBinding.inflate(LayoutInflater.from(context), this)
}
