/*
 * Dialog that tells the user which noble tier grants a restriction or protection, showing that
 * tier's icon and a message built from the restriction type and the tier name. Both inputs live in
 * the fragment arguments, so a fragment recreated through the no-argument constructor still reads
 * them in setView. The OK button only dismisses the dialog.
 */
package com.mobile.common.view.noble

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.common.R
import com.mobile.common.databinding.NobleRemindDialogBinding

class NobleRemindDialog() : BaseDialogFragment() {
    constructor(banType: Int, nobleLevel: Int) : this() {
        // Storing the values in arguments rather than in fields keeps them across fragment
        // recreation.
        arguments = bundleOf("banType" to banType, "nobleLevel" to nobleLevel)
    }
    /**
     * These getters read the bundle on every access; requireArguments throws when no bundle was
     * set, and a missing key yields 0.
     */
    val banType: Int get() = requireArguments().getInt("banType")
    val nobleLevel: Int get() = requireArguments().getInt("nobleLevel")
    private lateinit var viewBinding: NobleRemindDialogBinding
    override fun getContentView(): View {
        viewBinding = NobleRemindDialogBinding.inflate(layoutInflater)

        return viewBinding.root
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun setView() {
        viewBinding.ivNobleBanSpeechLogo.setImageDrawable(ContextCompat.getDrawable(requireContext(), getDrawableId(nobleLevel)))
        viewBinding.tvNobleBanSpeechTxt.text = getNobleTxt(banType, nobleLevel)
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun setListener() {
        viewBinding.tvNobleBanSpeechOk.setOnClickListener {
            // Dismissing while allowing state loss avoids the exception thrown when the host's
            // state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Levels below 1000 and unlisted values between tiers use info0.
     */
    private fun getDrawableId(level: Int): Int {
        // Branch order matters: 7000 reaches the last tier icon, while 2500 passes every equality
        // test and lands on info0.
        return when {
            level < 1000 -> {
                R.drawable.icon_noble_me_info0
            }
            level == 1000 -> {
                R.drawable.icon_noble_me_info1
            }
            level == 2000 -> {
                R.drawable.icon_noble_me_info2
            }
            level == 3000 -> {
                R.drawable.icon_noble_me_info3
            }
            level == 4000 -> {
                R.drawable.icon_noble_me_info4
            }
            level >= 5000 -> {
                R.drawable.icon_noble_me_info5
            }
            else -> {
                R.drawable.icon_noble_me_info0
            }
        }
    }

    private fun getNobleTxt(banType: Int, level: Int): String {
        // Only the exact tier values 1000 to 4000, or 5000 and above, get a tier name; 1500 gives
        // an empty name that is still inserted into the message.
        val str =  when {
            level == 1000 -> {
                getString(R.string.noble1)
            }
            level == 2000 -> {
                getString(R.string.noble2)
            }
            level == 3000 -> {
                getString(R.string.noble3)
            }
            level == 4000 -> {
                getString(R.string.noble4)
            }
            level >= 5000 -> {
                getString(R.string.noble5)
            }
            else -> {
                ""
            }
        }

        // 1: speech ban, 2: microphone ban, 3: protection against being kicked out of the room
        return when (banType) {
            1 -> {
                getString(R.string.noble_ban_speech, str)
            }
            2 -> {
                getString(R.string.noble_ban_microphone, str)
            }
            3 -> {
                getString(R.string.noble_prevent_kick_out_of_the_room, str)
            }
            else -> {
                ""
            }
        }

    }
}
