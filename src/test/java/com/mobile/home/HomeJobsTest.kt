/*
 * Drives the home module's screens under Robolectric against StubServer. Each test first sets up
 * server data through call(...) requests made as freshly signed-up profiles, then signs one user
 * into the app. It opens a screen through a module service or an explicit intent and checks views,
 * list items, toasts and started activities. The server is started once for the whole class, so
 * rooms, families and gifts from earlier tests stay on it. Private helpers wrap the repeated
 * flows: opening the main screen, joining a family, checking the profile's family, reading the
 * next started activity, a meet-list row, the share dialog and the record pages.
 */
package com.mobile.home

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.view.View
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.message.ChatMessageAdapter
import com.mobile.chat.message.ChatMessageFragment
import com.mobile.chat.message.ChatMessageFragmentActivity
import com.mobile.common.CommonKit
import com.mobile.common.view.dynamic.HomeDynamicListFragment
import com.mobile.common.view.dynamic.comment.CommentDialog
import com.mobile.home.databinding.HomeActivityPartyCenterBinding
import com.mobile.home.databinding.HomeFragmentListBinding
import com.mobile.home.databinding.UserActivityRoomManageBinding
import com.mobile.home.databinding.UserDialogFragmentBottomMemberBinding
import com.mobile.home.databinding.UserDialogFragmentBottomSettingBinding
import com.mobile.home.databinding.UserDialogFragmentRoomManageSettingBinding
import com.mobile.home.databinding.UserFragmentDataBinding
import com.mobile.home.family.familyData.UserFamilyDataActivity
import com.mobile.home.family.familyData.UserFamilyDataFragment
import com.mobile.home.family.party.edit.HomePartyCenterActivity
import com.mobile.home.family.party.edit.HomePartyRunningRecordFragment
import com.mobile.home.family.roomManage.UserFamilyManageActivity
import com.mobile.service.api.home.RoomItem
import com.mobile.service.api.room.StatFamilyItem
import com.mobile.service.api.room.WeekData
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.mobile.home.family.member.FamilyMemberVM
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.home.FamilyMember
import com.mobile.service.api.user.IUserSvr
import java.time.Duration
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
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
import com.mobile.home.databinding.HomeActivityFamilyIntroduceBinding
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
import com.mobile.home.databinding.HomeActivityFamilyPlayBinding
import com.mobile.home.family.play.HomeFamilyPlayActivity
import com.mobile.user.databinding.UserFragmentAboutUserBinding
import com.mobile.user.info.AboutUserFragment
import com.mobile.user.info.UserInfoActivity
import com.module.user.api.IUserModuleSvr
import com.mobile.home.family.edit.HomeFamilyIntroduceActivity
import com.mobile.home.family.create.HomeFamilyCreateActivity
import com.mobile.home.family.dialog.UserBottomAppointmentDialogFragment
import com.mobile.home.family.memberManage.UserFamilyAppointmentActivity
import com.mobile.home.family.memberManage.UserFamilyMemberActivity
import com.mobile.home.family.memberManage.UserFamilySigningApprovalActivity
import com.mobile.home.family.sign.UserFamilySignActivity
import com.mobile.home.databinding.UserActivityFamilySignTerminatieBinding
import com.base.ui.mvvm.state.StateType
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import org.robolectric.annotation.GraphicsMode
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
import com.mobile.service.api.user.UserProfile
import com.mobile.stubserver.StubServer
import com.mobile.user.startedForResult
import com.module.home.api.IHomeModuleSvr
import com.dalvenix.core.util.JsonParserUtil
import com.mobile.common.CommonConstant
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.WebConfig
import com.mobile.home.databinding.HomeActivityPartyEditBinding
import com.mobile.home.family.party.edit.HomePartyEditActivity
import com.mobile.room.databinding.DialogRoomMoreBinding
import com.mobile.room.party.sud.QuickStartActivity
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.room.IRoomSvr
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
        /**
         * Runs once before the first test, so every test in the class talks to the same server and
         * sees what earlier tests left on it.
         */
        @JvmStatic @BeforeClass fun start() = HomeKit.startServer()
        /**
         * Runs after the last test has finished.
         */
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    /**
     * Starting context passed to every module-service start call; it is set in open before each
     * test, and reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var host: FragmentActivity

    @Before
    fun open() {
        // A new host for each test, so screens started by one test are not started from an earlier
        // test's activity.
        host = HomeKit.host()
    }

    /**
     * Runs after every test, whether it passed or failed, to close what the test opened.
     */
    @After fun close() = HomeKit.closeAll()

    /**
     * Starts the main screen through IHomeModuleSvr, takes the MainActivity it started, and
     * returns only once the recommend fragment has built at least one tab.
     */
    private fun openMain(): MainActivity {
        SC.get(IHomeModuleSvr::class.java).startMain(host)
        // next(...) takes the activity that the start call just launched, typed as MainActivity.
        val main = next(MainActivity::class.java)
        // The home page is up once its tabs are built (after the system switches have loaded).
        waitFor { fragments(main, HomeRecommendFragment::class.java).any { f -> f.view?.let { HomeFragmentRecommendBinding.bind(it).homeTableLayout.tabCount > 0 } == true } }
        return main
    }

    /** [member] signs with [owner]'s family, and the owner approves. */
    private fun join(member: UserProfile, owner: UserProfile, familyId: Long) {
        // The apply answer, read as a string, is the request id that the audit call below needs as
        // its "id".
        val request = call("api/combine/sign/apply", member, "familyId" to "$familyId").asString
        // Audits that request as the owner, with status "1", so the member ends up in the family
        // before the caller goes on.
        call("api/combine/sign/audit", owner, "id" to request, "status" to "1")
    }

    /** [me]'s own profile names [family] on its About tab, and the family play page shows its member state. */
    private fun showsMyFamily(me: UserProfile, family: String) {
        // Opens the signed-in user's own profile by passing their own uid.
        SC.get(IUserModuleSvr::class.java).startInfo(host, me.uid)
        val info = next(UserInfoActivity::class.java)
        // singleOrNull yields null while there are no AboutUserFragments or more than one, so the
        // condition stays false until exactly one is showing the expected family name.
        waitFor { fragments(info, AboutUserFragment::class.java).singleOrNull()?.view?.let { UserFragmentAboutUserBinding.bind(it).tvFamilyName.text.toString() } == family }
        SC.get(IHomeModuleSvr::class.java).startFamilyPlay(host)
        // Opens the family play page from the same host and binds its content view.
        val play = HomeActivityFamilyPlayBinding.bind(content(next(HomeFamilyPlayActivity::class.java)))
        // A member sees the share link and does not see the create button; both conditions must
        // hold for the check to pass.
        assertTrue(play.homeTvFamilyShareLink.isShown && !play.homeTvFamilyCreate.isShown)
    }

    /**
     * Returns the class name of the next activity the app started, or null when its intent has no
     * component.
     */
    private fun startedClass(): String? {
        // peekNextStartedActivity only looks at the queue, so waiting on it leaves the intent in
        // place for the read below.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the queue, so a second call returns the
        // activity started after it.
        return shadowOf(app).nextStartedActivity.component?.className
    }

    @Test
    fun mainShowsItsFiveTabsAndSwitchesBetweenThem() {
        // signUp creates the account on the server and signIn makes it the app's session; the main
        // screen is opened only after that.
        signIn(signUp("7100001"))
        val main = openMain()
        val b = HomeActivityMainBinding.bind(content(main))
        // The pager behind the bottom buttons must hold exactly five pages.
        assertEquals(5, b.mViewPager2.adapter!!.itemCount)
        // Labels are read in the order of the five buttons, so a swapped label fails even when the
        // set of labels is right.
        assertEquals(listOf("Home", "Posts", "Family", "Messages", "Me"),
            listOf(b.homeRbFriend, b.homeRbDynamic, b.homeRbFamily, b.homeRbMessage, b.homeRbMe).map { it.text.toString() })
        // Finds the fragment tagged "f" followed by the pager's current item, so page 2 is found
        // as "f2"; the !! makes the test fail at once if no fragment carries that tag.
        fun shown() = main.supportFragmentManager.findFragmentByTag("f${b.mViewPager2.currentItem}")!!.javaClass
        assertEquals(HomeRecommendFragment::class.java, shown())
        // Each triple is a button, the page index it should select, and the fragment type expected
        // on that page.
        for ((button, page, type) in listOf(
            Triple(b.homeRbDynamic, 1, HomeDynamicFragment::class.java),
            Triple(b.homeRbFamily, 2, HomeFamilyFragment::class.java),
            Triple(b.homeRbMe, 4, HomeMeFragment::class.java),
        )) {
            button.performClick()
            // Clicking a button moves the pager asynchronously, so the page index is awaited
            // before the fragment type is compared.
            waitFor { b.mViewPager2.currentItem == page }
            assertEquals(type, shown())
        }
        // The Messages button is checked only for its page index and checked state, not for the
        // fragment type it shows.
        b.homeRbMessage.performClick()
        waitFor { b.mViewPager2.currentItem == 3 && b.homeRbMessage.isChecked }
    }

    @Test
    fun recommendPageShowsTheBannersOfItsSite() {
        // Two banners with different viewSite values are added; the home banner is expected to
        // hold only one of them.
        StubServer.addBanner(mapOf("bannerPic" to StubServer.webUrl() + "home.png", "viewSite" to 2))
        // The second banner uses a different picture and viewSite 1, so a page that showed both
        // banners would count two.
        StubServer.addBanner(mapOf("bannerPic" to StubServer.webUrl() + "wallet.png", "viewSite" to 1))
        signIn(signUp("7100011"))
        val main = openMain()
        val page = HomeFragmentRecommendBinding.bind(fragments(main, HomeRecommendFragment::class.java).single().requireView())
        // The banner view is taken as the first child of homeBannerFriend, and its inner viewPager
        // holds the pages.
        val pager = ViewBannerBinding.bind(page.homeBannerFriend.getChildAt(0)).banner.viewPager
        // realCount is used instead of the pager's page count, because a looping adapter reports
        // more pages than it really holds; a count of 1 means exactly one banner was kept.
        waitFor { (pager.adapter as LoopPagerAdapter?)?.realCount == 1 }
    }

    @Test
    fun recommendTabListsRoomsAndUsersAndJoinsARoom() {
        // This local host is a signed-up profile that owns the room; inside this test it hides the
        // activity field of the same name.
        val host = signUp("7100101")
        call("api/user/saveInfo", host, "nickname" to "Host Amy")
        // The create answer is a JSON object whose "roomId" is used below to find and enter the
        // room.
        val roomId = call("api/chamber/create", host, "roomName" to "Sunset talk").asJsonObject["roomId"].asLong
        signIn(signUp("7100102"))
        val main = openMain()
        val rooms = HomeFragmentRecommendRoomBinding.bind(fragments(main, HomeRecommendRoomFragment::class.java).single().requireView()).rvList
        // Only rows with holderType 1 are treated as room rows, both here and in the click below.
        waitFor { items<RoomHomeItem>(rooms).any { it.holderType == 1 && it.roomName == "Sunset talk" } }
        val users = HomeFragmentMeetBinding.bind(fragments(main, HomeMeetFragment::class.java).first().requireView()).homeRvFriend
        // The meet list must show the room owner under the nickname saved above.
        waitFor { items<FriendData>(users).any { it.nickname == "Host Amy" } }

        // The room row is found by id, not by name; the wait above ensures indexOfFirst does not
        // return -1 here.
        clickItem(rooms, items<RoomHomeItem>(rooms).indexOfFirst { it.holderType == 1 && it.roomId == roomId })
        // The room screen lives in another module, so it is compared by its class name as a
        // string.
        assertEquals("com.mobile.room.party.PartyRoomActivity", startedClass())
        // Passes only once the app reports being inside that same room.
        waitFor { HomeKit.inRoom(roomId) }
    }

    @Test
    fun loadingMoreRecommendedRoomsKeepsTheFirstPageAndAddsTheNextOnce() {
        // Creates 41 rooms, each by its own new user; "71019%02d".format(i) turns i = 1 into
        // "7101901" and i = 41 into "7101941".
        val created = (1..41).map { i ->
            call("api/chamber/create", signUp("71019%02d".format(i)), "roomName" to "Heat $i").asJsonObject["roomId"].asLong
        }
        signIn(signUp("7101950"))
        val main = openMain()
        val page = HomeFragmentRecommendRoomBinding.bind(fragments(main, HomeRecommendRoomFragment::class.java).single().requireView())
        fun shown() = items<RoomHomeItem>(page.rvList).filter { it.holderType == 1 }.map { it.roomId }
        // The first page is expected to hold 40 room rows, one fewer than were created.
        waitFor { shown().size == 40 }
        // The first page is saved so the load-more below can be detected as a change to the list.
        val firstPage = shown()

        // Scrolled to its end, the list loads the next page.
        page.rvList.scrollBy(0, 100000)
        // Waits until the list differs from the first page and the refresh layout has finished
        // loading, so the checks below see the settled list.
        waitFor { shown() != firstPage && !page.homeSrlRoom.isLoading }
        // A list equal to its distinct() holds no room twice; loading the first page a second time
        // would add 40 repeated ids and fail this check.
        assertEquals("room rows after a load-more", shown().distinct(), shown())
        // Every room created above must appear, which needs the 41st room, from the next page, to
        // have been added.
        assertTrue("the 41 rooms each shown: ${shown()}", shown().containsAll(created))
    }

    @Test
    fun searchFindsAUserThenARoomWhoseFamilysRowEntersItAndAnEmptyQueryShowsItsMessage() {
        // The owner's nickname and room name both contain "Moon", which is what produces three
        // hits below.
        val owner = signUp("7100201")
        call("api/user/saveInfo", owner, "nickname" to "Zoe Moon")
        val roomId = call("api/chamber/create", owner, "roomName" to "Moon party").asJsonObject["roomId"].asLong
        signIn(signUp("7100202"))
        SC.get(IHomeModuleSvr::class.java).startSearch(host)
        val b = HomeActivitySearchBinding.bind(content(next(HomeSearchActivity::class.java)))
        // Types the query and fires the keyboard's search action, the same path a user's enter key
        // takes.
        fun search(text: String) {
            b.homeEtSearchContent.setText(text)
            b.homeEtSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // Returns the view with the given id in the row at position 0, or null while that row is
        // not laid out.
        fun firstRow(id: Int) = b.homeRvSearch.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(id)

        // An empty query must be refused with the empty-content toast instead of being searched.
        search("")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.home_search_content_empty) }
        // the user's row, then the room's row drawn in the same (recycled) row
        search("Zoe")
        // "Zoe" matches only the user, whose single row shows its family-more view.
        waitFor { items<HomeSearchData>(b.homeRvSearch).size == 1 && firstRow(R.id.home_tv_family_more)?.isShown == true }
        search("Moon")
        // "Moon" matches the room name and the nickname "Zoe Moon", giving three results.
        waitFor { items<HomeSearchData>(b.homeRvSearch).size == 3 }
        // Expected in order: results of type 0 and 1 that both carry the room's name, then a type
        // 2 result with the user's nickname.
        assertEquals(listOf(0 to "Moon party", 1 to "Moon party", 2 to "Zoe Moon"), items<HomeSearchData>(b.homeRvSearch).map { it.type to it.nickname })
        // The row at position 0 is reused from the user's row, so its family-more view must now be
        // hidden again.
        assertFalse(firstRow(R.id.home_tv_family_more)!!.isShown)
        // the family's row: ENTER enters the family's room
        CommonKit.tap(b.homeRvSearch.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.home_ll_family_online))
        // Tapping the online area of the type 1 row must end with the app inside the owner's room.
        waitFor { HomeKit.inRoom(roomId) }
    }

    @Test
    fun postsTabListsAndPublishingAPostWithTextAndAPhotoAddsIt() {
        val friend = signUp("7100301")
        // The friend's post is published with an empty images value, so it carries text only.
        call("api/dynamic/publishDynamic", friend, "dynamicText" to "Hello from a friend", "images" to "")
        val me = signUp("7100302")
        signIn(me)
        // The photo-reading permission is granted first, so the picker step later in this test is
        // not held up by a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbDynamic.performClick()
        waitFor { fragments(main, HomeDynamicFragment::class.java).isNotEmpty() }
        val tab = HomeDynamicFragmentBinding.bind(fragments(main, HomeDynamicFragment::class.java).single().requireView())
        // HomeKit.dynamicList gives the posts RecyclerView inside the posts tab.
        val list = HomeKit.dynamicList(main)
        waitFor { items<DynamicBean>(list).any { it.dynamicText == "Hello from a friend" } }

        // The add button on the posts tab opens the post editor.
        tab.ivAddBlog.performClick()
        val edit = next(DynamicEditActivity::class.java)
        val e = HomeActivityEditDynamicBinding.bind(content(edit))
        // The bar's right title is the Publish button; with nothing written it publishes nothing.
        assertEquals(app.getString(R.string.home_publish), e.toolbar.tvRightTitle.text.toString())
        CommonKit.tap(e.toolbar.tvRightTitle)
        // With nothing written, tapping Publish must leave the editor open.
        assertFalse(edit.isFinishing)
        e.etContent.setText("My first post")
        // Clicks the ivPic view in the first cell of the photo grid, which starts the image
        // picker.
        HomeKit.clickChild(e.rvPic, 0, R.id.ivPic)
        // Finds the GET_CONTENT intent among the activities the editor started for a result.
        val picker = startedForResult(edit) { it.action == Intent.ACTION_GET_CONTENT }
        // Answers the picker with RESULT_OK and one image uri, as a gallery would.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(HomeKit.pickedImage("post")))
        // The screen marks itself uploading just after it hands the photo over; a real upload
        // answers later than that, so the answer is let in only after that mark.
        val uploading = DynamicEditActivity::class.java.getDeclaredField("isUpdata").apply { isAccessible = true }
        // Checks up to 500 times, 20 ms apart, which is about 10 s at most, and stops sleeping as
        // soon as the flag is true.
        repeat(500) { if (!uploading.getBoolean(edit)) Thread.sleep(20) }
        // e() is the editor's view model; the photo state must report success before the post is
        // published.
        waitFor { edit.e().mPhotoStateLiveData.value?.isSuccess == true }
        // The second tap on Publish, now with text and a photo, must publish the post and finish
        // the editor.
        CommonKit.tap(e.toolbar.tvRightTitle)
        waitFor { edit.isFinishing }
        // The server must list exactly one post for this user, with the text that was typed.
        assertEquals(listOf("My first post"), call("api/dynamic/dynamicListByUser", me, "publishUid" to "${me.uid}").asJsonArray.map { it.asJsonObject["dynamicText"].asString })

        // Back on the "new" list (after a look at "follow"), a pull refreshes it.
        tab.homeDynamicTableLayout.getTabAt(0)!!.select()
        // Selecting tab 0 and then tab 1 makes tab 1 the selected one again before the list is
        // refreshed.
        tab.homeDynamicTableLayout.getTabAt(1)!!.select()
        // autoRefresh starts a pull-to-refresh without a gesture.
        tab.homeFragDynamicSmartRefreshLayout.autoRefresh()
        // The new post must appear with one entry in originalArray, which is the single photo that
        // was picked.
        waitFor { items<DynamicBean>(list).any { it.dynamicText == "My first post" && it.originalArray.size == 1 } }
    }

    @Test
    fun postDetailLikesAndComments() {
        val author = signUp("7100401")
        call("api/dynamic/publishDynamic", author, "dynamicText" to "Look at this", "images" to "")
        // The id of the author's newest post is read from the first entry of the list the server
        // returns.
        val dynamicId = call("api/dynamic/dynamicListByUser", author, "publishUid" to "${author.uid}").asJsonArray[0].asJsonObject["dynamicId"].asLong
        signIn(signUp("7100402"))
        // The detail screen is opened for that post id and its author's uid, under the method name
        // as the service declares it.
        SC.get(IHomeModuleSvr::class.java).starDynamicDetail(host, dynamicId, author.uid)
        val detail = next(DynamicDetailActivity::class.java)
        val b = HomeActivityDynamicDetailBinding.bind(content(detail))
        // The post's text has loaded into the detail view model before any action is taken.
        waitFor { detail.e().mDynamicDetail.value?.dynamicText == "Look at this" }

        // Likes the post; the check below needs both the view model's mZanState at 1 and the like
        // button gone.
        b.ivBottomZan.performClick()
        waitFor { detail.e().mZanState.value == 1 && b.ivBottomZan.visibility == View.GONE }
        b.tvSendMessage.performClick()
        // The comment dialog must be resumed before its input can be written to.
        waitFor { detail.commentDialog.isResumed }
        detail.commentDialog.input.setText("Nice one")
        // Sends the comment through the keyboard's send action.
        detail.commentDialog.input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The comment list must then hold exactly "Nice one" and nothing else.
        waitFor { items<ChildCommentBean>(b.rvComment).map { it.commentContent } == listOf("Nice one") }
    }

    @Test
    fun theAuthorRepliesToAReplyAfterClosingTheCommentBox() {
        val author = signUp("7101001")
        val fan = signUp("7101002")
        call("api/user/saveInfo", fan, "nickname" to "Finn")
        call("api/dynamic/publishDynamic", author, "dynamicText" to "My garden", "images" to "")
        val dynamicId = call("api/dynamic/dynamicListByUser", author, "publishUid" to "${author.uid}").asJsonArray[0].asJsonObject["dynamicId"].asLong
        // A comment with commentId "0" is a top-level comment on the post, written by the author.
        call("api/dynamic/reviewDynamic", author, "dynamicId" to "$dynamicId", "commentId" to "0", "commentContent" to "Welcome")
        signIn(author)
        SC.get(IHomeModuleSvr::class.java).starDynamicDetail(host, dynamicId, author.uid)
        val detail = next(DynamicDetailActivity::class.java)
        val b = HomeActivityDynamicDetailBinding.bind(content(detail))
        // Waits for both the post and its one comment to load before the dialog is opened.
        waitFor { detail.e().mDynamicDetail.value != null && items<ChildCommentBean>(b.rvComment).size == 1 }
        // The comment box opened and closed by a tap outside it, before any reply.
        b.tvSendMessage.performClick()
        waitFor { detail.commentDialog.isResumed }
        // Taps rlBg, the area around the comment box; a null view below means the dialog has been
        // dismissed.
        CommonDialogCommentBinding.bind(detail.commentDialog.requireView()).rlBg.performClick()
        waitFor { detail.commentDialog.view == null }

        // The id of the single top-level comment, which the fan answers below.
        val comment = items<ChildCommentBean>(b.rvComment)[0].id
        // Passing that id as commentId makes the fan's text a reply under that comment, not a new
        // top-level comment.
        call("api/dynamic/reviewDynamic", fan, "dynamicId" to "$dynamicId", "commentId" to "$comment", "commentContent" to "Thanks")
        // The app learns of the fan's reply only through this refresh.
        b.smartRefreshLayout.autoRefresh()
        waitFor { items<ChildCommentBean>(b.rvComment)[0].childComment.map { it.commentContent } == listOf("Thanks") }
        // Clicks tvContent in the first child row of the comment's rlMoreReply list, which is the
        // fan's reply.
        HomeKit.clickChild(HomeKit.row(b.rvComment, 0).findViewById(R.id.rlMoreReply), 0, R.id.tvContent)
        // The dialog's hint must name "Finn", showing that the reply targets the fan.
        waitFor { detail.commentDialog.isResumed && detail.commentDialog.input.hint.toString() == app.getString(R.string.common_comment_reply_hint, "Finn") }
        detail.commentDialog.input.setText("Glad you like it")
        detail.commentDialog.input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The child replies must read, in order, the fan's text addressed to the author and then
        // the author's text addressed to the fan.
        waitFor {
            items<ChildCommentBean>(b.rvComment)[0].childComment.map { it.commentContent to it.toUid } ==
                listOf("Thanks" to author.uid, "Glad you like it" to fan.uid)
        }
    }

    @Test
    fun partyRoomsAndFamiliesTabsList() {
        val owner = signUp("7100501")
        // The room is created together with a family of the same name, so it appears in both the
        // party list and the families list.
        call("api/chamber/create", owner, "roomName" to "Night club", "familyName" to "Night club")
        signIn(signUp("7100502"))
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbFamily.performClick()
        waitFor { fragments(main, HomePartyTabListFragment::class.java).isNotEmpty() }
        // HomeKit.partyList gives the room list inside the first party tab fragment.
        val party = HomeKit.partyList(fragments(main, HomePartyTabListFragment::class.java).first())
        waitFor { items<RoomHomeItem>(party).any { it.roomName == "Night club" } }
        // The second tab of the family fragment holds the families list.
        HomeFragmentFamilyBinding.bind(fragments(main, HomeFamilyFragment::class.java).single().requireView()).mTableLayout.getTabAt(1)!!.select()
        val families = HomeFragmentFamilyTabNewBinding.bind(fragments(main, HomeFamilyTabNewFragment::class.java).single().requireView())
        // userNum 1 means the family counts only its owner.
        waitFor { items<FamilyItem>(families.homeFamilyListRecyclerView).any { it.familyName == "Night club" && it.userNum == 1 } }
    }

    @Test
    fun returningToTheFamiliesTabListsEachFamilyOnce() {
        // more families than one page (40) holds
        repeat(40) { i -> call("api/chamber/create", signUp("71020%02d".format(i)), "roomName" to "Hall $i") }
        // Forty families were created by users "7102000" to "7102039"; with families from earlier
        // tests the list is longer than one page.
        signIn(signUp("7102099"))
        val main = openMain()
        val b = HomeActivityMainBinding.bind(content(main))
        b.homeRbFamily.performClick()
        waitFor { fragments(main, HomeFamilyFragment::class.java).isNotEmpty() }
        HomeFragmentFamilyBinding.bind(fragments(main, HomeFamilyFragment::class.java).single().requireView()).mTableLayout.getTabAt(1)!!.select()
        val tab = fragments(main, HomeFamilyTabNewFragment::class.java).single()
        val list = HomeFragmentFamilyTabNewBinding.bind(tab.requireView()).homeFamilyListRecyclerView
        // At least 40 rows means a full page has loaded.
        waitFor { items<FamilyItem>(list).size >= 40 }

        // away to the home tab; a family set up meanwhile shows on return
        b.homeRbFriend.performClick()
        // The families tab must really have left the resumed state, so that going back resumes it
        // again.
        waitFor { !tab.isResumed }
        // A family created while the tab is away, so it can only appear through a reload on
        // return.
        call("api/chamber/create", signUp("7102098"), "roomName" to "New hall")
        b.homeRbFamily.performClick()
        // The returned tab must list the new family.
        waitFor { items<FamilyItem>(list).any { it.familyName == "New hall" } }
        val ids = items<FamilyItem>(list).map { it.familyId }
        // Every family id must appear only once; adding a reload on top of the rows already shown
        // would repeat them.
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun pickingALanguageRestartsTheAppOnItsMainScreen() {
        signIn(signUp("7102101"))
        val main = openMain()
        HomeFragmentRecommendBinding.bind(fragments(main, HomeRecommendFragment::class.java).single().requireView()).homeBtnLanguage.performClick()
        // The language list sits in the popup window that the button opened.
        val languages = shadowOf(app).latestPopupWindow.contentView.findViewById<ListView>(R.id.rvLanguage)
        // Clicking the view the adapter returns for item 2 performs the pick.
        languages.adapter.getView(2, null, languages).performClick() // English
        // Every screen is finished, and the system destroys them before the restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // After the pick, the main screen must be finishing.
        assertTrue(main.isFinishing)
        // Destroys the finished screens before the looper is run again.
        HomeKit.destroyFinished()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Reads started intents until one targets MainActivity; the sequence ends at the first
        // null, and first() then throws, so a missing restart fails the test.
        val restart = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        // Masks the flags so that both NEW_TASK and CLEAR_TASK must be set, while any other flags
        // are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @Test
    fun aFamilyAppointmentIsAnnouncedToTheFamilyOnlyOnceTheServerHasMadeIt() {
        val owner = signUp("7102201")
        // The family id is read from the room-create answer.
        val familyId = call("api/chamber/create", owner, "roomName" to "Elm hall").asJsonObject["familyId"].asLong
        val member = signUp("7102202")
        join(member, owner, familyId)
        signIn(owner)
        // The owner's session must have picked up the family id before the appointment is made.
        waitFor { SC.get(IUserSvr::class.java).userSession.userInfo.familyId == familyId }
        // the family's group chat, where the app announces role changes
        V2TIMManager.getInstance().joinGroup("$familyId", "", null)
        // Collects the last message text of each changed conversation that belongs to this
        // family's group.
        val notices = mutableListOf<String>()
        V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {
            override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
                conversationList.filter { it.groupID == "$familyId" }.forEach { notices += it.lastMessage.textElem.text }
            }
        })
        // Built from positional arguments, with the nickname "Milo" and the member's uid as the
        // one being appointed.
        val milo = FamilyMember("", 0, "Milo", "", "", 0, 0, 0, 0, 7, member.uid, 0, 0, false, false, 0, 0, 0, null, null)
        // The member view model is driven directly, without a screen.
        val members = FamilyMemberVM()

        // The owner's session has ended on the server: the appointment is refused.
        AppHttpParam.setToken("ended")
        // This first call is made while the app holds the "ended" token.
        members.appoint(1, member.uid, milo)
        // The refused call must leave the load state at NEED_LOGIN.
        waitFor { members.mLoadState.value?.code == StateType.NEED_LOGIN }
        // Puts the owner's real token back so the second call is accepted.
        AppHttpParam.setToken(owner.accessToken)
        members.appoint(1, member.uid, milo)
        // The second call must succeed and produce at least one notice.
        waitFor { members.mLoadState.value?.code == StateType.SUCCESS && notices.isNotEmpty() }
        // Exactly one notice: the refused attempt announced nothing, and the accepted one
        // announced once.
        assertEquals(1, notices.size)
    }

    @Test
    fun creatingAPartyRoomEntersIt() {
        // signIn returns the profile it signed in, kept as me for the server checks below.
        val me = signIn(signUp("7100601"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbFamily.performClick()
        // The header's button once the question for her room is answered.
        waitFor { fragments(main, HomeFamilyFragment::class.java).singleOrNull()?.mViewModel?.mLoadState?.value?.let { it.code != StateType.LOADING } == true }
        // The create button on the family fragment's header starts the create screen.
        CommonKit.tap(HomeFragmentFamilyBinding.bind(fragments(main, HomeFamilyFragment::class.java).single().requireView()).homeBtnFamilyCreate)
        val create = next(HomeFamilyCreateActivity::class.java)
        val b = HomeActivityFamilyCreateBinding.bind(content(create))
        // The create button must be disabled while there is no name and no logo.
        assertFalse("no name and no logo yet", b.userTvFamilyCreate.isEnabled)
        b.etPartyTitle.setText("Karaoke night")
        // Clicking the logo starts the image picker.
        b.homeIvFamilyLogo.performClick()
        // The picker is started from a coroutine: taken by its action, past the screen's own start.
        val picker = startedForResult(create) { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(HomeKit.pickedImage("logo")))
        // HomeKit.crop takes the create screen through the cropping step for the chosen logo.
        HomeKit.crop(create)
        // Once both the name and the logo are set, the create button becomes enabled.
        waitFor { b.userTvFamilyCreate.isEnabled }
        // Empties the queue of started intents, so that startedClass below reads the room screen
        // and not the picker or cropper started earlier.
        while (shadowOf(app).nextStartedActivity != null) Unit // the picker and the cropper
        b.userTvFamilyCreate.performClick()

        // Creating must open the party room screen.
        assertEquals("com.mobile.room.party.PartyRoomActivity", startedClass())
        // Creating must also finish the create screen.
        assertTrue(create.isFinishing)
        // The server's answer for the user's own room must carry the name that was typed.
        val mine = call("api/chamber/mine", me).asJsonObject
        assertEquals("Karaoke night", mine["roomName"].asString)
        waitFor { HomeKit.inRoom(mine["roomId"].asLong) }
        // The new family must show on the profile and on the family play page.
        showsMyFamily(me, "Karaoke night")
    }

    @Test
    fun rankingPagesByDayWeekAndMonth() {
        val giver = signUp("7100701")
        val taker = signUp("7100702")
        // Gives the giver 100 gold to pay for gifts.
        StubServer.addGold(giver.uid, 100)
        // Sends three of gift 1 outside any room; the ranks below expect 30.0, so three gifts
        // count as 30.
        call("api/gift/user/sendV2", giver, "giftId" to "1", "giftNum" to "3", "receiveUid" to "${taker.uid}", "roomId" to "0")
        signIn(signUp("7100703"))
        // The rank screen is opened with an explicit intent instead of through a module service.
        val rank = HomeKit.open(HomeRankActivity::class.java, Intent(app, HomeRankActivity::class.java))
        val pages = fragments(rank, HomeRankDateFragment::class.java)
        // Pages whose "type" argument is 0 are the consumption pages, and pages with 1 are the
        // income pages.
        val consumption = pages.filter { it.requireArguments().getInt("type") == 0 }
        val income = pages.filter { it.requireArguments().getInt("type") == 1 }
        // The three consumption pages must carry the tabId arguments 1, 2 and 3, in that order.
        assertEquals(listOf(1, 2, 3), consumption.map { it.requireArguments().getInt("tabId") })
        for (page in consumption + income) {
            val rows = HomeFragmentRankDateBinding.bind(page.requireView()).homeRvRank
            // Consumption pages should rank the giver first and income pages the taker.
            val who = if (page in consumption) giver.uid else taker.uid
            // The top row of each page must name that user with 30.0, so the one gift event counts
            // the same in each period.
            waitFor { items<HomeRankData>(rows).firstOrNull()?.let { it.uid == who && it.num == 30.0 } == true }
        }
    }

    @Test
    fun meTabShowsTheProfileAndOpensSettingsWalletAndTheDailySignIn() {
        val me = signUp("7100801")
        // The nickname is saved before signing in, so the Me tab shows it as soon as it loads.
        call("api/user/saveInfo", me, "nickname" to "Mia")
        signIn(me)
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbMe.performClick()
        waitFor { fragments(main, HomeMeFragment::class.java).isNotEmpty() }
        val tab = fragments(main, HomeMeFragment::class.java).single()
        val b = HomeFragmentMeBinding.bind(tab.requireView())
        // A new account shows its nickname and a gold count of "0".
        waitFor { b.homeTvMeNick.text.toString() == "Mia" && b.homeTvMeGold.text.toString() == "0" }

        b.homeViewMeWallet.performClick()
        // The wallet view opens the wallet screen of the user module.
        assertEquals("com.mobile.user.wallet.UserWalletActivity", startedClass())
        // The settings row is found by its title's string resource, not by its position.
        val settings = items<HomeCommentData>(b.rvCommentFun).indexOfFirst { it.title == R.string.common_setting_text }
        clickItem(b.rvCommentFun, settings)
        assertEquals("com.mobile.user.setting.UserSettingActivity", startedClass())

        // topTask opens the task dialog as a child of the Me tab.
        b.topTask.performClick()
        var task: HomeMeTaskDialog? = null
        // The dialog found by its tag is kept in task, and the wait ends only once its view
        // exists.
        waitFor { task = tab.childFragmentManager.findFragmentByTag("HomeMeTaskDialog") as HomeMeTaskDialog?; task?.view != null }
        // The first normal task starts with status 3.
        waitFor { task!!.mViewModel.mTaskInfoState.value?.normalList?.first()?.status == 3 }
        // The dialog's signIn button performs the daily sign-in.
        HomeDialogTaskBinding.bind(task!!.requireView()).signIn.performClick()
        // The success dialog is looked up in the main screen's fragment manager, not in the tab's
        // child manager.
        waitFor { main.supportFragmentManager.findFragmentByTag("HomeTaskSuccessDialog") is HomeSuccessTaskDialog }
        // After the sign-in, the first normal task must have status 1.
        waitFor { task!!.mViewModel.mTaskInfoState.value?.normalList?.first()?.status == 1 }
        // Asks for the wallet again on each check until the gold reads "10", up from "0" before
        // the sign-in.
        HomeKit.waitFor { tab.mViewModel.queryWalletInfo(); b.homeTvMeGold.text.toString() == "10" }
    }

    @Test
    fun familyHomeSigningApprovalMembersAndRoles() {
        val owner = signUp("7100901")
        call("api/user/saveInfo", owner, "nickname" to "Olga")
        val familyId = call("api/chamber/create", owner, "roomName" to "Clan hall").asJsonObject["familyId"].asLong
        val member = signUp("7100902")
        call("api/user/saveInfo", member, "nickname" to "Milo")
        // The member applies but is not audited, which leaves one request waiting for approval.
        call("api/combine/sign/apply", member, "familyId" to "$familyId")
        // Adds a role named "Elder" with manage set to "true", which the appointment steps below
        // use.
        call("api/combine/role/add", owner, "roleName" to "Elder", "familyId" to "$familyId", "manage" to "true")
        signIn(owner)

        SC.get(IHomeModuleSvr::class.java).startFamilyInfo(host, familyId)
        val home = UserActivityFamilyBinding.bind(content(next(UserFamilyActivity::class.java)))
        // tipsNum "1" counts the single waiting request; the member entry must also be visible.
        waitFor { home.tipsNum.text.toString() == "1" && home.userTvFamilyMember.visibility == View.VISIBLE }
        home.userTvFamilyMember.performClick()
        val members = next(UserFamilyMemberActivity::class.java)
        // The contract row on the member screen opens the approval screen.
        UserActivityFamilyMemberManageBinding.bind(content(members)).memberRlContract.performClick()

        val approval = UserActivityFamilyListBinding.bind(content(next(UserFamilySigningApprovalActivity::class.java)))
        waitFor { items<PendingItem>(approval.memberList).map { it.nickname } == listOf("Milo") }
        // Clicking the row's right-hand button approves the request.
        HomeKit.clickChild(approval.memberList, 0, R.id.user_tv_right)
        waitFor { items<PendingItem>(approval.memberList)[0].status == 1 }
        // An approved row reads "Signed".
        assertEquals("Signed", HomeKit.row(approval.memberList, 0).findViewById<TextView>(R.id.manage_ending).text.toString())

        // Opens the member list again, this time directly through the module service.
        SC.get(IHomeModuleSvr::class.java).startFamilyMember(host, "$familyId", true)
        val list = UserActivityFamilyMemberManageBinding.bind(content(next(UserFamilyMemberActivity::class.java)))
        waitFor { items<PlayerInfo>(list.memberRvList).map { it.nickname } == listOf("Olga", "Milo") }
        // Types 0 and 7 belong to the leader and to a plain member.
        assertEquals(listOf(0, 7), items<PlayerInfo>(list.memberRvList).map { it.type }) // the leader, a plain member

        // The appointment row opens the role-groups screen.
        list.memberRlAppointment.performClick()
        val appointment = next(UserFamilyAppointmentActivity::class.java)
        val groups = UserActivityAppointmentBinding.bind(content(appointment)).userFamilyRvList
        waitFor { items<RoleGroup>(groups).map { it.roleName } == listOf("Elder") }
        // Clicking the group title opens the bottom sheet of candidates.
        HomeKit.clickChild(groups, 0, R.id.ll_group_title)
        var sheet: UserBottomAppointmentDialogFragment? = null
        // The sheet is found by its type among the screen's fragments, and the wait ends once its
        // view exists.
        waitFor { sheet = appointment.supportFragmentManager.fragments.filterIsInstance<UserBottomAppointmentDialogFragment>().firstOrNull(); sheet?.view != null }
        val candidates = UserDialogFragmentAppointmentBinding.bind(sheet!!.requireView()).userRlApp
        waitFor { items<PlayerInfo>(candidates).any { it.nickname == "Milo" } }
        // Returns the appoint button in the row of the candidate with that nickname.
        fun appoint(nick: String) = HomeKit.row(candidates, items<PlayerInfo>(candidates).indexOfFirst { it.nickname == nick }).findViewById<View>(R.id.user_tv_right)
        assertEquals(View.GONE, appoint("Olga").visibility) // the leader is not appointed
        assertEquals(View.VISIBLE, appoint("Milo").visibility)
        appoint("Milo").performClick()
        // The only role group must now list exactly the member's uid.
        waitFor { items<RoleGroup>(groups).single().userList.map { it.uid } == listOf(member.uid) }
        // The closed sheet refreshed the roles list, and the refresh ends with its answer.
        val refresh = UserActivityAppointmentBinding.bind(content(appointment)).smartRefreshLayout
        waitFor { sheet!!.view == null && !refresh.isRefreshing }

        // Refreshing the member list after the appointment shows the new roles.
        list.smartRefreshLayout.autoRefresh()
        // The leader keeps an empty role name and type 0, and the member now shows "Elder" and
        // type 1.
        waitFor { items<PlayerInfo>(list.memberRvList).map { it.roleName to it.type } == listOf("" to 0, "Elder" to 1) }
    }

    @Test
    fun aFingerOnSaveKeepsTheFamilysIntroductionWhichItsHomeShows() {
        val owner = signIn(signUp("7101601"))
        val familyId = call("api/chamber/create", owner, "roomName" to "Song hall").asJsonObject["familyId"].asLong
        // The introduction page as the family's edit screens open it, with the words it has.
        val page = HomeKit.open(HomeFamilyIntroduceActivity::class.java, Intent(app, HomeFamilyIntroduceActivity::class.java).putExtra("familyDesc", ""))
        val b = HomeActivityFamilyIntroduceBinding.bind(content(page))
        b.homeEtFamilyIntroduce.setText("We sing on Fridays")
        // Tapping the bar's right title saves the text and must finish the screen.
        CommonKit.tap(b.homeBarFamilyIntroduce.tvRightTitle)
        waitFor { page.isFinishing }
        SC.get(IHomeModuleSvr::class.java).startFamilyInfo(host, familyId)
        val home = next(UserFamilyActivity::class.java)
        // The family home must show the saved introduction in its info view.
        waitFor { home.findViewById<TextView>(R.ViewIds.user_tv_family_info).text.toString() == "We sing on Fridays" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the backgrounds' pixels
    fun theFamilyPagesBottomButtonIsReadOnEachBackgroundItGets() {
        val owner = signUp("7101701")
        val familyId = call("api/chamber/create", owner, "roomName" to "Reading room").asJsonObject["familyId"].asLong
        val me = signIn(signUp("7101702"))
        // Relative luminance: each 0 to 255 channel becomes linear light (values up to 0.03928 are
        // divided by 12.92, others go through the 2.4 power curve), then the channels are weighted
        // and summed. A white channel, 255, gives 1.0, so white has luminance 1 and black has 0.
        fun luminance(color: Int) = listOf(Color.red(color), Color.green(color), Color.blue(color))
            .map { it / 255.0 }.map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
        // The page as it opens, its button showing [words]; they must stand out from the colour behind them.
        fun button(words: Int): TextView {
            // Each call opens a new family screen, so the button shows the sign state as the
            // server holds it at that moment.
            SC.get(IHomeModuleSvr::class.java).startFamilyInfo(host, familyId)
            val button = UserActivityFamilyBinding.bind(content(next(UserFamilyActivity::class.java))).userTvToSign
            waitFor { button.text.toString() == app.getString(words) }
            // The background must be a BitmapDrawable, otherwise the cast throws; its centre pixel
            // is taken as the colour behind the text.
            val back = (button.background as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
            // Sorting in descending order puts the brighter of the two luminances first.
            val (light, dark) = listOf(luminance(button.currentTextColor), luminance(back)).sortedDescending()
            // The contrast ratio must reach 4.5; white text on black gives 1.05 / 0.05 = 21.
            assertTrue("${Integer.toHexString(button.currentTextColor)} on ${Integer.toHexString(back)}", (light + 0.05) / (dark + 0.05) >= 4.5)
            return button
        }
        // Not in a family: he may sign with this one.
        assertTrue(button(R.string.signing_family).isEnabled)
        // Signed: the request waits on the family, on the grey background.
        val request = call("api/combine/sign/apply", me, "familyId" to "$familyId").asString
        // While the request waits, the button shows the auditing text and is disabled.
        val waiting = button(R.string.user_auditing_by_family)
        assertFalse(waiting.isEnabled)
        (waiting.background as BitmapDrawable).bitmap.getPixel(0, 0).let {
            // A grey pixel has equal red, green and blue values.
            assertTrue(Color.red(it) == Color.green(it) && Color.green(it) == Color.blue(it))
        }
        // Taken in: he may end the contract.
        call("api/combine/sign/audit", owner, "id" to request, "status" to "1")
        // As a member, the button offers to end the contract and is enabled.
        assertTrue(button(R.string.user_termination_of_contract_family).isEnabled)
    }

    /** The meet tab's user list on [main], at the row of the user [uid] (the list as laid out in the screen's window). */
    private inner class MeetRow(main: MainActivity, uid: Long) {
        /**
         * The first meet fragment's user list.
         */
        val users = HomeFragmentMeetBinding.bind(fragments(main, HomeMeetFragment::class.java).first().requireView()).homeRvFriend
        /**
         * The row index is fixed once the user appears in the list and is reused for every later
         * action.
         */
        val row = run {
            waitFor { items<FriendData>(users).any { it.uid == uid } }
            items<FriendData>(users).indexOfFirst { it.uid == uid }
        }

        /**
         * findViewByPosition returns null while that row is not laid out, for example after it has
         * been scrolled off screen.
         */
        fun shown() = users.layoutManager!!.findViewByPosition(row)

        /**
         * Scrolls the row into view, waits for it to be laid out, then clicks its heart.
         */
        fun heart() {
            users.scrollToPosition(row)
            waitFor { shown() != null }
            shown()!!.findViewById<View>(R.id.home_iv_friend_love).performClick()
        }

        /** A heart on the row once greeted opens the chat with him: the label of the hearts sent there. */
        fun heartsSentInChat(): String {
            heart()
            // The chat fragment is taken from the chat screen that the heart opened.
            val chat = next(ChatMessageFragmentActivity::class.java).supportFragmentManager.fragments.first { it is ChatMessageFragment }
            val messages = ChatActivityMessageBinding.bind(chat.requireView()).chatRvMsgTalk
            // The gift is the first message whose element is of the custom type, or -1 while there
            // is none.
            fun gift() = (messages.adapter as ChatMessageAdapter).data.indexOfFirst { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM }
            waitFor { gift() >= 0 }
            // An adapter position is the data index plus the header count: with one header, the
            // gift at data index 2 is adapter row 3.
            return HomeKit.row(messages, gift() + (messages.adapter as ChatMessageAdapter).headerLayoutCount).findViewById<TextView>(R.id.chat_tv_self_gift).text.toString()
        }
    }

    @Test
    fun sayHiHeartsOnAUserRowSendTheirCountToThatUsersChat() {
        val friend = signUp("7101001")
        call("api/user/saveInfo", friend, "nickname" to "Hedy")
        signIn(signUp("7101002"))
        // MeetRow waits until the friend appears in the meet list on the opened main screen.
        val meet = MeetRow(openMain(), friend.uid)

        // The first heart greets the user, which sets haveTalked.
        meet.heart()
        waitFor { items<FriendData>(meet.users)[meet.row].haveTalked }
        // The second heart adds to the combo, shown as "x2" on the row.
        meet.heart()
        waitFor { meet.shown()?.findViewById<TextView>(R.id.home_tv_heart_small_num)?.text.toString() == "x2" }
        // The combo is sent once no heart has come for three seconds; a heart on a user greeted
        // since opens the chat with him.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The chat must show a sent gift labelled "Heart X2".
        assertEquals("Heart X2", meet.heartsSentInChat())
    }

    @Test
    fun aHeartWhoseRowIsScrolledAwayBeforeItLandsStillCountsInTheSentCombo() {
        val friend = signUp("7101011")
        call("api/user/saveInfo", friend, "nickname" to "Ivy")
        (12..31).forEach { signUp("71010$it") }
        // Twenty more users, "7101012" to "7101031", were signed up so the list has more rows than
        // fit in view.
        signIn(signUp("7101010"))
        val meet = MeetRow(openMain(), friend.uid)
        // More than 20 rows lets the list scroll far enough for the friend's row to leave the
        // view.
        waitFor { items<FriendData>(meet.users).size > 20 }

        meet.heart()
        // scrolled to the other end before the greeting's answer comes in
        meet.users.scrollBy(0, if (meet.row < items<FriendData>(meet.users).size / 2) 100_000 else -100_000)
        // The row must be off screen before the greeting's answer arrives.
        assertNull(meet.shown())
        // The answer still marks the item as talked to, even though its row is not shown.
        waitFor { items<FriendData>(meet.users)[meet.row].haveTalked }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // That one heart must be sent as "Heart X1".
        assertEquals("Heart X1", meet.heartsSentInChat())
    }

    @Test
    fun eightPickedPhotosAreCountedAsEight() {
        signIn(signUp("7101201"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbDynamic.performClick()
        waitFor { fragments(main, HomeDynamicFragment::class.java).isNotEmpty() }
        HomeDynamicFragmentBinding.bind(fragments(main, HomeDynamicFragment::class.java).single().requireView()).ivAddBlog.performClick()
        val edit = next(DynamicEditActivity::class.java)
        val e = HomeActivityEditDynamicBinding.bind(content(edit))
        HomeKit.clickChild(e.rvPic, 0, R.id.ivPic)
        val picker = startedForResult(edit) { it.action == Intent.ACTION_GET_CONTENT }
        val picked = (1..8).map { HomeKit.pickedImage("eight$it") }
        // The first picked uri goes into newRawUri with an empty label and the other seven are
        // added, so the clip holds eight items.
        val clip = ClipData.newRawUri("", picked.first()).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // The eight items come back as the picker's clip data instead of a single data uri.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // eight photos and the add-photo square
        assertEquals("8/9", e.tvPicNum.text.toString())
    }

    @Test
    fun aPostRowsHeartCommentAndFollowActOnThePostItShows() {
        val ann = signUp("7101101")
        call("api/dynamic/publishDynamic", ann, "dynamicText" to "Ann's walk", "images" to "")
        val ben = signUp("7101102")
        call("api/dynamic/publishDynamic", ben, "dynamicText" to "Ben's lunch", "images" to "")
        signIn(signUp("7101103"))
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbDynamic.performClick()
        val list = HomeKit.dynamicList(main)
        // The post-list fragment whose "type" argument is 2 and whose view exists.
        val page = fragments(main, HomeDynamicListFragment::class.java).single { it.requireArguments().getInt("type") == 2 && it.view != null }
        waitFor { items<DynamicBean>(list).any { it.dynamicText == "Ann's walk" } && items<DynamicBean>(list).any { it.dynamicText == "Ben's lunch" } }
        // Ann's row index, reused by every action below.
        val row = items<DynamicBean>(list).indexOfFirst { it.dynamicText == "Ann's walk" }
        // The buttons of the post the row shows.
        fun post(id: Int) = HomeKit.row(list, row).findViewById<View>(R.id.dyDetail).findViewById<View>(id)
        // Ann's post is read by its row index, so it follows the data at that position.
        fun ann() = items<DynamicBean>(list)[row]
        // single() fails if Ben's post is missing or shows up more than once.
        fun ben() = items<DynamicBean>(list).single { it.dynamicText == "Ben's lunch" }

        // The row shows the post's text (fitted to the width the row is laid out at).
        waitFor { (post(R.id.tvCentent) as TextView).text.toString() == "Ann's walk" }
        // The heart on Ann's row must set her post's praise and show a like count of "1".
        post(R.id.ivLove).performClick()
        waitFor { ann().praise && (post(R.id.tvZanNum) as TextView).text.toString() == "1" }
        // The follow button must set fans on Ann's post.
        post(R.id.tvFan).performClick()
        waitFor { ann().fans }
        // The comment button opens a CommentDialog as a child of the list fragment.
        post(R.id.ivCommentV).performClick()
        var dialog: CommentDialog? = null
        // The dialog found by its tag is kept in dialog, and the wait ends once its view exists.
        waitFor { dialog = page.childFragmentManager.findFragmentByTag("CommentDialog") as CommentDialog?; dialog?.view != null }
        dialog!!.input.onEditorAction(EditorInfo.IME_ACTION_SEND) // nothing typed: nothing is sent
        dialog!!.input.setText("Lovely")
        dialog!!.input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // One comment must be counted both in the data and on the row.
        waitFor { ann().reviewNum == 1 && (post(R.id.tvCommentNum) as TextView).text.toString() == "1" }
        // The server must hold exactly the one comment "Lovely" on Ann's post.
        assertEquals(listOf("Lovely"), call("api/dynamic/reviewList", ann, "dynamicId" to "${ann().dynamicId}").asJsonArray.map { it.asJsonObject["commentContent"].asString })
        // Ben's post must be untouched: no likes, no comments and no follow.
        assertEquals(listOf(0, 0, false), listOf(ben().praiseNum, ben().reviewNum, ben().fans))
    }

    @Test
    fun familySharesOfAMemberAndOfARoomAreSetFromTheirRows() {
        val owner = signUp("7101201")
        call("api/user/saveInfo", owner, "nickname" to "Rex")
        val familyId = call("api/chamber/create", owner, "roomName" to "Rose hall").asJsonObject["familyId"].asLong
        val member = signUp("7101202")
        call("api/user/saveInfo", member, "nickname" to "Pia")
        // Makes Pia a member, so the list below holds the leader and one member.
        join(member, owner, familyId)
        signIn(owner)

        SC.get(IHomeModuleSvr::class.java).startFamilyMember(host, "$familyId", true)
        val members = next(UserFamilyMemberActivity::class.java)
        val list = UserActivityFamilyMemberManageBinding.bind(content(members)).memberRvList
        waitFor { items<PlayerInfo>(list).map { it.nickname } == listOf("Rex", "Pia") }
        // Returns the job badge inside the avatar view of the given row.
        val badge = { row: Int -> HomeKit.row(list, row).findViewById<View>(R.id.user_family_avatar).findViewById<TextView>(R.ViewIds.user_item_tv_job) }
        // The leader's row carries the leader badge.
        assertEquals(app.getString(R.string.family_leader), badge(0).text.toString())
        // A plain member's badge is hidden.
        assertEquals(View.GONE, badge(1).visibility)
        waitFor { HomeKit.row(list, 1).findViewById<View>(R.id.user_tv_right).visibility == View.VISIBLE }
        // The right-hand button on Pia's row opens the member's bottom dialog.
        HomeKit.clickChild(list, 1, R.id.user_tv_right)
        waitFor { members.supportFragmentManager.findFragmentByTag("UserBottomDialogFragment")?.view != null }
        // The split option in that dialog opens the share dialog.
        UserDialogFragmentBottomMemberBinding.bind(members.supportFragmentManager.findFragmentByTag("UserBottomDialogFragment")!!.requireView()).memberTvSetSplit.performClick()
        setShare(members, "70") // above the 65% a member may get
        // An out-of-range share is refused with the range toast.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.user_range_mismatch) }
        setShare(members, "30")
        // 30 is stored as the rate 0.3, and the row's label ends with "30%".
        waitFor { items<PlayerInfo>(list)[1].userRate == 0.3 && HomeKit.row(list, 1).findViewById<TextView>(R.id.item_tv_room_id).text.endsWith("30%") }

        // Opens the family's room management screen through the module service.
        SC.get(IHomeModuleSvr::class.java).startFamilyRoom(host, "$familyId", true)
        val manage = next(UserFamilyManageActivity::class.java)
        val rooms = UserActivityRoomManageBinding.bind(content(manage)).homeRvFamilyApply
        waitFor { items<RoomItem>(rooms).map { it.roomName } == listOf("Rose hall") }
        // The room row's right-hand button opens the settings bottom dialog.
        HomeKit.clickChild(rooms, 0, R.id.user_tv_right)
        waitFor { manage.supportFragmentManager.findFragmentByTag("UserBottomDialogFragment")?.view != null }
        UserDialogFragmentBottomSettingBinding.bind(manage.supportFragmentManager.findFragmentByTag("UserBottomDialogFragment")!!.requireView()).tvSetting.performClick()
        // 8 is entered as the room's share.
        setShare(manage, "8")
        // It is stored as the rate 0.08, and the row's label ends with "8%".
        waitFor { items<RoomItem>(rooms).singleOrNull()?.roomRate?.toDouble() == 0.08 && HomeKit.row(rooms, 0).findViewById<TextView>(R.id.item_tv_room_id).text.endsWith("8%") }
    }

    /** Types [percent] into the share dialog on [screen] and confirms it. */
    private fun setShare(screen: FragmentActivity, percent: String) {
        // The share dialog is found by its tag once its view exists.
        waitFor { screen.supportFragmentManager.findFragmentByTag("UserRangeDialogFragment")?.view != null }
        val range = UserDialogFragmentRoomManageSettingBinding.bind(screen.supportFragmentManager.findFragmentByTag("UserRangeDialogFragment")!!.requireView())
        range.roomEtInput.setText(percent)
        // userTvSignFamily is the confirm button of this dialog.
        range.userTvSignFamily.performClick()
    }

    @Test
    fun theFamiliesTabShowsTheJoinPromptOnlyToAUserInNoFamily() {
        val owner = signUp("7101301")
        val familyId = call("api/chamber/create", owner, "roomName" to "Oak hall").asJsonObject["familyId"].asLong
        val me = signIn(signUp("7101302"))
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbFamily.performClick()
        waitFor { fragments(main, HomeFamilyFragment::class.java).isNotEmpty() }
        HomeFragmentFamilyBinding.bind(fragments(main, HomeFamilyFragment::class.java).single().requireView()).mTableLayout.getTabAt(1)!!.select()
        val tab = HomeFragmentFamilyTabNewBinding.bind(fragments(main, HomeFamilyTabNewFragment::class.java).single().requireView())
        // Someone in no family sees the join prompt, and the has-family block is hidden.
        waitFor { tab.homeRlRvJoinFamily.visibility == View.VISIBLE && tab.homeRlHasFamily.visibility == View.GONE }

        // After joining, the tab changes only through the refresh below.
        join(me, owner, familyId)
        tab.homeSrlHallRefresh.autoRefresh()
        // The prompt must be gone, and the has-family block must name "Oak hall".
        waitFor { tab.homeRlHasFamily.visibility == View.VISIBLE && tab.homeRlRvJoinFamily.visibility == View.GONE && tab.homeTvFamilyName.text.toString() == "Oak hall" }
        showsMyFamily(me, "Oak hall")
    }

    @Test
    fun theAnchorCentreShowsTheWeeksRecordsOfARoomAndOfTheAnchor() {
        val owner = signUp("7101401")
        call("api/user/saveInfo", owner, "nickname" to "Nora")
        val roomId = call("api/chamber/create", owner, "roomName" to "Star hall").asJsonObject["roomId"].asLong
        // A room rate of 0.1 is shown below as "10%".
        call("api/combine/room/updateRate", owner, "roomId" to "$roomId", "rate" to "0.1")
        val fan = signUp("7101402")
        StubServer.addGold(fan.uid, 100)
        // 20 gold: less than the ranking test's gift, which stays on top in this class's server.
        call("api/gift/user/sendV2", fan, "giftId" to "1", "giftNum" to "2", "receiveUid" to "${owner.uid}", "roomId" to "$roomId")
        signIn(owner)

        // With true and a room id, the party centre opens for that room.
        SC.get(IHomeModuleSvr::class.java).startPartCenter(host, true, roomId)
        val room = next(HomePartyCenterActivity::class.java)
        val head = HomeActivityPartyCenterBinding.bind(content(room))
        // The header label is the room-family string followed directly by the family name.
        waitFor { head.itemTvRoomId.text.endsWith("10%") && head.userHomeowner.text.toString() == app.getString(R.string.user_room_family) + "Star hall" }
        // The records page whose detailType is 0 is the room's flow page.
        val flow = records(room, 0)
        // This week's sum, then today.
        waitFor { items<WeekData>(flow.userRvList).take(2).map { it.goldNum } == listOf("20", "20") }
        // btnWeek2 switches to another week.
        flow.btnWeek2.performClick()
        // That week's eight rows all read "0".
        waitFor { items<WeekData>(flow.userRvList).size == 8 && items<WeekData>(flow.userRvList).all { it.goldNum == "0" } }

        // With false and 0, the party centre opens for the signed-in anchor.
        SC.get(IHomeModuleSvr::class.java).startPartCenter(host, false, 0)
        val anchor = next(HomePartyCenterActivity::class.java)
        waitFor { HomeActivityPartyCenterBinding.bind(content(anchor)).userFamilyTvRoomName.text.toString() == "Nora" }
        // The records page whose detailType is 2 holds the anchor's earnings.
        val earnings = records(anchor, 2).userRvList
        waitFor { items<WeekData>(earnings).take(2).map { it.diamondNum } == listOf("20", "20") }
        // Row 1's first data cell must read "20".
        assertEquals("20", (HomeKit.row(earnings, 1).findViewById<TextView>(R.id.tv_data_1)).text.toString())
    }

    @Test
    fun theRoomCentresContractRowOpensTheSignScreenOfTheRoomsFamily() {
        val owner = signUp("7109101")
        call("api/user/saveInfo", owner, "nickname" to "Vera")
        val roomId = call("api/chamber/create", owner, "roomName" to "Sign hall").asJsonObject["roomId"].asLong
        signIn(signUp("7109102"))
        SC.get(IHomeModuleSvr::class.java).startPartCenter(host, true, roomId)
        // A non-owner opens the centre of Vera's room.
        val head = HomeActivityPartyCenterBinding.bind(content(next(HomePartyCenterActivity::class.java)))
        waitFor { head.userFamilyTvRoomName.text.toString() == "Sign hall" }
        head.userTvContractRoom.performClick()
        val sign = UserActivityFamilySignTerminatieBinding.bind(content(next(UserFamilySignActivity::class.java)))
        // The sign screen shows the nickname of the family's owner.
        waitFor { sign.userFamilyTvNickName.text.toString() == "Vera" }
        // Not yet signed: the summary reads whole, with the agreement's name as its link.
        val summary = "Sign a contract with this family to become a host. By signing you agree to the Host Agreement."
        waitFor { sign.userFamilyTvSummary.text.toString() == summary }
        // The summary text is a Spanned, so its link spans can be read.
        val text = sign.userFamilyTvSummary.text as android.text.Spanned
        // single() requires exactly one clickable span in the summary.
        val link = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single()
        // The linked text must be exactly "Host Agreement".
        assertEquals("Host Agreement", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
    }

    @Test
    fun theSignScreenOfAFamilyTheServerDoesNotHoldStaysUpWithItsFailure() {
        signIn(signUp("7109103"))
        // Opens the sign screen for a family id the server does not know.
        SC.get(IHomeModuleSvr::class.java).startFamilySign(host, "424242")
        val sign = next(UserFamilySignActivity::class.java)
        // The load must fail with state ERROR and the server's message "no such family".
        waitFor { sign.e().mLoadState.value?.let { it.code == StateType.ERROR && it.message == "no such family" } == true }
        // After the failure the screen must not be finishing.
        assertFalse(sign.isFinishing)
    }

    /** The records page [detailType] of an anchor centre. */
    private fun records(centre: FragmentActivity, detailType: Int): HomeFragmentListBinding {
        // page is set inside the wait through also, and only once a match is found.
        lateinit var page: HomePartyRunningRecordFragment
        // The match must carry the requested detailType argument and already have a view.
        waitFor { fragments(centre, HomePartyRunningRecordFragment::class.java).firstOrNull { it.requireArguments().getInt("detailType") == detailType && it.view != null }?.also { page = it } != null }
        return HomeFragmentListBinding.bind(page.requireView())
    }

    @Test
    fun theFamilyDataPageListsItsRoomsAndAnchorsWithTheirShares() {
        val owner = signUp("7101501")
        call("api/user/saveInfo", owner, "nickname" to "Gus")
        val familyId = call("api/chamber/create", owner, "roomName" to "Jade hall").asJsonObject["familyId"].asLong
        val member = signUp("7101502")
        call("api/user/saveInfo", member, "nickname" to "Ivy")
        join(member, owner, familyId)
        // The room rate is updated with the family id given as roomId, and the pages below show it
        // as "10%".
        call("api/combine/room/updateRate", owner, "roomId" to "$familyId", "rate" to "0.1")
        // A member rate of 0.5 is shown on her anchor row as "50%".
        call("api/combine/user/updateRate", owner, "targetUid" to "${member.uid}", "rate" to "0.5")
        val fan = signUp("7101503")
        StubServer.addGold(fan.uid, 100)
        // Two gifts, worth 20, are sent to the member inside the family's room.
        call("api/gift/user/sendV2", fan, "giftId" to "1", "giftNum" to "2", "receiveUid" to "${member.uid}", "roomId" to "$familyId")
        signIn(owner)

        SC.get(IHomeModuleSvr::class.java).startFamilyData(host, "$familyId")
        val data = next(UserFamilyDataActivity::class.java)
        // Finds the data fragment with the given type argument once its view exists.
        fun page(type: Int): UserFragmentDataBinding {
            lateinit var page: UserFamilyDataFragment
            waitFor { fragments(data, UserFamilyDataFragment::class.java).firstOrNull { it.requireArguments().getInt("type") == type && it.view != null }?.also { page = it } != null }
            return UserFragmentDataBinding.bind(page.requireView())
        }
        // Reads one row's cells as strings from the RecyclerView nested inside that row.
        fun cells(list: RecyclerView, row: Int) = items<String>(HomeKit.row(list, row).findViewById(R.id.user_rv_data_row))
        val rooms = page(1)
        // The rooms page (type 1) lists only Jade hall, and its total reads "20".
        waitFor { items<StatFamilyItem>(rooms.userRvFamilyData).map { it.roomName } == listOf("Jade hall") && rooms.tvData1.text.toString() == "20" }
        // The first three cells read the room's share, "10%", then "20", then "2".
        assertEquals(listOf("10%", "20", "2"), cells(rooms.userRvFamilyData, 0).take(3))
        val anchors = page(2)
        waitFor { items<StatFamilyItem>(anchors.userRvFamilyData).map { it.nickname } == listOf("Gus", "Ivy") }
        // The owner, Gus, has received nothing, so his row shows 0% and zeros.
        assertEquals(listOf("0%", "0", "0", "0"), cells(anchors.userRvFamilyData, 0).take(4))
        // Ivy's row reads 50%, 20, 20 and then 10, which equals 20 × 0.5.
        assertEquals(listOf("50%", "20", "20", "10"), cells(anchors.userRvFamilyData, 1).take(4))
    }

    @Test
    fun theNewbiesTabShowsWhenTheServerSwitchesThePlazaOn() {
        signIn(signUp("7101001"))
        val main = openMain()
        // The tab layout of the recommend fragment.
        val tabs = HomeFragmentRecommendBinding.bind(fragments(main, HomeRecommendFragment::class.java).single().requireView()).homeTableLayout
        // The server's switch adds a third tab.
        assertEquals(3, tabs.tabCount)
        // The third tab's custom view shows the newbies label.
        assertEquals(app.getString(R.string.cardiac_mengxin), tabs.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tab).text.toString())
    }

    @Test
    fun meTabOpensTheNobleAndLevelPagesTheServerServes() {
        signIn(signUp("7101101"))
        var loaded = false
        // The callback's finish sets loaded, and the wait below holds until that has happened.
        WebConfig.init(object : WebConfig.Callback { override fun finish() { loaded = true } })
        waitFor { loaded }
        val main = openMain()
        HomeActivityMainBinding.bind(content(main)).homeRbMe.performClick()
        waitFor { fragments(main, HomeMeFragment::class.java).any { it.view != null } }
        val b = HomeFragmentMeBinding.bind(fragments(main, HomeMeFragment::class.java).single().requireView())
        // Each pair is a view and the heading expected on the page it opens.
        for ((view, page) in listOf(b.mNobleView to "noble level", b.mLevelView to "my level")) {
            view.performClick()
            // Skips other started intents until one opens the web screen; first() throws if none
            // does.
            val web = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == CommonWebActivity::class.java.name }
            val url = web.getStringExtra(CommonConstant.URL)!!
            // The web address must come from the StubServer's own web root.
            assertTrue(url, url.startsWith(StubServer.webUrl()))
            // Fetches the page over the network and looks for the expected heading.
            assertTrue(URL(url).readText().contains("<h1>$page</h1>"))
        }
    }

    @Test
    fun thePartySettingsSwitchFreeSeatingOnAndPkOff() {
        val owner = signIn(signUp("7101203"))
        val roomId = call("api/chamber/create", owner, "roomName" to "Switch room").asJsonObject["roomId"].asLong
        // Converts the server's room answer into a FamilyInfo for the edit screen's start call.
        val party = JsonParserUtil.parseJsonObject(call("api/chamber/mine", owner).toString(), FamilyInfo::class.java)
        // Opens the party edit screen, under the start method's name as the service declares it.
        SC.get(IHomeModuleSvr::class.java).startParthEdit(host, party)
        val b = HomeActivityPartyEditBinding.bind(content(next(HomePartyEditActivity::class.java)))
        // The room's settings as the room loads them on entering.
        SC.get(IRoomSvr::class.java).mgr.queryRoomConfig(roomId.toString())
        // The room's settings start with free seating off and PK on.
        waitFor { !b.swUpMic.isSelected && b.swUpPK.isSelected }
        // The first click turns free seating on.
        b.swUpMic.performClick()
        waitFor { b.swUpMic.isSelected }
        // The next click turns PK off.
        b.swUpPK.performClick()
        waitFor { !b.swUpPK.isSelected }
        val config = call("api/room/getConfig", owner, "roomId" to "$roomId").asJsonObject
        // The server's config must hold freedom 1 and roomPk 0.
        assertEquals(1 to 0, config["freedom"].asInt to config["roomPk"].asInt)
    }

    @Test
    fun theHomeRoomRankCountsOnlyGiftsSentInARoom() {
        val giver = signUp("7101301")
        val owner = signUp("7101302")
        val roomId = call("api/chamber/create", owner, "roomName" to "Gift hall").asJsonObject["roomId"].asLong
        StubServer.addGold(giver.uid, 100)
        // Two gifts in the room add 20 to it.
        call("api/gift/user/sendV2", giver, "giftId" to "1", "giftNum" to "2", "receiveUid" to "${owner.uid}", "roomId" to "$roomId")
        // one sent outside any room (from a chat) counts for no room
        call("api/gift/user/sendV2", giver, "giftId" to "1", "giftNum" to "1", "receiveUid" to "${owner.uid}", "roomId" to "0")
        signIn(signUp("7101303"))
        val main = openMain()
        val rank = HomeFragmentRecommendBinding.bind(fragments(main, HomeRecommendFragment::class.java).single().requireView()).rvFamilyRank
        // The room's row must read 20.0; counting the gift sent outside any room would make it
        // 30.0.
        waitFor { items<HomeRankData>(rank).any { it.id == roomId && it.num == 20.0 } }
        // No row may carry id 0, the room id used for gifts sent outside any room.
        assertTrue(items<HomeRankData>(rank).none { it.id == 0L })
    }

    @Test
    fun thePostsAuthorSeesWhenACommentCameAndRepliesToIt() {
        val author = signUp("7101401")
        call("api/dynamic/publishDynamic", author, "dynamicText" to "Sunrise", "images" to "")
        val dynamicId = call("api/dynamic/dynamicListByUser", author, "publishUid" to "${author.uid}").asJsonArray[0].asJsonObject["dynamicId"].asLong
        val visitor = signUp("7101402")
        call("api/user/saveInfo", visitor, "nickname" to "Vic")
        // A top-level comment on the author's post, written by the visitor.
        call("api/dynamic/reviewDynamic", visitor, "dynamicId" to "$dynamicId", "commentId" to "0", "commentContent" to "Lovely")
        signIn(author)
        SC.get(IHomeModuleSvr::class.java).starDynamicDetail(host, dynamicId, author.uid)
        val detail = next(DynamicDetailActivity::class.java)
        val b = HomeActivityDynamicDetailBinding.bind(content(detail))
        // The detail screen must list exactly that one comment.
        waitFor { items<ChildCommentBean>(b.rvComment).size == 1 }
        val time = items<ChildCommentBean>(b.rvComment)[0].commentTime
        // The comment time must be a four-digit year, two-digit month and day, a space, then
        // two-digit hour and minute.
        assertTrue(time, time.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        // the comment is addressed to the post's author, who may reply to it
        HomeKit.clickChild(b.rvComment, 0, R.id.tvReply)
        waitFor { detail.commentDialog.isResumed }
        detail.commentDialog.input.setText("Thank you")
        detail.commentDialog.input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The one comment must have a single reply, "Thank you", addressed to "Vic".
        waitFor { items<ChildCommentBean>(b.rvComment).singleOrNull()?.childComment?.map { it.commentContent to it.toNickName } == listOf("Thank you" to "Vic") }
    }

    @Test
    fun theHomeGameStripListsTheServersGamesAndOpensOne() {
        signIn(signUp("7101501"))
        val main = openMain()
        val games = HomeFragmentRecommendBinding.bind(fragments(main, HomeRecommendFragment::class.java).single().requireView()).rvSudGame
        // The game strip must list the server's two games, in order.
        waitFor { items<BottomBtnBean>(games).map { it.name } == listOf("Ludo", "Draw and guess") }
        // Clicking the first game starts QuickStartActivity.
        clickItem(games, 0)
        // Skips started intents until one targets QuickStartActivity; first() throws if none does.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == QuickStartActivity::class.java.name }
        // The mgId extra is read with a default of 0, so a missing extra fails the check.
        assertEquals(1001L, started.getLongExtra("mgId", 0))
        // its more button's menu leaves the game room, by finger
        val game = HomeKit.open(QuickStartActivity::class.java, started)
        CommonKit.tap(game.findViewById(R.ViewIds.top_iv_more))
        // The more menu is found by its tag and used as a DialogFragment.
        val menu = game.supportFragmentManager.findFragmentByTag("RoomMoreDialog") as DialogFragment
        CommonKit.tap(DialogRoomMoreBinding.bind(menu.requireView()).containerExit)
        // Tapping exit in the more menu must finish the game screen.
        waitFor { game.isFinishing }
    }
}
