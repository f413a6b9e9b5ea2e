package com.mobile.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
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
import com.mobile.user.info.UserInfoActivity
import com.mobile.user.info.contact.UserContactActivity
import com.mobile.user.info.contact.UserContactFragment
import com.mobile.user.info.edit.UserInfoEditActivity
import com.mobile.user.info.edit.UserInfoEditPageActivity
import com.mobile.user.info.edit.UserInfoEditSignActivity
import com.module.user.api.IUserModuleSvr
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
    companion object {
        @JvmStatic @BeforeClass fun start() = UserKit.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    private fun toolbarRight(bar: ViewGroup, title: Boolean) = bar.getChildAt(if (title) 3 else 2).performClick()

    @org.junit.Before fun prepare() = UserKit.prepare()
    @org.junit.After fun tearDown() = UserKit.tearDown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun profileOfSomeoneElseIsFollowedBlockedAndReported() {
        val other = uidOf(StubServer.signUp("9400001"))
        signIn("9400002")
        SC.get(IUserModuleSvr::class.java).startInfo(UserKit.host(), other)
        val info = next(UserInfoActivity::class.java)
        val b = UserActivityInfoBinding.bind(content(info))
        waitFor { info.e().mUserInfoLiveData.value?.isSuccess == true }

        b.userLlInfoChat.performClick()
        waitFor { info.e().mLikeState.value != null }
        assertEquals(View.GONE, b.ivFollow.visibility)

        toolbarRight(b.userBarInfo, false)
        idle()
        (info.supportFragmentManager.findFragmentByTag("More") as BaseItemDialog).mListener!!.onItemClicked(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_tv_dialog_ok).performClick()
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
    fun nicknameSignatureAvatarAndPhotoAreEdited() {
        signIn("9400003")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val edit = UserKit.build(UserInfoEditActivity::class.java)
        val b = UserActivityInfoEditBinding.bind(content(edit))

        b.userFlEditNick.performClick()
        val nick = next(UserInfoEditPageActivity::class.java)
        val n = UserActivityInfoEditPageBinding.bind(content(nick))
        n.userEtNick.setText("Lan")
        toolbarRight(n.userBarEditPage, true)
        waitFor { nick.isFinishing && b.userTvEditNick.text.toString() == "Lan" }

        b.userFlEditSign.performClick()
        val sign = next(UserInfoEditSignActivity::class.java)
        val s = UserActivityInfoEditSignBinding.bind(content(sign))
        s.userEtSign.setText("Hello there")
        toolbarRight(s.userBarEditSign, true)
        waitFor { sign.isFinishing && b.userTvEditSign.text.toString() == "Hello there" }

        // Avatar: the picker page hands the picked image over, the cropper crops it, it is uploaded and saved.
        b.changeAvatarRel.performClick()
        idle()
        LiveDataBus.with("USER_UPLOAD_FILE").value = pickedImage("avatar")
        cropFor(edit)
        waitFor({ "photo=${edit.e().mPhotoStateLiveData.value} save=${edit.e().mSaveInfoLiveData.value} toast=${ShadowToast.getTextOfLatestToast()}" }) { edit.e().mSaveInfoLiveData.value?.isSuccess == true }
        assertTrue(edit.e().mPhotoStateLiveData.value!!.isSuccess)

        // Photo wall: the gallery answers with a picture, which is cropped, uploaded and added.
        b.userFLEditPhoto.performClick()
        idle()
        (edit.supportFragmentManager.findFragmentByTag("showChoiceDialog") as BaseItemDialog).mListener!!.onItemClicked(1)
        val gallery = startedForResult(edit) { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(pickedImage("photo")))
        cropFor(edit)
        waitFor { edit.e().mPhotoState.value != null }
    }

    @Test
    fun contactListsShowWhomTheUserFollows() {
        val other = uidOf(StubServer.signUp("9400004"))
        signIn("9400005")
        val vm = UserVM()
        vm.likeUser(other, 1)
        waitFor { vm.mLikeState.value != null }

        SC.get(IUserModuleSvr::class.java).startContactView(UserKit.host(), 2)
        val contacts = next(UserContactActivity::class.java)
        idle()
        val follows = contacts.supportFragmentManager.fragments.filterIsInstance<UserContactFragment>()
            .first { it.arguments?.getInt("tabId") == 2 }
        waitFor { follows.mViewModel.mContactLiveData.value != null }
        assertEquals(listOf(other), follows.mViewModel.mContactLiveData.value!!.map { it.uid })
    }
}
