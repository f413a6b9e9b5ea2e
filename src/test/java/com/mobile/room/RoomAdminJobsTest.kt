package com.mobile.room

import android.Manifest
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.mobile.room.RoomTestSupport.createRoom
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
import com.mobile.room.databinding.PartyDialogManagerBinding
import com.mobile.room.databinding.PartyFragmentBlackListBinding
import com.mobile.room.databinding.RoomViewMusicInfoBinding
import com.mobile.room.databinding.PartyDialogPartyGiftListBinding
import com.mobile.room.databinding.PartyDialogPkBinding
import com.mobile.room.databinding.PartyDialogRankBinding
import com.mobile.room.databinding.PartyDialogSettingBinding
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
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/**
 * The owner's tools in his own party room: the admin menu (PartyRoomSetMenuDialog from the bottom
 * bar), PK invitations from it, and the room rank pages.
 */
@RunWith(RobolectricTestRunner::class)
class RoomAdminJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = RoomTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private lateinit var room: PartyRoomActivity
    private var roomId = 0L

    @Before
    fun openOwnRoom() {
        RoomTestSupport.resetProcessState()
        RoomTestSupport.bindSocketService()
        val home = RoomTestSupport.openHome()
        val me = signUp("5551${System.nanoTime() % 100000}")
        signIn(me)
        roomId = createRoom(me, "roomName" to "My party", "roomType" to "1")
        SC.get(IRoomModuleSvr::class.java).joinPartyRoom(home, roomId)
        room = openStarted(PartyRoomActivity::class.java)
        waitUntil { room.mViewModel.roomOwner.uid == me.uid && room.mViewModel.roomInfo.roomId == roomId }
    }

    @After
    fun tearDown() = RoomTestSupport.tearDown()

    private fun <T : DialogFragment> shown(tag: String): T {
        var dialog: T? = null
        waitUntil {
            @Suppress("UNCHECKED_CAST")
            dialog = room.supportFragmentManager.findFragmentByTag(tag) as T?
            dialog?.view != null
        }
        return dialog!!
    }

    /** Taps the admin-menu entry of [type] (the menu opens from the bottom bar's menu button). */
    private fun menu(type: Int) {
        room.findViewById<View>(R.ViewIds.menu).performClick()
        val binding = PartyDialogSettingBinding.bind(shown<DialogFragment>("PartyRoomSetMenuDialog").requireView())
        for (list in listOf(binding.rlSet, binding.rlFunction)) {
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as BaseQuickAdapter<BottomBtnBean, *>
            val position = adapter.data.indexOfFirst { it.type == type }
            if (position >= 0) {
                adapter.onItemClickListener!!.onItemClick(adapter, list, position)
                return
            }
        }
        throw AssertionError("no menu entry $type")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(list: RecyclerView): List<T> = (list.adapter as BaseQuickAdapter<T, *>?)?.data ?: emptyList()

    /** Taps row [position] of [list], or its button [id], which must be there to tap. */
    private fun tapRow(list: RecyclerView, position: Int, id: Int? = null) {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val button = if (id == null) row else row.findViewById<View>(id)
        check(button.visibility == View.VISIBLE && button.isEnabled) { "row $position: no button to tap" }
        button.performClick()
    }

    private fun lockStatusFor(visitor: com.mobile.service.api.user.UserProfile): Int =
        JsonParser.parseString(URL(StubServer.webUrl() + "api/room/kickout/status?roomId=$roomId&ticket=${visitor.accessToken}").readText())
            .asJsonObject.get("code").asInt

    @Test
    fun theAdminMenuLocksTheRoomAndOpensItsTools() {
        menu(3)
        val lock = PartyDialogLockPwdBinding.bind(shown<DialogFragment>("PartyRoomPwdDialog").requireView())
        lock.userEtVerityPwd.setText("2468")
        lock.tvSure.performClick()
        val visitor = signUp("5552${System.nanoTime() % 100000}")
        waitUntil { lockStatusFor(visitor) == 10231 }

        menu(8)
        shown<DialogFragment>("PartyRoomTimeDialog")
        menu(7)
        val records = PartyDialogPartyGiftListBinding.bind(shown<DialogFragment>("HomePartyRoomGiftFragment").requireView())
        assertEquals(3, records.roomVpRank.adapter!!.count)

        // The background: the server's pictures (and a "stay tuned" entry); the one picked is set and shown.
        menu(9)
        val backgrounds = PartyDialogBgSettingBinding.bind(shown<DialogFragment>("PartyRoomBackgroundDialog").requireView())
        waitUntil { rows<RoomBackgroundBean>(backgrounds.bgRv).size == 3 }
        val picked = rows<RoomBackgroundBean>(backgrounds.bgRv)[1]
        tapRow(backgrounds.bgRv, 1)
        backgrounds.btnSure.performClick()
        waitUntil { LiveDataBus.with("ROOM_CHANGE_BACKGROUND", String::class.java).value == picked.backdropUrl }
    }

    @Test
    fun theOwnerAppointsAnAdminAndBlacklistsAVisitor() {
        fun visitor(name: String) = signUp("5554${System.nanoTime() % 100000}").also {
            post("api/user/saveInfo", mapOf("ticket" to it.accessToken, "nickname" to name))
        }
        val milo = visitor("Milo")
        val zed = visitor("Zed")
        val clients = listOf(milo, zed).map { RoomTestSupport.OtherClient(it, roomId).apply { enter() } }
        try {
            menu(10)
            val manager = PartyDialogManagerBinding.bind(openStarted(PartyRoomManagerActivity::class.java).findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
            waitUntil { rows<PlayerInfo>(manager.rlPlayer).any { it.uid == milo.uid } }
            tapRow(manager.rlPlayer, rows<PlayerInfo>(manager.rlPlayer).indexOfFirst { it.uid == milo.uid }, R.id.tv_set)
            waitUntil { rows<PlayerInfo>(manager.rlManager).map { it.uid } == listOf(milo.uid) }
            assertEquals(String.format(room.getString(R.string.room_manage), 1, "30"), manager.tvManagerNum.text.toString())

            // The blacklist screen offers the room's ordinary visitors (not its owner or admins).
            menu(15)
            val screen = openStarted(PartyRoomBlackListActivity::class.java)
            fun page(tab: Int) = PartyFragmentBlackListBinding.bind(screen.supportFragmentManager.fragments
                .filterIsInstance<PartyRoomBlackListFragment>().single { it.requireArguments().getInt("tabId") == tab }.requireView()).rvList
            waitUntil { screen.supportFragmentManager.fragments.filterIsInstance<PartyRoomBlackListFragment>().count { it.view != null } == 2 }
            waitUntil { rows<PlayerInfo>(page(1)).isNotEmpty() }
            assertEquals(listOf(zed.uid), rows<PlayerInfo>(page(1)).map { it.uid })
            tapRow(page(1), 0, R.id.tv_remove)
            waitUntil { rows<BlackBean>(page(0)).map { it.targetUid to it.targetNickName } == listOf(zed.uid to "Zed") }
        } finally {
            clients.forEach { it.closeBlocking() }
        }
    }

    @Test
    fun aPkInvitationGoesToAnotherRoom() {
        val other = createRoom(signUp("5553${System.nanoTime() % 100000}"), "roomName" to "Rivals", "roomType" to "1")
        menu(16)
        val pk = PartyDialogPkBinding.bind(shown<DialogFragment>("PKRoomDialogFragment").requireView())
        @Suppress("UNCHECKED_CAST")
        val invites = pk.rvRoomList.adapter as BaseQuickAdapter<InviteRoomVo, *>
        waitUntil { invites.data.any { it.roomId == other } }
        // "Don't ask again" was ticked before: the invitation goes straight out.
        com.pelridor.xchat_framework.util.util.SpUtils.put(room, room.getString(R.string.pk_prompt), "shown")
        ShadowToast.reset()
        invites.onItemClickListener!!.onItemClick(invites, pk.rvRoomList, invites.data.indexOfFirst { it.roomId == other })
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.pk_tip3) }
    }

    @Test
    fun theRankPagesListContributionAndCharmByDayWeekAndMonth() {
        room.mViewBinding.roomBtnRankParty.performClick()
        val rank = PartyDialogRankBinding.bind(shown<DialogFragment>("PartyRoomRankDialogFragment").requireView())
        assertEquals(2, rank.roomVpRank.adapter!!.count)
        waitUntil { room.supportFragmentManager.fragments.isNotEmpty() }
        val dialog = room.supportFragmentManager.findFragmentByTag("PartyRoomRankDialogFragment")!!
        val pager = dialog.childFragmentManager.fragments.filterIsInstance<PartyRoomRankPagerFragment>().first()
        waitUntil { pager.childFragmentManager.fragments.filterIsInstance<PartyRoomRankFragment>().size == 3 }
        val days = pager.childFragmentManager.fragments.filterIsInstance<PartyRoomRankFragment>().map { it.requireArguments().getInt("dayId") }
        assertEquals(listOf(1, 2, 3), days.sorted())
    }

    @Test
    fun theMusicTabListsLocalAndServerSongsAndPlaysOneThroughTheRtcEngine() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        File(app.getExternalFilesDir(null), "music").apply { mkdirs() }.resolve("Moon River.mp3").writeBytes(ByteArray(64))
        room.mViewBinding.mPartyChairRecyclerView.upMic("1")
        waitUntil { room.mViewModel.isOnChair() }

        RoomViewMusicInfoBinding.bind(room.mViewBinding.mRoomMusicInfoView.getChildAt(0)).musicLin.performClick()
        val tab = shown<DialogFragment>("MusicTabDialog")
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
        waitUntil { (catalog.adapter as MusicListAllAdapter?)?.data?.isNotEmpty() == true }

        // Adding leaves the list in manage mode; "finish" returns to the player, where a tap plays.
        DialogMusicTabBinding.bind(tab.requireView()).edit.performClick()
        waitUntil { my.addLin.visibility == View.GONE }
        val adapter = songs.adapter as MusicListAdapter
        val row = View(app).apply { id = com.mobile.music.R.id.touchLin }
        adapter.onItemChildClickListener!!.onItemChildClick(adapter, row, adapter.data.indexOfFirst { it.title == "Moon River.mp3" })
        waitUntil { MusicControler.state == 1 }
    }
}
