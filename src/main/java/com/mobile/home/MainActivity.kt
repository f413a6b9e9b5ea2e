/*
 * Runs the app's home screen: a five-page ViewPager2 driven by radio-button tabs, a draggable
 * floating button for the joined voice room, a short-lived gift heart badge, an unread-message
 * badge, and dialogs for updates, rewards, calls and forced sign-out. setView builds the pager
 * through switchTab and places the floating button, setListener wires the tabs, the room button
 * and dragging, and initDataObserver subscribes to bus events and view-model LiveData.
 * Lifecycle-bound observers end with the activity. The twelve observers held in fields are
 * registered with observeForever and are removed one by one in onDestroy, so each key and type
 * there must match its registration. Several handlers end in logout or logoutIsKicked, which clear
 * the session through the view model, open login and finish this activity.
 */
package com.mobile.home

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.adapter.Pager2FragmentStateAdapter
import com.mobile.common.base.BaseDialog
import com.mobile.common.base.VersionDialog
import com.mobile.common.crash.AppCrashHandler
import com.mobile.common.dialog.BaseHomeDialog
import com.mobile.common.utils.AppEventsUtils
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.NoMoneyUtils
import com.mobile.common.utils.ViewUtil
import com.mobile.common.utils.down.DownloadManager
import com.mobile.common.view.call.dialog.CallBeCallingDialog
import com.mobile.common.view.call.dialog.CallReplyMessageDialog
import com.mobile.common.web.InitSystemConfig
import com.mobile.common.web.WebConfig
import com.mobile.home.databinding.HomeActivityMainBinding
import com.mobile.home.family.HomeFamilyFragment
import com.mobile.home.family.HomeRecommendFragment
import com.mobile.home.friend.dynamic.HomeDynamicFragment
import com.mobile.home.me.HomeMeFragment
import com.mobile.home.reward.HomeRewardDialog
import com.mobile.home.reward.HomeRewardGoldDialog
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.gift.GiftBannerBean
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.gift.IGiftSvr
import com.mobile.service.api.intimate.IntimateSocketBean
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.VersionBean
import com.module.chat.api.IChatModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Config
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMMessage
import com.pelridor.xchat_framework.util.util.DisplayUtils
import com.pelridor.xchat_framework.util.util.SpUtils
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : MVVMBaseActivity<MainVM>() {
    /**
     * Inflated in getContentView; being lateinit, any access before that call throws.
     */
    private lateinit var mViewBinding : HomeActivityMainBinding
    /**
     * Created lazily by the first downSvga call, which also initialises the SVGA cache at the same
     * point.
     */
    var mDownloadManager: DownloadManager? = null

    // 红包
    var redpacketId: String = ""
    var redpacketToUid: String = ""

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always exceed 2000 ms and show the toast.
     */
    private var exitTime: Long = 0

    /**
     * Id of the radio button of the current tab. The tab listeners compare against it to ignore
     * taps on the tab already shown. It is 0 until setView calls switchTab.
     */
    private var mTabViewId = 0

    private var mCallBeCallingDialog: CallBeCallingDialog? = null
    private var mCallReplyMessageDialog: CallReplyMessageDialog? = null

    private var mGiftMessage: GiftMessage? = null
    /**
     * Count shown as "x<n>" on the heart badge; tapping the badge resets it to 0.
     */
    private var mHeartNum = 0
    /**
     * Once set, showOpenRewardDialog returns early; nothing in this class resets it, so the reward
     * dialog is posted at most once per activity instance.
     */
    private var mIsShowAward = false
    /**
     * True only between onResume and onPause; CommonMsgObsever shows its dialog only while it is
     * true.
     */
    private var mIsActivityResume = false
    /**
     * Built on the first fans-message event and reused after that, so repeated events restart one
     * countdown instead of stacking timers.
     */
    private var mTimer: CountDownTimer? = null

    /**
     * Screen size in pixels, captured in setView and used as the drag bounds of the floating room
     * button.
     */
    private var mHeightPixels = 0
    private var mWidthPixels = 0

    /**
     * Offset between the finger's raw position and the button's margins at ACTION_DOWN, so the
     * button keeps the same grab point while it moves.
     */
    private var xDelta = 0
    private var yDelta = 0
    /**
     * Time of ACTION_DOWN; an ACTION_UP within 150 ms of it counts as a tap.
     */
    private var mDownTimeMillis = 0L

    /**
     * Set by the USER_LOGOUT handler so that a NEED_LOGIN event following a chosen sign-out shows
     * no second dialog.
     */
    private var isSelfLogout = false

    override fun getContentView(): View {
        mViewBinding = HomeActivityMainBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    private fun initAvatarLayout() {
        // Positions the floating room button by margins: a fixed left margin, and a top margin of
        // screen height minus a dimension, so the button sits a fixed distance above the bottom.
        // If qb_px_200 resolves to 300 px on a 2000 px screen, the top margin is 1700.
        val frameParams = mViewBinding.homeRlRoom.layoutParams as FrameLayout.LayoutParams
        frameParams.leftMargin = resources.getDimension(R.dimen.qb_px_255).toInt()
        frameParams.topMargin =
            DisplayUtils.getScreenHeight(this) - resources.getDimension(R.dimen.qb_px_200).toInt()
        mViewBinding.homeRlRoom.layoutParams = frameParams
        mViewBinding.homeFlMainRoot.invalidate()
    }

    /**
     * 执行退出操作
     */
    private fun logout() {
        // Shared by socket kick-out, USER_LOGOUT and the NEED_LOGIN dialog's confirm button. The
        // view model clears the session before the login screen opens, and this activity finishes
        // last.
        SC.get(IConnectSvr::class.java).connectImSocket()

        mViewModel.logout()
        SC.get(IUserModuleSvr::class.java).startLogin(this)
        finish()
    }

    /**
     * 执行强提下线操作
     */
    private fun logoutIsKicked(isBan: Boolean) {
        // Same path as logout, without the socket call. isBan lets the login screen tell a ban
        // (true, from IM_BAN_OFFLINE) apart from a sign-in elsewhere (false, from
        // IM_KICKED_OFFLINE).
        mViewModel.logout()
        SC.get(IUserModuleSvr::class.java).startLoginIsKicked(this, isBan)
        finish()
    }

    /**
     * 设置房间悬浮按钮的显示状态
     */
    private fun setRoomStatus() {
        // The work runs 100 ms later on the activity's handler, so onDestroy's
        // removeCallbacksAndMessages drops an update still pending. It is called from onResume,
        // from the room join and leave events, and after the voice toggle.
        getHandler().postDelayed({
            L.info("返回房间后没有悬浮框-Main", SC.get(IRoomSvr::class.java).session.roomJoinInfo.isJoinRoom.toString())

            val hasBottom = SC.get(IRoomSvr::class.java).session.roomJoinInfo.isJoinRoom

            if (hasBottom) {
                mViewBinding.homeRlRoom.visibility = View.VISIBLE

                ImageLoader.loadAvatar(this, mViewModel.roomInfo.logo, mViewBinding.homeIvRoomAvatar)

                // The icon mirrors the session's mute flag, so after onVoiceClicked changes it,
                // this refresh shows the new state.
                if (SC.get(IRoomSvr::class.java).session.masterInfo.mIsMuteVoice)
                    mViewBinding.homeIvRoomVoice.setImageResource(R.drawable.home_btn_room_mute_voice)
                else
                    mViewBinding.homeIvRoomVoice.setImageResource(R.drawable.home_btn_room_voice)
            } else {
                mViewBinding.homeRlRoom.visibility = View.GONE
            }
        }, 100)
    }


    override fun onBackPressedSupport() {
        // Double press to exit. A press at t=10000 shows the toast and stores the time. A second
        // press at t=11500 (gap 1500) leaves the room and finishes every activity on the stack. A
        // second press at t=12500 (gap 2500) shows the toast again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            BaseToast.show(getString(R.string.click_more_times_exit_app))
            exitTime = System.currentTimeMillis()
        } else {
            mViewModel.leaveRoom()
            BaseApp.gStack.finishAllActivity()
        }

    }

    override fun onDestroy() {
        // Drops every pending post on the handler, including room-status refreshes, the heart-hide
        // runnable, and reward and tip dialogs, so none runs against a destroyed activity.
        getHandler().removeCallbacksAndMessages(null)
        // An ongoing call is ended together with the home screen; the flag is cleared before
        // endCall.
        if (AgoraCallManager.mIsCalling) {
            AgoraCallManager.mIsCalling = false
            AgoraCallManager.endCall()
        }

        // These observers were added with observeForever and are not tied to the lifecycle. Each
        // must be removed with the same key, type and instance, or the bus keeps this activity and
        // its handlers alive.
        LiveDataBus.with("SOCKET_KICK_OUT", String::class.java).removeObserver(mSocketKickOutObsever)
        LiveDataBus.with("ROOM_KICK_OUT", String::class.java).removeObserver(mROOMKickOutObsever)
        LiveDataBus.with("IM_LOGIN_SUCCESS", Boolean::class.java).removeObserver(mImLoginSuccessObsever)
        LiveDataBus.with("ROOM_KICK_OUT_USER", Long::class.java).removeObserver(mROOMKickOutUserObsever)
        LiveDataBus.with("IM_KICKED_OFFLINE", Int::class.java).removeObserver(mImKickedOfflineObsever)
        LiveDataBus.with("IM_BAN_OFFLINE", Int::class.java).removeObserver(mImBanOfflineObsever)
        LiveDataBus.with("COMMON_DEFAULT_MSG", BaseErrorData::class.java).removeObserver(mCommonMsgObsever)
        LiveDataBus.with("ROOM_HAS_1V1", String::class.java).removeObserver(mRoomHas1v1Obsever)
        LiveDataBus.with("ROOM_CALL_1V1", String::class.java).removeObserver(mRoomCall1v1Obsever)
        LiveDataBus.with(CommonEvent.intimacyRewardNotice, IntimateSocketBean::class.java).removeObserver(mIntimateObsever)
        LiveDataBus.with("SOCKET_CONNECT_ISCLOSE", Int::class.java).removeObserver(mSocketIsCloseObsever)
        LiveDataBus.with("catchLogsNotice", String::class.java).removeObserver(mSocketCatchLogsObsever)
        super.onDestroy()
    }


    fun switchTab(viewId: Int) {
        // Stored before any other step, even for an id that matches no tab; in that case the page
        // stays as it is.
        mTabViewId = viewId
        val count = fragments.size()
        // An empty SparseArray means this is the first call. The keys are the page positions the
        // adapter reads: friend 0, dynamic 1, family 2, message 3, me 4.
        if (count == 0) {

            fragments.put(0, HomeRecommendFragment())
            fragments.put(1, HomeDynamicFragment())
            fragments.put(2, HomeFamilyFragment())
            fragments.put(3, SC.get(IChatModuleSvr::class.java).getChatMsgFragment())
            fragments.put(4, HomeMeFragment())

            // The adapter is created once and reused if it already exists.
            if (adapter == null) {
                adapter = Pager2FragmentStateAdapter(this, fragments)
            }
            mViewBinding.mViewPager2.adapter = adapter
            // Keeps up to three pages on each side of the current one attached; from page 0 that
            // means pages 1 to 3.
            mViewBinding.mViewPager2.offscreenPageLimit = 3
            // Swiping is off, so pages change only through switchTab.
            mViewBinding.mViewPager2.isUserInputEnabled = false

        }
        // Matches against the buttons' runtime ids. Each branch checks its radio button and jumps
        // with smoothScroll false, so pages change without animation.
        when (viewId) {
            mViewBinding.homeRbFriend.id -> {
                mViewBinding.homeRbFriend.isChecked = true
                mViewBinding.mViewPager2.setCurrentItem(0, false)
            }
            mViewBinding.homeRbDynamic.id -> {
                mViewBinding.homeRbDynamic.isChecked = true
                mViewBinding.mViewPager2.setCurrentItem(1, false)
            }
            mViewBinding.homeRbFamily.id -> {
                mViewBinding.homeRbFamily.isChecked = true
                mViewBinding.mViewPager2.setCurrentItem(2, false)
            }
            mViewBinding.homeRbMessage.id -> {
                mViewBinding.homeRbMessage.isChecked = true
                mViewBinding.mViewPager2.setCurrentItem(3, false)
            }
            mViewBinding.homeRbMe.id -> {
                mViewBinding.homeRbMe.isChecked = true
                mViewBinding.mViewPager2.setCurrentItem(4, false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared so that CommonMsgObsever ignores events while the screen is paused.
        mIsActivityResume = false
    }

    override fun onResume() {
        super.onResume()
        // navigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            window.navigationBarColor = resources.getColor(R.color.white)
        }
        mIsActivityResume = true
        // Every resume refreshes the floating room button (after 100 ms), the unread count and the
        // user info.
        setRoomStatus()
        mViewModel.queryUnreadMsgCount()
        mViewModel.queryUserInfo()
    }

    private fun showGetRewardDialog() {
        // Triggered by the HOME_GET_REGISTER_REWARD event. The dialog gets an empty argument
        // bundle and is added under a fixed tag.
        val homeRewardGoldDialog = HomeRewardGoldDialog()
        val bundle = Bundle()
        homeRewardGoldDialog.arguments = bundle
        homeRewardGoldDialog.show(supportFragmentManager, "HomeRewardGoldDialog")
    }

    private fun showVersionDialog(showNext: Boolean, url: String?) {
        // showNext comes from the version's updateType: 1 gives true, 2 gives false.
        VersionDialog(this, showNext, url).show()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setListener() {
        mViewBinding.homeRbFriend.setOnClickListener {
            // Each tab listener returns when its tab is already current, so re-tapping does not
            // reset the pager.
            if (mTabViewId == mViewBinding.homeRbFriend.id) {
                return@setOnClickListener
            }
            switchTab(mViewBinding.homeRbFriend.id)
        }
        mViewBinding.homeRbDynamic.setOnClickListener {
            if (mTabViewId == mViewBinding.homeRbDynamic.id) {
                return@setOnClickListener
            }
            switchTab(mViewBinding.homeRbDynamic.id)
        }
        mViewBinding.homeRbFamily.setOnClickListener {
            if (mTabViewId == mViewBinding.homeRbFamily.id) {
                return@setOnClickListener
            }
            switchTab(mViewBinding.homeRbFamily.id)
        }
        mViewBinding.homeRbMessage.setOnClickListener {
            if (mTabViewId == mViewBinding.homeRbMessage.id) {
                return@setOnClickListener
            }
            switchTab(mViewBinding.homeRbMessage.id)
        }
        mViewBinding.homeRbMe.setOnClickListener {
            if (mTabViewId == mViewBinding.homeRbMe.id) {
                return@setOnClickListener
            }
            switchTab(mViewBinding.homeRbMe.id)
        }

        mViewBinding.homeIvRoomVoice.setOnClickListener {
            // The view model toggles mute first; setRoomStatus then reads the new flag for the
            // icon.
            mViewModel.onVoiceClicked()
            setRoomStatus()
        }
        mViewBinding.homeIvRoomClose.setOnClickListener {
            // Hides the button at once, before the view model leaves the room.
            mViewBinding.homeRlRoom.visibility = View.GONE
            mViewModel.leaveRoom()
        }

        mViewBinding.homeFlHeart.setOnClickListener {
            // Tapping the heart badge hides it, clears the count and opens the message tab.
            mViewBinding.homeFlHeart.visibility = View.GONE
            mHeartNum = 0
            mViewBinding.homeRbMessage.isChecked = true
            switchTab(mViewBinding.homeRbMessage.id)
        }

        // One listener handles both drag and tap. Returning true consumes every event, so the
        // container receives no separate click.
        mViewBinding.homeRlRoom.setOnTouchListener { v, event ->
            val x: Int = event.rawX.toInt()
            val y: Int = event.rawY.toInt()
            // Masking keeps the pointer-index bits from hiding the action type.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    mDownTimeMillis = System.currentTimeMillis()
                    val layoutParams = v.layoutParams as FrameLayout.LayoutParams
                    // Example: with a left margin of 255 and a touch at raw x 300, xDelta is 45;
                    // when the finger moves to x 400, the new left margin is 355.
                    xDelta = x - layoutParams.leftMargin
                    yDelta = y - layoutParams.topMargin
                }
                MotionEvent.ACTION_UP -> {
                    // A tap is judged by duration only. An up within 150 ms of down opens the
                    // party room when roomId is positive, however far the finger moved.
                    if (System.currentTimeMillis() - mDownTimeMillis < 150) {
                        if (mViewModel.roomInfo.roomId > 0)
                            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(this@MainActivity, mViewModel.roomInfo.roomId)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val layoutParams = v.layoutParams as FrameLayout.LayoutParams
                    val layoutWidth = layoutParams.width
                    val layoutHeight = layoutParams.height
                    var leftView = x - xDelta
                    var topView = y - yDelta
                    // Upper bounds first: left margin at most screen width minus button width, top
                    // margin at most screen height minus button height.
                    val rightView = mWidthPixels - layoutWidth
                    if (leftView > rightView) {
                        leftView = rightView
                    }
                    val bottomMargin = mHeightPixels - layoutHeight
                    if (topView > bottomMargin) {
                        topView = bottomMargin
                    }
                    // The lower bounds run after the upper ones and so take priority. A drag to
                    // left 5 and top 40 ends at left 0 and top 100.
                    if (leftView < 10) {
                        leftView = 0
                    }
                    if (topView < 100) {
                        topView = 100
                    }
                    layoutParams.topMargin = topView
                    layoutParams.leftMargin = leftView
                    // Right margin is zeroed so the position depends only on the left and top
                    // margins.
                    layoutParams.rightMargin = 0
                    v.layoutParams = layoutParams
                }
            }
            // The root is redrawn after every touch event so the moved button shows.
            mViewBinding.homeFlMainRoot.invalidate()
            return@setOnTouchListener true
        }
    }

    override fun setView() {
        Config.getInstance(BaseApp.gContext).setString("Config", "test")
        SpUtils.put(BaseApp.getContext(), "SpUtils", "test")
        // The first call builds the pager and opens the friend tab.
        switchTab(mViewBinding.homeRbFriend.id)
        // Screen size is stored for the drag bounds before initAvatarLayout places the button.
        mHeightPixels = resources.displayMetrics.heightPixels
        mWidthPixels = resources.displayMetrics.widthPixels
        initAvatarLayout()
    }
    private val mHeartRunnable = Runnable {
        // Posted 3000 ms after each gift and removed before reposting, so only the latest gift's
        // timer hides the badge.
        mViewBinding.homeFlHeart.visibility = View.GONE
    }

    private fun showHeartView(giftMessage: GiftMessage) {
        // The count is reset and then set to this gift's giftNum, so the badge shows the latest
        // gift's number rather than a running total.
        mHeartNum = 0
        // UI 显示爱心
        mHeartNum += giftMessage.giftNum
        // Cancels the previous hide timer. Gifts at t=0 and t=2000 keep the badge visible until
        // t=5000.
        getHandler().removeCallbacks(mHeartRunnable)
        mViewBinding.homeFlHeart.visibility = View.VISIBLE
        // 头像
        ImageLoader.loadAvatar(this, giftMessage.receiveAvatar, mViewBinding.homeIvHeartAvatar)
        // 数量
        mViewBinding.homeTvHeartNum.text = "x$mHeartNum"
        ViewUtil.scaleUp(mViewBinding.homeTvHeartNum)
        mGiftMessage = giftMessage
        getHandler().postDelayed(mHeartRunnable,3000)
    }

    /**
     * 显示奖励弹框
     */
    private fun showOpenRewardDialog() {
        // The flag is set before posting, so repeated calls during the 100 ms delay do not queue a
        // second dialog.
        if (mIsShowAward) {
            return
        }
        mIsShowAward = true
        getHandler().postDelayed({
            val homeRewardDialog = HomeRewardDialog()
            val bundle = Bundle()
            homeRewardDialog.arguments = bundle
            homeRewardDialog.show(supportFragmentManager, "HomeRewardDialog")
        }, 100)

    }


    /**
     * Both are filled only by switchTab; fragments maps page position 0 to 4 to its fragment.
     */
    var adapter: Pager2FragmentStateAdapter? = null
    val fragments = SparseArray<Fragment>()

    private fun showTipDialog(content: String) {
        try {
            // After 200 ms the dialog is shown on whichever activity is then on top of the app
            // stack, not necessarily this one. Exceptions from posting and from showing are
            // swallowed.
            getHandler().postDelayed({
                try {
                    BaseDialog(BaseApp.gStack.topActivity, content).show()
                } catch (e: Exception) {
                }
            }, 200)
        } catch (e: Exception) {
        }
    }

    private fun showUnReadCount(it: ArrayList<V2TIMChatList>) {
        try {
            // Counting is left to updateUnreadCount in a GlobalScope coroutine, which is not tied
            // to this activity's lifecycle.
            GlobalScope.launch {
                updateUnreadCount(it, this@MainActivity)
            }
        } catch (e: Exception) {
            L.info("报错啦", e.message.toString())
        }
    }

    private fun tencentBugly() {
        try {
            // Tags crash reports with the user's uid, chatNo and nickname; any failure reading the
            // session or setting the id is ignored.
            val userInfo = SC.get(IUserSvr::class.java).userSession.userInfo
            CrashReport.setUserId(
                this,
                "ID:" + userInfo.uid.toString() + "-chatNo:" + userInfo.chatNo + "-名字:" + userInfo.nickname
            )
        } catch (e: Exception) {
        }
    }

    override fun initDataObserver() {
        try {
            val trim = SpUtils.get(BaseApp.getContext(), AppCrashHandler.KEY, "") as String
            if (trim.isNotEmpty()) {

            }
        } catch (e: Exception) {
        }
        // The view model fetches the gift animation list. Its GIFT_CACHE event then starts
        // downSvga from index 0.
        mViewModel.getGiftSvgaCacheList()
        LiveDataBus.with("GIFT_CACHE", Int::class.java).observe(this,
                Observer {
                    downSvga(0)
                })

        // Each broadcast banner event hands its data straight to the banner view.
        LiveDataBus.with("broadcastsNotice", GiftBannerBean::class.java).observe(this, Observer { giftBannerBean ->
            mViewBinding.mGiftBannerView.setData(giftBannerBean)
        })

        // The home page config is read off the main thread after 100 ms, then shown on the main
        // dispatcher.
        GlobalScope.launch {
            delay(100)
            var homePage = WebConfig.getAppHomePage()
            withContext(Dispatchers.Main) {
                showHomePage(homePage, this@MainActivity)
            }
        }

        // Each red-envelope state change is handled in its own GlobalScope coroutine.
        LiveDataBus.with("REDPACKET_STATE", CallRedEnvelope::class.java).observe(this, Observer { envelope ->
            GlobalScope.launch {
                updateRedEnvelopeState(this@MainActivity, envelope)
            }
        })

        // runInitTask runs in the background, so the calls after it do not wait for it.
        GlobalScope.launch {
            runInitTask()
        }

        tencentBugly()

        mViewModel.getPushNewMessage()

        AppEventsUtils.open(this)

        mViewModel.init()

        mViewModel.getVersion()
        mViewModel.mGetVersion.observe(this, Observer { version: VersionBean ->
            val updateType = version.updateType
            if (updateType == 1) {
                showVersionDialog(true, version.downloadUrl)
            } else if (updateType == 2) {
                showVersionDialog(false, version.downloadUrl)
            }
        })

        LiveDataBus.with("HOME_GET_REGISTER_REWARD", Int::class.java).observe(this, Observer {
            showGetRewardDialog()
        })

        LiveDataBus.with("USER_LOGOUT").observe(this, Observer {
            // The flag is set first so the NEED_LOGIN handler ignores later events. The call is
            // ended, and the system config cleared, only when a call is active.
            isSelfLogout = true
            L.info("出现need login", "手动退出登录")

            if (AgoraCallManager.mIsCalling) {
                AgoraCallManager.mIsCalling = false
                AgoraCallManager.endCall()
                if (InitSystemConfig.hasData()) {
                    InitSystemConfig.clearData()
                }
            }
            logout()
        })
        //消息数量监听
        LiveDataBus.with("CHAT_CONVERSATION_LIST", ArrayList<V2TIMChatList>().javaClass).observe(this) {
            showUnReadCount(it)
        }

        // Room join and leave both refresh the floating button.
        LiveDataBus.with("ROOM_JOIN_RESPONSE").observe(this, Observer { setRoomStatus() })
        LiveDataBus.with("ROOM_LEAVE").observe(this, Observer { setRoomStatus() })
        LiveDataBus.with("COMMON_BASE_MSG", String::class.java).observe(this, Observer {
            BaseToast.show(it)
        })
        LiveDataBus.with("HOME_SHOW_HEART", GiftMessage::class.java).observe(this, Observer { giftMessage: GiftMessage -> showHeartView(giftMessage) })
        LiveDataBus.with("CHAT_UNREAD_MSG_COUNT", Long::class.java).observe(this, Observer { integer: Long ->
            if (integer > 0) {
                mViewBinding.homeTvMsgCount.text = if (integer > 99) "99+" else integer.toString()
                mViewBinding.homeTvMsgCount.visibility = View.VISIBLE
            } else {
                mViewBinding.homeTvMsgCount.visibility = View.GONE
            }
        })
        LiveDataBus.with("CHAT_GET_MSG_FROM_FANS", Boolean::class.java).observe(this, Observer {
            mViewBinding.homeExpect.visibility = View.VISIBLE
            // A 3000 ms timer with 1000 ms ticks that do nothing. Cancel then start restarts it,
            // so events at t=0 and t=2000 hide the view at t=5000.
            if (mTimer == null) {
                mTimer = object : CountDownTimer(3000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {


                    }
                    override fun onFinish() {
                        mViewBinding.homeExpect.visibility = View.GONE
                    }
                }
            }
            mTimer!!.cancel()
            mTimer!!.start()
        })

        LiveEventBus.get("CHAT_GET_MSG_FROM_ANCHOR", V2TIMMessage::class.java).observe(
            this
        ) {

            mCallReplyMessageDialog = CallReplyMessageDialog(it)
            // Needs a top activity that is a FragmentActivity; the !! and the cast throw
            // otherwise.
            mCallReplyMessageDialog!!.show((BaseApp.gStack.topActivity!! as FragmentActivity).supportFragmentManager, "CallBeCallingDialog")
        }
        LiveDataBus.with("CHAT_NOTICE_UNREAD_MSG_COUNT", Long::class.java).observe(this, Observer { key: Long ->
            mViewModel.getPushNewMessage()
        })

        mViewModel.mGetPushNewMessageState.observe(this, Observer { chatOfficialNoticeBeans ->
            if (chatOfficialNoticeBeans != null && !chatOfficialNoticeBeans.isEmpty()) {
                // Sums unreadNum over the official notices and stores the sum as a string; unread
                // 2 and 3 store "5". A null or empty list leaves the stored value unchanged, but
                // the unread count is queried in every case.
                var notice = 0
                for (bean in chatOfficialNoticeBeans) {
                    notice += bean!!.unreadNum
                }
                L.info("queryUnreadMsgCount官方通知的数量", "SystemNoticeSystemNotice: " + notice)
                SpUtils.put(BaseApp.getContext(), "OFFICIAL_READ_COUNT_KEY", notice.toString())
            }
            mViewModel.queryUnreadMsgCount()
        })
        LiveEventBus.get("CALL_onCallReceived", String::class.java).observe(this) {
            // The incoming-call dialog is skipped when there is no top activity, or when its
            // toString contains "CallEndActivity".
            if (BaseApp.gStack.topActivity != null) {
                if (!BaseApp.gStack.topActivity.toString().contains("CallEndActivity")) {
                    L.info("TAG", "腾讯音视频-通话请求的回调, 当前顶部界面: " + BaseApp.gStack.topActivity)
                    mCallBeCallingDialog = CallBeCallingDialog(it)
                    mCallBeCallingDialog!!.show((BaseApp.gStack.topActivity!! as FragmentActivity).supportFragmentManager, "CallBeCallingDialog")
                }
            }
        }
        LiveEventBus.get("CALL_onCallCancelled", Int::class.java).observe(this, Observer {
            // dismissAllowingStateLoss also works after state is saved; the reference is cleared
            // so a later cancel does nothing.
            mCallBeCallingDialog?.dismissAllowingStateLoss()
            mCallBeCallingDialog = null
        })
        LiveEventBus.get("NEED_LOGIN", Int::class.java).observe(this, Observer {
            // Ignored after a chosen sign-out. Otherwise a dialog on the top activity asks to
            // confirm, and confirming runs logout.
            if (isSelfLogout) {
                return@Observer
            }
            L.info("出现need login", "登录uid或者token丢失")
            if (BaseApp.gStack.topActivity != null) {
                L.info("TAG", "登录uid或者token丢失: " + BaseApp.gStack.topActivity)
                val content = getString(R.string.socket_is_reconnect_logout)
                val homeDialog = BaseHomeDialog("need login!", content)
                homeDialog.show((BaseApp.gStack.topActivity!! as FragmentActivity).supportFragmentManager, "BaseHomeDialog")
                homeDialog.callback = object : BaseHomeDialog.Callback {
                    override fun deter() {
                        logout()
                    }
                }
            }
        })

        LiveDataBus.with("USER_GO_HOME_TAB", Int::class.java).observe(this, Observer { integer: Int? ->
            if (integer == 0) {
                switchTab(mViewBinding.homeRbFriend.id)
            } else if (integer == 1) {
                switchTab(mViewBinding.homeRbFamily.id)
            } else if (integer == 2) {
                switchTab(mViewBinding.homeRbMessage.id)
            } else if (integer == 3) {
                switchTab(mViewBinding.homeRbMe.id)
            } else if (integer == 4) {
                switchTab(mViewBinding.homeRbDynamic.id)
            }
        })

        // These observers also receive events while the screen is paused or stopped, until
        // onDestroy removes them.
        LiveDataBus.with("SOCKET_KICK_OUT", String::class.java).observeForever(mSocketKickOutObsever)
        LiveDataBus.with("ROOM_KICK_OUT", String::class.java).observeForever(mROOMKickOutObsever)
        LiveDataBus.with("IM_LOGIN_SUCCESS", Boolean::class.java).observeForever(mImLoginSuccessObsever)
        LiveDataBus.with("ROOM_KICK_OUT_USER", Long::class.java).observeForever(mROOMKickOutUserObsever)
        LiveDataBus.with("IM_KICKED_OFFLINE", Int::class.java).observeForever(mImKickedOfflineObsever)
        LiveDataBus.with("IM_BAN_OFFLINE", Int::class.java).observeForever(mImBanOfflineObsever)
        LiveDataBus.with("COMMON_DEFAULT_MSG", BaseErrorData::class.java).observeForever(mCommonMsgObsever)
        LiveDataBus.with("ROOM_HAS_1V1", String::class.java).observeForever(mRoomHas1v1Obsever)
        LiveDataBus.with("ROOM_CALL_1V1", String::class.java).observeForever(mRoomCall1v1Obsever)
        LiveDataBus.with(CommonEvent.intimacyRewardNotice, IntimateSocketBean::class.java).observeForever(mIntimateObsever)
        LiveDataBus.with("SOCKET_CONNECT_ISCLOSE", Int::class.java).observeForever(mSocketIsCloseObsever)

        //自动上传log bug
        LiveDataBus.with("catchLogsNotice", String::class.java).observeForever(mSocketCatchLogsObsever)
    }

    /**
     * Held in fields so that onDestroy can remove the same instances observeForever registered.
     */
    private var mSocketKickOutObsever = SocketKickOutObsever()
    private var mROOMKickOutObsever = ROOMKickOutObsever()
    private var mImLoginSuccessObsever = ImLoginSuccessObsever()
    private var mROOMKickOutUserObsever = ROOMKickOutUserObsever()
    private var mImKickedOfflineObsever = ImKickedOfflineObsever()
    private var mImBanOfflineObsever = ImBanOfflineObsever()
    private var mCommonMsgObsever = CommonMsgObsever()
    private var mRoomHas1v1Obsever = RoomHas1v1Obsever()
    private var mRoomCall1v1Obsever = RoomCall1v1Obsever()
    private var mIntimateObsever = IntimateObsever()
    private var mSocketIsCloseObsever = SocketIsCloseObsever()
    private var mSocketCatchLogsObsever = SocketCatchLogsObsever()

    inner class SocketKickOutObsever : Observer<String> {
        // Shows the server's message, then signs out through logout.
        override fun onChanged(it: String) {
            L.info("出现need login", "socket踢出登录")
            BaseToast.show(it)
            logout()
        }
    }

    inner class ROOMKickOutObsever : Observer<String> {
        /**
         * Leaves the room, then shows the given text in a tip dialog after 200 ms.
         */
        override fun onChanged(it: String) {
            mViewModel.leaveRoom()
            showTipDialog(it)
        }
    }

    inner class ImLoginSuccessObsever : Observer<Boolean> {
        override fun onChanged(it: Boolean) {
            // Runs on every IM login success event, including repeats.
            mViewModel.initFCM()
        }
    }

    inner class ROOMKickOutUserObsever : Observer<Long> {
        override fun onChanged(it: Long) {
            // The kick broadcast carries a uid; only a match with the current user leaves the room
            // and shows the tip.
            if (it == mViewModel.uid) {
                mViewModel.leaveRoom()
                showTipDialog(getString(R.string.common_kick_out_room_callback))
            }
        }
    }

    inner class ImKickedOfflineObsever : Observer<Int> {
        override fun onChanged(it: Int) {
            // Kick path with isBan false.
            L.info("出现need login", "被顶号")
            logoutIsKicked(false)
        }
    }

    inner class ImBanOfflineObsever : Observer<Int> {
        override fun onChanged(it: Int) {
            // Ban path with isBan true.
            L.info("出现need login", "被封号")
            logoutIsKicked(true)
        }
    }

    inner class CommonMsgObsever : Observer<BaseErrorData> {
        override fun onChanged(it: BaseErrorData) {
            // Events that arrive while paused are dropped, not queued. The type and money fields
            // are passed on with the data.
            if (mIsActivityResume) {
                NoMoneyUtils.show(it, this@MainActivity, supportFragmentManager, it.type, it.money)
            }
        }
    }

    inner class RoomHas1v1Obsever : Observer<String> {
        override fun onChanged(it: String) {
            // Leaves the room first, then hands the payload to handleRoomHas1v1 in a GlobalScope
            // coroutine.
            mViewModel.leaveRoom()
            GlobalScope.launch {
                handleRoomHas1v1(this@MainActivity, it)
            }
        }
    }

    inner class RoomCall1v1Obsever : Observer<String> {
        override fun onChanged(it: String) {
            // Only leaves the room; the payload is not used.
            mViewModel.leaveRoom()
        }
    }

    inner class IntimateObsever : Observer<IntimateSocketBean> {
        override fun onChanged(it: IntimateSocketBean) {
            // Forwards the intimacy notice to the view model.
            mViewModel.sendIntimacyIm(it)
        }
    }

    private fun downSvga(position: Int) {
        // First call only: gets the download manager and initialises the SVGA cache.
        if (mDownloadManager == null) {
            mDownloadManager = DownloadManager.getInstance()
            SVGACache.onCreate(this)
        }
        var svgaList = SC.get(IGiftSvr::class.java).giftSession.svgaList
        // Keys of decoded animations are concatenated without a separator, and the check below is
        // a substring match on that string.
        var keyString = SpUtils.get(BaseApp.getContext(), "SUKIESVGA", "") as String

        // Downloads run in sequence. Entries before position, entries with empty URLs and entries
        // already cached are skipped. The first uncached entry is downloaded, then the method
        // returns. On success its key is saved and the next index continues. With index 0 cached,
        // 1 empty and 2 uncached, downSvga(0) downloads 2, and its completion calls downSvga(3).
        for (i in svgaList.indices) {
            if (i < position) {
                continue
            }

            if (svgaList[i].vggUrl.isNullOrEmpty())
                continue

            // The key is derived from the URL, so the same URL always gives the same key.
            val cutKey: String = SVGACache.buildCacheKey(svgaList[i].vggUrl)

            if (keyString.contains(cutKey))
                L.info("缓存svga  已经缓存${svgaList[i].giftName}")
            else {
                val parser = SVGAParser(this)
                // The stream from the download is decoded into the cache under cutKey.
                SVGAParser.FileDownloader().resume(URL(svgaList[i].vggUrl), { inputStream ->
                    // 解析下载的文件并写入缓存，成功后继续下载下一个
                    parser.decodeFromInputStream(inputStream, cutKey, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            keyString += cutKey
                            SpUtils.put(BaseApp.getContext(), "SUKIESVGA", keyString)
                            // After the last index the chain stops.
                            if (i + 1 < svgaList.size) {
                                downSvga(i + 1)
                            }
                        }

                        override fun onError() {
                        }
                    }, true)
                }, {})
                // Returning after one download starts means at most one download runs at a time;
                // the chain resumes only from onComplete.
                return
            }
        }
    }

    inner class SocketIsCloseObsever : Observer<Int> {
        override fun onChanged(it: Int) {
        }
    }

    inner class SocketCatchLogsObsever : Observer<String> {
        override fun onChanged(it: String) {
            // Passes the log notice text to AppCrashHandler.AutoUpload.
            AppCrashHandler.AutoUpload(it)
        }
    }

}
