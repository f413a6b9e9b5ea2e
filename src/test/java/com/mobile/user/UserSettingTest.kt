/*
 * Robolectric tests that drive the user settings pages against a stub server, which is started
 * once for the class and stopped after the last test. Each test signs a user in, reaches a page
 * through the user module service or a row click, picks up the page that opened with next, and
 * binds its content view to reach the widgets. Server replies arrive asynchronously, so the tests
 * wait on live data, view text or finishing flags with waitFor rather than asserting at once. The
 * phone counter in the companion is shared by all tests, so each call to settings signs in a
 * number no earlier call used. One test builds a plain FragmentActivity instead and checks that
 * dialogs rebuild their content after the activity is recreated.
 */
package com.mobile.user

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.core.service.SC
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.common.databinding.CommonDialogFragmentBaseItemBinding
import com.mobile.common.databinding.DialogIntimateDetailBinding
import com.mobile.common.databinding.NobleRemindDialogBinding
import com.mobile.common.view.intimate.IntimateDetailDialog
import com.mobile.common.view.noble.NobleRemindDialog
import com.mobile.common.invite.FamilyInviteContactFrame
import com.mobile.common.invite.FamilyInviteDialog
import com.mobile.room.party.bottom.pk.PKStartDialogFragment
import com.mobile.service.api.room.PkNoticeVo
import com.google.gson.Gson
import com.mobile.service.api.intimate.IntimateInfoBean
import com.mobile.service.api.user.UserInfo
import com.mobile.home.MainActivity
import com.mobile.service.api.user.IUserSvr
import com.mobile.stubserver.StubServer
import com.mobile.user.UserKit.app
import com.mobile.user.UserKit.content
import com.mobile.user.UserKit.next
import com.mobile.user.UserKit.signIn
import com.mobile.user.UserKit.waitFor
import com.mobile.user.databinding.UserActivityAuthBinding
import com.mobile.user.databinding.UserActivityCancellationBinding
import com.mobile.user.databinding.UserActivityFeedbackBinding
import com.mobile.user.databinding.UserActivityLanguageBinding
import com.mobile.user.databinding.UserActivitySafetyPhoneBinding
import com.mobile.user.databinding.UserActivitySettingBinding
import com.mobile.user.databinding.UserActivitySettingLoginChangeBinding
import com.mobile.user.databinding.UserActivitySettingLoginPwdBinding
import com.mobile.user.databinding.UserActivitySettingPwdBinding
import com.mobile.user.databinding.UserActivityTradePwdBinding
import com.mobile.user.databinding.UserDialogAuthBinding
import com.mobile.user.databinding.UserDialogFragmentMsgChargeBinding
import com.mobile.user.login.UserLoginActivity
import com.mobile.user.setting.UserCancellationActivity
import com.mobile.user.setting.UserLoginPwdChangeActivity
import com.mobile.user.setting.UserLoginPwdSettingActivity
import com.mobile.user.setting.UserMsgChargeDialogFragment
import com.mobile.user.setting.UserSettingActivity
import com.mobile.user.setting.UserSettingPwdActivity
import com.mobile.user.setting.auth.UserAuthActivity
import com.mobile.user.setting.black.UserBlackListActivity
import com.mobile.user.setting.feedback.UserFeedbackActivity
import com.mobile.user.setting.language.UserLanguageActivity
import com.mobile.user.setting.safety.UserSafetyPhoneActivity
import com.mobile.user.setting.trade.UserTradePwdActivity
import com.base.core.base.LiveDataBus
import com.module.user.api.IUserModuleSvr
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The settings screens, each opened from the settings page as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class UserSettingTest {
    /**
     * Class-wide state: the stub server lives for the whole class, and phone keeps counting across
     * tests rather than being reset by prepare.
     */
    companion object {
        @JvmStatic @BeforeClass fun start() = UserKit.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
        /**
         * The first settings() call raises this to 9300001 before signing in, the next to 9300002,
         * and so on; the fixed numbers 9309001 to 9309003 used elsewhere lie outside the range the
         * counter reaches in this class.
         */
        private var phone = 9300000
    }

    /**
     * Runs around every test, after the class-level server start and before its stop.
     */
    @org.junit.Before fun prepare() = UserKit.prepare()
    @org.junit.After fun tearDown() = UserKit.tearDown()

    /**
     * Signs in a fresh number, opens settings on UserKit.host() as the module service does, and
     * returns the opened activity together with its bound content view.
     */
    private fun settings(): Pair<UserSettingActivity, UserActivitySettingBinding> {
        signIn((++phone).toString())
        SC.get(IUserModuleSvr::class.java).startSetting(UserKit.host())
        val settings = next(UserSettingActivity::class.java)
        return settings to UserActivitySettingBinding.bind(content(settings))
    }

    /**
     * Clicks OK on the most recently shown dialog, so it must be called right after the click that
     * opens the confirmation and before any other dialog appears.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_tv_dialog_ok).performClick()

    /** The SMS code the server sent for the page whose view model is [vm]. */
    private fun code(vm: com.mobile.user.setting.UserSettingVM): String {
        // The lambda builds the failure message from the platform data and the latest toast; the
        // wait ends once the SMS code data holds a value.
        waitFor({ "platform=${vm.getCodePlatformData.value} toast=${ShadowToast.getTextOfLatestToast()}" }) { vm.mSmsCodeLiveData.value != null }
        // The !! cannot fail here because the wait above only returns once the value is non-null;
        // the code itself is carried in message.
        return vm.mSmsCodeLiveData.value!!.message
    }

    @Test
    fun logoutFromSettingsReturnsToLogin() {
        // Uses a fixed number and a real MainActivity as host instead of settings(), because the
        // test checks that the host screen is finished too.
        signIn("9309001")
        val main = UserKit.build(MainActivity::class.java)
        SC.get(IUserModuleSvr::class.java).startSetting(main)
        val settings = next(UserSettingActivity::class.java)
        val b = UserActivitySettingBinding.bind(content(settings))
        // Every row and the logout button show their word.
        val rows = listOf(b.strikeLin, b.userFlPwd, b.userFlSetSafety, b.userFlSetBlack, b.userFlSetAbout, b.userFlCancellation,
            b.userFlSetMsg, b.userFlSetCache, b.userFlSetLanguage, b.userCommonInviteCode)
        // Compares against an empty list so a failure names the resource entry of every row whose
        // first child is not a TextView with text.
        assertEquals(emptyList<String>(), rows.filter { (it.getChildAt(0) as? TextView)?.text.isNullOrEmpty() }.map { app.resources.getResourceEntryName(it.id) })
        assertEquals(app.getString(R.string.common_logout), b.userBtnSetLogout.text.toString())
        b.userBtnSetLogout.performClick()

        // Logging out finishes both the settings page and the main screen that launched it.
        assertTrue(settings.isFinishing && main.isFinishing)
        next(UserLoginActivity::class.java)
        // The session profile uid is back to 0 and the stored profile under USER_PROFILE_KEY reads
        // as the empty default.
        assertEquals(0L, SC.get(IUserSvr::class.java).getUserSession().getProfile().uid)
        assertEquals("", com.dalvenix.core.util.Config.getInstance(app).getString("USER_PROFILE_KEY", ""))
    }

    @Test
    fun theInvitationCodeRowShowsTheUsersCodeAndCopiesIt() {
        // The activity is unused; only the binding is needed.
        val (_, b) = settings()
        // One's code is one's number (as the invite page gives it).
        val code = SC.get(IUserSvr::class.java).getUserSession().getUserInfo().chatNo.toString()
        assertEquals(code, b.userTvCommonInviteCode.text.toString())
        b.userCommonInviteCode.performClick()
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        // Clicking the row puts the same chatNo text on the system clipboard as the first clip
        // item.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.common_copy_invote_cpde), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun messagePriceChosenInTheDialogIsSavedAndShown() {
        val (settings, b) = settings()
        // Waits for mGetMessageLiveData to hold a value before the row is clicked.
        waitFor { settings.e().mGetMessageLiveData.value != null }
        b.userFlSetMsg.performClick()
        // Idling the main looper commits the dialog fragment's show transaction so its view exists
        // to bind.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = UserDialogFragmentMsgChargeBinding.bind(
            settings.supportFragmentManager.findFragmentByTag("UserMsgChargeDialogFragment")!!.requireView())
        // Picking the gold option and then finish submits the price; the settings row then shows
        // common_msg_gold formatted with 50.
        dialog.userTvMsgGold.performClick()
        dialog.userTvMsgFinish.performClick()
        waitFor { settings.e().mSetMessageLiveData.value == true }
        assertEquals(String.format(app.getString(R.string.common_msg_gold), 50), b.userTvMsgCharge.text.toString())
    }

    @Test
    fun dialogsComeBackWithWhatTheyWereOpenedWithWhenTheScreenIsRecreated() {
        // A bare FragmentActivity hosts every dialog, so only the dialogs' own saved state can
        // bring their content back after recreate.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val shown = screen.get().supportFragmentManager
        // Each dialog is shown under its own tag so it can be found again in the restored fragment
        // manager.
        UserMsgChargeDialogFragment(0).show(shown, "price")
        // Opened with 2 and 3000; after recreation it is expected to show the noble3 text and the
        // icon_noble_me_info3 badge.
        NobleRemindDialog(2, 3000).show(shown, "noble")
        // as the screens that show it do, an empty bundle is set on it after it is built
        BaseItemDialog(mutableListOf(BaseItem(1, "Report"), BaseItem(2, "Block"))).apply { arguments = Bundle() }.show(shown, "items")
        val intimacy = IntimateInfoBean().apply {
            // need is 20, which the intimacy dialog is expected to show as " 20 " (with the
            // surrounding spaces) after recreation.
            setIntimacy(IntimateInfoBean.IntimacyDTO().apply { heart = 1; num = 10; next = 30; need = 20; percent = 50 })
        }
        IntimateDetailDialog(intimacy, UserInfo(nickname = "Friend")).show(shown, "intimacy")
        FamilyInviteDialog(7L).show(shown, "invite")
        // The PK notice is parsed from JSON with Gson and handed to the dialog's constructor.
        val pk = """{"type":1,"inviteId":"","matchId":"","roomId":1,"roomName":"Mine","toRoomId":2,"toRoomName":"Theirs","updateData":[],"avatar":"","toAvatar":""}"""
        PKStartDialogFragment(Gson().fromJson(pk, PkNoticeVo::class.java)).show(shown, "pk")
        // Runs all pending show transactions so every dialog has a view before the price is
        // picked.
        shadowOf(Looper.getMainLooper()).idle()
        // the price picked before the turn is the one the dialog still holds after it
        UserDialogFragmentMsgChargeBinding.bind(shown.findFragmentByTag("price")!!.requireView()).userTvMsgGold.performClick()

        // Recreating destroys the activity and lets the fragment manager restore each dialog from
        // saved state, which does not call these constructors again.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = screen.get().supportFragmentManager
        // The view is looked up in the restored manager, not the old one, because the old
        // fragments are gone.
        val noble = NobleRemindDialogBinding.bind(restored.findFragmentByTag("noble")!!.requireView())
        assertEquals(app.getString(com.mobile.common.R.string.noble_ban_microphone, app.getString(com.mobile.common.R.string.noble3)),
            noble.tvNobleBanSpeechTxt.text.toString())
        // the third tier's badge, as the noble view shows it
        assertEquals(com.mobile.common.R.drawable.icon_noble_me_info3, shadowOf(noble.ivNobleBanSpeechLogo.drawable).createdFromResId)
        // the family invite comes back on its contacts tab, for the same family
        val invite = restored.findFragmentByTag("invite")!!.childFragmentManager.findFragmentByTag("contactFrame") as FamilyInviteContactFrame
        assertEquals(7L, invite.roomFamilyId)
        // the PK banner still closes itself after its two seconds, and the one from before the turn stays quiet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(restored.findFragmentByTag("pk"))
        val items = CommonDialogFragmentBaseItemBinding.bind(restored.findFragmentByTag("items")!!.requireView()).commonLvItem.adapter
        // The item list adapter still yields both names in their original order.
        assertEquals(listOf("Report", "Block"), (0 until items.count).map { (items.getItem(it) as BaseItem).itemName })
        assertEquals(" 20 ", DialogIntimateDetailBinding.bind(restored.findFragmentByTag("intimacy")!!.requireView()).intimateCount.text.toString())
        // Finish on the restored price dialog posts the price picked before recreation, 50, on
        // USER_MESSAGE_PRICE.
        UserDialogFragmentMsgChargeBinding.bind(restored.findFragmentByTag("price")!!.requireView()).userTvMsgFinish.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(50, LiveDataBus.with("USER_MESSAGE_PRICE").value)
        // Pauses and stops the recreated activity at the end of the test.
        screen.pause().stop()
    }

    @Test
    fun clearCacheEmptiesTheCache() {
        // A 4096-byte file is written into the cache directory before settings open, so there is
        // something to clear.
        val junk = File(app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(4096)) }
        val (_, b) = settings()
        b.userFlSetCache.performClick()
        confirmDialog()
        // Passes once the file is deleted and the cache size label has been filled in again.
        waitFor { !junk.exists() && b.userTvSetCache.text.isNotEmpty() }
    }

    @Test
    fun languageChangeRestartsTheMainScreen() {
        val (settings, b) = settings()
        b.userFlSetLanguage.performClick()
        val language = next(UserLanguageActivity::class.java)
        val list = UserActivityLanguageBinding.bind(content(language)).userLvLanguage
        shadowOf(Looper.getMainLooper()).idle()
        // Finds the index of the English entry; first throws if the adapter has none.
        val english = (0 until list.count).first { list.adapter.getItem(it) == "English" }
        // A row view is built by the adapter and clicked directly, so the click handler on the row
        // runs without layout or scrolling.
        list.adapter.getView(english, null, list).performClick()
        // Moves the clock 600 ms so that work posted after the click has time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertTrue(settings.isFinishing && language.isFinishing)
        // The next activity started by the application is the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginPasswordIsSetFromThePasswordPageThenChanged() {
        val (_, b) = settings()
        b.userFlPwd.performClick()
        val pwdPage = next(UserSettingPwdActivity::class.java)
        // The password row's target depends on mUserInfoLiveData, as the second half of the test
        // shows, so the click waits for it to load.
        waitFor { pwdPage.e().mUserInfoLiveData.value != null }
        UserActivitySettingPwdBinding.bind(content(pwdPage)).userFlPwd.performClick()
        val set = next(UserLoginPwdSettingActivity::class.java)
        val s = UserActivitySettingLoginPwdBinding.bind(content(set))
        // Both fields carry the same value; the page is expected to finish only once
        // setMatchFlagLiveData is true.
        s.userEtLoginPwd.setText("Abc12345")
        s.userEtLoginPwdAgain.setText("Abc12345")
        s.userTvSure.performClick()
        waitFor { set.isFinishing }
        assertTrue(set.e().setMatchFlagLiveData.value == true)

        // With a password set, the same row opens the change page: old password, then the new one twice.
        val again = UserKit.build(UserSettingPwdActivity::class.java)
        waitFor { again.e().mUserInfoLiveData.value?.data?.existSetPwd == true }
        UserActivitySettingPwdBinding.bind(content(again)).userFlPwd.performClick()
        val change = next(UserLoginPwdChangeActivity::class.java)
        val c = UserActivitySettingLoginChangeBinding.bind(content(change))
        c.userEtPwd.setText("Abc12345"); c.userEtLoginPwd.setText("Xyz67890"); c.userEtLoginPwdAgain.setText("Xyz67890")
        c.userTvSure.performClick()
        // The latest toast text becomes the failure message if the change page never finishes.
        waitFor({ ShadowToast.getTextOfLatestToast() }) { change.isFinishing }
    }

    @Test
    fun phoneIsBoundWithAnSmsCodeThenTheTradePasswordIsSetAndChanged() {
        val (_, b) = settings()
        b.userFlSetSafety.performClick()
        val safety = next(UserSafetyPhoneActivity::class.java)
        val s = UserActivitySafetyPhoneBinding.bind(content(safety))
        s.userEtSafetyPhone.setText("9399001")
        s.userTvSafetyAuth.performClick()
        // The code the stub server sent is read from the view model before a wrong one is tried.
        val sent = code(safety.e())
        // A wrong code is refused; the one sent binds the phone, which the page shows with its area code.
        s.userEtSafetyAuth.setText("000000")
        s.userBtnSafetyBind.performClick()
        // A wrong code sets isSuccess to false and the stub's "wrong verification code" text is
        // toasted.
        waitFor { safety.e().mPhoneBindData.value?.isSuccess == false }
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast())
        s.userEtSafetyAuth.setText(sent)
        s.userBtnSafetyBind.performClick()
        // The bound phone is shown with the "+84 " prefix, so 9399001 appears as "+84 9399001".
        waitFor({ s.userTvSafetyPhone.text }) { safety.e().mPhoneBindData.value?.isSuccess == true && s.userTvSafetyPhone.text.toString() == "+84 9399001" }
        safety.finish()

        val pwdPage = UserKit.build(UserSettingPwdActivity::class.java)
        // The safety row is clicked only after mTransactionLiveData holds a value.
        waitFor { pwdPage.e().mTransactionLiveData.value != null }
        UserActivitySettingPwdBinding.bind(content(pwdPage)).userFlSetSafety.performClick()
        val trade = next(UserTradePwdActivity::class.java)
        val t = UserActivityTradePwdBinding.bind(content(trade))
        // Four digits are entered twice; success is seen when mSetTransactionLiveData turns true.
        t.userEtSetTradePwd.setText("1234")
        t.userEtAgainTradePwd.setText("1234")
        t.userBtnTradeConfirm.performClick()
        waitFor { trade.e().mSetTransactionLiveData.value == true }

        // Changing it asks for an SMS code to the bound phone; the answer brings the page back to "modify".
        waitFor { trade.e().mTransactionLiveData.value != null && trade.e().mPhoneLiveData.value != null }
        t.userBtnTradeModify.performClick()
        // Modify reveals the SMS code row that the first setting did not need.
        assertEquals(View.VISIBLE, t.userLlTradeCode.visibility)
        t.userEtSetTradePwd.setText("5678")
        t.userEtAgainTradePwd.setText("5678")
        t.userTvTradeAuth.performClick()
        // The code is requested to the bound phone, then read back from the view model and typed
        // in.
        t.userEtAuthCode.setText(code(trade.e()))
        t.userBtnTradeConfirm.performClick()
        // Passes once the modify layout is visible again, with the latest toast as the failure
        // message.
        waitFor({ ShadowToast.getTextOfLatestToast() }) { t.userLlTradeModify.visibility == View.VISIBLE }
    }

    @Test
    fun blacklistShowsABlockedUserAndRemovesHim() {
        // Registers a second user on the stub server and takes its uid from the sign-up JSON.
        val other = uidOf(StubServer.signUp("9399101"))
        val (_, b) = settings()
        // A separate UserVM, not the page's, adds the block for the signed-in user before the list
        // page opens.
        val vm = UserVM()
        vm.addBlackUser(other)
        waitFor { vm.mAddBlackLiveData.value == true }
        b.userFlSetBlack.performClick()
        val black = next(UserBlackListActivity::class.java)
        // Waits for exactly one blocked entry.
        waitFor { black.e().mBlackListLiveData.value?.size == 1 }
        val adapter = (com.mobile.user.databinding.UserActivityBlackListBinding.bind(content(black)).userRvBlack.adapter
                as com.mobile.user.setting.black.UserBlackAdapter)
        assertEquals(other, adapter.data[0].blacklistUid)
        // Calls the adapter's remove listener directly, as a row's remove button would, then waits
        // for the list to empty.
        adapter.mListener!!.onRemove(adapter.data[0])
        waitFor { adapter.data.isEmpty() }
    }

    @Test
    fun realNameAuthSubmitsNameIdAndBothPhotos() {
        signIn("9309002")
        // Opens the real-name page through the module service, not from settings.
        SC.get(IUserModuleSvr::class.java).startAuthView(UserKit.host())
        val auth = next(UserAuthActivity::class.java)
        UserActivityAuthBinding.bind(content(auth)).userTvAuthSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The submit button shows a dialog fragment under the tag UserAuthenticationDialog; idling
        // above lets it attach.
        val dialog = auth.supportFragmentManager.findFragmentByTag("UserAuthenticationDialog")!!
        val d = UserDialogAuthBinding.bind(dialog.requireView())
        assertEquals(listOf(app.getString(R.string.user_auth_real_name_input), app.getString(R.string.user_auth_id_card_input)),
            listOf(d.userEtRealName.hint?.toString(), d.userEtIdCard.hint?.toString()))
        d.userEtRealName.setText("Nguyen Van A")
        d.userEtIdCard.setText("012345678901")
        // The photo pages post the uploaded addresses back on these keys.
        LiveDataBus.with("USER_PHOTO_FLFACE").value = "https://files.test/front.jpg"
        LiveDataBus.with("USER_PHOTO_FLOPPOSITE").value = "https://files.test/back.jpg"
        d.userTvSubmit.performClick()
        // The page shows the submitted state as soon as the dialog closes.
        waitFor { !dialog.isAdded && UserActivityAuthBinding.bind(content(auth)).userTvAuthTip.text.toString() == app.getString(R.string.common_auth_wait) }
    }

    @Test
    fun feedbackIsSentAndThePageCloses() {
        signIn("9309003")
        SC.get(IUserModuleSvr::class.java).startFeedback(UserKit.host())
        val feedback = next(UserFeedbackActivity::class.java)
        val f = UserActivityFeedbackBinding.bind(content(feedback))
        // Submitting with empty content only toasts user_feedback_content_empty; the page stays
        // open.
        f.userTvFeedbackSubmit.performClick()
        assertEquals(app.getString(R.string.user_feedback_content_empty), ShadowToast.getTextOfLatestToast())
        f.userEtFeedbackContent.setText("The gift list does not scroll")
        f.userTvFeedbackSubmit.performClick()
        waitFor { feedback.isFinishing }
    }

    @Test
    fun accountCancellationNeedsTheTickAndThenLogsOut() {
        val (_, b) = settings()
        b.userFlCancellation.performClick()
        val cancel = next(UserCancellationActivity::class.java)
        val c = UserActivityCancellationBinding.bind(content(cancel))
        assertEquals(listOf("I understand that my account will be deleted", "Delete account"), listOf(c.cbNotPrompt.text.toString(), c.userCancellation.text.toString()))
        // Without the tick, the delete button leaves the page open.
        c.userCancellation.performClick()
        assertFalse(cancel.isFinishing)
        c.cbNotPrompt.isChecked = true
        c.userCancellation.performClick()
        waitFor { cancel.isFinishing }
        // Deleting the account posts 0 on USER_LOGOUT.
        assertEquals(0, LiveDataBus.with("USER_LOGOUT").value)
    }

    /**
     * Parses the sign-up JSON and reads its uid member as a Long; throws if the member is missing.
     */
    private fun uidOf(json: String) = com.google.gson.JsonParser.parseString(json).asJsonObject["uid"].asLong
}
