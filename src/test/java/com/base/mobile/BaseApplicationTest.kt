/*
 * Boots the app under Robolectric and runs its HTTP stack against an in-process HttpServer with a
 * single route, whose answer depends on the shared `mode` flag. The class setup starts the server
 * on a free port and publishes its base URL through the `UriProvider.KEY_WEB_URL` system property
 * before any test runs. Each test sets `mode` first, then calls either through `WebConfig` or
 * through a bare `DefaultRepository`. The `request` helper turns the two repository callbacks into
 * one `(code, message)` pair by waiting on a latch.
 */
package com.base.mobile

import com.base.core.BaseApp
import com.base.core.UriProvider
import com.base.core.service.SC
import com.base.http.HttpConstant
import com.base.http.api.AC
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.common.web.WebConfig
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.web.WebConfigBean
import com.module.home.api.IHomeModuleSvr
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Start-up of the app (BaseApplication.onCreate) and the HTTP path every screen uses:
 * UriProvider -> HttpManager -> AC -> DefaultRepository, against a local server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    companion object {
        /**
         * Assigned in `startServer`, read by the tests to learn the port, and closed in
         * `stopServer`.
         */
        private lateinit var server: HttpServer

        /** What /api/web/url answers: "ok", "refused" (server error code), "empty" (success with no data) or "broken" (HTTP 500). */
        @Volatile
        private var mode = "ok"

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the OS pick a free port, and `server.address.port` reads the chosen one
            // back; a backlog of 0 means the system default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/api/web/url") { exchange ->
                val (status, body) = when (mode) {
                    "refused" -> 200 to """{"code":500,"message":"server busy","data":null}"""
                    "empty" -> 200 to """{"code":200,"message":"ok","data":null}"""
                    "broken" -> 500 to "oops"
                    else -> 200 to """{"code":200,"message":"ok","data":{"appHomePage":"https://home.test/"}}"""
                }
                // The Content-Length must count bytes, not characters, so the body is encoded once
                // here and the same array is used both for the length and for the write.
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // Headers must be sent before the body is written; closing the body stream through
                // `use` completes the exchange.
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            // The first test expects `UriProvider.JAVA_WEB_URL` to equal exactly this string,
            // trailing slash included.
            System.setProperty(UriProvider.KEY_WEB_URL, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // `stop(0)` closes at once without waiting for open exchanges; clearing the property
            // keeps later classes from reading a URL whose port is now closed.
            server.stop(0)
            System.clearProperty(UriProvider.KEY_WEB_URL)
        }
    }

    @Test
    fun onCreateSetsUpContextServicesAndHttp() {
        // `mode` is static and shared by every test, so each test sets it itself rather than
        // depending on test order.
        mode = "ok"
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        // The same instance as Robolectric's application, which shows `onCreate` stored itself in
        // `BaseApp.gContext`.
        assertSame(app, BaseApp.gContext)
        assertNotNull(SC.get(IHomeModuleSvr::class.java))
        assertEquals("http://127.0.0.1:${server.address.port}/", UriProvider.JAVA_WEB_URL)
        // A repository of the app fetches through AC's Retrofit service and reads the answer.
        assertEquals("https://home.test/", runBlocking { WebConfig.getAppHomePage() })
    }

    @Test
    fun failedCallsReachOnFailedWithServerCodeOrHttpFailed() {
        // "refused" is HTTP 200 carrying a body code of 500, so this failure comes from the body
        // and its code and message reach `onFailed` as they are.
        mode = "refused"
        assertEquals(500 to "server busy", request())
        // A refused answer also leaves the app's web config empty.
        assertEquals("", runBlocking { WebConfig.getAppHomePage() })

        mode = "broken"
        // "broken" is HTTP 500 with a non-JSON body; only the code is compared, against
        // `HttpConstant.HTTP_FAILED`.
        assertEquals(HttpConstant.HTTP_FAILED, request().first)
    }

    @Test
    fun aSuccessWithNoDataLeavesTheAppWithNoHomePage() {
        // "empty" answers code 200 with `data` null.
        mode = "empty"
        // getAppHomePage waits in suspendCoroutine, which a timeout cannot cancel: it runs on its own, and only the wait for its answer is timed.
        val homePage = GlobalScope.async { WebConfig.getAppHomePage() }
        // `withTimeoutOrNull` returns null when the 60 s pass, so a hang fails the equality with
        // the given message instead of blocking the run.
        assertEquals("the home page never came", "", runBlocking { withTimeoutOrNull(60_000) { homePage.await() } })
    }

    /**
     * Issues the web-config call through `AC`'s `UserApiService` inside an anonymous
     * `DefaultRepository`. Whichever callback fires writes the pair and releases the latch:
     * success becomes `(HTTP_SUCCESS, "")` and failure becomes `(code, errorMsg)`.
     */
    private fun request(): Pair<Int, String> {
        val latch = CountDownLatch(1)
        var result = 0 to ""
        object : DefaultRepository() {}.request({
            AC.get(UserApiService::class.java).getWebConfig(HashMap())
        }, object : DefaultCallBack<WebConfigBean> {
            override fun onSuccess(data: WebConfigBean) {
                result = HttpConstant.HTTP_SUCCESS to ""
                latch.countDown()
            }

            override fun onFailed(code: Int, errorMsg: String) {
                result = code to errorMsg
                latch.countDown()
            }
        })
        // The latch's countDown/await pair makes the `result` written on the callback's thread
        // visible here; if 60 s pass without a callback, the assertion fails before `result` is
        // returned.
        assertTrue(latch.await(60, TimeUnit.SECONDS))
        return result
    }
}
