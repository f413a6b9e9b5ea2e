/*
 * Shows a family page: either the signed-in user's own family, or the family whose id arrived in
 * the intent, and lets the user open that family's rooms, members, data and signing screens. Each
 * onResume asks the view model for the user's own family. Its observer picks the own-family path
 * or the other-family path, and the LiveData results then chain into detail, role, audit,
 * sign-status and pending-count updates. The two-tab pager is built once, from the first family
 * detail that arrives. App-bar scrolling fades the title bar between transparent and opaque white.
 */
package com.mobile.home.family

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.widget.magicindicator.ImageIndicatorAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.home.R
import com.mobile.home.databinding.UserActivityFamilyBinding
import com.mobile.service.api.home.HandleNum
import com.mobile.service.api.home.RoleItem
import com.mobile.service.api.home.TabInfo
import com.mobile.service.api.room.AuditStatus
import com.mobile.service.api.user.FamilyDetailBean
import com.mobile.service.api.user.IUserSvr
import com.module.home.api.IHomeModuleSvr
import kotlin.math.abs

class UserFamilyActivity : MVVMBaseActivity<HomeFamilyVM>() {
    private lateinit var mViewBinding: UserActivityFamilyBinding
    private var commonNavigator: CommonNavigator? = null
    /**
     * Page index the pager opens on in setAdapter. Nothing in this class changes it from 0.
     */
    private var mTab = 0
    /**
     * Starts as the intent's "familyId" (empty when none was passed) and is overwritten with the
     * id of whichever family's details load.
     */
    private var mFamilyId = ""
    /**
     * All permission flags are false until mMyRola delivers a role for this family. Until then the
     * pending-count observer falls through to its sign-count branch.
     */
    private var mRoleItem = RoleItem(false, false, "", false, false, "", "", false, false)
    /**
     * True only when the displayed family is the user's own. It changes the room-entry permission
     * and the "isMyFamily" flag passed to the tab fragments.
     */
    private var isMyFamily = false
    /**
     * Whether the user belongs to any family. The sign-status observer uses it to hide the sign
     * button when the user is viewing another family while already in one.
     */
    private var hasFamily = false
    override fun getContentView(): View {
        mViewBinding = UserActivityFamilyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Read here, before the observers below run. Their first data comes from getMineFamily in
        // onResume, which is called after this.
        mFamilyId = intent.getStringExtra("familyId") ?: ""
        getViewModel().mGetMyFamilyDetailState.observe(this) { familyDetailBean: FamilyDetailBean? ->
            if (familyDetailBean == null || mFamilyId.isNotEmpty() && mFamilyId != familyDetailBean.familyId.toString()) {
                hasFamily = familyDetailBean != null
                isMyFamily = false
                // The result arrives in the mGetFamilyDetailState observer, which fills the header
                // and builds the pager. Sign status is only requested on this path, so mSignStatus
                // only matters here.
                getViewModel().getDetailFamily(mFamilyId)
                getViewModel().getSignStatus(mFamilyId)
                mViewBinding.userTvToSign.visibility = View.VISIBLE
                return@observe
            }
            isMyFamily = true
            hasFamily = true
            mFamilyId = familyDetailBean.familyId.toString()
            mViewBinding.viewAvatar.setData(familyDetailBean)
            // The family's creator sees no sign/terminate button. Only other members get it and
            // have their termination audit state queried.
            val isCreateFamily = SC.get(IUserSvr::class.java).userSession.profile.uid.toInt() == familyDetailBean.uid
            mViewBinding.userTvToSign.visibility = if (isCreateFamily) View.GONE else View.VISIBLE
            if (!isCreateFamily) {
                getViewModel().getAuditStatus(mFamilyId)
            }
            // Default label for members. The mAuditStatus observer may replace it and disable the
            // button if a termination request is under review.
            mViewBinding.userTvToSign.text =
                getString(R.string.user_termination_of_contract_family)
            mViewBinding.userTvToSign.setBackgroundResource(R.drawable.user_bg_family_terminate_the_contract)

            // The role result arrives in mMyRola, which sets which entries are visible and then
            // requests pending counts.
            getViewModel().getMineRole()
            mViewBinding.viewAvatar.setData(familyDetailBean)
            // The pager is built once per activity. Later onResume reloads only refresh the header
            // and role data, and the fragments keep the bundle values from the first build.
            if (null == commonNavigator) {
                initPager(familyDetailBean.familyId)
            }
        }

        // `force` is checked before `normal`, so official review wins when both flags are set. Any
        // other state re-enables the button with whatever label it already has.
        getViewModel().mAuditStatus.observe(this) { auditStatus: AuditStatus ->
            if (auditStatus.force) {
                mViewBinding.userTvToSign.text =
                    getString(R.string.user_auditing_by_official)
                mViewBinding.userTvToSign.setBackgroundResource(R.drawable.user_bg_family_gray)
                mViewBinding.userTvToSign.isEnabled = false
            } else if (auditStatus.normal) {
                mViewBinding.userTvToSign.setBackgroundResource(R.drawable.user_bg_family_gray)
                mViewBinding.userTvToSign.text =
                    getString(R.string.user_auditing_by_family)
                mViewBinding.userTvToSign.isEnabled = false
            } else {
                mViewBinding.userTvToSign.isEnabled = true
            }
        }

        // true means a signing request is already pending, shown as a disabled grey button. On
        // false, nothing changes for the user's own family. Someone already in another family has
        // the button hidden. Someone with no family is offered signing.
        getViewModel().mSignStatus.observe(this) { status: Boolean ->
            if (status) {
                mViewBinding.userTvToSign.setBackgroundResource(R.drawable.user_bg_family_gray)
                mViewBinding.userTvToSign.text =
                    getString(R.string.user_auditing_by_family)
                mViewBinding.userTvToSign.isEnabled = false
            } else {
                if (!isMyFamily) {
                    if (hasFamily) {
                        mViewBinding.userTvToSign.visibility = View.GONE
                    } else {
                        mViewBinding.userTvToSign.setBackgroundResource(R.drawable.common_bg_submit_pre_long)
                        mViewBinding.userTvToSign.text =
                            getString(R.string.signing_family)
                        mViewBinding.userTvToSign.isEnabled = true
                    }
                }
            }
        }
        // Detail for a family other than the user's own. It updates the shown id and builds the
        // pager on first arrival.
        getViewModel().mGetFamilyDetailState.observe(this) { familyDetailBean: FamilyDetailBean ->
            mViewBinding.viewAvatar.setData(familyDetailBean)
            mFamilyId = familyDetailBean.familyId.toString()
            if (null == commonNavigator) {
                initPager(familyDetailBean.familyId)
            }
        }

        getViewModel().mMyRola.observe(this) { roleItem: RoleItem ->
            if (roleItem.familyId == mFamilyId) {
                mRoleItem = roleItem
                mViewBinding.userFamilyTvData.visibility =
                    if (roleItem.report) View.VISIBLE else View.GONE
                mViewBinding.userTvFamilyRoom.visibility =
                    if (roleItem.room) View.VISIBLE else View.GONE
                mViewBinding.userTvFamilyMember.visibility =
                    if (roleItem.manage || roleItem.sign || roleItem.audit) View.VISIBLE else View.GONE
                getViewModel().getHandleNum()
            }
        }

        // Badge count depends on role. With audit and sign, both counts are added (signNum 2,
        // auditNum 3 shows 5). With audit only, auditNum is shown. Otherwise signNum is shown. The
        // badge is hidden when the chosen count is 0 or less.
        getViewModel().mHandleNum.observe(this) { handleNum: HandleNum ->
            if (mRoleItem.audit && mRoleItem.sign) {
                val num = handleNum.signNum + handleNum.auditNum
                mViewBinding.tipsNum.visibility = if (num > 0) View.VISIBLE else View.GONE
                mViewBinding.tipsNum.text = num.toString()
            } else if (mRoleItem.audit) {
                mViewBinding.tipsNum.visibility = if (handleNum.auditNum > 0) View.VISIBLE else View.GONE
                mViewBinding.tipsNum.text = handleNum.auditNum.toString()
            } else {
                mViewBinding.tipsNum.visibility = if (handleNum.signNum > 0) View.VISIBLE else View.GONE
                mViewBinding.tipsNum.text = handleNum.signNum.toString()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-run on every return to the screen so that changes made in the sign, member or room
        // screens show up here.
        getViewModel().getMineFamily()
    }

    override fun setListener() {
        mViewBinding.homeBarFamilyInfo.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.userFamilyTvData.setOnClickListener { v: View? ->
            SC.get(IHomeModuleSvr::class.java).startFamilyData(
                this@UserFamilyActivity, mFamilyId
            )
        }
        // Every app-bar offset change restyles the title bar through onScrollChangedState.
        mViewBinding.userInfoAppbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onScrollChangedState(
                verticalOffset,
                appBarLayout
            )
        })

        mViewBinding.userTvToSign.setOnClickListener { view: View? ->
            SC.get(IHomeModuleSvr::class.java).startFamilySign(
                this@UserFamilyActivity,
                mFamilyId
            )
        }

        mViewBinding.userTvFamilyRoom.setOnClickListener { view: View? ->
            if (!TextUtils.isEmpty(mFamilyId) && null != mRoleItem) {
                SC.get(IHomeModuleSvr::class.java)
                    .startFamilyRoom(
                        this@UserFamilyActivity,
                        mFamilyId,
                        if (isMyFamily) mRoleItem.room else false
                    )
            } else {
                BaseToast.show(R.string.today_fate_nopeople2)
            }
        }

        mViewBinding.userTvFamilyMember.setOnClickListener { view: View? ->
            if (!TextUtils.isEmpty(mFamilyId)) {
                SC.get(IHomeModuleSvr::class.java)
                    .startFamilyMember(
                        this@UserFamilyActivity,
                        mFamilyId,
                        false
                    )
            } else {
                BaseToast.show(R.string.today_fate_nopeople2)
            }
        }

    }

    public override fun setView() {
        super.setView()
        mViewBinding.homeBarFamilyInfo.setTitle(R.string.common_family_title)
    }

    /**
     * Builds two tabs (rooms, members) with indices 0 and 1. Tapping a tab moves the pager. The
     * navigator must be assigned to the indicator before ViewPagerHelper.bind links the indicator
     * to the pager.
     */
    private fun initPager(familyId: Int) {

        val infoList = ArrayList<TabInfo>()
        val title1: String = ResUtils.getString(R.string.common_family_room)
        infoList.add(TabInfo(0, title1))
        val title2: String = ResUtils.getString(R.string.common_family_member)
        infoList.add(TabInfo(1, title2))
        commonNavigator = CommonNavigator(this)
        val indicatorAdapter =
            ImageIndicatorAdapter(this, infoList)
        indicatorAdapter.setOnItemSelectListener { index: Int ->
            mViewBinding.userVpFamilyInfoPager.currentItem = index
        }
        indicatorAdapter.setImageIndicatorWidth(28F)
        indicatorAdapter.setImageIndicatorHeight(9F)
        indicatorAdapter.setTitleLeft(10F)
        indicatorAdapter.setTitleRight(10F)
        commonNavigator!!.adapter = indicatorAdapter
        mViewBinding.userMiFamilyRoot.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBinding.userMiFamilyRoot, mViewBinding.userVpFamilyInfoPager)
        setAdapter(infoList, familyId)

    }

    /**
     * verticalOffset runs from 0 (fully expanded) down to -totalScrollRange (collapsed). Example:
     * range 200 and offset -50 give percent 0.25 and alpha 63, a quarter-opaque white bar with a
     * dark title. The end states use fixed colours and switch the back icon between white and
     * default.
     */
    private fun onScrollChangedState(verticalOffset: Int, appBarLayout: AppBarLayout) {
        val iMax = 255f
        val percent = abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange.toFloat()
        val alpha = (iMax * percent).toInt()
        // The title is cleared at rest and set again once the bar moves away from rest.
        if (verticalOffset == 0) {
            mViewBinding.homeBarFamilyInfo.setBackgroundColor(Color.argb(0, 0, 0, 0))
            mViewBinding.homeBarFamilyInfo.setTitleColor(Color.argb(0, 0, 0, 0))
            mViewBinding.homeBarFamilyInfo.setTitle("")
            mViewBinding.homeBarFamilyInfo.setLeftImgRes(R.drawable.common_btn_white_back)
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            mViewBinding.homeBarFamilyInfo.setBackgroundColor(Color.argb(255, 255, 255, 255))
            mViewBinding.homeBarFamilyInfo.setTitleColor(Color.argb(255, 0, 0, 0))
            mViewBinding.homeBarFamilyInfo.setTitle(R.string.common_family_title)
            mViewBinding.homeBarFamilyInfo.setLeftImgRes(R.drawable.common_btn_default_back)
        } else {
            mViewBinding.homeBarFamilyInfo.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            mViewBinding.homeBarFamilyInfo.setTitleColor(Color.argb(alpha, 0, 0, 0))
            mViewBinding.homeBarFamilyInfo.setTitle(R.string.common_family_title)
            mViewBinding.homeBarFamilyInfo.setLeftImgRes(R.drawable.common_btn_default_back)
        }
    }

    /**
     * Forwards the pager's page and scroll-state changes to the indicator so its highlight follows
     * swipes. Scroll offsets are not forwarded.
     */
    private inner class AdapterPageChangeListener : OnPageChangeListener {
        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            mViewBinding.userMiFamilyRoot.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            mViewBinding.userMiFamilyRoot.onPageScrollStateChanged(state)
        }
    }

    /**
     * Both pages use UserFamilyRoomFragment and differ only by the "isFirst" flag. isMyFamily and
     * familyId are copied into the bundles when the pager is built, so later changes to them do
     * not reach the fragments.
     */
    private fun setAdapter(infoList: ArrayList<TabInfo>?, familyId: Int) {
        if (infoList == null || infoList.isEmpty()) {
            return
        }
        val pagerContentList =
            ArrayList<BaseFragmentPageAdapter.PagerContent>()
        val bundle0 = Bundle()
        bundle0.putBoolean("isFirst", true)
        bundle0.putBoolean("isMyFamily", isMyFamily)
        bundle0.putString("familyId", familyId.toString())

        val bundle1 = Bundle()
        bundle1.putBoolean("isFirst", false)
        bundle1.putBoolean("isMyFamily", isMyFamily)
        bundle1.putString("familyId", familyId.toString())
        val pagerContent0 = BaseFragmentPageAdapter.PagerContent(
            UserFamilyRoomFragment::class.java, bundle0, "UserFamilyRoomFragment"
        )
        val pagerContent = BaseFragmentPageAdapter.PagerContent(
            UserFamilyRoomFragment::class.java, bundle1, "UserFamilyRoomFragment"
        )
        pagerContentList.add(pagerContent0)
        pagerContentList.add(pagerContent)
        val pageAdapter = BaseFragmentPageAdapter(supportFragmentManager, pagerContentList)
        mViewBinding.userVpFamilyInfoPager.overScrollMode = View.OVER_SCROLL_NEVER
        mViewBinding.userVpFamilyInfoPager.adapter = pageAdapter
        // Equals the page count (2), so neither fragment is destroyed when the user swipes between
        // them.
        mViewBinding.userVpFamilyInfoPager.offscreenPageLimit = pagerContentList.size
        mViewBinding.userVpFamilyInfoPager.currentItem = mTab
        // Collapses the app bar when the pager starts on index 2. With the two pages built here,
        // valid indices are only 0 and 1.
        if (mTab == 2) {
            mViewBinding.userInfoAppbarLayout.setExpanded(false)
        }
        mViewBinding.userVpFamilyInfoPager.addOnPageChangeListener(AdapterPageChangeListener())
    }
}
