/*
 * Drives common screens and dialogs against StubServer, which is started once before the class and
 * stopped after it. Each test signs users up with signIn, where the last call leaves that user as
 * the app's session and HTTP token, then opens its dialog, fragment or activity in a host screen.
 * Server answers arrive on other threads, so waitFor runs the main looper until the expected text,
 * count or adapter shows up, with a one-minute limit. Assertions read bound views, adapter data or
 * the next activity started from the host.
 */
package com.mobile.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.mobile.common.photo.CommonShowPhotoActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.api.AC
import com.mobile.common.databinding.ActivityBannerBinding
import com.mobile.common.databinding.CallViewBecallingBinding
import com.mobile.common.databinding.CommonDialogCommentBinding
import com.mobile.common.databinding.UserDialogFragmentInfoBinding
import com.mobile.common.view.banner.BannerActivity
import com.mobile.common.view.banner.BannerProAdapter
import com.mobile.common.view.banner.PreviewAdapter
import com.mobile.common.view.call.dialog.CallBeCallingDialog
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.view.dynamic.DynamicAdapter
import com.mobile.common.view.dynamic.HomeDynamicListFragment
import com.mobile.common.view.dynamic.comment.CommentDialog
import com.mobile.room.call.CallActivity
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.UserApiService
import com.mobile.stubserver.StubServer
import com.module.user.api.IUserModuleSvr
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import com.mobile.common.CommonKit.signIn
import com.mobile.common.CommonKit.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import android.view.inputmethod.EditorInfo
import android.os.Looper
import com.mobile.common.CommonKit.app
import com.mobile.service.api.call.AgoraCallManager
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient

/**
 * Common jobs against the stand-in server: the user card, the post feed, the incoming call, the events screen.
 */
@RunWith(RobolectricTestRunner::class)
class CommonServerJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
        }
    }

    /**
     * Registers SocketLiveService's binder before each test, so the bind BaseApplication makes
     * when the host screen starts reaches it.
     */
    @Before
    fun bindKeepAliveService() {
        CommonKit.keepAliveService()
    }

    /** An app screen (the MVVM views find their view model through the app's SupportActivity). */
    private fun host() = Robolectric.buildActivity(CommonShowPhotoActivity::class.java).setup().get()

    @Test
    fun userCardShowsTheUserAndFollows() {
        // Ann is only the card's subject; signing Bob in afterwards makes Bob the session user, so
        // the card shows someone else and offers to follow.
        val other = signIn("13900000001", "Ann")
        signIn("13900000002", "Bob")
        val activity = host()

        // The dialog is added under the tag UserInfoDialog, which the lookup below relies on.
        SC.get(IUserModuleSvr::class.java).showInfoDialog(activity.supportFragmentManager, other.uid)
        // Runs the pending add now, so the dialog's view exists to bind.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("UserInfoDialog") as DialogFragment
        val card = UserDialogFragmentInfoBinding.bind(dialog.requireView())
        // The nickname comes from the server, so the test waits until the card shows it.
        waitFor { card.userTvInfoNick.text.toString() == "Ann" }
        // Before any click the label reads the follow text: Bob does not follow Ann yet.
        assertEquals(ResUtils.getText(com.mobile.common.R.string.common_follow_text), card.userTvInfoAttention.text.toString())

        // The click sends the follow request; the label turns to the followed text once the answer
        // is handled.
        card.userLlInfoAttention.performClick()
        waitFor { card.userTvInfoAttention.text.toString() == ResUtils.getText(com.mobile.common.R.string.common_is_attention) }
    }

    @Test
    fun feedListsAPostThatCanBeLikedAndCommented() {
        signIn("13900000003", "Cat")
        // Cat publishes through the API directly with the token signIn set; data true means the
        // post was accepted.
        val published = runBlocking {
            AC.get(UserApiService::class.java).publishDynamic(
                AppHttpParam.getParam().apply { put("dynamicText", "hello feed") }
            )
        }
        assertEquals(true, published.data)
        // Dan becomes the session user, so the like and the comment come from someone other than
        // the author.
        signIn("13900000004", "Dan")
        val activity = host()
        // The arguments the feed reads: publishUid 0 and type 1; with them the list includes Cat's
        // post, as the wait below requires.
        val feed = HomeDynamicListFragment().apply { arguments = Bundle().apply { putLong("publishUid", 0); putInt("type", 1) } }
        // commitNow adds the fragment synchronously, so requireView on the next line has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val list = feed.requireView().findViewById<RecyclerView>(R.ViewIds.homePartyListRecyclerView)
        val adapter = list.adapter as DynamicAdapter
        waitFor { adapter.data.any { it.dynamicText == "hello feed" } }
        // Found by its text rather than assumed to be first.
        val position = adapter.data.indexOfFirst { it.dynamicText == "hello feed" }

        // Lays the list out in a 20000-pixel tall area so the post's row is bound even far down
        // the list; its holder then gives the child view.
        fun child(id: Int): View {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 20000)
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
        }
        // Dan's like raises this post's praise count from 0 to 1 once the server answers.
        child(R.id.ivLove).performClick()
        waitFor { adapter.data[position].praiseNum == 1 }

        child(R.id.ivCommentV).performClick()
        // The comment dialog lives in the feed's child fragment manager, so it is looked up there
        // after the pending add runs.
        feed.childFragmentManager.executePendingTransactions()
        val comment = feed.childFragmentManager.findFragmentByTag("CommentDialog") as CommentDialog
        val input = CommonDialogCommentBinding.bind(comment.requireView()).etComment
        input.setText("nice")
        // IME_ACTION_SEND submits the text as the keyboard's send key would: the review count goes
        // from 0 to 1 and the newest comment is "nice".
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { adapter.data[position].reviewNum == 1 }
        assertEquals("nice", adapter.data[position].commentList.last().commentContent)
    }

    @Test
    fun incomingCallDialogShowsTheCallerAndRejectsOrAccepts() {
        val caller = signIn("13900000005", "Eve")
        // Fay, signed in last, is the session user who receives Eve's calls.
        val me = signIn("13900000006", "Fay")
        // Not in a room: a room joined by an earlier test in this JVM leaves the live flag set.
        AgoraCallManager.mIsLiveing = false
        // Robolectric's MediaPlayer plays the ringtone only with media info for it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The app logs in to RTM after its IM login (RtmTokenCallback → AgoraCallManager.init).
        AgoraCallManager.init(me.uid.toString(), "")
        // The caller side's answers in order, so the waits can check a refusal first and then an
        // acceptance.
        val answers = mutableListOf<String>()
        // A second RTM client in the same process plays Eve's phone: it logs in under Eve's uid
        // and sends the invitations to Fay.
        val phone = RtmClient.createInstance(app, "caller-app", null)
        phone.login("", caller.uid.toString(), null)
        // Only accepted and refused are recorded; the other callbacks do nothing.
        phone.rtmCallManager.setEventListener(object : RtmCallEventListener {
            override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation?) {}
            override fun onLocalInvitationAccepted(localInvitation: LocalInvitation?, response: String?) { answers += "accepted" }
            override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, response: String?) { answers += "refused" }
            override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {}
            override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, errorCode: Int) {}
            override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation?) {}
            override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {}
            override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {}
            override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {}
            override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, errorCode: Int) {}
        })
        val activity = host()

        // Each ring sends a fresh video invitation on channel call-<caller uid>, runs the main
        // looper so the app receives it, opens the incoming dialog as MainActivity would and waits
        // until the caller's nickname loads.
        fun ring(): CallViewBecallingBinding {
            phone.rtmCallManager.sendLocalInvitation(
                phone.rtmCallManager.createLocalInvitation(me.uid.toString()).apply { content = """{"callType":"video"}"""; channelId = "call-${caller.uid}" }, null
            )
            shadowOf(Looper.getMainLooper()).idle()
            // MainActivity opens the dialog for the caller that CALL_onCallReceived names.
            CallBeCallingDialog(caller.uid.toString()).show(activity.supportFragmentManager, "CallBeCallingDialog")
            // Runs the pending show so the tag lookup finds the dialog.
            activity.supportFragmentManager.executePendingTransactions()
            val dialog = activity.supportFragmentManager.findFragmentByTag("CallBeCallingDialog") as DialogFragment
            val view = CallViewBecallingBinding.bind(dialog.requireView())
            waitFor { view.mName.text.toString() == "Eve" }
            return view
        }

        ring().mReject.performClick()
        // Reject must answer refused and close the dialog; the second ring then opens a new one.
        waitFor { answers == listOf("refused") && activity.supportFragmentManager.findFragmentByTag("CallBeCallingDialog") == null }

        ring().mAgree.performClick()
        // Accept appends accepted after the earlier refused.
        waitFor { answers == listOf("refused", "accepted") }
        // Accepting also starts CallActivity from the host with the caller's uid as the uid extra.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        assertEquals(caller.uid.toString(), call.getStringExtra("uid"))
    }

    @Test
    fun bannerScreenListsTheRunningAndUpcomingBanners() {
        signIn("13900000007", "Gus")
        val now = System.currentTimeMillis()
        // Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 86_400_000L
        // Each banner runs two days from its start, so one starting a day ago ends a day from now.
        fun banner(name: String, start: Long) = StubServer.addBanner(mapOf(
            "bannerPic" to StubServer.webUrl() + "$name.png", "skipUri" to StubServer.webUrl() + name,
            "startTime" to start, "endTime" to start + 2 * day
        ))
        // first and second run now; next starts a day from now and is upcoming.
        banner("first", now - day)
        banner("second", now - day)
        banner("next", now + day)

        // HomeMeFragment / HomeRecommendFragment: startActivity(Intent(context, BannerActivity::class.java))
        val activity = Robolectric.buildActivity(BannerActivity::class.java, Intent(app, BannerActivity::class.java)).setup().get()
        // The screen's root view is the first child of the content frame.
        val screen = ActivityBannerBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The upcoming list's adapter is set once the server's answer is handled, so its presence
        // marks the load.
        waitFor { screen.rvPreviewBanner.adapter != null }
        // The running list holds only second: first, the first running banner, became the header
        // picture.
        assertEquals(listOf(StubServer.webUrl() + "second.png"), (screen.rvHotBanner.adapter as BannerProAdapter).data.map { it.bannerPic })
        assertEquals(listOf(StubServer.webUrl() + "next.png"), (screen.rvPreviewBanner.adapter as PreviewAdapter).data.map { it.bannerPic })
        // Both lists lay their rows out (a list without a layout manager shows none).
        for (list in listOf(screen.rvHotBanner, screen.rvPreviewBanner)) {
            // Laid out in an exact 1080 by 1920 area, each list must create one row for its one
            // banner.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            assertEquals(1, list.childCount)
        }
        // The first running banner is the header picture: a tap opens its page.
        screen.ivBannerTop.performClick()
        // The header tap opens CommonWebActivity with first's skipUri under CommonConstant.URL.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, page.component!!.className)
        assertEquals(StubServer.webUrl() + "first", page.getStringExtra(CommonConstant.URL))
    }
}
