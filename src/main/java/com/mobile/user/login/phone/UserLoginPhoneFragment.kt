/*
 * Drives a login screen with three modes, kept in loginType: SMS code, phone plus password, and ID
 * plus password. changeLoginType rearranges the views for a mode and then rechecks whether the
 * login button may be enabled, and text watchers repeat that check on every edit. The login button
 * dispatches to one of three start methods; each validates input and posts a UserOpt on the
 * USER_LOGIN_TYPE bus channel for another component to act on. Requesting a code goes through the
 * ViewModel: getCodePlatform picks the platform, its observer calls queryAuthCode to send through
 * FireBaseAuthCode or requestSmsCode, and a sent code starts a 60-step countdown on the code
 * button. The country comes from saved preferences, device detection or the country dialog, and it
 * sets mPlace, which every phone and ID request carries.
 */
package com.mobile.user.login.phone

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import com.base.core.BaseApp
import com.base.core.UriProvider
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.mobile.common.CommonConstant
import com.mobile.common.utils.FireBaseAuthCode
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.PhoneInfoUtils
import com.mobile.common.web.CommonWebActivity
import com.mobile.service.api.user.CountryBean
import com.mobile.user.R
import com.mobile.user.UserAction
import com.mobile.user.UserOpt
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserFragmentLoginPhoneBinding
import com.dalvenix.core.log.L
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.EasyTimer
import com.dalvenix.core.util.ImeUtil
import com.module.user.api.LoginType
import com.pelridor.xchat_framework.util.util.SpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 手机号登录和验证码登录页面
 */
class UserLoginPhoneFragment : MVVMBaseFragment<UserVM>() {
    companion object {
        const val TAG = "UserLoginPhoneFragment"
        /**
         * Preference key under which the country name from a code login is stored;
         * initDataObserver reads it back to preselect the country on the next visit.
         */
        val COUNTRY_KEY = "UserLoginPhoneFragment_COUNTRY_KEY"
    }

    /**
     * Guards the code button against repeated taps. It is set on tap and cleared when the platform
     * reply is handled, when an SMS request fails, when loading is dismissed, or when the page
     * becomes visible again.
     */
    private var isClickCode = false

    private var loginType = 0 //0:验证码登录 1:手机号密码登录 2. id密码登录

    lateinit var mViewBinding: UserFragmentLoginPhoneBinding

    private var userCountryFragment: UserCountryDialogFragment? = null

    private val mTimer = EasyTimer()

    /**
     * Seconds left on the resend countdown. startTimer's runnable decrements it and stopTimer
     * resets it to 60, so it reads 60 whenever no countdown is running.
     */
    private var mTime = 60

    private var mNeedSpecialCode = false

    /**
     * Country name sent with every phone and ID login and with each code request; it is
     * overwritten whenever a country entry is matched or chosen.
     */
    var mPlace = "Vietnam"

    private lateinit var mfirebaseAuth: FireBaseAuthCode
    /**
     * Code platform last returned by the ViewModel. Only the exact value "Firebase" selects
     * FireBaseAuthCode; any other value, including this default, selects the server SMS request.
     */
    private var mCodePlatformData:String = "Tencent"


    override fun onSupportVisible() {
        super.onSupportVisible()
        L.info(TAG, "onSupportVisible")
        isClickCode = false
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        L.info(TAG, "onSupportInvisible")
        // Signs out of Firebase auth each time the page is hidden, whether or not the Firebase
        // path was used.
        Firebase.auth.signOut()
    }

    override fun onDestroyView() {
        // Stops the countdown before the view goes away, because its runnable writes to views in
        // the binding.
        stopTimer()
        super.onDestroyView()
    }

    /**
     * 选择登录类型
     *
     * @param mloginType
     */
    private fun changeLoginType(mloginType: Int) {
        // The mode is stored before the views change, so that checkLoginState, called at the end,
        // validates the fields of the new mode.
        loginType = mloginType
        when (mloginType) {
            0 -> {
                mViewBinding.userLlLoginUserId.visibility = View.GONE
                mViewBinding.userLlLoginPhone.visibility = View.VISIBLE
                mViewBinding.userAccountTitle.text = getText(R.string.common_login_phone)
                mViewBinding.userAccountTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_phone, 0, 0, 0)
                mViewBinding.userLlLoginAuthCode.visibility = View.VISIBLE
                mViewBinding.userTvChangePwd.text = getText(R.string.common_login_switching_passwords)
                mViewBinding.userTvChange.visibility = View.GONE // 切换登录
                mViewBinding.userLlLoginPwd.visibility = View.GONE
                mViewBinding.userTvForgetPwd.visibility = View.GONE
            }
            1 -> {
                mViewBinding.userLlLoginUserId.visibility = View.GONE
                mViewBinding.userLlLoginPhone.visibility = View.VISIBLE
                mViewBinding.userAccountTitle.text = getText(R.string.common_login_phone)
                mViewBinding.userAccountTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_phone, 0, 0, 0)
                mViewBinding.userLlLoginAuthCode.visibility = View.INVISIBLE
                mViewBinding.userTvChange.visibility = View.VISIBLE // 切换登录
                mViewBinding.userTvChange.text = getText(R.string.common_login_with_id)
                mViewBinding.userTvChangePwd.text = getText(R.string.common_login_switching_code)
                mViewBinding.userLlLoginPwd.visibility = View.VISIBLE
                mViewBinding.userTvForgetPwd.visibility = View.VISIBLE
                // Password login does not use the special code, so its field is hidden and
                // emptied.
                showEditSpecialCode(false)
            }
            // Mode 2 only sets the account row, title and switch link. The password row, the
            // forgot link and the invisible code row keep the state left by mode 1, the only mode
            // from which the switch link leads here.
            2 -> {
                mViewBinding.userTvChange.text = getText(R.string.common_login_with_phone)
                mViewBinding.userTvChange.visibility = View.VISIBLE // 切换登录
                mViewBinding.userLlLoginPhone.visibility = View.INVISIBLE
                mViewBinding.userLlLoginUserId.visibility = View.VISIBLE
                mViewBinding.userAccountTitle.text = "Lumo ID"
                mViewBinding.userAccountTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_sukie_id, 0, 0, 0)
                showEditSpecialCode(false)
            }
        }
        checkLoginState()
    }

    private fun checkLoginState() {
        // Enables login only when both fields required by the current mode are non-blank after
        // trimming. For example, in mode 1 a phone number with an empty password leaves the button
        // disabled. Any value other than 0 or 1 is checked as ID login.
        if (loginType == 0) {
            mViewBinding.userTvLogin.isEnabled = !TextUtils.isEmpty(getAuthCode()) && !TextUtils.isEmpty(getPhoneNum())
        } else if (loginType == 1) {
            mViewBinding.userTvLogin.isEnabled = !TextUtils.isEmpty(getPassword()) && !TextUtils.isEmpty(getPhoneNum())
        } else {
            mViewBinding.userTvLogin.isEnabled = !TextUtils.isEmpty(getPassword()) && !TextUtils.isEmpty(getLoginUserId())
        }
    }

    private fun getAuthCode(): String {
        return mViewBinding.userEtLoginAuth.text.toString().trim()
    }

    private fun getCountryCode(): String {
        return mViewBinding.userTvLoginCountryCode.text.toString().trim()
    }

    override fun getContentView(): View {
        // The binding is inflated here, so every other view access depends on this having run
        // first.
        mViewBinding = UserFragmentLoginPhoneBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    private fun getLoginUserId(): String {
        return mViewBinding.userLlLoginUserId.text.toString().trim()
    }

    private fun getPassword(): String {
        return mViewBinding.userEtLoginPwd.text.toString().trim()
    }

    private fun getPhoneNum(): String {
        return mViewBinding.userEtLoginPhone.text.toString().trim()
    }

    private fun getSpecialCode(): String {
        return mViewBinding.editSpecialCode.text.toString().trim()
    }

    private fun initAgree() {
        // Builds the agreement line as plain prefix text, then two clickable spans with a plain
        // connector between them; each span covers its whole string.
        val userAgreement = SpannableString(getString(R.string.common_user_agreement))
        val middleText = SpannableString(getString(R.string.common_and_text))
        val privacyAgree = SpannableString(getString(R.string.common_privacy_agree))
        userAgreement.setSpan(
          object : ClickableSpan() {
            override fun onClick(widget: View) {
              // Opens the agreement page in CommonWebActivity, and does nothing when the fragment
              // has no context.
              context?.let { CommonConstant.start(it, "https://www.lumo.example/user_agreement.html",  CommonWebActivity::class.java) }
            }

            override fun updateDrawState(ds: TextPaint) {
              super.updateDrawState(ds)
              // Removes the default link underline and applies a fixed color to the span.
              ds.isUnderlineText = false
              ds.color = Color.parseColor("#8D22FF")
            }
          }, 0, userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacyAgree.setSpan(
          object : ClickableSpan() {
            override fun onClick(widget: View) {
              context?.let { CommonConstant.start(it, "https://www.lumo.example/privacy_policy.html",  CommonWebActivity::class.java) }
            }

            override fun updateDrawState(ds: TextPaint) {
              super.updateDrawState(ds)
              ds.isUnderlineText = false
              ds.color = Color.parseColor("#8D22FF")
            }
          }, 0, privacyAgree.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mViewBinding.tvAgree.text = getString(R.string.common_login_agree)
        mViewBinding.tvAgree.append(userAgreement)
        mViewBinding.tvAgree.append(middleText)
        mViewBinding.tvAgree.append(privacyAgree)
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpans.
        mViewBinding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initDataObserver() {
        // Requests the country list; the observer below picks the entry to display.
        mViewModel.getCountry()
        mViewModel.getCountryData.observe(this, {
            // When no country is saved, PhoneInfoUtils supplies the device's country, and each
            // list entry whose name equals it is applied; if several match, the last one wins.
            if (SpUtils.get(BaseApp.getContext(), COUNTRY_KEY, "").toString().isEmpty()) {
                PhoneInfoUtils.init(object : PhoneInfoUtils.CallBack {
                    override fun data(country: String?) {
                        for (item in it) {
                            if (item.country == country) {
                                // View updates are moved onto Dispatchers.Main because they run
                                // from inside the PhoneInfoUtils callback.
                                GlobalScope.launch(Dispatchers.Main) {
                                    mViewBinding.userTvLoginCountryCode.text = item.areaCode
                                    ImageLoader.loadImage(context, item.countryImage, mViewBinding.userIvLoginCountry)
                                    mPlace = item.country
                                }
                            }
                        }
                    }
                })
            } else { //取缓存
                // When a country is saved, the entry whose name equals the stored value is
                // applied; if none matches, the current code, flag and mPlace stay as they are.
                for (item in it) {
                    if (item.country == SpUtils.get(BaseApp.getContext(), COUNTRY_KEY, "")) {
                        mViewBinding.userTvLoginCountryCode.text = item.areaCode
                        ImageLoader.loadImage(context, item.countryImage, mViewBinding.userIvLoginCountry)
                        mPlace = item.country
                    }
                }
            }

        })
        LiveDataBus.with("USER_LOGIN_CHINA_NUMBER", Boolean::class.java).observe(this) {
            // This event only reveals the special code field; its Boolean payload is ignored.
            showEditSpecialCode(true)
        }
        LiveDataBus.with("USER_LOGIN_COUNTRY_CODE", CountryBean::class.java).observe(this) {
            // A newly chosen country hides and clears the special code field, then applies that
            // entry's area code, flag and name.
            showEditSpecialCode(false)
            mViewBinding.editSpecialCode.text.clear()
            mViewBinding.userTvLoginCountryCode.text = it.areaCode
            ImageLoader.loadImage(context, it.countryImage, mViewBinding.userIvLoginCountry)
            mPlace = it.country
        }
        mViewModel.mSmsCodeLiveData.observe(this) {
            // Every SMS reply, success or failure, closes the progress shown by queryAuthCode.
            LiveDataBus.with("USER_LOGIN_DISMISS_PROCESS").postValue(0)
            if (it.isSuccess) {
                // When the configured web base URL equals one fixed value, the message from the
                // reply is written straight into the code field.
                if (UriProvider.JAVA_WEB_URL == "http://test.lumochat.example") {
                    mViewBinding.userEtLoginAuth.setText(it.message)
                }
                // Calling startTimer and then updateAuthCodeView(mTime) shows "60 s" at once and
                // disables the button until the countdown ends; focus and the keyboard move to the
                // code field after a 200 ms post.
                startTimer()
                updateAuthCodeView(mTime)
                handler.postDelayed({
                    mViewBinding.userEtLoginAuth.requestFocus()
                    ImeUtil.showIME(activity, mViewBinding.userEtLoginAuth)
                }, 200)
            } else {
                // On failure the server message is shown and the tap guard is released, so the
                // user can tap again.
                BaseToast.show(it.message)
                isClickCode = false
            }
        }

        //获取平台
        mViewModel.getCodePlatformData.observe(this,{
            // A null platform is ignored, which leaves isClickCode set until loading is dismissed
            // or the page becomes visible again.
            it?.let{
                mCodePlatformData = it
                queryAuthCode()
                isClickCode = false
            }
        })

    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        isClickCode = false
    }

    /**
     * 查询验证码
     */
    private fun queryAuthCode() {
        // A phone number is required. On an empty number a toast is shown and no request is sent,
        // but the platform observer still clears isClickCode afterwards.
        if (TextUtils.isEmpty(getPhoneNum())) {
            BaseToast.show(ResUtils.getText(R.string.common_login_input_phone))
            return
        }
        ImeUtil.hideIME(activity, mViewBinding.userEtLoginPhone)

        // The Firebase path gets the displayed country code and the phone number separately and
        // reports through the callback built in setListener. The other path shows progress and
        // asks the ViewModel for an SMS code for mPlace.
        if (mCodePlatformData == "Firebase") {
            mfirebaseAuth.firebaseAuthCode(getCountryCode(), getPhoneNum(), activity!!)
        } else {
            LiveDataBus.with("USER_LOGIN_SHOW_PROCESS").postValue(0)
            mViewModel.requestSmsCode(getPhoneNum(), LoginType.PHONE_REGISTER_SMS_CODE, mPlace)

        }

    }

    private fun showCountryCodeDialog() {
        // A single dialog instance is reused, and its arguments are replaced each time with the
        // currently shown country code under the key "code".
        if (userCountryFragment == null) {
            userCountryFragment = UserCountryDialogFragment()
        }
        val bundle = Bundle()
        bundle.putString("code", getCountryCode())
        userCountryFragment!!.arguments = bundle
        userCountryFragment!!.show(childFragmentManager, "UserCountryDialogFragment")
    }

    /**
     * 显示或隐藏特殊码输入框，并调整登录按钮的位置
     *
     * @param show
     */
    private fun showEditSpecialCode(show: Boolean) {
        mNeedSpecialCode = show
        // Besides showing or hiding the field, this switches the login button's top margin between
        // two dp values, so the button moves when the field's visibility changes.
        mViewBinding.llspecialCode.visibility = if (show == true) View.VISIBLE else View.GONE
        val lp = mViewBinding.userTvLogin.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = DensityUtil.dip2px(context, if (show == true) 367f else 305f)
        mViewBinding.userTvLogin.layoutParams = lp
        // 隐藏时清空特殊码
        if (!show) {
            mViewBinding.editSpecialCode.setText("")
        }
    }

    override fun setListener() {
        mViewBinding.userEtLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each watched field rechecks the button on every edit, so its enabled state
                // tracks the current mode's fields as the user types.
                checkLoginState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mViewBinding.userEtLoginAuth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mViewBinding.userEtLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Rechecks the button, and shows the eye toggle only while the password is
                // non-empty.
                checkLoginState()
                if (s.isNotEmpty()) { //跟Edidttext绑定的数据发生改变时的监听
                    mViewBinding.userCbLoginEye.visibility = View.VISIBLE //设置TextView能够显示
                } else {
                    mViewBinding.userCbLoginEye.visibility = View.GONE //设置TextView能够影藏
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mViewBinding.userLlLoginUserId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mViewBinding.userCbLoginEye.setOnClickListener {
            // A checked eye removes the transformation so the password shows as plain text;
            // unchecking it restores password masking.
            if (mViewBinding.userCbLoginEye.isChecked) {
                mViewBinding.userEtLoginPwd.setTransformationMethod(null)
            } else {
                mViewBinding.userEtLoginPwd.transformationMethod =
                        PasswordTransformationMethod.getInstance()
            }
        }
        mViewBinding.userBtnLoginBack.setOnClickListener {
            // Back resets the page to code login before asking the container for the home page, so
            // a return visit starts in mode 0.
            ImeUtil.hideIME(activity, mViewBinding.userEtLoginPhone)
            changeLoginType(0)
            LiveDataBus.with("USER_LOGIN_PAGE").setValue(LoginType.USER_LOGIN_HOME)
        }
        mViewBinding.userTvChangePwd.setOnClickListener {
            // This link toggles between code login and phone-password login; from ID login it
            // leads to code login.
            if (loginType == 0) {
                changeLoginType(1)
            } else {
                changeLoginType(0)
            }
        }
        mViewBinding.userTvChange.setOnClickListener {
            // This link goes from phone-password login to ID login, and from any other mode to
            // phone-password login; code login keeps it hidden.
            if (loginType == 1) {
                changeLoginType(2)
            } else {
                changeLoginType(1)
            }
        }
        mViewBinding.userTvLogin.setOnClickListener {

            if (loginType == 0) {
                startPhoneLogin()
            } else if (loginType == 1) {
                startPhonePwdLogin()
            } else {
                startIDPwdLogin()
            }
        }
        mViewBinding.userTvForgetPwd.setOnClickListener {
            LiveDataBus.with("USER_LOGIN_PAGE").setValue(LoginType.USER_LOGIN_FORGET_PASSWORD)
        }
        mViewBinding.userTvLoginAuth.setOnClickListener {
            // The first tap sets the guard and asks for the code platform for mPlace; the platform
            // observer then calls queryAuthCode.
            if (!isClickCode) {
                isClickCode = true
                mViewModel.getCodePlatform(mPlace)
            }
        }
        mViewBinding.userCodeSel.setOnClickListener {
            ImeUtil.hideIME(activity, mViewBinding.userEtLoginPhone)
            showCountryCodeDialog()

        }
        // It is created here rather than where it is declared, so queryAuthCode and
        // startPhoneLogin need setListener to have run first. A sent code triggers the same
        // countdown and focus steps as the server SMS path.
        mfirebaseAuth = FireBaseAuthCode(object : FireBaseAuthCode.Callback {
            override fun onCodeSendSuccess() {
                startTimer()
                updateAuthCodeView(mTime)
                handler.postDelayed({
                    mViewBinding.userEtLoginAuth.requestFocus()
                    ImeUtil.showIME(activity, mViewBinding.userEtLoginAuth)
                }, 200)
            }

            override fun onCodeVerifySuccess(token: String) {
                // After Firebase verifies the code, the token takes the place of the typed code in
                // the phone login request.
                LiveDataBus.with("USER_LOGIN_TYPE").setValue(
                    UserOpt(getPhoneNum(), token, mPlace, UserAction.USER_LOGIN_PHONE, getSpecialCode())
                )
            }
        })
        mViewBinding.userBtnLoginFacebook.setOnClickListener {
            // Social logins carry no phone, code or place; only the action differs.
            LiveDataBus.with("USER_LOGIN_TYPE").setValue(UserOpt("", "", "", UserAction.USER_LOGIN_FACEBOOK, ""))
        }
        mViewBinding.userBtnLoginGoogle.setOnClickListener {
            LiveDataBus.with("USER_LOGIN_TYPE").setValue(UserOpt("", "", "", UserAction.USER_LOGIN_GOOGLE, ""))
        }
    }


    override fun setView() {
        initAgree()
        // Focus and the keyboard move to the phone field after a 200 ms post.
        handler.postDelayed({
            mViewBinding.userEtLoginPhone.requestFocus()
            ImeUtil.showIME(activity, mViewBinding.userEtLoginPhone)
        }, 200)
    }

    /**
     * 用id密码登录
     */
    private fun startIDPwdLogin() {
        // The ID is checked before the password, so the toast names the first missing field; the
        // request leaves phone and code empty.
        if (TextUtils.isEmpty(getLoginUserId())) {
            BaseToast.show(ResUtils.getText(R.string.common_login_input_sukieid))
            return
        }
        if (TextUtils.isEmpty(getPassword())) {
            BaseToast.show(ResUtils.getText(R.string.common_login_input_pwd))
            return
        }
        LiveDataBus.with("USER_LOGIN_TYPE").setValue(
            UserOpt(
                "",
                "",
                mPlace,
                UserAction.USER_LOGIN_ID_PWD,
                "",
                getLoginUserId(),
                getPassword()
            )
        )
    }

    /**
     * 直接使用验证码登录
     */
    private fun startPhoneLogin() {
        if (TextUtils.isEmpty(getPhoneNum())) {
            BaseToast.show(ResUtils.getText(R.string.common_login_input_phone))
            return
        }
        if (TextUtils.isEmpty(getAuthCode())) {
            BaseToast.show(ResUtils.getText(R.string.common_login_input_auth))
            return
        }
        // The country is saved only on code login, before either path runs, so it is kept even if
        // verification later fails.
        SpUtils.put(BaseApp.getContext(), COUNTRY_KEY, mPlace)
        ImeUtil.hideIME(activity, mViewBinding.userEtLoginPhone)
        // The Firebase path verifies the typed code first and posts the login from
        // onCodeVerifySuccess; otherwise the typed code is posted directly, together with the
        // special code.
        if (mCodePlatformData == "Firebase") {
            mfirebaseAuth.firebaseAuthVerify(getAuthCode(), activity!!)
        } else {
            LiveDataBus.with("USER_LOGIN_TYPE").setValue(
                UserOpt(getPhoneNum(), getAuthCode(), mPlace, UserAction.USER_LOGIN_PHONE, getSpecialCode())
            )
        }
    }

    /**
     * 使用手机号密码登录
     */
    private fun startPhonePwdLogin() {
        if (TextUtils.isEmpty(getPhoneNum())) {
            BaseToast.show(ResUtils.getText(R.string.common_login_input_phone))
            return
        }
        if (TextUtils.isEmpty(getPassword())) {
            BaseToast.show(ResUtils.getText(R.string.common_login_input_pwd))
            return
        }
        // Phone-password login sends the password in the last slot and leaves the code, special
        // code and ID empty.
        LiveDataBus.with("USER_LOGIN_TYPE").setValue(
            UserOpt(getPhoneNum(), "", mPlace, UserAction.USER_LOGIN_PHONE_PWD, "", "", getPassword())
        )
    }

    /**
     * 倒计时
     */
    private fun startTimer() {
        // A running countdown is not restarted, so a second success does not reset it. For
        // example, runs of the runnable take mTime from 60 to 59 and on to 1; at 0 the button is
        // re-enabled and stopTimer sets mTime back to 60.
        if (mTimer.isRuning()) return
        mTimer.setDuration(1000)
        mTimer.setRunnable {
            mTime--
            updateAuthCodeView(mTime)
            if (mTime <= 0) {
                stopTimer()
            }
        }
        mTimer.delayedStart(1000)
    }

    private fun stopTimer() {
        // Resetting mTime here makes the next startTimer count down from 60 again.
        mTime = 60
        mTimer.stop()
    }

    private fun updateAuthCodeView(time: Int) {
        // Positive values show the remaining seconds on a disabled button in the dimmer color;
        // zero or below restores the label, the enabled state and the full color.
        if (time > 0) {
            mViewBinding.userTvLoginAuth.setEnabled(false)
            mViewBinding.userTvLoginAuth.setText(time.toString() + " s")
            mViewBinding.userTvLoginAuth.setTextColor(
                BaseApp.gContext.getResources().getColor(R.color.color_4D8D22FF)
            )
        } else {
            mViewBinding.userTvLoginAuth.setEnabled(true)
            mViewBinding.userTvLoginAuth.text = ResUtils.getText(R.string.common_login_auth_code)
            mViewBinding.userTvLoginAuth.setTextColor(
                BaseApp.gContext.getResources().getColor(R.color.color_FF8D22FF)
            )
        }
    }

    /**
     * Views come from the binding inflated in getContentView, so nothing is looked up here.
     */
    override fun findView() {
    }
}
