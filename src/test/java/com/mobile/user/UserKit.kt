package com.mobile.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.base.core.service.SC
import com.dalvenix.core.util.JsonParserUtil
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserProfile
import com.mobile.service.impl.user.UserSession
import com.mobile.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the user part's tests share: the stand-in server, a signed-in user, waiting, screens. */
object UserKit {
    val app get() = RuntimeEnvironment.getApplication()

    /** BaseApplication binds SocketLiveService when the first screen starts; Robolectric needs its binder. */
    fun prepare() {
        // An exception on another thread would reach the app's crash handler, which ends the
        // process and with it the test run: record it and fail the test in tearDown instead.
        uncaught = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught = e }
        // Process-wide state an earlier test leaves: the room socket; bus keys (a postValue dropped with the
        // main looper's queue leaves its key stuck for good); FastClickUtils' last taps (the clock restarts).
        SC.get(IConnectSvr::class.java).destroySocket()
        (com.base.core.base.LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(com.base.core.base.LiveDataBus) as MutableMap<*, *>).clear()
        com.mobile.common.CommonKit.dropEarlierScreensEventObservers()
        for (field in listOf("lastClickTime", "lastClickTime_CUSTOM")) {
            com.mobile.common.utils.FastClickUtils::class.java.getDeclaredField(field).apply { isAccessible = true }.setLong(null, 0L)
        }
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        // Robolectric's MediaPlayer must be told what a source holds (the login page's background video).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val service = Robolectric.buildService(com.mobile.common.service.SocketLiveService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, com.mobile.common.service.SocketLiveService::class.java), service.onBind(Intent()))
    }

    /** The screen a module service is called from (the app calls them with the current screen). */
    fun host(): androidx.fragment.app.FragmentActivity = build(androidx.fragment.app.FragmentActivity::class.java)

    private val built = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Builds and shows a screen; [tearDown] stops it, so its bus observers fall inactive when the test
     * ends (not destroyed: BaseApplication ends the process when the last started screen is destroyed).
     */
    fun <A : Activity> build(type: Class<A>, intent: Intent? = null): A {
        val controller = Robolectric.buildActivity(type, intent)
        built.add(controller)
        return controller.setup().get()
    }

    @Volatile private var uncaught: Throwable? = null

    fun tearDown() {
        built.reversed().forEach { runCatching { it.pause().stop() } }
        built.clear()
        SC.get(IConnectSvr::class.java).destroySocket()
        uncaught?.let { throw AssertionError("uncaught exception on another thread", it) }
    }

    fun startServer() {
        StubServer.start(0)
    }

    /** Signs [phone] up on the stand-in server and makes it the app's session, as a login does. */
    fun signIn(phone: String): UserProfile {
        val profile = JsonParserUtil.parseJsonObject(StubServer.signUp(phone), UserProfile::class.java)
        (SC.get(IUserSvr::class.java).getUserSession() as UserSession).profile = profile
        AppHttpParam.setToken(profile.accessToken)
        AppHttpParam.setUid(profile.uid.toString())
        // A login also loads the user's own info into the session (LoginCtrl.saveUserProfile).
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(profile.uid)
        waitFor { SC.get(IUserSvr::class.java).getUserSession().getUserInfo().uid == profile.uid }
        return profile
    }

    /** Runs the main looper until [done] holds (server answers come on other threads; up to a minute on a slow machine). */
    fun waitFor(state: () -> Any? = { null }, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out; ${state()}", done())
    }

    /** Builds the activity the app last started. */
    fun <A : Activity> next(type: Class<A>): A {
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.component!!.className, intent.component!!.className == type.name)
        return build(type, intent)
    }

    /** The me tab, opened on the main screen the way a signed-in user does. */
    fun meTab(): com.mobile.home.databinding.HomeFragmentMeBinding {
        val main = build(com.mobile.home.MainActivity::class.java)
        com.mobile.home.databinding.HomeActivityMainBinding.bind(content(main)).homeRbMe.performClick()
        var tab: com.mobile.home.me.HomeMeFragment? = null
        waitFor { tab = main.supportFragmentManager.fragments.filterIsInstance<com.mobile.home.me.HomeMeFragment>().singleOrNull(); tab?.view != null }
        return com.mobile.home.databinding.HomeFragmentMeBinding.bind(tab!!.requireView())
    }

    /** The content view of [activity], for its ViewBinding's bind(). */
    fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}

/** The uid in a sign-up answer of the stand-in server. */
fun uidOf(json: String): Long = com.google.gson.JsonParser.parseString(json).asJsonObject["uid"].asLong

/** A small picture in the cache, as a picker hands one over. */
fun pickedImage(name: String): android.net.Uri {
    val file = java.io.File(UserKit.app.cacheDir, "$name.png")
    file.outputStream().use {
        android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
    }
    return android.net.Uri.fromFile(file)
}

/** The next screen [activity] started for a result whose intent matches [which]. */
fun startedForResult(activity: Activity, which: (Intent) -> Boolean): org.robolectric.shadows.ShadowActivity.IntentForResult {
    var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
    UserKit.waitFor {
        while (found == null) {
            val started = shadowOf(activity).nextStartedActivityForResult ?: break
            if (which(started.intent)) found = started
        }
        found != null
    }
    return found!!
}

/** Runs the cropper [activity] started for its result and hands the result back to it. */
fun cropFor(activity: Activity) {
    val started = startedForResult(activity) { it.component?.className == com.yalantis.ucrop.UCropActivity::class.java.name }
    val crop = UserKit.build(com.yalantis.ucrop.UCropActivity::class.java, started.intent)
    assertTrue("crop failed: ${com.yalantis.ucrop.UCrop.getError(shadowOf(crop).resultIntent)}", shadowOf(crop).resultCode == Activity.RESULT_OK)
    shadowOf(activity).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
}
