package com.mobile.home

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.base.core.service.SC
import com.dalvenix.core.util.JsonParserUtil
import com.google.gson.JsonParser
import com.mobile.common.CommonKit
import com.mobile.common.databinding.HomeFragmentPartyTabListBinding
import com.mobile.common.service.SocketLiveService
import com.mobile.common.utils.FastClickUtils
import com.mobile.common.view.dynamic.HomeDynamicListFragment
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserProfile
import com.mobile.service.impl.user.UserSession
import com.mobile.stubserver.StubServer
import com.mobile.user.startedForResult
import com.module.room.api.IRoomModuleSvr
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** What the home tests share: the stand-in server, signed-in users, waiting, started screens. */
object HomeKit {
    val app get() = RuntimeEnvironment.getApplication()

    fun startServer() {
        StubServer.start(0)
    }

    /**
     * What each test starts from: no room socket or join tap left by an earlier test class (both
     * are process-wide), the keep-alive service the app binds when a screen opens (its binder,
     * which Robolectric does not make), and a screen to open others from.
     */
    fun host(): FragmentActivity {
        // A socket left open to an earlier class's (stopped) server keeps "connecting" for good,
        // and connectImSocket() then does nothing.
        SC.get(IConnectSvr::class.java).destroySocket()
        CommonKit.dropEarlierScreensEventObservers()
        // A room join refuses a tap within a second of the last one (a static time on a clock
        // Robolectric sets back for each test).
        FastClickUtils::class.java.getDeclaredField("lastClickTime_CUSTOM").apply { isAccessible = true }.setLong(null, 0L)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        val service = Robolectric.buildService(SocketLiveService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, SocketLiveService::class.java), service.onBind(Intent()))
        // A crash on a worker thread would end the process (AppCrashHandler) and every later test
        // class with it: it is kept and fails the test in closeAll.
        uncaught = null
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (uncaught == null) uncaught = AssertionError("uncaught on ${t.name}", e) }
        // Kept started until the end: the app ends its process when a screen is destroyed while none is started.
        CommonKit.awaitScreenCounting()
        hostScreen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        return hostScreen!!.get()
    }

    private var hostScreen: ActivityController<FragmentActivity>? = null

    private val opened = ArrayList<ActivityController<*>>()

    /** Builds and resumes a [type] screen for [intent]; [closeAll] destroys it after the test. */
    fun <A : Activity> open(type: Class<A>, intent: Intent?): A {
        val controller = Robolectric.buildActivity(type, intent)
        opened.add(controller)
        return controller.setup().get()
    }

    /**
     * After each test: leaves a room it joined, as the app does when it ends, and waits for the exit
     * answer, after which no notice of that room comes (one handled after the test would reach the
     * next test's services) and the process-wide AgoraCallManager.mIsLiveing is clear again; destroys
     * the screens it opened, newest first, so none of them outlives it (their bus observers and their
     * place in BaseApp.gStack go too), then the host, which is still started, so the app does not end
     * the process; closes the room socket before the server stops.
     */
    fun closeAll() {
        try {
            if (SC.get(IRoomSvr::class.java).session.roomJoinInfo.isJoinRoom) {
                SC.get(IRoomModuleSvr::class.java).leaveRoom()
                waitFor { !AgoraCallManager.mIsLiveing }
            }
        } finally {
            opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
            opened.clear()
            hostScreen?.run { get().finish(); pause().destroy() }
            hostScreen = null
            SC.get(IConnectSvr::class.java).destroySocket()
        }
        uncaught?.let { throw it }
    }

    /** Destroys the screens the app has finished, as the system soon does. */
    fun destroyFinished() {
        opened.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); opened.remove(it) }
    }

    /** Whether the app has entered room [roomId] (the room socket's enterRoom answered). */
    fun inRoom(roomId: Long): Boolean =
        SC.get(IRoomSvr::class.java).session.let { it.roomJoinInfo.isJoinRoom && it.roomInfo.roomId == roomId }

    @Volatile private var uncaught: Throwable? = null

    fun signUp(phone: String): UserProfile =
        JsonParserUtil.parseJsonObject(StubServer.signUp(phone), UserProfile::class.java)

    /** Makes [profile] the app's session, as LoginCtrl does after a login (token, user info, socket, IM). */
    fun signIn(profile: UserProfile): UserProfile {
        (SC.get(IUserSvr::class.java).getUserSession() as UserSession).profile = profile
        AppHttpParam.setToken(profile.accessToken)
        AppHttpParam.setUid(profile.uid.toString())
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(profile.uid)
        SC.get(IConnectSvr::class.java).connectImSocket()
        SC.get(IChatSvr::class.java).getCharMgr().loginIm(profile.uid, profile.userSig)
        waitFor { SC.get(IConnectSvr::class.java).isConnected() && SC.get(IUserSvr::class.java).getUserSession().getUserInfo().uid == profile.uid }
        return profile
    }

    /** A call to the stand-in server as the user whose ticket is in [params]; answers its "data". */
    fun call(path: String, user: UserProfile, vararg params: Pair<String, String>): com.google.gson.JsonElement {
        val all = mapOf("ticket" to user.accessToken, "uid" to user.uid.toString()) + params
        val body = all.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val connection = URL(StubServer.webUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body.toByteArray()) }
        val reply = JsonParser.parseString(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).asJsonObject
        assertEquals(reply.toString(), 200, reply["code"].asInt)
        return reply["data"]
    }

    /** Runs the main looper until [done] holds (server answers come on other threads). */
    fun waitFor(done: () -> Boolean) {
        // Counted in real sleeps (about a minute, for a slow machine): the app's clock is Robolectric's and need not move.
        var left = 3000
        while (!done() && left-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }

    /** Builds the activity the app last started, which must be a [type]. */
    fun <A : Activity> next(type: Class<A>): A {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return open(type, intent)
    }

    /** The fragments of [type] anywhere in [activity], child fragments included. */
    fun <F : Fragment> fragments(activity: FragmentActivity, type: Class<F>): List<F> = fragments(activity.supportFragmentManager, type)

    private fun <F : Fragment> fragments(fm: FragmentManager, type: Class<F>): List<F> =
        fm.fragments.flatMap { (if (type.isInstance(it)) listOf(type.cast(it)!!) else emptyList()) + fragments(it.childFragmentManager, type) }

    /** The rows a list shows. */
    @Suppress("UNCHECKED_CAST")
    fun <T> items(list: RecyclerView): List<T> = (list.adapter as BaseQuickAdapter<*, *>?)?.data as List<T>? ?: emptyList()

    /** Taps row [position] of [list] (laid out first, as on screen). */
    fun clickItem(list: RecyclerView, position: Int) = row(list, position).performClick()

    /** Row [position] of [list], laid out as on screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the child view [id] of row [position] of [list]. */
    fun clickChild(list: RecyclerView, position: Int, id: Int) {
        row(list, position).findViewById<View>(id).performClick()
    }

    /** The "new" posts list (type 2, the tab the posts tab opens on) of the main screen, once shown. */
    fun dynamicList(main: FragmentActivity): RecyclerView {
        fun page() = fragments(main, HomeDynamicListFragment::class.java).singleOrNull { it.requireArguments().getInt("type") == 2 && it.view != null }
        waitFor { page() != null }
        return HomeFragmentPartyTabListBinding.bind(page()!!.requireView()).homePartyListRecyclerView
    }

    /** The room list of one party-room category page. */
    fun partyList(page: Fragment): RecyclerView = HomeFragmentPartyTabListBinding.bind(page.requireView()).homePartyListRecyclerView

    /** A small picture in the cache, as a picker hands one over. */
    fun pickedImage(name: String): Uri {
        val file = File(app.cacheDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Runs the cropper [activity] started and hands its result back. */
    fun crop(activity: Activity) {
        val started = startedForResult(activity) { it.component?.className == UCropActivity::class.java.name }
        val crop = open(UCropActivity::class.java, started.intent)
        shadowOf(activity).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    /** The content view of [activity], for its ViewBinding's bind(). */
    fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}
