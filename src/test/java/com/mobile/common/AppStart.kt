package com.mobile.common

import android.app.Activity
import android.content.Intent
import com.dalvenix.core.util.Config
import com.mobile.stubserver.StubServer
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
 * instead of login).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        println("stand-in server: " + StubServer.start(0))
        try {
            CommonKit.keepAliveService()
            // Robolectric's MediaPlayer plays the login page's background video only with media info for it.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
            System.getProperty("start.phone")?.let { phone ->
                Config.getInstance(RuntimeEnvironment.getApplication()).setString("USER_PROFILE_KEY", StubServer.signUp(phone))
            }
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().packageName)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
            println("screen: " + splash.javaClass.simpleName)
            val next = shadowOf(splash).nextStartedActivity ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            println("screen: " + type.simpleName)
            Robolectric.buildActivity(type, next).setup()
        } finally {
            StubServer.stop()
        }
    }
}
