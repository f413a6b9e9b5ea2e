/*
 * A bottom-anchored, dimmed dialog that asks the user to confirm a request for the seat number
 * held in its arguments. Confirm calls applyChair(0, seatNo), then the optional callBack, then
 * dismisses. Cancel only dismisses.
 */
package com.mobile.room.apply

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomDialogFragmentApplyMicBinding

class RoomApplyMicDialog() : MVVMBaseDialogFragment<RoomVM>() {
    /**
     * The seat is stored in the arguments bundle rather than a field, so it survives when the
     * framework re-creates the fragment through the no-argument constructor.
     */
    constructor(seatNo: String = "") : this() {
        arguments = bundleOf("seatNo" to seatNo)
    }
    /**
     * This is read on each access. Missing arguments or a missing key give "".
     */
    val seatNo: String get() = arguments?.getString("seatNo") ?: ""
    interface CallBack {
        fun deter()
    }

    private lateinit var mViewBinding: RoomDialogFragmentApplyMicBinding
    var callBack: CallBack ?= null

    override fun shouldApplyWindowOnStart() = true
    override fun isDimEnabled() = true
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWindowHeight(): Int =
        BaseApp.gContext.resources.getDimension(R.dimen.qb_px_344).toInt()

    override fun getContentView(): View {
        mViewBinding = RoomDialogFragmentApplyMicBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    override fun setListener() {
        super.setListener()
        mViewBinding.roomBtnApplyCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.roomBtnApplyConfirm.setOnClickListener {
            mViewModel.applyChair(0, seatNo)
            // deter runs right after the request is issued, before the dialog closes.
            callBack?.deter()
            dismissAllowingStateLoss()
        }
    }
}
