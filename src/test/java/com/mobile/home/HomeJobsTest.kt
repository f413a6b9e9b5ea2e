package com.mobile.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import com.base.core.service.SC
import com.mobile.home.HomeKit.app
import com.mobile.home.HomeKit.call
import com.mobile.home.HomeKit.clickItem
import com.mobile.home.HomeKit.content
import com.mobile.home.HomeKit.fragments
import com.mobile.home.HomeKit.items
import com.mobile.home.HomeKit.next
import com.mobile.home.HomeKit.signIn
import com.mobile.home.HomeKit.signUp
import com.mobile.home.HomeKit.waitFor
import com.jude.rollviewpager.adapter.LoopPagerAdapter
import com.mobile.common.databinding.CommonDialogCommentBinding
import com.mobile.common.databinding.ViewBannerBinding
import com.mobile.home.databinding.HomeActivityDynamicDetailBinding
import com.mobile.home.databinding.HomeActivityEditDynamicBinding
import com.mobile.home.databinding.HomeActivityFamilyCreateBinding
import com.mobile.home.databinding.HomeActivityMainBinding
import com.mobile.home.databinding.HomeActivitySearchBinding
import com.mobile.home.databinding.HomeDialogTaskBinding
import com.mobile.home.databinding.UserDialogFragmentAppointmentBinding
import com.mobile.home.databinding.HomeDynamicFragmentBinding
import com.mobile.home.databinding.HomeFragmentFamilyBinding
import com.mobile.home.databinding.HomeFragmentFamilyTabNewBinding
import com.mobile.home.databinding.HomeFragmentMeBinding
import com.mobile.home.databinding.HomeFragmentMeetBinding
import com.mobile.home.databinding.HomeFragmentRankDateBinding
import com.mobile.home.databinding.HomeFragmentRecommendBinding
import com.mobile.home.databinding.HomeFragmentRecommendRoomBinding
import com.mobile.home.databinding.UserActivityAppointmentBinding
import com.mobile.home.databinding.UserActivityFamilyBinding
import com.mobile.home.databinding.UserActivityFamilyListBinding
import com.mobile.home.databinding.UserActivityFamilyMemberManageBinding
import com.mobile.home.family.HomeFamilyFragment
import com.mobile.home.family.HomeFamilyTabNewFragment
import com.mobile.home.family.HomeRecommendFragment
import com.mobile.home.family.UserFamilyActivity
import com.mobile.home.family.create.HomeFamilyCreateActivity
import com.mobile.home.family.dialog.UserBottomAppointmentDialogFragment
import com.mobile.home.family.memberManage.UserFamilyAppointmentActivity
import com.mobile.home.family.memberManage.UserFamilyMemberActivity
import com.mobile.home.family.memberManage.UserFamilySigningApprovalActivity
import com.mobile.home.family.party.HomePartyTabListFragment
import com.mobile.home.friend.HomeMeetFragment
import com.mobile.home.friend.HomeRecommendRoomFragment
import com.mobile.home.friend.dynamic.DynamicDetailActivity
import com.mobile.home.friend.dynamic.DynamicEditActivity
import com.mobile.home.friend.dynamic.HomeDynamicFragment
import com.mobile.home.friend.rank.HomeRankActivity
import com.mobile.home.friend.rank.date.HomeRankDateFragment
import com.mobile.home.friend.search.HomeSearchActivity
import com.mobile.home.me.HomeMeFragment
import com.mobile.home.me.task.HomeMeTaskDialog
import com.mobile.home.me.task.HomeSuccessTaskDialog
import com.mobile.service.api.home.FamilyItem
import com.mobile.service.api.home.FriendData
import com.mobile.service.api.home.HomeCommentData
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.home.HomeSearchData
import com.mobile.service.api.home.PendingItem
import com.mobile.service.api.home.RoleGroup
import com.mobile.service.api.home.RoomHomeItem
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.user.ChildCommentBean
import com.mobile.service.api.user.DynamicBean
import com.mobile.stubserver.StubServer
import com.mobile.user.startedForResult
import com.module.home.api.IHomeModuleSvr
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home part's jobs, opened the way the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = HomeKit.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    private lateinit var host: FragmentActivity

    @Before
    fun open() {
        host = HomeKit.host()
    }

    @After fun close() = HomeKit.closeAll()

    private fun openMain(): MainActivity {
        SC.get(IHomeModuleSvr::class.java).startMain(host)
        val main = next(MainActivity::class.java)
        // The home page is up once its tabs are built (after the system switches have loaded).
        waitFor { fragments(main, HomeRecommendFragment::class.java).any { f -> f.view?.let { HomeFragmentRecommendBinding.bind(it).homeTableLayout.tabCount > 0 } == true } }
        return main
    }

    private fun startedClass(): String? {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.component?.className
    }

    @Test
    fun mainShowsItsFiveTabsAndSwitchesBetweenThem() {
        signIn(signUp("7100001"))
        val main = openMain()
        val b = HomeActivityMainBinding.bind(content(main))
        assertEquals(5, b.mViewPager2.adapter!!.itemCount)
        assertEquals(listOf("Home", "Posts", "Family", "Messages", "Me"),
            listOf(b.homeRbFriend, b.homeRbDynamic, b.homeRbFamily, b.homeRbMessage, b.homeRbMe).map { it.text.toString() })
        fun shown() = main.supportFragmentManager.findFragmentByTag("f${b.mViewPager2.currentItem}")!!.javaClass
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
        waitFor { b.mViewPager2.currentItem == 3 && b.homeRbMessage.isChecked }
    }

    @Test
    fun recommendPageShowsTheBannersOfItsSite() {
        StubServer.addBanner(mapOf("bannerPic" to StubServer.webUrl() + "home.png", "viewSite" to 2))
        StubServer.addBanner(mapOf("bannerPic" to StubServer.webUrl() + "wallet.png", "viewSite" to 1))
        signIn(signUp("7100011"))
        val main = openMain()
        val page = HomeFragmentRecommendBinding.bind(fragments(main, HomeRecommendFragment::class.java).single().requireView())
        val pager = ViewBannerBinding.bind(page.homeBannerFriend.getChildAt(0)).banner.viewPager
        waitFor { (pager.adapter as LoopPagerAdapter?)?.realCount == 1 }
    }

    @Test
    fun recommendTabListsRoomsAndUsersAndJoinsARoom() {
        val host = signUp("7100101")
        call("api/user/saveInfo", host, "nickname" to "Host Amy")
        val roomId = call("api/chamber/create", host, "roomName" to "Sunset talk").asJsonObject["roomId"].asLong
        signIn(signUp("7100102"))
        val main = openMain()
        val rooms = HomeFragmentRecommendRoomBinding.bind(fragments(main, HomeRecommendRoomFragment::class.java).single().requireView()).rvList
        waitFor { items<RoomHomeItem>(rooms).any { it.holderType == 1 && it.roomName == "Sunset talk" } }
        val users = HomeFragmentMeetBinding.bind(fragments(main, HomeMeetFragment::class.java).first().requireView()).homeRvFriend
        waitFor { items<FriendData>(users).any { it.nickname == "Host Amy" } }

        clickItem(rooms, items<RoomHomeItem>(rooms).indexOfFirst { it.holderType == 1 && it.roomId == roomId })
        assertEquals("com.mobile.room.party.PartyRoomActivity", startedClass())
        waitFor { HomeKit.inRoom(roomId) }
    }

    @Test
    fun searchFindsARoomAndAUserAndAnEmptyQueryShowsItsMessage() {
        val owner = signUp("7100201")
        call("api/user/saveInfo", owner, "nickname" to "Zoe Moon")
        call("api/chamber/create", owner, "roomName" to "Moon party")
        signIn(signUp("7100202"))
        SC.get(IHomeModuleSvr::class.java).startSearch(host)
        val b = HomeActivitySearchBinding.bind(content(next(HomeSearchActivity::class.java)))

        b.homeEtSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.home_search_content_empty) }
        b.homeEtSearchContent.setText("Moon")
        b.homeEtSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { items<HomeSearchData>(b.homeRvSearch).size == 2 }
        assertEquals(listOf(0 to "Moon party", 2 to "Zoe Moon"), items<HomeSearchData>(b.homeRvSearch).map { it.type to it.nickname })
    }

    @Test
    fun postsTabListsAndPublishingAPostWithTextAndAPhotoAddsIt() {
        val friend = signUp("7100301")
        call("api/dynamic/publishDynamic", friend, "dynamicText" to "Hello from a friend", "images" to "")
        signIn(signUp("7100302"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbDynamic.performClick()
        waitFor { fragments(main, HomeDynamicFragment::class.java).isNotEmpty() }
        val tab = HomeDynamicFragmentBinding.bind(fragments(main, HomeDynamicFragment::class.java).single().requireView())
        val list = HomeKit.dynamicList(main)
        waitFor { items<DynamicBean>(list).any { it.dynamicText == "Hello from a friend" } }

        tab.ivAddBlog.performClick()
        val edit = next(DynamicEditActivity::class.java)
        val e = HomeActivityEditDynamicBinding.bind(content(edit))
        e.etContent.setText("My first post")
        HomeKit.clickChild(e.rvPic, 0, R.id.ivPic)
        val picker = startedForResult(edit) { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(HomeKit.pickedImage("post")))
        // The screen marks itself uploading just after it hands the photo over; a real upload
        // answers later than that, so the answer is let in only after that mark.
        val uploading = DynamicEditActivity::class.java.getDeclaredField("isUpdata").apply { isAccessible = true }
        repeat(500) { if (!uploading.getBoolean(edit)) Thread.sleep(20) }
        waitFor { edit.e().mPhotoStateLiveData.value?.isSuccess == true }
        e.toolbar.tvRightTitle.performClick()
        waitFor { edit.isFinishing }

        // Back on the "new" list (after a look at "follow"), a pull refreshes it.
        tab.homeDynamicTableLayout.getTabAt(0)!!.select()
        tab.homeDynamicTableLayout.getTabAt(1)!!.select()
        tab.homeFragDynamicSmartRefreshLayout.autoRefresh()
        waitFor { items<DynamicBean>(list).any { it.dynamicText == "My first post" && it.originalArray.size == 1 } }
    }

    @Test
    fun postDetailLikesAndComments() {
        val author = signUp("7100401")
        call("api/dynamic/publishDynamic", author, "dynamicText" to "Look at this", "images" to "")
        val dynamicId = call("api/dynamic/dynamicListByUser", author, "publishUid" to "${author.uid}").asJsonArray[0].asJsonObject["dynamicId"].asLong
        signIn(signUp("7100402"))
        SC.get(IHomeModuleSvr::class.java).starDynamicDetail(host, dynamicId, author.uid)
        val detail = next(DynamicDetailActivity::class.java)
        val b = HomeActivityDynamicDetailBinding.bind(content(detail))
        waitFor { detail.e().mDynamicDetail.value?.dynamicText == "Look at this" }

        b.ivBottomZan.performClick()
        waitFor { detail.e().mZanState.value == 1 && b.ivBottomZan.visibility == View.GONE }
        b.tvSendMessage.performClick()
        waitFor { detail.commentDialog.isResumed }
        detail.commentDialog.input.setText("Nice one")
        detail.commentDialog.input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { items<ChildCommentBean>(b.rvComment).map { it.commentContent } == listOf("Nice one") }
    }

    @Test
    fun theAuthorRepliesToAReplyAfterClosingTheCommentBox() {
        val author = signUp("7101001")
        val fan = signUp("7101002")
        call("api/user/saveInfo", fan, "nickname" to "Finn")
        call("api/dynamic/publishDynamic", author, "dynamicText" to "My garden", "images" to "")
        val dynamicId = call("api/dynamic/dynamicListByUser", author, "publishUid" to "${author.uid}").asJsonArray[0].asJsonObject["dynamicId"].asLong
        call("api/dynamic/reviewDynamic", author, "dynamicId" to "$dynamicId", "commentId" to "0", "commentContent" to "Welcome")
        signIn(author)
        SC.get(IHomeModuleSvr::class.java).starDynamicDetail(host, dynamicId, author.uid)
        val detail = next(DynamicDetailActivity::class.java)
        val b = HomeActivityDynamicDetailBinding.bind(content(detail))
        waitFor { detail.e().mDynamicDetail.value != null && items<ChildCommentBean>(b.rvComment).size == 1 }
        // The comment box opened and closed by a tap outside it, before any reply.
        b.tvSendMessage.performClick()
        waitFor { detail.commentDialog.isResumed }
        CommonDialogCommentBinding.bind(detail.commentDialog.requireView()).rlBg.performClick()
        waitFor { detail.commentDialog.view == null }

        val comment = items<ChildCommentBean>(b.rvComment)[0].id
        call("api/dynamic/reviewDynamic", fan, "dynamicId" to "$dynamicId", "commentId" to "$comment", "commentContent" to "Thanks")
        b.smartRefreshLayout.autoRefresh()
        waitFor { items<ChildCommentBean>(b.rvComment)[0].childComment.map { it.commentContent } == listOf("Thanks") }
        HomeKit.clickChild(HomeKit.row(b.rvComment, 0).findViewById(R.id.rlMoreReply), 0, R.id.tvContent)
        waitFor { detail.commentDialog.isResumed && detail.commentDialog.input.hint.toString() == app.getString(R.string.common_comment_reply_hint, "Finn") }
        detail.commentDialog.input.setText("Glad you like it")
        detail.commentDialog.input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor {
            items<ChildCommentBean>(b.rvComment)[0].childComment.map { it.commentContent to it.toUid } ==
                listOf("Thanks" to author.uid, "Glad you like it" to fan.uid)
        }
    }

    @Test
    fun partyRoomsAndFamiliesTabsList() {
        val owner = signUp("7100501")
        call("api/chamber/create", owner, "roomName" to "Night club", "familyName" to "Night club")
        signIn(signUp("7100502"))
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbFamily.performClick()
        waitFor { fragments(main, HomePartyTabListFragment::class.java).isNotEmpty() }
        val party = HomeKit.partyList(fragments(main, HomePartyTabListFragment::class.java).first())
        waitFor { items<RoomHomeItem>(party).any { it.roomName == "Night club" } }
        HomeFragmentFamilyBinding.bind(fragments(main, HomeFamilyFragment::class.java).single().requireView()).mTableLayout.getTabAt(1)!!.select()
        val families = HomeFragmentFamilyTabNewBinding.bind(fragments(main, HomeFamilyTabNewFragment::class.java).single().requireView())
        waitFor { items<FamilyItem>(families.homeFamilyListRecyclerView).any { it.familyName == "Night club" && it.userNum == 1 } }
    }

    @Test
    fun creatingAPartyRoomEntersIt() {
        val me = signIn(signUp("7100601"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        SC.get(IHomeModuleSvr::class.java).startFamilyCreate(host)
        val create = next(HomeFamilyCreateActivity::class.java)
        val b = HomeActivityFamilyCreateBinding.bind(content(create))
        b.etPartyTitle.setText("Karaoke night")
        b.homeIvFamilyLogo.performClick()
        // The picker is started from a coroutine: taken by its action, past the screen's own start.
        val picker = startedForResult(create) { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(HomeKit.pickedImage("logo")))
        HomeKit.crop(create)
        waitFor { b.userTvFamilyCreate.isEnabled }
        while (shadowOf(app).nextStartedActivity != null) Unit // the picker and the cropper
        b.userTvFamilyCreate.performClick()

        assertEquals("com.mobile.room.party.PartyRoomActivity", startedClass())
        assertTrue(create.isFinishing)
        val mine = call("api/chamber/mine", me).asJsonObject
        assertEquals("Karaoke night", mine["roomName"].asString)
        waitFor { HomeKit.inRoom(mine["roomId"].asLong) }
    }

    @Test
    fun rankingPagesByDayWeekAndMonth() {
        val giver = signUp("7100701")
        val taker = signUp("7100702")
        StubServer.addGold(giver.uid, 100)
        call("api/gift/user/sendV2", giver, "giftId" to "1", "giftNum" to "3", "receiveUid" to "${taker.uid}", "roomId" to "0")
        signIn(signUp("7100703"))
        val rank = HomeKit.open(HomeRankActivity::class.java, Intent(app, HomeRankActivity::class.java))
        val pages = fragments(rank, HomeRankDateFragment::class.java)
        val consumption = pages.filter { it.requireArguments().getInt("type") == 0 }
        val income = pages.filter { it.requireArguments().getInt("type") == 1 }
        assertEquals(listOf(1, 2, 3), consumption.map { it.requireArguments().getInt("tabId") })
        for (page in consumption + income) {
            val rows = HomeFragmentRankDateBinding.bind(page.requireView()).homeRvRank
            val who = if (page in consumption) giver.uid else taker.uid
            waitFor { items<HomeRankData>(rows).firstOrNull()?.let { it.uid == who && it.num == 30.0 } == true }
        }
    }

    @Test
    fun meTabShowsTheProfileAndOpensSettingsWalletAndTheDailySignIn() {
        val me = signUp("7100801")
        call("api/user/saveInfo", me, "nickname" to "Mia")
        signIn(me)
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbMe.performClick()
        waitFor { fragments(main, HomeMeFragment::class.java).isNotEmpty() }
        val tab = fragments(main, HomeMeFragment::class.java).single()
        val b = HomeFragmentMeBinding.bind(tab.requireView())
        waitFor { b.homeTvMeNick.text.toString() == "Mia" && b.homeTvMeGold.text.toString() == "0" }

        b.homeViewMeWallet.performClick()
        assertEquals("com.mobile.user.wallet.UserWalletActivity", startedClass())
        val settings = items<HomeCommentData>(b.rvCommentFun).indexOfFirst { it.title == R.string.common_setting_text }
        clickItem(b.rvCommentFun, settings)
        assertEquals("com.mobile.user.setting.UserSettingActivity", startedClass())

        b.topTask.performClick()
        var task: HomeMeTaskDialog? = null
        waitFor { task = tab.childFragmentManager.findFragmentByTag("HomeMeTaskDialog") as HomeMeTaskDialog?; task?.view != null }
        waitFor { task!!.mViewModel.mTaskInfoState.value?.normalList?.first()?.status == 3 }
        HomeDialogTaskBinding.bind(task!!.requireView()).signIn.performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("HomeTaskSuccessDialog") is HomeSuccessTaskDialog }
        waitFor { task!!.mViewModel.mTaskInfoState.value?.normalList?.first()?.status == 1 }
        HomeKit.waitFor { tab.mViewModel.queryWalletInfo(); b.homeTvMeGold.text.toString() == "10" }
    }

    @Test
    fun familyHomeSigningApprovalMembersAndRoles() {
        val owner = signUp("7100901")
        call("api/user/saveInfo", owner, "nickname" to "Olga")
        val familyId = call("api/chamber/create", owner, "roomName" to "Clan hall").asJsonObject["familyId"].asLong
        val member = signUp("7100902")
        call("api/user/saveInfo", member, "nickname" to "Milo")
        call("api/combine/sign/apply", member, "familyId" to "$familyId")
        call("api/combine/role/add", owner, "roleName" to "Elder", "familyId" to "$familyId", "manage" to "true")
        signIn(owner)

        SC.get(IHomeModuleSvr::class.java).startFamilyInfo(host, familyId)
        val home = UserActivityFamilyBinding.bind(content(next(UserFamilyActivity::class.java)))
        waitFor { home.tipsNum.text.toString() == "1" && home.userTvFamilyMember.visibility == View.VISIBLE }
        home.userTvFamilyMember.performClick()
        val members = next(UserFamilyMemberActivity::class.java)
        UserActivityFamilyMemberManageBinding.bind(content(members)).memberRlContract.performClick()

        val approval = UserActivityFamilyListBinding.bind(content(next(UserFamilySigningApprovalActivity::class.java)))
        waitFor { items<PendingItem>(approval.memberList).map { it.nickname } == listOf("Milo") }
        HomeKit.clickChild(approval.memberList, 0, R.id.user_tv_right)
        waitFor { items<PendingItem>(approval.memberList)[0].status == 1 }

        SC.get(IHomeModuleSvr::class.java).startFamilyMember(host, "$familyId", true)
        val list = UserActivityFamilyMemberManageBinding.bind(content(next(UserFamilyMemberActivity::class.java)))
        waitFor { items<PlayerInfo>(list.memberRvList).map { it.nickname } == listOf("Olga", "Milo") }

        list.memberRlAppointment.performClick()
        val appointment = next(UserFamilyAppointmentActivity::class.java)
        val groups = UserActivityAppointmentBinding.bind(content(appointment)).userFamilyRvList
        waitFor { items<RoleGroup>(groups).map { it.roleName } == listOf("Elder") }
        HomeKit.clickChild(groups, 0, R.id.ll_group_title)
        var sheet: UserBottomAppointmentDialogFragment? = null
        waitFor { sheet = appointment.supportFragmentManager.fragments.filterIsInstance<UserBottomAppointmentDialogFragment>().firstOrNull(); sheet?.view != null }
        val candidates = UserDialogFragmentAppointmentBinding.bind(sheet!!.requireView()).userRlApp
        waitFor { items<PlayerInfo>(candidates).any { it.nickname == "Milo" } }
        HomeKit.clickChild(candidates, items<PlayerInfo>(candidates).indexOfFirst { it.nickname == "Milo" }, R.id.user_tv_right)
        waitFor { items<RoleGroup>(groups).single().userList.map { it.uid } == listOf(member.uid) }
        // The closed sheet refreshed the roles list, and the refresh ends with its answer.
        val refresh = UserActivityAppointmentBinding.bind(content(appointment)).smartRefreshLayout
        waitFor { sheet!!.view == null && !refresh.isRefreshing }
    }
}
