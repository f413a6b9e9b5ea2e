package com.mobile.chat

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.baseview.SupportActivity
import com.dalvenix.core.util.JsonParserUtil
import com.mobile.common.CommonKit
import com.mobile.common.service.SocketLiveService
import com.mobile.common.utils.FastClickUtils
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserProfile
import com.mobile.service.impl.user.UserSession
import com.mobile.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * What the chat tests share: the stand-in server, users signed up on it and signed in the way
 * LoginCtrl leaves a session (profile, request token, socket, IM login), screens opened as the app
 * opens them, and waiting for the app's background work.
 */
object ChatTestKit {
    private var phone = 13900000000L

    fun startServer() {
        StubServer.start(0)
    }

    fun stopServer() = StubServer.stop()

    private var uncaught: Throwable? = null

    /**
     * Before each test: an exception on another thread would reach the app's crash handler, which
     * ends the process (and the test run), so it is recorded and fails the test in [tearDown];
     * BaseApplication binds SocketLiveService when the first screen starts, and Robolectric needs
     * that service's binder. The room service is started here on the main thread, as the home
     * screen starts it, before a late room answer from an earlier test can start it on a worker thread.
     */
    fun prepare() {
        SC.get(IRoomSvr::class.java).session
        uncaught = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught = e }
        resetProcessState()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(SocketLiveService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, SocketLiveService::class.java), service.onBind(Intent()))
    }

    /**
     * Every test class runs in one JVM and each test gets a new app, but these objects outlive it,
     * so they are cleared before and after each test: the room socket (signed in as an earlier
     * user); the bus keys (Robolectric drops the main looper's queue after a test, and a LiveData
     * whose postValue was dropped never posts again; earlier screens' observers go with them, and
     * their LiveEventBus observers too);
     * the IM stand-in's listeners (static lists: the IM managers of earlier apps would still
     * answer each message and conversation change); the fast-tap guard's last taps (nextTap); the "in a live room" flag a joined room sets; the call
     * role an incoming call sets (the callee's side begins its call on its own join).
     */
    private fun resetProcessState() {
        SC.get(IConnectSvr::class.java).destroySocket()
        (LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveDataBus) as MutableMap<*, *>).clear()
        CommonKit.dropEarlierScreensEventObservers()
        val im = Class.forName("com.tencent.imsdk.v2.IMServer")
        for (field in listOf("msgListeners", "groupListeners", "conversationListeners")) {
            (im.getDeclaredField(field).apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        }
        nextTap()
        AgoraCallManager.mIsLiveing = false
        AgoraCallManager.role = 0 // 1 after an earlier test took an incoming call
    }

    /** A person's taps come seconds apart: the fast-tap guard (on the wall clock) forgets the last one. */
    fun nextTap() {
        for (field in listOf("lastClickTime", "lastClickTime_CUSTOM")) {
            FastClickUtils::class.java.getDeclaredField(field).apply { isAccessible = true }.setLong(null, 0L)
        }
    }

    private val built = ArrayList<ActivityController<*>>()

    /** Builds and shows a screen; [tearDown] stops it, so its bus observers fall inactive. */
    fun <T : Activity> screen(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        built.add(controller)
        return controller.get()
    }

    /**
     * After each test: the screens are stopped, not destroyed (the app ends the process when its
     * last screen is destroyed), the process-wide state is cleared for the next test, and an
     * exception recorded on another thread fails the test.
     */
    fun tearDown() {
        built.asReversed().forEach { runCatching { it.pause().stop() } }
        built.clear()
        resetProcessState()
        uncaught?.let { throw AssertionError("uncaught on another thread", it) }
    }

    /** A user signed up on the stand-in server who filled in the register page (nick, birth, gender). */
    fun newUser(): UserProfile {
        val profile = JsonParserUtil.parseJsonObject(StubServer.signUp((phone++).toString()), UserProfile::class.java)
        post("api/user/saveInfo", mapOf("ticket" to profile.accessToken, "nickname" to "user ${profile.uid}",
            "birth" to "631152000000", "gender" to "1"))
        return profile
    }

    fun signIn(profile: UserProfile, kept: () -> Boolean = { true }) {
        // A user who was signed in before is signed out first, and the socket with them (LoginCtrl.logout).
        SC.get(IConnectSvr::class.java).destroySocket()
        val session = SC.get(IUserSvr::class.java).getUserSession() as UserSession
        session.profile = profile
        AppHttpParam.setToken(profile.accessToken)
        AppHttpParam.setUid(profile.uid.toString())
        // The app asks for the user's info and logs into IM at once, without waiting for the answer
        // (LoginCtrl.saveUserProfile, CommonVM.init). The IM hands this user the messages kept for
        // them at login, and on a phone they come before that answer: here the main thread takes
        // them first (and the app has done with them what [kept] tells), and the info is asked for after.
        SC.get(IConnectSvr::class.java).connectImSocket()
        SC.get(IChatSvr::class.java).getCharMgr().loginIm(profile.uid, profile.userSig)
        waitUntil(kept)
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(profile.uid)
        // The home screen reads the room session on the main thread when it shows (MainActivity.onResume),
        // which starts the room service there before any chat work touches it from a worker thread.
        SC.get(IRoomSvr::class.java).session.roomJoinInfo.isJoinRoom
        waitUntil { SC.get(IConnectSvr::class.java).isConnected() && session.userInfo.uid == profile.uid }
    }

    /** A call to the stand-in server as the user whose ticket is in [params]; answers the body. */
    fun post(path: String, params: Map<String, String>): String {
        val body = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val connection = URL(StubServer.webUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Runs the main looper and waits (up to a minute, for a slow machine) for the app's network, IM and socket answers. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The next screen the app started, created and resumed. */
    fun <T : Activity> openStarted(type: Class<T>): T {
        var intent: Intent? = null
        waitUntil {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        check(intent!!.component!!.className == type.name) { "started ${intent!!.component}" }
        return screen(type, intent)
    }

    /** A plain app screen holding [fragment], as MainActivity's pager holds the chat tab. */
    fun host(fragment: Fragment): FragmentActivity {
        val activity = screen(SupportActivity::class.java)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }
}
