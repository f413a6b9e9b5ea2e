package com.mobile.room

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.dalvenix.core.util.JsonParserUtil
import com.google.gson.JsonObject
import com.mobile.common.CommonKit
import com.mobile.common.utils.FastClickUtils
import com.mobile.common.service.SocketLiveService
import com.google.gson.JsonParser
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserProfile
import com.mobile.service.impl.user.UserSession
import com.mobile.stubserver.StubServer
import com.module.room.api.IRoomModuleSvr
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * What the room tests share: the stand-in server, a signed-in user (as LoginCtrl.saveUserProfile
 * leaves it: session profile, request token, room socket, IM login), rooms made through the
 * server's own create call, and waiting for the app's background work.
 */
object RoomTestSupport {
    fun startServer() {
        StubServer.start(0)
    }

    /** The screens the tests built, in order (the first is the stand-in home screen). */
    private val built = ArrayList<ActivityController<*>>()

    /**
     * Before each test: an exception on another thread is recorded (the app's crash handler would
     * end the process), earlier tests' screens leave the app's screen stack (BaseApp.gStack, whose
     * top the room's dialogs are shown on), bus keys left stuck by an earlier test start afresh, the
     * previous user's room socket is closed, and joinPartyRoom's refuse-a-second-tap-within-a-second
     * check starts afresh (on the shared clock).
     */
    fun resetProcessState() {
        uncaught = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); uncaught = uncaught ?: e }
        BaseApp.gStack.finishAllActivity()
        // A key whose postValue was still queued when Robolectric dropped an earlier test's main
        // looper stays "pending" for good, and LiveData then drops every later postValue.
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        val bus = LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
        synchronized(LiveDataBus) { (bus.get(LiveDataBus) as MutableMap<*, *>).values.removeIf { pending.get(it) !== notSet } }
        CommonKit.dropEarlierScreensEventObservers()
        SC.get(IConnectSvr::class.java).destroySocket()
        for (field in listOf("lastClickTime", "lastClickTime_CUSTOM")) {
            FastClickUtils::class.java.getDeclaredField(field).apply { isAccessible = true }.setLong(null, 0L)
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    }

    /** The screen a room is entered from (what the home list is to the app). */
    fun openHome(): FragmentActivity {
        CommonKit.awaitScreenCounting()
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().also { built.add(it) }.get()
    }

    /**
     * After each test: the room is left the way its close button leaves it (session reset, music
     * stopped) and the exit answered (the socket's notices come in order, so none of that room's
     * arrives after the test, where it would reach the next test's services); the screens opened
     * over home are stopped and destroyed, so none of them keeps observing the buses; home is only
     * stopped (the app ends the process when its last started screen is destroyed); the room socket
     * is closed. An exception the app met on another thread fails the test.
     */
    fun tearDown() {
        try {
            val joined = SC.get(IRoomSvr::class.java).session.roomJoinInfo.isJoinRoom
            SC.get(IRoomModuleSvr::class.java).leaveRoom()
            waitUntil { !joined || !AgoraCallManager.mIsLiveing }
        } finally {
            built.drop(1).asReversed().forEach { close(it, destroy = true) }
            built.firstOrNull()?.let { close(it, destroy = false) }
            built.clear()
            SC.get(IConnectSvr::class.java).destroySocket()
            shadowOf(Looper.getMainLooper()).idle()
        }
        uncaught?.let { throw AssertionError("uncaught on another thread", it) }
    }

    /**
     * Pauses and stops a screen only as far as it got (BaseApplication counts started screens, and a
     * second stop would bring that count to 0 while home is still started; a destroy then ends the process).
     */
    private fun close(screen: ActivityController<*>, destroy: Boolean) {
        val state = (screen.get() as LifecycleOwner).lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop()
        if (destroy && state != Lifecycle.State.DESTROYED) screen.destroy()
    }

    /**
     * Sends [screen] to the background as the home button does (paused, its state saved, stopped),
     * runs [away] meanwhile, then brings it back to the front.
     */
    fun inBackground(screen: Activity, away: () -> Unit) {
        val controller = built.single { it.get() === screen }
        controller.pause().saveInstanceState(android.os.Bundle()).stop()
        away()
        controller.restart().resume()
    }

    /** What reached the app's crash handler (which ends the process) during the test. */
    @Volatile private var uncaught: Throwable? = null

    /** BaseApplication binds SocketLiveService when the first screen starts; Robolectric needs its binder. */
    fun bindSocketService() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(SocketLiveService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, SocketLiveService::class.java), service.onBind(Intent()))
    }

    /** Signs [phone] up on the stand-in server; answers the profile the server issued. */
    fun signUp(phone: String): UserProfile =
        JsonParserUtil.parseJsonObject(StubServer.signUp(phone), UserProfile::class.java)

    /** Makes [profile] the app's user and waits until the room socket and the user info are there. */
    fun signIn(profile: UserProfile) {
        val session = SC.get(IUserSvr::class.java).getUserSession() as UserSession
        session.profile = profile
        AppHttpParam.setToken(profile.accessToken)
        AppHttpParam.setUid(profile.uid.toString())
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(profile.uid)
        SC.get(IConnectSvr::class.java).connectImSocket()
        SC.get(IChatSvr::class.java).getCharMgr().loginIm(profile.uid, profile.userSig)
        waitUntil { SC.get(IConnectSvr::class.java).isConnected() && session.userInfo.uid == profile.uid }
    }

    /** Creates a room owned by [owner] through /api/chamber/create; answers its roomId. */
    fun createRoom(owner: UserProfile, vararg fields: Pair<String, String>): Long {
        // type 1: a party room (RoomInfo.type), the kind joinPartyRoom enters.
        val params = mapOf("ticket" to owner.accessToken, "uid" to owner.uid.toString(), "roomName" to "room of ${owner.uid}", "type" to "1") + fields
        return JsonParser.parseString(post("api/chamber/create", params)).asJsonObject
            .getAsJsonObject("data").get("roomId").asLong
    }

    /** Makes [owner]'s room the way the app's create screen does (HomeFamilyVM.createPartyFamily: no room type); answers its roomId. */
    fun createRoomAsTheApp(owner: UserProfile, name: String): Long =
        JsonParser.parseString(post("api/chamber/create", mapOf("ticket" to owner.accessToken, "roomName" to name, "logo" to "", "roomTag" to "1")))
            .asJsonObject.getAsJsonObject("data").get("roomId").asLong

    /** The stand-in's answer to [visitor]'s "may I enter [roomId]" (200 yes, 10231 locked, 10227 kept out), as the app asks it. */
    fun entryCode(roomId: Long, visitor: UserProfile): Int =
        JsonParser.parseString(URL(StubServer.webUrl() + "api/room/kickout/status?roomId=$roomId&ticket=${visitor.accessToken}").readText())
            .asJsonObject.get("code").asInt

    /** A call to the stand-in server as another user (by that user's ticket in [params]). */
    fun post(path: String, params: Map<String, String>): String {
        val body = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val connection = URL(StubServer.webUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Runs the main looper and waits (up to a minute, for a slow machine, or [seconds]) for the app's network and socket answers. */
    fun waitUntil(seconds: Long = 60, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The next screen the app started (waiting for it), created and resumed. */
    fun <T : Activity> openStarted(type: Class<T>): T {
        var intent: Intent? = null
        waitUntil {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        check(intent!!.component!!.className == type.name) { "started ${intent!!.component}" }
        return Robolectric.buildActivity(type, intent).setup().also { built.add(it) }.get()
    }

    fun roomId(): Long = SC.get(IRoomSvr::class.java).getSession().getRoomInfo().roomId

    /**
     * Another user's app on the room socket (here: the admin who answers a mic request), speaking
     * the socket's own request shape {route, id, data}.
     */
    class OtherClient(private val user: UserProfile, private val roomId: Long) :
        WebSocketClient(URI(StubServer.imUrl())) {
        private val replies = LinkedBlockingQueue<String>()
        private var id = 0

        fun enter() {
            check(connectBlocking(60, TimeUnit.SECONDS))
            request("login", JsonObject().apply { addProperty("ticket", user.accessToken); addProperty("uid", user.uid.toString()) })
            request("enterRoom", JsonObject().apply { addProperty("roomId", roomId.toString()) })
        }

        fun request(route: String, data: JsonObject) {
            send(JsonObject().apply { addProperty("route", route); addProperty("id", ++id); add("data", data) }.toString())
            while (true) {
                val reply = JsonParser.parseString(checkNotNull(replies.poll(60, TimeUnit.SECONDS))).asJsonObject
                if (reply.has("id") && reply.get("id").asInt == id) return
            }
        }

        /** Waits (the app running meanwhile, up to a minute or [seconds]) for a room notice on [route] whose data matches. */
        fun awaitNotice(route: String, seconds: Long = 60, match: (JsonObject) -> Boolean) = waitUntil(seconds) {
            generateSequence { replies.poll() }.map { JsonParser.parseString(it).asJsonObject }
                .any { it.get("route")?.asString == route && match(it.getAsJsonObject("data")) }
        }

        override fun onMessage(message: String) {
            replies.add(message)
        }

        override fun onOpen(handshakedata: ServerHandshake?) {}
        override fun onClose(code: Int, reason: String?, remote: Boolean) {}
        override fun onError(ex: Exception?) {}
    }

    fun <T : View> findAll(view: View, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        if (type.isInstance(view)) found.add(type.cast(view)!!)
        if (view is ViewGroup) for (i in 0 until view.childCount) found.addAll(findAll(view.getChildAt(i), type))
        return found
    }

    fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }
}
