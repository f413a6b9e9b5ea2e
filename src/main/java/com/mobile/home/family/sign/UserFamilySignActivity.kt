/*
 * Shows the signing screen for one family and switches it between three states: sign, terminate,
 * and under review. The family's detail is loaded first and fills the header. Only then is the
 * user's own family requested, and comparing the two sets signType and asks for either the sign
 * status or the audit status. Later status and join results move signType forward, and each change
 * redraws the page through initData. Click listeners send the join and leave requests, with the
 * two leave requests placed behind a confirmation dialog.
 */
package com.mobile.home.family.sign

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.web.CommonWebDialog
import com.mobile.common.web.WebConfig
import com.mobile.home.R
import com.mobile.home.databinding.UserActivityFamilySignTerminatieBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.dialog.UserFamilyTipsDialog
import com.mobile.service.api.home.FamilyRole
import com.mobile.service.api.home.TipData
import com.mobile.service.api.user.FamilyDetailBean
import com.module.chat.api.IChatModuleSvr

class UserFamilySignActivity : MVVMBaseActivity<HomeFamilyVM>() {

    /**
     * Assigned in getContentView, so every view access below relies on that call having run first.
     */
    private lateinit var mViewBinding: UserActivityFamilySignTerminatieBinding

    private var detailBean: FamilyDetailBean? = null
    private var familyId: String = ""
    override fun setView() {
        super.setView()
        // The id read here is used for every later status request, and is parsed to a Long when
        // joining.
        familyId = intent.getStringExtra("familyId").toString()
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityFamilySignTerminatieBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Starts the chain: the detail result below triggers the own-family request, which
        // triggers the status requests.
        e().getDetailFamily(familyId)
        //家族信息详情
        e().mGetFamilyDetailState.observe(this) {
            detailBean = it
            mViewBinding.viewAvatar.setData(it)
            mViewBinding.userFamilyAvatar.setData(
                FamilyRole(
                    it.avatar,
                    "",
                    0
                )
            )
            mViewBinding.userFamilyTvNickName.text = it.nickname
            mViewBinding.itemTvRoomId.text = String.format(getString(R.string.user_id), it.chatNo)
            // Requested only after detailBean is set, because the own-family observer compares
            // against detailBean's familyId.
            e().getMineFamily()
        }

        //自己的家族详情
        e().mGetMyFamilyDetailState.observe(this) {
                //签约或终止
                if (it != null && detailBean != null && it.familyId == detailBean!!.familyId) {
                    // The user already belongs to this family, so the page offers termination and
                    // checks whether a leave request is pending.
                    signType = 2
                    e().getAuditStatus(familyId)
                } else {
                    // This covers a null result as well as membership in another family; both lead
                    // to the sign flow.
                    signType = 1
                    e().getSignStatus(familyId)
                }
               // Redraws the page at once with the chosen state, before the status reply arrives.
               initData()
        }

        //签约状态
        e().mSignStatus.observe(this) {
            // A false value leaves the current state unchanged; only true switches the page to
            // under review.
            if (it) {
                signType = 3
                initData()
            }
        }

        //加入家族监听
        e().mFamilyJoinState.observe(this) {
            Log.i("", "" + it)
            // After joining from the sign state the page shows under review directly. In any other
            // state it asks for the audit status again.
            if (signType == 1) {
                signType = 3
                initData()
            } else {
                e().getAuditStatus(familyId)
            }
        }
    }

    private fun initData() {
        when (signType) {
            //签约
            1 -> {
                initSignSummary()
            }
            //终止
            2 -> {
                initBreakOffSummary()
            }
            //审核中
            else -> {
                // The under-review state reuses the sign button as a gray, label-only control and
                // hides the terminate buttons.
                mViewBinding.userTvSignFamily.visibility = View.VISIBLE
                mViewBinding.userLlTerminatieBtn.visibility = View.GONE
                mViewBinding.userTvSignFamily.setBackgroundResource(R.drawable.user_bg_family_gray)
                mViewBinding.userTvSignFamily.text = getString(R.string.user_auditing)
            }
        }
        // Without this movement method, the ClickableSpan added in initSignSummary would not
        // receive taps.
        mViewBinding.userFamilyTvSummary.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 签约内容
     */
    private fun initSignSummary() {
        mViewBinding.userTvAttention.text = getString(R.string.user_family_attention)
        val contract =
            SpannableString(getString(R.string.user_family_sign_summary_2))
        val sign =
            SpannableString(getString(R.string.user_family_sign_summary_3))
        contract.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val commonWebDialog = CommonWebDialog(WebConfig.familyAgreementUrl, "")
                commonWebDialog.show(supportFragmentManager, "CommonWebDialog")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false//去除超链接的下划线
                ds.color = Color.parseColor("#C18EFF")//设置超链接文字颜色

            }
        }, 0, contract.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Setting the text first clears any earlier content. The two appends then give: intro
        // text, clickable contract, closing text.
        mViewBinding.userFamilyTvSummary.text = getString(R.string.user_family_sign_summary_1)
        mViewBinding.userFamilyTvSummary.append(contract)
        mViewBinding.userFamilyTvSummary.append(sign)
    }

    /**
     * 终止内容
     */
    private fun initBreakOffSummary() {
        mViewBinding.userTvAttention.text = getString(R.string.user_family_attention2)
        // Plain text with no span, so this state has nothing tappable in the summary.
        mViewBinding.userFamilyTvSummary.text = getString(R.string.user_family_sign_summary_4)
        mViewBinding.userTvSignFamily.visibility = View.GONE
        mViewBinding.userLlTerminatieBtn.visibility = View.VISIBLE
    }

    private var signType: Int = 1//1签约 2终止 3审核中

    override fun setListener() {
        mViewBinding.homeBarFamilyInfo.setOnLeftImgBtnClickListener { finish() }

        mViewBinding.itemTvContact.setOnClickListener {
            // Does nothing until the family detail has loaded. The chat is opened with the
            // family's uid and nickname.
            detailBean?.let { it1 ->
                SC
                    .get(IChatModuleSvr::class.java)
                    .startChatView(this, it1.uid.toLong(), detailBean!!.nickname)
            }
        }

        //家族签约监听
        mViewBinding.userTvSignFamily.setOnClickListener {
            // In the terminate or under-review states the button is shown but ignores taps.
            if (signType == 1) {
                e().joinFamily(familyId.toLong())
            }
        }

        //强制解约
        mViewBinding.userTvForceLift.setOnClickListener {
            // Only the message text is filled; the other TipData fields are left empty or zero.
            val data = TipData("", 0, 0L, "", ResUtils.getText(R.string.user_forced_contract), 0)
            val dialog = UserFamilyTipsDialog(false, data)
            dialog.setCallBack(object : UserFamilyTipsDialog.CallBack {
                override fun donNext() {
                    // true marks the forced variant; the submit-request dialog below passes false.
                    e().leaveFamily(true)
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager, "UserFamilyTipsDialog1")
        }


        //提交申请
        mViewBinding.userTvLift.setOnClickListener {
            val data = TipData("", 0, 0L, "", ResUtils.getText(R.string.user_submit_request), 0)
            val dialog = UserFamilyTipsDialog(false, data)
            dialog.setCallBack(object : UserFamilyTipsDialog.CallBack {
                override fun donNext() {
                    // Runs only from the dialog callback, which then dismisses the dialog itself.
                    e().leaveFamily(false)
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager, "UserFamilyTipsDialog2")


        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        // Shows every tip message as a toast, in addition to the base handling.
        BaseToast.show(msg)
    }
}
