/*
 * Tests LiveDataBus and BaseApp.gStack. The first test shows that a key's observer receives posts
 * made through an untyped lookup of the same key, and nothing posted to other keys. The second
 * shows that an observer added later misses the earlier value and stops receiving once removed.
 * The third binds SocketLiveService for the application, starts two activities and checks the
 * stack's top and finishAllActivity.
 */
package com.base.core

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.base.core.base.LiveDataBus
import com.mobile.common.service.SocketLiveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The event bus and the activity stack that the app's screens rely on. */
@RunWith(RobolectricTestRunner::class)
class FrameworkJobsTest {

    @Test
    fun liveDataBusDeliversAPostToTheKeysObserversWhateverTypeTheyAskFor() {
        val seen = ArrayList<String>()
        LiveDataBus.with("FRAMEWORK_TEST_KEY", String::class.java).observeForever { seen.add(it) }
        // A typed lookup and an untyped lookup of the same key reach the same channel.
        LiveDataBus.with("FRAMEWORK_TEST_KEY").postValue("hello")
        LiveDataBus.with("OTHER_KEY").postValue("not for us")
        // postValue hands the value to the main looper, so the looper must run before the observer
        // sees "hello".
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hello"), seen)
    }

    @Test
    fun aLaterObserverGetsOnlyTheEventsAfterItAndRemovingItStopsThem() {
        // setValue delivers at once. This value is set before any observer exists.
        LiveDataBus.with("FRAMEWORK_EVENT_KEY").value = "before"
        val seen = ArrayList<Any>()
        val observer = androidx.lifecycle.Observer<Any> { seen.add(it) }
        LiveDataBus.with("FRAMEWORK_EVENT_KEY").observeForever(observer)
        LiveDataBus.with("FRAMEWORK_EVENT_KEY").value = "after"
        LiveDataBus.with("FRAMEWORK_EVENT_KEY").removeObserver(observer)
        LiveDataBus.with("FRAMEWORK_EVENT_KEY").value = "removed"
        // Only "after" arrives. A newly added observer is not given the value set before it, and
        // the removed observer misses "removed".
        assertEquals(listOf<Any>("after"), seen)
        // The value is still stored after removal even though no observer received it.
        assertEquals("removed", LiveDataBus.with("FRAMEWORK_EVENT_KEY").value)
    }

    @Test
    fun activityStackTracksTheTopAndFinishesAll() {
        // BaseApplication binds SocketLiveService when the first activity starts; Robolectric hands
        // a bound service's binder only when told which one.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(SocketLiveService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SocketLiveService::class.java), service.onBind(Intent())
        )
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity set up last is the top of the stack.
        assertSame(second, BaseApp.gStack.topActivity)

        BaseApp.gStack.finishAllActivity()
        assertTrue(first.isFinishing && second.isFinishing)
        // After finishAllActivity, both activities are finishing and the stack has no top.
        assertNull(BaseApp.gStack.topActivity)
    }
}
