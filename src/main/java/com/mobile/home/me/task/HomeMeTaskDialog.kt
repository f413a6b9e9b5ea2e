/*
 * Shows daily tasks in a horizontal list through HomeMeTaskAdapter and drives sign-in through
 * HomeMeVM. On each task result, every normalList entry is paired with the vipList entry at the
 * same index, and the dialog remembers a row to scroll to and a row for the success dialog. A
 * sign-in, started from the button or from any row tap, reports back through mTaskDayData. Code 0
 * shows HomeSuccessTaskDialog for the remembered row, re-queries the list and calls
 * callback.finish. Other codes toast the message.
 */
package com.mobile.home.me.task

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.utils.TextGradientUtil
import com.mobile.home.R
import com.mobile.home.databinding.HomeDialogTaskBinding
import com.mobile.home.me.HomeMeVM
import com.mobile.service.api.home.TaskDetailInfo
import com.module.user.api.IUserModuleSvr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeMeTaskDialog : MVVMBaseDialogFragment<HomeMeVM>() {

    /**
     * Notified through finish() after each successful sign-in; when null, nothing is notified.
     */
    var callback: Callback? = null

    private val adapter by lazy { HomeMeTaskAdapter() }
    /**
     * Shared between setView, which attaches it, and the goRight handler, which reads its first
     * fully visible position.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Assigned only in getContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: HomeDialogTaskBinding
    override fun getContentView(): View {
        mViewBinding = HomeDialogTaskBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * currData is the row handed to the success dialog; currPos is the position scrolled to after
     * each list update.
     */
    private var currData: TaskDetailInfo? = null
    var currPos: Int = 0
    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.queryUserTask()
        mViewModel.mTaskInfoState.observe(this) { it ->
            val data = arrayListOf<TaskDetailInfo>()
            // vipList is read at the same index, so it needs at least as many entries as
            // normalList or indexing throws IndexOutOfBoundsException.
            it.normalList.forEachIndexed { index, appTaskDetailInfo ->
                appTaskDetailInfo.newVipList = it.vipList[index]
                data.add(appTaskDetailInfo)
                // Later rows overwrite earlier ones. For normal statuses [1,3,1], index 0 sets
                // currPos 0, index 1 sets currData and currPos 1, and index 2 sets currPos 2. So
                // currPos ends on the last row matching either check, and currData on the last
                // status 3 row.
                if (appTaskDetailInfo.status == 1 || appTaskDetailInfo.newVipList.status == 1) currPos = index
                if (appTaskDetailInfo.status == 3 || appTaskDetailInfo.newVipList.status == 3) {
                    currData = appTaskDetailInfo
                    currPos = index
                }
            }
            adapter.setNewData(data)

            // The scroll waits 100 ms after setNewData and then runs on the main thread, where
            // view calls must be made.
            GlobalScope.launch {
                delay(100)
                withContext(Dispatchers.Main) {
                    mViewBinding.mRecyclerView.scrollToPosition(currPos)
                }
            }

        }

        mViewModel.mTaskDayData.observe(this) { it ->
            when (it.code) {
                0 -> {
                    activity?.let {
                        // Shown only when a status 3 row was seen in the last task list; with none,
                        // currData is null and no dialog appears.
                        currData?.let { data ->
                            val dialog1 = HomeSuccessTaskDialog(data)
                            dialog1.show(requireActivity().supportFragmentManager, "HomeTaskSuccessDialog")
                        }
                    }
                    // Re-querying re-enters the mTaskInfoState observer, which refreshes the list,
                    // currPos and currData.
                    mViewModel.queryUserTask()
                    callback?.finish()
                }
                else -> {
                    BaseToast.show(it.message)
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.back.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.deter.setOnClickListener {
            activity?.let {
                SC.get(IUserModuleSvr::class.java).showVipDialog(requireActivity().supportFragmentManager)
            }
        }
        mViewBinding.signIn.setOnClickListener {
            mViewModel.signInUserDailyTask()
        }
        // A tap on any row sends the same sign-in call as the button, whichever row was tapped.
        adapter.setOnItemClickListener { _, _, _ ->
            mViewModel.signInUserDailyTask()
        }

        // Each open-VIP event re-checks the view model's current user and hides deter once vip is
        // 1; the event's Boolean value is not read.
        LiveEventBus.get(CommonEvent.openVipEvent, Boolean::class.java).observe(this, Observer {
            mViewBinding.deter.visibility = (if (mViewModel.userInfo.userProp?.vipInfo?.vip == 1) View.GONE else View.VISIBLE)
        })

        mViewBinding.goRight.setOnClickListener {
            // Jumps three positions past the first fully visible item; if no item is fully
            // visible, the call returns -1 and the target becomes 2.
            mViewBinding.mRecyclerView.scrollToPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition() + 3)
        }

    }

    override fun setView() {
        super.setView()
        // The orientation is set before the manager is attached, so the cards lay out sideways.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBinding.mRecyclerView.layoutManager = linearLayoutManager
        mViewBinding.mRecyclerView.adapter = adapter
        mViewBinding.deter.visibility = (if (mViewModel.userInfo.userProp?.vipInfo?.vip == 1) View.GONE else View.VISIBLE)

        val vip = mViewModel.userInfo.userProp?.vipInfo?.vip == 1
        // A vip of 1 picks home_me_task_bg; anything else, including a null userProp or vipInfo,
        // picks the long variant.
        mViewBinding.bg.setBackgroundResource(if (vip) R.drawable.home_me_task_bg else R.drawable.home_me_task_bg_long)
        TextGradientUtil.show(
            mViewBinding.title,
            "#9E6EFA", "#F158D7"
        )
    }

    interface Callback {
        fun finish()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isDimEnabled(): Boolean {
        return false
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

}
