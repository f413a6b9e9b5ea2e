/*
 * Shows the user's diamond balance and lets them trade diamonds, either by a fixed tier or by a
 * typed amount, behind a trade-password dialog. initDataObserver fires four view-model queries and
 * observes their results. The wallet result fills the balance text and rebuilds the tier grid,
 * while the phone, identity-auth and trade-password results are stored as booleans in Config for
 * the withdrawal button to read later. A successful exchange posts USER_CASH_EXCHANGE, which this
 * activity also observes, so the wallet is queried again and the balance and tiers refresh. The
 * isClick flag blocks a second password dialog until a USER_DIAMOND_CLOSE event clears it.
 */
package com.mobile.user.diamond

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.CommonConstant
import com.mobile.common.base.manager.GridWrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.WebConfig
import com.mobile.service.api.user.DiamondData
import com.mobile.service.api.user.UserAuthData
import com.mobile.service.api.user.WalletInfo
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityDiamondBinding
import com.mobile.user.diamond.bind.UserExchangeBindDialogFragment
import com.mobile.user.diamond.withdraw.UserDiamondTipDialog
import com.mobile.user.setting.trade.UserVerityPwdDialogFragment
import com.module.chat.api.IChatModuleSvr
import com.dalvenix.core.util.Config
import com.dalvenix.core.util.DensityUtil
import java.util.Locale

/**
 * 我的钻石，提现
 */
class UserDiamondActivity : MVVMBaseActivity<UserDiamondVM>() {
    private lateinit var mViewBinding: UserActivityDiamondBinding
    /**
     * Single password dialog, created lazily and reused for every exchange attempt.
     */
    private var bindDialog: UserVerityPwdDialogFragment? = null

    private var mAdapter: UserDiamondAdapter? = null
    /**
     * The same list instance is handed to the adapter and is cleared and refilled on each wallet
     * update.
     */
    private var mDiamondData1: ArrayList<DiamondData> = ArrayList()
    /**
     * Amount last chosen from a tier or the text field; the password callback reads this field,
     * not the dialog argument.
     */
    private var changeDiamond = 0
    /**
     * Stays null until the first wallet result arrives; while null, the exchange-income button
     * does nothing.
     */
    private var mWalletInfo: WalletInfo? = null
    private var isClick = false//处理短时间内重复点击逻辑

    override fun getContentView(): View {
        mViewBinding = UserActivityDiamondBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
    }

    override fun initDataObserver() {
        super.initDataObserver()
        e().queryWalletInfo()
        e().queryUserPhone()
        e().queryAuthInfo()
        e().queryTransactionPwd()
        // Each wallet update refreshes the balance text first, because canChange parses that text,
        // and then rebuilds the tiers against the new balance.
        e().mWalletInfoState.observe(this, { t ->

            updateWalletView(t)
            setAdapter(t.diamondNum)
        })

        LiveDataBus.with("USER_CASH_EXCHANGE").observe(this, Observer {
            e().queryWalletInfo()
        })
        LiveDataBus.with("USER_DIAMOND_CLOSE").observe(this, Observer {
            isClick = false
        })

        e().mPhoneLiveData.observe(this, Observer {
            // A blank or null phone is stored as not bound.
            val boolean = !TextUtils.isEmpty(it.phone)
            Config.getInstance(BaseApp.gContext).setBoolean("isBindPhone",boolean)
        })

        e().mAuthState.observe(this, Observer<UserAuthData?> {
            // Only status 1 counts as authenticated; a null result stores false.
            val boolean = it != null && it.status == 1

            Config.getInstance(BaseApp.gContext).setBoolean("isAuth", boolean)
        })

        e().mTransactionLiveData.observe(this, Observer {
            Config.getInstance(BaseApp.gContext).setBoolean("isTrade", it)
            
        })

        e().mExchangeState.observe(this, Observer {
            LiveDataBus.with("USER_CASH_EXCHANGE").postValue(0)
            BaseToast.show(ResUtils.getText(R.string.common_do_success))
        })

    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.userBarDiamond.setOnLeftImgBtnClickListener {
            finish()
        }
        mViewBinding.userLlDiamondCustomer.setOnClickListener {
            SC.get(IChatModuleSvr::class.java)
                .startChatCustomerService(this)

        }

        // Reads the flags the observers stored. Withdrawal opens only when both are true;
        // otherwise the bind dialog gets both flags so it can prompt for whichever is missing.
        mViewBinding.mExchangeIncome.setOnClickListener {
            if(null != mWalletInfo) {

                val bindPhone = Config.getInstance(BaseApp.gContext).getBoolean("isBindPhone", false)
                val isAuth = Config.getInstance(BaseApp.gContext).getBoolean("isAuth", false)

               if(isAuth && bindPhone) {
                   CommonConstant.start(this,  WebConfig.withdrawal, CommonWebActivity::class.java)
               }else {
                   val bindBankDialog = UserExchangeBindDialogFragment(isAuth,bindPhone)
                   bindBankDialog.arguments = Bundle()
                   bindBankDialog.show(supportFragmentManager, "UserExchangeBindDialogFragment")
               }
            }
        }
        mViewBinding.mRule.setOnClickListener {
            val diamondTipDialog = UserDiamondTipDialog()
            diamondTipDialog.show(supportFragmentManager,"UserDiamondTipDialog")
        }
        mViewBinding.mDiamondDetail.setOnClickListener {
           CommonConstant.start(this,  WebConfig.diamondDetail, CommonWebActivity::class.java)
        }
        mViewBinding.etCustom.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The field's text is mirrored into tvGlodNum. A blank field shows "-" and passes
                // 0.0, which keeps the exchange button disabled.
                var boolean = s.toString().trim().isNotEmpty()
                if(boolean){
                    mViewBinding.tvGlodNum.text = s.toString()
                    canChange(s.toString().toDouble())
                }else{
                    mViewBinding.tvGlodNum.text = "-"
                    canChange(0.0)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mViewBinding.exchange.setOnClickListener {
            // isClick stays true after this, so later taps are ignored until USER_DIAMOND_CLOSE
            // arrives.
            if (!isClick) {
                isClick = true
                changeDiamond = mViewBinding.etCustom.text.toString().toInt()
                showPwdDialog(changeDiamond)
            }
        }
    }

    private fun canChange(big: Double) {
        // The balance is read back from the text set in updateWalletView. For example, "1500.00"
        // with an input of 2000 disables the button, and an input of 1500 enables it.
        val diamond = mViewBinding.userTvWalletDiamond.text.toString().toDouble()
        mViewBinding.exchange.isEnabled = diamond >= big&&big>0
    }

    private fun setAdapter(diamond:Double) {
        mDiamondData1.clear()
        // The six tiers are fixed; only the balance passed in as the last argument changes between
        // updates.
        mDiamondData1.add(DiamondData(0, 2000,2000, diamond))
        mDiamondData1.add(DiamondData(0, 5000,5000, diamond))
        mDiamondData1.add(DiamondData(0, 20000,20000, diamond))
        mDiamondData1.add(DiamondData(0, 50000,50000, diamond))
        mDiamondData1.add(DiamondData(0, 100000,100000, diamond))
        mDiamondData1.add(DiamondData(0, 300000,300000, diamond))
        // The RecyclerView is set up only once, so the item decoration is not added again on later
        // updates.
        if (mAdapter == null) {
            mAdapter = UserDiamondAdapter(mDiamondData1)
            val manager = GridWrapContentLLManager(this, 3)
            mViewBinding.userRvDiamondIncome.addItemDecoration(SpacesItemDecoration(0,
                DensityUtil.dip2px(BaseApp.gContext, 5f)
            ))

            mViewBinding.userRvDiamondIncome.layoutManager = manager
            mViewBinding.userRvDiamondIncome.itemAnimator = null
            mViewBinding.userRvDiamondIncome.isDrawingCacheEnabled = true
            mViewBinding.userRvDiamondIncome.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            mViewBinding.userRvDiamondIncome.setHasFixedSize(true)
            mViewBinding.userRvDiamondIncome.adapter = mAdapter
        } else {
            mAdapter?.setNewData(mDiamondData1)
        }
        // The listener is set again on every call, so its closure always sees the latest balance.
        // For example, with a balance of 3000.0, the 2000 tier opens the dialog and the 5000 tier
        // is ignored.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
                if(mAdapter!!.data[position].diamond>diamond){
                    return@setOnItemClickListener
                }
            if (!isClick) {
                isClick = true
             changeDiamond = mAdapter!!.data[position].diamond
                showPwdDialog(changeDiamond)
            }
        }
    }

    private fun showPwdDialog(diamond: Int) {
        // If the dialog is already showing, a second request is dropped.
        if (bindDialog == null)
            bindDialog = UserVerityPwdDialogFragment()
        if (bindDialog!!.isAdded)
            return
        bindDialog!!.arguments = Bundle()
        // The amount fills both placeholders of the format string.
        bindDialog!!.arguments!!.putString(
            "title",
            String.format(
                ResUtils.getText(R.string.common_exchange_diamond_item),
                diamond,
                diamond
            )
        )
        bindDialog!!.setOnCheckListent(object : UserVerityPwdDialogFragment.OnCheckListent {
            override fun onCheck(token: String) {
                // An empty token means verification produced nothing, so no exchange request is
                // sent.
                if (!TextUtils.isEmpty(token)) {
                    e().exchangeGold(changeDiamond, token)
                }
            }
        })
        bindDialog!!.show(supportFragmentManager, "UserVerityPwdDialogFragment")
    }

    private fun updateWalletView(info: WalletInfo) {
        mWalletInfo = info

        mViewBinding.userTvWalletDiamond.text = String.format(Locale.ENGLISH, "%.2f", info.diamondNum)

    }
}
