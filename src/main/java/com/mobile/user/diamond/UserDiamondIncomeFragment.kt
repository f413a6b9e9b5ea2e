/*
 * Shows a fixed list of diamond packages and sends a tap down a different path for each tab,
 * chosen by the type argument. setView fills two hard-coded lists and gives one to setAdapter. On
 * tab 1 the adapter is marked as cash and a tap opens the withdraw screen. On tab 2 a tap opens
 * UserVerityPwdDialogFragment, and a non-empty string later arriving on USER_EXCHANGE_GOLD
 * triggers viewModel.exchangeGold for the chosen item. Before either path runs, a tap checks
 * stored auth, phone-binding and trade-password flags and sends the user to binding or password
 * setup if any is missing.
 */
package com.mobile.user.diamond

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.service.api.user.DiamondData
import com.mobile.user.R
import com.mobile.user.databinding.UserFragmentDiamondIncomeBinding
import com.mobile.user.diamond.bind.UserExchangeBindDialogFragment
import com.mobile.user.diamond.withdraw.UserWithdrawActivity
import com.mobile.user.setting.trade.UserTradePwdActivity
import com.mobile.user.setting.trade.UserVerityPwdDialogFragment
import com.dalvenix.core.util.Config
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.util.BellToast

/**
 * @Description: 选钻卡
 */

class UserDiamondIncomeFragment : MVVMBaseFragment<UserDiamondVM>() {

    //tab
    private var mTabId = 0
    private var mCurrentCheckTab = -1
    /**
     * Package list for tab 1, filled in setView.
     */
    private var mDiamondData1 = ArrayList<DiamondData>()
    /**
     * Package list for tab 2; exchangeGold reads the selected entry from here.
     */
    private var mDiamondData2 = ArrayList<DiamondData>()
    private var mAdapter: UserDiamondAdapter? = null
    /**
     * Set on every tap before the checks run, so it still points at the tapped row when a password
     * arrives on the bus later.
     */
    private var mSelectedPos = 0

    //vb
    private lateinit var mViewBinding: UserFragmentDiamondIncomeBinding

    override fun getContentView(): View {
        mViewBinding = UserFragmentDiamondIncomeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {}

    override fun setListener() {
    }

    override fun initDataObserver() {
        // Any emitted value counts as success: the content is ignored, a refresh signal is posted
        // on USER_CASH_EXCHANGE and a toast is shown.
        viewModel.mExchangeState.observe(this) {
            LiveDataBus.with("USER_CASH_EXCHANGE").postValue(0)
            BaseToast.show(ResUtils.getText(R.string.common_do_success))
        }

        LiveDataBus.with("USER_EXCHANGE_GOLD", String::class.java)
            .observe(this) { passwd ->
                if (!TextUtils.isEmpty(passwd)){
                    // Only tab 2 exchanges. For example, tapping the third row and then sending a
                    // password exchanges the diamond value of mDiamondData2[2].
                    if (mTabId == 2) {
                        viewModel.exchangeGold(mDiamondData2[mSelectedPos].diamond, passwd)
                    }
                }
            }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BellToast.showToast(msg)
    }

    override fun setView() {
        // With no arguments the tab falls back to 1. With arguments that lack type, getInt returns
        // 0, and no adapter is set below.
        arguments?.let {
            mTabId = it.getInt("type")
        } ?: apply {
            mTabId = 1
        }
        // The lists are appended to, not replaced, so running setView a second time on the same
        // instance would duplicate every entry.
        mDiamondData1.add(DiamondData(0, 1000, 10))
        mDiamondData1.add(DiamondData(0, 5000, 50))
        mDiamondData1.add(DiamondData(0, 12000, 120))
        mDiamondData1.add(DiamondData(0, 30000, 300))
        mDiamondData1.add(DiamondData(0, 50000, 500))
        mDiamondData1.add(DiamondData(0, 120000, 1200))

        mDiamondData2.add(DiamondData(0, 200, 240))
        mDiamondData2.add(DiamondData(0, 500, 600))
        mDiamondData2.add(DiamondData(0, 2000, 2400))
        mDiamondData2.add(DiamondData(0, 5000, 6000))
        mDiamondData2.add(DiamondData(0, 10000, 12000))
        mDiamondData2.add(DiamondData(0, 30000, 36000))
        // Tab values other than 1 and 2 leave the RecyclerView without an adapter.
        when (mTabId) {
            1 -> setAdapter(mDiamondData1)
            2 -> setAdapter(mDiamondData2)
        }
    }

    private fun setAdapter(data: List<DiamondData>) {
        // The adapter, decoration and click listener are created only once; later calls just swap
        // the data through setNewData, and mIsCash keeps the value set at creation.
        if (mAdapter == null) {
            mAdapter = UserDiamondAdapter(data)
            mAdapter?.mIsCash = (mTabId == 1)
            val wrapContentLLManager = WrapContentLLManager(context, RecyclerView.VERTICAL, false)

            // Adds 10dp, converted to pixels, as spacing; it is added only on first creation, so
            // the spacing does not stack.
            mViewBinding.userRvDiamondIncome.addItemDecoration(SpacesItemDecoration(0,
                DensityUtil.dip2px(BaseApp.gContext, 10f)))

            mViewBinding.userRvDiamondIncome.layoutManager = wrapContentLLManager
            // With no item animator, data swaps redraw without change animations.
            mViewBinding.userRvDiamondIncome.itemAnimator = null
            mViewBinding.userRvDiamondIncome.isDrawingCacheEnabled = true
            mViewBinding.userRvDiamondIncome.drawingCacheQuality =
                View.DRAWING_CACHE_QUALITY_HIGH
            mViewBinding.userRvDiamondIncome.setHasFixedSize(true)
            mViewBinding.userRvDiamondIncome.adapter = mAdapter
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                mSelectedPos = position
                val isBindPhone = Config.getInstance(BaseApp.gContext).getBoolean("isBindPhone", false)
                val isAuth = Config.getInstance(BaseApp.gContext).getBoolean("isAuth", false)
                // If either flag is missing, the binding dialog opens with both flags so it can
                // show what is still needed.
                if (!isAuth || !isBindPhone){
                    val userExchangeBindDialogFragment = UserExchangeBindDialogFragment(isAuth, isBindPhone)
                    userExchangeBindDialogFragment.arguments = Bundle()
                    userExchangeBindDialogFragment.show(childFragmentManager,"UserExchangeBindDialogFragment")
                }else{
                    val isTrade = Config.getInstance(BaseApp.gContext).getBoolean("isTrade", false)
                    if (isTrade) {
                        //验证密码
                        if (mTabId == 1) {//钻石套餐
                            val intent = Intent(context, UserWithdrawActivity::class.java)
                            // Passes the tapped package's diamond count and money amount to the
                            // withdraw screen as extras.
                            intent.putExtra("diamond", (mAdapter!!.data[mSelectedPos] as DiamondData).diamond)//镀钻钻石数
                            intent.putExtra(
                                "money",
                                (mAdapter!!.data[mSelectedPos] as DiamondData).money
                            )
                            startActivity(intent)
                        } else {//金币套餐
                            // The second argument is always false here, because this branch runs
                            // only when the tab is not 1.
                            val userVerityPwdDialogFragment = UserVerityPwdDialogFragment(
                                mAdapter!!.data[mSelectedPos] as DiamondData,
                                mTabId == 1
                            )
                            userVerityPwdDialogFragment.arguments = Bundle()
                            userVerityPwdDialogFragment.show(childFragmentManager, "UserVerityPwdDialogFragment")
                        }
                    } else {
                        // Without a trade password set, the tap leads to password setup and not to
                        // any exchange.
                        startActivity(Intent(context, UserTradePwdActivity::class.java))
                    }
                }

            }
            return
        } else mAdapter?.setNewData(data)
    }
}
