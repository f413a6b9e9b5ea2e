/*
 * Robolectric tests that drive the owner's side of a party room against a stub server and check
 * both the screens and what the server and other users' apps then report. Before each test,
 * openOwnRoom signs up a new owner, creates his room and opens PartyRoomActivity, and it waits
 * until the view model holds that owner and room. The tests then tap admin-menu entries, user-card
 * entries, PK panels and rank or music screens through a few helpers: shown polls a fragment
 * manager by tag, menu and tapRow fire list clicks, and rows reads adapter data. OtherClient
 * instances act as other users' apps in the room, and each test closes them in a finally block.
 * The server starts once for the class, and process state is reset before and after every test.
 */
package com.mobile.room

import android.Manifest
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.room.RoomTestSupport.createRoom
import com.mobile.room.RoomTestSupport.createRoomAsTheApp
import com.mobile.room.RoomTestSupport.openStarted
import com.mobile.room.RoomTestSupport.post
import com.mobile.room.RoomTestSupport.signIn
import com.mobile.room.RoomTestSupport.signUp
import com.mobile.room.RoomTestSupport.waitUntil
import com.mobile.music.MusicControler
import com.mobile.music.MusicFragment
import com.mobile.music.MusicFragmentAllList
import com.mobile.music.MusicListAdapter
import com.mobile.music.MusicListAllAdapter
import com.mobile.music.databinding.DialogMusicTabBinding
import com.mobile.music.databinding.FragmentMusicAllBinding
import com.mobile.music.databinding.FragmentMusicMyBinding
import com.mobile.room.databinding.PartyDialogBgSettingBinding
import com.mobile.room.databinding.PartyDialogLockPwdBinding
import com.mobile.room.databinding.PartyDialogLockPwdOpenBinding
import com.mobile.room.databinding.RoomFragmentRankBinding
import com.mobile.common.databinding.UserDialogFragmentInfoBinding
import com.mobile.common.ui.user.UserMoreItem
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.room.IRoomSvr
import android.widget.ListView
import com.mobile.room.databinding.PartyDialogManagerBinding
import com.mobile.room.databinding.PartyFragmentBlackListBinding
import com.mobile.room.databinding.RoomViewMusicInfoBinding
import com.mobile.room.databinding.PartyDialogPartyGiftListBinding
import com.mobile.room.databinding.PartyDialogPkBinding
import com.mobile.room.databinding.PartyDialogPkDetailBinding
import com.mobile.room.databinding.PartyDialogPkEndingBinding
import com.mobile.room.databinding.PartyDialogPkStartBinding
import com.mobile.common.CommonKit
import com.mobile.common.databinding.ViewAvatarWBinding
import com.mobile.service.api.room.RoomPkScore
import com.mobile.room.databinding.PartyDialogPkTimeSetBinding
import com.mobile.room.party.bottom.time.TimeBean
import com.mobile.service.api.home.FamilyInfo
import com.mobile.room.databinding.PartyDialogRankBinding
import com.mobile.room.databinding.PartyDialogSettingBinding
import android.view.ViewGroup
import com.google.gson.JsonParser
import com.mobile.home.databinding.HomeActivityPartyEditBinding
import com.mobile.home.databinding.UserDialogFragmentAppointmentBinding
import com.mobile.home.family.party.edit.HomePartyEditActivity
import com.mobile.room.party.PartyRoomActivity
import com.mobile.room.party.bottom.blacklist.PartyRoomBlackListActivity
import com.mobile.room.party.bottom.blacklist.PartyRoomBlackListFragment
import com.mobile.room.party.bottom.manager.PartyRoomManagerActivity
import com.mobile.room.party.rank.PartyRoomRankFragment
import com.mobile.room.party.rank.PartyRoomRankPagerFragment
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.room.BlackBean
import com.mobile.service.api.room.InviteRoomVo
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomBackgroundBean
import com.mobile.stubserver.StubServer
import com.module.room.api.IRoomModuleSvr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The owner's tools in his own party room: the admin menu (PartyRoomSetMenuDialog from the bottom
 * bar), PK invitations from it, and the room rank pages.
 */
@RunWith(RobolectricTestRunner::class)
class RoomAdminJobsTest {

    /**
     * The stub server is started once before the first test and stopped after the last one.
     * Per-test state is reset in openOwnRoom and tearDown instead.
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
     * The started room screen that the owner is in, set before each test. Touching it before
     * openOwnRoom has run throws, because it is lateinit.
     */
    private lateinit var room: PartyRoomActivity
    /**
     * The owner's profile from signUp. Its accessToken is the ticket for his own server posts, and
     * its uid is compared with the room's owner and seats.
     */
    private lateinit var me: com.mobile.service.api.user.UserProfile
    /**
     * The id from createRoomAsTheApp. It stays 0 until setup has run, and it is sent as a string
     * in every room post.
     */
    private var roomId = 0L

    @Before
    fun openOwnRoom() {
        // Process state is reset and the socket service is bound before home opens, so that no
        // earlier test's session or listeners reach this one.
        RoomTestSupport.resetProcessState()
        RoomTestSupport.bindSocketService()
        val home = RoomTestSupport.openHome()
        // The number varies by the last digits of nanoTime, so repeated sign-ups in one run get
        // different numbers. For example, a nanoTime ending in 12345 gives "555112345".
        me = signUp("5551${System.nanoTime() % 100000}")
        // The nickname "Lucia" is quoted later in the mute notices and as the blocker's name in
        // the blacklist test.
        post("api/user/saveInfo", mapOf("ticket" to me.accessToken, "nickname" to "Lucia"))
        signIn(me)
        roomId = createRoomAsTheApp(me, "My party")
        // The join is started from the home activity, and the room activity is opened only after
        // that. The wait below then makes sure the room data has loaded before any test taps.
        SC.get(IRoomModuleSvr::class.java).joinPartyRoom(home, roomId)
        room = openStarted(PartyRoomActivity::class.java)
        waitUntil { room.mViewModel.roomOwner.uid == me.uid && room.mViewModel.roomInfo.roomId == roomId }
    }

    @After
    fun tearDown() = RoomTestSupport.tearDown()

    /**
     * Polls the host's fragment manager until a fragment with this tag exists and its view has
     * been created, then returns it. The host defaults to the room, but the settings test passes
     * its edit page. The cast is unchecked, so a wrong T only fails where the caller uses the
     * result.
     */
    private fun <T : DialogFragment> shown(tag: String, host: androidx.fragment.app.FragmentActivity = room): T {
        var dialog: T? = null
        waitUntil {
            @Suppress("UNCHECKED_CAST")
            dialog = host.supportFragmentManager.findFragmentByTag(tag) as T?
            dialog?.view != null
        }
        // The wait ends only once dialog?.view was non-null, so dialog is set here.
        return dialog!!
    }

    /** Taps the admin-menu entry of [type] (the menu opens from the bottom bar's menu button). */
    private fun menu(type: Int) {
        // The menu is reopened by every call, so tests can call menu one entry after another.
        room.findViewById<View>(R.ViewIds.menu).performClick()
        val binding = PartyDialogSettingBinding.bind(shown<DialogFragment>("PartyRoomSetMenuDialog").requireView())
        // rlSet is searched before rlFunction, and the first list with an entry of this type wins.
        for (list in listOf(binding.rlSet, binding.rlFunction)) {
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as BaseQuickAdapter<BottomBtnBean, *>
            val position = adapter.data.indexOfFirst { it.type == type }
            if (position >= 0) {
                // The adapter's click listener is called directly instead of clicking a row, so
                // the entry needs no laid-out view. The !! fails if the list has no listener.
                adapter.onItemClickListener!!.onItemClick(adapter, list, position)
                return
            }
        }
        // Reached only when neither list has the type, so a test naming an entry that is not
        // offered fails here.
        throw AssertionError("no menu entry $type")
    }

    /**
     * Returns an empty list while the adapter is not set yet, so waitUntil can poll a list that is
     * still loading without throwing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(list: RecyclerView): List<T> = (list.adapter as BaseQuickAdapter<T, *>?)?.data ?: emptyList()

    /** Taps row [position] of [list], or its button [id], which must be there to tap. */
    private fun tapRow(list: RecyclerView, position: Int, id: Int? = null) {
        // Scrolling, then measuring and laying out at a fixed 1080 by 8000 px, binds the row's
        // view holder even without a real layout pass. The 8000 px height keeps many rows bound at
        // once.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // The !! fails here if the row still has no bound holder, for example when the position is
        // -1.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val button = if (id == null) row else row.findViewById<View>(id)
        // Throws when the row or its button is hidden or disabled, so tapping also asserts that
        // the button is offered.
        check(button.visibility == View.VISIBLE && button.isEnabled) { "row $position: no button to tap" }
        button.performClick()
    }

    /**
     * Asks the support helper which entry code this visitor gets for the room. Tests compare it
     * with 200 and with the other codes they expect.
     */
    private fun lockStatusFor(visitor: com.mobile.service.api.user.UserProfile): Int = RoomTestSupport.entryCode(roomId, visitor)

    @Test
    fun theAdminMenuLocksTheRoomAndOpensItsTools() {
        // With no password set, entry 3 is expected to open PartyRoomPwdDialog. Once a password is
        // set, the unlock test expects PartyRoomPwdOpenDialog from the same entry.
        menu(3)
        val lock = PartyDialogLockPwdBinding.bind(shown<DialogFragment>("PartyRoomPwdDialog").requireView())
        lock.userEtVerityPwd.setText("2468")
        lock.tvSure.performClick()
        // A freshly signed-up visitor is used to read the entry code as a user from outside the
        // room.
        val visitor = signUp("5552${System.nanoTime() % 100000}")
        // A wait is needed because the password reaches the server only after the click's request
        // completes.
        waitUntil { lockStatusFor(visitor) == 10231 }

        // Entries 8 and 7 are only checked to open their dialogs. The gift-record dialog is also
        // expected to have three pages in its pager.
        menu(8)
        shown<DialogFragment>("PartyRoomTimeDialog")
        menu(7)
        val records = PartyDialogPartyGiftListBinding.bind(shown<DialogFragment>("HomePartyRoomGiftFragment").requireView())
        assertEquals(3, records.roomVpRank.adapter!!.count)

        // The background: the server's pictures (and a "stay tuned" entry); the one picked is set and shown.
        menu(9)
        val backgrounds = PartyDialogBgSettingBinding.bind(shown<DialogFragment>("PartyRoomBackgroundDialog").requireView())
        waitUntil { rows<RoomBackgroundBean>(backgrounds.bgRv).size == 3 }
        // Row 1 is remembered before the tap so that its backdropUrl can be compared after
        // confirming.
        val picked = rows<RoomBackgroundBean>(backgrounds.bgRv)[1]
        tapRow(backgrounds.bgRv, 1)
        backgrounds.btnSure.performClick()
        // The result is read from the ROOM_CHANGE_BACKGROUND bus value, which must equal the
        // picked row's backdropUrl.
        waitUntil { LiveDataBus.with("ROOM_CHANGE_BACKGROUND", String::class.java).value == picked.backdropUrl }
    }

    @Test
    fun notBeingAskedAgainToMuteTheRoomStillAsksBeforeTakingEveryoneOffTheirSeats() {
        // Muting the room, with "don't ask again" ticked.
        menu(12)
        // The mute confirmation is a plain Dialog and not a DialogFragment, so it is found through
        // ShadowDialog rather than shown.
        val mute = ShadowDialog.getLatestDialog()
        mute.findViewById<CheckBox>(com.mobile.common.R.id.cb_not_prompt).isChecked = true
        mute.findViewById<View>(com.mobile.common.R.id.common_tv_dialog_ok).performClick()
        // Idling the main looper lets the work posted by the click finish before the next menu
        // tap.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // Taking everyone off their seats still asks first.
        menu(13)
        // If entry 13 opened no dialog, the latest dialog would be the closed mute one. takeIf
        // turns that case into null, so the assertion fails instead of reading an old title.
        val shown = ShadowDialog.getLatestDialog().takeIf { it.isShowing }
        assertEquals(room.getString(R.string.party_admin_mic_down),
            shown?.findViewById<TextView>(com.mobile.common.R.id.common_tv_dialog_title)?.text?.toString())
    }

    @Test
    fun theOwnerUnlocksHisRoomWithItsPasswordOnly() {
        // The password is set straight through the server (type "2"), and the room config is then
        // queried again so the view model sees lockPwd above 0. This makes entry 3 open the unlock
        // dialog.
        post("api/room/handleRoomPwd", mapOf("ticket" to me.accessToken, "roomId" to "$roomId", "roomPwd" to "2468", "type" to "2"))
        SC.get(IRoomSvr::class.java).mgr.queryRoomConfig()
        waitUntil { room.mViewModel.roomConfig.lockPwd > 0 }
        val visitor = signUp("5555${System.nanoTime() % 100000}")

        menu(3)
        val unlock = PartyDialogLockPwdOpenBinding.bind(shown<DialogFragment>("PartyRoomPwdOpenDialog").requireView())
        // A wrong password is tried first. The test waits only for some toast, then checks that
        // the entry code is still 10231.
        unlock.userEtVerityPwd.setText("1357")
        // The toast record is cleared so the wait below sees only a toast from this click.
        ShadowToast.reset()
        unlock.tvSure.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(10231, lockStatusFor(visitor))

        // The right password must clear lockPwd to 0, and after that a visitor's entry code is
        // 200.
        unlock.userEtVerityPwd.setText("2468")
        unlock.tvSure.performClick()
        waitUntil { room.mViewModel.roomConfig.lockPwd == 0 }
        assertEquals(200, lockStatusFor(visitor))
    }

    /** Opens the visitor's card (as a tap on him in the room does) and taps its "more" entry of [type]. */
    private fun cardEntry(uid: Long, nickname: String, type: Int) {
        // Posting the uid on ROOM_SHOW_USER_INFO opens the card dialog tagged UserInfoDialog.
        LiveDataBus.with("ROOM_SHOW_USER_INFO", Long::class.java).postValue(uid)
        val card = UserDialogFragmentInfoBinding.bind(shown<DialogFragment>("UserInfoDialog").requireView())
        // The card loads the profile asynchronously, so the test waits for the nickname before
        // using the "more" button.
        waitUntil { card.userTvInfoNick.text.toString() == nickname }
        card.userIvInfoMore.performClick()
        // The "more" list lives in a PopupWindow, so it is reached through the application
        // shadow's latest popup and not through the fragment manager.
        val more = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<ListView>(com.mobile.common.R.id.user_lv_more)
        // Entries are matched by UserMoreItem.itemType. If no entry matches, position stays null
        // and checkNotNull fails with the type in its message.
        val position = (0 until more.adapter.count).firstOrNull { (more.adapter.getItem(it) as UserMoreItem).itemType == type }
        // The row view is built with getView and clicked itself, so the row's own click handler
        // does the work, not the ListView's item listener.
        more.adapter.getView(checkNotNull(position) { "no card entry $type" }, null, more).performClick()
        // Waiting for the card to close means the next cardEntry finds a new dialog instead of
        // this one.
        waitUntil { room.supportFragmentManager.findFragmentByTag("UserInfoDialog") == null }
    }

    @Test
    fun theOwnerStopsAVisitorFromSendingMessagesAndAllowsItAgain() {
        // The nickname "Zed" is set because the mute notices quote it.
        val zed = signUp("5556${System.nanoTime() % 100000}").also {
            post("api/user/saveInfo", mapOf("ticket" to it.accessToken, "nickname" to "Zed"))
        }
        // Zed's own app enters the room, so notices sent to the room reach this client.
        val client = RoomTestSupport.OtherClient(zed, roomId).apply { enter() }
        // Waits for a roomMemberMuteNotice about Zed that carries this memberMute state and this
        // text. State 1 is expected after entry 3 and state 0 after entry 4.
        fun mute(state: Int, tip: String) = client.awaitNotice("roomMemberMuteNotice") {
            val user = it.getAsJsonObject("user")
            user.get("uid").asLong == zed.uid && user.get("memberMute").asInt == state && user.get("content").asString == tip
        }
        try {
            cardEntry(zed.uid, "Zed", 3)
            mute(1, "Lucia stopped Zed from sending messages")
            // The owner's card now offers to let him send messages again.
            waitUntil { SC.get(IRoomSvr::class.java).mgr.userListCtrl.isUserMuteTalk(zed.uid) }
            // It still does once the room's user list is read again (as opening it from the online count does).
            val noticed = SC.get(IRoomSvr::class.java).session.onlinePlayers.first { it.uid == zed.uid }
            // The test waits until the family-info bus carries this room before tapping the online
            // count.
            waitUntil { LiveDataBus.with("ROOM_FAMILY_INFO", FamilyInfo::class.java).value?.roomId == roomId }
            room.mViewBinding.roomOnlineNumLinParty.performClick()
            // Zed must still be listed but not as the same object (===). This proves the list was
            // replaced by the new read and not just kept.
            waitUntil { SC.get(IRoomSvr::class.java).session.onlinePlayers.let { list -> list.any { it.uid == zed.uid } && list.none { it === noticed } } }
            cardEntry(zed.uid, "Zed", 4)
            mute(0, "Zed can send messages again (allowed by Lucia)")
        } finally {
            // The client is closed even when an assertion fails, so its socket does not outlive
            // the test.
            client.closeBlocking()
        }
    }

    @Test
    fun theOwnerTakesTheChosenVisitorOffHisSeatAndAKickedVisitorLeavesHis() {
        // Signs up a visitor with a nickname and seats him through the server on the given seat.
        fun seated(name: String, seatNo: String) = signUp("5559${System.nanoTime() % 100000}").also {
            post("api/user/saveInfo", mapOf("ticket" to it.accessToken, "nickname" to name))
            post("api/room/seat/upSeat", mapOf("ticket" to it.accessToken, "roomId" to "$roomId", "seatNo" to seatNo))
        }
        // The microphone permission is granted before the owner takes seat "1", so taking the seat
        // is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        room.mViewBinding.mPartyChairRecyclerView.upMic("1")
        val milo = seated("Milo", "2")
        val zed = seated("Zed", "3")
        // Only Zed gets a connected client, while Milo is seated through the server alone.
        val client = RoomTestSupport.OtherClient(zed, roomId).apply { enter() }
        // The uids on the first three chairs, where 0L marks an empty chair.
        fun seats() = room.mViewModel.chairPlayers.take(3).map { it.uid }
        try {
            waitUntil { seats() == listOf(me.uid, milo.uid, zed.uid) }
            // Entry 2 on Milo's card must leave seat 2 empty while Zed keeps seat 3. Entry 7 on
            // Zed's card must then empty seat 3 too.
            cardEntry(milo.uid, "Milo", 2)
            waitUntil { seats() == listOf(me.uid, 0L, zed.uid) }
            cardEntry(zed.uid, "Zed", 7)
            waitUntil { seats() == listOf(me.uid, 0L, 0L) }
        } finally {
            client.closeBlocking()
        }
    }

    @Test
    fun theOwnerAppointsAnAdminAndBlacklistsAVisitor() {
        fun visitor(name: String) = signUp("5554${System.nanoTime() % 100000}").also {
            post("api/user/saveInfo", mapOf("ticket" to it.accessToken, "nickname" to name))
        }
        val milo = visitor("Milo")
        val zed = visitor("Zed")
        // Both visitors enter with their own clients, so both are online in the room for the
        // manager and blacklist screens.
        val clients = listOf(milo, zed).map { RoomTestSupport.OtherClient(it, roomId).apply { enter() } }
        try {
            menu(10)
            // The manager screen is opened explicitly after the menu tap, and its layout is bound
            // from the first child of the content view.
            val manager = PartyDialogManagerBinding.bind(openStarted(PartyRoomManagerActivity::class.java).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
            waitUntil { rows<PlayerInfo>(manager.rlPlayer).any { it.uid == milo.uid } }
            // Taps tv_set on Milo's row. Until his row exists, indexOfFirst would give -1 and
            // tapRow would fail.
            tapRow(manager.rlPlayer, rows<PlayerInfo>(manager.rlPlayer).indexOfFirst { it.uid == milo.uid }, R.id.tv_set)
            // The room's role list: its owner (role 1), then its admins; the screen counts both.
            waitUntil { rows<PlayerInfo>(manager.rlManager).map { it.uid } == listOf(me.uid, milo.uid) }
            // The formatted count is 2, which is the owner plus Milo.
            assertEquals(String.format(room.getString(R.string.room_manage), 2, "30"), manager.tvManagerNum.text.toString())

            // The blacklist screen offers the room's ordinary visitors (not its owner or admins).
            menu(15)
            val screen = openStarted(PartyRoomBlackListActivity::class.java)
            // Finds the blacklist fragment whose tabId argument is tab. Tab 1 lists the visitors
            // who can be blocked, and tab 0 lists those already blocked.
            fun page(tab: Int) = PartyFragmentBlackListBinding.bind(screen.supportFragmentManager.fragments
                .filterIsInstance<PartyRoomBlackListFragment>().single { it.requireArguments().getInt("tabId") == tab }.requireView()).rvList
            // Both tab fragments must have views before page can bind either of them.
            waitUntil { screen.supportFragmentManager.fragments.filterIsInstance<PartyRoomBlackListFragment>().count { it.view != null } == 2 }
            waitUntil { rows<PlayerInfo>(page(1)).isNotEmpty() }
            assertEquals(listOf(zed.uid), rows<PlayerInfo>(page(1)).map { it.uid })
            // Tapping tv_remove on Zed's row in tab 1 is what puts him on the blacklist seen in
            // tab 0.
            tapRow(page(1), 0, R.id.tv_remove)
            waitUntil { rows<BlackBean>(page(0)).map { it.targetUid to it.targetNickName } == listOf(zed.uid to "Zed") }
            assertEquals("Lucia", rows<BlackBean>(page(0)).single().nickName) // who blocked him
            // The blacklisted visitor may not come back in; the others may.
            assertEquals(10227, lockStatusFor(zed))
            // Milo, who is now an admin, still gets 200.
            assertEquals(200, lockStatusFor(milo))
        } finally {
            clients.forEach { it.closeBlocking() }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures' pixels
    fun theOwnerAppointsAnAdminInTheRoomSettingsAndDismissesHim() {
        val milo = signUp("5550${System.nanoTime() % 100000}")
        post("api/user/saveInfo", mapOf("ticket" to milo.accessToken, "nickname" to "Milo"))
        val client = RoomTestSupport.OtherClient(milo, roomId).apply { enter() }
        // Milo tries to change the room notice. A code of 200 means the server lets him manage the
        // room, so true before his dismissal is an admin check.
        fun manages() = JsonParser.parseString(post("api/chamber/update", mapOf("ticket" to milo.accessToken, "roomId" to "$roomId", "notice" to "Hi")))
            .asJsonObject.get("code").asInt == 200
        // The owner's picture (all red), in the app's files as an upload leaves it.
        val picture = File(RuntimeEnvironment.getApplication().filesDir, "owner.png")
        // A 30 by 30 all-red PNG is written to the app's files, and its path is saved as the
        // owner's avatar.
        val red = android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
        picture.outputStream().use { red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        post("api/user/saveInfo", mapOf("ticket" to me.accessToken, "avatar" to picture.path))
        try {
            menu(1)
            val page = openStarted(HomePartyEditActivity::class.java)
            val settings = HomeActivityPartyEditBinding.bind(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            val grid = settings.roomAdminRecyclerview
            // The room owner's cell shows his picture.
            waitUntil { (settings.roomOwnerAvatar.findViewById<android.widget.ImageView>(R.ViewIds.avatar).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) == android.graphics.Color.RED } == true }
            // Returns the grid cell of the given uid, or null while that row has no bound holder.
            fun cell(uid: Long) = grid.findViewHolderForAdapterPosition(rows<PlayerInfo>(grid).indexOfFirst { it.uid == uid })?.itemView
            // The owner's "+" (the cell of no user) opens the room's online users to appoint as its admin,
            // each row tagged with his role in the room; the owner's has no Appoint.
            fun appointSheet(): RecyclerView {
                // The "+" cell is the grid row whose uid is 0.
                waitUntil { cell(0) != null }
                CommonKit.tap(cell(0)!!)
                val sheet = UserDialogFragmentAppointmentBinding.bind(shown<DialogFragment>("UserBottomAppointmentDialogFragment1", page).requireView())
                assertEquals(page.getString(R.string.user_be_appointed, page.getString(R.string.room_admin)), sheet.userTvNameTitle.text.toString())
                // Exactly the owner and Milo must be listed, each with a row laid out, before the
                // rows are read.
                waitUntil { rows<PlayerInfo>(sheet.userRlApp).map { it.uid }.toSet() == setOf(me.uid, milo.uid) && sheet.userRlApp.childCount == 2 }
                return sheet.userRlApp
            }
            fun row(list: RecyclerView, uid: Long) = list.findViewHolderForAdapterPosition(rows<PlayerInfo>(list).indexOfFirst { it.uid == uid })!!.itemView
            // Collects the visible texts in a row, which include its role tags.
            fun tags(row: View) = RoomTestSupport.findAll(row, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
            var list = appointSheet()
            assertTrue(tags(row(list, me.uid)).contains(page.getString(R.string.room_owner)))
            // The owner's row must hide user_tv_right, the button that Milo's row uses to be
            // appointed.
            assertTrue(!row(list, me.uid).findViewById<View>(R.id.user_tv_right).isShown)
            assertTrue(tags(row(list, milo.uid)).none { it == page.getString(R.string.room_owner) || it == page.getString(R.string.room_admin) })
            CommonKit.tap(row(list, milo.uid).findViewById(R.id.user_tv_right))
            // Milo's grid cell showing its delete icon marks him as an admin in the settings.
            waitUntil { cell(milo.uid)?.findViewById<View>(R.id.iv_delete)?.isShown == true }
            assertTrue(manages())
            // The sheet is opened again so that its tags reflect the appointment.
            list = appointSheet()
            assertTrue(tags(row(list, milo.uid)).contains(page.getString(R.string.room_admin)))
            assertTrue(tags(row(list, me.uid)).contains(page.getString(R.string.room_owner)))
            // The sheet is dismissed before the grid's delete icon is tapped.
            shown<DialogFragment>("UserBottomAppointmentDialogFragment1", page).dismiss()
            CommonKit.tap(cell(milo.uid)!!.findViewById(R.id.iv_delete))
            waitUntil { rows<PlayerInfo>(grid).none { it.uid == milo.uid } }
            assertTrue(!manages())
        } finally {
            client.closeBlocking()
        }
    }

    /** A PK with another room made in the app, whose owner is in it with his own app. */
    private fun withRival(pk: (rival: com.mobile.service.api.user.UserProfile, other: Long, rivals: RoomTestSupport.OtherClient) -> Unit) {
        // The rival gets his own room, and his app is kept in it for the whole block so he hears
        // that room's PK notices. withRival closes his client in finally.
        val rival = signUp("5553${System.nanoTime() % 100000}")
        val other = createRoomAsTheApp(rival, "Rivals")
        val rivals = RoomTestSupport.OtherClient(rival, other).apply { enter() }
        try {
            pk(rival, other, rivals)
        } finally {
            rivals.closeBlocking()
        }
    }

    @Test
    fun aPkScoresEachGiftLiveInBothRoomsAndItsPanelShowsTheSendersMutesTheOtherRoomAndLeavesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Seat 3 is the compere's: his PK panel's right-hand button mutes the other room.
        room.mViewBinding.mPartyChairRecyclerView.upMic("3")
        // Taking the seat is awaited, since the PK panel's mute button depends on the owner being
        // seated.
        waitUntil { room.mViewModel.isOnChair() }
        withRival { rival, other, rivals ->
            invitePkAndAccept(rival, other, rivals)

            // A gift sent to me in my room during the PK: my seat's score shows it at once, the other room hears it.
            val ann = signUp("5557${System.nanoTime() % 100000}")
            post("api/user/saveInfo", mapOf("ticket" to ann.accessToken, "nickname" to "Ann"))
            // Twenty gold covers both of Ann's gifts. In this test each gift of id 1 raises my
            // seat's PK score by 10: first to 10L, then to 20L.
            StubServer.addGold(ann.uid, 20)
            post("api/gift/user/sendV2", mapOf("ticket" to ann.accessToken, "giftId" to "1", "giftNum" to "1", "receiveUid" to "${me.uid}", "roomId" to "$roomId"))
            // Reads my seat's pkReceiveScore from this room's entry in pKOtherChairInfo.
            waitUntil { room.mViewModel.pKOtherChairInfo.firstOrNull { it.roomId == roomId }?.roomSeatList?.firstOrNull { it.uid == me.uid }?.pkReceiveScore == 10L }
            // The rival's app must get a type 4 PK notice whose first update is for my room.
            rivals.awaitNotice("roomPkNotice") { it.get("type").asInt == 4 && it.getAsJsonArray("updateData")[0].asJsonObject.get("roomId").asLong == roomId }
            // The panel's buttons: the detail lists each side's senders; Mute stops my room hearing the
            // other (as the room's type 7 notice says) and becomes Unmute, which restores it; Leave ends the PK.
            val panel = room.mViewBinding.mPartyPKRecyclerView
            panel.tvPKDetail.performClick()
            val detail = PartyDialogPkDetailBinding.bind(shown<DialogFragment>("PKDetailDialogFragment").requireView())
            // Rows with uid 0 or less are dropped, so only real senders are compared.
            fun senders(list: RecyclerView) = rows<RoomPkScore>(list).filter { it.uid > 0 }.map { it.uid.toLong() }
            // rvRHao lists my side's sender Ann. rvBHao stays empty because Bob has not sent
            // anything yet.
            assertEquals(listOf(ann.uid), senders(detail.rvRHao))
            assertEquals(emptyList<Long>(), senders(detail.rvBHao))
            assertEquals(room.getString(R.string.pk_mute), panel.rightBtn.text.toString())
            // Two taps: the first must turn the label into pk_recovery, and the second must turn
            // it back into pk_mute.
            for (next in listOf(R.string.pk_recovery, R.string.pk_mute)) {
                panel.rightBtn.performClick()
                waitUntil { panel.rightBtn.text.toString() == room.getString(next) }
            }
            // Ann's second rose keeps my room ahead of Bob's one rose in the other room.
            post("api/gift/user/sendV2", mapOf("ticket" to ann.accessToken, "giftId" to "1", "giftNum" to "1", "receiveUid" to "${me.uid}", "roomId" to "$roomId"))
            val bob = signUp("5558${System.nanoTime() % 100000}")
            post("api/user/saveInfo", mapOf("ticket" to bob.accessToken, "nickname" to "Bob"))
            StubServer.addGold(bob.uid, 10)
            post("api/gift/user/sendV2", mapOf("ticket" to bob.accessToken, "giftId" to "1", "giftNum" to "1", "receiveUid" to "${rival.uid}", "roomId" to "$other"))
            // Both of Ann's gifts must be counted (20L) before leaving, so the result below is a
            // win for my room.
            waitUntil { room.mViewModel.pKOtherChairInfo.firstOrNull { it.roomId == roomId }?.roomSeatList?.firstOrNull { it.uid == me.uid }?.pkReceiveScore == 20L }
            panel.pKLeave.performClick()
            // Expects result 2 for my room and 3 for the rival's, which are a win and a loss in
            // awaitPkResult's terms.
            val end = PartyDialogPkEndingBinding.bind(awaitPkResult(rivals, other, mapOf(roomId to 2, other to 3)).requireView())
            // The result shows each side's top sender, avatar and name; PK again invites the other room anew.
            waitUntil { end.rvTipBlue.childCount == 1 }
            val loserTop = end.rvTipBlue.getChildAt(0)
            for ((avatar, name, nick) in listOf(
                Triple(ViewAvatarWBinding.bind(end.avMvp.getChildAt(0)).rvAAvatar, end.tvRNickName, "Ann"),
                Triple(loserTop.findViewById<View>(R.id.rvAAvatar), loserTop.findViewById<TextView>(R.id.tvANick), "Bob"),
            )) {
                // The avatar's size limit is 64 dp in pixels. For example, a density of 2.0 gives
                // 128 px.
                val most = 64 * room.resources.displayMetrics.density
                assertTrue("avatar ${avatar.width}x${avatar.height}", avatar.isShown && avatar.width in 1..most.toInt() && avatar.height in 1..most.toInt())
                assertEquals(nick, name.text.toString())
                assertTrue(name.isShown && name.width > 0 && name.height > 0)
            }
            // The toast record is cleared so the wait sees the toast from the "PK again" tap.
            ShadowToast.reset()
            CommonKit.tap(end.tvAgain)
            waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.pk_tip3) }
            // PK again must send a new type 1 invitation from my room to the rival's.
            rivals.awaitNotice("roomPkNotice") { it.get("type").asInt == 1 && it.get("roomId").asLong == roomId && it.get("toRoomId").asLong == other }
        }
    }

    @Test
    fun aPkEndsByItselfWhenItsTimeIsUp() {
        withRival { rival, other, rivals ->
            invitePkAndAccept(rival, other, rivals, minutes = 1)
            // A one-minute PK with no gifts must end by itself in a tie (1 for both rooms). 120
            // seconds are allowed for the timer to run out.
            val end = awaitPkResult(rivals, other, mapOf(roomId to 1, other to 1), seconds = 120)
            CommonKit.tap(PartyDialogPkEndingBinding.bind(end.requireView()).tvClose)
            // Closing with tvClose must remove the result dialog from the fragment manager.
            waitUntil { room.supportFragmentManager.findFragmentByTag("PKEndingDialogFragment") == null }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the logos' pixels
    fun aPkAnotherRoomStartsShowsEachRoomByItsLogoAndItsBannersCloseByThemselvesInTheBackground() {
        // Each room's logo (mine blue, the other's green), in the app's files as an upload leaves it.
        fun logo(name: String, color: Int) = File(RuntimeEnvironment.getApplication().filesDir, name).apply {
            // Each logo is a 30 by 30 PNG of one colour, and its path is sent as the room's logo.
            val bitmap = android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        // Scales the drawable to 30 by 30 and checks its centre pixel (15, 15) against the colour.
        fun shows(image: android.widget.ImageView, color: Int) = image.drawable?.toBitmap(30, 30)?.getPixel(15, 15) == color
        post("api/chamber/update", mapOf("ticket" to me.accessToken, "roomId" to "$roomId", "logo" to logo("mine.png", android.graphics.Color.BLUE)))
        withRival { rival, other, rivals ->
            post("api/chamber/update", mapOf("ticket" to rival.accessToken, "roomId" to "$other", "logo" to logo("theirs.png", android.graphics.Color.GREEN)))
            // The other room invites mine, and I accept: the start banner shows my room on the red
            // side, by its name and logo, and the other room on the blue side.
            val invite = JsonParser.parseString(post("api/room/pk/invitePk", mapOf("ticket" to rival.accessToken, "roomId" to "$other", "toRoomId" to "$roomId", "pkTime" to "5")))
            // The owner accepts with type "1", the same value the rival uses to accept in
            // invitePkAndAccept.
            post("api/room/pk/inviteHandle", mapOf("ticket" to me.accessToken, "type" to "1", "inviteId" to invite.asJsonObject.get("data").asString, "roomId" to "$roomId"))
            val banner = PartyDialogPkStartBinding.bind(shown<DialogFragment>("PKStartDialogFragment").requireView())
            assertEquals(listOf("My party", "Rivals"), listOf(banner.tvRName.text.toString(), banner.tvBName.text.toString()))
            waitUntil { shows(banner.ivRAvatar, android.graphics.Color.BLUE) && shows(banner.ivAvatar, android.graphics.Color.GREEN) }
            // With the room in the background, the banner (2 s) and then the result (5 s) close
            // themselves when their time is up.
            RoomTestSupport.inBackground(room) {
                // Inside inBackground, advancing the main looper's clock by 2 seconds must be
                // enough for the start banner to close itself.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
                waitUntil { room.supportFragmentManager.findFragmentByTag("PKStartDialogFragment") == null }
            }
            // The PK must be running with its panel visible before Leave is tapped.
            waitUntil { room.mViewModel.pKRoomInfo.isPk && room.mViewBinding.mPartyPKRecyclerView.visibility == View.VISIBLE }
            room.mViewBinding.mPartyPKRecyclerView.pKLeave.performClick()
            // No gifts were sent, so the result is a tie for both rooms.
            awaitPkResult(rivals, other, mapOf(roomId to 1, other to 1))
            RoomTestSupport.inBackground(room) {
                // The result dialog must close within 5 seconds of looper time while the room is
                // in the background.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
                waitUntil { room.supportFragmentManager.findFragmentByTag("PKEndingDialogFragment") == null }
            }
        }
    }

    /** Both rooms hear the PK's result (pkResult of each room: 1 a tie, 2 a win, 3 a loss); mine shows it and goes back to its seats. */
    private fun awaitPkResult(rivals: RoomTestSupport.OtherClient, other: Long, results: Map<Long, Int>, seconds: Long = 60): DialogFragment {
        // Waits up to [seconds] for a type 3 notice whose resultData, mapped from roomId to
        // pkResult, equals [results] exactly.
        rivals.awaitNotice("roomPkNotice", seconds) {
            it.get("type").asInt == 3 && it.getAsJsonArray("resultData").associate { r -> r.asJsonObject.get("roomId").asLong to r.asJsonObject.get("pkResult").asInt } == results
        }
        // The ending dialog must have a view and the view model must have left PK mode before the
        // dialog is returned.
        waitUntil { room.supportFragmentManager.findFragmentByTag("PKEndingDialogFragment")?.view != null && !room.mViewModel.pKRoomInfo.isPk }
        return room.supportFragmentManager.findFragmentByTag("PKEndingDialogFragment") as DialogFragment
    }

    /**
     * Invites [other] from the PK menu (for [minutes] set in its own-time entry, else its first
     * length); its owner gets the invitation and accepts it: both rooms are in the PK.
     */
    private fun invitePkAndAccept(rival: com.mobile.service.api.user.UserProfile, other: Long, rivals: RoomTestSupport.OtherClient, minutes: Int? = null) {
        menu(16)
        val pk = PartyDialogPkBinding.bind(shown<DialogFragment>("PKRoomDialogFragment").requireView())
        if (minutes != null) {
            @Suppress("UNCHECKED_CAST")
            val lengths = pk.rvPKTime.adapter as BaseQuickAdapter<TimeBean, *>
            // The last length entry is the one to set a time yourself. Clicking it must open
            // PartyPKTimeSeleteDialog.
            lengths.onItemClickListener!!.onItemClick(lengths, pk.rvPKTime, lengths.data.size - 1)
            val own = PartyDialogPkTimeSetBinding.bind(shown<DialogFragment>("PartyPKTimeSeleteDialog").requireView())
            own.userEtTime.setText("$minutes")
            own.userBtnSure.performClick()
            // The last entry must become selected and be titled from the minutes. For example, 1
            // gives "1min".
            waitUntil { lengths.data.last().let { it.isSelect && it.title == "${minutes}min" } }
        }
        @Suppress("UNCHECKED_CAST")
        val invites = pk.rvRoomList.adapter as BaseQuickAdapter<InviteRoomVo, *>
        // The rival's room must appear in the invite list before it is tapped.
        waitUntil { invites.data.any { it.roomId == other } }
        // "Don't ask again" was ticked before: the invitation goes straight out.
        com.pelridor.xchat_framework.util.util.SpUtils.put(room, room.getString(R.string.pk_prompt), "shown")
        // The toast record is cleared so the wait sees only pk_tip3 from this invitation.
        ShadowToast.reset()
        // The invitation is sent by clicking the rival room's entry through the list's click
        // listener.
        invites.onItemClickListener!!.onItemClick(invites, pk.rvRoomList, invites.data.indexOfFirst { it.roomId == other })
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.pk_tip3) }

        // Filled from the matching notice inside the wait, and needed for the rival's reply.
        var inviteId = ""
        rivals.awaitNotice("roomPkNotice") {
            (it.get("type").asInt == 1 && it.get("roomId").asLong == roomId && it.get("toRoomId").asLong == other)
                .also { invited -> if (invited) inviteId = it.get("inviteId").asString }
        }
        // The rival accepts with type "1", and then both rooms must show the PK panel.
        post("api/room/pk/inviteHandle", mapOf("ticket" to rival.accessToken, "type" to "1", "inviteId" to inviteId, "roomId" to "$other"))
        waitUntil { room.mViewModel.pKRoomInfo.isPk && room.mViewBinding.mPartyPKRecyclerView.visibility == View.VISIBLE }
    }

    @Test
    fun theRankPagesListContributionAndCharmByDayWeekAndMonth() {
        // A visitor's gift here counts for the room's rank; his gift in another room does not.
        val ann = signUp("5557${System.nanoTime() % 100000}")
        StubServer.addGold(ann.uid, 20)
        // Ann sends one gift in this room and one in her own room made for the purpose. Only the
        // first should count for this room's rank.
        for (where in listOf(roomId, createRoom(ann))) {
            post("api/gift/user/sendV2", mapOf("ticket" to ann.accessToken, "giftId" to "1", "giftNum" to "1", "receiveUid" to "${me.uid}", "roomId" to "$where"))
        }
        room.mViewBinding.roomBtnRankParty.performClick()
        val rank = PartyDialogRankBinding.bind(shown<DialogFragment>("PartyRoomRankDialogFragment").requireView())
        // The rank dialog's pager must have two tabs.
        assertEquals(2, rank.roomVpRank.adapter!!.count)
        waitUntil { room.supportFragmentManager.fragments.isNotEmpty() }
        val dialog = room.supportFragmentManager.findFragmentByTag("PartyRoomRankDialogFragment")!!
        // Takes the first pager fragment found, whichever tab it is. senders below tells which tab
        // it is.
        val pager = dialog.childFragmentManager.fragments.filterIsInstance<PartyRoomRankPagerFragment>().first()
        waitUntil { pager.childFragmentManager.fragments.filterIsInstance<PartyRoomRankFragment>().size == 3 }
        val pages = pager.childFragmentManager.fragments.filterIsInstance<PartyRoomRankFragment>()
        // The three pages must carry dayId 1, 2 and 3, in any order.
        assertEquals(listOf(1, 2, 3), pages.map { it.requireArguments().getInt("dayId") }.sorted())
        val today = RoomFragmentRankBinding.bind(pages.single { it.requireArguments().getInt("dayId") == 1 }.requireView()).roomRvRank
        val senders = pager.requireArguments().getInt("tabId") == 1
        // Page 1 must list one row worth 10.0. It is Ann on the tab with tabId 1 and the owner on
        // the other tab, because the gift in Ann's room is not counted.
        waitUntil { rows<HomeRankData>(today).map { it.uid to it.num } == listOf((if (senders) ann.uid else me.uid) to 10.0) }
    }

    @Test
    fun theMusicTabListsLocalAndServerSongsAndPlaysOneThroughTheRtcEngine() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A 64-byte file named "Moon River.mp3" in the app's music folder is what the local scan
        // must find.
        File(app.getExternalFilesDir(null), "music").apply { mkdirs() }.resolve("Moon River.mp3").writeBytes(ByteArray(64))
        // The owner takes seat 1 before playing, and the test waits until he is on it.
        room.mViewBinding.mPartyChairRecyclerView.upMic("1")
        waitUntil { room.mViewModel.isOnChair() }
        // A second user's app in the room must hear which song starts.
        val listener = RoomTestSupport.OtherClient(signUp("5558${System.nanoTime() % 100000}"), roomId).apply { enter() }
        try {
            playFromTheMusicTab(app)
            // The others in the room hear which song plays.
            listener.awaitNotice("playMusicEventNotice") { it.get("flag").asInt == 1 && it.get("songName").asString == "Moon River.mp3" }
        } finally {
            listener.closeBlocking()
        }
    }

    private fun playFromTheMusicTab(app: android.app.Application) {
        RoomViewMusicInfoBinding.bind(room.mViewBinding.mRoomMusicInfoView.getChildAt(0)).musicLin.performClick()
        val tab = shown<DialogFragment>("MusicTabDialog")
        // Both list fragments are looked up inside the wait, because the tab dialog adds them
        // after it is shown.
        var local: MusicFragment? = null
        var server: MusicFragmentAllList? = null
        waitUntil {
            local = tab.childFragmentManager.fragments.filterIsInstance<MusicFragment>().firstOrNull()
            server = tab.childFragmentManager.fragments.filterIsInstance<MusicFragmentAllList>().firstOrNull()
            local?.view != null && server?.view != null
        }
        val my = FragmentMusicMyBinding.bind(local!!.requireView())
        // "Add music": scans the device and the app's music folder.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO")
        my.addLin.performClick()
        val songs = my.mRecyclerView
        waitUntil { (songs.adapter as MusicListAdapter?)?.data?.any { it.title == "Moon River.mp3" } == true }
        val catalog = FragmentMusicAllBinding.bind(server!!.requireView()).mRecyclerView
        // The server's catalogue must load at least one song.
        waitUntil { (catalog.adapter as MusicListAllAdapter?)?.data?.isNotEmpty() == true }

        // Adding leaves the list in manage mode; "finish" returns to the player, where a tap plays.
        DialogMusicTabBinding.bind(tab.requireView()).edit.performClick()
        waitUntil { my.addLin.visibility == View.GONE }
        val adapter = songs.adapter as MusicListAdapter
        // A bare view with the touchLin id is passed to the adapter's child-click listener as if
        // that part of the row had been tapped.
        val row = View(app).apply { id = com.mobile.music.R.id.touchLin }
        adapter.onItemChildClickListener!!.onItemChildClick(adapter, row, adapter.data.indexOfFirst { it.title == "Moon River.mp3" })
        // The controller's state must become 1 once the tapped song starts.
        waitUntil { MusicControler.state == 1 }
    }
}
