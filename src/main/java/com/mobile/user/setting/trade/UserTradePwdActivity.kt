/*
 * Lets the user set a trade password or, once one exists, change it after SMS verification. On
 * start the view model is asked whether a password is set and for the user's phone, and LiveData
 * results switch mTradeType among three states that updateView turns into visible layouts. Tapping
 * the code label first fetches the code platform; queryAuthCode then sends a code either through
 * FireBaseAuthCode or the view model, and a reported success starts a 60-second countdown on that
 * label. Submitting validates the inputs and calls setTransactionPwd, directly or after the
 * verifier returns a token.
 */
package com.mobile.user.setting.trade

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.utils.FireBaseAuthCode
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityTradePwdBinding
import com.mobile.user.setting.UserSettingVM
import com.dalvenix.core.util.Config
import com.dalvenix.core.util.EasyTimer
import com.dalvenix.core.util.ImeUtil
import com.module.user.api.LoginType

class UserTradePwdActivity : MVVMBaseActivity<UserSettingVM>() {

    companion object {
        /**
         * NOT_SET_PWD and MODIFY_PWD both show the entry form, but only MODIFY_PWD also shows the
         * phone and code rows and requires a code.
         */
        private const val NOT_SET_PWD = 1 //未设置
        private const val IS_SET_PWD = 2 //已设置
        private const val MODIFY_PWD = 3 //已点击修改
    }

    private lateinit var mViewBinding: UserActivityTradePwdBinding
    /**
     * Stays NOT_SET_PWD until mTransactionLiveData reports, becomes MODIFY_PWD only through the
     * modify button, and returns to IS_SET_PWD after a successful save.
     */
    private var mTradeType = NOT_SET_PWD
    private val mTimer: EasyTimer = EasyTimer()
    /**
     * Seconds left in the resend countdown, reduced by one per tick; stopTimer puts it back to 60,
     * so every new countdown starts from 60.
     */
    private var mTime = 60
    /**
     * Assigned in setListener, so queryAuthCode and the confirm handler need setListener to have
     * run first.
     */
    private lateinit var mfirebaseAuth: FireBaseAuthCode
    /**
     * Passed to hiddenPassword before it is flipped, so false means the next tap reveals the text;
     * e.g. first tap on the icon: false shows the text, the flag becomes true and the icon turns
     * selected.
     */
    private var mConfirmHidden = false
    private var mNewHidden = false
    /**
     * Only overwritten when the reported phone is non-empty, so an empty phone keeps the previous
     * value.
     */
    private var mUserPhone = ""
    private var mCountry = "Vietnam"
    private var areaCode = ""
    /**
     * Replaced by each non-null getCodePlatformData value; anything other than exactly "Firebase",
     * this default included, routes codes through the view model.
     */
    private var mCodePlatformData = "Tencent"
    /**
     * Created on the first onLoading and reused for later shows and dismisses.
     */
    private var mProgressDialog: BaseProgressDialog? = null

    /**
     * 检查按键状态
     */
    private fun checkSubmitState() {
        // In modify mode a code is also needed; e.g. both passwords "1234" with an empty code
        // keeps the button disabled.
        if (mTradeType == MODIFY_PWD) {
            mViewBinding.userBtnTradeConfirm.isEnabled = !(TextUtils.isEmpty(getTradePwd())
                    || TextUtils.isEmpty(getAgainTradePwd())
                    || TextUtils.isEmpty(getAuthCode()))
        } else {
            mViewBinding.userBtnTradeConfirm.isEnabled = !(TextUtils.isEmpty(getTradePwd())
                    || TextUtils.isEmpty(getAgainTradePwd()))
        }
    }

    /**
     * All three getters trim, so input of only spaces counts as empty here and in the confirm
     * handler.
     */
    private fun getAgainTradePwd(): String {
        return mViewBinding.userEtAgainTradePwd.text.toString().trim()
    }

    private fun getAuthCode(): String {
        return mViewBinding.userEtAuthCode.text.toString().trim()
    }

    private fun getTradePwd(): String {
        return mViewBinding.userEtSetTradePwd.text.toString().trim()
    }

    private fun hiddenPassword(view: EditText, hidden: Boolean) {
        if (hidden) {
            //密码隐藏
            view.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            view.transformationMethod = null
        }
        // Puts the cursor back at the end of the text after the transformation method is replaced.
        view.setSelection(view.text.length)
    }

    /**
     * 查询验证码
     */
    private fun queryAuthCode() {
        // Case-sensitive match on the value last delivered by getCodePlatformData.
        if (mCodePlatformData == "Firebase") {
            mfirebaseAuth.firebaseAuthCode(areaCode, mUserPhone, this)
        } else {
            mViewModel.requestSmsCode(mUserPhone, LoginType.PHONE_TRADE_SMS_CODE, mCountry)
        }
    }

    private fun startTimer() {
        // A second success during a countdown neither restarts it nor replaces the runnable.
        if (mTimer.isRuning()) {
            return
        }
        // One tick per 1000 ms after a 1000 ms delay, so the label shows "60 s" from the caller's
        // updateAuthCodeView and "59 s" a second later.
        mTimer.setDuration(1000)
        mTimer.setRunnable {
            mTime -= 1
            updateAuthCodeView(mTime)
            // The tick at 0 has already restored the label; stopTimer then resets mTime for the
            // next request.
            if (mTime <= 0) {
                stopTimer()
            }
        }
        mTimer.delayedStart(1000)
    }

    private fun stopTimer() {
        mTime = 60
        mTimer.stop()
    }

    private fun updateAuthCodeView(time: Int) {
        // A disabled label blocks new code requests until the count reaches 0.
        if (time > 0) {
            mViewBinding.userTvTradeAuth.isEnabled = false
            mViewBinding.userTvTradeAuth.text = "$time s"
            mViewBinding.userTvTradeAuth.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_5E5E66))
        } else {
            mViewBinding.userTvTradeAuth.isEnabled = true
            mViewBinding.userTvTradeAuth.text = ResUtils.getText(R.string.common_login_auth_code)
            mViewBinding.userTvTradeAuth.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_FF8386))
        }
    }

    /**
     * IS_SET_PWD only swaps the two main containers and leaves the phone and code rows as they
     * were; MODIFY_PWD also clears all three inputs.
     */
    private fun updateView() {
        when (mTradeType) {
            NOT_SET_PWD -> {
                mViewBinding.userLlTradeNotSet.visibility = View.VISIBLE
                mViewBinding.userLlTradeModify.visibility = View.GONE
                mViewBinding.userFlTradePhone.visibility = View.GONE
                mViewBinding.userLlTradeCode.visibility = View.GONE
            }
            IS_SET_PWD -> {
                mViewBinding.userLlTradeNotSet.visibility = View.GONE
                mViewBinding.userLlTradeModify.visibility = View.VISIBLE
            }
            MODIFY_PWD -> {
                mViewBinding.userLlTradeNotSet.visibility = View.VISIBLE
                mViewBinding.userLlTradeModify.visibility = View.GONE
                // Clearing fires the TextWatchers, so checkSubmitState disables the confirm button
                // again.
                mViewBinding.userEtSetTradePwd.setText("")
                mViewBinding.userEtAgainTradePwd.setText("")
                mViewBinding.userEtAuthCode.setText("")
                mViewBinding.userFlTradePhone.visibility = View.VISIBLE
                mViewBinding.userLlTradeCode.visibility = View.VISIBLE
            }
        }
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityTradePwdBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The results of both queries arrive through the observers registered below.
        mViewModel.queryTransactionPwd()
        mViewModel.queryUserPhone()
        mViewModel.mTransactionLiveData.observe(this) {
            mTradeType = if (it) {
                IS_SET_PWD
            } else {
                NOT_SET_PWD
            }
            updateView()
        }
        mViewModel.mPhoneLiveData.observe(this) {
            if (!TextUtils.isEmpty(it.phone)) {
                mUserPhone = it.phone
                mViewBinding.userTvTradePhone.text = "${it.areaCode} ${it.phone}"
            }
            // Country and area code are taken even when the phone is empty.
            mCountry = it.country
            areaCode = it.areaCode
        }
        mViewModel.mSetTransactionLiveData.observe(this) {
            mTradeType = IS_SET_PWD
            BaseToast.show(ResUtils.getText(R.string.common_do_success))
            updateView()
            val config = Config.getInstance(BaseApp.gContext)
            // The emitted boolean is stored under "isTrade", while the screen switches to
            // IS_SET_PWD whatever the value is.
            config.setBoolean("isTrade", it)
        }
        mViewModel.mSmsCodeLiveData.observe(this) {
            // Only the view-model SMS path reports here; the "Firebase" path starts the timer from
            // onCodeSendSuccess instead.
            if (it.isSuccess) {
                startTimer()
                updateAuthCodeView(mTime)
            } else {
                BaseToast.show(it.message)
            }
        }
        mViewModel.getCodePlatformData.observe(this) {
            // Null is ignored; each non-null value stores the platform and sends a code at once.
            if (it != null) {
                mCodePlatformData = it
                queryAuthCode()
            }
        }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        mProgressDialog?.dismiss()
    }

    override fun onLoading(apiCode: Int) {
        super.onLoading(apiCode)
        if (null == mProgressDialog) {
            mProgressDialog = BaseProgressDialog(this)
        }
        mProgressDialog?.show()
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun onDestroy() {
        // Stops the countdown so its runnable does not keep updating views once the activity is
        // gone.
        stopTimer()
        super.onDestroy()
    }

    override fun setListener() {
        //初始化 FireBaseAuth 回调
        mfirebaseAuth = FireBaseAuthCode(object : FireBaseAuthCode.Callback {
            override fun onCodeSendSuccess() {
                startTimer()
                updateAuthCodeView(mTime)
            }

            // The verifier's token is sent in place of the typed SMS code.
            override fun onCodeVerifySuccess(token: String) {
                mViewModel.setTransactionPwd(getTradePwd(), token)
            }
        })
        mViewBinding.userBarTrade.setOnLeftImgBtnClickListener {
            ImeUtil.hideIME(this)
            finish()
        }
        mViewBinding.userBtnTradeConfirm.setOnClickListener {
            if (TextUtils.isEmpty(getTradePwd()) || TextUtils.isEmpty(getAgainTradePwd())) {
                BaseToast.show(ResUtils.getText(R.string.common_input_trade_pwd))
                return@setOnClickListener
            }
            // Compared after trimming, so "1234 " and "1234" count as the same password.
            if (getTradePwd() != getAgainTradePwd()) {
                BaseToast.show(ResUtils.getText(R.string.common_not_same_trade_pwd))
                return@setOnClickListener
            }
            if (mTradeType == MODIFY_PWD) {
                //修改交易密码
                if (TextUtils.isEmpty(getAuthCode())) {
                    BaseToast.show(ResUtils.getText(R.string.common_login_input_auth))
                    return@setOnClickListener
                }
                // On the "Firebase" path this only verifies the code; the save happens later in
                // onCodeVerifySuccess.
                if (mCodePlatformData == "Firebase") {
                    mfirebaseAuth.firebaseAuthVerify(getAuthCode(), this)
                } else {
                    mViewModel.setTransactionPwd(getTradePwd(), getAuthCode())
                }
            } else {
                //设置交易密码
                mViewModel.setTransactionPwd(getTradePwd(), "")
            }
            ImeUtil.hideIME(this)
        }
        mViewBinding.userEtSetTradePwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each of the three watchers re-checks all required fields, not only its own.
                checkSubmitState()
            }
        })
        mViewBinding.userEtAgainTradePwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmitState()
            }
        })
        mViewBinding.userEtAuthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmitState()
            }
        })
        mViewBinding.userBtnTradeModify.setOnClickListener {
            // Must be set before updateView, which reads mTradeType to choose the layout.
            mTradeType = MODIFY_PWD
            updateView()
        }
        mViewBinding.userTvTradeAuth.setOnClickListener {
            // The code is sent only after the platform arrives through getCodePlatformData.
            mViewModel.getCodePlatform()
        }
        mViewBinding.userIvSetPwdHidden.setOnClickListener {
            hiddenPassword(mViewBinding.userEtSetTradePwd, mNewHidden)
            mNewHidden = !mNewHidden
            mViewBinding.userIvSetPwdHidden.isSelected = mNewHidden
        }
        mViewBinding.userIvAgainPwdHidden.setOnClickListener {
            hiddenPassword(mViewBinding.userEtAgainTradePwd, mConfirmHidden)
            mConfirmHidden = !mConfirmHidden
            mViewBinding.userIvAgainPwdHidden.isSelected = mConfirmHidden
        }
    }
}
