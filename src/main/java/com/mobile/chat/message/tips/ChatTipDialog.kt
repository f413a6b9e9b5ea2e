/*
 * Shows a two-step chat tip dialog whose images, text and buttons depend on whether the
 * UserMsgConfig passed in has haveInitiator set. setView draws step one through show(). The first
 * tap on next flips isNext and redraws as step two, and the second tap calls Callback.talk and
 * closes the dialog. Every run of show() writes true into SpUtils under one of the companion keys.
 * Callback.dismiss runs from onDestroy, so it fires after talk as well as on any other close.
 */
package com.mobile.chat.message.tips

import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatDialogTipBinding
import com.mobile.service.api.user.UserMsgConfig
import com.module.user.api.IUserModuleSvr
import com.pelridor.xchat_framework.util.util.SpUtils

class ChatTipDialog() : MVVMBaseDialogFragment<ChatVM>() {
    /**
     * The config goes into the arguments bundle so that a copy of this fragment rebuilt by the
     * framework through the no-argument constructor still finds it.
     */
    constructor(mMsgConfig: UserMsgConfig) : this() {
        arguments = bundleOf("mMsgConfig" to mMsgConfig)
    }
    /**
     * Read from the arguments on every access; requireArguments throws if the dialog has no
     * arguments.
     */
    private val mMsgConfig: UserMsgConfig
        get() = requireArguments().getSerializable("mMsgConfig") as UserMsgConfig

  /**
   * Assigned in getContentView; show() and the click listeners read it, so they rely on that
   * having run first.
   */
  lateinit var mViewBinding: ChatDialogTipBinding

  /**
   * False while step one is shown; only the next button changes it, and nothing sets it back to
   * false.
   */
  private var isNext = false

  var callback: Callback? = null

  private fun show() {
    // haveInitiator picks the boy images, strings and key; otherwise the girl set is used, and
    // only its second step reveals the set button.
    if (mMsgConfig.haveInitiator) {
      SpUtils.put(BaseApp.getContext(), TIPS_BOY_KEY, true)
      if (!isNext) {
        mViewBinding.img.setImageResource(R.drawable.chat_tips_boy1)
        mViewBinding.one.visibility = View.VISIBLE
        mViewBinding.three.visibility = View.GONE
        mViewBinding.text.text = getString(R.string.make_friend_tips3)
        mViewBinding.next.text = getString(R.string.make_friend_tips_next)
      } else {
        mViewBinding.img.setImageResource(R.drawable.chat_tips_boy2)
        mViewBinding.one.visibility = View.GONE
        mViewBinding.three.visibility = View.VISIBLE
        mViewBinding.text.text = getString(R.string.make_friend_tips4)
        mViewBinding.next.text = getString(R.string.make_friend_tips_chat)
      }
    } else {
      SpUtils.put(BaseApp.getContext(), TIPS_GIRL_KEY, true)
      if (!isNext) {
        mViewBinding.img.setImageResource(R.drawable.chat_tips_girl1)
        mViewBinding.one.visibility = View.VISIBLE
        mViewBinding.three.visibility = View.GONE
        mViewBinding.text.text = getString(R.string.make_friend_tips1)
        mViewBinding.next.text = getString(R.string.make_friend_tips_next)
      } else {
        mViewBinding.img.setImageResource(R.drawable.chat_tips_girl2)
        mViewBinding.one.visibility = View.GONE
        mViewBinding.three.visibility = View.VISIBLE
        mViewBinding.text.text = getString(R.string.make_friend_tips2)
        mViewBinding.next.text = getString(R.string.make_friend_tips_chat)
        mViewBinding.set.visibility = View.VISIBLE
      }
    }
  }

  override fun getContentView(): View {
    mViewBinding = ChatDialogTipBinding.inflate(layoutInflater)
    return mViewBinding.root
  }

  override fun getGravity(): Int = Gravity.CENTER

  override fun shouldApplyWindowOnStart(): Boolean {
    return true
  }

  override fun onDestroy() {
    super.onDestroy()
    callback?.dismiss()
  }

  override fun setListener() {
    super.setListener()
    mViewBinding.next.setOnClickListener {
      if (!isNext) {
        isNext = true
        show()
      } else {
        callback?.talk()
        dismissAllowingStateLoss()
      }
    }

    mViewBinding.set.setOnClickListener {
      SC.get(IUserModuleSvr::class.java).startSetting(activity!!)
      dismissAllowingStateLoss()
    }
  }

  override fun setView() {
    super.setView()
    show()
  }

  interface Callback {
    fun dismiss()

    fun talk()
  }

  companion object {
    val TIPS_BOY_KEY = "TIPS_BOY_KEY"
    val TIPS_GIRL_KEY = "TIPS_GIRL_KEY"
  }
}
