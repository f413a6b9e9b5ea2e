/*
 * Asks for a PK duration. Confirming with empty or zero input just closes the dialog, a value
 * above 999 shows a hint toast and keeps it open, and any other value is posted to the LiveDataBus
 * key below before closing.
 */
package com.mobile.room.party.bottom.pk

import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogPkTimeSetBinding

/**
 * *
 * 输入pk时间
 * */
class PartyPKTimeSeleteDialog : MVVMBaseDialogFragment<RoomVM>() {

	private lateinit var mViewBinding: PartyDialogPkTimeSetBinding

	/**
	 * Empty text counts as 0; other text is trimmed, then parsed, so " 30 " gives 30.
	 */
	private fun getTime() = if (mViewBinding.userEtTime.text.isEmpty()) 0 else mViewBinding.userEtTime.text.trim().toString().toInt()

	override fun getWindowWidth() = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()

	override fun shouldApplyWindowOnStart(): Boolean = true

	override fun getGravity(): Int {
		return Gravity.CENTER
	}

	override fun getContentView(): View {
		mViewBinding = PartyDialogPkTimeSetBinding.inflate(layoutInflater)
		return mViewBinding.root
	}

	override fun getWindowHeight(): Int = ConstraintLayout.LayoutParams.WRAP_CONTENT

	override fun setListener() {
		super.setListener()
		mViewBinding.userBtnSure.setOnClickListener {
			if (getTime() == 0) {
				dismiss()
				return@setOnClickListener
			}
			if (getTime() > 999) {
				BaseToast.show(R.string.pk_set_room_time_hint_max)
				return@setOnClickListener
			}
			// postValue passes the value to observers on the main thread later, so they see it
			// after this click returns.
			LiveDataBus.with("PARTY_PK_TIME_SETTING", Int::class.java).postValue(getTime())
			dismiss()
		}
	}
}
