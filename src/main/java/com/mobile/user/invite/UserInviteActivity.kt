/*
 * Shows an invite screen with income, invited-count and ranking tabs, and requests each tab's list
 * through e().queryInviteData(type, page, sort) whenever the tab or sort changes. Responses come
 * back through three observers registered in initDataObserver, which update the headline text, the
 * invite code row and a single RecyclerView adapter. mInviteType and mSortType are shared state
 * that the tab and sort handlers write and the observers read when a response arrives. Copy
 * buttons put text on the system clipboard, and other buttons open a poster screen, a diamond
 * screen, or rule and code-binding dialogs.
 */
package com.mobile.user.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.service.api.user.UserInviteData
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityInviteBinding
import com.mobile.user.diamond.UserDiamondActivity
import com.mobile.user.invite.poster.UserInvitePosterActivity
import com.dalvenix.core.util.DensityUtil

class UserInviteActivity : MVVMBaseActivity<UserInviteVM>() {

    // 1：邀请总收益   2：累计邀请人数（最新）   3：累计邀请人数（最高）   4：邀请排行
    private var mInviteType = 1
    // 邀请总收益
    private var mInviteIncome = "0"
    // 累计邀请人数
    private var mInviteCount = 0
    // 1：最新   2：最高
    private var mSortType = 1

    /**
     * Fetched on the first copy and then reused by both copy buttons.
     */
    private var mClipboardManager: ClipboardManager? = null
    private var mAdapter: UserInviteAdapter? = null
    /**
     * Lists keyed by the mInviteType that was current when each response arrived; a later response
     * for the same type replaces the earlier one.
     */
    private val mInviteData = SparseArray<List<UserInviteData>>()

    /**
     * Assigned in getContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: UserActivityInviteBinding

    override fun getContentView(): View {
        mViewBinding = UserActivityInviteBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Invite info is requested first, then page 1 of the list for the starting state, type 1
     * (income) with sort 1.
     */
    override fun initDataObserver() {
        e().queryInviteInfo()
        e().queryInviteData(mInviteType, 1, mSortType)
        e().run {
            mInviteLiveData.observe(this@UserInviteActivity) {
                // The list is stored and shown under whatever tab is current when it arrives, not
                // the tab that made the request.
                mInviteData.put(mInviteType, it)
                setAdapter(it)
            }
            mInviteIncomeLiveData.observe(this@UserInviteActivity) {
                // The same payload is read two ways: on the income tab, total is shown as text and
                // incomeList is used; on any other tab, total is read as a count and userList is
                // used.
                if (mInviteType == 1) {
                    mInviteData.put(mInviteType, it.incomeList)
                    mInviteIncome = it.total
                    // For example, a total of "35.5" is inserted as is into the
                    // common_invite_total_money format.
                    setIncomeView(String.format(ResUtils.getText(R.string.common_invite_total_money), mInviteIncome ?: "0"))
                    setAdapter(it.incomeList)
                } else {
                    mInviteData.put(mInviteType, it.userList)
                    // total is parsed as a count here. A value that is not a whole number, for
                    // example "12.5", is truncated, and an unparsable value counts as 0.
                    mInviteCount = it.total.toDoubleOrNull()?.toInt() ?: 0
                    // A total of "12" becomes 12 and fills the integer slot of
                    // common_invite_total_count.
                    setIncomeView(String.format(ResUtils.getText(R.string.common_invite_total_count), mInviteCount))
                    setAdapter(it.userList)
                }
            }
            mInviteInfoLiveData.observe(this@UserInviteActivity) {
                mViewBinding.userTvInviteCode.text = it.inviteCode
                // The edit button appears only when the info reports inputCode as true.
                mViewBinding.userTvInviteEdit.visibility = if (it.inputCode) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        // After the base handling runs, each tip message is also shown as a toast.
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.apply {
            userBarInvite.setOnLeftImgBtnClickListener { finish() }
            userTvInviteIncome.setOnClickListener { showIncomeView() }
            userTvInviteCount.setOnClickListener { showCountView() }
            userTvInviteRank.setOnClickListener { showRankView() }
            userTvInviteRule.setOnClickListener { showRuleDialog() }
            userTvInviteEdit.setOnClickListener { showEditCodeDialog() }
            userTvInviteCopy.setOnClickListener {
                // The success text serves as the clip label and also as the toast.
                val cm = ResUtils.getText(R.string.common_copy_success)
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText(cm, userTvInviteCode.text.toString())
                // 将ClipData内容放到系统剪贴板里。
                if (mClipboardManager == null) {
                    mClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                }
                mClipboardManager?.setPrimaryClip(mClipData)
                BaseToast.show(ResUtils.getText(R.string.common_copy_success))
            }
            userTvInviteShareLink.setOnClickListener {
                // Same clipboard path as the code copy, but it copies a fixed link text under the
                // share label.
                val cm = ResUtils.getText(R.string.common_copy_share)
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText(cm, "https://www.invite.example")
                if (mClipboardManager == null) {
                    mClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                }
                mClipboardManager?.setPrimaryClip(mClipData)
                BaseToast.show(ResUtils.getText(R.string.common_copy_share))
            }
            userTvInviteSharePoster.setOnClickListener {
                val intent = Intent(this@UserInviteActivity, UserInvitePosterActivity::class.java)
                // The poster screen gets the code under the extra key "inviteCode", taken from the
                // label and not from the info data.
                intent.putExtra("inviteCode", userTvInviteCode.text.toString())
                startActivity(intent)
            }
            userTvInviteNew.setOnClickListener {
                // Tapping the sort that is already active returns early, so it sends no duplicate
                // request.
                if (mSortType == 1) {
                    return@setOnClickListener
                }
                mSortType = 1
                updateNewHeightView()
                updateRankData()
            }
            userTvInviteHeight.setOnClickListener {
                if (mSortType == 2) {
                    return@setOnClickListener
                }
                mSortType = 2
                updateNewHeightView()
                updateRankData()
            }
            userTvInviteExchange.setOnClickListener {
                startActivity(Intent(this@UserInviteActivity, UserDiamondActivity::class.java))
                // Closes this screen after opening the diamond screen, so going back does not
                // return here.
                finish()
            }
        }
    }

    override fun setView() {
        mViewBinding.apply {
            // Matches the starting mInviteType of 1 so that the income tab guard in showIncomeView
            // works on first tap; the headline shows "0" until the income response arrives.
            userTvInviteIncome.isSelected = true
            setIncomeView(String.format(ResUtils.getText(R.string.common_invite_total_money), mInviteIncome))
        }
    }

    /**
     * One headline is shared by the income and count tabs; the rank tab hides its frame instead of
     * clearing the text.
     */
    private fun setIncomeView(title: String) {
        mViewBinding.apply {
            userTvInviteMoney.text = title
            userTvInviteMoney.visibility = View.VISIBLE
        }
    }

    private fun setAdapter(data: List<UserInviteData>) {
        // The layout manager, spacing decoration and adapter are set up only on the first call, so
        // repeated data never adds the 10dp spacing again; later calls only replace the data.
        if (mAdapter == null) {
            mAdapter = UserInviteAdapter(data)
            mViewBinding.userRvInvite.layoutManager = WrapContentLLManager(this@UserInviteActivity, 1, false)
            mViewBinding.userRvInvite.addItemDecoration(SpacesItemDecoration(0, DensityUtil.dip2px(BaseApp.gContext, 10f)))
            mViewBinding.userRvInvite.adapter = mAdapter
        } else {
            mAdapter?.setNewData(data)
        }
        // The adapter is tagged with the current tab on every call, after its data is set.
        mAdapter!!.mInviteType = mInviteType
    }

    private fun showIncomeView() {
        // The selected state serves as the current-tab flag: tapping the active tab does nothing
        // and sends no request.
        if (mViewBinding.userTvInviteIncome.isSelected) {
            return
        }
        mInviteType = 1
        setIncomeView(String.format(ResUtils.getText(R.string.common_invite_total_money), mInviteIncome))
        mViewBinding.userFlInviteIncome.visibility = View.VISIBLE
        mViewBinding.userViewInviteRank.visibility = View.GONE
        mViewBinding.userTvInviteIncome.isSelected = true
        mViewBinding.userTvInviteCount.isSelected = false
        mViewBinding.userTvInviteRank.isSelected = false
        mViewBinding.userTvInviteExchange.visibility = View.VISIBLE
        mViewBinding.userTvInviteNew.visibility = View.GONE
        mViewBinding.userTvInviteHeight.visibility = View.GONE
        updateRankData()
    }

    private fun showCountView() {
        if (mViewBinding.userTvInviteCount.isSelected) {
            return
        }
        // The count tab picks its type from the active sort, 1 to 2 and 2 to 3; if the user chose
        // highest earlier, returning to this tab requests type 3.
        mInviteType = if (mSortType == 1) {
            2
        } else {
            3
        }
        // Shows the count from the last count response, which is 0 until one arrives.
        setIncomeView(String.format(ResUtils.getText(R.string.common_invite_total_count), mInviteCount))
        mViewBinding.userFlInviteIncome.visibility = View.VISIBLE
        mViewBinding.userViewInviteRank.visibility = View.GONE
        mViewBinding.userTvInviteIncome.isSelected = false
        mViewBinding.userTvInviteCount.isSelected = true
        mViewBinding.userTvInviteRank.isSelected = false
        mViewBinding.userTvInviteExchange.visibility = View.GONE
        mViewBinding.userTvInviteNew.visibility = View.VISIBLE
        mViewBinding.userTvInviteHeight.visibility = View.VISIBLE
        updateRankData()
    }

    private fun showRankView() {
        if (mViewBinding.userTvInviteRank.isSelected) {
            return
        }
        mInviteType = 4
        // The rank tab hides the headline frame and both sort buttons and shows the rank view in
        // their place.
        mViewBinding.userFlInviteIncome.visibility = View.GONE
        mViewBinding.userViewInviteRank.visibility = View.VISIBLE
        mViewBinding.userTvInviteIncome.isSelected = false
        mViewBinding.userTvInviteCount.isSelected = false
        mViewBinding.userTvInviteRank.isSelected = true
        mViewBinding.userTvInviteExchange.visibility = View.GONE
        mViewBinding.userTvInviteNew.visibility = View.GONE
        mViewBinding.userTvInviteHeight.visibility = View.GONE
        updateRankData()
    }

    private fun updateNewHeightView() {
        // The two buttons swap text colour and background, so the active sort gets white text on
        // the user_bg_invite_new drawable.
        if (mSortType == 1) {
            mViewBinding.userTvInviteNew.setTextColor(resources.getColor(R.color.color_white))
            mViewBinding.userTvInviteNew.setBackgroundResource(R.drawable.user_bg_invite_new)
            mViewBinding.userTvInviteHeight.setTextColor(resources.getColor(R.color.color_FF3800))
            mViewBinding.userTvInviteHeight.setBackgroundResource(R.drawable.user_bg_invite_height)
        } else {
            mViewBinding.userTvInviteNew.setTextColor(resources.getColor(R.color.color_FF3800))
            mViewBinding.userTvInviteNew.setBackgroundResource(R.drawable.user_bg_invite_height)
            mViewBinding.userTvInviteHeight.setTextColor(resources.getColor(R.color.color_white))
            mViewBinding.userTvInviteHeight.setBackgroundResource(R.drawable.user_bg_invite_new)
        }
    }

    private fun updateRankData() {
        // Always requests page 1 with the current tab type and sort.
        e().queryInviteData(mInviteType, 1, mSortType)
    }

    private fun showEditCodeDialog() {
        val dialog = UserInviteCodeDialogFragment()
        val args = Bundle()
        dialog.arguments = args
        dialog.show(supportFragmentManager, "UserInviteCodeDialogFragment")
        // The callback is attached after show() is called, so it is in place before the user can
        // bind a code.
        dialog.setCallback(object : UserInviteCodeDialogFragment.Callback {
            override fun getInviteCode(inviteCode: String) {}

            override fun success() {
                BaseToast.show(getString(R.string.invite_code_is_bind))
                // Requests the info again after a successful bind, so the code label and the
                // visibility of the edit button refresh from the new inputCode value.
                e().queryInviteInfo()
            }

            override fun dismiss() {}

        })
    }

    private fun showRuleDialog() {
        val dialog = UserInviteRuleDialogFragment()
        val args = Bundle()
        // An empty arguments bundle is attached before showing the dialog.
        dialog.arguments = args
        dialog.show(supportFragmentManager, "UserInviteRuleDialogFragment")
    }
}
