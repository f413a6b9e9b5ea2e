/*
 * Pages post to the bus keys observed in initDataObserver to switch fragments, show or hide the
 * progress dialog, store the phone for the reset-password page, or request a login. startLogin
 * either calls UserVM directly for phone and password logins, or launches the Google, Facebook or
 * LINE SDK and passes the token from its result. Every login lands on mLoginLiveData. A known user
 * posts USER_LOGIN_SUCCESS, which opens the main screen and finishes. A new user gets the register
 * page, seeded with the third-party name and photo kept in mThirdName and mThirdPhoto.
 */
package com.mobile.user.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi
import com.mobile.common.base.BaseProgressDialog
import com.mobile.service.api.user.PhonePlaceBean
import com.mobile.user.R
import com.mobile.user.UserAction
import com.mobile.user.UserOpt
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityLoginBinding
import com.mobile.user.login.home.UserLoginHomeFragment
import com.mobile.user.login.info.UserRegisterInfoFragment
import com.mobile.user.login.password.UserLoginForgetFragment
import com.mobile.user.login.password.UserLoginForgetGetCodeFragment
import com.mobile.user.login.password.UserPasswordFragment
import com.mobile.user.login.phone.UserLoginPhoneFragment
import com.module.home.api.IHomeModuleSvr
import com.module.user.api.LoginType
import com.pelridor.xchat_framework.util.util.SpUtils

/**
 * 登录页面: hosts the login fragments, switching them on the pages they post, and signs in with
 * the login type they post.
 */
class UserLoginActivity : MVVMBaseActivity<UserVM>() {

    companion object {
        const val TAG = "UserLoginActivity"

        /** Country of the phone number last used to log in; the register page starts from it. */
        const val PHONE_COUNTRY_KEY = "UserLoginActivity_PHONE_COUNTRY_KEY"

        /**
         * Request codes told apart in onActivityResult; any other code is passed to the current
         * page.
         */
        private const val REQUEST_GOOGLE_LOGIN = 1001
        private const val REQUEST_LINE_LOGIN = 1002
    }

    private lateinit var mViewBinding: UserActivityLoginBinding
    /**
     * Created on the first showProgress call and reused after that.
     */
    private var mProgressDialog: BaseProgressDialog? = null
    /**
     * The fragment last shown by showPage. The new-user branch casts it, and unclaimed activity
     * results are passed to it.
     */
    private var mCurrentFragment: Fragment? = null
    /**
     * Set from USER_LOGIN_SET_PHONE and read when the reset-password page is built. If it is null,
     * that page gets a null phone and place.
     */
    private var mPhonePlace: PhonePlaceBean? = null
    /**
     * Created and registered on the first Facebook login, then reused so the callback is
     * registered only once.
     */
    private var mCallbackManager: CallbackManager? = null

    /** Login type and name/photo of a third-party account, for the register page of a new user. */
    private var mThirdType = 0
    private var mThirdName: String? = null
    private var mThirdPhoto: String? = null

    override fun getContentView(): View {
        mViewBinding = UserActivityLoginBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // isBan only picks the toast when isImKicked is set. For example, isImKicked true with
        // isBan false shows the kicked message.
        if (intent.getBooleanExtra("isImKicked", false)) {
            BaseToast.show(if (intent.getBooleanExtra("isBan", false)) R.string.user_login_banned else R.string.user_login_kicked)
        }
        // Every way here is a logout (settings, kick, ban, cancellation) or no session at all: the
        // session, its saved profile, the socket and the IM login end here.
        mViewModel.logout()
        mViewModel.getFcmToken()
        // Callers may open a specific page through the type extra. Without it, the home page is
        // shown.
        showPage(intent.getIntExtra("type", LoginType.USER_LOGIN_HOME))
    }

    override fun setListener() {
    }

    override fun initDataObserver() {
        super.initDataObserver()
        observeBus(UserAction.USER_LOGIN_PAGE, Int::class.java) { showPage(it) }
        observeBus(UserAction.USER_LOGIN_SHOW_PROCESS, Any::class.java) { showProgress() }
        observeBus(UserAction.USER_LOGIN_DISMISS_PROCESS, Any::class.java) { dismissProgress() }
        observeBus(UserAction.USER_LOGIN_SET_PHONE, PhonePlaceBean::class.java) { mPhonePlace = it }
        // A page posts a UserOpt carrying the login type and its fields, and startLogin dispatches
        // on that type.
        observeBus(UserAction.USER_LOGIN_TYPE, UserOpt::class.java) { startLogin(it) }
        // Whichever page posts this key, the main screen opens and the login activity finishes.
        observeBus(UserAction.USER_LOGIN_SUCCESS, Any::class.java) {
            SC.get(IHomeModuleSvr::class.java).startMain(this)
            finish()
        }
        mViewModel.mLoginLiveData.observe(this) { result ->
            dismissProgress()
            if (result.isSuccess) {
                // newUser sends the account to the register page before the main screen is opened.
                if (result.data.newUser) {
                    showPage(LoginType.USER_LOGIN_INFO)
                    // The cast holds because showPage has just stored a UserRegisterInfoFragment
                    // in mCurrentFragment. commitNowAllowingStateLoss attached it synchronously
                    // before the setters below run.
                    val fragment = mCurrentFragment as UserRegisterInfoFragment
                    // mThirdType is the type from the last startLogin. For phone or password
                    // logins no branch matches, so the page gets no name or photo.
                    when (mThirdType) {
                        UserAction.USER_LOGIN_GOOGLE -> fragment.setGoogleInfo(mThirdName, mThirdPhoto)
                        UserAction.USER_LOGIN_FACEBOOK -> fragment.setFacebookInfo(mThirdName, mThirdPhoto)
                        UserAction.USER_LOGIN_LINE -> fragment.setLineInfo(mThirdName, mThirdPhoto)
                    }
                } else {
                    // Assigned with value, which needs the main thread, where this observer runs.
                    // The USER_LOGIN_SUCCESS observer above then opens the main screen.
                    LiveDataBus.with(UserAction.USER_LOGIN_SUCCESS).value = 0
                }
            } else if (result.code == 10016) {
                // 账号注销中
                SC.get(IHomeModuleSvr::class.java).startCancellation(this, result.data)
            } else {
                BaseToast.show(result.message)
            }
        }
    }

    /**
     * The bus keeps the last value of a key; a value left from an earlier login is dropped so that
     * only what this screen's pages post is acted on.
     */
    private fun <T> observeBus(key: String, type: Class<T>, block: (T) -> Unit) {
        val data = LiveDataBus.with(key, type)
        data.value = null
        // Null is skipped, which covers the reset just above as well as any later null post.
        data.observe(this) { it?.let(block) }
    }

    private fun showPage(page: Int) {
        // Any page number not listed, including LoginType.USER_LOGIN_HOME, falls through to the
        // home page.
        val fragment = when (page) {
            LoginType.USER_LOGIN_PHONE -> UserLoginPhoneFragment()
            LoginType.USER_LOGIN_INFO -> UserRegisterInfoFragment()
            LoginType.USER_LOGIN_FORGET_PASSWORD -> UserLoginForgetGetCodeFragment()
            // Phone and place come from the last USER_LOGIN_SET_PHONE post, so a page must post it
            // before asking for this page.
            LoginType.USER_LOGIN_FORGET_PASSWORD_SET -> UserLoginForgetFragment().apply {
                arguments = Bundle().apply {
                    putString("phone", mPhonePlace?.phone)
                    putString("place", mPhonePlace?.place)
                }
            }
            LoginType.USER_LOGIN_PASSWORD_SET -> UserPasswordFragment()
            else -> UserLoginHomeFragment()
        }
        mCurrentFragment = fragment
        // replace keeps one page at a time and adds nothing to the back stack.
        // commitNowAllowingStateLoss runs at once, even after the state is saved, so a bus event
        // arriving while in the background can still switch pages without throwing.
        supportFragmentManager.beginTransaction()
            .replace(mViewBinding.userFlLoginRoot.id, fragment)
            .commitNowAllowingStateLoss()
    }

    private fun startLogin(opt: UserOpt) {
        // Third-party name and photo are cleared on every attempt, so a new user's register page
        // never shows data from an earlier provider.
        mThirdType = opt.type
        mThirdName = null
        mThirdPhoto = null
        when (opt.type) {
            UserAction.USER_LOGIN_PHONE -> {
                // The country is saved before the request, so it is kept even if the login fails.
                SpUtils.put(this, PHONE_COUNTRY_KEY, opt.country)
                showProgress()
                mViewModel.startPhoneLogin(opt.smsCode, opt.phone, opt.country, opt.specialCode)
            }
            UserAction.USER_LOGIN_PHONE_PWD -> {
                SpUtils.put(this, PHONE_COUNTRY_KEY, opt.country)
                showProgress()
                // The numeric type is sent as its decimal string. This call passes an empty fourth
                // argument, while the ID login below passes an empty phone and puts sukieId in
                // that place.
                mViewModel.startPwdLogin(opt.type.toString(), opt.phone, opt.pwd, "", opt.country)
            }
            UserAction.USER_LOGIN_ID_PWD -> {
                showProgress()
                mViewModel.startPwdLogin(opt.type.toString(), "", opt.pwd, opt.sukieId, opt.country)
            }
            UserAction.USER_LOGIN_GOOGLE -> {
                // requestIdToken with the server client id makes the returned account carry an ID
                // token, which is what startGoogleLogin sends.
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.user_google_server_client_id))
                    .build()
                startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, REQUEST_GOOGLE_LOGIN)
            }
            UserAction.USER_LOGIN_FACEBOOK -> startFacebookLogin()
            UserAction.USER_LOGIN_LINE -> {
                startActivityForResult(
                    LineLoginApi.getLoginIntent(this, getString(R.string.user_line_channel_id)),
                    REQUEST_LINE_LOGIN
                )
            }
        }
    }

    private fun startFacebookLogin() {
        if (mCallbackManager == null) {
            mCallbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(mCallbackManager!!, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The current profile can still be null right after login. In that case name
                    // and photo stay null, and the register page gets nothing from Facebook.
                    val profile = Profile.getCurrentProfile()
                    mThirdName = profile?.name
                    mThirdPhoto = profile?.getProfilePictureUri(200, 200)?.toString()
                    showProgress()
                    mViewModel.startFacebookLogin(result.accessToken.token, result.accessToken.userId)
                }

                // Cancelling is silent, and no progress dialog has been shown yet at this point.
                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    BaseToast.show(R.string.user_login_third_fail)
                }
            })
        }
        // Only public_profile is requested. The result comes back through onActivityResult, which
        // forwards it to mCallbackManager.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded for every request code. Facebook's own result is neither 1001 nor 1002, so it
        // also reaches the else branch and the current page.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_GOOGLE_LOGIN -> {
                // getSignedInAccountFromIntent returns a completed Task, so isSuccessful can be
                // checked at once. A cancelled Google sign-in counts as unsuccessful and shows the
                // failure toast, unlike LINE.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                if (task.isSuccessful) {
                    val account = task.result
                    mThirdName = account.displayName
                    mThirdPhoto = account.photoUrl?.toString()
                    showProgress()
                    mViewModel.startGoogleLogin(account.idToken)
                } else {
                    BaseToast.show(R.string.user_login_third_fail)
                }
            }
            REQUEST_LINE_LOGIN -> {
                val result = LineLoginApi.getLoginResultFromIntent(data)
                // A LINE cancel is silent; any other non-success code shows the failure toast.
                if (result.responseCode == LineApiResponseCode.SUCCESS) {
                    mThirdName = result.lineProfile?.displayName
                    mThirdPhoto = result.lineProfile?.pictureUrl?.toString()
                    showProgress()
                    // Any missing credential or token in the chain passes null on as the token.
                    mViewModel.startLineLogin(result.lineCredential?.accessToken?.tokenString)
                } else if (result.responseCode != LineApiResponseCode.CANCEL) {
                    BaseToast.show(R.string.user_login_third_fail)
                }
            }
            // The pages start the photo cropper from this activity; its result belongs to them.
            else -> mCurrentFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = BaseProgressDialog(this)
        }
        mProgressDialog?.show()
    }

    private fun dismissProgress() {
        mProgressDialog?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the window goes away, so it is not left attached to a
        // destroyed activity.
        dismissProgress()
        super.onDestroy()
    }
}
