/*
 * Runs the first step of a password reset, where the user picks a country, enters a phone number,
 * requests an SMS code and submits it for checking. initDataObserver loads the country list and
 * sets the default country, either from a saved preference or from a PhoneInfoUtils callback. A
 * later pick from the country dialog arrives over LiveDataBus. mPlace holds the chosen country
 * name and goes into both the code request and the code check. A successful request starts a
 * 60-step countdown on the send button. Any check result posts the phone and place on the bus and
 * switches the login page to the password-setting step.
 */
package com.mobile.user.login.password

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.base.core.BaseApp
import com.base.core.UriProvider
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.PhoneInfoUtils
import com.mobile.service.api.user.CountryBean
import com.mobile.service.api.user.PhonePlaceBean
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserFragmentLoginForgetPwdBinding
import com.mobile.user.login.phone.UserCountryDialogFragment
import com.mobile.user.login.phone.UserLoginPhoneFragment
import com.dalvenix.core.util.EasyTimer
import com.dalvenix.core.util.ImeUtil
import com.module.user.api.LoginType
import com.pelridor.xchat_framework.util.util.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserLoginForgetGetCodeFragment : MVVMBaseFragment<UserVM>() {

    companion object {
        const val TAG = "UserLoginForgetGetCodeFragment"
    }

    lateinit var mViewBinding: UserFragmentLoginForgetPwdBinding
    private var userCountryFragment: UserCountryDialogFragment? = null


    /**
     * Ticks drive the countdown, and each tick decrements mTime. stopTimer sets mTime back to 60,
     * so every new countdown starts from 60.
     */
    private val mTimer = EasyTimer()
    private var mTime = 60

    /**
     * Stays at this default until the country list, the device lookup or the dialog sets it.
     */
    var mPlace = "Vietnam"


    /**
     * The submit button is enabled only when both fields are non-empty after trimming, so a field
     * holding only spaces keeps it disabled.
     */
    private fun checkLoginState() {
        val phoneNum = getPhoneNum()
        val code = getCode()

        val isPhoneNumGood = TextUtils.isEmpty(phoneNum) == false
        val isCodeGood = TextUtils.isEmpty(code) == false

        mViewBinding.userTvLogin.isEnabled = isPhoneNumGood && isCodeGood
    }

    private fun getCode() = mViewBinding.userEtLoginAuth.text.toString().trim()
    private fun getCountryCode() = mViewBinding.userTvLoginCountryCode.text.toString().trim()


    private fun getPhoneNum() = mViewBinding.userEtLoginPhone.text.toString().trim()

    /**
     * The same dialog instance is reused on every open, and its "code" argument is reset each time
     * to the area code shown in the label.
     */
    private fun showCountryCodeDialog() {
        if (userCountryFragment == null) {
            userCountryFragment = UserCountryDialogFragment()
        }
        val bundle = Bundle()
        val key = getCountryCode()
        bundle.putString("code", key)
        userCountryFragment!!.arguments = bundle
        userCountryFragment!!.show(childFragmentManager, "UserCountryDialogFragment")
    }

    override fun getContentView(): View {
        mViewBinding = UserFragmentLoginForgetPwdBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setView() {
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The country list is requested before its observer is attached, and LiveData hands the
        // latest value to an observer once it becomes active.
        mViewModel.getCountry()
        mViewModel.getCountryData.observe(this) { data ->
            if (SpUtils.get(BaseApp.getContext(),
                    UserLoginPhoneFragment.COUNTRY_KEY, "").toString().isNotEmpty()) {
                // The loop never breaks, so if several entries share the saved country name, the
                // last one's area code, flag and name win.
                for (i in data) {
                    if (i.country == SpUtils.get(
                            BaseApp.getContext(),
                            UserLoginPhoneFragment.COUNTRY_KEY,
                            ""
                        )
                    ) {
                        mViewBinding.userTvLoginCountryCode.text = i.areaCode
                        ImageLoader.loadImage(
                            context,
                            i.countryImage,
                            mViewBinding.userIvLoginCountry
                        )
                        mPlace = i.country
                    }
                }
            } else {
                // When no country is saved, the device lookup picks the default. UI writes are
                // launched on the main dispatcher, whatever thread calls data.
                PhoneInfoUtils.init(object : PhoneInfoUtils.CallBack {
                    override fun data(country: String?) {
                        for (i in data) {
                            if (i.country == country) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    mViewBinding.userTvLoginCountryCode.text = i.areaCode
                                    ImageLoader.loadImage(
                                        context,
                                        i.countryImage,
                                        mViewBinding.userIvLoginCountry
                                    )
                                    mPlace = i.country
                                }
                            }
                        }
                    }
                })
            }
        }

        mViewModel.mSmsCodeLiveData.observe(this) {
            // The progress indicator is dismissed on every result, success or failure, before the
            // branch runs.
            LiveDataBus.with("USER_LOGIN_DISMISS_PROCESS").postValue(0)
            if (it.isSuccess) {

                /** Add for Test **/
                if (UriProvider.JAVA_WEB_URL == "http://test.example") {
                    mViewBinding.userEtLoginAuth.setText(it.message)
                }
                // The first tick comes after a delay, so the button is set to "60 s" right away.
                // The first tick then shows 59.
                startTimer()
                updateAuthCodeView(mTime)
                // Focus and the keyboard are delayed by 200 ms, after the countdown has taken over
                // the button.
                handler.postDelayed(Runnable {
                    mViewBinding.userEtLoginAuth.requestFocus()
                    ImeUtil.showIME(activity, mViewBinding.userEtLoginAuth)
                }, 200L)
            } else {
                BaseToast.show(it.message)
            }
        }
        // Navigation happens for every value this emits, and the value's contents are not read
        // here.
        mViewModel.mCheckSmsCode.observe(this, Observer {
            var phonePlace = PhonePlaceBean(
                mViewBinding.userEtLoginPhone.text.toString().trim(),
                mPlace!!
            )
            LiveDataBus.with("USER_LOGIN_SET_PHONE").setValue(phonePlace)
            LiveDataBus.with("USER_LOGIN_PAGE")
                .setValue(LoginType.USER_LOGIN_FORGET_PASSWORD_SET)
        })

        // This receives the country chosen in the dialog and overwrites the label, the flag and
        // mPlace, just as the startup path does.
        LiveDataBus.with("USER_LOGIN_COUNTRY_CODE", CountryBean::class.java)
            .observe(this) {
                mViewBinding.userTvLoginCountryCode.text = it.areaCode
                ImageLoader.loadImage(context, it.countryImage, mViewBinding.userIvLoginCountry)
                mPlace = it.country
            }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    /**
     * Stopping first ends the ticks before the binding's views go away, and also resets mTime to
     * 60.
     */
    override fun onDestroyView() {
        stopTimer()
        super.onDestroyView()
    }


    override fun setListener() {

        mViewBinding.userBtnLoginBack.setOnClickListener {
            LiveDataBus.with("USER_LOGIN_PAGE").setValue(LoginType.USER_LOGIN_PHONE)
        }

        mViewBinding.userCodeSel.setOnClickListener {
            ImeUtil.hideIME(activity,mViewBinding.userEtLoginPhone)
            showCountryCodeDialog()
        }


        // Repeat requests are held off while the countdown runs, because updateAuthCodeView
        // disables this button whenever the time is above zero.
        mViewBinding.userTvLoginAuth.setOnClickListener {
            mViewModel.requestSmsCode(getPhoneNum(), LoginType.PHONE_SETTING_PWD_SMS_CODE, mPlace)
        }

        // The current mPlace is sent, so the country chosen at submit time is the one checked,
        // along with the trimmed phone number and code.
        mViewBinding.userTvLogin.setOnClickListener {
            mViewModel.checkSmsCode(
                mPlace,
                getPhoneNum(),
                getCode(),
                "5"
            )
        }

        // Both text watchers only recheck the submit button after each edit.
        mViewBinding.userEtLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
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
    }

    /**
     * The guard keeps a second success from stacking a timer, so the running countdown simply goes
     * on. The tick interval and the start delay are both set to 1000 ms.
     */
    private fun startTimer() {
        if (mTimer.isRuning) {
            return
        }
        mTimer.setDuration(1000)
        mTimer.setRunnable {
            // 更新UI
            val time = --mTime
            // For example, when mTime is 1, the tick makes it 0 and the button is restored.
            // stopTimer then stops the timer and resets mTime to 60.
            updateAuthCodeView(time)
            if (time <= 0) {
                stopTimer()
            }
        }
        mTimer.delayedStart(1000)
    }

    /**
     * 停止定时器
     */
    private fun stopTimer() {
        // 清空数据
        mTime = 60
        mTimer.stop()
    }

    /**
     * 更新发送验证码按钮UI
     */
    private fun updateAuthCodeView(time: Int) {
        // Above zero, the button is disabled and shows the seconds left in the first color. At
        // zero or below, it is re-enabled with its normal label and the second color.
        if (time > 0) {
            mViewBinding.userTvLoginAuth.isEnabled = false
            mViewBinding.userTvLoginAuth.text = "$time s"
            mViewBinding.userTvLoginAuth.setTextColor(
                BaseApp.gContext.resources.getColor(
                    R.color.color_4D8D22FF
                )
            )
        } else {
            mViewBinding.userTvLoginAuth.isEnabled = true
            mViewBinding.userTvLoginAuth.text = ResUtils.getText(R.string.common_login_auth_code)
            mViewBinding.userTvLoginAuth.setTextColor(
                BaseApp.gContext.resources.getColor(
                    R.color.color_FF8D22FF
                )
            )
        }
    }

}
