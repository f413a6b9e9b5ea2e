/*
 * Runs the common screens under Robolectric with no server. Each test builds a screen, view or
 * dialog directly, drives it through its lifecycle, clicks or calls, and checks what it loaded,
 * started or showed through Robolectric's shadows. Before every test the keep-alive service is
 * built and its binder registered, and that instance is kept in a field so the background test can
 * read its foreground notification. Screens that read the user set the profile on the UserSession
 * directly, and started activities and services are read off the application's shadow right after
 * the step that starts them.
 */
package com.mobile.common

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.base.core.service.SC
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.audio.TUIConfig
import com.mobile.common.base.VersionDialog
import com.mobile.common.databinding.ViewUserinfoFlowlayoutBinding
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.service.SocketLiveService
import com.mobile.common.view.flow.UserInfoFlowLayout
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.CommonWebFragment
import com.mobile.common.web.JSInterface
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfoFlowBean
import com.mobile.service.api.user.UserProfile
import com.mobile.service.impl.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Jobs of the common screens that need no server: web page + JS bridge, photo viewer, forced
 * update, voice recording, keep-alive service.
 */
@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so the bind BaseApplication makes when the first screen starts
     * reaches a real SocketLiveService binder.
     */
    @Before
    fun bindKeepAliveService() {
        service = CommonKit.keepAliveService()
    }

    private lateinit var service: SocketLiveService

    /**
     * Three photos opened at index 0: the viewer test expects three pages with the first shown,
     * and the lifecycle tests use it only as a screen that opens without a server.
     */
    private fun photoIntent() = Intent(app, CommonShowPhotoActivity::class.java)
        .putExtra("photoList", arrayListOf(PhotoData("https://p.test/1.jpg"), PhotoData("https://p.test/2.jpg"), PhotoData("https://p.test/3.jpg")))
        .putExtra("position", 0)

    @Test
    fun webPageOpensWithItsParametersAndTheBridgeAnswersUidAndTicket() {
        // The bridge answers uid and ticket from the session profile, so the profile is set before
        // the screen is built; uid 1001 comes back as the string "1001".
        val session = SC.get(IUserSvr::class.java).getUserSession() as UserSession
        session.profile = UserProfile().apply { accessToken = "ticket-1"; uid = 1001 }

        // start only queues the intent on the application's shadow; the next line takes that
        // intent and builds the activity from it, so every extra start added reaches the screen.
        CommonConstant.start(app, "https://page.test/rule?x=1", CommonWebActivity::class.java)
        val activity = Robolectric.buildActivity(CommonWebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // single() fails the test unless the activity holds exactly one CommonWebFragment.
        val web = activity.supportFragmentManager.fragments.filterIsInstance<CommonWebFragment>().single().getWeb()

        // The page URL already has a query, so chatNo and app=1 are appended with &: for chatNo 7
        // it becomes ...rule?x=1&chatNo=7&app=1.
        assertEquals("https://page.test/rule?x=1&chatNo=${session.userInfo.chatNo}&app=1", shadowOf(web).lastLoadedUrl)
        // Looked up by the name the page's script calls, androidJsObj; the cast fails if another
        // object is registered there.
        val bridge = shadowOf(web).getJavascriptInterface("androidJsObj") as JSInterface
        assertEquals("1001", bridge.getUid())
        assertEquals("ticket-1", bridge.getTicket())
    }

    @Test
    fun aLinkToAnotherSiteOpensInTheBrowserWhileTheOpenedSitesLinksStayInThePage() {
        CommonConstant.start(app, "https://page.test/rule?x=1", CommonWebActivity::class.java)
        val activity = Robolectric.buildActivity(CommonWebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = activity.supportFragmentManager.fragments.filterIsInstance<CommonWebFragment>().single().getWeb()
        // The client is called directly, so no page navigates; each call's return value and its
        // effects on the WebView and the started activities are checked.
        val client = shadowOf(web).webViewClient

        // A link on the opened page's own host returns true and is loaded into the same WebView,
        // and no activity is started.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://page.test/rule/more"))
        assertEquals("https://page.test/rule/more", shadowOf(web).lastLoadedUrl)
        assertNull(shadowOf(app).nextStartedActivity)

        // A link to another host also returns true, but the WebView keeps its last URL and an
        // ACTION_VIEW intent with the link is started instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.test/page"))
        assertEquals("https://page.test/rule/more", shadowOf(web).lastLoadedUrl)
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://elsewhere.test/page", browser.dataString)
    }

    @Test
    fun aUserTagBoundWhereAGenderTagWasShowsTheLookOfItsOwnType() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun flow() = UserInfoFlowLayout(activity, Robolectric.buildAttributeSet().build()).also { activity.setContentView(it) }
        fun tag(flow: UserInfoFlowLayout): TextView {
            // A fixed 1080-pixel width with free height; laying out at the measured size makes the
            // inner list create its first row, which getChildAt(0) returns.
            flow.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            flow.layout(0, 0, flow.measuredWidth, flow.measuredHeight)
            return ViewUserinfoFlowlayoutBinding.bind(flow).mRecyclerView.getChildAt(0).findViewById(R.id.text)
        }
        // A fresh layout with only a type-4 tag gives the look the reused view is compared
        // against.
        val fresh = flow()
        fresh.setNewData(arrayListOf(UserInfoFlowBean(0, 4, "175cm")), "UserInfoActivity")
        val height = tag(fresh)

        // the same tag view first shows the age (a gender tag), then the height
        val reused = flow()
        // Type 1 is the gender tag; it is shown with white text.
        reused.setNewData(arrayListOf(UserInfoFlowBean(0, 1, "25")), "UserInfoActivity")
        val age = tag(reused)
        assertEquals(Color.WHITE, age.currentTextColor)
        // New data on the same layout rebinds the same row view, as assertSame checks, so colour
        // or background set for the age tag must not remain on the height tag.
        reused.setNewData(arrayListOf(UserInfoFlowBean(0, 4, "175cm")), "UserInfoActivity")
        val shown = tag(reused)
        assertSame(age, shown)
        assertEquals("175cm", shown.text.toString())
        assertEquals(height.currentTextColor, shown.currentTextColor)
        // Backgrounds are compared by drawable class, not by object.
        assertEquals(height.background?.javaClass, shown.background?.javaClass)
    }

    @Test
    fun photoViewerPagesThroughTheList() {
        val activity = Robolectric.buildActivity(CommonShowPhotoActivity::class.java, photoIntent()).setup().get()
        // Found by a depth-first walk of the window's view tree with find.
        val pager = find(activity.window.decorView, ViewPager::class.java)

        // One page per PhotoData in the intent; the position extra 0 selects the first.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        // 2 is the last valid index for three photos.
        pager.currentItem = 2
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun forcedUpdateCannotBeDismissedWhileOptionalUpdateCan() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // false makes the update forced: back is ignored, the next button is hidden, and tapping
        // update leaves the dialog open.
        val forced = VersionDialog(activity, false, "https://download.test/app.apk")
        forced.show()
        forced.onBackPressed()
        assertTrue(forced.isShowing)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.common_tv_version_next)!!.visibility)
        forced.findViewById<TextView>(R.id.common_tv_version_update)!!.performClick()
        // The update button starts an intent whose data is the download URL.
        assertEquals("https://download.test/app.apk", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(forced.isShowing)

        // true makes it optional, so its next button dismisses it.
        val optional = VersionDialog(activity, true, "https://download.test/app.apk")
        optional.show()
        optional.findViewById<TextView>(R.id.common_tv_version_next)!!.performClick()
        assertFalse(optional.isShowing)
    }

    @Test
    fun voiceRecordingStopsWithItsDuration() {
        TUIConfig.init(app)
        var success: Boolean? = null
        // The callback stores its result, so null still means it was never called.
        AudioPlayer.getInstance().startRecord { success = it }
        // Robolectric's clock moves forward 1500 ms without sleeping; the asserted duration of
        // 1500 matches this advance exactly.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        AudioPlayer.getInstance().stopRecord()

        assertEquals(true, success)
        assertEquals(1500, AudioPlayer.getInstance().duration)
        assertTrue(AudioPlayer.getInstance().path.endsWith(".m4a"))
    }

    @Test
    fun keepAliveServiceStartsWithTheFirstScreenAndGoesForegroundInTheBackground() {
        // Starting the first screen and running the looper lets BaseApplication start
        // SocketLiveService, which must then be the next started service.
        val screen = Robolectric.buildActivity(CommonShowPhotoActivity::class.java, photoIntent()).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SocketLiveService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Pausing and stopping the only screen puts the app in the background, where the service
        // built in @Before must have posted a foreground notification.
        screen.pause().stop()
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun turningTheDeviceRecreatesTheScreenAndKeepsTheAppAndItsServiceRunning() {
        // Without this wait the screen could start before BaseApplication counts screens, and its
        // destroy during the turn would end the process.
        CommonKit.awaitScreenCounting()
        val screen = Robolectric.buildActivity(CommonShowPhotoActivity::class.java, photoIntent()).setup()
        val upright = screen.get()
        shadowOf(Looper.getMainLooper()).idle()

        // the only screen is stopped and destroyed on the way to its landscape copy
        screen.configurationChange(Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // Runs the work the destroy and recreate posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val turned = screen.get()
        // A different instance shows the screen was destroyed and rebuilt, rather than the change
        // handled in place.
        assertNotSame("the screen was not recreated", upright, turned)
        assertEquals("the turned screen is not shown", Lifecycle.State.RESUMED, turned.lifecycle.currentState)
        assertFalse("the turned screen is finishing", turned.isFinishing)
        // A stop of SocketLiveService would show on the application's shadow; null means the
        // upright screen's destroy did not end the app.
        assertNull("the socket service was stopped", shadowOf(app).nextStoppedService)
    }

    /**
     * Depth-first: returns the view itself if it matches, otherwise tries each child in order; a
     * subtree without a match throws NoSuchElementException, which is caught so the next child is
     * tried.
     */
    private fun <T : View> find(view: View, type: Class<T>): T {
        if (type.isInstance(view)) return type.cast(view)!!
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                try {
                    return find(view.getChildAt(i), type)
                } catch (e: NoSuchElementException) {
                }
            }
        }
        // Reached when neither the view nor any descendant matches; at the top call this fails the
        // test.
        throw NoSuchElementException(type.simpleName)
    }
}
