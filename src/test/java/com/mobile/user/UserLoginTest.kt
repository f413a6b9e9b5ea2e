/*
 * Runs the login, registration and password-reset flows end to end under Robolectric against the
 * StubServer that is started once for the whole class. Each test opens the login host through
 * IUserModuleSvr.startLogin and moves from page to page by clicking bound views. It then waits on
 * the view models' LiveData, on toasts or on started activities. Accounts a test needs are made on
 * the server first: signUp, sometimes a password set while signed in, then logout, so the UI meets
 * a returning user. Each test uses its own phone numbers, so accounts left on the shared server by
 * other tests do not get in the way.
 */
package com.mobile.user

import com.base.core.service.SC
import com.google.android.gms.auth.api.signin.GoogleSignInActivity
import com.google.gson.JsonParser
import com.mobile.common.CommonKit
import com.mobile.home.CancelActivity
import com.mobile.home.MainActivity
import com.mobile.home.databinding.HomeActivityCancelAccountBinding
import com.mobile.service.api.user.IUserSvr
import com.mobile.stubserver.StubServer
import com.mobile.user.UserKit.app
import com.mobile.user.UserKit.next
import com.mobile.user.UserKit.signIn
import com.mobile.user.UserKit.waitFor
import com.mobile.user.databinding.UserFragmentLoginForgetPwdSetBinding
import com.mobile.user.databinding.UserFragmentLoginHomeBinding
import com.mobile.user.databinding.UserFragmentLoginPwdBinding
import com.mobile.user.databinding.UserFragmentRegisterInfoBinding
import com.mobile.user.login.UserLoginActivity
import com.mobile.user.login.home.UserLoginHomeFragment
import com.mobile.user.login.info.UserRegisterInfoFragment
import com.mobile.user.login.password.UserLoginForgetFragment
import com.mobile.user.login.password.UserLoginForgetGetCodeFragment
import com.mobile.user.login.password.UserPasswordFragment
import com.mobile.user.login.phone.UserLoginPhoneFragment
import com.mobile.user.setting.UserSettingVM
import com.module.user.api.IUserModuleSvr
import com.pelridor.xchat_framework.util.util.SpUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Login, registration and password reset through the login host and its pages. */
@RunWith(RobolectricTestRunner::class)
class UserLoginTest {
    /**
     * The server lives for the whole class: started before the first test and stopped after the
     * last one, so accounts from earlier tests stay on it.
     */
    companion object {
        @JvmStatic @BeforeClass fun start() = UserKit.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    /**
     * Set by openPhonePage or by the Google test; page() reads fragments from it, so it must be
     * assigned before page() is first called.
     */
    private lateinit var login: UserLoginActivity

    /**
     * Pauses and stops every screen built through UserKit, drops the socket, and then fails the
     * test if a background thread threw.
     */
    @org.junit.After fun tearDown() = UserKit.tearDown()

    /**
     * Runs UserKit.prepare first, so the cache write below happens after the process-wide state
     * has been reset for this test.
     */
    @Before
    fun knownCountry() {
        UserKit.prepare()
        // A returning device: the phone page takes its country from the cache, not from the network.
        SpUtils.put(app, UserLoginPhoneFragment.COUNTRY_KEY, "Vietnam")
    }

    /**
     * Gives the host's only fragment cast to F, or null when there are zero or several fragments
     * or the one there is of another type. waitFor { page<X>() != null } therefore holds only once
     * a page switch has left X as the sole fragment.
     */
    private inline fun <reified F> page(): F? = login.supportFragmentManager.fragments.singleOrNull() as? F

    /**
     * Starts login from a plain host screen and builds the UserLoginActivity it started (next
     * asserts the class). It then taps the home page's phone button, which swaps in the phone
     * page.
     */
    private fun openPhonePage(): UserLoginPhoneFragment {
        SC.get(IUserModuleSvr::class.java).startLogin(UserKit.host())
        login = next(UserLoginActivity::class.java)
        UserFragmentLoginHomeBinding.bind(page<UserLoginHomeFragment>()!!.requireView()).userBtnLoginPhone.performClick()
        // The page focuses the phone field and shows the keyboard 200 ms after it opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        // The phone fragment must have replaced the home page by now; otherwise page() gives null
        // and the !! fails the test here.
        return page()!!
    }

    /**
     * Asks for a code for [phone] and gives back the message of the first value mSmsCodeLiveData
     * receives. Callers type that message into the code field, so these tests rely on the server's
     * answer carrying the code in it.
     */
    private fun sendCode(page: UserLoginPhoneFragment, phone: String): String {
        page.mViewBinding.userEtLoginPhone.setText(phone)
        page.mViewBinding.userTvLoginAuth.performClick()
        waitFor { page.mViewModel.mSmsCodeLiveData.value != null }
        return page.mViewModel.mSmsCodeLiveData.value!!.message
    }

    /** An account with [password], signed out again; returns its ID (chatNo). */
    private fun accountWithPassword(phone: String, password: String): String {
        // chatNo is read from user.chatNo of this sign-up answer; signIn below signs the same
        // phone up again and builds the session from its own answer.
        val chatNo = JsonParser.parseString(StubServer.signUp(phone)).asJsonObject["user"].asJsonObject["chatNo"].asString
        signIn(phone)
        // The password is set through the settings view model under the session signIn just made;
        // the wait holds until setMatchFlagLiveData gets a value.
        val vm = UserSettingVM()
        vm.setLoginPassword(0, password)
        waitFor { vm.setMatchFlagLiveData.value != null }
        // Logging out before the UI flow starts means the login that follows has to create the
        // session itself.
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl().logout()
        return chatNo
    }

    /**
     * Passes only if the login host finishes, the next started activity is MainActivity, and the
     * session's profile phone equals [phone]; any other screen queued first fails the check.
     */
    private fun assertMainOpened(phone: String) {
        waitFor { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(phone, SC.get(IUserSvr::class.java).getUserSession().getProfile().phone)
    }

    @Test
    fun phoneAndServerSentSmsCodeLogInToTheMainScreen() {
        // The account must exist beforehand: a phone with no account goes on to the register page
        // instead (see registerPage).
        StubServer.signUp("9100001")
        val page = openPhonePage()
        // It opens in code mode: no password, user ID or "Forgot password?", and its buttons have words.
        with(page.mViewBinding) {
            // Code mode: password field, user-ID row, ID/phone switch and "Forgot password?" are
            // all hidden.
            assertEquals(listOf(false, false, false, false), listOf(userEtLoginPwd, userLlLoginUserId, userTvChange, userTvForgetPwd).map { it.isShown })
            assertEquals(listOf("Get code", "Log in with a password"), listOf(userTvLoginAuth, userTvChangePwd).map { it.text.toString() })
            // The other ways in that the page offers are the ones it answers: Facebook and Google, not LINE.
            assertEquals(listOf(true, true, false), listOf(userBtnLoginFacebook, userBtnLoginGoogle, userBtnLoginLine).map { it.isShown })
        }
        // The code the server answered with is typed back in as the SMS code.
        page.mViewBinding.userEtLoginAuth.setText(sendCode(page, "9100001"))
        // a finger on "Log in" in the default (short) window reaches it, not the buttons below it
        CommonKit.tap(page.mViewBinding.userTvLogin)
        assertMainOpened("9100001")
    }

    @Test
    fun wrongSmsCodeShowsTheServersErrorAndStaysOnLogin() {
        val page = openPhonePage()
        // This phone was never signed up; a code is still requested, and then a wrong one is
        // typed.
        sendCode(page, "9100002")
        page.mViewBinding.userEtLoginAuth.setText("wrong")
        CommonKit.tap(page.mViewBinding.userTvLogin)
        // The login result lands on the host activity's view model, not on the phone page's.
        waitFor { login.mViewModel.mLoginLiveData.value != null }
        assertFalse(login.mViewModel.mLoginLiveData.value!!.isSuccess)
        // The toast repeats the server's message word for word.
        assertEquals(login.mViewModel.mLoginLiveData.value!!.message, ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // next() already took UserLoginActivity off the queue, so null here means no screen at all
        // was started by the failed login.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun phoneAndPasswordLogIn() {
        accountWithPassword("9100003", "Abc12345")
        val page = openPhonePage()
        // Switches the page to password mode, which shows userEtLoginPwd.
        page.mViewBinding.userTvChangePwd.performClick()
        page.mViewBinding.userEtLoginPhone.setText("9100003")
        page.mViewBinding.userEtLoginPwd.setText("Abc12345")
        page.mViewBinding.userTvLogin.performClick()
        assertMainOpened("9100003")
    }

    @Test
    fun idAndPasswordLogIn() {
        val id = accountWithPassword("9100004", "Abc12345")
        val page = openPhonePage()
        page.mViewBinding.userTvChangePwd.performClick()
        // A second switch, from phone to user ID; the ID field then takes the chatNo that
        // accountWithPassword returned.
        page.mViewBinding.userTvChange.performClick()
        page.mViewBinding.userLlLoginUserId.setText(id)
        page.mViewBinding.userEtLoginPwd.setText("Abc12345")
        page.mViewBinding.userTvLogin.performClick()
        assertMainOpened("9100004")
    }

    @Test
    fun googleSignInWithoutAnAccountFailsAndStaysOnLogin() {
        SC.get(IUserModuleSvr::class.java).startLogin(UserKit.host())
        login = next(UserLoginActivity::class.java)
        // The home page's Google button; this test never reaches the phone page.
        UserFragmentLoginHomeBinding.bind(page<UserLoginHomeFragment>()!!.requireView()).userBtnLoginGoogle.performClick()
        val started = startedForResult(login) { it.component?.className == GoogleSignInActivity::class.java.name }
        // GoogleSignInActivity is built from the intent the host started, and whatever result code
        // and intent it leaves are handed back unchanged.
        val google = UserKit.build(GoogleSignInActivity::class.java, started.intent)
        shadowOf(login).receiveResult(started.intent, shadowOf(google).resultCode, shadowOf(google).resultIntent)
        assertEquals(app.getString(R.string.user_login_third_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // generateSequence drains the started-activity queue until it yields null, so no started
        // screen may be MainActivity, not just the next one.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
    }

    /** A new phone user, signed in with an SMS code, on the register page: the page and its views. */
    private fun registerPage(phone: String): Pair<UserRegisterInfoFragment, UserFragmentRegisterInfoBinding> {
        val page = openPhonePage()
        page.mViewBinding.userEtLoginAuth.setText(sendCode(page, phone))
        page.mViewBinding.userTvLogin.performClick()
        // A phone without an account lands on the register page after the code login, not on the
        // main screen.
        waitFor { page<UserRegisterInfoFragment>() != null }
        val register = page<UserRegisterInfoFragment>()!!
        return register to UserFragmentRegisterInfoBinding.bind(register.requireView())
    }

    @Test
    fun newUserFillsTheProfileSkipsThePasswordAndReachesTheMainScreen() {
        val (register, info) = registerPage("9100005")
        // The random nickname and avatar the server suggests, and the phone's country with its first region, fill the page.
        waitFor { register.mViewModel.mRandomNickData.value != null && register.mViewModel.getCountryRegionData.value != null }
        // Once filled, the submit button reads the confirm text and the nickname field shows the
        // set-nickname hint.
        assertEquals(listOf(app.getString(R.string.common_confirm_text), app.getString(R.string.common_set_nick)),
            listOf(info.userTvInfoSubmit.text.toString(), info.userEtLoginInfoNick.hint?.toString()))
        info.userTvInfoSubmit.performClick()
        // The first lambda puts the latest toast into the timeout message if the password page
        // never appears.
        waitFor({ ShadowToast.getTextOfLatestToast() }) { page<UserPasswordFragment>() != null }
        // userTvNextTime skips setting a password, and login must still end on MainActivity.
        UserFragmentLoginPwdBinding.bind(page<UserPasswordFragment>()!!.requireView()).userTvNextTime.performClick()
        assertMainOpened("9100005")
    }

    @Test
    fun aCancelledAvatarCropGivesTheSubmitButtonBack() {
        val (register, info) = registerPage("9100008")
        // The submit button must be enabled before the avatar is picked, so the later disabled
        // state can only come from the upload.
        waitFor { register.mViewModel.mRandomNickData.value != null && info.userTvInfoSubmit.isEnabled }
        // A picture picked for the avatar goes to the cropper; the button waits for its upload.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // Tapping the avatar opens the picker; idle runs whatever that posts to the main looper.
        info.userIvLoginInfoAvatar.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The picked image goes in through the USER_UPLOAD_FILE bus key, set directly on the main
        // thread. LiveData.setValue notifies active observers at once, so the button must already
        // have changed by the next line.
        com.base.core.base.LiveDataBus.with("USER_UPLOAD_FILE").value = pickedImage("avatar")
        assertEquals(app.getString(R.string.uploading), info.userTvInfoSubmit.text.toString())
        assertFalse(info.userTvInfoSubmit.isEnabled)
        // The user backs out of the cropper: nothing is uploaded, and the button is back.
        val crop = startedForResult(login) { it.component?.className == com.yalantis.ucrop.UCropActivity::class.java.name }
        // The host, not the page, receives the cropper's result: RESULT_CANCELED with no data, as
        // when the user backs out.
        shadowOf(login).receiveResult(crop.intent, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.common_confirm_text), info.userTvInfoSubmit.text.toString())
        assertTrue(info.userTvInfoSubmit.isEnabled)
    }

    @Test
    fun forgottenPasswordIsResetWithAnSmsCodeAndTheNewOneLogsIn() {
        accountWithPassword("9100006", "Old12345a")
        val phonePage = openPhonePage()
        phonePage.mViewBinding.userTvChangePwd.performClick()
        phonePage.mViewBinding.userTvForgetPwd.performClick()
        // The forget flow has replaced the phone page, so the host's single fragment is now the
        // code page.
        val codePage = page<UserLoginForgetGetCodeFragment>()!!
        codePage.mViewBinding.userEtLoginPhone.setText("9100006")
        codePage.mViewBinding.userTvLoginAuth.performClick()
        waitFor { codePage.mViewModel.mSmsCodeLiveData.value != null }
        codePage.mViewBinding.userEtLoginAuth.setText(codePage.mViewModel.mSmsCodeLiveData.value!!.message)
        codePage.mViewBinding.userTvLogin.performClick()
        // A correct code moves on to the page where the new password is set.
        waitFor { page<UserLoginForgetFragment>() != null }
        val set = UserFragmentLoginForgetPwdSetBinding.bind(page<UserLoginForgetFragment>()!!.requireView())
        set.userEtLoginPwd.setText("New12345a")
        set.userEtLoginPwdAgain.setText("New12345a")
        set.userTvLogin.performClick()
        // Saving the new password returns the host to a fresh phone page, which is looked up again
        // below rather than reusing phonePage.
        waitFor { page<UserLoginPhoneFragment>() != null }

        val again = page<UserLoginPhoneFragment>()!!
        again.mViewBinding.userTvChangePwd.performClick()
        again.mViewBinding.userEtLoginPhone.setText("9100006")
        again.mViewBinding.userEtLoginPwd.setText("New12345a")
        again.mViewBinding.userTvLogin.performClick()
        assertMainOpened("9100006")
    }

    @Test
    fun aCancelledAccountOpensItsRecoveryPageAndRecoveredLogsInAgain() {
        val chatNo = accountWithPassword("9100007", "Abc12345")
        // the account's picture: a tall photo in the app's files, as an upload leaves it
        val photo = java.io.File(app.filesDir, "tall.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(720, 1392, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // signIn restores the session that accountWithPassword logged out of, so the avatar save
        // and accountCancel below run for this account; the avatar is a 720x1392 PNG in filesDir.
        com.mobile.home.HomeKit.call("api/user/saveInfo", signIn("9100007"), "avatar" to photo.absolutePath)
        val cancel = UserSettingVM()
        cancel.accountCancel()
        // Waits until the server has confirmed the cancellation.
        waitFor { cancel.cancleAccount.value == true }
        val page = openPhonePage()
        page.mViewBinding.userTvChangePwd.performClick()
        // Gives the recovery screen when the login started CancelActivity. Otherwise it gives null
        // and uses peek, so the started activity stays queued for assertMainOpened.
        fun logIn(): CancelActivity? {
            page.mViewBinding.userEtLoginPhone.setText("9100007")
            page.mViewBinding.userEtLoginPwd.setText("Abc12345")
            page.mViewBinding.userTvLogin.performClick()
            waitFor { shadowOf(app).peekNextStartedActivity() != null }
            return if (shadowOf(app).peekNextStartedActivity().component!!.className == CancelActivity::class.java.name) next(CancelActivity::class.java) else null
        }
        // leaving the page keeps the account cancelled; recovering it lets it log in again
        for (recover in listOf(false, true)) {
            val screen = logIn()!!
            val b = HomeActivityCancelAccountBinding.bind(UserKit.content(screen))
            assertEquals("ID:$chatNo", b.tvId.text.toString())
            // The day count must start with "7 "; the rest of the text is not checked.
            assertTrue(b.tvDay.text.toString(), b.tvDay.text.startsWith("7 "))
            // once the picture is in (not the default avatar it shows while loading), a finger on the button
            val placeholder = app.getDrawable(R.drawable.common_icon_default_avatar)!!.intrinsicWidth
            // The photo's width (720) differs from the placeholder's intrinsic width, so this
            // holds only once the real picture has replaced the default avatar.
            waitFor { b.ivHear.drawable.let { it != null && it.intrinsicWidth != placeholder } }
            CommonKit.tap(if (recover) b.tvRecovery else b.tvCancle)
            waitFor { screen.isFinishing }
            // Both buttons, leave and recover, finish the recovery screen and start the login host
            // again.
            assertEquals(UserLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        // After recovery the login starts MainActivity, so logIn gives null and leaves
        // MainActivity queued for the check below.
        assertNull(logIn())
        assertMainOpened("9100007")
    }
}
