/*
 * Fills a user profile detail screen with the user's birthday, days since registration, an
 * optional badge, family name, an empty contact list and a row of detail tags. The user id and a
 * serialized UserInfo come from the fragment arguments and are read in findView or onResume,
 * whichever runs first. Each onResume asks the UserVM for detail info. The observer set up in
 * initDataObserver passes each successful result to updateDetailView, which turns it into tag
 * beans. Both findView and updateDetailView dereference userInfo, so the arguments must carry a
 * "userInfo" entry.
 */
package com.mobile.user.info

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.view.EmptyFullView
import com.mobile.service.api.user.UserContactBean
import com.mobile.service.api.user.UserDetailInfo
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserInfoFlowBean
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserFragmentAboutUserBinding
import com.mobile.user.info.contact.UserContactAdapter

class AboutUserFragment : MVVMBaseFragment<UserVM>() {
    /**
     * A value of zero means the arguments have not been read yet, and any nonzero id skips
     * rereading them.
     */
    private var mUserId: Long = 0
    private var userInfo: UserInfo? = null
    /**
     * Assigned in getContentView, and it must be set before findView or updateDetailView touch it.
     */
    lateinit var mViewBinding: UserFragmentAboutUserBinding

    override fun setView() {
    }


    override fun setListener() {
    }

    override fun findView() {
        // The same guard is repeated in onResume, so the arguments are loaded by whichever of the
        // two runs first.
        if (mUserId == 0L) {
            mUserId = arguments!!.getLong("mUserId")
            // This is a non-null cast, so a missing "userInfo" argument makes it throw.
            userInfo = arguments!!.getSerializable("userInfo") as UserInfo
        }
        mViewBinding.tvBirthday.text = DateTimeUtil.getTimeYearDayMonthString(userInfo!!.birth.toString())
        //已注册时间计算
        val timeInterval: Long = System.currentTimeMillis() - userInfo!!.registerTime
        val day = DateTimeUtil.getDayNum(timeInterval)
        // A count below 1 hides the label instead of showing zero days.
        if (day >= 1) {
            mViewBinding.tvTotleDay.text = String.format(ResUtils.getString(R.string.sukie_time), day)
        } else {
            mViewBinding.tvTotleDay.visibility = View.GONE
        }
        // Only the first tag is examined, and the badge is shown only when its tagsType is 1.
        // Otherwise ivBadge keeps the visibility set in the layout.
        if (userInfo!!.userProp != null && userInfo!!.userProp!!.tags != null && userInfo!!.userProp!!.tags.isNotEmpty()) {
            if (userInfo!!.userProp!!.tags[0].tagsType == 1) {
                mViewBinding.ivBadge.visibility = View.VISIBLE
                ImageLoader.loadImage(context!!,
                    userInfo!!.userProp!!.tags[0].picUrl,
                    mViewBinding.ivBadge,
                    R.drawable.common_icon_default_avatar,
                    R.drawable.common_icon_default_avatar)
            }
        }
        // A familyId of zero or below shows the family_no text instead of a name.
        mViewBinding.tvFamilyName.text = if (userInfo!!.familyId > 0) userInfo!!.familyName else ResUtils.getText(R.string.family_no)
        mViewBinding.rvNo.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        // The adapter starts with an empty list and is not filled here, so the list shows the
        // EmptyFullView attached below.
        var adapter: BaseQuickAdapter<UserContactBean, BaseViewHolder> = UserContactAdapter(arrayListOf())
        mViewBinding.rvNo.adapter = adapter
        val emptyView = EmptyFullView(context!!)
        emptyView.setEmptyImg(0)
        emptyView.setEmptyContent(" ")
        adapter.setEmptyView(emptyView)
    }


    override fun getContentView(): View {
        // The binding is kept in mViewBinding so that findView and updateDetailView can reach the
        // views.
        mViewBinding = UserFragmentAboutUserBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    @SuppressLint("NonConstantResourceId")
    override fun initDataObserver() {
        super.initDataObserver()
        // The observer is tied to this fragment's lifecycle. Failed results are ignored, so the
        // previous tags stay on screen.
        mViewModel.mUserDetailInfoLiveData.observe(this) {
            if (it.isSuccess) {
                //更新ui
                updateDetailView(it.data)
            }
        }
    }

    /**
     * Adds tags in a fixed order: height, weight, constellation, marital status, education,
     * profession and income. The second constructor argument is a per-category code (4, 5, 8, 9,
     * 10, 6, 7), and the first is 0 for every tag. For example, height 170, weight 0 and
     * maritalStatus 1 give "170cm", the constellation and the single text.
     */
    private fun updateDetailView(data: UserDetailInfo) {
        val userInfoFlowBeans = ArrayList<UserInfoFlowBean>()
        if (data.height > 0) {
            val heightBean = UserInfoFlowBean(0, 4, "${data.height}cm")
            userInfoFlowBeans.add(heightBean)
        }
        if (data.weight > 0) {
            val weightBean = UserInfoFlowBean(0, 5, "${data.weight}kg")
            userInfoFlowBeans.add(weightBean)
        }
        // The constellation comes from userInfo.birth, not from data, so this tag is added on
        // every call. A null result throws.
        val constellation = InfoUtil.getConstellation(userInfo!!.birth)!!
        val constellationBean = UserInfoFlowBean(0, 8, constellation)
        userInfoFlowBeans.add(constellationBean)

        // A maritalStatus outside 1 to 5 adds no marital tag.
        when (data.maritalStatus) {
            1 -> {
                val maritalStatusBean = UserInfoFlowBean(0, 9, ResUtils.getText(R.string.common_single_text))
                userInfoFlowBeans.add(maritalStatusBean)
            }
            2 -> {
                val maritalStatusBean = UserInfoFlowBean(0, 9, ResUtils.getText(R.string.common_in_love))
                userInfoFlowBeans.add(maritalStatusBean)
            }
            3 -> {
                val maritalStatusBean = UserInfoFlowBean(0, 9, ResUtils.getText(R.string.common_married_text1))
                userInfoFlowBeans.add(maritalStatusBean)
            }
            4 -> {
                val maritalStatusBean = UserInfoFlowBean(0, 9, ResUtils.getText(R.string.common_married_text2))
                userInfoFlowBeans.add(maritalStatusBean)
            }
            5 -> {
                val maritalStatusBean = UserInfoFlowBean(0, 9, ResUtils.getText(R.string.common_married_text3))
                userInfoFlowBeans.add(maritalStatusBean)
            }
        }
        if (TextUtils.isEmpty(data.education) == false) {
            val educationBean = UserInfoFlowBean(0, 10, data.education)
            userInfoFlowBeans.add(educationBean)
        }
        if (TextUtils.isEmpty(data.profession) == false) {
            val professionBean = UserInfoFlowBean(0, 6, data.profession)
            userInfoFlowBeans.add(professionBean)
        }
        // Income needs incomeLeft above 0. An incomeLeft of 100 or more picks the 100 label
        // whatever incomeRight is. Otherwise incomeRight selects the label: 5 or less gives
        // money_10, and 10, 20, 30, 50 and 100 match exactly. For example, left 20 and right 30
        // give money_20_30, while right 15 adds nothing.
        if (data.incomeLeft > 0) {
            if (data.incomeLeft >= 100) {
                val incomeBean = UserInfoFlowBean(0, 7, ResUtils.getText(R.string.common_money_100))
                userInfoFlowBeans.add(incomeBean)
            } else if (data.incomeRight <= 5) {
                val incomeBean = UserInfoFlowBean(0, 7, ResUtils.getText(R.string.common_money_10))
                userInfoFlowBeans.add(incomeBean)
            } else if (data.incomeRight == 10) {
                val incomeBean = UserInfoFlowBean(0, 7, ResUtils.getText(R.string.common_money_5_10))
                userInfoFlowBeans.add(incomeBean)
            } else if (data.incomeRight == 20) {
                val incomeBean = UserInfoFlowBean(0, 7, ResUtils.getText(R.string.common_money_10_20))
                userInfoFlowBeans.add(incomeBean)
            } else if (data.incomeRight == 30) {
                val incomeBean = UserInfoFlowBean(0, 7, ResUtils.getText(R.string.common_money_20_30))
                userInfoFlowBeans.add(incomeBean)
            } else if (data.incomeRight == 50) {
                val incomeBean = UserInfoFlowBean(0, 7, ResUtils.getText(R.string.common_money_30_50))
                userInfoFlowBeans.add(incomeBean)
            } else if (data.incomeRight == 100) {
                val incomeBean = UserInfoFlowBean(0, 7, ResUtils.getText(R.string.common_money_50_100))
                userInfoFlowBeans.add(incomeBean)
            }
        }
        mViewBinding.mUserInfoFlowLayout.setNewData(userInfoFlowBeans, "UserInfoActivity")
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // Details are requested again on every resume, so the tags refresh each time the fragment
        // comes back into view.
        if (mUserId == 0L) {
            mUserId = arguments!!.getLong("mUserId")
            userInfo = arguments!!.getSerializable("userInfo") as UserInfo
        }
        //查询用户详情
        mViewModel.queryUserDetailInfo(mUserId)
    }

}
