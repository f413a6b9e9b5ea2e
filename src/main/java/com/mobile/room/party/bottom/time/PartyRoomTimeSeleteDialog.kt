/*
 * Shows a centered dialog where the user types a custom number of seconds. On confirm, an empty
 * field or 0 just closes the dialog. A value above 3600 shows a max-limit toast and keeps the
 * dialog open. Any other value is posted on the "PARTY_TIME_SETTING" LiveDataBus channel, which
 * PartyRoomTimeDialog observes, and then the dialog closes.
 */
package com.mobile.room.party.bottom.time

import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogTimeSetBinding

class PartyRoomTimeSeleteDialog : MVVMBaseDialogFragment<RoomVM>() {

    private lateinit var mViewBinding: PartyDialogTimeSetBinding


    override fun getGravity() = Gravity.CENTER

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getWindowWidth(): Int {
        // Width comes from a dimension resource converted to pixels; height wraps its content.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getContentView(): View {
        mViewBinding = PartyDialogTimeSetBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.userBtnSure.setOnClickListener {
            if (getTime() == 0) {
                dismiss()
            } else if (getTime() > 3600) {
                BaseToast.show(R.string.party_set_room_time_hint_max)
            } else {
                LiveDataBus.with("PARTY_TIME_SETTING", Int::class.java).postValue(getTime())
                dismiss()
            }
        }
    }

    /**
     * Re-reads the field on every call. An empty field counts as 0; otherwise the trimmed text is
     * parsed with toInt.
     */
    private fun getTime(): Int {
        return if (mViewBinding.userEtTime.text.isEmpty()) {
            0
        } else {
            mViewBinding.userEtTime.text.trim().toString().toInt()
        }
    }
}
