/*
 * Shows family statistics as four summary figures and a table of rows, with column headers for
 * either rooms (type 1) or anchors. The chosen start and end dates are kept only in two text
 * views, and every query reads them back as strings. So changing the period means writing those
 * views and then calling getList. getList sends a summary request and a list request to
 * HomeFamilyVM, whose LiveData results fill the summary labels and the row adapter. A room
 * drop-down, filled from the view model's room list with an all-rooms entry added at the front,
 * sets roomId and queries again.
 */
package com.mobile.home.family.familyData

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.view.EmptyView
import com.mobile.common.view.pick.builder.PeriodPickerBuilder
import com.mobile.common.view.pick.view.PeriodPickerView
import com.mobile.home.R
import com.mobile.home.databinding.UserFragmentDataBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.home.RoomItem
import com.mobile.service.api.room.StatFamily
import com.mobile.service.api.room.StatFamilyItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class UserFamilyDataFragment : MVVMBaseFragment<HomeFamilyVM>() {

    private lateinit var mViewBinding: UserFragmentDataBinding
    /**
     * Lays out the header row horizontally; the more button also reads its last visible position
     * to decide how far to scroll.
     */
    private var mTilteManager: LinearLayoutManager = LinearLayoutManager(context)
    private lateinit var contentAdapter: UserFamilyDataRowAdapter
    /**
     * Mirrors the last boolean received on the USER_FAMILY_DATA_MORE bus; when true, the more
     * button jumps back to the first column instead of advancing.
     */
    private var isLastTitle = false
    /**
     * Built once in initTimePicker; the null check there keeps later calls from building a second
     * picker.
     */
    private var mDateTimeView: PeriodPickerView? = null


    // 1 房间，其他为主播
    private var type = 1
    private var familyId: String = ""
    /**
     * Sent with every query; 0 is also the id given to the all-rooms entry, so picking that entry
     * restores the starting filter.
     */
    private var roomId: Long = 0
    private lateinit var popupWindow: PopupWindow
    private var roomAdapter = RoomAdapter()

    override fun getContentView(): View {

        mViewBinding = UserFragmentDataBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // Inflated without a parent, so the popup's own WRAP_CONTENT size governs it rather than
        // layout params from the XML root.
        val popupContentView = layoutInflater.inflate(R.layout.popu_list_room, null)
        // 创建 PopupWindow
        popupWindow = PopupWindow(
            popupContentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A focusable popup takes input focus, which lets the back key dismiss it.
        popupWindow.isFocusable = true
        val rvRoom = popupWindow.contentView.findViewById<RecyclerView>(R.id.rvRoom)
        rvRoom.adapter = roomAdapter

        val titles: MutableList<String> = ArrayList()
        // Besides building the picker, this fills both date views and calls getList, so the first
        // data request starts here.
        initTimePicker()
        // Both branches give six headers, and type here is whatever initDataObserver read from the
        // arguments.
        if (type == 1) {
            titles.add(ResUtils.getString(R.string.user_family_room_divided_into)) //分房主
            titles.add(ResUtils.getString(R.string.home_party_room_running_account)) //流水
            titles.add(ResUtils.getString(R.string.user_family_room_contribution_income)) //贡献分成
            titles.add(ResUtils.getString(R.string.user_family_room_opening_hours)) //开播时长
            titles.add(ResUtils.getString(R.string.user_family_room_valid_time)) //有效时
            titles.add(ResUtils.getString(R.string.user_family_room_valid_date)) //有效天
        } else {
            mViewBinding.userTitleName.text = getString(R.string.user_family_anchor_info)  //主播数据
            titles.add(ResUtils.getString(R.string.user_family_anchor_divided_into)) //分成
            titles.add(ResUtils.getString(R.string.user_family_anchor_personal_flow)) //私人流水
            titles.add(ResUtils.getString(R.string.user_family_anchor_diamond_earnings)) //钻石收益
            titles.add(ResUtils.getString(R.string.user_family_anchor_contribution_sharing)) //贡献分成
            titles.add(ResUtils.getString(R.string.user_family_anchor_number_of_invitations)) //邀约数
            titles.add(ResUtils.getString(R.string.user_family_anchor_number_of_private_messages)) //有效私信人数
        }


        val adapter = UserFamilyDataTitleAdapter(titles)
        mTilteManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBinding.userRvFamilyDataTitle.layoutManager = mTilteManager
        mViewBinding.userRvFamilyDataTitle.adapter = adapter
        mViewBinding.userRvFamilyData.layoutManager = LinearLayoutManager(context)
        mViewBinding.userRvFamilyData.setHasFixedSize(true)
        val data: MutableList<StatFamilyItem> = mutableListOf()
        contentAdapter =
            UserFamilyDataRowAdapter(data, mViewBinding.userRvFamilyDataTitle).apply {
                setEmptyView(EmptyView(context).apply {
                    setEmptyContent(this@UserFamilyDataFragment.context?.getString(R.string.data_no))
                })
            }

        mViewBinding.userRvFamilyData.adapter = contentAdapter
    }

    override fun findView() {

    }


    override fun setListener() {
        //有更多点击
        LiveDataBus.with("USER_FAMILY_DATA_MORE", Boolean::class.java)
            .observe(this) { isLast -> setListenerLastTitleChanged(isLast) }
        mViewBinding.userIvFamilyDataMore.setOnClickListener {
            // Scrolling to the last visible position plus one brings the next hidden column into
            // view; for example, with headers 0–3 visible it scrolls to 4.
            if (!isLastTitle) {
                mViewBinding.userRvFamilyDataTitle.scrollToPosition(mTilteManager.findLastVisibleItemPosition() + 1)
            } else {
                mViewBinding.userRvFamilyDataTitle.scrollToPosition(0)
            }
        }
        mViewBinding.userFamilyLlTime.setOnClickListener {
            mDateTimeView?.show()
        }
        // 数据统计
        mViewModel.mStatFamily.observe(this) {
            initData(it)
        }
        //全部房间
        mViewBinding.tvAllRoom.setOnClickListener {
            // The room list is fetched again each time the drop-down opens, and the popup is shown
            // before the result arrives.
            mViewModel.getRoomList(familyId, 1)
            showRoomListPopup()
        }
        roomAdapter.setOnItemClickListener { adapter, view, position ->
            roomId = roomAdapter.data[position].roomId
            getList()
            popupWindow.dismiss()
            mViewBinding.tvAllRoom.text = roomAdapter.data[position].roomName
        }
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // Clears the rows when the base class reports an empty result, so rows from an earlier
        // period or room do not remain.
        contentAdapter.setNewData(mutableListOf())
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Both lines need an arguments bundle; without one the `!!` throws. type defaults to 1 and
        // familyId to an empty string when the keys are absent.
        type = arguments?.getInt("type", 1)!!
        familyId = arguments!!.getString("familyId") ?: ""

        //签约 房间 主播 的数据
        mViewModel.mStatFamily.observe(this) {
            initData(it)
        }
        mViewModel.mStatFamilyList.observe(this) {
            contentAdapter.setNewData(it)
        }
        //统计数据
        mViewModel.mStatFamily.observe(this) {
            initData(it)
        }
        //房间列表
        mViewModel.mListRoom.observe(this) {
            val allRoom = ResUtils.getText(R.string.all_room)
            (it as MutableList<RoomItem>).add(
                0,
                RoomItem(
                    roomId = 0,
                    roomName = allRoom
                )
            )
            roomAdapter.setNewData(it)
        }
    }

    private fun setListenerLastTitleChanged(isLastTitle: Boolean) {
        println("addEvent addEvent  $isLastTitle")
        // The left arrow signals that the next tap returns to the start; the right arrow signals
        // more columns ahead.
        if (isLastTitle) {
            this.isLastTitle = true
            mViewBinding.userIvFamilyDataMore.setImageResource(R.drawable.icon_info_left)
        } else {
            this.isLastTitle = false
            mViewBinding.userIvFamilyDataMore.setImageResource(R.drawable.icon_info_right)
        }
        this.isLastTitle = isLastTitle
    }

    private fun getList() {
        // Always requests the summary first, then either the room list or the anchor list, all
        // with the same dates and roomId.
        getRoomData()
        if (type == 1) {
            //房间的数据
            mViewModel.getStatRoomList(
                familyId,
                getStartTime(),
                getEndTime(),
                roomId
            )
        } else {
            //主播的数据
            mViewModel.getStatAnchorList(
                familyId,
                getStartTime(),
                getEndTime(),
                roomId
            )
        }
    }

    private fun getRoomData() {

        //签约和房间 主播 的数据
        mViewModel.getStatFamily(getStartTime(), getEndTime(), familyId, roomId)
    }


    /**
     * Maps the four StatFamily strings to the four summary labels in fixed order.
     */
    private fun initData(stat: StatFamily) {
        mViewBinding.tvData1.text = stat.goldNum
        mViewBinding.tvData2.text = stat.roomFamilyDiamond
        mViewBinding.tvData3.text = stat.diamondNum
        mViewBinding.tvData4.text = stat.familyDiamond
    }

    /**
     * 初始化时间选择器
     */
    private fun initTimePicker() {
        if (mDateTimeView == null) {
            //时间选择器
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
            val endDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
            // Sets the lower bound of the picker's range in the device's default time zone; the
            // upper bound is the current moment in GMT+08:00.
            val startDate = Calendar.getInstance()
            startDate[2023, 11] = 20

            // 获取当前日期
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
            // 获取本周的起始日期（周一）
            val dayOffset = (calendar[Calendar.DAY_OF_WEEK] - Calendar.MONDAY + 7) % 7
            calendar.add(Calendar.DAY_OF_MONTH, -dayOffset)

            // The default period runs from that Monday to today.
            mViewBinding.userTvStartDate.text = sdf.format(calendar.time)
            mViewBinding.userTvEndDate.text = sdf.format(endDate.time)
            getList()
            // Confirming a period passes two date strings to updateAgeView, which stores them and
            // queries again.
            mDateTimeView = PeriodPickerBuilder(
                context
            ) { date1: String, date2: String, v -> updateAgeView(date1, date2) }
                .setTimeSelectChangeListener { date: Date? -> }
                .setLabel("", "", "", null, null, null)
                .isDialog(true)
                .isAlphaGradient(true)
                .setDate(startDate)
                .setRangDate(startDate, endDate)
                .build()
            val mDialog = mDateTimeView!!.dialog
            if (mDialog != null) {
                // Stretches the picker container to full width at the bottom of its dialog, with
                // no side margins.
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                params.leftMargin = 0
                params.rightMargin = 0
                mDateTimeView!!.dialogContainerLayout.layoutParams = params
                val dialogWindow = mDialog.window
                if (dialogWindow != null) {
                    //修改动画样式
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                    //改成Bottom,底部显示
                    dialogWindow.setGravity(Gravity.BOTTOM)
                    // Slides the dialog in from the bottom and dims the content behind it to 30%.
                    dialogWindow.setDimAmount(0.3f)
                }
            }
        }
    }

    /**
     * 刷新时间
     */
    private fun updateAgeView(startDate: String, endDate: String) {
        // Writing these views is the only way the new period reaches later queries, because
        // getStartTime and getEndTime read them back.
        mViewBinding.userTvStartDate.text = startDate
        mViewBinding.userTvEndDate.text = endDate
        getList()
    }


    private fun getStartTime(): String {
        // Returns the view's text as is, so the query uses the picker's string format with no
        // further conversion.
        return mViewBinding.userTvStartDate.text.toString()
    }

    private fun getEndTime(): String {
        return mViewBinding.userTvEndDate.text.toString()
    }

    /**
     * 显示房间列表的 PopupWindow
     */
    private fun showRoomListPopup() {
        // 测量 PopupWindow 的尺寸
        popupWindow.contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // 在"全部房间"下方显示 PopupWindow
        popupWindow.showAsDropDown(mViewBinding.tvAllRoom)
    }

    /**
     * Binds only each room's name; the click listener in setListener looks up roomId and roomName
     * by position in its data.
     */
    inner class RoomAdapter : BaseQuickAdapter<RoomItem, BaseViewHolder>(R.layout.item_room_name) {
        override fun convert(helper: BaseViewHolder, item: RoomItem) {
            helper.setText(R.id.tvRoomName, item.roomName)

        }
    }
}
