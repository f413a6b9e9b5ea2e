/*
 * Shows a party center screen in one of two modes chosen by the intent's isRoom flag. Room mode
 * shows the room's avatar, name, family and share ratio, while anchor mode shows the anchor's
 * invite commission instead. setView reads the intent, sets the toolbar title and two tab labels,
 * binds the tab indicator to the pager and builds the pages. initDataObserver then starts a query
 * and fills the header from the matching observed value. Both pages in each mode are
 * HomePartyRunningRecordFragment, told apart only by a detailType argument. The fields isRoom and
 * roomId are shared by these steps, so setView has to fill them before initDataObserver reads
 * them.
 */
package com.mobile.home.family.party.edit

import android.os.Bundle
import android.view.View
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.utils.ImageLoader
import com.mobile.common.widget.magicindicator.ImageIndicatorAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityPartyCenterBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.home.TabInfo
import com.module.home.api.IHomeModuleSvr
import java.text.DecimalFormat

class HomePartyCenterActivity : MVVMBaseActivity<HomeFamilyVM>() {

    /**
     * Page selected when the pager is first built; 0 opens the first tab.
     */
    private var mTab = 0
    private lateinit var mViewBinding: HomeActivityPartyCenterBinding
    /**
     * Room whose data is queried; stays 0 in anchor mode or when the intent has no roomId extra.
     */
    private var roomId: Long = 0
    /**
     * Mode flag read from the intent in setView; defaults to room mode.
     */
    private var isRoom: Boolean = true
    /**
     * Builds exactly two pages for the current mode and attaches them to the pager. It does
     * nothing for a null or empty tab list, though setView always passes two tabs.
     */
    private fun setAdapter(infoList: java.util.ArrayList<TabInfo>?) {
        if (!infoList.isNullOrEmpty()) {
            val pagerList = ArrayList<BaseFragmentPageAdapter.PagerContent>()
            if (isRoom) {
                val bundle = Bundle()
                // detailType 0 and 1 select the room's running account and record pages; both
                // pages also carry roomId.
                bundle.putInt("detailType", 0)
                bundle.putLong("roomId", roomId)
                val roomRunning =
                    BaseFragmentPageAdapter.PagerContent(
                        HomePartyRunningRecordFragment::class.java,
                        bundle, "HomePartyAccountRecordFragment"
                    )
                val bundle2 = Bundle()
                bundle2.putInt("detailType", 1)
                bundle2.putLong("roomId", roomId)
                val roomRecord =
                    BaseFragmentPageAdapter.PagerContent(
                        HomePartyRunningRecordFragment::class.java,
                        bundle2, "HomePartyAccountRecordFragment2"
                    )
                pagerList.add(roomRunning)
                pagerList.add(roomRecord)
            } else {
                val bundle = Bundle()
                // Anchor mode uses detailType 2 and 3 and passes no roomId.
                bundle.putInt("detailType", 2)
                val overViewFragment =
                    BaseFragmentPageAdapter.PagerContent(
                        HomePartyRunningRecordFragment::class.java,
                        bundle, "HomePartyAccountRecordFragment"
                    )
                val bundle2 = Bundle()
                bundle2.putInt("detailType", 3)
                val findRelationViewFragment =
                    BaseFragmentPageAdapter.PagerContent(
                        HomePartyRunningRecordFragment::class.java,
                        bundle2, "HomePartyAccountRecordFragment2"
                    )
                pagerList.add(overViewFragment)
                pagerList.add(findRelationViewFragment)
            }
            val infoAdapter = BaseFragmentPageAdapter(supportFragmentManager, pagerList)
            mViewBinding.homePartyCenterInfoPager.overScrollMode = View.OVER_SCROLL_ALWAYS
            mViewBinding.homePartyCenterInfoPager.adapter = infoAdapter
            // The limit equals the page count, so both fragments stay alive while the user swipes
            // between them.
            mViewBinding.homePartyCenterInfoPager.offscreenPageLimit = pagerList.size
            mViewBinding.homePartyCenterInfoPager.currentItem = mTab
        }
    }

    override fun getContentView(): View {
        mViewBinding = HomeActivityPartyCenterBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Reads isRoom and roomId, so it depends on setView having already parsed the intent.
        if (isRoom) {
            e().queryFamilyInfo(roomId)
            e().mPartyInfoState.observe(this@HomePartyCenterActivity) {
                ImageLoader.loadAvatar(this@HomePartyCenterActivity, it.avatar, mViewBinding.userFamilyItemMemberAvatar) ;
                mViewBinding.userFamilyTvRoomName.text = it.roomName
                mViewBinding.userHomeowner.text = ResUtils.getText(R.string.user_room_family) + it.familyName
                // Pattern 0 rounds to a whole number: a roomRate of 0.35 becomes 35.0, then "35",
                // then the int 35, shown as "35%".
                val df = DecimalFormat("0")
                val str = df.format(it.roomRate.toDouble() * 100)
                val intStr = Integer.parseInt(str)
                mViewBinding.itemTvRoomId.text = getString(R.string.user_share_ratio) + intStr + "%"
            }
        } else {
            e().getInviteRecord(1)
            e().mTransaction.observe(this) {
                ImageLoader.loadAvatar(this, it.anchorData.avatar, mViewBinding.userFamilyItemMemberAvatar) ;
                mViewBinding.userFamilyTvRoomName.text = it.anchorData.nickname
                // Keeps up to two decimals: a userRate of 0.125 gives 12.5 and shows "12.5%"
                // before the invite label.
                val df = DecimalFormat("0.##")
                val formate = df.format(it.anchorData.userRate.toDouble() * 100)

                mViewBinding.userTvAnchorCommission.text =
                    formate + "%" + ResUtils.getText(R.string.user_invite)

                mViewBinding.userHomeowner.text =
                    ResUtils.getText(R.string.common_family_text) + "：" + it.anchorData.familyName
                // Hides the line that shows the share ratio in room mode.
                mViewBinding.itemTvRoomId.visibility = View.GONE
            }
        }
    }

    override fun setListener() {
        mViewBinding.mBaseToolBar.setOnLeftImgBtnClickListener {
            finish()
        }
        mViewBinding.userTvContractRoom.setOnClickListener {
            // Acts only once party info has arrived; before that the value is null and the click
            // is ignored. In anchor mode the button is hidden by setView.
            e().mPartyInfoState.value?.let { SC.get(IHomeModuleSvr::class.java).startFamilySign(this, it.familyId.toString()) }
        }

    }

    override fun setView() {
        // A missing extra means room mode.
        isRoom = intent.getBooleanExtra("isRoom", true)
        val infoList = ArrayList<TabInfo>()
        if (isRoom) {
            roomId = intent.getLongExtra("roomId", 0)
            mViewBinding.mBaseToolBar.setTitle(R.string.edit_party_title)
            val outMsg = ResUtils.getString(R.string.home_party_room_running_account)
            val outTabInfo = TabInfo(0, outMsg)
            infoList.add(outTabInfo)
            val contractMsg = ResUtils.getString(R.string.home_party_room_record)
            val contractInfo = TabInfo(1, contractMsg)
            infoList.add(contractInfo)
        } else {
            mViewBinding.mBaseToolBar.setTitle(R.string.home_anchor_content)
            // Hidden because anchor mode never queries the party info this button needs.
            mViewBinding.userTvContractRoom.visibility = View.GONE
            val outMsg = ResUtils.getString(R.string.home_autor_invitation_record)
            val outTabInfo = TabInfo(0, outMsg)
            infoList.add(outTabInfo)
            val contractMsg = ResUtils.getString(R.string.home_autor_consumption_records)
            val contractInfo = TabInfo(1, contractMsg)
            infoList.add(contractInfo)
            mViewBinding.itemTvRoomId.setBackgroundResource(0)
            mViewBinding.itemTvRoomId.setTextColor(resources.getColor(R.color.color_958D99))
        }
        val commonNavigator = CommonNavigator(this)
        val moreTextAdapter = ImageIndicatorAdapter(this, infoList)
        // Tapping a tab moves the pager, and ViewPagerHelper.bind below keeps the indicator in
        // step when the user swipes.
        moreTextAdapter.onItemSelectListener = { position ->
            mViewBinding.homePartyCenterInfoPager.currentItem = position
        }
        moreTextAdapter.imageIndicatorWidth = 28f
        moreTextAdapter.imageIndicatorHeight = 9f
        moreTextAdapter.setTitleLeft(10f)
        moreTextAdapter.setTitleRight(10f)
        commonNavigator.adapter = moreTextAdapter
        mViewBinding.homePartyCenterRoot.navigator = commonNavigator
        ViewPagerHelper.bind(
            mViewBinding.homePartyCenterRoot, mViewBinding.homePartyCenterInfoPager
        )
        // Pages are built last, after the indicator is bound, from the same two tab entries.
        setAdapter(infoList)
    }
}
