/*
 * Shows a bottom dialog for sending a PK invitation to another room. Rooms come from RoomVM page
 * by page, filtered by the room number typed into the search box. The user picks a PK length from
 * preset minute options, or from a custom value that comes back over LiveDataBus, and then taps a
 * room to call invitePk with those minutes and the room id. mViewBinding is assigned in
 * getContentView and every other method reads it, so getContentView must run first. Paging is
 * tracked by two counters: the page asked for and the page last received.
 */
package com.mobile.room.party.bottom.pk

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.base.BaseDialog
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.TextViewUtils
import com.mobile.common.view.EmptyView
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogPkBinding
import com.mobile.room.party.bottom.PartyRoomSetMenuDiallogAdapter
import com.mobile.room.party.bottom.time.TimeBean
import com.mobile.service.api.room.InviteRoomVo
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.util.SpUtils
import com.pelridor.xchat_framework.util.util.TimeUtils

// PK 邀约房间弹框
class PKRoomDialogFragment : MVVMBaseDialogFragment<RoomVM>() {

    // ====================== 常量定义 ======================
    companion object {
        /**
         * LiveDataBus key for the custom duration. Its Int payload is taken as minutes and written
         * into the last time slot as "<n>min".
         */
        private const val LIVE_TAG_TIME_SETTING = "PARTY_PK_TIME_SETTING"
    }

    // ====================== 基础变量 ======================
    private var baseDialog: BaseDialog? = null
    /**
     * Created in setView. A click on ivExplain before setView runs would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var popupWindow: PopupWindow

    private lateinit var mViewBinding: PartyDialogPkBinding
    /**
     * Index into mAdapter.data of the selected duration, used for the text of the confirmation
     * dialog. Only selectTime changes it.
     */
    private var titlePosition: Int = 0
    /**
     * The last entry is the custom slot, at index 4, which the LiveDataBus observer replaces.
     * getTime cuts three trailing characters, so "30min" becomes "30".
     */
    private var title = arrayOf(
        "5min", "15min", "30min", "60min",
        ResUtils.getString(R.string.party_set_room_time_custom)
    )

    /**
     * Last page whose rooms have arrived. It only advances in the mInviteRoomVo observer.
     */
    private var mPageNum: Int = 1
    /**
     * Page most recently requested. For example, after page 2 arrives, load-more sets this to 3,
     * and mPageNum becomes 3 only when that result comes back.
     */
    private var mRequestPage: Int = 1
    private var mInviteAdapter = InviteRoomAdapter()

    // ====================== 内部列表适配器 ======================
    inner class InviteRoomAdapter :
        BaseQuickAdapter<InviteRoomVo, BaseViewHolder>(R.layout.item_invite_room) {

        // Names longer than six characters keep their first six and get "...", so an
        // eight-character name shows six characters plus "...". The room number follows in
        // parentheses.
        override fun convert(helper: BaseViewHolder, item: InviteRoomVo) {
            var roomName = item.roomName
            if (roomName.length > 6) {
                roomName = roomName.substring(0, 6) + "..."
            }

            helper.setText(R.id.tvRoomName, roomName + "(" + item.roomNo + ")")
                .setText(R.id.tvNickName, "房主：" + item.nickName)

            ImageLoader.loadAvatar(
                mContext,
                item.logo,
                helper.getView<ImageView>(R.id.ivRoomAvatar)
            )

            val tvInvite = helper.getView<TextView>(R.id.tvInvite)
            // Only pkStatus 0 marks the button selected. Status 1 and 2 get their own labels, and
            // any other value shows the invite label but unselected.
            tvInvite.isSelected = item.pkStatus == 0

            // 状态文案
            when (item.pkStatus) {
                1 -> tvInvite.text = ResUtils.getText(R.string.pk_ing)
                2 -> tvInvite.text = ResUtils.getText(R.string.pk_unabl)
                else -> tvInvite.text = ResUtils.getText(R.string.pk_invite)
            }
        }
    }

    // ====================== 时间适配器 ======================
    var mAdapter = PartyRoomSetMenuDiallogAdapter()

    /**
     * Fills the time list with one TimeBean per title, selecting the first. Tapping the last item
     * opens the custom picker without changing the selection; any other tap selects that item.
     */
    private fun initTimeAdapter() {
        title.forEachIndexed { index, s ->
            val timeBean = TimeBean(false, s)
            if (index == 0) {
                timeBean.isSelect = true
            }
            mAdapter.addData(timeBean)
        }

        mAdapter.data[0].isSelect = true
        mViewBinding.rvPKTime.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            if (position == mAdapter.data.size - 1) {
                // The chosen value returns through the LIVE_TAG_TIME_SETTING observer, not through
                // this call.
                PartyPKTimeSeleteDialog()
                    .show(
                        activity!!.supportFragmentManager,
                        "PartyPKTimeSeleteDialog"
                    )
            } else {
                selectTime(position)
            }
        }
    }

    /**
     * Clears every flag before setting one, so at most one item is selected. getTime relies on
     * this when it takes the first selected item.
     */
    private fun selectTime(position: Int) {
        mAdapter.data.forEach { it.isSelect = false }
        mAdapter.data[position].isSelect = true
        titlePosition = position
        mAdapter.notifyDataSetChanged()
    }

    // ====================== 工具方法 ======================
    private fun getRoomNo(): String {
        return mViewBinding.editTextText.text.toString()
    }

    // 取选中时长并去掉末尾的 "min"
    private fun getTime(): String {
        // Returns "" when nothing is selected. Otherwise it drops the "min" suffix, e.g. "15min"
        // gives "15".
        val selectTime = mAdapter.data.firstOrNull { it.isSelect } ?: return ""
        return selectTime.title.substring(0, selectTime.title.length - 3)
    }

    override fun getContentView(): View {
        mViewBinding = PartyDialogPkBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    // ====================== 数据订阅 ======================
    override fun initDataObserver() {
        super.initDataObserver()

        // 邀请列表
        getMViewModel().mInviteRoomVo.observe(this) {
            mPageNum = mRequestPage
            // Page 1 replaces the list and later pages append; the page asked for becomes mPageNum
            // once its rooms arrive.
            if (mPageNum == 1) {
                mInviteAdapter.setNewData(it)
            } else {
                mInviteAdapter.addData(it)
            }
        }

        // 邀请PK
        getMViewModel().mStartPK.observe(this) {
            BaseToast.show(R.string.pk_tip3)
            dismiss()
        }

        // 自定义时间回调
        LiveDataBus.with(LIVE_TAG_TIME_SETTING, Int::class.java)
            .observe(this) {
                // selectTime runs first to clear the other flags and set titlePosition. The new
                // bean is created already selected, so slot 4 stays the only selected one. For
                // example, 45 becomes "45min" and getTime returns "45".
                selectTime(4)
                mAdapter.data[4] = TimeBean(true, "${it}min")
                mAdapter.notifyItemChanged(4)
            }
    }

    // ====================== 初始化视图 ======================
    override fun setView() {
        super.setView()

        initTimeAdapter()

        // Starts with an empty list, then requests page 1 with the current search text.
        mInviteAdapter.setNewData(ArrayList())
        mViewBinding.rvRoomList.adapter = mInviteAdapter

        getMViewModel().getInviteRoomList(mPageNum, getRoomNo())

        val contentView = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let { it as LayoutInflater }
            .inflate(R.layout.popu_pk_explain, null)

        popupWindow = PopupWindow(
            contentView,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Lets the popup take input focus while it is shown.
        popupWindow.isFocusable = true
    }

    // ====================== 点击事件 ======================
    override fun setListener() {
        super.setListener()

        // 说明弹窗
        mViewBinding.ivExplain.setOnClickListener {
            val location = IntArray(2)
            // The measured size is only logged. The popup itself is shown at the top of
            // textView3's window with no offset.
            popupWindow.contentView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            val popupWidth = popupWindow.contentView.measuredWidth
            val popupHeight = popupWindow.contentView.measuredHeight
            L.info("popupWidth = $popupWidth   popupHeight = $popupHeight")

            mViewBinding.textView3.getLocationOnScreen(location)
            popupWindow.showAtLocation(
                mViewBinding.textView3,
                Gravity.TOP,
                0,
                0
            )
        }

        // 搜索
        mViewBinding.editTextText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search resets both counters, so the result replaces the list, which is also
                // cleared at once. Returning false leaves the editor action unconsumed.
                mPageNum = 1
                mRequestPage = 1
                getMViewModel().getInviteRoomList(mPageNum, getRoomNo())
                mInviteAdapter.setNewData(ArrayList())
            }
            false
        }

        // 点击遮罩关闭
        mViewBinding.bgCons.setOnClickListener { dismiss() }
        // An empty handler makes llbg consume its own taps, so they do nothing.
        mViewBinding.llbg.setOnClickListener { }

        // 下拉刷新 & 加载更多
        mViewBinding.homeFragPartySmartRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh resets both counters so the next result replaces the list.
            mPageNum = 1
            mRequestPage = 1
            getMViewModel().getInviteRoomList(mPageNum, getRoomNo())
        }
        mViewBinding.homeFragPartySmartRefreshLayout.setOnLoadMoreListener {
            // Asks for the page after the last one received. Because mPageNum only moves when data
            // arrives, a failed load-more asks for the same page again next time.
            mRequestPage = mPageNum + 1
            getMViewModel().getInviteRoomList(mRequestPage, getRoomNo())
        }

        // 邀请PK
        mInviteAdapter.setOnItemClickListener { _, _, position ->
            val date = System.currentTimeMillis()
            val time = TimeUtils.getImDynamicTime(date)
            var isShow =
                SpUtils.get(context, getString(R.string.pk_prompt), "") as String

            // The confirmation branch requires the stored pk_prompt value to be empty. Any
            // non-empty stored value sends invitePk directly.
            if (isShow.isEmpty() && isShow != time) {
                // Stops a second confirmation dialog from stacking on one that is already showing.
                if (baseDialog?.isShowing == true) return@setOnItemClickListener

                // Builds the message from pk_launch1, the room as "【name(number)】", pk_launch2,
                // the selected duration title and pk_launch3. The room and duration are passed to
                // TextViewUtils.setTextColor with the purple color.
                val builder = SpannableStringBuilder("")
                builder.append(getString(R.string.pk_launch1))
                TextViewUtils.setTextColor(
                    builder,
                    "【${mInviteAdapter.data[position].roomName}(${mInviteAdapter.data[position].roomNo})】",
                    "#FF6F48FF"
                )
                builder.append(getString(R.string.pk_launch2))
                TextViewUtils.setTextColor(
                    builder,
                    mAdapter.data[titlePosition].title,
                    "#FF6F48FF"
                )
                builder.append(getString(R.string.pk_launch3))

                baseDialog = BaseDialog(
                    context,
                    "",
                    object : BaseDialog.OnDialogClickListener {
                        override fun onOk() {
                            // Makes the same call as the direct branch, but reads the duration
                            // when OK is tapped, with the position captured at the time of the
                            // click.
                            getMViewModel().invitePk(
                                getTime(),
                                mInviteAdapter.data[position].roomId, 0
                            )
                        }
                        override fun onCancel() {}
                    })

                baseDialog!!.setBufferContent(builder)
                baseDialog!!.setTitle(getString(R.string.pk_prompt))
                baseDialog!!.setShowCb(true)
                baseDialog!!.setConfigText(getString(R.string.pk_launch_ok))
                baseDialog!!.setCancelText(getString(R.string.pk_launch_cancel))
                baseDialog!!.setStyle(1)
                baseDialog!!.show()
            } else {
                getMViewModel().invitePk(
                    getTime(),
                    mInviteAdapter.data[position].roomId,
                    0
                )
            }
        }
    }

    // ====================== 加载状态 ======================
    override fun onDismissLoading() {
        super.onDismissLoading()
        // Ends both the refresh and load-more indicators, whichever one was started.
        mViewBinding.homeFragPartySmartRefreshLayout.finishRefresh()
        mViewBinding.homeFragPartySmartRefreshLayout.finishLoadMore()
    }

    // 空数据处理
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // The empty view is set only when the first page is empty. An empty later page leaves the
        // existing rooms in place.
        if (mRequestPage == 1) mInviteAdapter.emptyView = EmptyView(context!!)
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        // Shows the message from the view model as a toast.
        BaseToast.show(msg)
    }


}
