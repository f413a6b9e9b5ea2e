package com.mobile.common

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.base.core.service.SC
import com.base.http.api.AC
import com.dalvenix.core.util.JsonParserUtil
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.mobile.common.service.SocketLiveService
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserProfile
import com.mobile.service.impl.user.UserSession
import com.mobile.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the common part's tests share. */
object CommonKit {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * BaseApplication binds SocketLiveService when the first screen starts; Robolectric hands a bind
     * only the binder registered here (the real service's).
     */
    fun keepAliveService(): SocketLiveService {
        val service = Robolectric.buildService(SocketLiveService::class.java).create().startCommand(0, 1).get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SocketLiveService::class.java), service.onBind(Intent())
        )
        return service
    }

    /** Signs [phone] up on the stand-in server with [nickname] and makes it the app's session, as a login does. */
    fun signIn(phone: String, nickname: String): UserProfile {
        val profile = JsonParserUtil.parseJsonObject(StubServer.signUp(phone), UserProfile::class.java)
        (SC.get(IUserSvr::class.java).getUserSession() as UserSession).profile = profile
        AppHttpParam.setToken(profile.accessToken)
        AppHttpParam.setUid(profile.uid.toString())
        runBlocking {
            AC.get(UserApiService::class.java).saveInfo(AppHttpParam.getParam().apply { put("nickname", nickname) })
        }
        return profile
    }

    /**
     * Waits until BaseApplication counts started screens: its delayed init (on a worker thread)
     * registers its lifecycle callbacks, and a screen started before is not counted, so a later
     * destroy would find none started and end the process.
     */
    fun awaitScreenCounting() {
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks").apply { isAccessible = true }
        waitFor { synchronized(callbacks.get(app)) { (callbacks.get(app) as List<*>).contains(app) } }
    }

    /**
     * Before each test: LiveEventBus delivers to a screen that is only stopped, so a screen an earlier
     * test left (e.g. a MainActivity, which answers NEED_LOGIN with a dialog on whatever screen is on
     * top) would still act on this test's events; the bus forgets their observers.
     */
    fun dropEarlierScreensEventObservers() {
        val core = LiveEventBusCore.get()
        synchronized(core) { (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(core) as MutableMap<*, *>).clear() }
    }

    /** Runs the main looper until [done] holds (server answers come on other threads; up to a minute on a slow machine). */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }

    /**
     * A finger on [view]: a press and a lift at its centre, sent into its window as a person's tap
     * is, so it reaches whatever view lies there. Fails when the view is not shown with a size inside
     * the window.
     */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("not shown with a size: $view", view.isShown && view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = view.rootView
        assertTrue("outside the window: $view", x < window.width && y < window.height && x >= 0 && y >= 0)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
