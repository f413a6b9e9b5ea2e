/*
 * A bottom-anchored, dimmed dialog that hosts a PartyRoomSetMenuFragment in its frame and closes
 * itself when the DISMISS_MENU bus channel posts.
 */
package com.mobile.room.party.bottom

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogGameBinding

class PartyRoomGameDIalog : MVVMBaseDialogFragment<RoomVM>() {
    private lateinit var mViewBinding: PartyDialogGameBinding

    override fun getContentView(): View {
        mViewBinding = PartyDialogGameBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        // The posted Boolean is ignored, so true and false both close the dialog.
        LiveDataBus.with("DISMISS_MENU", Boolean::class.java).observe(this
        )
        {
            this.dismiss()
        }
    }

    override fun onTip(msg: String) {
        BaseToast.show(msg)
    }

    override fun setView() {
        super.setView()
        val transaction = childFragmentManager.beginTransaction()

        val fragment: Fragment = PartyRoomSetMenuFragment()
        fragment.arguments = Bundle()

        // The container id must exist in the inflated layout, or the transaction fails when it
        // runs.
        transaction.add(com.mobile.common.R.id.mFrameLayout, fragment, "CommonWebFragmentG")
        transaction.show(fragment)
        // This still commits after the host's state is saved, but the added fragment can be lost
        // on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

}
