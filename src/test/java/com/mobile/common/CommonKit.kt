package com.mobile.common

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.base.core.service.SC
import com.base.http.api.AC
import com.dalvenix.core.util.JsonParserUtil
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

    /** Runs the main looper until [done] holds (server answers come on other threads). */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }
}
