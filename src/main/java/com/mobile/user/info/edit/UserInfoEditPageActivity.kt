/*
 * The field is filled with the session's current nickname and limited by NameLengthFilter(20).
 * Saving sends a UserRegisterData holding only the nick through UserVM.saveInfo. The result
 * arrives on mSaveInfoLiveData: on success the trimmed text is posted to the bus and the page
 * closes, and on failure the server's message is shown and the page stays open.
 */
package com.mobile.user.info.edit

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.utils.NameLengthFilter
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserRegisterData
import com.mobile.user.R
import com.mobile.user.UserAction
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityInfoEditPageBinding

/**
 * 修改昵称: saves the nickname and answers UserInfoEditActivity on USER_MODIFY_NICK.
 */
class UserInfoEditPageActivity : MVVMBaseActivity<UserVM>() {
    private lateinit var mViewBinding: UserActivityInfoEditPageBinding

    private fun getNickText(): String {
        return mViewBinding.userEtNick.text.toString().trim()
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityInfoEditPageBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.mSaveInfoLiveData.observe(this) {
            if (it.isSuccess) {
                // Posts the field's text as it is now, which matches what was saved unless the
                // field was edited while the save was pending.
                LiveDataBus.with(UserAction.USER_MODIFY_NICK).postValue(getNickText())
                finish()
            } else {
                BaseToast.show(it.message)
            }
        }
    }

    override fun setListener() {
        mViewBinding.userBarEditPage.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.userBarEditPage.setOnRightTitleClickListener {
            // getNickText trims, so a whitespace-only name is refused as well as an empty one. For
            // example, "   " becomes empty and only the toast shows.
            if (TextUtils.isEmpty(getNickText())) {
                BaseToast.show(R.string.common_set_nick)
                return@setOnRightTitleClickListener
            }
            mViewModel.saveInfo(UserRegisterData().apply { nick = getNickText() }, false)
        }
    }

    override fun setView() {
        mViewBinding.userBarEditPage.setTitle(getString(R.string.user_edit_nick_title))
        mViewBinding.userBarEditPage.setRightBtnTitle(getString(R.string.user_edit_save))
        mViewBinding.userBarEditPage.setRightTitleBtnVisibility(View.VISIBLE)
        // The filter applies to typing and also to the setText below, since an EditText runs its
        // InputFilters on setText.
        mViewBinding.userEtNick.filters = arrayOf<InputFilter>(NameLengthFilter(20))
        mViewBinding.userEtNick.setText(SC.get(IUserSvr::class.java).userSession.userInfo.nickname)
    }
}
