/*
 * Runs the app's party-room flows end to end under Robolectric: each test signs users up on
 * StubServer over HTTP, enters a room through IRoomModuleSvr.joinPartyRoom from a home activity,
 * then drives the started room activity's views and view model and polls the UI or the server with
 * waitUntil. The companion starts the server once for the whole class and stops it after the last
 * test, while @Before and @After give each test a reset process state, a bound socket service and
 * a fresh home activity. Other people in the room are played by RoomTestSupport.OtherClient
 * sockets, by direct HTTP posts, or by a second IM login, so each test closes its clients in a
 * finally block. Helpers such as enterWhereTheOwnerIs, zedMutedWith, adminMenu and
 * openInviteToSeat wrap the entry and dialog-lookup steps that several tests repeat.
 */
package com.mobile.room

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.NinePatchDrawable
import org.robolectric.annotation.GraphicsMode
import android.widget.ImageView
import android.widget.TextView
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.audio.TUIConfig
import com.mobile.service.api.user.IUserSvr
import org.robolectric.shadows.ShadowMediaPlayer
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.mobile.room.databinding.PartyFragmentBeGuardBinding
import com.mobile.room.guard.PartyBeGuardFragment
import androidx.fragment.app.FragmentActivity
import com.base.core.base.LiveDataBus
import com.google.gson.JsonObject
import com.mobile.service.api.chat.IChatSvr
import com.tencent.imsdk.v2.V2TIMManager
import com.mobile.gift.GiftDialogFragment
import com.mobile.gift.databinding.GiftDialogFragmentBinding
import com.mobile.gift.view.RegularGiftView
import com.mobile.room.apply.RoomApplyMicDialog
import com.mobile.room.databinding.RoomDialogFragmentApplyMicBinding
import com.mobile.room.party.chair.PartyRoomChairItemView
import com.mobile.home.family.party.online.HomePartyOnlineUserAdapter
import com.mobile.room.party.sud.QuickStartActivity
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserProfile
import com.mobile.stubserver.StubServer
import com.base.core.service.SC
import com.mobile.room.RoomTestSupport.createRoom
import com.mobile.room.RoomTestSupport.createRoomAsTheApp
import com.mobile.room.RoomTestSupport.openStarted
import com.mobile.room.RoomTestSupport.post
import com.mobile.room.RoomTestSupport.roomId
import com.mobile.room.RoomTestSupport.signIn
import com.mobile.room.RoomTestSupport.signUp
import com.mobile.room.RoomTestSupport.waitUntil
import com.mobile.room.databinding.PartyDialogLockPwdOpenBinding
import com.mobile.room.databinding.RoomDialogInviteUpmicBinding
import com.mobile.room.databinding.PartyDialogSettingBinding
import com.mobile.room.databinding.PartyFragmentBlackListBinding
import com.mobile.room.databinding.PartyFragmentGiftListBinding
import com.mobile.room.party.gift.PartyRoomGiftListAdapter
import com.mobile.room.party.gift.PartyRoomGiftListFragment
import com.mobile.room.party.bottom.blacklist.PartyRoomBlackListActivity
import com.mobile.room.party.bottom.blacklist.PartyRoomBlackListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.room.BlackBean
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.BaseErrorData
import com.mobile.room.party.PartyRoomActivity
import com.mobile.room.party.RadioStationRoomActivity
import com.mobile.room.party.bottom.lock.PartyRoomPwdOpenDialog
import com.mobile.room.talk.RoomTalkAdapter
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.call.AgoraCallManager
import com.module.room.api.IRoomModuleSvr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.google.gson.JsonParser
import com.mobile.common.CommonKit
import com.mobile.home.databinding.HomeActivityPartyEditBinding
import com.mobile.home.databinding.HomeDialogPartyOnlineUserBinding
import com.mobile.home.databinding.HomeActivityFamilyNameBinding
import com.mobile.home.databinding.HomeActivityPartyNoticeBinding
import com.mobile.home.family.party.edit.HomePartyEditActivity
import com.mobile.home.family.edit.HomeFamilyNameActivity
import com.mobile.home.family.party.edit.HomePartyNoticeActivity
import com.mobile.service.api.home.FamilyInfo
import java.net.URL

/**
 * Entering and leaving rooms the way the home list does (IRoomModuleSvr.joinPartyRoom), against
 * the stand-in server's HTTP API and room socket, and the room chat through the IM stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PartyRoomJobsTest {

    /**
     * One server serves every test in the class, so accounts and rooms made by earlier tests stay
     * on it; each test works only with the users and rooms it creates itself.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = RoomTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    /**
     * The activity every room is entered from: join passes it as the context, and dialogs that
     * open before any room activity exists, such as the password prompt, are looked up in its
     * fragment manager.
     */
    private lateinit var home: FragmentActivity

    /**
     * The steps run in this order so that the socket binding and the home activity are set up only
     * after the process state has been cleared, and nothing from the previous test carries over.
     */
    @Before
    fun openHome() {
        RoomTestSupport.resetProcessState()
        RoomTestSupport.bindSocketService()
        home = RoomTestSupport.openHome()
    }

    @After
    fun tearDown() = RoomTestSupport.tearDown()

    /**
     * Returns before the room opens. Each caller therefore follows it with openStarted or a wait
     * on a dialog, because the room activity, or a prompt instead of it, is started asynchronously
     * once the server answers.
     */
    private fun join(roomId: Long) = SC.get(IRoomModuleSvr::class.java).joinPartyRoom(home, roomId)

    @Test
    fun joinAPartyRoomFromTheHomeListAndLeaveIt() {
        val owner = signUp("5550101")
        val roomId = createRoom(owner, "roomName" to "Evening talk")
        signIn(signUp("5550102"))

        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        // The title comes from room data that loads after the activity starts, so the test polls
        // for it. roomId() then has to report the same room the server created.
        waitUntil { room.mViewBinding.roomTvTitleParty.text.toString() == "Evening talk" }
        assertEquals(roomId, roomId())

        room.mViewBinding.roomIvCloseParty.performClick()
        // Both conditions have to hold together: the activity finishing only proves the screen
        // went away, while a room id of 0 shows that the session itself has left the room.
        waitUntil { room.isFinishing && roomId() == 0L }
    }

    @Test
    fun aRoomEnteredThroughItsOwnerIsLeftByItsCloseButton() {
        val owner = signUp("5550111")
        val roomId = createRoom(owner, "roomName" to "Evening talk")
        val me = signUp("5550112")
        signIn(me)
        // Asks the server's member list, using the owner's ticket, whether this user's uid is in
        // the room. It confirms the entry reached the server before the exit is checked, so the
        // final assertFalse cannot pass just because the user was never listed.
        fun listed() = JsonParser.parseString(URL(StubServer.webUrl() + "api/room/listUser?roomId=$roomId&ticket=${owner.accessToken}").readText())
            .asJsonObject.getAsJsonArray("data").any { it.asJsonObject["uid"].asLong == me.uid }

        // Through its owner, as the home's anchor dialog enters his room (HomeWinAnchorDialog).
        SC.get(IRoomModuleSvr::class.java).joinPartyRoom(home, roomId, owner.uid, "Olga")
        val room = openStarted(PartyRoomActivity::class.java)
        // Waiting on listed() as well as the session room keeps the later exit check honest: the
        // user must first appear on the server's list before his absence from it means anything.
        waitUntil { roomId() == roomId && listed() }

        room.mViewBinding.roomIvCloseParty.performClick()
        // The session holds no room, and the stand-in has answered the exit.
        waitUntil { room.isFinishing && roomId() == 0L && !AgoraCallManager.mIsLiveing }
        assertFalse("the stand-in still lists me in the room", listed())
    }

    @Test
    fun aLockedRoomAsksForThePasswordAndRefusesAWrongOne() {
        val owner = signUp("5550201")
        val roomId = createRoom(owner)
        // Gives the room the password 1234 using type 2, the same call the admin test below uses
        // to lock a room. The join that follows is then expected to open PartyRoomPwdOpenDialog on
        // the home activity instead of starting the room.
        post("api/room/handleRoomPwd", mapOf("ticket" to owner.accessToken, "roomId" to "$roomId", "roomPwd" to "1234", "type" to "2"))
        signIn(signUp("5550202"))

        join(roomId)
        var dialog: PartyRoomPwdOpenDialog? = null
        // The dialog fragment is added before its view is created, so the loop keeps looking it up
        // by tag until the view exists and can be bound.
        waitUntil {
            dialog = home.supportFragmentManager.findFragmentByTag("PartyRoomPwdOpenDialog") as PartyRoomPwdOpenDialog?
            dialog?.view != null
        }
        val binding = PartyDialogLockPwdOpenBinding.bind(dialog!!.requireView())
        // Checks the two buttons' labels as the user sees them before the confirm button is used.
        assertEquals(listOf("Cancel", "Confirm"), listOf(binding.tvCancal.text.toString(), binding.tvSure.text.toString()))
        binding.userEtVerityPwd.setText("9999")
        // Clears any earlier toast, so the wait below can only be satisfied by the toast from this
        // wrong attempt.
        ShadowToast.reset()
        binding.tvSure.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // A wrong password leaves the dialog on screen and starts no activity;
        // peekNextStartedActivity returning null proves the room was not opened.
        assertTrue(dialog!!.isAdded)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        // The same dialog, now given the right password, has to start the party room, and the
        // session takes that room's id.
        binding.userEtVerityPwd.setText("1234")
        binding.tvSure.performClick()
        openStarted(PartyRoomActivity::class.java)
        assertEquals(roomId, roomId())
    }

    @Test
    fun aTypeTwoRoomOpensAsARadioStation() {
        // A room created with roomType 2 has to open RadioStationRoomActivity rather than
        // PartyRoomActivity, even though it is entered through the same join call.
        val roomId = createRoom(signUp("5550301"), "roomType" to "2")
        signIn(signUp("5550302"))

        join(roomId)
        openStarted(RadioStationRoomActivity::class.java)
        // The session's room config loads after the activity starts, so the type is polled for
        // rather than read at once.
        waitUntil { SC.get(IRoomSvr::class.java).getSession().getRoomConfig().roomType == 2 }
    }

    @Test
    fun aTextAndAnImageSentInTheRoomChatShowInTheTalkList() {
        val roomId = createRoom(signUp("5550401"))
        val me = signUp("5550402")
        // his picture, in the app's files as an upload leaves it
        val picture = File(RuntimeEnvironment.getApplication().filesDir, "me.png")
        // Writes a real 30 by 30 PNG, so the saved avatar path points to an existing file. The
        // chat row's avatar is later matched against this exact path, which tells it apart from an
        // empty picture.
        picture.outputStream().use { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The avatar is saved before sign-in, so the profile the app loads when signing in already
        // carries it.
        post("api/user/saveInfo", mapOf("ticket" to me.accessToken, "avatar" to picture.path))
        signIn(me)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)

        val control = room.mViewBinding.mRoomControlViewParty
        // The input text has to be tapped first; that opens the edit field which the text and the
        // send button below belong to.
        control.getInputText().performClick()
        control.getInput().setText("hello room")
        control.getSend().performClick()

        val talk = RoomTestSupport.find(room.mViewBinding.roomTalkVp, RecyclerView::class.java)!!
        // his row with his picture (not the empty one of a picture under review)
        waitUntil { (talk.adapter as RoomTalkAdapter).data.any { it.type == 1 && it.talkBean.content == "hello room" && it.talkBean.avatar == picture.path } }

        // The picked photo, as the bottom bar hands it on after compressing it.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "view.jpg").apply { writeBytes(ByteArray(32)) }
        room.mViewModel.sendGroupImage(photo.path)
        waitUntil { (talk.adapter as RoomTalkAdapter).data.any { it.type == 6 } }
    }

    @Test
    fun aVoiceMessageInTheRoomChatPlaysWhenTapped() {
        val roomId = createRoom(signUp("5550403"))
        signIn(signUp("5550404"))
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        // A clip as the room's recorder leaves it; the IM uploads it and the row downloads it by its address.
        val clip = ByteArray(4096) { it.toByte() }
        // The clip is put in the record download directory under the same kind of name the
        // recorder uses, so sendGroupVoice finds it where it would normally be.
        val recorded = File(TUIConfig.getRecordDownloadDir(), "auto_1.m4a").apply { writeBytes(clip) }
        room.mViewModel.sendGroupVoice(recorded.path, 1000)
        val talk = RoomTestSupport.find(room.mViewBinding.roomTalkVp, RecyclerView::class.java)!!
        val messages = (talk.adapter as RoomTalkAdapter).data
        // The IM threads change the adapter's list under its own lock, so the test reads it under
        // that lock too instead of racing with those changes.
        waitUntil { synchronized(messages) { messages.any { it.type == 7 } } }
        // Measures the list at exactly 1080 by 1920 and lays it out, because the RecyclerView only
        // binds rows during layout, and binding the voice row is what starts the clip's download.
        fun layOut() = talk.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        layOut()
        // The row fetches the clip to its cache file when shown.
        val voice = messages.first { it.type == 7 }
        // The cache path is the download directory, the user's uid, an underscore and the message
        // time, joined with nothing in between. For a uid of 42 and a time of 123 it ends in
        // "42_123".
        val cached = File(TUIConfig.getRecordDownloadDir() + SC.get(IUserSvr::class.java).userSession.profile.uid + "_" + voice.time)
        // Waits until the cached file holds all 4096 bytes, then checks them against the clip byte
        // for byte.
        waitUntil { cached.length() == clip.size.toLong() }
        assertTrue(cached.readBytes().contentEquals(clip))

        // Robolectric's MediaPlayer plays a file only with media info for it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The room's notices may have added rows meanwhile, or his entry's echo reloaded the list
        // from the local store (under its lock, which holds the rows as drawn).
        val row = synchronized(messages) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            layOut()
            talk.findViewHolderForAdapterPosition(messages.indexOfFirst { it.type == 7 })!!.itemView
        }
        // In a party room every message shows on the "other" side.
        row.findViewById<View>(R.id.otherVoiceLin).performClick()
        // Tapping the row's voice area has to start the shared AudioPlayer and set the row's
        // animation running; the player is stopped at the end so no playback carries into later
        // tests.
        assertTrue(AudioPlayer.getInstance().isPlaying)
        assertTrue((row.findViewById<ImageView>(R.id.otherVoiceImg).drawable as AnimationDrawable).isRunning)
        AudioPlayer.getInstance().stopPlay()
    }

    @Test
    fun aVoiceClipWhoseDownloadFailedIsFetchedAgainWhenItsRowIsShownAgain() {
        signIn(signUp("5550405"))
        val clip = ByteArray(4096) { it.toByte() }
        // A voice message at an address on a host that answers an error first, then breaks off
        // halfway, then sends it whole; in a party room's chat list, as PartyTalkFragment builds it.
        val host = VoiceHost(clip)
        // The message is built directly rather than received, with its path pointing at the local
        // VoiceHost, so each download attempt reaches that host.
        val voice = RoomMessage(RoomTalkType.ROOM_TALK_VOICE, System.currentTimeMillis(), talkBean = RoomTalkBean().apply { path = host.url; voiceDuration = 1000 })
        val cached = File(TUIConfig.getRecordDownloadDir() + SC.get(IUserSvr::class.java).userSession.profile.uid + "_" + voice.time)
        // A plain SupportActivity holds the list, so the row is tested outside any room.
        val screen = Robolectric.buildActivity(com.base.ui.baseview.SupportActivity::class.java).setup().get()
        val talk = RecyclerView(screen).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(screen) }
        screen.setContentView(talk)
        SC.get(IRoomModuleSvr::class.java) // the room module, which registers the chat's rows when it starts
        // The adapter gets a single voice message, which is why show() only ever changes position
        // 0.
        talk.adapter = RoomTalkAdapter(listOf(voice), true)
        // Marks row 0 changed and lays the list out again, which rebinds the row. Each rebind is
        // where a clip that is not yet cached gets fetched.
        fun show() {
            talk.adapter!!.notifyItemChanged(0)
            talk.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        }
        show()
        // The first fetch gets the 404 answer, and served becoming 1 shows the host has finished
        // sending it.
        waitUntil { host.served == 1 }
        // the error page was not kept as the clip: showing the row again fetches it again
        show()
        // The second fetch gets the header for the full clip but only half its bytes, and the host
        // then holds the connection open, so the partial cache file can be seen existing at this
        // point.
        waitUntil { host.served == 2 && cached.exists() }
        // Releasing the latch lets the host's thread close the connection with only 2048 of the
        // 4096 declared bytes sent.
        host.cutOff.countDown()
        // the half-written file does not stay as the clip either
        waitUntil { !cached.exists() }
        // The third fetch gets the whole clip, so the cache has to end up with exactly the
        // original bytes.
        show()
        waitUntil { cached.length() == clip.size.toLong() }
        assertTrue(cached.readBytes().contentEquals(clip))
    }

    /** Serves [clip]: a 404 to the first request, half of it to the second (then cut off at [cutOff]), all of it after. */
    private class VoiceHost(clip: ByteArray) {
        /**
         * Port 0 lets the system pick a free port, and the socket only listens on the loopback
         * address, with a backlog of 50 connections.
         */
        private val socket = java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())
        val url = "http://127.0.0.1:${socket.localPort}/voice.m4a"
        /**
         * Volatile because the host's thread increments it while the test thread polls it.
         */
        @Volatile var served = 0
        /**
         * Keeps the half-sent answer open until the test has seen the partial file; then the
         * connection closes.
         */
        val cutOff = java.util.concurrent.CountDownLatch(1)

        init {
            // A daemon thread, so its endless accept loop does not keep the JVM running after the
            // tests finish.
            kotlin.concurrent.thread(isDaemon = true) {
                // One request per connection: use closes the client after each answer, which is
                // also what cuts off the half-sent clip.
                while (true) socket.accept().use { client ->
                    val request = client.getInputStream().bufferedReader()
                    // Skips the request line and headers up to the blank line that ends them;
                    // readLine returning null at end of stream also stops the loop.
                    while (!request.readLine().isNullOrEmpty()) continue
                    val out = client.getOutputStream()
                    // Only the second request, when served is 1, is answered in part; every later
                    // one gets the whole clip.
                    val whole = served != 1
                    // The first answer is a 404 whose 9-byte body is "not found"; every later one
                    // is a 200 that declares the clip's full length, even when only half of it
                    // follows.
                    out.write((if (served == 0) "HTTP/1.1 404 Not Found\r\nContent-Length: 9\r\n\r\nnot found"
                        else "HTTP/1.1 200 OK\r\nContent-Length: ${clip.size}\r\n\r\n").toByteArray())
                    // Sends the clip's bytes on any 200 answer: 4096 bytes normally, or 2048 on
                    // the cut-off request.
                    if (served > 0) out.write(clip, 0, if (whole) clip.size else clip.size / 2)
                    out.flush()
                    // Incremented only after the answer has been flushed, so when the test sees
                    // the new count, the client has already been sent everything.
                    served++
                    if (!whole) cutOff.await()
                }
            }
        }
    }

    /** [me] enters the room (allowed to speak) and sees its seats; its [owner] is in it with his own app. */
    private fun enterWhereTheOwnerIs(owner: UserProfile, roomId: Long, me: UserProfile): Pair<PartyRoomActivity, RoomTestSupport.OtherClient> {
        // Signs in and grants RECORD_AUDIO before joining, so the room is entered with permission
        // to speak; the mic tests depend on that.
        signIn(me)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        // Ten chair players means the seat list has loaded; the seat views and indexes used by the
        // callers only exist after this.
        waitUntil { room.mViewModel.chairPlayers.size == 10 }
        // The owner's own client enters only after this user is in the room, and the caller has to
        // close it, as every caller does.
        return room to RoomTestSupport.OtherClient(owner, roomId).apply { enter() }
    }

    @Test
    fun takeASeatByApplyingForTheMicWhenTheAdminAgrees() {
        val ownerProfile = signUp("5550501")
        val roomId = createRoom(ownerProfile)
        val me = signUp("5550502")
        // The owner is in the room with his own app, where the request shows up.
        val (room, owner) = enterWhereTheOwnerIs(ownerProfile, roomId, me)

        // Index 4 is the fifth seat, which is why the owner's reply below names seatNo "5" and the
        // final check reads chairPlayers[4].
        RoomTestSupport.findAll(room.mViewBinding.mPartyChairRecyclerView, PartyRoomChairItemView::class.java)[4].performClick()
        var apply: RoomApplyMicDialog? = null
        waitUntil {
            apply = room.supportFragmentManager.findFragmentByTag("RoomApplyMicDialog") as RoomApplyMicDialog?
            apply?.view != null
        }
        RoomDialogFragmentApplyMicBinding.bind(apply!!.requireView()).roomBtnApplyConfirm.performClick()
        // Right after confirming, the view model's apply state reads 0.
        assertEquals(0, room.mApplyState)
        // The owner's client has to receive the request as a sendMessageNotice naming this user
        // with type 0.
        owner.awaitNotice("sendMessageNotice") { it.get("uid").asLong == me.uid && it.get("type").asInt == 0 }

        // He agrees: the message the admin's apply list sends.
        owner.request("sendMessage", JsonObject().apply {
            addProperty("uid", me.uid); addProperty("roomId", roomId.toString()); addProperty("type", 1)
            addProperty("seatNo", "5"); addProperty("customRoute", "applyQueue")
        })
        waitUntil { room.mViewModel.chairPlayers[4].uid == me.uid }
        owner.close()
    }

    /**
     * Zed, a visitor in a new room, is muted by another client of its owner with [content]; [check]
     * gets his room, its talk messages and the tip's words as its row draws them (null when the row
     * is not drawn).
     */
    private fun zedMutedWith(ownerPhone: String, myPhone: String, content: String, check: (PartyRoomActivity, List<RoomMessage>, String?) -> Unit) {
        val ownerProfile = signUp(ownerPhone)
        val roomId = createRoom(ownerProfile)
        val me = signUp(myPhone)
        // Gives the muted user a nickname before sign-in, so the profile the app loads already has
        // it.
        post("api/user/saveInfo", mapOf("ticket" to me.accessToken, "nickname" to "Zed"))
        signIn(me)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        // The owner enters with his own client after the visitor's room is open, so the mute
        // notice goes to a visitor who is already in the room.
        val owner = RoomTestSupport.OtherClient(ownerProfile, roomId).apply { enter() }
        try {
            // What the owner's card sends (TalkCtrl.muteTalk).
            owner.request("roomMemberMute", JsonObject().apply {
                // muteType 1 with muteSecond 0 is sent exactly as given; content is the tip's text
                // that the visitor's row is then expected to show.
                addProperty("uid", me.uid); addProperty("muteType", 1); addProperty("muteSecond", 0)
                addProperty("content", content)
            })
            val talk = RoomTestSupport.find(room.mViewBinding.roomTalkVp, RecyclerView::class.java)!!
            val messages = (talk.adapter as RoomTalkAdapter).data
            // Waits both for the notice row in the talk list and for the view model to report the
            // mute, so the refused send in the caller's check is not racing the mute.
            waitUntil { synchronized(messages) { messages.any { it.talkBean.route == "roomMemberMuteNotice" } } && room.mViewModel.isMuteTalk() }
            // Idles, measures and lays out under the list's lock so the notice's index matches the
            // drawn holder. The result is null when that holder is not laid out.
            val tip = synchronized(messages) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                talk.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                talk.layout(0, 0, 1080, 1920)
                talk.findViewHolderForAdapterPosition(messages.indexOfFirst { it.talkBean.route == "roomMemberMuteNotice" })?.itemView
            }
            // (the row puts a space after each coloured part of the tip)
            check(room, messages, tip?.findViewById<TextView>(R.id.name)?.text?.trim()?.replace(Regex(" +"), " "))
        } finally {
            owner.closeBlocking()
        }
    }

    @Test
    fun aMutedVisitorSeesTheTipInTheTalkListAndHisMessageIsRefused() {
        zedMutedWith("5551201", "5551202", "Lucia stopped Zed from sending messages") { room, messages, tip ->
            assertEquals("Lucia stopped Zed from sending messages", tip)

            val control = room.mViewBinding.mRoomControlViewParty
            control.getInputText().performClick()
            control.getInput().setText("let me talk")
            control.getSend().performClick()
            // The send is refused locally with the cant_send_msg toast, before anything reaches
            // the chat.
            assertEquals(room.getString(R.string.cant_send_msg), ShadowToast.getTextOfLatestToast())
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // After the looper is idle, the list still holds no text row, so the refused message
            // was not added at all.
            assertTrue(messages.none { it.type == 1 })
        }
    }

    @Test
    fun aMuteTipThatDoesNotNameTheVisitorStillShowsInHisTalkList() {
        // Another client's wording, without his name: the row is drawn, with the words as sent (a
        // failed bind leaves the list's layout unfinished).
        zedMutedWith("5551211", "5551212", "You may not send messages for now") { _, _, tip ->
            assertEquals("You may not send messages for now", tip)
        }
    }

    @Test
    fun aUserTheOwnerMadeAdminGetsTheAdminMenuInHisRoomAndBlacklistsAVisitorFromIt() {
        val ownerProfile = signUp("5551301")
        val roomId = createRoom(ownerProfile)
        val me = signUp("5551302")
        val zed = signUp("5551303")
        // The owner appoints this user with role 2 before he enters, so his room loads him as an
        // admin.
        post("api/chamber/role/appoint", mapOf("ticket" to ownerProfile.accessToken, "roomId" to "$roomId", "targetUid" to "${me.uid}", "role" to "2"))
        val (room, owner) = enterWhereTheOwnerIs(ownerProfile, roomId, me)
        // The visitor's client enters so that he shows up on the blacklist screen's list of people
        // in the room.
        val visitor = RoomTestSupport.OtherClient(zed, roomId).apply { enter() }
        try {
            // The room's admins load with the room: his menu offers an admin's settings (not the owner's manager and background).
            waitUntil { room.mViewModel.isFamilyAdmin() }
            val settings = adminMenu(room)
            // An admin's menu grid has to hold exactly these item types, in this order.
            assertEquals(listOf(1, 3, 4, 5, 8, 15), settings.data.map { it.type })

            // Its blacklist: he puts the visitor on it.
            settings.onItemClickListener!!.onItemClick(settings, null, settings.data.indexOfFirst { it.type == 15 })
            val screen = openStarted(PartyRoomBlackListActivity::class.java)
            @Suppress("UNCHECKED_CAST")
            fun page(tab: Int) = screen.supportFragmentManager.fragments.filterIsInstance<PartyRoomBlackListFragment>()
                .firstOrNull { it.requireArguments().getInt("tabId") == tab }?.view?.let { PartyFragmentBlackListBinding.bind(it).rvList.adapter as BaseQuickAdapter<Any, *>? }
            // Tab 1 lists the people in the room as PlayerInfo; the wait lasts until the visitor
            // appears there.
            waitUntil { page(1)?.data?.any { (it as PlayerInfo).uid == zed.uid } == true }
            val visitors = page(1)!!
            // A new View with id tv_remove is passed to the child-click listener, the same way
            // that view's own click would reach it, aimed at the visitor's row.
            visitors.onItemChildClickListener!!.onItemChildClick(visitors, View(room).apply { id = R.id.tv_remove }, visitors.data.indexOfFirst { (it as PlayerInfo).uid == zed.uid })
            // Tab 0 then has to hold exactly one BlackBean, for the visitor.
            waitUntil { page(0)?.data?.map { (it as BlackBean).targetUid } == listOf(zed.uid) }
        } finally {
            owner.closeBlocking()
            visitor.closeBlocking()
        }
    }

    /** Opens [room]'s admin menu from the bottom bar; answers its settings grid. */
    private fun adminMenu(room: PartyRoomActivity): BaseQuickAdapter<BottomBtnBean, *> {
        // Opens the settings dialog from the bottom bar's menu view and waits until it has a view;
        // the grid it returns is rlSet, the settings part of the dialog.
        room.findViewById<View>(R.ViewIds.menu).performClick()
        var menu: DialogFragment? = null
        waitUntil { menu = room.supportFragmentManager.findFragmentByTag("PartyRoomSetMenuDialog") as DialogFragment?; menu?.view != null }
        @Suppress("UNCHECKED_CAST")
        return PartyDialogSettingBinding.bind(menu!!.requireView()).rlSet.adapter as BaseQuickAdapter<BottomBtnBean, *>
    }

    /**
     * The first child of the content frame is the root of the layout the activity set, which is
     * what the generated bindings bind to.
     */
    private fun content(screen: android.app.Activity): View = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Clicks the first menu item of the given type, at its current position in the grid, through
     * the same listener a finger on it would trigger.
     */
    private fun tap(settings: BaseQuickAdapter<BottomBtnBean, *>, type: Int) =
        settings.onItemClickListener!!.onItemClick(settings, null, settings.data.indexOfFirst { it.type == type })

    @Test
    fun anAdminChangesTheRoomsNoticeAndNameAndUnlocksItWithItsPasswordAndNoOtherVisitorMay() {
        val rosa = signUp("5551401")
        // The room is created the way the app creates one, so the edit screen below can show its
        // name and settings.
        val roomId = createRoomAsTheApp(rosa, "Rosa's room")
        val mia = signUp("5551402")
        val zed = signUp("5551403")
        val newcomer = signUp("5551404")
        post("api/chamber/role/appoint", mapOf("ticket" to rosa.accessToken, "roomId" to "$roomId", "targetUid" to "${mia.uid}", "role" to "2"))
        val (room, owner) = enterWhereTheOwnerIs(rosa, roomId, mia)
        // Reads one field of the room's details using the newcomer's ticket, so it shows what
        // someone outside the room sees. A missing field gives null.
        fun room(field: String) = JsonParser.parseString(URL(StubServer.webUrl() + "api/chamber/detail?roomId=$roomId&ticket=${newcomer.accessToken}").readText())
            .asJsonObject.getAsJsonObject("data").get(field)?.asString
        fun notice() = room("notice")
        try {
            // Waits until the admin role has loaded and the family info posted for this exact
            // room, before anything is opened from the admin menu.
            waitUntil { room.mViewModel.isFamilyAdmin() && LiveDataBus.with("ROOM_FAMILY_INFO", FamilyInfo::class.java).value?.roomId == roomId }
            // Rosa locks her room; Mia, its admin, unlocks it from the menu with its password.
            post("api/room/handleRoomPwd", mapOf("ticket" to rosa.accessToken, "roomId" to "$roomId", "roomPwd" to "2468", "type" to "2"))
            // The password was set over HTTP, behind the app's back, so the config is queried
            // again to make the view model see the lock.
            SC.get(IRoomSvr::class.java).mgr.queryRoomConfig()
            waitUntil { room.mViewModel.roomConfig.lockPwd > 0 }
            // While the room is locked the newcomer's entry gets code 10231; after the admin
            // unlocks it, the same check expects 200.
            assertEquals(10231, RoomTestSupport.entryCode(roomId, newcomer))
            // Menu item 3 opens the password dialog; typing the room's password there and
            // confirming has to clear the lock.
            tap(adminMenu(room), 3)
            var dialog: PartyRoomPwdOpenDialog? = null
            waitUntil { dialog = room.supportFragmentManager.findFragmentByTag("PartyRoomPwdOpenDialog") as PartyRoomPwdOpenDialog?; dialog?.view != null }
            val unlock = PartyDialogLockPwdOpenBinding.bind(dialog!!.requireView())
            unlock.userEtVerityPwd.setText("2468")
            unlock.tvSure.performClick()
            waitUntil { room.mViewModel.roomConfig.lockPwd == 0 }
            assertEquals(200, RoomTestSupport.entryCode(roomId, newcomer))
            (room.supportFragmentManager.findFragmentByTag("PartyRoomSetMenuDialog") as DialogFragment).dismiss()

            // Room settings, showing the room as it is from the first opening: she writes the room's notice, which a newcomer reads.
            tap(adminMenu(room), 1)
            val edit = HomeActivityPartyEditBinding.bind(content(openStarted(HomePartyEditActivity::class.java)))
            // The edit screen shows the room's id, its name and a selected swUpPK switch from the
            // very first opening, without needing to be refreshed.
            waitUntil { edit.partyId.text.toString() == "$roomId" && edit.title.text.toString() == "Rosa's room" && edit.swUpPK.isSelected }
            edit.noticeRel.performClick()
            val page = openStarted(HomePartyNoticeActivity::class.java)
            val write = HomeActivityPartyNoticeBinding.bind(content(page))
            write.edittext.setText("Songs at eight")
            // The right title of the toolbar saves the notice; the page finishing shows the save
            // has completed.
            write.toolbar.tvRightTitle.performClick()
            waitUntil { page.isFinishing }
            assertEquals("Songs at eight", notice())
            // The settings screen, still open under it, shows the notice just saved.
            waitUntil { edit.notice.text.toString() == "Songs at eight" }
            // Back in the room, she opens its settings again and renames it: a finger on the name page's Save; a newcomer reads the new name.
            CommonKit.tap(edit.homeBarFamilyEdit.ivLeft)
            tap(adminMenu(room), 1)
            val again = HomeActivityPartyEditBinding.bind(content(openStarted(HomePartyEditActivity::class.java)))
            waitUntil { again.notice.text.toString() == "Songs at eight" }
            CommonKit.tap(again.titleRel)
            val name = openStarted(HomeFamilyNameActivity::class.java)
            val rename = HomeActivityFamilyNameBinding.bind(content(name))
            // The shared name page has to be titled for a room.
            assertEquals("Room name", rename.homeBarFamilyName.tvTitle.text.toString())
            rename.homeEtFamilyName.setText("Mia's corner")
            CommonKit.tap(rename.homeBarFamilyName.tvRightTitle)
            waitUntil { name.isFinishing }
            assertEquals("Mia's corner", room("roomName"))

            // Zed, neither owner nor admin, may change neither.
            for ((path, params) in listOf("api/chamber/update" to mapOf("notice" to "Zed's notice", "roomName" to "Zed's room"),
                    "api/room/handleRoomPwd" to mapOf("roomPwd" to "1111", "type" to "2"))) {
                val answer = post(path, params + mapOf("ticket" to zed.accessToken, "roomId" to "$roomId"))
                // Each call has to answer with code 10400.
                assertEquals(10400, JsonParser.parseString(answer).asJsonObject.get("code").asInt)
            }
            // The notice stays as the admin saved it, and the room stays open to the newcomer.
            assertEquals("Songs at eight", notice())
            assertEquals(200, RoomTestSupport.entryCode(roomId, newcomer))
        } finally {
            owner.closeBlocking()
        }
    }

    @Test
    fun aRoomMadeInTheAppShowsTheSeatsTakenInIt() {
        val me = signUp("5550901")
        val roomId = createRoomAsTheApp(me, "Made here")
        signIn(me)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        waitUntil { room.mViewModel.chairPlayers.size == 10 }

        // upMic takes the seat number as a string: seat 1 is chairPlayers[0].
        room.mViewBinding.mPartyChairRecyclerView.upMic("1")
        waitUntil { room.mViewModel.chairPlayers[0].uid == me.uid }
        // Another user takes seat 2 from his own app.
        val guest = signUp("5550902")
        // The guest only takes the seat over HTTP, with no client of his own, so the change has to
        // reach this room as a push from the server.
        post("api/room/seat/upSeat", mapOf("ticket" to guest.accessToken, "roomId" to "$roomId", "seatNo" to "2"))
        waitUntil { room.mViewModel.chairPlayers[1].uid == guest.uid }
    }

    /** The role mark shown on a seat (0-based) of the room, as its drawable's resource, or null. */
    private fun seatMark(room: PartyRoomActivity, seat: Int) =
        RoomTestSupport.findAll(room.mViewBinding.mPartyChairRecyclerView, PartyRoomChairItemView::class.java)[seat]
            .findViewById<ImageView>(R.ViewIds.partyRoomImgRole).takeIf { it.isShown }?.let { shadowOf(it.drawable).createdFromResId }

    @Test
    fun theOwnersAndAnAdminsSeatsShowTheirMarks() {
        val ownerProfile = signUp("5550911")
        val roomId = createRoomAsTheApp(ownerProfile, "Marks")
        val (admin, guest) = listOf("5550912", "5550913").map { signUp(it) }
        post("api/chamber/role/appoint", mapOf("ticket" to ownerProfile.accessToken, "roomId" to "$roomId", "targetUid" to "${admin.uid}", "role" to "2"))
        // Seat numbers 1, 6 and 3 land at chair indexes 0, 5 and 2.
        for ((user, seatNo) in listOf(ownerProfile to "1", admin to "6", guest to "3")) {
            post("api/room/seat/upSeat", mapOf("ticket" to user.accessToken, "roomId" to "$roomId", "seatNo" to seatNo))
        }
        signIn(ownerProfile)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        // The admin's seat is checked as well, because the seat list may already have ten entries
        // before every occupant has loaded.
        waitUntil { room.mViewModel.chairPlayers.size == 10 && room.mViewModel.chairPlayers[5].uid == admin.uid }
        assertEquals(R.drawable.room_icon_role_patriarch, seatMark(room, 0))
        assertEquals(R.drawable.room_icon_role_deputy_patriarch, seatMark(room, 5))
        // A guest's seat shows its number.
        assertNull(seatMark(room, 2))
    }

    @Test
    fun aSeatedUserAppointedAdminGetsTheMarkOnHisSeatInTheOthersRoomAndLosesItWhenDismissed() {
        val ownerProfile = signUp("5550931")
        val roomId = createRoom(ownerProfile)
        val (milo, me) = listOf("5550932", "5550933").map { signUp(it) }
        // Seat 6 becomes chair index 5, the one whose mark is checked.
        post("api/room/seat/upSeat", mapOf("ticket" to milo.accessToken, "roomId" to "$roomId", "seatNo" to "6"))
        signIn(me)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        waitUntil { room.mViewModel.chairPlayers.size == 10 && room.mViewModel.chairPlayers[5].uid == milo.uid }
        assertNull(seatMark(room, 5))
        // The owner appoints him from his own app (role 2), then dismisses him (role 0).
        for ((role, drawn) in listOf("2" to R.drawable.room_icon_role_deputy_patriarch, "0" to null)) {
            post("api/chamber/role/appoint", mapOf("ticket" to ownerProfile.accessToken, "roomId" to "$roomId", "targetUid" to "${milo.uid}", "role" to role))
            waitUntil { seatMark(room, 5) == drawn }
        }
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which getPixel below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aWornFrameIsDrawnRoundHisPictureOnHisSeatAndAWornBubbleUnderHisRoomChat() {
        val ownerProfile = signUp("5550941")
        val roomId = createRoom(ownerProfile)
        val me = signUp("5550942")
        // He buys the frame (prop 11) and the bubble (prop 12) and wears both.
        StubServer.addGold(me.uid, 700)
        for (propId in listOf("11", "12")) {
            // Each purchase answers with an exchangeId, and using that id puts the prop on.
            val bought = JsonParser.parseString(post("api/prop/gold/mallExchange", mapOf("ticket" to me.accessToken, "propId" to propId, "propNum" to "1")))
            post("api/prop/my/use", mapOf("ticket" to me.accessToken, "id" to bought.asJsonObject["data"].asJsonObject["exchangeId"].asString))
        }
        post("api/room/seat/upSeat", mapOf("ticket" to me.accessToken, "roomId" to "$roomId", "seatNo" to "6"))
        signIn(me)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        waitUntil { room.mViewModel.chairPlayers.size == 10 && room.mViewModel.chairPlayers[5].uid == me.uid }
        val seat = RoomTestSupport.findAll(room.mViewBinding.mPartyChairRecyclerView, PartyRoomChairItemView::class.java)[5]
        // The frame image loads after the seat is bound, so the wait is for a drawable to be set
        // on it.
        waitUntil { seat.findViewById<ImageView>(R.ViewIds.frame).drawable != null }

        val control = room.mViewBinding.mRoomControlViewParty
        control.getInputText().performClick()
        control.getInput().setText("in my bubble")
        control.getSend().performClick()
        val talk = RoomTestSupport.find(room.mViewBinding.roomTalkVp, RecyclerView::class.java)!!
        val adapter = talk.adapter as RoomTalkAdapter
        // The app's IM threads change the room's list under its lock (adding a message, or reloading
        // the list from the local store when his own entry comes back), then tell the list.
        val messages = adapter.data
        fun holds(talk: (RoomTalkBean) -> Boolean) = synchronized(messages) { messages.any { talk(it.talkBean) } }
        // This user's row has to carry the bubble's left image address as well as his text.
        waitUntil { holds { it.content == "in my bubble" && it.bubbleLeftUrl.endsWith("/prop/bubble.png") } }
        // The owner, who wears none, writes too (from his own device; this one's IM login then takes it in).
        V2TIMManager.getInstance().login(ownerProfile.uid.toString(), ownerProfile.userSig, null)
        V2TIMManager.getInstance().joinGroup("$roomId", "", null)
        // The message body is the JSON the room's chat carries, type 1 with a talkBean holding uid
        // and content, sent as the text of an IM message.
        val plain = JsonObject().apply { addProperty("type", 1); add("talkBean", JsonObject().apply { addProperty("uid", ownerProfile.uid); addProperty("content", "no bubble") }) }
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(plain.toString()), null, "$roomId", 0, false, null, null)
        SC.get(IChatSvr::class.java).charMgr.loginIm(me.uid, me.userSig)
        waitUntil { holds { it.content == "no bubble" } }
        // Holding the lock (and so with the rows drawn as the list holds them), every row is drawn as
        // the others' apps draw it: his words on the purple nine-patch, the owner's on the plain shape.
        synchronized(messages) {
            fun row(content: String) = messages.indexOfFirst { it.talkBean.content == content }
            // Lays the list out again before each lookup, so the holder found for that content's
            // current index is the one that is drawn.
            fun words(content: String): TextView {
                talk.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                talk.layout(0, 0, 1080, 1920)
                return talk.findViewHolderForAdapterPosition(row(content))!!.itemView.findViewById(R.id.otherContent)
            }
            // The bubble image loads asynchronously, so the wait is for the row's background to
            // become a nine-patch.
            waitUntil { words("in my bubble").background is NinePatchDrawable }
            val bubble = words("in my bubble")
            val drawn = Bitmap.createBitmap(bubble.width, bubble.height, Bitmap.Config.ARGB_8888).also { bubble.draw(Canvas(it)) }
            // Samples the drawn bubble at its horizontal middle, 4 pixels down from the top, where
            // the expected purple has to show.
            assertEquals(0xFF7E57C2.toInt(), drawn.getPixel(bubble.width / 2, 4))
            assertFalse(words("no bubble").background is NinePatchDrawable)
            // The list is bound anew on each message, so a row may show the plain words before its
            // earlier bubble has loaded; it keeps the plain shape.
            val (reused, other) = listOf(row("in my bubble"), row("no bubble")).map { talk.findViewHolderForAdapterPosition(it) as BaseViewHolder }
            // Binds one holder first to the bubble message and then straight away to the plain
            // one, and binds the other holder to the bubble message; only that second holder may
            // end up with the nine-patch.
            adapter.bindViewHolder(reused, row("in my bubble"))
            adapter.bindViewHolder(reused, row("no bubble"))
            adapter.bindViewHolder(other, row("in my bubble"))
            waitUntil { other.itemView.findViewById<TextView>(R.id.otherContent).background is NinePatchDrawable }
            assertFalse(reused.itemView.findViewById<TextView>(R.id.otherContent).background is NinePatchDrawable)
        }
    }

    @Test
    fun aSeatedUserWhoLeavesTheRoomFreesHisSeatInTheOthersRoom() {
        val ownerProfile = signUp("5550921")
        val roomId = createRoomAsTheApp(ownerProfile, "Leaving")
        val guest = signUp("5550922")
        // The guest takes seat 6, chair index 5, over HTTP and then enters with his own client.
        post("api/room/seat/upSeat", mapOf("ticket" to guest.accessToken, "roomId" to "$roomId", "seatNo" to "6"))
        val other = RoomTestSupport.OtherClient(guest, roomId).apply { enter() }
        signIn(ownerProfile)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        try {
            waitUntil { room.mViewModel.chairPlayers.size == 10 && room.mViewModel.chairPlayers[5].uid == guest.uid }
            // Leaving the room on the guest's socket has to empty his seat in this room; an empty
            // seat shows as uid 0.
            other.request("exitRoom", JsonObject())
            waitUntil { room.mViewModel.chairPlayers[5].uid == 0L }
        } finally {
            other.closeBlocking()
        }
    }

    @Test
    fun anInvitationToASeatReachesTheInvitedUserWhoRefusesItOrTakesTheSeat() {
        val ownerProfile = signUp("5551101")
        // The owner is given a nickname first, because the invitation dialog has to show it.
        post("api/user/saveInfo", mapOf("ticket" to ownerProfile.accessToken, "nickname" to "Ada"))
        val roomId = createRoomAsTheApp(ownerProfile, "Hug up")
        val me = signUp("5551102")
        val (room, owner) = enterWhereTheOwnerIs(ownerProfile, roomId, me)
        // The owner invites me to seat 3 from his own app (ChairCtrl.inviteSitChair); my app asks me.
        fun invited(): RoomDialogInviteUpmicBinding {
            // The owner invites this user to seat 3 over HTTP, and each call opens
            // InviteUpMicDialog in the room.
            post("api/room/seat/inviteSeat", mapOf("ticket" to ownerProfile.accessToken, "roomId" to "$roomId", "content" to "", "inviteUid" to "${me.uid}", "seatNo" to "3"))
            var dialog: DialogFragment? = null
            waitUntil {
                dialog = room.supportFragmentManager.findFragmentByTag("InviteUpMicDialog") as DialogFragment?
                dialog?.view != null
            }
            return RoomDialogInviteUpmicBinding.bind(dialog!!.requireView()).also { assertEquals("Ada", it.name.text.toString()) }
        }
        try {
            invited().cancel.performClick()
            // Refusing has to reach the owner's client as a rejectInviteQueueNotice naming this
            // room and this user, and it also closes the dialog.
            owner.awaitNotice("rejectInviteQueueNotice") { it.get("roomId")?.asLong == roomId && it.getAsJsonObject("user")?.get("uid")?.asLong == me.uid }
            assertNull(room.supportFragmentManager.findFragmentByTag("InviteUpMicDialog"))

            invited().deter.performClick()
            // Accepting seats this user on seat 3, which is chair index 2.
            waitUntil { room.mViewModel.chairPlayers[2].uid == me.uid }
        } finally {
            owner.closeBlocking()
        }
    }

    /** A finger on a free seat of the owner's [room], then on its menu's "Invite to seat": the list of the room's users it opens. */
    private fun openInviteToSeat(room: PartyRoomActivity): RecyclerView {
        // Index 4 is a seat nobody sits on, so tapping it opens the admin's seat menu found below
        // by its tag.
        CommonKit.tap(RoomTestSupport.findAll(room.mViewBinding.mPartyChairRecyclerView, PartyRoomChairItemView::class.java)[4])
        var menu: DialogFragment? = null
        waitUntil { menu = room.supportFragmentManager.findFragmentByTag("showAdminMenu") as DialogFragment?; menu?.view != null }
        // Finds the menu entry by its text, because the entry is picked by its label.
        CommonKit.tap(RoomTestSupport.findAll(menu!!.requireView(), TextView::class.java).first { it.text == room.getString(R.string.party_admin_upmic_menu_invite) })
        var dialog: DialogFragment? = null
        waitUntil { dialog = room.supportFragmentManager.findFragmentByTag("HomePartyOnlineUserDialog") as DialogFragment?; dialog?.view != null }
        return HomeDialogPartyOnlineUserBinding.bind(dialog!!.requireView()).mRecyclerView
    }

    @Test
    fun theOwnersInviteToSeatListKeepsItsRowsWhileTheRoomsOnlineListIsRefilled() {
        val ownerProfile = signUp("5551501")
        val roomId = createRoomAsTheApp(ownerProfile, "Seats")
        val guest = RoomTestSupport.OtherClient(signUp("5551502"), roomId).apply { enter() }
        signIn(ownerProfile)
        // The app's refills of the online list (ChairCtrl's answer on joining, the dialog's own query's; off the main thread) are over once each has posted.
        val answered = mutableListOf<String>()
        // Records each key when it posts, through observers tied to the home activity; the waits
        // below use them to know when each refill has been delivered.
        for (key in listOf("ROOM_CHAIR_USER_LIST", "ROOM_ONLINE_USER_LIST")) LiveDataBus.with(key).observe(home) { answered += key }
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        try {
            val online = SC.get(IRoomSvr::class.java).session.onlinePlayers
            // Waits for the join's chair-list answer and for two people online, the owner and his
            // guest, before the list is opened.
            waitUntil { room.mViewModel.chairPlayers.size == 10 && room.mViewModel.isFamilyAdmin() && "ROOM_CHAIR_USER_LIST" in answered && online.size == 2 }
            // Clearing the record means the next wait can only pass on the dialog's own query of
            // the online list.
            answered.clear()
            val list = openInviteToSeat(room)
            waitUntil { list.childCount == 2 && "ROOM_ONLINE_USER_LIST" in answered }
            // The room's online list is refilled in place (as those answers do) while the rows are laid out.
            val row = list.getChildAt(0)
            // Runs once, since it removes itself, and shrinks the session's online list to its
            // first entry while the row is being laid out.
            row.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    v.removeOnLayoutChangeListener(this)
                    val first = online[0]
                    online.clear()
                    online.add(first)
                }
            })
            row.requestLayout()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The dialog's list still shows two rows, so it keeps its own rows while the session's
            // list changes beneath it.
            assertEquals(2, list.childCount)
        } finally {
            guest.closeBlocking()
        }
    }

    @Test
    fun theOwnersInviteToSeatListMarksWhoSitsOnASeatAndInvitesTheOthers() {
        val ownerProfile = signUp("5551511")
        val roomId = createRoomAsTheApp(ownerProfile, "Seats")
        val (seated, standing) = listOf("5551512", "5551513").map { signUp(it) }
        for ((user, seatNo) in listOf(ownerProfile to "1", seated to "2")) {
            post("api/room/seat/upSeat", mapOf("ticket" to user.accessToken, "roomId" to "$roomId", "seatNo" to seatNo))
        }
        val guests = listOf(seated, standing).map { RoomTestSupport.OtherClient(it, roomId).apply { enter() } }
        signIn(ownerProfile)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        try {
            // Three people online, the owner and both guests, before the invite list is opened.
            waitUntil { room.mViewModel.chairPlayers.size == 10 && room.mViewModel.isFamilyAdmin() && SC.get(IRoomSvr::class.java).session.onlinePlayers.size == 3 }
            val list = openInviteToSeat(room)
            // Maps a uid to its row's position in the adapter, then to the drawn holder's view,
            // which is null while the row is not laid out.
            fun row(uid: Long) = (list.adapter as HomePartyOnlineUserAdapter).data.indexOfFirst { it.uid == uid }
                .let { list.findViewHolderForAdapterPosition(it)?.itemView }
            waitUntil { listOf(ownerProfile, seated, standing).all { row(it.uid) != null } }
            // The owner on seat 1 and the guest on seat 2 are marked as on a seat; the other one is offered an invitation.
            for (user in listOf(ownerProfile, seated)) {
                // The owner and the seated guest show the on-a-seat mark and no invite button.
                assertTrue(row(user.uid)!!.findViewById<View>(R.id.upmicing).isShown)
                assertFalse(row(user.uid)!!.findViewById<View>(R.id.deter).isShown)
            }
            assertFalse(row(standing.uid)!!.findViewById<View>(R.id.upmicing).isShown)
            // The guest without a seat shows no mark and gets the invite text on his button.
            assertEquals(room.getString(R.string.common_invite_family_text), row(standing.uid)!!.findViewById<TextView>(R.id.deterText).text.toString())
        } finally {
            guests.forEach { it.closeBlocking() }
        }
    }

    @Test
    fun aNoticesJumpToARoomThatDoesNotExistLeavesTheUserWhereHeWas() {
        signIn(signUp("5551301"))
        // Room 999999 is a room that does not exist; the notice screen is started directly, with
        // that id as its extra.
        home.startActivity(Intent(home, NoticeRoomActivity::class.java).putExtra("roomId", 999999L))
        openStarted(NoticeRoomActivity::class.java)

        // The failed entry posts a BaseErrorData with code 10001; after that no activity may be
        // started and the session has to hold no room.
        waitUntil { LiveDataBus.with("COMMON_DEFAULT_MSG", BaseErrorData::class.java).value?.code == 10001 }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        assertEquals(0L, roomId())
    }

    @Test
    fun aVisitorBuysAGuardForTheAnchorOnceHisGoldCoversIt() {
        val anchor = signUp("5551001")
        // A type 2 room opens as a radio station, with the anchor on seat 1, the first chair.
        val roomId = createRoom(anchor, "roomType" to "2")
        post("api/room/seat/upSeat", mapOf("ticket" to anchor.accessToken, "roomId" to "$roomId", "seatNo" to "1"))
        val me = signUp("5551002")
        signIn(me)
        join(roomId)
        val room = openStarted(RadioStationRoomActivity::class.java)
        waitUntil { room.mViewModel.chairPlayers.firstOrNull()?.uid == anchor.uid }

        // A tap on the seat list's partTv view opens the guard dialog.
        room.mViewBinding.mPartyChairRecyclerView.findViewById<View>(R.ViewIds.partTv).performClick()
        var dialog: DialogFragment? = null
        // Finds the dialog's child page whose type argument is 0 and whose view exists; it stays
        // null while the dialog or that page is still loading.
        fun goldTier() = dialog?.childFragmentManager?.fragments?.filterIsInstance<PartyBeGuardFragment>()
            ?.firstOrNull { it.requireArguments().getInt("type") == 0 && it.view != null }
        waitUntil {
            dialog = room.supportFragmentManager.findFragmentByTag("PartyBeGuardDialogFragment") as DialogFragment?
            goldTier() != null
        }
        val activate = PartyFragmentBeGuardBinding.bind(goldTier()!!.requireView()).tvActivate
        ShadowToast.reset()
        activate.performClick()
        // With no gold added, activating is refused with the "Insufficient Balance" toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Insufficient Balance" }

        // The first gold price (3000 gold for 7 days) once he has the gold: the anchor's guard list shows him.
        StubServer.addGold(me.uid, 3000)
        activate.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.buy_success) }
        // Asks for page 1 of the anchor's guard list; it has to hold only this user, with gold
        // details.
        room.mViewModel.getGuardList(1, anchor.uid)
        waitUntil { room.mViewModel.mGuardList.value?.map { it.uid to (it.goldVo != null) } == listOf(me.uid to true) }
    }

    private fun openGiftDialogFor(owner: com.mobile.service.api.user.UserProfile, room: PartyRoomActivity): GiftDialogFragmentBinding {
        // The user card's "give" button: UserInfoDialog posts the user, the room opens the gift dialog.
        LiveDataBus.with("SHOW_GIFT_VIEW", UserInfo::class.java).postValue(UserInfo(uid = owner.uid, nickname = "owner"))
        var dialog: GiftDialogFragment? = null
        // Waits for the dialog's view and for its gift adapter to hold gifts, so the send button
        // acts on a loaded list.
        waitUntil {
            dialog = room.supportFragmentManager.findFragmentByTag("GiftDialogFragment") as GiftDialogFragment?
            dialog?.view != null && dialog!!.mGiftAdapter?.data?.isNotEmpty() == true
        }
        return GiftDialogFragmentBinding.bind(dialog!!.requireView())
    }

    @Test
    fun aGiftWithoutEnoughGoldShowsTheRechargePrompt() {
        val owner = signUp("5550601")
        val roomId = createRoom(owner)
        signIn(signUp("5550602"))
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)

        // This user has had no gold added, so sending opens UserWalletDialog.
        openGiftDialogFor(owner, room).giftBtnSend.performClick()
        waitUntil { room.supportFragmentManager.findFragmentByTag("UserWalletDialog") != null }
    }

    @Test
    fun aGiftSentFromTheGiftDialogPlaysInTheGiftView() {
        val owner = signUp("5550701")
        val roomId = createRoom(owner)
        val me = signUp("5550702")
        StubServer.addGold(me.uid, 100)
        signIn(me)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        // The gift's picture is put in the gift view, flies to the owner's seat (1) and is taken away when it lands.
        val flying = (RoomTestSupport.find(room.window.decorView, RegularGiftView::class.java)!!.getChildAt(0) as ViewGroup)
        val added = mutableListOf<View>()
        val landed = mutableListOf<View>()
        flying.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { added += child }
            override fun onChildViewRemoved(parent: View, child: View) { landed += child }
        })

        openGiftDialogFor(owner, room).giftBtnSend.performClick()
        // Moves the main looper on by 50 ms on each poll so the animation can run. The wait passes
        // once an image has been added and everything added has been removed again.
        waitUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            added.any { it is ImageView } && landed.containsAll(added)
        }
    }

    @Test
    fun aGiftSentInTheRoomShowsInTheRoomsGiftRecords() {
        val owner = signUp("5550901")
        post("api/user/saveInfo", mapOf("ticket" to owner.accessToken, "nickname" to "Olga"))
        val roomId = createRoom(owner)
        val me = signUp("5550902")
        post("api/user/saveInfo", mapOf("ticket" to me.accessToken, "nickname" to "Max"))
        StubServer.addGold(me.uid, 100)
        signIn(me)
        join(roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        fun gold() = SC.get(IUserSvr::class.java).userSession.walletInfo.goldNum
        val before = gold()
        openGiftDialogFor(owner, room).giftBtnSend.performClick()
        // A change in the wallet's gold shows the gift has been paid for before the records are
        // opened.
        waitUntil { gold() != before }

        // The menu's gift records (type 7): the page of all the room's gifts lists it.
        room.findViewById<View>(R.ViewIds.menu).performClick()
        var menu: DialogFragment? = null
        waitUntil { menu = room.supportFragmentManager.findFragmentByTag("PartyRoomSetMenuDialog") as DialogFragment?; menu?.view != null }
        @Suppress("UNCHECKED_CAST")
        tap(PartyDialogSettingBinding.bind(menu!!.requireView()).rlFunction.adapter as BaseQuickAdapter<BottomBtnBean, *>, 7)
        // Finds the gift records dialog's child page whose type argument matches and binds it; it
        // stays null until that page has a view.
        fun page(type: Int) = (room.supportFragmentManager.findFragmentByTag("HomePartyRoomGiftFragment") as DialogFragment?)
            ?.childFragmentManager?.fragments?.filterIsInstance<PartyRoomGiftListFragment>()
            ?.firstOrNull { it.requireArguments().getInt("type") == type && it.view != null }
            ?.let { PartyFragmentGiftListBinding.bind(it.requireView()) }
        fun records() = (page(0)?.giftlist?.adapter as PartyRoomGiftListAdapter?)?.data
        waitUntil { records()?.isNotEmpty() == true }
        // Each record is formatted as sender, receiver, gift and count, and there has to be
        // exactly one.
        assertEquals(listOf("Max to Olga: Rose x1"), records()!!.map { "${it.senderName} to ${it.targetName}: ${it.giftName} x${it.num}" })
        // The Sent page's footer counts its gold, in all and today.
        val gold = records()!![0].totalGold
        // With a single gift, both totals in the footer equal that record's gold, so the text
        // reads the same number twice.
        waitUntil { page(1)?.let { "${it.giftlTvGold1.text} ${it.giftlTvGold2.text}" } == "$gold $gold" }
    }

    @Test
    fun aMiniGameOpensItsGameRoomWithTheGameId() {
        signIn(signUp("5550801"))
        // Starts the mini game with these arguments; the long value is the game's id.
        SC.get(IRoomModuleSvr::class.java).startSudGame(home, "Game room", "1001", "77", 1468180338417074177L, "", "Ludo")
        val game = openStarted(QuickStartActivity::class.java)

        // The started activity's intent has to carry the same id under mgId, and the game
        // container has to get a child.
        assertEquals(1468180338417074177L, game.intent.getLongExtra("mgId", 0))
        waitUntil { game.findViewById<FrameLayout>(R.id.game_container).childCount > 0 }
    }
}
