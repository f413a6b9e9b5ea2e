/*
 * Lets the user see the phone number bound to their account and bind a new one after verifying an
 * SMS code. On start the view model is asked for the current phone. A non-empty result switches
 * the screen to the modify layout, and the modify button switches it back to the bind layout.
 * Tapping send-code first fetches the verification platform, and that result then triggers the
 * actual code request. If the platform is "Firebase", both sending and checking the code go
 * through FireBaseAuthCode, whose verify callback passes a token to the bind request. Otherwise
 * the view model sends the SMS and receives the typed code directly. Country choices arrive as a
 * LiveDataBus event and set mCountry, which is used in every request.
 */
package com.mobile.user.setting.safety

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.utils.FireBaseAuthCode
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.CountryBean
import com.mobile.user.R
import com.mobile.user.databinding.UserActivitySafetyPhoneBinding
import com.mobile.user.login.phone.UserCountryDialogFragment
import com.mobile.user.setting.UserSettingVM
import com.dalvenix.core.util.EasyTimer
import com.dalvenix.core.util.ImeUtil
import com.module.user.api.LoginType

class UserSafetyPhoneActivity : MVVMBaseActivity<UserSettingVM>() {

    private val TAG = "UserSafetyPhoneActivity"

    private lateinit var mViewBinding: UserActivitySafetyPhoneBinding

    private lateinit var mfirebaseAuth: FireBaseAuthCode

    /**
     * Each flag is passed to hiddenPassword and then flipped. Starting from false, the first tap
     * removes the mask and selects the icon, so a selected icon means the text is readable.
     */
    private var mNewHidden = false
    private var mConfirmHidden = false
    private var mTimer: EasyTimer? = null
    /**
     * Seconds left in the resend countdown. stopTimer puts it back to 60.
     */
    private var mTime = 60
    /**
     * Country name sent with the SMS and bind requests. It is replaced by a country picked in the
     * dialog or by the country of the already bound phone.
     */
    private var mCountry = "Vietnam"

    /**
     * Only the exact value "Firebase" selects the FireBaseAuthCode path; any other string uses the
     * view model. The value is overwritten by getCodePlatformData before each code request.
     */
    private var mCodePlatformData: String = "Tencent"

    override fun getContentView(): View {
        mViewBinding = UserActivitySafetyPhoneBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        // The result arrives in mPhoneLiveData below.
        mViewModel.queryUserPhone()
        // 国家信息回调
        LiveDataBus.with("USER_LOGIN_COUNTRY_CODE", CountryBean::class.java)
            .observe(this) {
                mViewBinding.userTvSafetyCountryCode.text = it.areaCode
                ImageLoader.loadImage(this, it.countryImage, mViewBinding.userIvSafetyCountry)
                mCountry = it.country
            }

        // 手机号信息回调
        mViewModel.mPhoneLiveData.observe(this) {
            // An empty phone means nothing is bound, so the layouts are left unchanged.
            if (!TextUtils.isEmpty(it.phone)) {
                mCountry = it.country
                ImageLoader.loadImage(this, it.countryImage, mViewBinding.userIvSafetyCountry)

                mViewBinding.userTvSafetyCountryCode.text = it.areaCode
                mViewBinding.userTvSafetyPhone.text = "${it.areaCode} ${it.phone}"
                showModifyView()
            }
        }

        // 发送验证码回调结果
        mViewModel.mSmsCodeLiveData.observe(this) {
            // The dismiss-progress event is posted whether or not sending succeeded.
            LiveDataBus.with("USER_LOGIN_DISMISS_PROCESS").postValue(0)
            if (it.isSuccess) {
                startTimer()
                // The first timer tick comes later, so the button is disabled and shows "60 s"
                // right away.
                updateAuthCodeView(mTime)
            } else {
                BaseToast.show(it.message)
            }
        }

        // 绑定手机号回调结果
        mViewModel.mPhoneBindData.observe(this) {
            if (it.isSuccess) {
                // Re-querying refreshes the displayed number. Clearing both inputs fires the
                // TextWatchers, which disable the bind button again.
                mViewModel.queryUserPhone()
                mViewBinding.userEtSafetyPhone.setText("")
                mViewBinding.userEtSafetyAuth.setText("")
                showModifyView()
            } else {
                BaseToast.show(it.message)
            }
        }

        //获取验证平台
        mViewModel.getCodePlatformData.observe(this) {
            // A null platform is ignored and no code is requested. Otherwise the send-code tap
            // continues here: getCodePlatform, then this observer, then queryAuthCode.
            it?.let {
                mCodePlatformData = it
                queryAuthCode()
            }
        }
    }

    override fun setListener() {
        // Mirrors the SMS path: a sent code starts the same countdown. After 200 ms the code field
        // is focused and the keyboard opened.
        mfirebaseAuth = FireBaseAuthCode(object : FireBaseAuthCode.Callback {
            override fun onCodeSendSuccess() {
                startTimer()
                updateAuthCodeView(mTime)
                handler.postDelayed(
                    {
                        mViewBinding.userEtSafetyAuth.requestFocus()
                        ImeUtil.showIME(this@UserSafetyPhoneActivity, mViewBinding.userEtSafetyAuth)
                    }, 200
                )
            }

            override fun onCodeVerifySuccess(token: String) {
                // The Firebase token takes the place of the typed code. phoneText is read when the
                // callback fires, not when verification started.
                mViewModel.bindPhone(phoneText, token, mCountry)
            }
        })
        mViewBinding.userBarSafety.setOnLeftImgBtnClickListener {
            ImeUtil.hideIME(this)
            finish()
        }

        // 密码显示隐藏点击事件
        mViewBinding.userIvSetPwdHidden.setOnClickListener {
            hiddenPassword(mViewBinding.userEtSetTradePwd, mNewHidden)
            mNewHidden = !mNewHidden
            mViewBinding.userIvSetPwdHidden.isSelected = mNewHidden
        }

        // 再次输入密码显示隐藏点击事件
        mViewBinding.userIvAgainPwdHidden.setOnClickListener {
            hiddenPassword(mViewBinding.userEtAgainTradePwd, mConfirmHidden)
            mConfirmHidden = !mConfirmHidden
            mViewBinding.userIvAgainPwdHidden.isSelected = mConfirmHidden
        }

        // 选择国家区号点击事件
        mViewBinding.userIvSafetyCountry.setOnClickListener {
            showCountryCodeDialog()
        }
        mViewBinding.userTvSafetyCountryCode.setOnClickListener {
            showCountryCodeDialog()
        }
        mViewBinding.userIvSafetyCountryIndex.setOnClickListener {
            showCountryCodeDialog()
        }

        // 发送验证码点击事件(每次点击先获取验证平台)
        mViewBinding.userTvSafetyAuth.setOnClickListener {
            mViewModel.getCodePlatform()
        }

        // 绑定按钮点击事件
        mViewBinding.userBtnSafetyBind.setOnClickListener {
            bindPhone()
        }

        // 底部重新修改手机号点击事件
        mViewBinding.userBtnSafetyModify.setOnClickListener {
            showBindView()
        }

        // 手机号输入textWatch
        mViewBinding.userEtSafetyPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkModifyState()
            }

        })

        // 验证码输入textWatch
        mViewBinding.userEtSafetyAuth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkModifyState()
            }

        })

    }

    /**
     * 绑定手机号
     */
    private fun bindPhone() {
        if (TextUtils.isEmpty(phoneText)) {
            BaseToast.show(ResUtils.getText(R.string.common_login_input_phone))
            return
        }

        if (TextUtils.isEmpty(authCodeText)) {
            BaseToast.show(ResUtils.getText(R.string.common_login_input_auth))
            return
        }
        ImeUtil.hideIME(this)
        // For Firebase the code is checked by the helper first, and binding only happens in
        // onCodeVerifySuccess.
        if (mCodePlatformData == "Firebase") {
            mfirebaseAuth.firebaseAuthVerify(authCodeText, this@UserSafetyPhoneActivity)
        } else {
            mViewModel.bindPhone(phoneText, authCodeText, mCountry)
        }
    }

    /**
     * 获取验证码
     */
    private fun queryAuthCode() {
        if (TextUtils.isEmpty(phoneText)) {
            BaseToast.show(ResUtils.getText(R.string.common_login_input_phone))
            return
        }
        if (mCodePlatformData == "Firebase") {
            // Firebase receives the area-code label plus the number, while the view-model path
            // sends the country name from mCountry instead.
            mfirebaseAuth.firebaseAuthCode(countryCode, phoneText, this@UserSafetyPhoneActivity)
        } else {
            mViewModel.requestSmsCode(phoneText, LoginType.PHONE_MODIFY_SMS_CODE, mCountry)
        }
    }

    /**
     * 展示绑定布局
     */
    private fun showBindView() {
        mViewBinding.userLlSafetyPhone.visibility = View.VISIBLE
        mViewBinding.userLlSafetyPhoneModify.visibility = View.GONE
    }

    /**
     * 展示编辑布局
     */
    private fun showModifyView() {
        mViewBinding.userLlSafetyPhone.visibility = View.GONE
        mViewBinding.userLlSafetyPhoneModify.visibility = View.VISIBLE
    }

    /**
     * 校验是否可绑定
     */
    private fun checkModifyState() {
        // Both fields are trimmed first, so input of only spaces counts as empty and keeps the
        // button disabled.
        mViewBinding.userBtnSafetyBind.isEnabled = !TextUtils.isEmpty(phoneText) && !TextUtils.isEmpty(authCodeText)
    }

    /**
     * 展示国家列表对话框
     */
    private fun showCountryCodeDialog() {
        val fragment = UserCountryDialogFragment()
        val bundle = Bundle()
        // The current area code is passed to the dialog. The picked country comes back through the
        // "USER_LOGIN_COUNTRY_CODE" bus event observed above.
        bundle.putString("code", countryCode)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "UserCountryDialogFragment")
    }

    private fun startTimer() {
        if (mTimer == null) {
            mTimer = EasyTimer()
        }
        // Returning while a countdown runs keeps a repeated success callback from starting a
        // second one.
        if (mTimer!!.isRuning()) return
        mTimer?.setDuration(1000)
        mTimer?.setRunnable {
            // Each run removes one second. With mTime at 60 the label shows "59 s", then "58 s",
            // and at 0 updateAuthCodeView restores the button before stopTimer resets the count.
            mTime--
            updateAuthCodeView(mTime)
            if (mTime <= 0) {
                stopTimer()
            }
        }
        mTimer?.delayedStart(1000)
    }

    private fun stopTimer() {
        // The count is reset before the timer is dropped, so the next startTimer begins again from
        // 60.
        mTime = 60
        mTimer?.stop()
        mTimer = null
    }

    override fun onDestroy() {
        // Stopping here keeps the timer runnable from updating views after the activity is
        // destroyed.
        stopTimer()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    private fun updateAuthCodeView(time: Int) {
        // Any positive count disables the button and shows the seconds. Zero or below re-enables
        // it with the normal label and colour.
        if (time > 0) {
            mViewBinding.userTvSafetyAuth.isEnabled = false
            mViewBinding.userTvSafetyAuth.text = "$time s"
            mViewBinding.userTvSafetyAuth.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_5E5E66))
        } else {
            mViewBinding.userTvSafetyAuth.isEnabled = true
            mViewBinding.userTvSafetyAuth.text = ResUtils.getText(R.string.common_login_auth_code)
            mViewBinding.userTvSafetyAuth.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_FF8386))
        }
    }

    private fun showSpecialCode(show: Boolean) {
    }

    /**
     * These getters read the views on every access, so each check sees the current trimmed text.
     */
    private val phoneText: String
        get() = mViewBinding.userEtSafetyPhone.text.toString().trim()

    private val authCodeText: String
        get() = mViewBinding.userEtSafetyAuth.text.toString().trim()

    private val pwdText: String
        get() = mViewBinding.userEtSetTradePwd.text.toString().trim()

    private val pwdTextConfirm: String
        get() = mViewBinding.userEtAgainTradePwd.text.toString().trim()

    private val countryCode: String
        get() = mViewBinding.userTvSafetyCountryCode.text.toString().trim()

    private val specialCode: String
        get() = mViewBinding.editSpecialCode.text.toString().trim()

    /**
     * true applies the password mask and false shows plain text. Moving the selection to the end
     * keeps the cursor after the last character after the switch.
     */
    private fun hiddenPassword(view: EditText, hidden: Boolean) {
        if (hidden) {
            view.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            view.transformationMethod = null
        }
        view.setSelection(view.text.length)
    }
}
