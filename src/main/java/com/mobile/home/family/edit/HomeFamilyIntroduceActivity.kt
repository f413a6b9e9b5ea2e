/*
 * Lets the user edit the family introduction, prefilled from the familyDesc intent extra. Tapping
 * the right title sends the trimmed text to updateFamilyDesc. Only when mFamilyInfoUpdateState
 * reports true is that trimmed text posted on HOME_FAMILY_DESC_CHANGE and the screen finished. A
 * TextWatcher keeps the input within 20 lines and within the limit TextCountUtil applies with 640.
 */
package com.mobile.home.family.edit

import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.utils.TextCountUtil
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityFamilyIntroduceBinding
import com.mobile.home.family.HomeFamilyVM

class HomeFamilyIntroduceActivity : MVVMBaseActivity<HomeFamilyVM>() {


    private lateinit var mViewBinding: HomeActivityFamilyIntroduceBinding

    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyIntroduceBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        mViewModel.mFamilyInfoUpdateState.observe(this@HomeFamilyIntroduceActivity) {
            if (it) {
                LiveDataBus.with("HOME_FAMILY_DESC_CHANGE")
                    .postValue(getIntroduceText())
                finish()
            }
        }
    }

    /**
     * Messages from the base activity are also shown as a toast.
     */
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.homeBarFamilyIntroduce.setOnLeftImgBtnClickListener {
            finish()
        }

        mViewBinding.homeBarFamilyIntroduce.setOnRightTitleClickListener {
            // Blank or whitespace-only text is ignored, so no request is made.
            if (!TextUtils.isEmpty(getIntroduceText())) {
                mViewModel.updateFamilyDesc(getIntroduceText())
            }
        }

        mViewBinding.homeEtFamilyIntroduce.addTextChangedListener(object : TextWatcher {
            private var temp: String? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // temp holds the full text after each change. When the text is empty,
                // afterTextChanged does nothing.
                temp = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                // 超过20行时删去刚输入的字符，否则按字数上限截断
                if (!TextUtils.isEmpty(temp)) {
                    if (mViewBinding.homeEtFamilyIntroduce.lineCount > 20) {
                        val newStr = s.toString()
                        val selectEnd: Int = mViewBinding.homeEtFamilyIntroduce.selectionStart
                        // With a collapsed caret that is neither at 0 nor at the end, the
                        // character just before the caret is removed. For example, 10 characters
                        // with the caret at 5 lose index 4. A selection, or a caret at the end or
                        // at 0, drops the last character instead.
                        val newStr1 = if ((selectEnd == mViewBinding.homeEtFamilyIntroduce.selectionEnd) && (selectEnd < newStr.length) && (selectEnd >= 1)) {
                            val name1 = newStr.substring(0, selectEnd - 1)
                            val name2 = newStr.substring(selectEnd)
                            name1 + name2
                        } else {
                            newStr.substring(0, s!!.length - 1)
                        }
                        //新的输入框赋值
                        mViewBinding.homeEtFamilyIntroduce.setText(newStr1)
                        //设置新的光标所在位置
                        mViewBinding.homeEtFamilyIntroduce.setSelection(mViewBinding.homeEtFamilyIntroduce.text.length)

                    } else {
                        val str = TextCountUtil.getLimitSubstring(
                            temp,
                            640
                        )
                        // An unchanged result means the text is within the limit. After the
                        // truncating setText, the nested call finds the text unchanged and stops
                        // there.
                        if (!TextUtils.isEmpty(str) && str != temp) {
                            BaseToast.show(getString(R.string.text_count_is_exceed))
                            mViewBinding.homeEtFamilyIntroduce.setText(str)
                            mViewBinding.homeEtFamilyIntroduce.setSelection(str!!.length)
                        }
                    }
                }
            }
        })
    }

    override fun setView() {
        intent.getStringExtra("familyDesc")?.let {
            if (!TextUtils.isEmpty(it)) {
                mViewBinding.homeEtFamilyIntroduce.setText(it)
            }
        }
    }

    private fun getIntroduceText(): String {
        return mViewBinding.homeEtFamilyIntroduce.text.toString().trim()
    }
}
