/*
 * Lets the user edit a family's introduction and save it, keeping the text within 20 lines and a
 * 400 limit. The family's name, id, logo and current description arrive as intent extras. The
 * editor is filled in during setView. Tapping the toolbar's right title sends the trimmed text
 * through the view model. When the view model's update state reports success, the same text is
 * broadcast on the event bus and the screen closes.
 */
package com.mobile.home.family.party.edit

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.utils.TextCountUtil
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityPartyNoticeBinding
import com.mobile.home.family.HomeFamilyVM

/**
 * 家族简介界面
 */
class HomePartyNoticeActivity : MVVMBaseActivity<HomeFamilyVM>() {
    private lateinit var mViewBinding: HomeActivityPartyNoticeBinding

    private lateinit var roomName: String
    private var roomId: Long = 0
    private lateinit var logo: String
    private var type: Int = 1

    /**
     * Read from the editor on every access, so the value posted after a successful update is
     * whatever the field holds at that moment.
     */
    private val introduceText: String
        get() = mViewBinding.edittext.text.toString().trim()

    override fun getContentView(): View {
        mViewBinding = HomeActivityPartyNoticeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        val notice = intent.getStringExtra("familyDesc")
        // Calling toString on a missing extra gives the text "null", not an empty value.
        roomName = intent.getStringExtra("familyName").toString()
        roomId = intent.getLongExtra("familyId", 0)
        logo = intent.getStringExtra("familyLogo").toString()
        notice?.let {
            // An empty or absent description leaves the editor blank.
            if (!TextUtils.isEmpty(notice)) {
                mViewBinding.edittext.setText(notice)
            }
        }

    }

    override fun initDataObserver() {
        mViewModel.mFamilyInfoUpdateState.observe(this) { isSuccess ->
            if (isSuccess) {
                // Other screens listening on this key receive the new description before this
                // screen finishes.
                LiveDataBus.with("HOME_FAMILY_DESC_CHANGE").postValue(introduceText)
                finish()
            }
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        // Each tip message is shown as a toast as well as passed to the base handling.
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.toolbar.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.toolbar.setOnRightTitleClickListener {
            // A blank or whitespace-only introduction is never submitted.
            if (!TextUtils.isEmpty(introduceText)) {
                mViewModel.updateFamilyInfo(logo, introduceText,
                    roomId, roomName)
            }
        }
        mViewBinding.edittext.addTextChangedListener(object : TextWatcher {
            private var temp: String? = null
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Holds the full text after each change, for the check in afterTextChanged.
                temp = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(temp)) {
                    // Past 20 lines, one character is removed so the text shrinks back.
                    if (mViewBinding.edittext.lineCount > 20) {
                        val editStr: String = s.toString()
                        val selectEndIndex: Int = mViewBinding.edittext.selectionStart
                        // With a plain cursor inside the text, the character just before it goes.
                        // For example, with text "abcd" and the cursor at 2, the result is "a"
                        // plus "cd", giving "acd". With a selection, or the cursor at the start or
                        // end, the last character is dropped instead.
                        val newStr: String = if (selectEndIndex == mViewBinding.edittext.selectionEnd
                            && selectEndIndex < editStr.length && selectEndIndex >= 1
                        ) {
                            val str1: String = editStr.substring(0, selectEndIndex - 1)
                            val str2: String = editStr.substring(selectEndIndex)
                            str1 + str2
                        } else {
                            editStr.substring(0, s!!.length - 1)
                        }
                        mViewBinding.edittext.setText(newStr)
                        // setText resets the cursor, so it is moved to the end of the shortened
                        // text.
                        mViewBinding.edittext.setSelection(mViewBinding.edittext.text.length)
                    } else {
                        //字数限制
                        val limitTextString = TextCountUtil.getLimitSubstring(temp, 400)
                        // The text is replaced only when the limited result is non-empty and
                        // differs from what was typed.
                        if (!TextUtils.isEmpty(limitTextString) && limitTextString != temp) {
                            BaseToast.show(getString(R.string.text_count_is_exceed))
                            mViewBinding.edittext.setText(limitTextString)
                            mViewBinding.edittext.setSelection(limitTextString!!.length)
                        }
                    }
                }
            }
        })
    }

}
