/*
 * Builds the home recommendation screen: a tab strip paired with a pager of room and meet lists,
 * horizontal game and rank rows, a family shortcut, quick-join and a language switcher. setView
 * waits for the system config callback before building the tabs, because the third tab depends on
 * the plaza flag read there. initDataObserver fires each view-model request and subscribes to its
 * LiveData, so results arrive asynchronously and redraw the matching row. The tab strip and pager
 * keep each other in step through two listeners. Pull-to-refresh posts the current page index on
 * the event bus, and the spinner stops when a finish event comes back.
 */
package com.mobile.home.family

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.android.material.tabs.TabLayout
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.language.LanguageHelper
import com.mobile.common.language.LanguageSaveValueHelper
import com.mobile.common.ui.user.UserMoreItem
import com.mobile.common.utils.ImageLoader
import com.mobile.common.view.OverlapDecoration
import com.mobile.common.view.banner.BannerActivity
import com.mobile.common.web.InitSystemConfig
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentRecommendBinding
import com.mobile.home.family.adapter.HomeSudGameAdapter
import com.mobile.home.family.create.HomeFamilyCreateActivity
import com.mobile.home.friend.HomeMeetFragment
import com.mobile.home.friend.HomeRecommendRoomFragment
import com.mobile.home.friend.adapter.HomeRankAdapter
import com.mobile.home.friend.fateDiamond.HomeWinAnchorDialog
import com.mobile.home.friend.rank.HomeRankActivity
import com.mobile.home.friend.search.HomeSearchActivity
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.FriendData
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.home.HomeTopRank
import com.mobile.service.api.home.TabInfo
import com.module.home.api.IHomeModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.util.Config
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.config.BasicConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeRecommendFragment : MVVMBaseFragment<HomeFamilyVM>() {

    private lateinit var mViewBinding: HomeFragmentRecommendBinding
    /**
     * Room of the user's family, set whenever mMyRoomInfo emits and opened by the family logo
     * button; it stays 0 until the first emission.
     */
    private var myRoomId: Long = 0

    /**
     * Tab descriptors in display order; position i is both tab i and pager page i, so initTab and
     * setAdapter must be given this same list.
     */
    private val infoList = arrayListOf<TabInfo>()
    /**
     * Quick-join guard: set on tap, cleared when mQuickRoomId emits or when onError runs, so only
     * one fast-access request is in flight from this button.
     */
    private var isClickQuickRoom = false

    /**
     * 切换语言
     */
    private val mLanguageList =
        arrayOf("\u7b80\u4f53\u4e2d\u6587", "\u7e41\u9ad4\u4e2d\u6587", "English", "Ti\u1ebfng Vi\u1ec7t")

    /**
     * Every other method reaches views through mViewBinding, so this inflation must happen before
     * setView, setListener or any observer runs.
     */
    override fun getContentView(): View {
        mViewBinding = HomeFragmentRecommendBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setView() {
        // Tabs are built only once the system config has loaded, since addTab reads plazaStatus;
        // the work is posted to the main dispatcher because it creates views and sets the pager
        // adapter.
        InitSystemConfig.init(object : InitSystemConfig.Callback {
            override fun finish() {
                GlobalScope.launch(Dispatchers.Main) {
                    addTab()
                }
            }
        })

        //设置语言图标
        val language = ResUtils.getText(R.string.common_language_text, context)
        // Chooses the flag icon from the localized label of the active resources; a label matching
        // none of the four cases falls back to the English icon.
        when (language) {
            "简体中文" -> {
                mViewBinding.homeBtnLanguage.setImageResource(R.drawable.icon_language_cn)
            }
            "繁體中文" -> {
                mViewBinding.homeBtnLanguage.setImageResource(R.drawable.icon_language_tra)
            }
            "English" -> {
                mViewBinding.homeBtnLanguage.setImageResource(R.drawable.icon_language_en)
            }
            "Tiếng Việt" -> {
                mViewBinding.homeBtnLanguage.setImageResource(R.drawable.icon_language_vi)
            }
            else -> {
                mViewBinding.homeBtnLanguage.setImageResource(R.drawable.icon_language_en)
            }
        }
    }

    /**
     * Appends two fixed tabs, plus a third only when plazaStatus is true, so the screen shows two
     * or three tabs, then hands the whole list to both builders.
     */
    fun addTab() {
        infoList
            .add(TabInfo(0, ResUtils.getString(R.string.rec_room)))
        infoList
            .add(TabInfo(1, ResUtils.getString(R.string.rec_friend)))

        //广场开关打开时才添加第三个标签
        if (InitSystemConfig.plazaStatus) {
            infoList
                .add(TabInfo(2, ResUtils.getString(R.string.cardiac_mengxin)))
        }

        initTab(infoList)
        setAdapter(infoList)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Stops the pull-to-refresh spinner whenever HOME_REFRESH_FINISH is posted on the bus,
        // which is the reply expected after the HOME_REFRESH broadcast in setListener.
        LiveDataBus.with("HOME_REFRESH_FINISH")
            .observe(
                this,
                Observer {
                    mViewBinding.homeComRefreshLayout.finishRefresh()
                }
            )
        // Each request is fired before its observer is attached; LiveData hands its latest value
        // to an observer once it becomes active, so a fast reply is still shown.
        mViewModel.getSudInfoList()
        mViewModel.mSudList.observe(
            this,
            Observer {
                initSudGame(it)
            }
        )

        mViewModel.queryMyFamily()
        mViewModel.mMyRoomInfo.observe(
            this,
            Observer {
                myRoomId = it.roomId
                showInfo(it)
            }
        )
        mViewModel.getListUserFamilyRank()
        mViewModel.mConsumeState.observe(
            this,
            Observer {
                // Both lists are reversed because their layout manager uses reverseLayout.
                // Example: server order [A, B, C] becomes [C, B, A]; index 0 (C) sits at the right
                // end, so the row reads A, B, C from left to right. The last argument is the
                // rank-screen page to open: 3 for family, 0 for the rich list.
                initRankList(mViewBinding.rvFamilyRank, it.familyRank.reversed(),3)
                initRankList(mViewBinding.rvRichRank, it.howeRank.reversed(),0)
            }
        )
        mViewModel.mQuickRoomId.observe(
            this,
            Observer {
                // Only a positive room id is joined; 0 or a negative id just re-enables the
                // quick-join button.
                if (it > 0) {
                    SC.get(IRoomModuleSvr::class.java).joinPartyRoom(context!!, it)
                }
                isClickQuickRoom = false
            }
        )

        mViewModel.getWinAnchorList()
        // Observed with the host activity as lifecycle owner rather than this fragment; each
        // emission opens a new winner dialog.
        mViewModel.mWinAnchorList.observe(
            activity!!,
            Observer {
                showWinAnchor(it)
            }
        )

    }

    /**
     * Any API error clears the quick-join guard, so the button works again after a failed request.
     */
    override fun onError(apiCode: Int) {
        super.onError(apiCode)
        isClickQuickRoom = false
    }

    /**
     * One decoration instance shared by both rank rows, passed an offset of -10.
     */
    val decoration = OverlapDecoration(-10)
    /**
     * Rebuilds the row on every emission with a new adapter and layout manager; selectPage is
     * forwarded as the select extra so a tap opens the rank screen at that page.
     */
    private fun initRankList(recyclerView: RecyclerView, homeRankData: List<HomeRankData>, selectPage: Int) {
        val adapter = HomeRankAdapter()
        adapter.setNewData(homeRankData)
        // Horizontal with reverseLayout true, so index 0 is drawn at the right end; horizontal
        // scrolling is turned off, leaving a fixed strip.
        recyclerView.layoutManager = object :
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        recyclerView.adapter = adapter
        // Removing before adding keeps the shared decoration from being applied twice to the same
        // row when rank data arrives again.
        recyclerView.removeItemDecoration(decoration)
        recyclerView.addItemDecoration(decoration)

        adapter.setOnItemClickListener { _, _, _ ->
            val broadcastIntent = Intent(context, HomeRankActivity::class.java)
            broadcastIntent.putExtra("select",selectPage)
            context?.startActivity(broadcastIntent)
        }
    }

    private fun initSudGame(list: List<BottomBtnBean>) {
        val adapter = HomeSudGameAdapter()
        adapter.setNewData(list)

        mViewBinding.rvSudGame.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.rvSudGame.adapter = adapter

        // Looks up the tapped game in adapter.data by position and passes its mgId as a Long, its
        // image URL and its name to the room module's game launcher.
        adapter.setOnItemClickListener { _, _, position ->
            SC.get(IRoomModuleSvr::class.java).startSudGame(
                context!!,
                "Game Room",
                "000000",
                "000000",
                adapter.data[position].mgId.toLong(),
                adapter.data[position].imgUrl,
                adapter.data[position].name
            )
        }
    }

    /**
     * Each tab gets a custom view with the icon hidden and only the name shown; tab 0 starts in
     * the selected style and the rest unselected, matching the pager's first page 0.
     */
    private fun initTab(infoList: ArrayList<TabInfo>) {
        infoList.forEachIndexed { index, tabInfo ->
            val tab = mViewBinding.homeTableLayout.newTab()
            val tabView = LayoutInflater.from(context).inflate(R.layout.view_tab_text_black, null)
            val image = tabView.findViewById<ImageView>(R.id.icon)
            val tv = tabView.findViewById<TextView>(R.id.tab)
            tv.text = tabInfo.name
            image.visibility = View.GONE
            tab.customView = tabView
            mViewBinding.homeTableLayout.addTab(tab)
            when (index) {
                0 -> {
                    setTextSize(tab, true)
                }
                else -> {
                    setTextSize(tab, false)
                }
            }
        }

        // Tab selection drives the pager and the pager listener below selects tabs; selecting an
        // already selected tab only reports reselection, so the two listeners do not bounce
        // between each other.
        mViewBinding.homeTableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mViewBinding.homeVpager.currentItem = tab.position
                setTextSize(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTextSize(tab, false)
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        })

        mViewBinding.homeVpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                val tab = mViewBinding.homeTableLayout.getTabAt(position)
                // getTabAt returns null for a position with no tab; tabs and pages come from the
                // same list, so each page index has a tab.
                tab!!.select()
            }
        })
    }

    /**
     * Page 0 is the room list; pages 1 and 2 are both HomeMeetFragment, told apart by tabId 0 or
     * 1, and each page also receives its index as type. Example: with plaza on, the pages are room
     * (type 0), meet (type 1, tabId 0) and meet (type 2, tabId 1).
     */
    private fun setAdapter(infoList: ArrayList<TabInfo>) {
        val pagerContents = ArrayList<BaseFragmentPageAdapter.PagerContent>()
        for (i in 0 until infoList.size) {
            val bundle = Bundle()
            bundle.putInt("type", i)
            when (i) {
                0 -> {
                    val pagerContent =
                        BaseFragmentPageAdapter.PagerContent(
                            HomeRecommendRoomFragment::class.java,
                            bundle,
                            "HomeRecommendRoomFragment$i"
                        )
                    pagerContents.add(pagerContent)
                }
                1 -> {
                    bundle.putInt("tabId", 0)
                    val pagerContent =
                        BaseFragmentPageAdapter.PagerContent(
                            HomeMeetFragment::class.java,
                            bundle,
                            "HomeMeetFragment$i"
                        )
                    pagerContents.add(pagerContent)
                }
                else -> {
                    bundle.putInt("tabId", 1)
                    val pagerContent =
                        BaseFragmentPageAdapter.PagerContent(
                            HomeMeetFragment::class.java,
                            bundle,
                            "HomeMeetFragment$i"
                        )
                    pagerContents.add(pagerContent)
                }
            }
        }
        val adapter = BaseFragmentPageAdapter(childFragmentManager, pagerContents)
        mViewBinding.homeVpager.overScrollMode = View.OVER_SCROLL_NEVER
        mViewBinding.homeVpager.adapter = adapter
        // A limit equal to the page count keeps all two or three pages alive, so switching tabs
        // does not recreate them.
        mViewBinding.homeVpager.offscreenPageLimit = pagerContents.size
    }

    /**
     * A non-null family shows its logo entry with the party frame and hides the create button;
     * null shows the create button and hides the logo entry.
     */
    private fun showInfo(info: FamilyInfo?) {
        if (info != null) {
            ImageLoader.loadAvatar(context, info.logo, mViewBinding.homeBtnFamilyLogo)
            mViewBinding.homeBtnFamilyCreate.visibility = View.GONE
            mViewBinding.homeBtnFamilyLogoRel.visibility = View.VISIBLE
            mViewBinding.homeImgFamilyFrame.setImageResource(R.drawable.home_icon_party_me)
        } else {
            mViewBinding.homeBtnFamilyCreate.visibility = View.VISIBLE
            mViewBinding.homeBtnFamilyLogoRel.visibility = View.GONE
        }
    }


    /**
     * Styles each TextView directly inside the tab's custom view: 16sp bold when selected, 14sp
     * normal otherwise. The cast requires the tab layout's root to be a LinearLayout.
     */
    private fun setTextSize(tab: TabLayout.Tab, select: Boolean) {
        val rl = tab.customView as LinearLayout
        val count = rl.childCount
        for (index in 0 until count) {
            val textView: View = rl.getChildAt(index)
            if (textView is TextView) {
                if (select) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    textView.setTypeface(null, Typeface.BOLD)
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    textView.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }

    private fun showWinAnchor(friendData: List<FriendData>) {
        // Shown through the activity's fragment manager with a fixed tag, once for every list the
        // view model emits.
        HomeWinAnchorDialog(friendData).show(activity!!.supportFragmentManager, "HomeWinAnchorDialog")
    }

    override fun setListener() {
        mViewBinding.tvActivity.setOnClickListener {
            context?.startActivity(Intent(context, BannerActivity::class.java))
        }

        mViewBinding.homeBtnFriendRank.setOnClickListener {
            context?.startActivity(Intent(context, HomeRankActivity::class.java))
        }

        mViewBinding.llRankRich.setOnClickListener {
            context?.startActivity(Intent(context, HomeRankActivity::class.java))
        }

        // select 3 opens the family page, the same value the family rank row passes when one of
        // its items is tapped.
        mViewBinding.llRankFamily.setOnClickListener {
            val intent = Intent(context, HomeRankActivity::class.java)
            intent.putExtra("select", 3)
            context?.startActivity(intent)
        }

        mViewBinding.homeBtnFriendSearch.setOnClickListener {
            startActivity(Intent(context, HomeSearchActivity::class.java))
        }


        mViewBinding.homeBtnFamilyCreate.setOnClickListener {
            val intent = Intent(context, HomeFamilyCreateActivity::class.java)
            intent.putExtra("type", 1)
            context?.startActivity(intent)
        }

        mViewBinding.homeBtnFamilyLogoRel.setOnClickListener {
            // Joins whichever room the last family emission stored; the button is only visible
            // after showInfo ran for a non-null family.
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(context!!, myRoomId)
        }

        // Ignores taps while a request is pending; the flag is reset by the mQuickRoomId observer
        // or onError.
        mViewBinding.joinRoomQuick.setOnClickListener {
            if (!isClickQuickRoom) {
                mViewModel.getFastAccessRoomId()
                isClickQuickRoom = true
            }

        }

        //切换语言
        mViewBinding.homeBtnLanguage.setOnClickListener {

            //初始化数据
            val items: ArrayList<UserMoreItem> = ArrayList()
            // Each item's type is its array index, and onItemClicked hands that index back to look
            // the item up in items.
            for (i in mLanguageList.indices) {
                items.add(UserMoreItem(mLanguageList[i], i))
            }
            val popupView = context?.let { it1 ->
                HomeLanguagePop(
                    it1,
                    items
                )
            }

            popupView?.mListener = object : HomeLanguagePop.OnItemClickedListener {
                override fun onItemClicked(type: Int) {
                    // Starts from the stored choice, or an empty string if none is stored, so a
                    // name matching none of the four literals saves that earlier value unchanged.
                    var value = Config.getInstance(BaseApp.getContext(), "Corvale")
                        .getString("user_default_language", "")
                    if ("English" == items[type].itemName) {
                        value = "en"
                    } else if ("简体中文" == items[type].itemName) {
                        value = "zh"
                    } else if ("繁體中文" == items[type].itemName) {
                        value = "zhhk"
                    } else if ("Tiếng Việt" == items[type].itemName) {
                        value = "vi"
                    }

                    //保存用户选择语言
                    val languageSaveHelper =
                        LanguageSaveValueHelper()
                    // The choice is saved through the helper and under user_default_language, the
                    // key read back above, then applied to the app language and BasicConfig before
                    // the restart.
                    languageSaveHelper.saveLanguage(value)
                    Config.getInstance(BaseApp.getContext(), "Corvale")
                        .setString("user_default_language", value)
                    //app 语言设置
                    val languageHelper = LanguageHelper()
                    languageHelper.setAppLanguage(BaseApp.getContext())
                    BasicConfig.INSTANCE.setLanguage(value)
                    //重启
                    CoreUtils.runInMainThreadDelay({
                        // All activities are finished after 200 ms and the main screen is started
                        // 300 ms later, at 500 ms, so the new language applies on a fresh activity
                        // stack.
                        BaseApp.gStack.finishAllActivity()
                    }, 200)

                    // The application context: every screen, this one's too, is finished by now.
                    CoreUtils.runInMainThreadDelay({
                        SC.get(IHomeModuleSvr::class.java).startMainByLanguage(BaseApp.getContext())
                    }, 500)
                }
            }
            // A 10dp vertical offset, converted to pixels, for placing the popup against the
            // language button.
            val yoff = DensityUtil.dip2px(BaseApp.gContext, 10f)
            popupView!!.showOnAnchor(mViewBinding.homeBtnLanguage, 2, 0, 0, yoff)
        }

        mViewBinding.homeComRefreshLayout.setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val value =
                    LiveDataBus.with("HOME_REFRESH")
                // Posts the current pager index so the page on screen can reload itself; the game
                // row and rank rows are re-requested here, and their observers redraw them.
                value.postValue(mViewBinding.homeVpager.currentItem)
                mViewModel.getSudInfoList()
                mViewModel.getListUserFamilyRank()
            }
        })
    }
}
