package com.mobile.common

import android.content.Intent
import com.base.core.service.SC
import com.dalvenix.core.util.Config
import com.dalvenix.core.util.JsonParserUtil
import com.mobile.home.MainActivity
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserProfile
import com.mobile.stubserver.StubServer
import com.mobile.user.login.UserLoginActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher intent opens SplashActivity, which goes to login without a saved
 * profile, and with one connects the socket to the stand-in server, logs in to IM, queries the
 * user's own info and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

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

    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    @Before
    fun bindKeepAliveService() {
        CommonKit.keepAliveService()
        // The room socket is process-wide: start without one left by an earlier test class.
        SC.get(IConnectSvr::class.java).destroySocket()
        // So is Config's cache of the settings: start without a profile an earlier class's login saved there.
        Config.getInstance(RuntimeEnvironment.getApplication()).setString("USER_PROFILE_KEY", "")
    }

    /** No socket outlives the test: once the server stops, its reconnects would go to a dead port. */
    @After
    fun closeSocket() {
        SC.get(IConnectSvr::class.java).destroySocket()
    }

    @Test
    fun withoutSavedProfileSplashOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()

        assertEquals(UserLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun savedProfileOpensMainAfterSocketAndImLogin() {
        val app = RuntimeEnvironment.getApplication()
        // The profile a phone login on the stand-in server saved (uid, accessToken, userSig).
        val saved = StubServer.signUp("13700000001")
        Config.getInstance(app).setString("USER_PROFILE_KEY", saved)
        val uid = JsonParserUtil.parseJsonObject(saved, UserProfile::class.java).uid.toString()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        // The user's own info is queried as a login queries it (the me tab, calls and web pages read it).
        CommonKit.waitFor {
            SC.get(IConnectSvr::class.java).isConnected() && V2TIMManager.getInstance().loginUser == uid &&
                SC.get(IUserSvr::class.java).getUserSession().userInfo.uid.toString() == uid
        }

        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        assertEquals(5, mainActivity.fragments.size())
    }
}
