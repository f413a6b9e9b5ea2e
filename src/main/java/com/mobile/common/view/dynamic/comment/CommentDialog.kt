package com.mobile.common.view.dynamic.comment

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.common.R
import com.mobile.common.databinding.CommonDialogCommentBinding

/**
 * 评论输入框: the keyboard's send action hands the text to the callback (empty text is not
 * sent); a tap outside the input closes it. setToNick shows whom the comment answers.
 */
class CommentDialog : BaseDialogFragment() {

    private lateinit var mViewBinding: CommonDialogCommentBinding
    private var mCallBack: CallBack? = null
    private var mToNick = ""

    val input: EditText
        get() = mViewBinding.etComment

    fun setCallBack(callBack: CallBack) {
        mCallBack = callBack
    }

    fun setToNick(toNick: String) {
        mToNick = toNick
        // Shown now only while the box is on screen; otherwise setView shows it when the box opens.
        if (view != null) showHint()
    }

    override fun getContentView(): View {
        mViewBinding = CommonDialogCommentBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun setView() {
        mViewBinding.etComment.inputType = InputType.TYPE_CLASS_TEXT
        mViewBinding.etComment.imeOptions = EditorInfo.IME_ACTION_SEND
        showHint()
    }

    override fun setListener() {
        mViewBinding.etComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val message = mViewBinding.etComment.text.toString().trim()
                if (message.isNotEmpty()) mCallBack?.sendMessage(message)
                true
            } else {
                false
            }
        }
        mViewBinding.rlBg.setOnClickListener { dismiss() }
    }

    private fun showHint() {
        mViewBinding.etComment.hint = if (mToNick.isEmpty()) getString(R.string.common_comment_hint)
        else getString(R.string.common_comment_reply_hint, mToNick)
    }

    interface CallBack {
        fun sendMessage(message: String)
    }
}
