/*
 * Works as a pass-through screen: it reads a room id from the launching intent, asks the room
 * module service to join that party room, then closes itself.
 */
package com.mobile.room

import android.view.View
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.room.databinding.ActivityNotificationRoomBinding
import com.module.room.api.IRoomModuleSvr

class NoticeRoomActivity : MVVMBaseActivity<RoomVM>() {
    private lateinit var mViewBinding: ActivityNotificationRoomBinding

    override fun getContentView(): View {
        mViewBinding = ActivityNotificationRoomBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // A missing roomId extra gives 0, and that 0 is still passed to joinPartyRoom.
        val roomId = intent.getLongExtra("roomId", 0)

        SC.get(IRoomModuleSvr::class.java).joinPartyRoom(this, roomId)
        finish()
    }

    override fun setListener() {

    }

    override fun initDataObserver() {

    }

}
