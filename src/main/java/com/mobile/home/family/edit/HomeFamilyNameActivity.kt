/*
 * Edits a family name and submits it. setView fills the field from intent extras and keeps the
 * logo, notice and id. The bar's right title sends all four to updateFamilyInfo on the view model.
 * A true mFamilyInfoUpdateState then posts the trimmed name on the HOME_FAMILY_NAME_CHANGE bus
 * channel and closes the screen. The name is capped at 20 both by an input filter and by a watcher
 * that cuts the text and shows a toast.
 */
package com.mobile.home.family.edit

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.utils.NameLengthFilter
import com.mobile.common.utils.TextCountUtil
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityFamilyNameBinding
import com.mobile.home.family.HomeFamilyVM

/**
 * @desc 公会名称编辑
 */
class HomeFamilyNameActivity : MVVMBaseActivity<HomeFamilyVM>() {
    private var roomId = 0L
    private lateinit var mViewBinding: HomeActivityFamilyNameBinding
    /**
     * Logo and notice are never edited here; they are only sent back with the new name.
     */
    private var logo = ""
    private var notice = ""
    /**
     * When 1, setView swaps the bar title for the party-name text; any other value keeps the title
     * from the layout.
     */
    private var type = 0

    /**
     * Because of the trim, surrounding spaces never reach the request or the bus, and an all-blank
     * field counts as empty.
     */
    private fun getNameText(): String {
        return mViewBinding.homeEtFamilyName.text.toString().trim()
    }

    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyNameBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        e().mFamilyInfoUpdateState.observe(this) {
            if (it) {
                // The name is read from the field again when success arrives, so listeners get
                // what the field holds at that moment.
                LiveDataBus.with("HOME_FAMILY_NAME_CHANGE").postValue(getNameText())
                finish()
            }
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.homeBarFamilyName.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.homeBarFamilyName.setOnRightTitleClickListener {
            // An empty or all-blank name is dropped with no request and no toast.
            if (!TextUtils.isEmpty(getNameText()))
                e().updateFamilyInfo(
                    logo, notice, roomId, getNameText()
                )
        }

        mViewBinding.homeEtFamilyName.addTextChangedListener(object : TextWatcher {
            private var temp: String? = null
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s.toString()
            }

            // Text over the limit is replaced by the substring TextCountUtil returns for 20, with
            // the cursor moved to its end; that setText fires this watcher again with the
            // shortened text.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(temp)) {

                    val stopStr: String = TextCountUtil.getLimitSubstring(temp, 20)!!
                    if (!TextUtils.isEmpty(stopStr) && stopStr != temp) {
                        BaseToast.show(getString(R.string.text_count_is_exceed))
                        mViewBinding.homeEtFamilyName.setText(stopStr)
                        mViewBinding.homeEtFamilyName.setSelection(stopStr.length)
                    }
                }
            }
        })
    }

    override fun setView() {
        // The casts need the intent to carry familyName, familyLogo and familyDesc; an absent
        // extra makes the cast throw.
        val familyName = intent.getStringExtra("familyName") as String
        logo = intent.getStringExtra("familyLogo") as String
        notice = intent.getStringExtra("familyDesc") as String
        roomId = intent.getLongExtra("familyId", 0L)
        type = intent.getIntExtra("type",0)
        if (type == 1){
            mViewBinding.homeBarFamilyName.setTitle(getString(R.string.edit_party_name))
        }
        // The filter is installed before setText so the initial name from the intent also passes
        // through it.
        mViewBinding.homeEtFamilyName.filters = arrayOf<InputFilter>(NameLengthFilter(20))
        mViewBinding.homeEtFamilyName.setText(familyName)
    }
}
