/*
 * Robolectric tests that register a fresh user against a stub server, create a room of type "2"
 * owned by that user, open it as a radio-station room and drive it only through clicks: taking a
 * chair to open the guard list, switching the lucky wheel on and off from the bottom bar, and
 * starting and joining the wheel. The stub server is started once for the whole class, while each
 * test builds its own user and room in setup. Room state arrives asynchronously, so most checks
 * poll with waitUntil instead of asserting at once.
 */
package com.mobile.room

import android.Manifest
import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.core.service.SC
import com.mobile.room.RoomTestSupport.createRoom
import com.mobile.room.RoomTestSupport.openStarted
import com.mobile.room.RoomTestSupport.signIn
import com.mobile.room.RoomTestSupport.signUp
import com.mobile.room.RoomTestSupport.waitUntil
import com.mobile.common.databinding.ViewRecyclerviewBinding
import com.mobile.room.databinding.RoomDialogRotatePanBinding
import com.mobile.room.databinding.RoomDialogRotatePanOpenTipsBinding
import com.mobile.room.databinding.RoomViewRotatePanOnoffBinding
import com.mobile.room.bottom.RoomBottomBtnView
import com.mobile.room.rotatepan.view.RoomRotatePanOnOffView
import com.mobile.room.talk.RoomTalkAdapter
import com.mobile.service.api.user.IUserSvr
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.room.databinding.RoomViewRotatePanBinding
import com.mobile.room.databinding.RoomViewRotatePanStateBinding
import com.mobile.room.guard.PartyGuardListDialogFragment
import com.mobile.room.party.RadioStationRoomActivity
import com.mobile.service.api.user.UserProfile
import com.mobile.stubserver.StubServer
import com.module.room.api.IRoomModuleSvr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The anchor in his own radio-station room: guards and the lucky wheel. */
@RunWith(RobolectricTestRunner::class)
class RadioStationJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = RoomTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private lateinit var room: RadioStationRoomActivity
    private lateinit var me: UserProfile
    /**
     * Stays 0 until setup stores the id from createRoom; the wheel test checks the visitor's
     * notice against it.
     */
    private var roomId = 0L

    @Before
    fun openOwnRadioRoom() {
        // Setup order is reset, bind the socket service, open home, register and sign in, create
        // the room, join it from the home screen, then open the room activity.
        RoomTestSupport.resetProcessState()
        RoomTestSupport.bindSocketService()
        val home = RoomTestSupport.openHome()
        // The account name is "5554" plus nanoTime modulo 100000, so it varies between runs;
        // nanoTime 123456789 gives "555456789", and 1000042 gives "555442".
        me = signUp("5554${System.nanoTime() % 100000}")
        signIn(me)
        roomId = createRoom(me, "roomType" to "2")
        SC.get(IRoomModuleSvr::class.java).joinPartyRoom(home, roomId)
        room = openStarted(RadioStationRoomActivity::class.java)
        // Tests read chairPlayers[0] and expect this user as owner, so setup holds until both are
        // loaded.
        waitUntil { room.mViewModel.roomOwner.uid == me.uid && room.mViewModel.chairPlayers.isNotEmpty() }
    }

    @After
    fun tearDown() = RoomTestSupport.tearDown()

    /**
     * Polls the fragment manager by tag until a fragment with that tag exists and has a view.
     * Because the cast is unchecked, a wrong T fails only where the result is used.
     */
    private fun <T : DialogFragment> shown(tag: String): T {
        var dialog: T? = null
        waitUntil {
            @Suppress("UNCHECKED_CAST")
            dialog = room.supportFragmentManager.findFragmentByTag(tag) as T?
            dialog?.view != null
        }
        return dialog!!
    }

    @Test
    fun theAnchorOpensHisGuardList() {
        // The microphone permission is granted through Robolectric's shadow application before the
        // user takes chair "1".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        room.mViewBinding.mPartyChairRecyclerView.upMic("1")
        waitUntil { room.mViewModel.isAnchorRadio() }

        room.mViewBinding.mPartyChairRecyclerView.findViewById<View>(R.ViewIds.partTv).performClick()
        val guards = shown<PartyGuardListDialogFragment>("PartyGuardListDialogFragment")
        // The anchor must sit in the first chair.
        assertEquals(me.uid, room.mViewModel.chairPlayers[0].uid)
        waitUntil { guards.isResumed }
    }

    /** Taps the bottom bar's wheel switch and confirms in the dialog it opens. */
    private fun switchTheWheel() {
        // Finds the bottom bar inside the party control view, then the RecyclerView that lists its
        // buttons.
        val bar = RoomTestSupport.find(room.mViewBinding.mRoomControlViewParty, RoomBottomBtnView::class.java)!!
        val list = RoomTestSupport.find(bar, RecyclerView::class.java)!!
        @Suppress("UNCHECKED_CAST")
        val buttons = (list.adapter as BaseQuickAdapter<BottomBtnBean, *>).data
        // Past five buttons the bar shows the first five; the wheel's then sits behind "more".
        if (buttons.none { it.type == 6 }) ViewRecyclerviewBinding.bind(list.parent as View).more.performClick()
        // Measuring at an exact 1080 by 400 and laying out gives the list a layout pass, which
        // RecyclerView needs before it creates view holders. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        // The index is read again after the possible "more" click, because that click may change
        // the adapter's data.
        @Suppress("UNCHECKED_CAST")
        val position = (list.adapter as BaseQuickAdapter<BottomBtnBean, *>).data.indexOfFirst { it.type == 6 }
        val switch = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RoomRotatePanOnOffView>(R.id.rotePan)
        RoomViewRotatePanOnoffBinding.bind(switch.getChildAt(0)).rotatePan.performClick()
        // Confirms with the start button in the tips dialog.
        RoomDialogRotatePanOpenTipsBinding.bind(shown<DialogFragment>("RoomRotatePanOpenTipsDialog").requireView()).start.performClick()
        // Waits for that dialog to close, so that the next call cannot find the old instance by
        // its tag.
        waitUntil { room.supportFragmentManager.findFragmentByTag("RoomRotatePanOpenTipsDialog") == null }
    }

    @Test
    fun theOwnerSwitchesTheLuckyWheelOnAndOffForTheRoom() {
        // A second client enters the room to observe what the server broadcasts.
        val visitor = RoomTestSupport.OtherClient(signUp("5559${System.nanoTime() % 100000}"), roomId).apply { enter() }
        val wheel = RoomViewRotatePanStateBinding.bind(room.mViewBinding.rotatePanStateParty.getChildAt(0)).rotatePanStateItem
        // The room's chat tells who switched the wheel, each time.
        val talk = RoomTestSupport.find(room.mViewBinding.roomTalkVp, RecyclerView::class.java)!!
        // Counts as told only when a "RotatePanNotice" chat message ends with the tip text
        // formatted with the signed-in user's nickname. A missing adapter gives false. The message
        // list is locked while it is scanned.
        fun told(tip: Int) = (talk.adapter as RoomTalkAdapter?)?.data?.let { messages ->
            val words = room.getString(tip, SC.get(IUserSvr::class.java).userSession.userInfo.nickname)
            synchronized(messages) { messages.any { it.talkBean?.route == "RotatePanNotice" && it.talkBean.content.endsWith(words) } }
        } == true
        // The finally block closes the visitor even if a wait fails.
        try {
            switchTheWheel()
            waitUntil { wheel.visibility == View.VISIBLE }
            // The visitor must receive this room's gold-circle notice with state 1.
            visitor.awaitNotice("roomGoldCircleNotice") { it.get("roomId").asLong == roomId && it.get("state").asInt == 1 }
            waitUntil { told(R.string.rotatepan_im_open) }
            // A second switch turns the wheel off, which hides the state view.
            switchTheWheel()
            waitUntil { wheel.visibility == View.GONE }
            waitUntil { told(R.string.rotatepan_im_close) }
        } finally {
            visitor.closeBlocking()
        }
    }

    @Test
    fun theLuckyWheelStartsAndIsJoined() {
        // A place on the wheel is paid for in gold.
        StubServer.addGold(me.uid, 100)
        // Tapping the wheel's state view opens the wheel dialog.
        RoomViewRotatePanStateBinding.bind(room.mViewBinding.rotatePanStateParty.getChildAt(0)).rotatePanStateItem.performClick()
        val wheel = RoomDialogRotatePanBinding.bind(shown<DialogFragment>("RoomRotatePanDialog").requireView())

        wheel.start.performClick()
        // Once started, the start button is disabled and shows the running text.
        waitUntil { !wheel.start.isEnabled && wheel.start.text == room.getString(R.string.rotatepan_running) }

        val pan = RoomViewRotatePanBinding.bind(wheel.luckPanLayout.getChildAt(0))
        pan.join.performClick()
        waitUntil { pan.join.visibility == View.GONE }
        // Only GONE counts as hidden here; an INVISIBLE running view still passes.
        assertFalse(pan.running.visibility == View.GONE)
    }
}
