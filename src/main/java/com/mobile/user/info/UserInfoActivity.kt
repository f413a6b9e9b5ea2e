/*
 * Shows the profile of the user whose id arrives as the "uid" intent extra, and adapts the screen
 * to whether that user is the signed-in one. The ViewModel from e() loads the profile, gift
 * summary and blacklist state. LiveData observers copy each result into the header, the
 * follow/chat button and local flags such as mIsAttention and mIsBlack. LiveDataBus events from
 * other screens trigger re-queries or partial refreshes. isSelf() and every query read mUserId,
 * which setView fills from the intent, so they give meaningful results only after setView has run.
 * onResume re-queries on every resume, but the two tabs and their pager are built only on the
 * first successful profile load.
 */
package com.mobile.user.info

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.mobile.common.CommonConstant
import com.mobile.common.base.BaseDialog
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.base.BaseFragmentPageAdapter.PagerContent
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.utils.NoMoneyUtils
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.utils.TextViewUtils
import com.mobile.common.view.call.view.CallButtonView
import com.mobile.common.view.dynamic.HomeDynamicListFragment
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.NobleView
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.InitSystemConfig
import com.mobile.common.web.WebConfig
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.home.ExpensiveGiftVo
import com.mobile.service.api.home.TabInfo
import com.mobile.service.api.home.UserGift
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.Tags
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserPhoto
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityInfoBinding
import com.mobile.user.info.avatar.UserAvatarActivity
import com.mobile.user.info.edit.UserInfoEditActivity
import com.mobile.user.info.photo.UserPhotoActivity
import com.mobile.user.wallet.ExhibitionHallAdapter
import com.module.chat.api.ChatOpt
import com.module.chat.api.IChatModuleSvr
import com.module.home.api.IHomeModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.pelridor.xchat_framework.util.ListUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoActivity : MVVMBaseActivity<UserVM>(), View.OnScrollChangeListener {
    private lateinit var mViewBinding: UserActivityInfoBinding
    /**
     * Stays 0 until setView reads the "uid" extra, and a missing extra also leaves it 0; isSelf()
     * treats 0 as another user's profile.
     */
    private var mUserId: Long = 0
    /**
     * Local follow state; it is overwritten from the server's haveLiked in updateView and flipped
     * on each mLikeState event.
     */
    private var mIsAttention //是否已经关注
            = false
    private var mIsBlack //是否加入黑名单
            = false
    private var mUserInfo //用户信息
            : UserInfo? = null
    /**
     * Lets the COMMON_DEFAULT_MSG handler show its dialog only while this screen is resumed, so an
     * instance in the background stays silent.
     */
    private var mIsActivityResume = true
    /**
     * Set once the user joins the room shown in the header; onPause then closes this screen.
     */
    var finishFragment = false
    /**
     * True only for a positive id equal to the session profile's uid, so an id of 0 never counts
     * as the owner.
     */
    private fun isSelf(): Boolean {
        return mUserId > 0 && mUserId == SC.get(IUserSvr::class.java).getUserSession().getProfile().uid
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Blacklist state only matters for the "more" menu of another user, so the owner never
        // asks for it.
        if (!isSelf()) {
            e().checkIsBlack(mUserId!!)
        }

        e().mUserInfoLiveData.observe(this) {
            // A result for a different uid is ignored, and so is a failed one; data!! assumes
            // every successful result carries data.
            if (it.isSuccess && it.data!!.uid == mUserId) {
                updateView(it.data!!)
                // infoList being empty is the only marker that the tabs are not built yet. The
                // first successful load builds "about" at index 0 and "dynamic" at index 1, and
                // later refreshes skip this block. updateView must run first because setAdapter
                // reads mUserInfo!!, so AboutUserFragment receives the UserInfo from that first
                // load.
                if (infoList!!.size == 0) {
                    var info = TabInfo(0, ResUtils.getString(R.string.user_about))
                    infoList!!.add(info)
                    info = TabInfo(1, ResUtils.getString(R.string.dynamic))
                    infoList!!.add(info)
                    initTab(infoList!!)
                    setAdapter(infoList!!)
                }
            }
        }
        e().mGiftInfo.observe(this) { userGift ->
            if (userGift != null) {
                initGift(userGift)
            }
        }
        // The toast appears for every emitted value; the Boolean payload is not checked.
        e().mReportLiveData.observe(this) { aBoolean -> BaseToast.show(ResUtils.getText(R.string.common_do_success)) }
        // On a successful upload the returned data is passed back into the ViewModel; on failure
        // only the message is shown.
        e().mPhotoStateLiveData.observe(this) { dataState ->
            if (dataState.isSuccess) {
                e().addPhoto(dataState.data)
            } else {
                BaseToast.show(dataState.message)
            }
        }
        // Any photo state change re-queries the whole profile, which ends in updateView and
        // refreshes the photo banner.
        e().mPhotoState.observe(this) { aBoolean -> e().queryUserInfo(mUserId) }
        // The payload is not read: each event simply inverts the current flag. Follow (likeUser
        // type 1) and unfollow (likeUser type 2) both rely on this inversion. For example, true
        // becomes false after an unfollow.
        e().mLikeState.observe(this) { updateState ->
            mIsAttention = !mIsAttention
            mUserInfo?.haveLiked = mIsAttention
            updateAttentionView(mIsAttention)
        }
        e().mCheckBlackLiveData.observe(this) { aBoolean -> mIsBlack = aBoolean }

        // Blacklisting also clears the follow state locally, so the button switches back to
        // "follow" without waiting for a reload.
        e().mAddBlackLiveData.observe(this) { updateState ->
            mIsBlack = true
            BaseToast.show(ResUtils.getText(R.string.common_is_add_black))
            mIsAttention = false
            mUserInfo?.haveLiked = mIsAttention
            updateAttentionView(mIsAttention)
        }
        e().mRemoveBlackLiveData.observe(this) { updateState ->
            mIsBlack = false
            BaseToast.show(ResUtils.getText(R.string.common_is_remove_black))
        }
        // Posted by other screens when the profile changes; the re-query refreshes this page
        // through mUserInfoLiveData.
        LiveDataBus.with("USER_UPDATE_INFO").observe(this) { o ->
            e().queryUserInfo(
                mUserId!!
            )
        }
        // This refreshes from the session's own UserInfo, not from mUserId. It is applied only on
        // the owner's own profile.
        LiveDataBus.with("USER_INFO_KEY").observe(this) { `object` -> if (isSelf()) updateView(SC.get(IUserSvr::class.java).getUserSession().getUserInfo()) }
        // Runs after a successful strikeUp. It marks the user as talked-to, puts the button in its
        // chat state and opens the chat with isInfoSend set. Nothing happens while the profile is
        // still unloaded.
        LiveDataBus.with("USER_STRIKE_UP").observe(this) { `object` ->
            if (mUserInfo != null) {
                mUserInfo!!.haveTalked = true
                mViewBinding!!.userTvInfoChat?.setText(ResUtils.getText(R.string.common_talk_text))
                mViewBinding!!.chatTalk?.setVisibility(View.VISIBLE)
                mViewBinding!!.chatSayHi?.setVisibility(View.GONE)
                val chatOpt = ChatOpt()
                chatOpt.uid = mUserInfo!!.uid
                chatOpt.nick = mUserInfo!!.nickname
                chatOpt.isInfoSend = true
                SC.get(IChatModuleSvr::class.java).startChatView(this, chatOpt)
            }
        }
        // Passes the error's type and money to NoMoneyUtils, which decides what to show. The
        // mIsActivityResume check keeps a paused copy of this screen from reacting.
        LiveDataBus.with("COMMON_DEFAULT_MSG", BaseErrorData::class.java).observe(
            this
        ) { errorData ->
            if (mIsActivityResume) {
                NoMoneyUtils.show(
                    errorData, this@UserInfoActivity, supportFragmentManager, errorData.type, errorData.money
                )
            }
        }

        // Only the owner's banner is rebuilt, from the ViewModel's current UserInfo; a null photo
        // list leaves the banner unchanged.
        LiveDataBus.with("USER_PHOTO_CHANGE").observe(this) {
            if (isSelf()) e().getUserInfo().userPhoto?.let { setPhotoAdapter(it) }
        }
        // The event is global, so the string form of the top activity must contain this class name
        // before the event is handled here. The payload is cast to Int and must be one. The owner
        // goes to their own photo manager; anyone else gets the read-only viewer.
        LiveDataBus.with("UserPhotoFragment_position").observe(this) {
            if ("${BaseApp.gStack.getTopActivity()}".contains("UserInfoActivity")) {
                val position = it as Int
                if (isSelf()) {
                    showMyPhoto(position)
                } else {
                    showBigPhoto(position)
                }
            }
        }
    }

    /**
     * Collects up to three gift entries in fixed order and tags each with its slot: newest 0, most
     * expensive 1, most frequent 2. When none exist, one placeholder of type 3 is added and
     * hasData is false. For example, only expensiveGiftVo present gives a one-entry list of type
     * 1.
     */
    private fun initGift(userGift: UserGift) {
        val hasData: Boolean
        val mGiftList = java.util.ArrayList<ExpensiveGiftVo>()
        if (userGift.newestGiftName != null) {
            userGift.newestGiftName?.type = 0
            mGiftList.add(userGift.newestGiftName!!)
        }
        if (userGift.expensiveGiftVo != null) {
            userGift.expensiveGiftVo?.type = 1
            mGiftList.add(userGift.expensiveGiftVo!!)
        }
        if (userGift.atMostGiftName != null) {
            userGift.atMostGiftName?.type = 2
            mGiftList.add(userGift.atMostGiftName!!)
        }
        if (mGiftList.size == 0) {
            mGiftList.add(ExpensiveGiftVo(3))
            hasData = false
        } else {
            hasData = true
        }

        // The roll is given a null hint view before its adapter is set.
        mViewBinding!!.viewTop.giftRoll.setHintView(null)
        // With a single entry the play delay is set to 0; that covers the placeholder case too.
        if (mGiftList.size == 1) {
            mViewBinding!!.viewTop.giftRoll.setPlayDelay(0)
        }
        val giftRollAdapter = ExhibitionHallAdapter(
            mViewBinding!!.viewTop.giftRoll, this,
            mGiftList, userGift.receiveGiftRank
        )
        mViewBinding!!.viewTop.giftRoll.setAdapter(giftRollAdapter)
        // Clicks open the gift wall only for real entries, never for the placeholder. mUserInfo!!
        // relies on the profile having loaded before any gift can be tapped.
        mViewBinding!!.viewTop.giftRoll.setOnItemClickListener { position ->
            if (hasData) {
                SC.get(IUserModuleSvr::class.java).startGiftWall(this, mUserInfo!!)
            }
        }
    }

    /**
     * Filled exactly once, by the first successful profile result; its size doubles as the "tabs
     * built" flag.
     */
    val infoList = ArrayList<TabInfo>()
    private var signature: String = ""

    /**
     * Stores info as mUserInfo and redraws the header from it. userLv!! below means a profile
     * without level data throws here.
     */
    private fun updateView(info: UserInfo) {
        mUserInfo = info
        mViewBinding!!.viewTop.userIvInfoAvatar.setFrameImage(info.avatar, info.userProp)
        // chatNoLevel 1 selects display style 1 for the chat number; every other value uses style
        // 3.
        if (info.chatNoLevel == 1) {
            mViewBinding!!.viewTop.userId.showUserId(1, info.chatNo.toString())
        } else {
            mViewBinding!!.viewTop.userId.showUserId(3, info.chatNo.toString())
        }
        TextGradientUtil.showVipNick(
            mViewBinding!!.viewTop.userTvInfoNick,
            info.userProp?.vipInfo?.vip == 1
        )
        mViewBinding!!.viewTop.userTvInfoNick?.setText(info.nickname)
        // gender == 1 puts the gender icon, badge and age into their selected state; every other
        // value leaves them unselected.
        mViewBinding!!.viewTop.userIvInfoGender?.setSelected(info.gender == 1)
        mViewBinding!!.viewTop.userLlInfoGender?.setSelected(info.gender == 1)
        mViewBinding!!.viewTop.userTvInfoAge?.setSelected(info.gender == 1)
        mViewBinding!!.viewTop.userTvInfoFans?.setText(info.fansNum.toString())
        mViewBinding!!.viewTop.userTvInfoFollow?.setText(info.followNum.toString())
        mViewBinding!!.viewTop.userTvInfoReceive?.setText(info.receiveLoveNum.toString())
        mViewBinding!!.viewTop.userOnline.visibility = if (info.online) View.VISIBLE else View.GONE
        mViewBinding!!.viewTop.mAttestationInfoView.setAttestationInfo(info.userProp?.tags)
        // The same level view type is reused with different arguments: style 2 shows the gold
        // level, style 3 shows the diamond level, and the unused value is 0.
        mViewBinding!!.viewTop.moneyLevel.showUserLevel(2, info.userLv!!.goldLv, 0)
        mViewBinding!!.viewTop.charmLevel.showUserLevel(3, 0, info.userLv!!.diamondLv)
        mViewBinding!!.viewTop.mNobleView.showNoble(info.nobleLevel)
        // A room id of 0 means the user is not in a room; a missing userProp or currentRoom also
        // falls back to 0, so the room badge stays hidden.
        val currentRoomId = info.userProp?.currentRoom?.roomId ?: 0L
        mViewBinding!!.viewTop.inRoomState.visibility = if (currentRoomId != 0L) View.VISIBLE else View.GONE
        if (currentRoomId != 0L) {
            val roomIcon = info.userProp?.currentRoom?.logo
            ImageLoader.loadAvatar(this, roomIcon, mViewBinding!!.viewTop.roomImage)
        }
        showRedEnvelope()
        // An empty or null signature hides the line. Otherwise the text is shown collapsed to 2
        // lines with an "open" label, but only when it differs from the signature field.
        if (TextUtils.isEmpty(info.signature)) {
            mViewBinding!!.viewTop.userTvInfoSign.visibility = View.GONE
        } else if (signature != info.signature) {
            mViewBinding!!.viewTop.userTvInfoSign.visibility = View.VISIBLE
            TextViewUtils.toggleEllipsize(mViewBinding!!.viewTop.userTvInfoSign, 2, info.signature,
                resources.getString(com.mobile.common.R.string.open),
                R.color.color_170B1D,
                false)
        }
        // An empty photo list leaves the banner's previous data in place; setDefault then gives
        // the banner the avatar.
        if (!ListUtils.isListEmpty(info.userPhoto)) {
            setPhotoAdapter(info.userPhoto!!)
        }
        mViewBinding!!.viewTop.userBannerPhoto.setDefault(info.avatar)
        mViewBinding!!.viewTop.userTvInfoAge.text = InfoUtil.getAge(info.birth).toString()//设置年龄
        // The server's haveLiked overrides any local toggles made since the last load.
        mIsAttention = info.haveLiked
        updateAttentionView(info.haveLiked)
    }

    /**
     * Adds one custom 15sp text tab per entry, then keeps tabs and pager in step in both
     * directions. There is no loop: selecting a tab that is already selected only calls
     * onTabReselected, which does nothing.
     */
    private fun initTab(infoList: ArrayList<TabInfo>) {
        for (info in infoList) {
            val tab = mViewBinding!!.homeDynamicTableLayout.newTab()
            val tabView: View = LayoutInflater.from(this).inflate(R.layout.view_tab_text_black, null)
            val tv_tab: TextView = tabView.findViewById(R.id.tab)
            tv_tab.text = info.name
            tv_tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tab.customView = tabView
            mViewBinding!!.homeDynamicTableLayout.addTab(tab)
        }
        mViewBinding!!.homeDynamicTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewBinding!!.homeDynamicVpager.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        mViewBinding!!.homeDynamicVpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(position: Int) {
                val tabAt = mViewBinding!!.homeDynamicTableLayout.getTabAt(position)
                tabAt!!.select()
                mCurrentPosition = position
                //设置是否显示发动态按钮
                mViewBinding!!.ivAddBlog.setVisibility(if (isSelf() && mCurrentPosition == 1) View.VISIBLE else View.GONE)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * Index of the current pager page, written by onPageSelected.
     */
    private var mCurrentPosition = 0
    /**
     * infoList is checked only for being non-empty. The two pages are fixed, and their order must
     * match the tabs built in initDataObserver. The fragments read the Bundle keys "mUserId",
     * "userInfo" and "publishUid".
     */
    private fun setAdapter(infoList: List<TabInfo>?) {
        if (infoList == null || infoList.isEmpty()) {
            return
        }

        val pagerList: MutableList<PagerContent> =
            ArrayList<PagerContent>()
        var content: PagerContent

        var args = Bundle()
        args.putLong("mUserId", mUserId!!)
        args.putSerializable("userInfo", mUserInfo!!)
        content =
            PagerContent(AboutUserFragment::class.java, args, "AboutUserFragment")
        pagerList.add(content)

        args = Bundle()
        args.putLong("publishUid", mUserId!!)
        content =
            PagerContent(HomeDynamicListFragment::class.java, args, "HomeDynamicListFragment")
        pagerList.add(content)
        val pagerAdapter =
            BaseFragmentPageAdapter(supportFragmentManager, pagerList)
        mViewBinding!!.homeDynamicVpager.overScrollMode = View.OVER_SCROLL_NEVER
        mViewBinding!!.homeDynamicVpager.adapter = pagerAdapter
        // With a limit equal to the page count (2), both fragments stay alive while the user
        // switches tabs.
        mViewBinding!!.homeDynamicVpager.offscreenPageLimit = pagerList.size
    }

    private fun setPhotoAdapter(photos: List<UserPhoto>) {
        mViewBinding!!.viewTop.userBannerPhoto.setData(photos)
    }

    /**
     * The binding is created here, and every later mViewBinding access relies on that.
     */
    override fun getContentView(): View {
        mViewBinding = UserActivityInfoBinding.inflate(layoutInflater)
        return mViewBinding!!.root
    }

    override fun setListener() {
        // The room id is read again at click time, since the profile may have been refreshed.
        // finishFragment makes the next onPause close this screen.
        mViewBinding!!.viewTop.inRoomState.setOnClickListener {
            val currentRoomId = mUserInfo?.userProp?.currentRoom?.roomId ?: 0L
            if (mUserInfo != null && currentRoomId != 0L) {
                SC.get(IRoomModuleSvr::class.java).joinPartyRoom(this, mUserInfo!!.userProp!!.currentRoom!!.roomId)
                finishFragment = true
            }
        }
        // Both level badges open the same level screen: 0 for the gold level, 1 for the diamond
        // level.
        mViewBinding!!.viewTop.moneyLevel.callback = object : LevelView.Callback {
            override fun click() {
                SC.get(IUserModuleSvr::class.java).startLevel(this@UserInfoActivity, 0)
            }
        }
        mViewBinding!!.viewTop.charmLevel.callback = object : LevelView.Callback {
            override fun click() {
                SC.get(IUserModuleSvr::class.java).startLevel(this@UserInfoActivity, 1)
            }
        }
        mViewBinding!!.viewTop.mNobleView.setCallback(object : NobleView.Callback {
            override fun click() {
                val url = WebConfig.nobleLevelUrl
                val title = getString(R.string.noble_center)
                CommonConstant.start(this@UserInfoActivity, title, url, CommonWebActivity::class.java)
            }
        })


        mViewBinding!!.ivAddBlog.setOnClickListener(View.OnClickListener {
            SC.get(IHomeModuleSvr::class.java).startDynamicEdit(this)
        })


        // The button gets mUserId as it stands when setListener runs.
        mViewBinding!!.mCallButtonView.setOtherId(mUserId.toString())
        mViewBinding!!.mCallButtonView.setOnCallback = object : CallButtonView.OnCallback {
            override fun callback(type: Int) {
                // A call is refused while the user is in a live room or already in a call; each
                // case gets its own toast.
                if (AgoraCallManager.mIsLiveing) {
                    BaseToast.show(ResUtils.getText(R.string.room_is_in_live_room))
                    return
                }

                if (AgoraCallManager.mIsCalling) {
                    BaseToast.show(ResUtils.getText(R.string.call_video_iscalling_tips))
                    return
                }

                SC.get(IRoomModuleSvr::class.java).startCallView(this@UserInfoActivity, mUserId.toString(),true)
                // The call type maps to the manager's code: voice becomes 1, any other type
                // becomes 2.
                AgoraCallManager.call(mUserId.toString(), if (type == CallConstants.CALL_TYPE_VOICE) 1 else 2);
            }
        }

        mViewBinding!!.userBarInfo.setOnLeftImgBtnClickListener { finish() }
        // When fully expanded (offset 0), the bar is transparent with white icons and no title. At
        // any other offset it becomes opaque white with dark icons and shows the nickname once the
        // profile has loaded.
        mViewBinding!!.userInfoAppbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mViewBinding!!.userBarInfo.setBackgroundColor(Color.argb(0, 0, 0, 0))
                mViewBinding!!.userBarInfo.setTitleColor(Color.argb(0, 0, 0, 0))
                mViewBinding!!.userBarInfo.setTitle("")
                mViewBinding!!.userBarInfo.setLeftImgRes(R.drawable.common_btn_white_back)
                mViewBinding!!.userBarInfo.setRightBtnImage(R.drawable.common_btn_default_more_heng)
            } else {
                mViewBinding!!.userBarInfo.setBackgroundColor(Color.argb(255, 255, 255, 255))
                mViewBinding!!.userBarInfo.setTitleColor(Color.argb(255, 0, 0, 0))
                if (mUserInfo != null) mViewBinding!!.userBarInfo.setTitle(mUserInfo!!.nickname)
                mViewBinding!!.userBarInfo.setLeftImgRes(R.drawable.common_btn_default_back)
                mViewBinding!!.userBarInfo.setRightBtnImage(R.drawable.home_btn_family_more_black_heng)
            }
        })
        //编辑
        mViewBinding!!.viewTop.userLlInfoEdit.setOnClickListener {
            startActivity(
                Intent(
                    this@UserInfoActivity,
                    UserInfoEditActivity::class.java
                )
            )
        }
        // The avatar and nickname are added only once the profile has loaded; "isSelf" is always
        // passed.
        mViewBinding!!.viewTop.userIvInfoAvatar.setOnClickListener {
            val intent = Intent(this@UserInfoActivity, UserAvatarActivity::class.java);
            intent.putExtra("isSelf", isSelf());
            if (mUserInfo != null) {
                intent.putExtra("avatar", mUserInfo!!.avatar);
                intent.putExtra("nick", mUserInfo!!.nickname);
            }
            startActivity(intent)
        }
        // The "more" menu exists only for other users; setView also hides this button on the
        // owner's profile.
        mViewBinding!!.userBarInfo.setOnRightImgBtnClickListener {
            Log.e("=========================", "${isSelf()}")
            if (!isSelf()) {
                showMoreDialog()
            }
        }
        //关注
        mViewBinding!!.userLlInfoChat.setOnClickListener(View.OnClickListener {
            //判断是不是关注的
            if (mUserInfo == null) {
                return@OnClickListener
            }
            // The click does one of three things. If not followed, it follows (likeUser type 1).
            // If followed and either a chat already happened or either side has defUser 2, it
            // opens the chat. Otherwise it calls strikeUp, whose USER_STRIKE_UP event later opens
            // the chat. These are the same conditions updateAttentionView uses for the label.
            if (mIsAttention) {
                if (mUserInfo!!.haveTalked || mUserInfo!!.defUser == 2 || e().getUserInfo().defUser == 2) {
                    SC.get(IChatModuleSvr::class.java).startChatView(this@UserInfoActivity, mUserId, mUserInfo!!.nickname)
                } else {
                    e().strikeUp(mUserId)
                }
            } else {
                //关注
                if (!isSelf() && mUserInfo != null) {
                    e().likeUser(mUserId, 1)
                }
            }
        })
        //关注
        mViewBinding!!.viewTop.userLlInfoAttention.setOnClickListener(View.OnClickListener {
            // The follow and fan lists open only from the owner's profile, with contact view types
            // 2 and 3.
            if (!isSelf()) return@OnClickListener
            SC.get(IUserModuleSvr::class.java).startContactView(this@UserInfoActivity, 2)
        })
        //粉丝
        mViewBinding!!.viewTop.userLlInfoFans.setOnClickListener(View.OnClickListener {
            if (!isSelf()) return@OnClickListener
            SC.get(IUserModuleSvr::class.java).startContactView(this@UserInfoActivity, 3)
        })
    }

    override fun setView() {
        // A missing extra yields 0, so the screen is set up as another user's profile.
        mUserId = intent.getLongExtra("uid", 0)
        if (isSelf()) {
            mViewBinding!!.userBarInfo.setRightImageBtnVisibility(View.GONE)
            mViewBinding!!.userLlInfoChat.visibility = View.GONE
            mViewBinding!!.mCallButtonView.visibility = View.GONE
            mViewBinding!!.viewTop.userLlInfoEdit.visibility = View.VISIBLE
        } else {
            mViewBinding!!.userBarInfo.setRightImageBtnVisibility(View.VISIBLE)
            mViewBinding!!.userLlInfoChat.visibility = View.VISIBLE
            mViewBinding!!.mCallButtonView.visibility = View.VISIBLE
            mViewBinding!!.viewTop.userLlInfoEdit.visibility = View.GONE
            // The red envelope entry is hidden for other users; for the owner, onResume calls
            // showView on it.
            mViewBinding!!.viewTop.homeRedEnvelope.visibility = View.GONE
        }
    }

    /**
     * This method is called when the scroll position of a view changes.
     *
     * @param v          The view whose scroll position has changed.
     * @param scrollX    Current horizontal scroll origin.
     * @param scrollY    Current vertical scroll origin.
     * @param oldScrollX Previous horizontal scroll origin.
     * @param oldScrollY Previous vertical scroll origin.
     */
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The bar's alpha grows from 0 to 255 as the scroll covers the bar's height. For example,
        // a 100px bar scrolled 50px gives 255 * 0.5 = 127.5, so alpha is 127. If the bar is
        // unmeasured (height 0) and scrollY > 0, the ratio is unused because the last branch
        // applies.
        val mScrollY = v.getScrollY() //ScrollView滚动的高度
        val mBarHeight = mViewBinding!!.userBarInfo.getMeasuredHeight() //标题栏的高度

        val scale = 255 * (mScrollY.toFloat() / mBarHeight)
        if (mScrollY <= 0) {
            mViewBinding!!.userBarInfo.setBackgroundColor(Color.argb(0, 0, 0, 0)) //注意下面的颜色,透明
            mViewBinding!!.userBarInfo.setTitleColor(Color.argb(0, 0, 0, 0))
            mViewBinding!!.userBarInfo.setTitle("")
            mViewBinding!!.userBarInfo.setLeftImgRes(R.drawable.common_btn_white_back)
            mViewBinding!!.userBarInfo.setRightBtnImage(R.drawable.common_btn_default_more_heng)
        } else if (mScrollY <= mBarHeight) {
            val alpha = scale.toInt()
            mViewBinding!!.userBarInfo.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            mViewBinding!!.userBarInfo.setTitleColor(Color.argb(alpha, 0, 0, 0))
            if (mUserInfo != null) mViewBinding!!.userBarInfo.setTitle(mUserInfo!!.nickname)
            mViewBinding!!.userBarInfo.setLeftImgRes(R.drawable.common_btn_default_back)
            mViewBinding!!.userBarInfo.setRightBtnImage(R.drawable.home_btn_family_more_black_heng)
        } else { //滑动到banner下面设置普通颜色
            mViewBinding!!.userBarInfo.setBackgroundColor(Color.argb(255, 255, 255, 255))
            if (mUserInfo != null) mViewBinding!!.userBarInfo.setTitle(mUserInfo!!.nickname)
            mViewBinding!!.userBarInfo.setTitleColor(Color.argb(255, 0, 0, 0))
            mViewBinding!!.userBarInfo.setLeftImgRes(R.drawable.common_btn_default_back)
            mViewBinding!!.userBarInfo.setRightBtnImage(R.drawable.home_btn_family_more_black_heng)
        }
    }

    /**
     * Gets the envelope's own layout params and sets them back unchanged; setLayoutParams requests
     * a new layout of the view.
     */
    private fun showRedEnvelope() {
        val layoutParams = mViewBinding!!.viewTop.homeRedEnvelope.getLayoutParams() as ViewGroup.MarginLayoutParams
        mViewBinding!!.viewTop.homeRedEnvelope.setLayoutParams(layoutParams)
    }

    /**
     * false shows the "follow" style with its icon. true shows the chat or "say hi" style, using
     * the same test as the chat button's click handler. Before the profile loads, true falls back
     * to the chat style.
     */
    private fun updateAttentionView(follow: Boolean) {
        if (!follow) {
            //显示关注按钮
            mViewBinding!!.userLlInfoChat!!.setBackgroundResource(R.drawable.common_shape_ff10101d_21dp)
            mViewBinding!!.userTvInfoChat.text = ResUtils.getText(R.string.common_follow_text)
            mViewBinding!!.ivFollow.visibility = View.VISIBLE
            mViewBinding!!.chatTalk.visibility = View.GONE
            mViewBinding!!.chatSayHi.visibility = View.GONE
        } else {
            mViewBinding!!.userLlInfoChat!!.setBackgroundResource(R.drawable.room_shape_ff8386_ffa3a6_32dp)
            mViewBinding!!.ivFollow.visibility = View.GONE
            if (mUserInfo != null) {
                if (mUserInfo!!.haveTalked || mUserInfo!!.defUser == 2 || e().getUserInfo().defUser == 2) {
                    mViewBinding!!.userTvInfoChat.text = ResUtils.getText(R.string.private_chat1)
                    mViewBinding!!.chatTalk.visibility = View.VISIBLE
                    mViewBinding!!.chatSayHi.visibility = View.GONE
                } else {
                    mViewBinding!!.userTvInfoChat.text = ResUtils.getText(R.string.common_accosted_text)
                    mViewBinding!!.chatTalk.visibility = View.GONE
                    mViewBinding!!.chatSayHi.visibility = View.VISIBLE
                }
            } else {
                mViewBinding!!.userTvInfoChat.text = ResUtils.getText(R.string.private_chat1)
                mViewBinding!!.chatTalk.visibility = View.VISIBLE
                mViewBinding!!.chatSayHi.visibility = View.GONE
            }
        }
    }

    /**
     * After a room was joined, the screen closes 500 ms after pausing; finish() is switched onto
     * the main thread.
     */
    override fun onPause() {
        super.onPause()
        mIsActivityResume = false
        if (finishFragment) {
            // After joining a room, close this page once it has been left
            GlobalScope.launch {
                delay(500)
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mIsActivityResume = true
        // Runs on every resume, so edits made on other screens appear when the user returns here.
        e().queryUserInfo(mUserId!!)
        e().getGiftInfoByUid(mUserId!!)
        mViewBinding!!.viewTop.homeRedEnvelope.showView()
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }
    //显示更多
    /**
     * 显示更多的Dialog
     */
    private fun showMoreDialog() {
        val dialogList: MutableList<BaseItem> =
            java.util.ArrayList()
        if (InitSystemConfig.redpacketStatus) {
        val redPacket: BaseItem =
            BaseItem(0, ResUtils.getText(R.string.common_red_envelope_for))
        dialogList.add(redPacket)
        }

        if (mUserInfo != null) {
            if (mUserInfo!!.haveLiked) {
                val unFollow: BaseItem = BaseItem(3, ResUtils.getText(R.string.common_cancel_follow))
                dialogList.add(unFollow)
            }
        }
        if (mIsBlack) {
            //取消黑名单
            val cancel: BaseItem = BaseItem(1, ResUtils.getText(R.string.common_remove_black))
            dialogList.add(cancel)
        } else {
            //加入黑名单
            val black: BaseItem = BaseItem(1, ResUtils.getText(R.string.common_black_text))
            dialogList.add(black)
        }
        val report: BaseItem = BaseItem(2, ResUtils.getText(R.string.common_report_text))
        dialogList.add(report)
        val itemDialog = BaseItemDialog(dialogList)
        itemDialog.arguments = Bundle()
        itemDialog.mListener = object : BaseItemDialog.OnItemClickListener {
            override fun onItemClicked(type: Int) {
                when (type) {
                    0 -> SC.get(IChatModuleSvr::class.java).showRedEnvelopeDialog(supportFragmentManager,
                        mUserInfo!!.chatNo,
                        mUserInfo!!.nickname,
                        mUserInfo!!.uid)
                    // mIsBlack is read at click time: unblocking is immediate, while blocking goes
                    // through a confirmation dialog first.
                    1 -> {
                        if (mIsBlack) {
                            e().removeBlackUser(
                                mUserId!!
                            )
                        } else {
                            //加入黑名单
                            showAddBlackDialog()
                        }
                    }
                    2 ->                             //举报
                        showReportDialog()
                    // Unfollow uses likeUser type 2; the resulting mLikeState event flips
                    // mIsAttention back to false.
                    3 -> e().likeUser(mUserId!!, 2)
                    else -> {}
                }
            }
        }
        itemDialog.show(supportFragmentManager, "More")
    }

    private fun showAddBlackDialog() {
        // Only the OK button blacklists; cancel does nothing.
        BaseDialog(this,
            ResUtils.getText(R.string.common_add_black_tip),
            object : BaseDialog.OnDialogClickListener {
                override fun onOk() {
                    e().addBlackUser(mUserId!!)
                }

                override fun onCancel() {}
            }).show()
    }

    /**
     * Converts the loaded photos to PhotoData for the shared viewer. Nothing opens when the
     * profile or its photo list is missing or empty. position is passed through unchanged.
     */
    private fun showBigPhoto(position: Int) {
        val info = mUserInfo
        if (info != null) {
            if (!ListUtils.isListEmpty(info.userPhoto)) {
                val photoList = java.util.ArrayList<PhotoData>()
                for (userPhoto in info.userPhoto!!) {
                    photoList.add(PhotoData(userPhoto.photoUrl, 0, userPhoto.coverImg))
                }
                showBigPhoto(position, photoList, info.nickname);
            }
        }
    }

    /**
     * The list, start position and nickname go to the viewer as "photoList", "position" and
     * "nick".
     */
    private fun showBigPhoto(position: Int, data: java.util.ArrayList<PhotoData>, nick: String?) {
        val intent = Intent(this@UserInfoActivity, CommonShowPhotoActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("photoList", data)
        intent.putExtra("nick", nick)
        startActivity(intent)
    }

    //查看我的的大图
    private fun showMyPhoto(position: Int) {
        // Only the start position is passed.
        val intent = Intent(this@UserInfoActivity, UserPhotoActivity::class.java)
        intent.putExtra("position", position)
        startActivity(intent)
    }

    /**
     * Offers four report reasons, numbered 1 to 4; the chosen number goes straight to reportUser
     * as the reason type. The result is confirmed by the mReportLiveData toast.
     */
    private fun showReportDialog() {
        val dialogList: MutableList<BaseItem> =
            java.util.ArrayList()
        val spam: BaseItem = BaseItem(1, ResUtils.getText(R.string.common_spam_text))
        dialogList.add(spam)
        val laws: BaseItem = BaseItem(2, ResUtils.getText(R.string.common_political_rumors))
        dialogList.add(laws)
        val dirty: BaseItem = BaseItem(3, ResUtils.getText(R.string.common_vulgar_language))
        dialogList.add(dirty)
        val insult: BaseItem = BaseItem(4, ResUtils.getText(R.string.common_insult_text))
        dialogList.add(insult)
        val itemDialog = BaseItemDialog(dialogList)
        itemDialog.arguments = Bundle()
        itemDialog.mListener = object : BaseItemDialog.OnItemClickListener {
            override fun onItemClicked(type: Int) {
                e().reportUser(mUserId!!, type)
            }
        }
        itemDialog.show(supportFragmentManager, "Report")
    }

    private fun initTags(tags: List<Tags>) {}
}
