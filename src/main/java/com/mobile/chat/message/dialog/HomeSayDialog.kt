/*
 * Shows a centered dialog where the user picks one of three preset greetings or types their own
 * text, then sends it to the user whose id came in the arguments. Tapping a preset or the text
 * field calls setSelect, which records the choice in selectPosition and updates the highlight.
 * Sending is a chain through ChatVM: a blacklist check runs first, its result triggers the server
 * send, and that result passes the text to the chat service, shows a toast and closes the dialog.
 * getSendContent is read again at each step.
 */
package com.mobile.chat.message.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatDialogSayFriendBinding
import com.mobile.service.api.chat.IChatSvr

class HomeSayDialog : MVVMBaseDialogFragment<ChatVM>() {

    private lateinit var mViewBinding: ChatDialogSayFriendBinding

    /**
     * Id of the recipient, read from the "toUid" argument in setView; it stays 0 if that key is
     * absent, because Bundle.getLong defaults to 0.
     */
    private var toUid = 0L

    /**
     * Indexes 0 to 2 are the preset views and 3 is the typed text. It starts at 0 to match
     * tvTitle1 being highlighted in setView.
     */
    private var selectPosition = 0

    override fun getGravity(): Int = Gravity.CENTER
    override fun getContentView(): View {
        mViewBinding = ChatDialogSayFriendBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Any emission goes on to the send request, whatever value it carries; this observer is
        // only reached after tvSend starts the check.
        mViewModel.mCheckBlacklistState.observe(this) {
            mViewModel.sendTextMessage(getSendContent(), toUid)
        }
        // Final step of the chain: the text is also handed to the chat service's manager, a toast
        // is shown and the dialog closes.
        mViewModel.mSendMessageState.observe(this) {
            SC.get(IChatSvr::class.java).charMgr.sendText(
                toUid.toString(),
                getSendContent()
            )
            BaseToast.show(R.string.send_success)
            dismissAllowingStateLoss()
        }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.apply {
            tvTitle1.setOnClickListener { setSelect(0) }
            tvTitle2.setOnClickListener { setSelect(1) }
            tvTitle3.setOnClickListener { setSelect(2) }
            evText.setOnClickListener { setSelect(3) }
            // Covers focus that arrives without a click, so typing in the field always switches
            // the selection to the typed text.
            evText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setSelect(3)
                }
            }
            tvCancle.setOnClickListener { dismissAllowingStateLoss() }
            // Starts only the blacklist check; the send happens in the observers above.
            tvSend.setOnClickListener {
                mViewModel.checkBlacklist(toUid)
            }
        }
    }

    override fun setView() {
        super.setView()
        toUid = requireArguments().getLong("toUid")
        mViewBinding.tvTitle1.isSelected = true
    }

    /**
     * The choice is read from selectPosition; for example, after a tap on tvTitle2 it is 1 and the
     * shown text of tvTitle2 is returned. Any index outside 0 to 3 gives an empty string.
     */
    private fun getSendContent(): String {
        return when (selectPosition) {
            0 -> {
                mViewBinding.tvTitle1.text.toString()
            }

            1 -> {
                mViewBinding.tvTitle2.text.toString()
            }

            2 -> {
                mViewBinding.tvTitle3.text.toString()
            }

            3 -> {
                mViewBinding.evText.text.toString()
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The position is stored after the views change, so the highlight and getSendContent always
     * agree once this returns.
     */
    private fun setSelect(position: Int) {
        if (position == 0) {
            mViewBinding.tvTitle1.isSelected = true
            mViewBinding.tvTitle2.isSelected = false
            mViewBinding.tvTitle3.isSelected = false
            // Choosing a preset hides the keyboard that the text field may have opened. It uses
            // evText's window token because that field is the one that owns the input.
            val cm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            cm?.hideSoftInputFromWindow(mViewBinding.evText.windowToken, 0)
        } else if (position == 1) {
            mViewBinding.tvTitle1.isSelected = false
            mViewBinding.tvTitle2.isSelected = true
            mViewBinding.tvTitle3.isSelected = false
            val cm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            cm?.hideSoftInputFromWindow(mViewBinding.evText.windowToken, 0)
        } else if (position == 2) {
            mViewBinding.tvTitle1.isSelected = false
            mViewBinding.tvTitle2.isSelected = false
            mViewBinding.tvTitle3.isSelected = true
            val cm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            cm?.hideSoftInputFromWindow(mViewBinding.evText.windowToken, 0)
        } else if (position == 3) {
            // Only the preset highlights are cleared here; the keyboard is left open for typing.
            mViewBinding.tvTitle1.isSelected = false
            mViewBinding.tvTitle2.isSelected = false
            mViewBinding.tvTitle3.isSelected = false
        }
        this.selectPosition = position
    }


}
