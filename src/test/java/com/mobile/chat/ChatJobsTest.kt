/*
 * Runs the chat features end to end under Robolectric. Before each test a fresh friend and a fresh
 * user are made and the user is signed in. Screens are opened through the chat, user and room
 * module services; the tests click, touch and bind views, then poll with `waitUntil` for the
 * outcome in a view, an adapter's data, a `LiveDataBus` key, the chat database or a server answer
 * read with `post`. `ChatTestKit` starts the server once per class and prepares and tears down
 * each test, while `StubServer` seeds gold and notices. Tests that join a room or replace an Rx
 * hook undo it before they end.
 */
package com.mobile.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.graphics.drawable.AnimationDrawable
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.mobile.common.audio.AudioPlayer
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.core.service.SC
import com.google.gson.Gson
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.chat.ChatTestKit.host
import com.mobile.chat.ChatTestKit.newUser
import com.mobile.chat.ChatTestKit.openStarted
import com.mobile.chat.ChatTestKit.post
import com.mobile.chat.ChatTestKit.signIn
import com.mobile.chat.ChatTestKit.waitUntil
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.databinding.ChatActivityOfficialNoticeBinding
import com.mobile.chat.databinding.ChatActivityOldContactBinding
import com.mobile.chat.databinding.ChatActivityQuickReplyBinding
import com.mobile.chat.databinding.ChatDialogQuickReplySetBinding
import com.mobile.chat.databinding.ChatDialogRechargeGuidBinding
import com.mobile.chat.databinding.ChatViewRechargeGuidBinding
import com.mobile.chat.databinding.ChatDialogRedEnvelopeBinding
import com.mobile.chat.databinding.ChatDialogSayFriendBinding
import com.mobile.chat.databinding.ChatFragmentMsgBinding
import com.mobile.chat.databinding.ChatViewContactHeadBinding
import com.mobile.chat.message.ChatMessageAdapter
import com.mobile.chat.message.ChatMessageFragment
import com.mobile.chat.message.ChatMessageFragmentActivity
import com.mobile.chat.message.quickReply.ChatQuickReplyActivity
import com.mobile.chat.message.redEnvelope.RedEnvelopeDialog
import com.mobile.chat.message.quickReply.ChatQuickReplySetDialog
import com.mobile.chat.notice.OfficialNoticeActivity
import com.mobile.common.databinding.DialogOpenEnvelopeBinding
import com.mobile.gift.GiftDialogFragment
import com.mobile.gift.databinding.GiftDialogFragmentBinding
import com.mobile.stubserver.StubServer
import com.dalvenix.core.util.Json
import com.mobile.chat.oldcontact.OldContactActivity
import com.mobile.common.CommonKit
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.chat.ChatOldContactBean
import com.mobile.service.api.chat.ChatElementData
import com.mobile.service.api.room.RoomCloudCustomDataBean
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.chat.ChatConversationOnlyOneBean
import com.mobile.service.impl.chat.ChatMgr
import com.mobile.service.api.user.IUserSvr
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.state.StateType
import com.mobile.service.api.user.UserProfile
import com.module.chat.api.IChatModuleSvr
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.mobile.service.api.chat.db.list.ChatListInfo
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList
import com.mobile.service.impl.chat.ConversationAddDataBase
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import com.google.gson.JsonParser
import com.mobile.room.call.CallActivity
import com.mobile.room.call.CallEndActivity
import com.mobile.room.call.view.BaseCallViewUtil
import com.mobile.room.databinding.CallViewBaseBinding
import com.mobile.room.databinding.CallViewRechargeGuideBinding
import com.mobile.room.databinding.CallViewUserinfoBinding
import io.agora.rtc2.RtcEngine
import com.mobile.service.api.room.IRoomSvr
import com.module.room.api.IRoomModuleSvr
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import com.mobile.chat.databinding.ChatViewOfficialNoticeBinding
import com.mobile.common.CommonConstant
import com.mobile.common.databinding.DialogIntimateDetailBinding
import com.mobile.common.databinding.DialogIntimateTaskBinding
import com.mobile.common.databinding.ViewIntimateBinding
import com.mobile.common.databinding.FragmentEmojiBinding
import com.mobile.common.view.emoji.EmojiFragment
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.InitSystemConfig
import com.mobile.common.web.WebConfig
import com.mobile.service.api.chat.ChatOfficialNoticeBean
import com.mobile.service.api.chat.EmojiSvgaBean
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import android.widget.TextView
import com.mobile.user.databinding.UserActivityInfoBinding
import com.mobile.user.info.UserInfoActivity
import com.module.user.api.IUserModuleSvr
import androidx.fragment.app.Fragment
import com.mobile.common.databinding.FrameFamilyInviteContactBinding
import com.mobile.common.databinding.FrameFamilyInviteFriendBinding
import com.mobile.common.databinding.ViewRecyclerviewBinding
import com.mobile.common.invite.FamilyInviteContactAdapter
import com.mobile.common.invite.FamilyInviteContactFrame
import com.mobile.common.invite.FamilyInviteDialog
import com.mobile.common.invite.FamilyInviteFriendAdapter
import com.mobile.common.invite.FamilyInviteFriendFrame
import com.mobile.room.RoomTestSupport
import com.mobile.room.bottom.RoomBottomBtnView
import com.mobile.room.party.PartyRoomActivity
import com.mobile.service.api.chat.BottomBtnBean
import org.robolectric.annotation.Config

/**
 * The chat jobs as the app opens them (the chat module service, the real screens), against the
 * stand-in server and the IM stand-in: the conversation list, a private chat, red envelopes,
 * quick replies, old contacts and notices, and a call invite from the chat.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * The server lives for the whole class; both hooks delegate to `ChatTestKit`.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = ChatTestKit.startServer()

        @JvmStatic
        @AfterClass
        fun stop() = ChatTestKit.stopServer()
    }

    private lateinit var me: UserProfile
    private lateinit var friend: UserProfile
    /**
     * A getter, so the service is looked up in `SC` on every access instead of being kept in a
     * field.
     */
    private val chat get() = SC.get(IChatModuleSvr::class.java)

    /**
     * `friend` is made before `me` and only `me` is signed in, so the device starts logged in as
     * `me`.
     */
    @Before
    fun users() {
        ChatTestKit.prepare()
        friend = newUser()
        me = newUser()
        signIn(me)
    }

    @After
    fun tearDown() = ChatTestKit.tearDown()

    /** The private chat with [other], opened the way a profile opens it. */
    private fun openChat(other: UserProfile): ChatActivityMessageBinding {
        val profile = ChatTestKit.screen(FragmentActivity::class.java)
        chat.startChatView(profile, other.uid, "friend")
        val screen = openStarted(ChatMessageFragmentActivity::class.java)
        // `first` throws if the activity holds no `ChatMessageFragment`.
        val fragment = screen.supportFragmentManager.fragments.first { it is ChatMessageFragment } as ChatMessageFragment
        waitUntil { fragment.viewModel.mUserMsgConfigData.value != null && fragment.viewModel.mUserInfoLiveData.value != null }
        return ChatActivityMessageBinding.bind(fragment.requireView())
    }

    /**
     * This is the adapter's data list without header rows, so an adapter position is this index
     * plus the adapter's header count.
     */
    private fun messages(view: ChatActivityMessageBinding) = (view.chatRvMsgTalk.adapter as ChatMessageAdapter).data

    /**
     * A RecyclerView creates view holders only once measured and laid out; a fixed exact size
     * makes the visible rows exist for `findViewHolderForAdapterPosition`.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * `!!` throws if the position has no bound holder after layout, for example when it lies
     * beyond the laid-out area.
     */
    private fun row(list: RecyclerView, position: Int): View {
        layout(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Sends a single event at (10, 10) with equal down and event times, so a press takes two
     * calls, with time advanced between them by the caller.
     */
    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    @Test
    fun theConversationListShowsPinsAndDeletesAChatAndAGroupRowJoinsItsRoom() {
        val list = chat.getChatMsgFragment(false)
        host(list)
        val rows = ChatFragmentMsgBinding.bind(list.requireView()).chatRvMessage
        val adapter = rows.adapter as ChatContactAdapter
        // `indexOfFirst` gives -1 when the friend has no row, so this is 0 when he is missing and
        // his adapter position (after the one header) when he is present.
        val withFriend = { 1 + adapter.data.indexOfFirst { it.userID == friend.uid.toString() } }
        SC.get(IChatSvr::class.java).charMgr.sendText(friend.uid.toString(), "hello")
        waitUntil { withFriend() > 0 }

        // The row's pin control; the wait reads `isPinned` from the adapter data rather than from
        // the view.
        row(rows, withFriend()).findViewById<View>(R.id.chat_fl_msg_sort).performClick()
        waitUntil { adapter.data.first { it.userID == friend.uid.toString() }.isPinned }

        // After the delete the row is gone, so `withFriend()` falls back to 0.
        row(rows, withFriend()).findViewById<View>(R.id.chat_fl_msg_delete).performClick()
        waitUntil { withFriend() == 0 }

        // A family room's group chat (joined as entering the room joins it, named as the family
        // names it; an earlier test class may have made a group of the same id): its row enters the room.
        val roomId = Regex("\"roomId\":(\\d+)").find(post("api/chamber/create",
            mapOf("ticket" to me.accessToken, "roomName" to "family room")))!!.groupValues[1]
        // Empty strings are passed where the calls take an extra value; the group's row appears
        // only once a message exists in it, which the send two lines below provides.
        SC.get(IChatSvr::class.java).charMgr.joinGroup(roomId, "")
        SC.get(IChatSvr::class.java).charMgr.setGroupInfo("", "family room", roomId)
        SC.get(IChatSvr::class.java).charMgr.sendGroupMessage(roomId, "{\"type\":1,\"talkBean\":{\"nick\":\"me\",\"content\":\"hi all\"}}")
        waitUntil { adapter.data.any { it.groupID == roomId } }
        // One is added for the list's header row.
        row(rows, 1 + adapter.data.indexOfFirst { it.groupID == roomId }).findViewById<View>(R.id.chat_cl_msg).performClick()
        var started: Intent? = null
        // `nextStartedActivity` removes the intent it returns, so each poll takes the next started
        // intent until one appears.
        waitUntil { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        // Only the package prefix is checked, so any party-room activity passes; the class name is
        // also the failure message.
        assertTrue(started!!.component!!.className, started!!.component!!.className.startsWith("com.mobile.room.party."))
        // left as the room's close button leaves it: its RTC channel must not outlive the test
        waitUntil { SC.get(IRoomSvr::class.java).session.roomJoinInfo.isJoinRoom }
        SC.get(IRoomModuleSvr::class.java).leaveRoom()
        // Polled until the RTC side reports it is no longer live, so the channel is closed before
        // the next test starts.
        waitUntil { !AgoraCallManager.mIsLiveing }
    }

    @Test
    fun aPrivateChatFromAProfileSendsTextVoiceAndAPhotoAndListsThemAndTheVoicePlaysWhenTapped() {
        val view = openChat(friend)

        view.chatEtInput.setText("hello there")
        view.chatTvSend.performClick()
        // The wait matches both the element type and the text, since other elements may already be
        // in the list.
        waitUntil { messages(view).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == "hello there" } }
        // The text carries both the send answer's data (its msgId) and the sender's room data (his
        // info, bubble and fromWinAnchor); the chat reads both from it.
        val text = messages(view).first { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == "hello there" }
        // The raw custom data is the failure message, so a missing or zero `msgId` shows what was
        // actually attached.
        assertTrue(text.cloudCustomData, Gson().fromJson(text.cloudCustomData, ChatElementData::class.java).msgId > 0)
        assertEquals(me.uid, Gson().fromJson(text.cloudCustomData, RoomCloudCustomDataBean::class.java).userInfo?.uid)

        touch(view.chatTvTouchSpeak, MotionEvent.ACTION_DOWN)
        // Two seconds of main-looper time pass between press and release, so the recording spans
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch(view.chatTvTouchSpeak, MotionEvent.ACTION_UP)
        waitUntil { messages(view).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND } }
        // Robolectric's MediaPlayer plays a file only with media info for it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The row's adapter position is the header count plus the index of the first sound
        // message.
        val voice = row(view.chatRvMsgTalk, (view.chatRvMsgTalk.adapter as ChatMessageAdapter).headerLayoutCount +
            messages(view).indexOfFirst { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND })
        voice.findViewById<View>(R.id.chat_ll_self_voice).performClick()
        // `AudioPlayer` is a singleton, so it is stopped below to keep playback from leaking into
        // later tests.
        assertTrue(AudioPlayer.getInstance().isPlaying)
        assertTrue((voice.findViewById<ImageView>(R.id.chat_iv_self_voice).drawable as AnimationDrawable).isRunning)
        AudioPlayer.getInstance().stopPlay()

        // A photo big enough for Luban to compress: the compressed copy is what goes out.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        // Random bytes with a fixed seed of 1, so the file is the same on every run.
        photo.writeBytes(ByteArray(300 * 1024).also { java.util.Random(1).nextBytes(it) })
        // The photo action reads media images, so the permission is granted before the callback is
        // invoked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        ShadowSystemClock.advanceBy(Duration.ofMillis(350)) // the fast-tap guard, on Robolectric's clock
        view.mChatMessageBottomView.getCallback()!!.photo()
        val screen = view.root.context as Activity
        var picker: Intent? = null
        waitUntil {
            // Drains every intent started for a result and keeps the first `ACTION_GET_CONTENT`
            // one, which is the picker.
            picker = generateSequence { shadowOf(screen).nextStartedActivityForResult?.intent }.firstOrNull { it.action == Intent.ACTION_GET_CONTENT }
            picker != null
        }
        // Answers the picker as a gallery would, with the photo's file Uri as the result data.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil { messages(view).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE } }
        val sent = messages(view).first { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE }.imageElem.path
        // The image element's path must differ from the original and exist on disk, which shows a
        // separate compressed copy was sent.
        assertTrue(sent, sent != photo.absolutePath && File(sent).exists())
    }

    @Test
    fun afterALogoutTheNextUsersKeptConversationWaitsForHisOwnMessagesList() {
        val first = chat.getChatMsgFragment(false)
        val home = host(first)
        // Waits until the Messages list has loaded its stored conversations, before the
        // pending-listener queue is read.
        waitUntil { ChatMgr.isLoadDbConverList }
        val queued = (SC.get(IChatSvr::class.java).charMgr as ChatMgr).converListenerList
        // True when the latest value posted on `CHAT_CONVERSATION_LIST_ONLY_ONE` belongs to that
        // user and nothing is left waiting in the queue.
        fun posted(with: UserProfile) = LiveDataBus.with("CHAT_CONVERSATION_LIST_ONLY_ONE", ChatConversationOnlyOneBean::class.java).value?.data?.userID == with.uid.toString() && queued.isEmpty()
        // another writes to the friend, who is logged out (his side of it reaches this device's list first)
        val other = newUser()
        // Switches this device's IM login to `other`, so the next message goes out as his.
        V2TIMManager.getInstance().login(other.uid.toString(), other.userSig, null)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("are you there?"), friend.uid.toString(), null, 0, false, null, null)
        waitUntil { posted(friend) }
        // I log out (Me → Settings → Log out): the home screen goes, and its Messages list with it
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl().logout()
        // `commitNow` removes the list at once, so no Messages list exists while the friend signs
        // in.
        home.supportFragmentManager.beginTransaction().remove(first).commitNow()
        // the friend's IM login hands his conversation over before his home screen shows his list:
        // posted to the list's key, or queued until a list has loaded
        signIn(friend) { if (ChatMgr.isLoadDbConverList) posted(other) else queued.isNotEmpty() }
        val list = chat.getChatMsgFragment(false)
        host(list)
        val contacts = ChatFragmentMsgBinding.bind(list.requireView()).chatRvMessage.adapter as ChatContactAdapter
        // An unread count of exactly 1 shows the one waiting message came through once, not twice.
        waitUntil { contacts.data.any { it.userID == other.uid.toString() && it.unreadCount == 1 } }
    }

    @Test
    fun savingTheStoredConversationsSendsThemToTheList() {
        // a conversation with the friend, stored the way the Messages list stores one
        var conversation: V2TIMConversation? = null
        // The listener keeps the last changed conversation that belongs to the friend; the send
        // below is what triggers it.
        V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {
            override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                conversationList?.firstOrNull { it.userID == friend.uid.toString() }?.let { conversation = it }
            }
        })
        SC.get(IChatSvr::class.java).charMgr.sendText(friend.uid.toString(), "hello")
        waitUntil { conversation != null }
        // Builds the row from the captured conversation: it is saved as JSON under `me`, keyed
        // `c2c_` plus the friend's id, with its last message time and type. The `!!` relies on the
        // wait above.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).chatListDao().insertMessage(ChatListInfo().apply {
            uid = me.uid.toString()
            message = Gson().toJson(conversation)
            c2cUserID = "c2c_${friend.uid}"
            time = conversation!!.lastMessage.timestamp
            conversationType = conversation!!.type
        })
        var posted: ArrayList<*>? = null
        // `observeForever` needs no lifecycle owner, and the lambda keeps the last list posted.
        LiveDataBus.with("CHAT_CONVERSATION_LIST", ArrayList::class.java).observeForever { posted = it }
        // Posting the stored conversations to `CHAT_CONVERSATION_LIST` is what the wait below
        // checks for.
        ConversationAddDataBase.save(null)
        waitUntil { posted?.any { (it as V2TIMChatList).userID == friend.uid.toString() } == true }
    }

    /** [from] sends [text] to this user from another device; this device's IM login then takes it in. */
    private fun sendToMe(from: UserProfile, text: String) {
        // Logs in as the sender, sends to `me`, and only then logs this device back in as `me`; in
        // any other order the message would not come in on this device's login.
        V2TIMManager.getInstance().login(from.uid.toString(), from.userSig, null)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), me.uid.toString(), null, 0, false, null, null)
        SC.get(IChatSvr::class.java).charMgr.loginIm(me.uid, me.userSig)
    }

    @Test
    fun aMessageFromTheFriendShowsInTheOpenChatAndOneFromAnotherStaysUnread() {
        val other = newUser()
        val list = chat.getChatMsgFragment(false)
        host(list)
        val contacts = ChatFragmentMsgBinding.bind(list.requireView()).chatRvMessage.adapter as ChatContactAdapter
        // Returns null while the user has no row, so the waits for a count keep polling until the
        // row exists.
        fun unread(user: UserProfile) = contacts.data.firstOrNull { it.userID == user.uid.toString() }?.unreadCount
        val view = openChat(friend)

        sendToMe(other, "are you free?")
        waitUntil { unread(other) == 1 }
        sendToMe(friend, "see you at eight")
        waitUntil { messages(view).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == "see you at eight" } }
        // The open chat with the friend marks his message read, while the other's count stays at
        // 1.
        waitUntil { unread(friend) == 0 }
        assertEquals(1, unread(other))
        assertTrue(messages(view).none { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == "are you free?" })
    }

    /**
     * Custom elements hold JSON bytes whose `route` field names the kind of message; every other
     * element type gives null, so a comparison with a route name is false.
     */
    private fun customRoute(message: V2TIMMessage): String? =
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) Json(String(message.customElem.data)).str("route") else null

    @Test
    fun aGiftSentInTheChatIsListedAndCountsForTheReceiverAndTheirIntimacy() {
        // The test gives `me` 100 gold, enough for the two gifts sent below.
        StubServer.addGold(me.uid, 100)
        val view = openChat(friend)
        view.mChatMessageBottomView.getCallback()!!.gift()
        val screen = view.root.context as FragmentActivity
        var gifts: GiftDialogFragmentBinding? = null
        // The send button does nothing until the gift list has loaded and its first gift is selected.
        waitUntil {
            val dialog = screen.supportFragmentManager.findFragmentByTag("GiftDialogFragment") as GiftDialogFragment?
            gifts = dialog?.view?.let { GiftDialogFragmentBinding.bind(it) }
            dialog?.mGiftAdapter?.data?.isNotEmpty() == true
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(350)) // the fast-tap guard, on Robolectric's clock
        // The count box is set to 2 before sending, so two of the selected gift go out.
        gifts!!.etGiftBtnNum.setText("2")
        gifts!!.giftBtnSend.performClick()
        waitUntil { messages(view).any { customRoute(it) == "sendGiftMsgRoute" } }

        // Two roses (20 gold), as any gift: the friend's diamonds and the pair's intimacy count them.
        val purse = JsonParser.parseString(post("api/user/purse/getPurse", mapOf("ticket" to friend.accessToken))).asJsonObject
        assertEquals(20.0, purse["data"].asJsonObject["diamondNum"].asDouble, 0.0)
        // A fresh chat screen loads the intimacy again from the server, so its value reflects the
        // gift.
        val again = openChat(friend)
        val fragment = (again.root.context as FragmentActivity).supportFragmentManager.fragments.first { it is ChatMessageFragment } as ChatMessageFragment
        waitUntil { fragment.viewModel.mGetInitmacyInfoState.value?.intimacy?.num == 20 }
    }

    @Test
    fun theChatsRechargeGuideOffersTheCatalogsGiftAndItsClaimIsSentToTheFriendAndOpensForItsStarterOnAGiftWithoutGold() {
        val view = openChat(friend)
        val screen = view.root.context as FragmentActivity
        // no one has started this talk: the receiver's guide, shown while the friend has no paid order
        val item = ChatViewRechargeGuidBinding.bind(view.mChatRechargeGuidView.getChildAt(0))
        // The guide item's visibility is polled, since it appears only after the chat's data has
        // loaded.
        waitUntil { item.item.isShown }
        CommonKit.tap(item.img)
        var guide: ChatDialogRechargeGuidBinding? = null
        waitUntil {
            guide = screen.supportFragmentManager.findFragmentByTag("ChatRechargeGuidDialog")?.view?.let { ChatDialogRechargeGuidBinding.bind(it) }
            guide?.money1?.text?.isNotEmpty() == true
        }
        // Only the first price line is filled, so the two other rows stay hidden.
        assertEquals("Get 10.0 diamonds", guide!!.money1.text.toString()) // a rose, the catalog's cheapest gift
        assertFalse(guide!!.rel2.isShown || guide!!.rel3.isShown)
        assertEquals("Get the gift", guide!!.deter.text.toString())
        guide!!.deter.performClick()
        waitUntil { messages(view).any { customRoute(it) == "sendClaimGiftMsgRoute" } }
        val claim = Json(String(messages(view).first { customRoute(it) == "sendClaimGiftMsgRoute" }.customElem.data))
        // The claim message's `data` object carries the gift's id.
        assertEquals(1, claim.json_ok("data")!!.num("giftId"))
        // Sending the claim closes the guide dialog.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ChatRechargeGuidDialog") == null)

        // A first message makes this user the talk's starter: his guide shows (he has no paid order),
        // and a gift he has no gold for opens it.
        view.chatEtInput.setText("hi")
        ChatTestKit.nextTap()
        CommonKit.tap(view.chatTvSend)
        waitUntil { messages(view).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == "hi" } }
        val again = openChat(friend)
        val starter = again.root.context as FragmentActivity
        waitUntil { ChatViewRechargeGuidBinding.bind(again.mChatRechargeGuidView.getChildAt(0)).item.isShown }
        again.mChatMessageBottomView.getCallback()!!.gift()
        var gifts: GiftDialogFragmentBinding? = null
        waitUntil {
            val dialog = starter.supportFragmentManager.findFragmentByTag("GiftDialogFragment") as GiftDialogFragment?
            gifts = dialog?.view?.let { GiftDialogFragmentBinding.bind(it) }
            dialog?.mGiftAdapter?.data?.isNotEmpty() == true
        }
        ChatTestKit.nextTap()
        CommonKit.tap(gifts!!.giftBtnSend)
        // With no gold for the gift, sending opens the recharge guide instead of sending the gift.
        waitUntil { starter.supportFragmentManager.findFragmentByTag("ChatRechargeGuidDialog") != null }
    }

    @Test
    fun aRedEnvelopeNeedsEnoughGoldAndTheReceiverOpensIt() {
        val profile = ChatTestKit.screen(FragmentActivity::class.java)
        // The dialog is opened from a plain activity for the friend; the friend's uid is passed
        // twice, as the call takes it.
        chat.showRedEnvelopeDialog(profile.supportFragmentManager, friend.uid, "friend", friend.uid)
        waitUntil { profile.supportFragmentManager.findFragmentByTag("RedEnvelopeDialog")?.view != null }
        val envelope = profile.supportFragmentManager.findFragmentByTag("RedEnvelopeDialog") as RedEnvelopeDialog
        val dialog = ChatDialogRedEnvelopeBinding.bind(envelope.requireView())
        // The wallet must be loaded before the amount is typed.
        waitUntil { envelope.mViewModel.mWalletInfoState.value != null }
        dialog.etInput.setText("100")
        // the price quote of what is typed comes first, as for a user who reads it before sending
        waitUntil { envelope.mViewModel.mgoldExpendDiamond.value != null }
        dialog.tvSend.performClick()
        // `me` has no gold yet, so sending only shows this toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Insufficient Balance" }

        StubServer.addGold(me.uid, 100)
        dialog.tvSend.performClick()
        // The dialog closes only when the envelope has been sent.
        waitUntil { profile.supportFragmentManager.findFragmentByTag("RedEnvelopeDialog") == null }

        // Now as the friend, whose chat with `me` should show the envelope.
        signIn(friend)
        val view = openChat(me)
        waitUntil { messages(view).any { customRoute(it) == "sendRedPacketMsgRoute" } }
        val index = messages(view).indexOfFirst { customRoute(it) == "sendRedPacketMsgRoute" }
        // Adapter position = index + 1 for the single header row; `relOther` is the
        // received-message bubble.
        row(view.chatRvMsgTalk, index + 1).findViewById<View>(R.id.relOther).performClick()
        val fragment = (view.root.context as FragmentActivity).supportFragmentManager.fragments.first { it is ChatMessageFragment }
        var open: DialogOpenEnvelopeBinding? = null
        waitUntil {
            // The open dialog is shown through the chat fragment's child fragment manager, not the
            // activity's manager.
            open = fragment.childFragmentManager.findFragmentByTag("OpenRedEnvelopDialog")?.view?.let { DialogOpenEnvelopeBinding.bind(it) }
            open != null
        }
        open!!.tvClaimNow.performClick()
        // The same message entry in the list is re-read until its custom data records the claim as
        // `"redPacketStatus":1`.
        waitUntil { String(messages(view)[index].customElem.data).contains("\"redPacketStatus\":1") }
    }

    @Test
    fun aSayHiGreetingChosenInTheDialogIsSentToTheUser() {
        val from = ChatTestKit.screen(FragmentActivity::class.java)
        chat.showSayHiDialog(from.supportFragmentManager, friend.uid)
        var say: ChatDialogSayFriendBinding? = null
        waitUntil {
            say = from.supportFragmentManager.findFragmentByTag("HomeSayDialog")?.view?.let { ChatDialogSayFriendBinding.bind(it) }
            say != null
        }
        // The greeting's text is read before the tap, so the sent message can be matched against
        // it later.
        val greeting = say!!.tvTitle2.text.toString()
        say!!.tvTitle2.performClick()
        say!!.tvSend.performClick()
        // The dialog closes once the greeting is sent.
        waitUntil { from.supportFragmentManager.findFragmentByTag("HomeSayDialog") == null }

        val view = openChat(friend)
        waitUntil { messages(view).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == greeting } }
    }

    @Test
    fun followingAndGreetingFromAProfileOpensTheChatWithTheGreetingShown() {
        SC.get(IUserModuleSvr::class.java).startInfo(ChatTestKit.screen(FragmentActivity::class.java), friend.uid)
        val info = openStarted(UserInfoActivity::class.java)
        val profile = UserActivityInfoBinding.bind(content(info))
        waitUntil { info.e().mUserInfoLiveData.value?.isSuccess == true }
        // Follow, then greet: the chat opens and the greeting goes into it with its heart.
        profile.userLlInfoChat.performClick()
        waitUntil { info.e().mLikeState.value == true }
        profile.userLlInfoChat.performClick()
        val screen = openStarted(ChatMessageFragmentActivity::class.java)
        val fragment = screen.supportFragmentManager.fragments.first { it is ChatMessageFragment }
        val view = ChatActivityMessageBinding.bind(fragment.requireView())
        waitUntil { messages(view).any { customRoute(it) == "sendGiftMsgRoute" } }
        val index = messages(view).indexOfFirst { customRoute(it) == "sendGiftMsgRoute" }
        // The greeting is sent as a gift-route message, and its row is found by index plus header
        // count.
        val row = row(view.chatRvMsgTalk, index + (view.chatRvMsgTalk.adapter as ChatMessageAdapter).headerLayoutCount)
        assertEquals("Hi! Nice to meet you.", row.findViewById<TextView>(R.id.chat_tv_self_send).text.toString())
    }

    /** A text quick reply saved from the quick-reply settings, as a person adds one. */
    private fun saveQuickReply(text: String) {
        val from = ChatTestKit.screen(FragmentActivity::class.java)
        chat.startQuickReply(from)
        val replies = openStarted(ChatQuickReplyActivity::class.java)
        ChatActivityQuickReplyBinding.bind(content(replies)).add.performClick()
        waitUntil { replies.supportFragmentManager.findFragmentByTag("ChatQuickReplySetDialog")?.view != null }
        val set = replies.supportFragmentManager.findFragmentByTag("ChatQuickReplySetDialog") as ChatQuickReplySetDialog
        val form = ChatDialogQuickReplySetBinding.bind(set.requireView())
        form.textEdit.setText(text)
        form.save.performClick()
    }

    @Test
    fun aQuickReplyIsSavedAndSentFromTheChat() {
        saveQuickReply("see you soon")

        val view = openChat(friend)
        val panel = view.mChatQuickReplyView
        val quick = findList(panel).adapter as BaseQuickAdapter<*, *>
        waitUntil { quick.data.isNotEmpty() }
        // The item click listener is invoked directly with a null view at position 0, as a tap on
        // the first reply would.
        quick.onItemClickListener!!.onItemClick(quick, null, 0)
        waitUntil { messages(view).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == "see you soon" } }
    }

    @Test
    fun aQuickReplyIsNotSentToAFriendWhoPutMeOnHisBlacklist() {
        saveQuickReply("see you soon")
        // The friend blacklists `me` on the server before the chat opens.
        post("api/user/blacklist/addUser", mapOf("ticket" to friend.accessToken, "blackUid" to "${me.uid}"))
        val view = openChat(friend)
        val fragment = (view.root.context as FragmentActivity).supportFragmentManager.fragments.first { it is ChatMessageFragment } as ChatMessageFragment
        val quick = findList(view.mChatQuickReplyView).adapter as BaseQuickAdapter<*, *>
        waitUntil { quick.data.isNotEmpty() }
        quick.onItemClickListener!!.onItemClick(quick, null, 0)
        // A blacklist check answering false means the quick reply was held back.
        waitUntil { fragment.viewModel.mCheckBlacklistState.value == false }

        // he takes me off it again; once the app's requests are answered, my next words reach him
        post("api/user/blacklist/delUser", mapOf("ticket" to friend.accessToken, "blackUid" to "${me.uid}"))
        // Waits for the app's pending requests to settle, so the typed text is sent after the
        // removal from the blacklist.
        waitUntil { fragment.viewModel.mLoadState.value?.code != StateType.LOADING }
        view.chatEtInput.setText("hi")
        ChatTestKit.nextTap()
        CommonKit.tap(view.chatTvSend)
        waitUntil { messages(view).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == "hi" } }
        // Only "hi" may be among the sent texts, which shows the quick reply never went out.
        assertEquals("the texts sent to him", listOf("hi"), messages(view).filter { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT }.map { it.textElem.text })
    }

    @Test
    fun loadingMoreAfterExactlyAFullPageOfOldContactsKeepsThemListed() {
        // Exactly 20 contacts are made, so the first page comes back full and a next page is
        // requested.
        val contacts = List(20) { newUser().uid }
        post("api/user/addHistory", mapOf("ticket" to me.accessToken, "uids" to contacts.joinToString(",")))
        val list = chat.getChatMsgFragment(false)
        host(list)
        // Position 0 of the conversation list is the header holding the old-contacts and notice
        // entries.
        val header = ChatViewContactHeadBinding.bind(row(ChatFragmentMsgBinding.bind(list.requireView()).chatRvMessage, 0))
        CommonKit.tap(header.mOldContactHeadView.getChildAt(0))
        val old = openStarted(OldContactActivity::class.java)
        val view = ChatActivityOldContactBinding.bind(content(old))
        val rows = view.recyclerView.adapter as BaseQuickAdapter<ChatOldContactBean, *>
        waitUntil { rows.data.size == 20 }

        // a finger scrolls to the end of the list: the next page is asked for, and it is empty
        view.recyclerView.scrollBy(0, view.recyclerView.computeVerticalScrollRange())
        assertTrue("no load-more started", view.smartRefreshLayout.isLoading)
        waitUntil { !view.smartRefreshLayout.isLoading }
        // Compared as sets, so only membership counts, not order, after the empty next page.
        assertEquals("the old contacts after an empty next page", contacts.toSet(), rows.data.map { it.uid }.toSet())
    }

    @Test
    fun oldContactsAndOfficialNoticesListFromTheConversationListHeader() {
        val other = newUser()
        // `friend` is written to first and `other` second, so `other` is the latest contact.
        for (user in listOf(friend, other)) {
            val chatView = openChat(user)
            chatView.chatEtInput.setText("hello")
            ChatTestKit.nextTap()
            CommonKit.tap(chatView.chatTvSend)
            waitUntil { messages(chatView).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT } }
        }
        val page = StubServer.webUrl() + "web/guildUrl.html"
        // A general notice that opens `page` when tapped; the next notice is addressed to the
        // friend's uid, so it is not for `me`.
        StubServer.addNotice(mapOf("title" to "Welcome", "body" to "Have fun", "skipType" to 1, "skipUri" to page))
        StubServer.addNotice(mapOf("title" to "For another user", "body" to "Not yours", "uid" to friend.uid))
        val list = chat.getChatMsgFragment(false)
        host(list)
        val rows = ChatFragmentMsgBinding.bind(list.requireView()).chatRvMessage
        val header = ChatViewContactHeadBinding.bind(row(rows, 0))
        val official = ChatViewOfficialNoticeBinding.bind(header.officialNoticeHeadView.getChildAt(0))
        // The header shows the general notice's body and a count of 1, so the friend's notice is
        // not counted.
        waitUntil { official.content.text.toString() == "Have fun" && official.count.text.toString() == "1" }

        header.officialNoticeHeadView.getChildAt(0).performClick()
        val notices = openStarted(OfficialNoticeActivity::class.java)
        val noticeList = ChatActivityOfficialNoticeBinding.bind(content(notices)).recyclerView
        val noticeRows = noticeList.adapter as BaseQuickAdapter<ChatOfficialNoticeBean, *>
        waitUntil { noticeRows.data.map { it.title to it.body } == listOf("Welcome" to "Have fun") }
        noticeRows.onItemClickListener!!.onItemClick(noticeRows, noticeList, 0)
        // The web screen's URL extra must be the notice's `skipUri`.
        assertEquals(page, openStarted(CommonWebActivity::class.java).intent.getStringExtra(CommonConstant.URL))

        CommonKit.tap(header.mOldContactHeadView.getChildAt(0))
        val old = openStarted(OldContactActivity::class.java)
        val oldList = ChatActivityOldContactBinding.bind(content(old)).recyclerView
        val oldRows = oldList.adapter as BaseQuickAdapter<ChatOldContactBean, *>
        // both, the latest first; a finger on a row opens that user's profile
        waitUntil { oldRows.data.map { it.uid } == listOf(other.uid, friend.uid) }
        // The first data row sits after the adapter's headers.
        CommonKit.tap(oldList.findViewHolderForAdapterPosition(oldRows.headerLayoutCount)!!.itemView)
        // The latest contact is `other`, and the profile opens with his uid in the `uid` extra.
        assertEquals(other.uid, openStarted(UserInfoActivity::class.java).intent.getLongExtra("uid", 0))
    }

    @Test
    fun aCallFromTheChatIsBilledByTheMinuteAndEndsWhenTheGoldRunsOut() {
        // After that single minute, `me` has no gold left.
        StubServer.addGold(me.uid, 60) // one minute of video at the catalog's price
        // the dialing tone: Robolectric's MediaPlayer plays only with media info
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Both permissions are granted up front, so the video call does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val view = openChat(friend)
        view.mChatMessageBottomView.getCallback()!!.video()
        val screen = view.root.context as FragmentActivity
        // The invite dialog is matched by its class's simple name, and only once its view exists.
        waitUntil { screen.supportFragmentManager.fragments.any { it.javaClass.simpleName == "CallInviteDialog" && it.view != null } }
        val invite = screen.supportFragmentManager.fragments.first { it.javaClass.simpleName == "CallInviteDialog" }
        ShadowSystemClock.advanceBy(Duration.ofMillis(350)) // the fast-tap guard, on Robolectric's clock
        // `callDialogVideo` comes from the common module's R, since the dialog's layout lives
        // there.
        invite.requireView().findViewById<View>(com.mobile.common.R.id.callDialogVideo).performClick()
        val call = openStarted(CallActivity::class.java)
        // The call's views are reached through `BaseCallViewUtil.baseView`, whose first child is
        // the base layout.
        val base = CallViewBaseBinding.bind(BaseCallViewUtil.baseView!!.getChildAt(0))
        val guide = CallViewRechargeGuideBinding.bind(base.mCallRechargeGuideView)
        assertFalse(guide.pay.isShown || guide.title.isShown) // the gold covers the first minute: no recharge guide
        // the call's seconds tick on rx's computation scheduler: a test clock stands in for it
        val clock = TestScheduler()
        // The hook is installed only after the call screen is up and is reset in `finally`, so
        // later tests get the real computation scheduler even when an assertion fails.
        RxJavaHooks.setOnComputationScheduler { clock }
        try {
            // the price shows first (a payment answered before it leaves the recharge guide empty)
            waitUntil { CallViewUserinfoBinding.bind(base.mCallUserInfoView).mCallGold.text.isNotEmpty() }
            // the friend's device joins the channel (once this device is in it): the call begins, a minute is paid
            waitUntil { RtcEngine.remoteUserJoined(AgoraCallManager.channel_name, friend.uid.toInt()) }
            waitUntil { guide.time.text.startsWith("The call ends in") } // paid; too little gold left for the next minute
            assertTrue(guide.title.isShown && guide.pay.isShown)
            val wallet = post("api/user/purse/getPurse", mapOf("ticket" to me.accessToken))
            // The first minute took all 60 gold.
            assertEquals(0L, JsonParser.parseString(wallet).asJsonObject["data"].asJsonObject["goldNum"].asLong)
            // a minute later the next payment is refused: the call ends on the call-end screen
            var end: Intent? = null
            waitUntil {
                // Each poll moves the test clock one second, so the loop walks the call forward
                // second by second until the end screen is started.
                clock.advanceTimeBy(1, TimeUnit.SECONDS)
                end = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                end != null
            }
            assertEquals(CallEndActivity::class.java.name, end!!.component!!.className)
            // The end screen's `callMoney` extra is the total billed, the one paid minute.
            assertEquals(60L, end!!.getLongExtra("callMoney", 0))
            waitUntil { call.isFinishing }
        } finally {
            // Passing null resets the hook to the default computation scheduler.
            RxJavaHooks.setOnComputationScheduler(null)
        }
    }

    /**
     * The activity's own layout is the first child of the `android.R.id.content` frame.
     */
    private fun content(activity: Activity): View =
        (activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)

    /**
     * Depth-first search for the first RecyclerView. A direct child is checked before its subtree,
     * and a subtree without a list throws, which `runCatching` swallows so the search moves on to
     * the next child.
     */
    private fun findList(view: View): RecyclerView {
        if (view is RecyclerView) return view
        val group = view as android.view.ViewGroup
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RecyclerView) return child
            if (child is android.view.ViewGroup) runCatching { return findList(child) }
        }
        throw NoSuchElementException("no list in $view")
    }

    @Test
    fun theChatPanelOffersRedPacketsAndPhotosWhenTheServerSwitchesThemOn() {
        // loaded by the home screen before any chat opens
        var loaded = 0
        // Both configs load through callbacks; the counter reaches 2 only when both have finished.
        InitSystemConfig.init(object : InitSystemConfig.Callback { override fun finish() { loaded++ } })
        WebConfig.init(object : WebConfig.Callback { override fun finish() { loaded++ } })
        waitUntil { loaded == 2 }
        val view = openChat(friend)
        // Expands the bottom panel so all its buttons are in the adapter's data.
        view.mChatMessageBottomView.showHideAll()
        val buttons = (findList(view.mChatMessageBottomView).adapter as BaseQuickAdapter<*, *>).data
        // The adapter data holds drawable ids, so the check is for the red-envelope and photo
        // icons.
        assertTrue(buttons.toString(), buttons.containsAll(listOf(R.drawable.chat_btn_red_envelope, R.drawable.chat_btn_photo)))
    }

    @Test
    fun theHeartInTheChatShowsTheIntimacyTheirGiftsBuilt() {
        // Opens a new chat screen on each call, waits for the intimacy to load, taps the heart,
        // and returns that screen's activity so the dialog it opens can be found.
        fun tapHeart(): FragmentActivity {
            val view = openChat(friend)
            val fragment = (view.root.context as FragmentActivity).supportFragmentManager.fragments.first { it is ChatMessageFragment } as ChatMessageFragment
            waitUntil { fragment.viewModel.mGetInitmacyInfoState.value != null }
            view.mIntimateProgressView.performClick()
            return view.root.context as FragmentActivity
        }
        // none yet: the tasks that raise it, 0 of the 10 points the first heart needs
        val first = tapHeart()
        waitUntil { first.supportFragmentManager.findFragmentByTag("IntimateTaskDialog")?.view != null }
        val task = DialogIntimateTaskBinding.bind(first.supportFragmentManager.findFragmentByTag("IntimateTaskDialog")!!.requireView())
        // With no intimacy yet, the task dialog shows progress from 0.
        assertEquals("0/10", task.progressbarText.text.toString())

        StubServer.addGold(me.uid, 10)
        // The gift is sent straight through the server API, not through the chat UI, so the next
        // chat screen reads the new intimacy.
        post("api/gift/user/sendV2", mapOf("ticket" to me.accessToken, "giftId" to "1", "giftNum" to "1",
            "receiveUid" to friend.uid.toString(), "roomId" to "0"))
        // a rose (10 gold): the first heart, 20 points short of the second
        val second = tapHeart()
        waitUntil { second.supportFragmentManager.findFragmentByTag("IntimateDetailDialog")?.view != null }
        val detail = DialogIntimateDetailBinding.bind(second.supportFragmentManager.findFragmentByTag("IntimateDetailDialog")!!.requireView())
        // The count text is shown with a space on each side.
        assertEquals(" 20 ", detail.intimateCount.text.toString())
    }

    @Test
    fun theOpenChatsHeartMovesWithAGiftEitherWay() {
        val view = openChat(friend)
        val fragment = (view.root.context as FragmentActivity).supportFragmentManager.fragments.first { it is ChatMessageFragment } as ChatMessageFragment
        waitUntil { fragment.viewModel.mGetInitmacyInfoState.value != null }
        val hearts = ViewIntimateBinding.bind(view.mIntimateProgressView.getChildAt(0)).count
        // With no intimacy, the heart count is hidden.
        assertEquals(View.GONE, hearts.visibility)
        StubServer.addGold(friend.uid, 10)
        StubServer.addGold(me.uid, 20)
        // a rose from the friend (10 points): the first heart; two from me (30 in all): the second
        post("api/gift/user/sendV2", mapOf("ticket" to friend.accessToken, "giftId" to "1", "giftNum" to "1", "receiveUid" to me.uid.toString(), "roomId" to "0"))
        waitUntil { hearts.visibility == View.VISIBLE && hearts.text.toString() == "1" }
        post("api/gift/user/sendV2", mapOf("ticket" to me.accessToken, "giftId" to "1", "giftNum" to "2", "receiveUid" to friend.uid.toString(), "roomId" to "0"))
        waitUntil { hearts.text.toString() == "2" }
    }

    @Test
    fun anAnimatedEmojiFromThePanelIsSentAndPlaysInTheChat() {
        val view = openChat(friend)
        val screen = view.root.context as FragmentActivity
        view.emoji.performClick()
        // The root is laid out so the emoji pager creates its pages and their views.
        layout(view.root)
        var page: EmojiFragment? = null
        waitUntil {
            // Of the emoji pages, the one whose `type` argument is 1 is picked, once its view
            // exists.
            page = screen.supportFragmentManager.fragments.filterIsInstance<EmojiFragment>().firstOrNull { it.requireArguments().getInt("type") == 1 }
            page?.view != null
        }
        val grid = FragmentEmojiBinding.bind(page!!.requireView()).mRecyclerView
        val emoji = grid.adapter as BaseQuickAdapter<EmojiSvgaBean, *>
        waitUntil { emoji.data.size == 2 }
        // The click listener is invoked for the first emoji, whose `svga` value the sent message
        // must contain.
        emoji.onItemClickListener!!.onItemClick(emoji, grid, 0)
        waitUntil { messages(view).any { customRoute(it) == "sendEmojiSvgaMsgRoute" } }
        val index = messages(view).indexOfFirst { customRoute(it) == "sendEmojiSvgaMsgRoute" }
        assertTrue(String(messages(view)[index].customElem.data).contains(emoji.data[0].svga))
        // The row is polled until its SVGA view holds an `SVGADrawable`, which shows the animation
        // loaded.
        waitUntil { row(view.chatRvMsgTalk, index + 1).findViewById<SVGAImageView>(R.id.chat_iv_self_svga).drawable is SVGADrawable }
    }

    @Test
    fun theConversationListNamesPeopleByTheNicknamesTheServerGaveIm() {
        val list = chat.getChatMsgFragment(false)
        host(list)
        val adapter = ChatFragmentMsgBinding.bind(list.requireView()).chatRvMessage.adapter as ChatContactAdapter
        fun name() = adapter.data.firstOrNull { it.userID == friend.uid.toString() }?.showName
        // the friend's name as the profile edit left it (newUser gave a first one)
        post("api/user/saveInfo", mapOf("ticket" to friend.accessToken, "nickname" to "Kim"))
        SC.get(IChatSvr::class.java).charMgr.sendText(friend.uid.toString(), "hello")
        waitUntil { name() == "Kim" }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's screen: the room's bottom bar and its MORE within reach
    fun aFamilysLeaderInvitesHerFriendFromHerRoomAndHisTapOnTheCardAsksToJoinTheFamily() {
        // I lead a family (its party room); the friend and I follow each other, and we have talked.
        // the family's logo (all red), in the app's files as an upload leaves it
        val logo = File(RuntimeEnvironment.getApplication().filesDir, "clan.png")
        // A 30×30 bitmap filled red and saved as PNG (the quality value does not apply to PNG), so
        // the card's logo can be checked by a pixel's colour.
        logo.outputStream().use { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The room id is taken from the create answer's `roomId` field; the logo's path is sent
        // along with the name.
        val roomId = Regex("\"roomId\":(\\d+)").find(post("api/chamber/create", mapOf("ticket" to me.accessToken, "roomName" to "Clan hall", "logo" to logo.path)))!!.groupValues[1].toLong()
        post("api/user/like", mapOf("ticket" to me.accessToken, "likedUid" to "${friend.uid}"))
        // The two likes make `me` and the friend follow each other, so he is listed under Friends
        // and Fans.
        post("api/user/like", mapOf("ticket" to friend.accessToken, "likedUid" to "${me.uid}"))
        // `single()` expects the hosting activity to hold only this fragment.
        val mine = ChatFragmentMsgBinding.bind(host(chat.getChatMsgFragment(false)).supportFragmentManager.fragments.single().requireView()).chatRvMessage
        SC.get(IChatSvr::class.java).charMgr.sendText(friend.uid.toString(), "hello")
        waitUntil { (mine.adapter as ChatContactAdapter).data.any { it.userID == friend.uid.toString() } }
        SC.get(IRoomModuleSvr::class.java).joinPartyRoom(ChatTestKit.screen(FragmentActivity::class.java), roomId)
        val room = openStarted(PartyRoomActivity::class.java)
        // The room must be the family's and `me` its admin before the invite button is looked for.
        waitUntil { room.mViewModel.getRoomFamilyId() == roomId && room.mViewModel.isUserFamilyAdmin() }

        // MORE -> INVITE FAMILY on the room's bottom bar
        val bar = RoomTestSupport.find(room.mViewBinding.mRoomControlViewParty, RoomBottomBtnView::class.java)!!
        val buttons = RoomTestSupport.find(bar, RecyclerView::class.java)!!
        @Suppress("UNCHECKED_CAST")
        fun invite() = (buttons.adapter as BaseQuickAdapter<BottomBtnBean, *>).data.indexOfFirst { it.type == 7 }
        // The button is not in the first buttons shown, so MORE is tapped to bring in the rest.
        if (invite() < 0) CommonKit.tap(ViewRecyclerviewBinding.bind(buttons.parent as View).more)
        CommonKit.tap(buttons.findViewHolderForAdapterPosition(invite())!!.itemView)
        var dialog: FamilyInviteDialog? = null
        waitUntil { dialog = room.supportFragmentManager.findFragmentByTag("FamilyInviteDialog") as FamilyInviteDialog?; dialog?.view != null }
        // Returns the page of the given type that is visible and laid out with a positive height,
        // or null; this is what tells the current page apart while they switch.
        fun <F : Fragment> page(type: Class<F>) = dialog!!.childFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.isVisible && it.view?.height ?: 0 > 0 }

        // the first page: my recent one-to-one chat, then Friends
        waitUntil { page(FamilyInviteContactFrame::class.java) != null }
        val first = FrameFamilyInviteContactBinding.bind(page(FamilyInviteContactFrame::class.java)!!.requireView())
        // The only recent one-to-one chat is with the friend.
        waitUntil { (first.contactRecyclerView.adapter as FamilyInviteContactAdapter).data.map { it.userID } == listOf(friend.uid.toString()) }
        CommonKit.tap(first.friend)
        waitUntil { page(FamilyInviteFriendFrame::class.java) != null }
        val friends = FrameFamilyInviteFriendBinding.bind(page(FamilyInviteFriendFrame::class.java)!!.requireView())
        assertEquals("Friends", friends.title.text.toString())
        waitUntil { (friends.mRecyclerView.adapter as FamilyInviteFriendAdapter).data.map { it.uid } == listOf(friend.uid) && friends.mRecyclerView.childCount > 0 }
        val invite = friends.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.invite)
        CommonKit.tap(invite)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invitation sent" }
        // The row's button now reads "Invited".
        assertEquals("Invited", invite.text.toString())
        // the harmless mistake: the same friend again within ten minutes
        CommonKit.tap(invite)
        waitUntil { ShadowToast.getTextOfLatestToast() == "You invited this user a short while ago. Try again later" }
        CommonKit.tap(friends.back)
        waitUntil { page(FamilyInviteContactFrame::class.java) != null && page(FamilyInviteFriendFrame::class.java) == null }
        // Fans: the same page, now his following of me, Invited still
        CommonKit.tap(first.fans)
        waitUntil { page(FamilyInviteFriendFrame::class.java) != null && friends.title.text.toString() == "Fans" && friends.mRecyclerView.childCount > 0 }
        // The Fans page shows the earlier invite as already sent.
        assertEquals("Invited", friends.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.invite).text.toString())
        CommonKit.tap(friends.back)
        waitUntil { page(FamilyInviteContactFrame::class.java) != null }
        CommonKit.tap(first.cancel)
        waitUntil { room.supportFragmentManager.findFragmentByTag("FamilyInviteDialog") == null }
        SC.get(IRoomModuleSvr::class.java).leaveRoom()
        // The room is left and the RTC side waited out before the friend signs in.
        waitUntil { !AgoraCallManager.mIsLiveing }

        // the friend, logged out while I wrote: my words and the invitation come at his login, and the Messages list
        // files our conversation under him before the answer with his info; his tap on the card asks to join
        signIn(friend) { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).chatListDao().queryAll(friend.uid.toString())!!.any { it!!.c2cUserID == "c2c_${me.uid}" } }
        val list = chat.getChatMsgFragment(false)
        host(list)
        val contacts = ChatFragmentMsgBinding.bind(list.requireView()).chatRvMessage
        waitUntil { (contacts.adapter as ChatContactAdapter).data.any { it.userID == me.uid.toString() } }
        // One is added for the list's header row.
        val withMe = 1 + (contacts.adapter as ChatContactAdapter).data.indexOfFirst { it.userID == me.uid.toString() }
        assertEquals("invites you to join the family", row(contacts, withMe).findViewById<TextView>(R.id.chat_tv_content).text.toString())
        val view = openChat(me)
        waitUntil { messages(view).any { customRoute(it) == "familyInviteRoute" } }
        assertTrue(messages(view).any { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.textElem.text == "hello" })
        val at = messages(view).indexOfFirst { customRoute(it) == "familyInviteRoute" } + 1
        // The card's position is scrolled into view so its holder is bound.
        view.chatRvMsgTalk.scrollToPosition(at)
        var card: View? = null
        waitUntil { card = view.chatRvMsgTalk.findViewHolderForAdapterPosition(at)?.itemView; card?.isShown == true }
        assertEquals("Clan hall", card!!.findViewById<TextView>(R.id.familyNameOther).text.toString())
        // The centre pixel turning red shows the uploaded logo was loaded into the card.
        waitUntil { (card!!.findViewById<ImageView>(R.id.familyLogoOther).drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) == Color.RED } == true }
        CommonKit.tap(card!!.findViewById(R.id.relOther))
        waitUntil {
            // Polled until the family's sign list on the server includes the friend's uid, showing
            // his tap sent a join request.
            JsonParser.parseString(post("api/combine/sign/list", mapOf("ticket" to me.accessToken, "familyId" to "$roomId"))).asJsonObject["data"]
                .asJsonArray.any { it.asJsonObject["uid"].asLong == friend.uid }
        }
    }
}
