/*
 * Lets the user exchange a diamond amount, handed in by the launching screen, for money paid to a
 * bound withdrawal account. setView reads the "diamond" and "money" extras into mMoney and
 * mDiamondData. initDataObserver queries the bound account and switches the layout between an
 * add-account panel and an info panel with submit enabled. Submitting opens a password dialog; its
 * token, or a token posted on the "USER_EXCHANGE_MONEY" bus, triggers withdrawMoney with mMoney,
 * and success posts "USER_CASH_EXCHANGE" and closes the screen. Editing or adding an account goes
 * to UserCashActivity, whose bind event makes this screen query the account again.
 */
package com.mobile.user.diamond.withdraw

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseDialog
import com.mobile.service.api.user.DiamondData
import com.mobile.service.api.user.UserPayoneer
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityWithdrawBinding
import com.mobile.user.diamond.UserDiamondVM
import com.mobile.user.setting.cash.UserCashActivity
import com.mobile.user.setting.trade.UserVerityPwdDialogFragment

/**
 * 钻石兑换
 */
class UserWithdrawActivity : MVVMBaseActivity<UserDiamondVM>() {

    private lateinit var mViewBinding: UserActivityWithdrawBinding
    /**
     * Built in setView; the submit handler dereferences it to fill the password dialog title.
     */
    private var mDiamondData: DiamondData? = null
    /**
     * Amount from the "money" extra, 0 when absent; this is the value every withdrawMoney call
     * sends.
     */
    private var mMoney: Int = 0
    /**
     * Last account delivered by mPayoneerLiveData and cleared after a delete; it is passed to
     * UserCashActivity for editing, so it is null there when no account is shown.
     */
    private var mUserPayoneer: UserPayoneer? = null

    override fun getContentView(): View {
        mViewBinding = UserActivityWithdrawBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()

        // First query; the result arrives through mPayoneerLiveData below, which sets up the
        // panels.
        mViewModel.queryPayoneer()
        //绑定p卡成功
        LiveDataBus.with("USER_BIND_PAYONEER").observe(this) {
            // Another screen posts this key after binding an account, so the panel refreshes
            // without reopening this screen.
            mViewModel.queryPayoneer()
        }

        //兑换成功
        mViewModel.mMoneyState.observe(this) {
            // Notifies other observers of this key that the exchange happened before this screen
            // finishes.
            LiveDataBus.with("USER_CASH_EXCHANGE").postValue(0)
            BaseToast.show(ResUtils.getText(R.string.common_do_success))
            finish()
        }

        //查询p卡信息【添加/删除/添加成功】
        mViewModel.mPayoneerLiveData.observe(this) {
            // Null means no account is bound: only the add panel shows and submit stays disabled,
            // so no withdrawal can start.
            if (it != null) {
                this@UserWithdrawActivity.mUserPayoneer = it
                mViewBinding.userRlWithDrawInfo.visibility = View.VISIBLE
                mViewBinding.userFlAddWithDraw.visibility = View.GONE
                mViewBinding.userTvWithdrawNo.text = it.email
                mViewBinding.userTvWithdrawName.text = it.userName
                mViewBinding.userTvWithdrawSubmit.isEnabled = true
            } else {
                mViewBinding.userFlAddWithDraw.visibility = View.VISIBLE
                mViewBinding.userRlWithDrawInfo.visibility = View.GONE
                mViewBinding.userTvWithdrawSubmit.isEnabled = false
            }
        }

        //密码验证结果
        LiveDataBus.with("USER_EXCHANGE_MONEY", String::class.java).observe(this) {
            // An empty token is ignored, so no request is sent without a verified password.
            if (!TextUtils.isEmpty(it))
                mViewModel.withdrawMoney(mMoney, it)
        }

        //删除account
        mViewModel.mDeleteLiveData.observe(this) {
            // Only a true result resets the UI to the add panel; false leaves the current account
            // shown.
            if (it) {
                mViewBinding.userFlAddWithDraw.visibility = View.VISIBLE
                mViewBinding.userRlWithDrawInfo.visibility = View.GONE
                mViewBinding.userTvWithdrawSubmit.isEnabled = false
                mUserPayoneer = null
            }
        }

    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.userBarWithdraw.setOnLeftImgBtnClickListener { finish() }

        mViewBinding.userFlAddWithDraw.setOnClickListener {
            startActivity(Intent(this, UserCashActivity::class.java))
        }

        mViewBinding.userLlWithdrawDelete.setOnClickListener {
            BaseDialog(this, ResUtils.getText(R.string.common_delete_payoneer), object : BaseDialog.OnDialogClickListener {
                override fun onOk() {
                    mViewModel.delPayonner()
                }

                override fun onCancel() {

                }
            }).show()
        }

        mViewBinding.userLlWithdrawEdit.setOnClickListener {
            val intent = Intent(this, UserCashActivity::class.java)
            intent.putExtra("UserPayoneer", mUserPayoneer)
            startActivity(intent)
        }

        mViewBinding.userTvWithdrawSubmit.setOnClickListener {
            val fragment = UserVerityPwdDialogFragment()
            // The title fills the item string with diamond then money from mDiamondData, for
            // example 100 and 5.
            fragment.arguments!!.putString("title", String.format(ResUtils.getText(R.string.common_withdraw_diamond_item),
                    mDiamondData!!.diamond, mDiamondData!!.money))
            fragment.setOnCheckListent(object : UserVerityPwdDialogFragment.OnCheckListent {
                override fun onCheck(token: String) {
                    if (!TextUtils.isEmpty(token))
                        mViewModel.withdrawMoney(mMoney, token)
                }
            })
            fragment.show(supportFragmentManager, "UserVerityPwdDialogFragment")
        }

        mViewBinding.userIvWithdrawHelp.setOnClickListener {
            val dialog = UserWithdrawHelpDialog()
            dialog.arguments = Bundle()
            dialog.show(supportFragmentManager, "UserWithdrawHelpDialog")
        }
    }

    override fun setView() {
        super.setView()
        // Missing extras give 0 for both diamond and money.
        val diamond = intent.getIntExtra("diamond", 0)
        mMoney = intent.getIntExtra("money", 0)
        mDiamondData = DiamondData(0, diamond, mMoney)
        mViewBinding.userTvDiamond.text = "${diamond}"
        // For example money 5 is shown as "$ 5".
        mViewBinding.userTvMoney.text = "$ $mMoney"
    }
}
