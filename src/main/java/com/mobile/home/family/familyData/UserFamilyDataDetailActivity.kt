/*
 * Shows a paged table of anchor data for one room over a chosen date range, with a horizontal
 * title row above a vertical list. The two date TextViews are the only store of the range:
 * getDataList reads them and sends them with roomId and requestPage to getAnchorList. Results
 * return through mAnchorList or onEmpty. pageNum is the last page applied and requestPage the page
 * asked for; refresh and a new range reset both to 1, and load-more asks for pageNum + 1. A reply
 * for page 1 replaces the list and later pages are appended, so contentAdapter and the date fields
 * must be set up in setView before a reply is handled.
 */
package com.mobile.home.family.familyData

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.view.EmptyView
import com.mobile.common.view.pick.builder.PeriodPickerBuilder
import com.mobile.common.view.pick.view.PeriodPickerView
import com.mobile.home.R
import com.mobile.home.databinding.UserActivityFamilyDetailDataBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.room.AnchorVo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * @desc 人员统计 - 主页
 */
class UserFamilyDataDetailActivity : MVVMBaseActivity<HomeFamilyVM>() {
    private var roomId = 0L
    private var mDateTimeView: PeriodPickerView? = null
    private lateinit var mViewBinding: UserActivityFamilyDetailDataBinding
    /**
     * Created with the activity as context when the field is set up; only the title row uses it,
     * switched to horizontal in setView.
     */
    private val mTilteManager = LinearLayoutManager(this)
    private lateinit var contentAdapter: UserFamilyDataDetailAdapter
    private var pageNum = 1
    private var requestPage = 1

    private fun getDataList() {
        e().getAnchorList(
            getStartTime(), getEndTime(), roomId,requestPage
        )
    }

    private fun getEndTime() = mViewBinding.userTvEndDate.text.toString()
    private fun getStartTime() = mViewBinding.userTvStartDate.text.toString()

    private fun initTimePicker() {
        // The null check means the picker is built and the default dates are written only once.
        if (mDateTimeView == null) {
            val format = SimpleDateFormat("yyyy-MM-dd")
            format.timeZone = TimeZone.getTimeZone("GMT+08:00")
            // Today in GMT+08:00 is both the default end date and the latest day the picker
            // allows.
            val endCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
            // Fixed earliest selectable day and the picker's initial date; it uses the device's
            // default time zone.
            val startCalendar = Calendar.getInstance()
            startCalendar.set(Calendar.YEAR, 2023)
            startCalendar.set(Calendar.MONTH, 11)
            startCalendar.set(Calendar.DAY_OF_MONTH, 20)
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
            // Steps back to this week's Monday, since Calendar counts Sunday as 1 and Monday as 2.
            // Monday goes (2+5)%7 = 0 days back, Wednesday goes (4+5)%7 = 2, and Sunday goes
            // (1+5)%7 = 6.
            calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7))
            mViewBinding.userTvStartDate.text = format.format(calendar.time)
            mViewBinding.userTvEndDate.text = format.format(endCalendar.time)

            mDateTimeView = PeriodPickerBuilder(
                this, { s, s1, _ ->
                    updateAgeView(s, s1)
                })
                .setTimeSelectChangeListener {
                }.setLabel(
                    "", "", "", null, null, null
                ).isDialog(true).isAlphaGradient(true).setDate(startCalendar).setRangDate(
                    startCalendar, endCalendar
                ).build()

            // Shows the dialog as a full-width bottom sheet with no side margins, a slide
            // animation and a 30% dim behind it.
            mDateTimeView?.dialog?.apply {
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                ).apply {
                    leftMargin = 0
                    rightMargin = 0
                }
                mDateTimeView?.getDialogContainerLayout()?.layoutParams = layoutParams

                window?.apply {
                    setWindowAnimations(R.style.picker_view_slide_anim)
                    setGravity(Gravity.BOTTOM)
                    setDimAmount(0.3f)
                }
            }
        }
    }

    /**
     * A new range restarts at page 1 so its reply replaces the list instead of being appended.
     */
    private fun updateAgeView(startDate: String, endDate: String) {
        mViewBinding.userTvStartDate.text = startDate
        mViewBinding.userTvEndDate.text = endDate

        pageNum = 1
        requestPage = 1
        getDataList()
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityFamilyDetailDataBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    override fun initDataObserver() {
        super.initDataObserver()

        // roomId falls back to 0 when the extra is absent; the first page is requested here,
        // before the observer is attached.
        roomId = intent.getLongExtra("roomId", 0)
        getDataList()
        e().mAnchorList.observe(this) {
            // The reply is committed as the current page. For example, with pageNum 2, load-more
            // sets requestPage to 3, and the reply makes pageNum 3 and is appended.
            pageNum = requestPage
            if (pageNum == 1){
                contentAdapter.setNewData(it)
            }else{
                contentAdapter.addData(it)
            }

        }
    }
    /**
     * Both refresh and load-more indicators are stopped after every request, whichever one started
     * it.
     */
    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.smartRefreshLayout.finishRefresh()
        mViewBinding.smartRefreshLayout.finishLoadMore()
    }
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        pageNum = requestPage
        // An empty later page leaves the rows already shown untouched; only an empty first page
        // clears the list and shows the no-data view.
        if (pageNum == 1){
            val emptyView = EmptyView(this)
            emptyView.setEmptyContent(getString(R.string.data_no))
            contentAdapter.emptyView = emptyView
            contentAdapter.setNewData(ArrayList<AnchorVo>())
        }
    }

    override fun setListener() {
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            requestPage = 1
            getDataList()
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page number goes up only when the requested page arrives, which is then appended.
            requestPage = pageNum + 1
            getDataList()
        }
        mViewBinding.userFamilyLlTime.setOnClickListener { mDateTimeView?.show() }
        mViewBinding.homeBarFamilyInfo.setOnLeftImgBtnClickListener { finish() }
    }

    override fun setView() {
        super.setView()
        initTimePicker()
        val titleList = ArrayList<String>()
        titleList.add(ResUtils.getString(R.string.room_detail_id))
        titleList.add(ResUtils.getString(R.string.room_detail_family))
        titleList.add(ResUtils.getString(R.string.user_family_anchor_divided_into))
        titleList.add(ResUtils.getString(R.string.room_detail_flowing))
        val titleAdapter = UserFamilyDataTitleAdapter(titleList)
        // Only the title row scrolls horizontally; the content list below uses a default vertical
        // manager.
        mTilteManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBinding.userRvFamilyDataTitle.layoutManager = mTilteManager
        mViewBinding.userRvFamilyDataTitle.adapter = titleAdapter
        mViewBinding.userRvFamilyData.layoutManager = LinearLayoutManager(this)
        mViewBinding.userRvFamilyData.setHasFixedSize(true)
        contentAdapter = UserFamilyDataDetailAdapter(
            ArrayList<AnchorVo>(), mViewBinding.userRvFamilyDataTitle
        )
        mViewBinding.userRvFamilyData.adapter = contentAdapter
    }
}
