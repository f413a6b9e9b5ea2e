package com.mobile.common

import android.app.Activity
import android.content.Intent
import com.base.core.service.SC
import com.dalvenix.core.util.Config
import com.mobile.service.api.user.IUserSvr
import com.mobile.stubserver.StubServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The README's start command (not part of the test suite: the name matches no test pattern):
 * starts the stand-in server, runs the app from BaseApplication and the launcher intent under
 * Robolectric and prints the screens that open. `-Dstart.phone=<phone>` first signs that phone up
 * on the stand-in server and saves its profile, as a past login would (then the main screen opens
 * instead of login, and the run waits for its first answer from the server: the user's own info).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    companion object {
        /** Before the app is created: BaseApplication reads the server's address (UriProvider) as it starts. */
        @JvmStatic
        @BeforeClass
        fun startServer() = println("stand-in server: " + StubServer.start(0))

        @JvmStatic
        @AfterClass
        fun stopServer() = StubServer.stop()
    }

    @Test
    fun start() {
        CommonKit.keepAliveService()
        // Robolectric's MediaPlayer plays the login page's background video only with media info for it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val phone = System.getProperty("start.phone")
        phone?.let { Config.getInstance(RuntimeEnvironment.getApplication()).setString("USER_PROFILE_KEY", StubServer.signUp(it)) }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("screen: " + splash.javaClass.simpleName)
        val next = shadowOf(splash).nextStartedActivity ?: return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<out Activity>
        println("screen: " + type.simpleName)
        Robolectric.buildActivity(type, next).setup()
        // The main screen's first answer from the server: the user's own info.
        if (phone != null) CommonKit.waitFor { SC.get(IUserSvr::class.java).getUserSession().userInfo.uid != 0L }
    }
}
