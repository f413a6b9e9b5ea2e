package com.mobile.home

import com.base.core.service.SC
import com.mobile.home.HomeKit.app
import com.mobile.home.HomeKit.content
import com.mobile.home.HomeKit.next
import com.mobile.home.HomeKit.signIn
import com.mobile.home.HomeKit.signUp
import com.mobile.home.HomeKit.waitFor
import com.mobile.home.databinding.HomeActivityMainBinding
import com.mobile.home.family.HomeFamilyFragment
import com.mobile.home.family.HomeRecommendFragment
import com.mobile.home.friend.dynamic.HomeDynamicFragment
import com.mobile.home.me.HomeMeFragment
import com.mobile.stubserver.StubServer
import com.module.home.api.IHomeModuleSvr
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home part's jobs, opened the way the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = HomeKit.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    @Test
    fun mainShowsItsFiveTabsAndSwitchesBetweenThem() {
        signIn(signUp("7100001"))
        SC.get(IHomeModuleSvr::class.java).startMain(app)
        val main = next(MainActivity::class.java)
        val b = HomeActivityMainBinding.bind(content(main))
        assertEquals(5, b.mViewPager2.adapter!!.itemCount)
        fun shown() = main.supportFragmentManager.fragments.single { it.isResumed && it.isVisible }.javaClass
        waitFor { b.mViewPager2.currentItem == 0 }
        assertEquals(HomeRecommendFragment::class.java, shown())
        for ((button, page, type) in listOf(
            Triple(b.homeRbDynamic, 1, HomeDynamicFragment::class.java),
            Triple(b.homeRbFamily, 2, HomeFamilyFragment::class.java),
            Triple(b.homeRbMe, 4, HomeMeFragment::class.java),
        )) {
            button.performClick()
            waitFor { b.mViewPager2.currentItem == page }
            assertEquals(type, shown())
        }
        b.homeRbMessage.performClick()
        waitFor { b.mViewPager2.currentItem == 3 }
    }
}
