/*
 * A centered dialog that cannot be cancelled, shows a title and content read from its arguments
 * bundle, and reports its confirm button through an optional Callback. The two-argument
 * constructor stores both strings in arguments, so they survive the fragment being recreated
 * through the no-argument constructor. mViewBinding is lateinit and set only in getContentView, so
 * setView and setListener rely on that having run first. When the title contains "need login",
 * setView logs the saved values from Config and SpUtils and stores a marker string in SpUtils.
 * Holding the logo for over ten seconds shows the same values in the content.
 */
package com.mobile.common.dialog

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.common.databinding.DialogBaseHomeBinding
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Config
import com.pelridor.xchat_framework.util.util.SpUtils

/**
 * 基本的启动奔溃提示框
 */
class BaseHomeDialog() : BaseDialogFragment() {
    constructor(title: String, content: String) : this() {
        arguments = bundleOf("title" to title, "content" to content)
    }
    /**
     * requireArguments throws if the dialog was built with the no-argument constructor and no
     * arguments were set; a missing key yields an empty string.
     */
    val title: String get() = requireArguments().getString("title", "")
    val content: String get() = requireArguments().getString("content", "")

    private lateinit var mViewBinding: DialogBaseHomeBinding
    private var touchTime = 0L

    override fun getContentView(): View {
        mViewBinding = DialogBaseHomeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // With cancelable off, back presses and outside taps don't dismiss the dialog; the deter
        // button does.
        isCancelable = false
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.deter.setOnClickListener {
            callback?.deter()
            dismissAllowingStateLoss()
        }

        mViewBinding.logo.setOnTouchListener(View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Hold time runs from this press to the release; a release more than 10,000 ms
                    // later replaces the content text.
                    touchTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    if(System.currentTimeMillis() - touchTime > 10 * 1000){
                        mViewBinding.content.text = "保存的用户信息:"+Config.getInstance(BaseApp.gContext).getString("USER_PROFILE_KEY", "")+"\n"+ "\n" +
                                "Config测试:"+Config.getInstance(BaseApp.gContext).getString("Config", "") + "\n" + "\n" +
                                "SpUtils测试:"+ SpUtils.get(BaseApp.gContext,"SpUtils", "")
                    }
                }
            }
            // Returning true consumes every touch on the logo.
            true
        })
    }

    override fun setView() {
        super.setView()
        mViewBinding.title.text = title
        mViewBinding.content.text = content

        if(title.contains("need login")){
            val userProfile = "保存的用户信息:"+Config.getInstance(BaseApp.gContext).getString("USER_PROFILE_KEY", "")
            val sp = "Config测试:"+Config.getInstance(BaseApp.gContext).getString("Config", "")
            val spUitls = "SpUtils测试:"+ SpUtils.get(BaseApp.gContext, "SpUtils", "")

            L.info("出现need login",
                userProfile+"\n" + "\n" +
                    sp+ "\n" + "\n" +
                    spUitls)

            SpUtils.put(BaseApp.gContext,"AppCrashHandler_uncaughtException","自动上传:need login!")
        }

    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    /**
     * This is a plain field, not stored in arguments, so a recreated dialog has it null and the ?.
     * call in the deter listener does nothing.
     */
    var callback:Callback?=null
    interface Callback{
        fun deter()
    }
}
