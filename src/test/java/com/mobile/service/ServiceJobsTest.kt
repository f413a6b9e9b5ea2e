package com.mobile.service

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.base.core.base.LiveDataBus
import com.base.core.im.IMCallBack
import com.base.core.im.IMModelFactory
import com.base.core.im.IMReportBean
import com.base.core.service.SC
import com.base.http.api.AC
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.CallState
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.gift.IGiftSvr
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomTicket
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserProfile
import com.mobile.service.api.user.UserRegisterData
import com.mobile.service.impl.connect.ConnectManager
import com.mobile.room.RoomTestSupport.waitUntil
import com.mobile.stubserver.StubServer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The services as the screens reach them (SC.get(...)), against the stand-in server: user sign-in and
 * profile, the user's room, the room socket, the chat and gift services.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceJobsTest {

    /**
     * The server lives for the whole class and keeps its accounts between tests, so each test
     * signs in with its own phone number (5550101, 5550102, 5550201 and so on) to avoid meeting
     * another test's user.
     */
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
     * The app's room socket is one per process: none is taken over from an earlier test class, and
     * none outlives the test (once the server stops, its reconnects would go to a dead port).
     */
    @Before
    @After
    fun closeSocket() {
        SC.get(IConnectSvr::class.java).destroySocket()
    }

    /** Runs the main looper until the LiveData gets a value (the services answer from IO threads). */
    private fun <T> await(data: MutableLiveData<T>, until: (T) -> Boolean = { true }): T {
        // Holds the last value that passed [until]. A null value never counts, so a LiveData that
        // receives null keeps the loop waiting.
        val seen = AtomicReference<T>()
        val observer = Observer<T> { if (it != null && until(it)) seen.set(it) }
        // observeForever hands over the LiveData's current value at once if it already has one, so
        // a bus key still holding a value from before can answer immediately.
        data.observeForever(observer)
        val deadline = System.currentTimeMillis() + 60_000
        // Polls every 20 ms for at most 60 s. Idling the main looper is what delivers postValue
        // calls made from the service threads.
        while (seen.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The observer is removed before the throw as well, so a failed wait leaves nothing
        // observing the LiveData.
        data.removeObserver(observer)
        return seen.get() ?: throw AssertionError("no answer")
    }

    private fun requestCode(phone: String): String {
        val sms = MutableLiveData<CallState>()
        SC.get(IUserSvr::class.java).userMgr.loginCtrl.requestSmsCode(phone, 1, "1", sms)
        val answer = await(sms)
        assertTrue(answer.isSuccess)
        return answer.message
    }

    private fun phoneLogin(phone: String, code: String): ResponseState<UserProfile> {
        val state = MutableLiveData<ResponseState<UserProfile>>()
        SC.get(IUserSvr::class.java).userMgr.loginCtrl.startPhoneLogin(phone, code, "1", "", state)
        return await(state)
    }

    /** Signs in an existing account the app's way, which saves the session and connects the socket. */
    private fun loginExisting(phone: String): UserProfile {
        // Creates the account on the server first, so the login below signs in to an existing
        // user. phoneLogin's data is the profile that the login controller saved.
        StubServer.signUp(phone)
        return phoneLogin(phone, requestCode(phone)).data
    }

    private fun userInfo(uid: Long): UserInfo {
        val info = MutableLiveData<ResponseState<UserInfo>>()
        SC.get(IUserSvr::class.java).userMgr.userCtrl.queryUserInfo(uid, info)
        return await(info).data
    }

    @Test
    fun phoneLoginCreatesTheUserAndTheEditedProfileIsReadBack() {
        // This number was never signed up, so the login itself creates the account and reports
        // newUser.
        val profile = phoneLogin("5550101", requestCode("5550101")).data
        assertTrue(profile.newUser)
        assertTrue(profile.uid > 0)

        val saved = MutableLiveData<CallState>()
        SC.get(IUserSvr::class.java).userMgr.loginCtrl
            .saveInfo(UserRegisterData().apply { nick = "Ann"; gender = 2 }, saved, true)
        assertTrue(await(saved).isSuccess)
        // The profile saved by the login is still the session's profile after saveInfo.
        assertEquals(profile.uid, SC.get(IUserSvr::class.java).userSession.profile.uid)

        val read = userInfo(profile.uid)
        assertEquals("Ann", read.nickname)
        assertEquals(2, read.gender)
    }

    @Test
    fun aWrongSmsCodeIsRefusedAndNoUserIsReturned() {
        // "000000" is not the code the server issued. The answer is code 10003 and a default
        // profile whose uid is 0.
        val state = phoneLogin("5550102", "000000")
        assertEquals(10003, state.code)
        assertEquals(0L, state.data.uid)
    }

    @Test
    fun aRoomTheUserCreatedIsTheirRoom() {
        loginExisting("5550201")
        // Calls the suspending API directly on the test thread. getMineRoom must then answer this
        // same room for the signed-in user.
        val created = runBlocking {
            AC.get(HomeApiService::class.java)
                .createChamber(AppHttpParam.getParam().apply { put("roomName", "Friday party") })
        }!!.data

        val mine = MutableLiveData<FamilyInfo>()
        SC.get(IRoomSvr::class.java).mgr.getMineRoom(mine)
        val room = await(mine)
        assertEquals(created.roomId, room.roomId)
        assertEquals("Friday party", room.roomName)
    }

    @Test
    fun theRoomServiceStillEntersARoomAfterItsWorkerThreadDied() {
        loginExisting("5550601")
        // The room lists its owner by his name.
        val named = MutableLiveData<CallState>()
        SC.get(IUserSvr::class.java).userMgr.loginCtrl.saveInfo(UserRegisterData().apply { nick = "Ben" }, named, true)
        assertTrue(await(named).isSuccess)
        val created = runBlocking {
            AC.get(HomeApiService::class.java)
                .createChamber(AppHttpParam.getParam().apply { put("roomName", "Late party") })
        }!!.data
        val rooms = SC.get(IRoomSvr::class.java)
        // A room job that throws ends the worker thread; a fresh one takes over the room's work.
        val worker = rooms.mgr.talkCtrl.mHandler
        // The posted job throws on the room worker's looper thread, which ends that thread. The
        // wait also requires the socket to be connected, so joinRoom below does not race the
        // login's connect.
        worker.post { throw IllegalStateException("a room job failed") }
        waitUntil { !worker.looper.thread.isAlive && SC.get(IConnectSvr::class.java).isConnected() }
        try {
            // Entering a room must still work after the worker died. The wait checks both the join
            // flag and the room id the session now holds.
            rooms.mgr.joinRoom(RoomTicket().apply { roomId = created.roomId })
            waitUntil { rooms.session.roomJoinInfo.isJoinRoom && rooms.session.roomInfo.roomId == created.roomId }
        } finally {
            // Leaves even when the join fails, and waits for the call to stop, so no live call
            // carries into the next test.
            rooms.mgr.leaveRoom()
            waitUntil { !AgoraCallManager.mIsLiveing }
        }
    }

    @Test
    fun theSocketConnectsLogsInAndAnswersAHeartbeat() {
        loginExisting("5550301")
        val loggedIn = LiveDataBus.with("SOCKET_CONNECT_SUCCESS", Int::class.java)
        // A socket left open by an earlier sign-in is replaced, as the app's forced reconnect does.
        SC.get(IConnectSvr::class.java).connectImSocket(true)
        assertEquals(0, await(loggedIn))
        assertTrue(ConnectManager.get().isConnected)

        val answer = MutableLiveData<String>()
        // Both callbacks use postValue because they run on the socket's thread. An error becomes
        // the text "error N", so a failure fails the parse or the asserts below instead of waiting
        // out the full minute.
        ConnectManager.get().send(IMModelFactory.get().createRequestData("heartbeat"), object : IMCallBack() {
            override fun onSuccess(msg: String) = answer.postValue(msg)

            override fun onError(errno: Int, errmsg: String) = answer.postValue("error $errno")
        })
        // IMReportBean parses the raw reply. The route must echo the request, and errno 0 means
        // the server accepted the heartbeat.
        val report = IMReportBean(await(answer))
        assertEquals("heartbeat", report.route)
        assertEquals(0, report.reportData.errno)
    }

    @Test
    fun theChatServiceBindsAnInviteCodeToTheProfile() {
        val uid = loginExisting("5550401").uid
        val result = LiveDataBus.with("INVITECODE", String::class.java)
        SC.get(IChatSvr::class.java).charMgr.submitInviteCode("AB12")
        // The INVITECODE key receives "0" when the server accepted the code.
        assertEquals("0", await(result))
        // Bound: the invite page takes no other code, and one's own code (one's profile's) stays one's own.
        val invite = runBlocking { AC.get(UserApiService::class.java).queryInviteInfo(AppHttpParam.getParam()) }.data
        // Once a code is bound, inputCode is false. The user's own invite code, read from the
        // invite page and from the profile, must match.
        assertFalse(invite.inputCode)
        assertEquals(invite.inviteCode, userInfo(uid).inviteCode)
    }

    @Test
    fun aGiftWithoutBalanceIsRefusedAndTheWalletStaysEmpty() {
        loginExisting("5550501")
        val refused = LiveDataBus.with("COMMON_GIFT_MSG", BaseErrorData::class.java)
        SC.get(IGiftSvr::class.java).giftMgr.sendGift(GiftMessage().apply {
            giftId = 1
            giftNum = 1
            receiveUid = "100001"
        })
        // With nothing in the wallet, the server refuses the gift with 10305, which arrives on
        // COMMON_GIFT_MSG. The session's gold count stays 0.
        assertEquals(10305, await(refused).code)
        assertEquals(0L, SC.get(IUserSvr::class.java).userSession.walletInfo.goldNum)
    }
}
