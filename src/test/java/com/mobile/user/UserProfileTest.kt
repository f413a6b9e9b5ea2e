/*
 * Drives the user module's profile, edit and contact screens under Robolectric against a stub
 * server, one scenario per test. The server starts once for the class and stops after it, while
 * each test runs between UserKit.prepare and UserKit.tearDown. A typical test signs users up or
 * seeds data with direct server calls, opens a screen through the module service, waits on that
 * screen's LiveData with waitFor, and then drives views by clicks, touch events or LiveDataBus
 * posts. Dialog fragments and posted work only appear after the main looper is drained, so idle()
 * comes before any fragment lookup by tag.
 */
package com.mobile.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.mobile.common.CommonKit
import com.mobile.common.base.BaseItemDialog
import com.mobile.stubserver.StubServer
import com.mobile.user.UserKit.app
import com.mobile.user.UserKit.content
import com.mobile.user.UserKit.next
import com.mobile.user.UserKit.signIn
import com.mobile.user.UserKit.waitFor
import com.mobile.user.databinding.UserActivityInfoBinding
import com.mobile.user.databinding.UserActivityInfoEditBinding
import com.mobile.user.databinding.UserActivityInfoEditPageBinding
import com.mobile.user.databinding.UserActivityInfoEditSignBinding
import com.mobile.home.HomeKit
import com.mobile.user.databinding.UserActivityAuthBinding
import com.mobile.user.databinding.UserActivityPhotoBinding
import com.mobile.user.databinding.UserDialogAuthBinding
import com.mobile.user.gift.GiftWallActivity
import com.mobile.user.info.UserInfoActivity
import com.mobile.user.info.AboutUserFragment
import com.mobile.user.databinding.UserFragmentAboutUserBinding
import com.mobile.user.info.photo.UserPhotoActivity
import com.mobile.user.setting.auth.UserAuthActivity
import com.mobile.user.setting.auth.UserAuthenticationDialog
import com.mobile.user.info.contact.UserContactActivity
import com.mobile.user.info.contact.UserContactFragment
import com.mobile.user.databinding.UserFragmentContactBinding
import com.mobile.user.databinding.UserDialogFragmentCountBinding
import com.mobile.user.login.info.edit.UserCountryDialogFragment
import com.mobile.user.login.info.edit.UserGenderDialogFragment
import com.mobile.user.databinding.UserDialogFragmentGenderBinding
import com.mobile.common.base.BaseDialog
import android.widget.TextView
import com.mobile.service.api.user.IUserSvr
import com.base.ui.mvvm.state.State
import com.base.ui.mvvm.state.StateType
import com.mobile.user.info.edit.UserInfoEditActivity
import com.mobile.user.info.edit.UserInfoEditPageActivity
import com.mobile.user.info.edit.UserInfoEditSignActivity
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

/** Someone's profile, editing one's own, and the contact lists. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    /**
     * The stub server is shared by every test, so each test signs up its own distinct phone
     * numbers to keep users and relations apart.
     */
    companion object {
        @JvmStatic @BeforeClass fun start() = UserKit.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    /**
     * Picks the toolbar's right-hand button by child position: index 3 when the bar has a title,
     * otherwise index 2, so a change in the toolbar's child order breaks every caller; every call
     * here passes false.
     */
    private fun toolbarRight(bar: ViewGroup, title: Boolean) = bar.getChildAt(if (title) 3 else 2).performClick()

    @org.junit.Before fun prepare() = UserKit.prepare()
    @org.junit.After fun tearDown() = UserKit.tearDown()

    /**
     * Runs everything queued on the paused main looper, such as a dialog fragment's pending show,
     * so the fragment can then be found by its tag.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun profileOfSomeoneElseIsFollowedBlockedAndReported() {
        // The other user exists only on the server; the second number is the one the app signs in
        // as.
        val other = uidOf(StubServer.signUp("9400001"))
        signIn("9400002")
        SC.get(IUserModuleSvr::class.java).startInfo(UserKit.host(), other)
        val info = next(UserInfoActivity::class.java)
        val b = UserActivityInfoBinding.bind(content(info))
        waitFor { info.e().mUserInfoLiveData.value?.isSuccess == true }
        // The answer sizes the picture inside its frame on the laid-out page; it stays square.
        val avatar = b.viewTop.userIvInfoAvatar.findViewById<View>(R.ViewIds.avatar)
        // `1 until W` means 1..W-1, so this waits until the picture is laid out and strictly
        // narrower than its frame; for a frame of width 120, widths 1 to 119 pass.
        waitFor { avatar.width in 1 until b.viewTop.userIvInfoAvatar.width }
        assertEquals(avatar.width, avatar.height)

        // The test expects the chat tap to settle the like state, after which the follow icon is
        // hidden.
        b.userLlInfoChat.performClick()
        waitFor { info.e().mLikeState.value != null }
        assertEquals(View.GONE, b.ivFollow.visibility)

        toolbarRight(b.userBarInfo, false)
        idle()
        (info.supportFragmentManager.findFragmentByTag("More") as BaseItemDialog).mListener!!.onItemClicked(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_tv_dialog_ok).performClick()
        // The black-list result is awaited before its toast is read, otherwise the latest toast
        // could still be an older one.
        waitFor { info.e().mAddBlackLiveData.value == true }
        assertEquals(app.getString(R.string.common_is_add_black), ShadowToast.getTextOfLatestToast())

        toolbarRight(b.userBarInfo, false)
        idle()
        (info.supportFragmentManager.findFragmentByTag("More") as BaseItemDialog).mListener!!.onItemClicked(2)
        idle()
        (info.supportFragmentManager.findFragmentByTag("Report") as BaseItemDialog).mListener!!.onItemClicked(1)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.common_do_success) }
    }

    @Test
    fun someoneElsesProfileKeepsTheirNameWhenTheOwnInfoIsRefreshed() {
        val other = HomeKit.signUp("9400041")
        // The nickname is written straight on the server, so the profile page shows it only
        // through its own query.
        HomeKit.call("api/user/saveInfo", other, "nickname" to "Olga")
        val me = signIn("9400042")
        HomeKit.call("api/user/saveInfo", me, "nickname" to "Me")
        SC.get(IUserModuleSvr::class.java).startInfo(UserKit.host(), other.uid)
        val info = next(UserInfoActivity::class.java)
        val nick = UserActivityInfoBinding.bind(content(info)).viewTop.userTvInfoNick
        waitFor { nick.text.toString() == "Olga" }
        // The app refreshes the user's own info (main screen, me tab, wallet), which is announced on USER_INFO_KEY.
        var announced = false
        val seen = androidx.lifecycle.Observer<Any?> { announced = true }
        // observeForever needs no lifecycle owner, so the observer is removed by hand once the
        // announcement arrives.
        LiveDataBus.with("USER_INFO_KEY").observeForever(seen)
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(me.uid)
        waitFor { announced }
        LiveDataBus.with("USER_INFO_KEY").removeObserver(seen)
        // The own-info refresh must not overwrite the name of the profile on screen.
        assertEquals("Olga", nick.text.toString())
    }

    @Test
    fun theAboutTabCountsTheDaysFromTheUsersOwnSignUp() {
        // The sign-up time must fall between these two clock readings, which is why they bracket
        // the call.
        val before = System.currentTimeMillis()
        val other = uidOf(StubServer.signUp("9400015"))
        val after = System.currentTimeMillis()
        signIn("9400016")
        SC.get(IUserModuleSvr::class.java).startInfo(UserKit.host(), other)
        val info = next(UserInfoActivity::class.java)
        var about: AboutUserFragment? = null
        // The lambda assigns the fragment as it polls and succeeds only once the fragment has
        // created its view.
        waitFor { about = info.supportFragmentManager.fragments.filterIsInstance<AboutUserFragment>().firstOrNull(); about?.view != null }
        // The profile carries the time the user signed up (in ms, as the tab counts); under a day
        // since then the tab leaves out the "Joined n days ago" line.
        val registered = info.e().mUserInfoLiveData.value!!.data!!.registerTime
        assertTrue("$registered", registered in before..after)
        assertEquals(View.GONE, UserFragmentAboutUserBinding.bind(about!!.requireView()).tvTotleDay.visibility)
    }

    @Test
    fun aUserWithoutACountryPicksOneOnTheCountryWheel() {
        val me = signIn("9400044")
        // An empty country string on the server is what makes the edit screen open on the country
        // wheel.
        HomeKit.call("api/user/saveInfo", me, "country" to "")
        val edit = UserKit.build(UserInfoEditActivity::class.java)
        val b = UserActivityInfoEditBinding.bind(content(edit))
        // The click only works once the screen's info has loaded.
        waitFor { edit.mInfo != null }
        b.userFlEditCountry.performClick()
        var dialog: UserCountryDialogFragment? = null
        waitFor {
            // The nullable cast yields null while the dialog is not yet added, and the wait goes
            // on until its left wheel has data.
            dialog = edit.supportFragmentManager.findFragmentByTag("UserCountryDialogFragment") as UserCountryDialogFragment?
            dialog?.view?.let { UserDialogFragmentCountBinding.bind(it).left.data.isNotEmpty() } == true
        }
        val wheel = UserDialogFragmentCountBinding.bind(dialog!!.requireView())
        // No country yet: the country wheel shows, on the stand-in's first one (Vietnam). A finger
        // drags it up by one row of its five, to Indonesia, and lifts.
        assertEquals(View.VISIBLE, wheel.left.visibility)
        // Five rows show at once, so one row is a fifth of the height; for a 500 px wheel the drag
        // runs from y 250 to y 150.
        val row = wheel.left.height / 5f
        assertTrue("wheel not laid out", row > 0)
        val x = wheel.left.width / 2f
        val y = wheel.left.height / 2f
        // A down, a move one row up, and an up at the same spot form one drag that the wheel
        // settles on the next item.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - row, MotionEvent.ACTION_UP to y - row)) {
            val event = MotionEvent.obtain(0, 0, action, x, at, 0)
            wheel.left.dispatchTouchEvent(event)
            // Each obtained event goes back to the pool once it has been dispatched.
            event.recycle()
        }
        wheel.userTvGenderFinish.performClick()
        // Indonesia with its first region and city, and saved.
        assertEquals("Indonesia·Menteng", b.userTvEditCountry.text.toString())
        // The pick is saved to the server without a further confirm step.
        waitFor { edit.e().mSaveInfoLiveData.value?.isSuccess == true }
    }

    @Test
    fun theGenderWheelKeepsItsChoiceWhenTheScreenIsRecreatedAndSavesIt() {
        signIn("9400045")
        // Built directly rather than through UserKit.build, because the controller is needed to
        // recreate the activity later.
        val controller = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup()
        waitFor { controller.get().mInfo != null }
        UserActivityInfoEditBinding.bind(content(controller.get())).userFlEditGender.performClick()
        // Looked up anew on each call, since recreation replaces both the activity and its dialog
        // fragment; null until the fragment has a view.
        fun wheel(): UserDialogFragmentGenderBinding? = (controller.get().supportFragmentManager
            .findFragmentByTag("UserGenderDialogFragment") as UserGenderDialogFragment?)?.view?.let { UserDialogFragmentGenderBinding.bind(it) }
        waitFor { wheel() != null }
        // A finger drags the wheel up by one row of its five, from man to women, and lifts.
        val w = wheel()!!.wheelView
        val row = w.height / 5f
        assertTrue("wheel not laid out", row > 0)
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to w.height / 2f, MotionEvent.ACTION_MOVE to w.height / 2f - row, MotionEvent.ACTION_UP to w.height / 2f - row)) {
            val event = MotionEvent.obtain(0, 0, action, w.width / 2f, at, 0)
            w.dispatchTouchEvent(event)
            event.recycle()
        }
        // Position 0 is man, so a one-row drag lands on 1.
        assertEquals(1, w.currentPosition)
        // The screen turns: the sheet comes back on women, and its finish asks to confirm women.
        controller.recreate()
        waitFor { wheel() != null }
        // The restored sheet must keep position 1 rather than reset to 0.
        assertEquals(1, wheel()!!.wheelView.currentPosition)
        wheel()!!.userTvGenderFinish.performClick()
        // Waits for a BaseDialog that is actually showing, because other dialogs may be the latest
        // one.
        waitFor { ShadowDialog.getLatestDialog() is BaseDialog && ShadowDialog.getLatestDialog().isShowing }
        val confirm = ShadowDialog.getLatestDialog()
        // The expected text is the sex tip template filled with the women label, matching what the
        // finish button asks.
        assertEquals(String.format(app.getString(R.string.toast_tips_sex), app.getString(R.string.common_gender_women)),
            confirm.findViewById<TextView>(R.id.common_tv_dialog_content).text.toString())
        confirm.findViewById<View>(R.id.common_tv_dialog_ok).performClick()
        waitFor { controller.get().e().mSaveInfoLiveData.value?.isSuccess == true }
        // Paused and stopped so that the recreated activity does not stay resumed past the test.
        controller.pause().stop()
    }

    @Test
    fun nicknameSignatureAvatarAndPhotoAreEdited() {
        signIn("9400003")
        // With the image permission granted, the picker flow goes on without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val edit = UserKit.build(UserInfoEditActivity::class.java)
        val b = UserActivityInfoEditBinding.bind(content(edit))
        // No picture set, none under review.
        waitFor { edit.mInfo != null }
        assertEquals(View.GONE, b.avatarState.visibility)

        b.userFlEditNick.performClick()
        val nick = next(UserInfoEditPageActivity::class.java)
        val n = UserActivityInfoEditPageBinding.bind(content(nick))
        // A finger in the box, then on Save: an empty nickname is refused, a new one kept.
        CommonKit.tap(n.userEtNick)
        n.userEtNick.setText("")
        CommonKit.tap(n.userBarEditPage.tvRightTitle)
        assertEquals(app.getString(R.string.common_set_nick), ShadowToast.getTextOfLatestToast())
        // The refused save leaves the page open.
        assertFalse(nick.isFinishing)
        n.userEtNick.setText("Lan")
        CommonKit.tap(n.userBarEditPage.tvRightTitle)
        // The edit page finishes and the edit screen shows the new nickname, both checked in one
        // wait.
        waitFor { nick.isFinishing && b.userTvEditNick.text.toString() == "Lan" }

        b.userFlEditSign.performClick()
        val sign = next(UserInfoEditSignActivity::class.java)
        val s = UserActivityInfoEditSignBinding.bind(content(sign))
        CommonKit.tap(s.userEtSign)
        s.userEtSign.setText("Hello there")
        CommonKit.tap(s.userBarEditSign.tvRightTitle)
        waitFor { sign.isFinishing && b.userTvEditSign.text.toString() == "Hello there" }

        // Avatar: the picker page hands the picked image over, the cropper crops it, it is uploaded and saved.
        b.changeAvatarRel.performClick()
        idle()
        // The picker's answer is posted on the USER_UPLOAD_FILE bus key, which the edit screen
        // takes as the chosen image.
        LiveDataBus.with("USER_UPLOAD_FILE").value = pickedImage("avatar")
        cropFor(edit)
        // The first lambda builds a message with the photo state, save state and latest toast,
        // shown if the wait fails.
        waitFor({ "photo=${edit.e().mPhotoStateLiveData.value} save=${edit.e().mSaveInfoLiveData.value} toast=${ShadowToast.getTextOfLatestToast()}" }) { edit.e().mSaveInfoLiveData.value?.isSuccess == true }
        assertTrue(edit.e().mPhotoStateLiveData.value!!.isSuccess)

        // Photo wall: the gallery answers with a picture, which is cropped, uploaded and added.
        b.userFLEditPhoto.performClick()
        idle()
        (edit.supportFragmentManager.findFragmentByTag("showChoiceDialog") as BaseItemDialog).mListener!!.onItemClicked(1)
        val gallery = startedForResult(edit) { it.action == Intent.ACTION_GET_CONTENT }
        // The gallery's result is handed back with RESULT_OK and the picked image as data.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(pickedImage("photo")))
        cropFor(edit)
        waitFor { edit.e().mPhotoState.value != null }
        // The photo wall ends up with exactly one picture.
        waitFor { edit.mInfo?.userPhoto?.size == 1 }
    }

    @Test
    fun aPhotoOnTheWallShowsOnTheProfileAndIsDeleted() {
        val me = signIn("9400006")
        // The photo is added through the view model before the profile opens, so the profile's
        // first query already holds it.
        val vm = UserVM()
        vm.addPhoto(pickedImage("wall").toString())
        waitFor { vm.mPhotoState.value != null }
        SC.get(IUserModuleSvr::class.java).startInfo(UserKit.host(), me.uid)
        val info = next(UserInfoActivity::class.java)
        waitFor { info.e().mUserInfoLiveData.value?.data?.userPhoto?.size == 1 }
        // A tap on one's own photo opens the photo page, whose menu deletes it.
        LiveDataBus.with("UserPhotoFragment_position").value = 0
        val photo = next(UserPhotoActivity::class.java)
        toolbarRight(UserActivityPhotoBinding.bind(content(photo)).userBarPhoto, false)
        idle()
        (photo.supportFragmentManager.findFragmentByTag("More") as BaseItemDialog).mListener!!.onItemClicked(2)
        // The delete closes the photo page.
        waitFor { photo.isFinishing }
        // The profile is queried again so its photo list reflects the delete.
        info.e().queryUserInfo(me.uid)
        waitFor { info.e().mUserInfoLiveData.value?.data?.userPhoto?.isEmpty() == true }
    }

    @Test
    fun unfollowFromTheProfileIsStored() {
        val other = uidOf(StubServer.signUp("9400007"))
        signIn("9400008")
        val vm = UserVM()
        // Type 1 follows, as with the api/user/like calls elsewhere in these tests.
        vm.likeUser(other, 1)
        waitFor { vm.mLikeState.value == true }
        SC.get(IUserModuleSvr::class.java).startInfo(UserKit.host(), other)
        val info = next(UserInfoActivity::class.java)
        val b = UserActivityInfoBinding.bind(content(info))
        waitFor { info.e().mUserInfoLiveData.value?.data?.haveLiked == true }
        // A user already followed gets no follow icon.
        assertEquals(View.GONE, b.ivFollow.visibility)

        toolbarRight(b.userBarInfo, false)
        idle()
        (info.supportFragmentManager.findFragmentByTag("More") as BaseItemDialog).mListener!!.onItemClicked(3)
        waitFor { info.e().mLikeState.value == false }
        // After unfollowing, the follow icon shows again.
        assertEquals(View.VISIBLE, b.ivFollow.visibility)
        // A fresh query confirms the unfollow was stored on the server, not only on screen.
        info.e().queryUserInfo(other)
        waitFor { info.e().mUserInfoLiveData.value?.data?.haveLiked == false }
    }

    @Test
    fun meTabCountsMutualFollowsAsFriends() {
        val me = HomeKit.signUp("9400009")
        val friend = HomeKit.signUp("9400010")
        val fan = HomeKit.signUp("9400011")
        // Me and friend follow each other, and the fan follows me only: two fans, one follow, one
        // mutual pair.
        HomeKit.call("api/user/like", me, "likedUid" to "${friend.uid}", "type" to "1")
        HomeKit.call("api/user/like", friend, "likedUid" to "${me.uid}", "type" to "1")
        HomeKit.call("api/user/like", fan, "likedUid" to "${me.uid}", "type" to "1")
        signIn("9400009")
        val tab = UserKit.meTab()
        // The fan who is not followed back is no friend.
        waitFor({ tab.homeTvMeFriend.text }) { tab.homeTvMeFans.text.toString() == "2" }
        assertEquals("1", tab.homeTvMeFriend.text.toString())
        assertEquals("1", tab.homeTvMeFollow.text.toString())
    }

    @Test
    fun aReceivedGiftShowsOnTheGiftRollAndOpensTheWall() {
        val me = signIn("9400012")
        SC.get(IUserModuleSvr::class.java).startInfo(UserKit.host(), me.uid)
        val info = next(UserInfoActivity::class.java)
        val roll = UserActivityInfoBinding.bind(content(info)).viewTop.giftRoll
        // A down and up at (1, 1) make a tap on the roll.
        fun tapRoll() = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
            .forEach { roll.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        waitFor { info.e().mGiftInfo.value != null }
        // Nothing received yet: the roll shows its placeholder, and a tap opens nothing.
        assertNull(info.e().mGiftInfo.value!!.newestGiftName)
        tapRoll()
        // No activity was started, so the tap on the empty roll did nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        val sender = HomeKit.signUp("9400013")
        // The sender is given gold so that the gift send can go through.
        StubServer.addGold(sender.uid, 100)
        // One send of gift 1, two of them, to me.
        HomeKit.call("api/gift/user/sendV2", sender, "giftId" to "1", "giftNum" to "2", "receiveUid" to "${me.uid}")
        // The gift info is fetched again, since the screen has no other way to learn of the new
        // gift.
        info.e().getGiftInfoByUid(me.uid)
        waitFor { info.e().mGiftInfo.value?.newestGiftName?.giftName == "Rose" }
        // With one sender, that sender ranks first.
        assertEquals(1, info.e().mGiftInfo.value!!.receiveGiftRank)
        tapRoll()
        val wall = next(GiftWallActivity::class.java)
        // The wall holds a single entry, Rose, with a count of 2.
        waitFor { wall.e().mGiftWallState.value?.singleOrNull()?.let { it.giftName == "Rose" && it.giftNum == 2 } == true }
        // The wall's totals, as the test expects them from this one send: 1 and 2.
        waitFor { wall.e().mGiftInfo.value?.let { it.giftReceiveTotalCount == 1 && it.giftTotalCount == 2 } == true }
    }

    @Test
    fun realNameAuthIsSubmittedAndThenUnderReview() {
        signIn("9400014")
        SC.get(IUserModuleSvr::class.java).startAuthView(UserKit.host())
        val auth = next(UserAuthActivity::class.java)
        val b = UserActivityAuthBinding.bind(content(auth))
        // Not submitted yet: the server has no record, and the submit row stays.
        var answered = false
        val seen = androidx.lifecycle.Observer<Any?> { answered = true }
        // The observer fires only once the view model has set a value, even a null one, so this
        // waits for the answer and not for the initial state.
        auth.e().mAuthState.observeForever(seen)
        waitFor { answered }
        auth.e().mAuthState.removeObserver(seen)
        assertNull(auth.e().mAuthState.value)
        assertEquals(View.VISIBLE, b.userLlAuthSubmit.visibility)

        // A quick second tap, before the first has shown the form, opens no second one.
        b.userTvAuthSubmit.performClick()
        // The second tap lands before idle() has run the first show.
        b.userTvAuthSubmit.performClick()
        idle()
        // The cast fails here if no dialog was added, and a second dialog would be a second
        // fragment with the same tag.
        val dialog = auth.supportFragmentManager.findFragmentByTag("UserAuthenticationDialog") as UserAuthenticationDialog
        val d = UserDialogAuthBinding.bind(dialog.requireView())
        d.userTvSubmit.performClick()
        // Submitting with empty fields asks for the real name first.
        assertEquals(app.getString(R.string.user_auth_real_name_input), ShadowToast.getTextOfLatestToast())
        d.userEtRealName.setText("Lan Tran")
        d.userEtIdCard.setText("0123456789")
        // The two identity pictures reach the dialog through these bus keys rather than through a
        // picker.
        LiveDataBus.with("USER_PHOTO_FLFACE").value = pickedImage("front").toString()
        LiveDataBus.with("USER_PHOTO_FLOPPOSITE").value = pickedImage("back").toString()
        d.userTvSubmit.performClick()
        // A successful submit removes the dialog from its fragment manager.
        waitFor { !dialog.isAdded }
        // Opened again, the page shows the submission under review.
        SC.get(IUserModuleSvr::class.java).startAuthView(auth)
        val again = next(UserAuthActivity::class.java)
        val a = UserActivityAuthBinding.bind(content(again))
        // The test waits for a record with status 0, which it pairs with the waiting tip and the
        // hidden submit row.
        waitFor { again.e().mAuthState.value?.status == 0 }
        assertEquals(View.GONE, a.userLlAuthSubmit.visibility)
        assertEquals(app.getString(R.string.common_auth_wait), a.userTvAuthTip.text.toString())
    }

    @Test
    fun pullToRefreshOnAnEmptyContactListEnds() {
        signIn("9400043")
        // Tab 3 is the fans tab, found below by its tabId argument.
        SC.get(IUserModuleSvr::class.java).startContactView(UserKit.host(), 3)
        val contacts = next(UserContactActivity::class.java)
        idle()
        // A new user has no fans: the tab shows its empty view.
        val fans = contacts.supportFragmentManager.fragments.filterIsInstance<UserContactFragment>()
            .first { it.arguments?.getInt("tabId") == 3 }
        val c = UserFragmentContactBinding.bind(fans.requireView())
        waitFor { c.userLlContactEmpty.visibility == View.VISIBLE }
        // Pulled down, the list asks again, the server again has none, and the pull ends.
        var empty = false
        // The observer records whether the latest load state is EMPTY.
        val seen = androidx.lifecycle.Observer<State> { empty = it.code == StateType.EMPTY }
        fans.mViewModel.mLoadState.observeForever(seen)
        // observeForever delivers the current value at once, which is already EMPTY from the first
        // load, so the flag is reset to catch only the refresh's answer.
        empty = false
        // autoRefresh returns true when it has started a refresh.
        assertTrue(c.mSmartRefreshLayout.autoRefresh())
        waitFor { empty }
        fans.mViewModel.mLoadState.removeObserver(seen)
        // The pull must have ended once the empty answer arrives.
        assertFalse("still refreshing", c.mSmartRefreshLayout.isRefreshing)
    }

    @Test
    fun contactListsShowWhomTheUserFollows() {
        val other = uidOf(StubServer.signUp("9400004"))
        signIn("9400005")
        val vm = UserVM()
        vm.likeUser(other, 1)
        // Any answer to the follow counts here; the list below checks that it took effect.
        waitFor { vm.mLikeState.value != null }

        // Tab 2 lists the users one follows.
        SC.get(IUserModuleSvr::class.java).startContactView(UserKit.host(), 2)
        val contacts = next(UserContactActivity::class.java)
        idle()
        val follows = contacts.supportFragmentManager.fragments.filterIsInstance<UserContactFragment>()
            .first { it.arguments?.getInt("tabId") == 2 }
        waitFor { follows.mViewModel.mContactLiveData.value != null }
        // The follow list holds exactly the one followed user.
        assertEquals(listOf(other), follows.mViewModel.mContactLiveData.value!!.map { it.uid })
    }
}
