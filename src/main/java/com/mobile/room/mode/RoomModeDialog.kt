/*
 * Lets a family patriarch switch the room's type between 2 and 1, and hides every option from
 * other users. setView asks the room manager for a new room config, draws the dialog at once from
 * the cached session, and redraws it whenever QUERY_ROOM_CONFIG_SUCCESS is posted on LiveDataBus.
 * show reads roomInfo and roomConfig from the session each time, so the view follows the latest
 * values. A click reads roomType again at that moment rather than trusting what the dialog shows.
 */
package com.mobile.room.mode

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.room.R
import com.mobile.room.databinding.RoomDialogFragmentModeBinding
import com.mobile.service.api.room.IRoomSvr

class RoomModeDialog : BaseDialogFragment() {
    private lateinit var mViewBinding: RoomDialogFragmentModeBinding

    override fun getContentView(): View {
        mViewBinding = RoomDialogFragmentModeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun setListener() {
        super.setListener()

        // Toggle the room type between 2 and 1
        mViewBinding.roomTvUnlockAudio.setOnClickListener {
            // Only type 2 switches to 1; any other value, including an unexpected one, switches to
            // 2.
            if (SC.get<IRoomSvr>(IRoomSvr::class.java).session.roomInfo.roomType == 2) {
                SC.get<IRoomSvr>(IRoomSvr::class.java).mgr.settingCtrl.updateRoomType(1);
            } else {
                SC.get<IRoomSvr>(IRoomSvr::class.java).mgr.settingCtrl.updateRoomType(2);
            }
            dismissAllowingStateLoss();
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowWidth(): Int {
        // The dimension is in pixels as a Float and is truncated to Int for the window width.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setView() {
        super.setView()
        SC.get<IRoomSvr>(IRoomSvr::class.java).mgr.queryRoomConfig();
        // The observer is bound to this fragment's lifecycle, so it stops when the dialog is
        // destroyed; each success event runs show again.
        LiveDataBus.with("QUERY_ROOM_CONFIG_SUCCESS", Int::class.java).observe(this) {
            show()

        }

        // Draws immediately from the current session values so the dialog is not blank while the
        // config query is pending.
        show()
    }


    private fun show() {
        val isFamilyPatriarch =
            SC.get<IRoomSvr>(IRoomSvr::class.java).mgr.userListCtrl.isFamilyPatriarch();

        if (isFamilyPatriarch) {
            mViewBinding.roomTvUnlockAudio.visibility = View.VISIBLE;
            val currentRoom =
                SC.get<IRoomSvr>(IRoomSvr::class.java).session.roomInfo;
            // In type 2 the prestige line is hidden and the button is always enabled.
            if (currentRoom.roomType == 2) {
                mViewBinding.roomTvWeekPrestige.visibility = View.GONE
                mViewBinding.roomTvUnlockAudio.text = ResUtils.getText(R.string.common_checkout_talk_mode);
                mViewBinding.roomTvUnlockAudio.setEnabled(true);
            } else {
                mViewBinding.roomTvUnlockAudio.text = ResUtils.getText(R.string.common_unlock_audio_mode);
                mViewBinding.roomTvWeekPrestige.visibility = View.VISIBLE
                val roomConfig = SC.get<IRoomSvr>(IRoomSvr::class.java).session.roomConfig;
                mViewBinding.roomTvWeekPrestige.text = String.format(ResUtils.getText(R.string.common_family_prestige_week), roomConfig.voicePrestigeMin);
                // Unlocking needs weekly prestige at or above the threshold: with a
                // voicePrestigeMin of 100, a prestigeWeek of 80 disables the button and a
                // prestigeWeek of 100 enables it.
                mViewBinding.roomTvUnlockAudio.setEnabled(roomConfig.prestigeWeek >= roomConfig.voicePrestigeMin)
            }
        } else {
            // Non-patriarchs see neither view, so they cannot reach the toggle listener.
            mViewBinding.roomTvUnlockAudio.visibility = View.GONE
            mViewBinding.roomTvWeekPrestige.visibility = View.GONE
        }
    }
}
