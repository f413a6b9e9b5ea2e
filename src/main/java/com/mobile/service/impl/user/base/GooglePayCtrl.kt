/*
 * Wraps a Play Billing client that is built and connected as soon as the object is created, and
 * hands the purchase work to a NewGooglePayCtrl that is created on first need. startPay stores the
 * order, then checkGooglePayWay creates the helper, gives it the client, makes a one-time
 * getBackToUser(false) call once the client is ready, and replays the stored listener before
 * starting the purchase. Purchase updates from the client go straight to the helper, and a lost
 * connection is retried every three seconds.
 */
package com.mobile.service.impl.user.base

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.base.core.BaseApp
import com.base.ui.mvvm.DefaultRepository
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.base.IGooglePayCtrl
import com.mobile.service.api.user.base.IGooglePayListener
import com.dalvenix.core.log.L
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GooglePayCtrl : DefaultRepository(), IGooglePayCtrl, PurchasesUpdatedListener {
    companion object {
        private const val TAG = "谷歌支付"
    }

    private lateinit var mBillingClient: BillingClient

    /**
     * Type and listener are kept here because setPlayListener can run before the helper exists;
     * reset replays them once it does.
     */
    private var mType = 0
    private var payListener: IGooglePayListener? = null
    private var payParams: GooglePayParams? = null
    private var newGooglePayCtrl: NewGooglePayCtrl? = null
    /**
     * Makes the getBackToUser(false) call in checkGooglePayWay happen at most once, and only when
     * the client is ready.
     */
    private var isFirst = true

    init {
        initBillingClient()
        startConnection()
    }

    fun checkGooglePayWay(isStartPay: Boolean) {
        L.info(TAG, "新版谷歌支付")
        if (newGooglePayCtrl == null) {
            newGooglePayCtrl = NewGooglePayCtrl()
        }
        setClient()

        if (mBillingClient.isReady && isFirst) {
            isFirst = false
            newGooglePayCtrl?.getBackToUser(false)
        }

        // Only the startPay path passes true, so payParams is set by then; calling this with true
        // before any startPay makes the !! in reset throw.
        if (isStartPay) {
            reset()
        }
    }

    private fun initBillingClient() {
        L.info(TAG, "初始化谷歌支付")
        // Registers this object as the listener for every purchase update, which
        // onPurchasesUpdated then forwards.
        mBillingClient =
            BillingClient.newBuilder(BaseApp.gContext).enablePendingPurchases()
                .setListener(this).build()
    }

    private fun reset() {
        setPlayListener(mType, payListener)
        newGooglePayCtrl?.startPay(payParams!!)
    }

    private fun setClient() {
        newGooglePayCtrl?.setClient(mBillingClient)
    }

    fun startConnection() {
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                L.info(TAG, "连接失败")
                // Retry the connection after a short delay
                GlobalScope.launch {
                    // Each failure schedules another attempt 3000 ms later, with no limit on the
                    // number of attempts.
                    delay(3000)
                    this@GooglePayCtrl.startConnection()
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                L.info(TAG, "连接成功: ${billingResult.responseCode}, msg: ${billingResult.debugMessage}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Before the first payment the helper is still null, so this call is skipped;
                    // checkGooglePayWay then creates the helper and makes the once-only call
                    // itself.
                    newGooglePayCtrl?.getBackToUser(false)
                    GlobalScope.launch {
                        checkGooglePayWay(false)
                    }
                }
            }
        })
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        newGooglePayCtrl?.onPurchasesUpdated(billingResult, purchases)
    }

    override fun setPlayListener(type: Int, payListener: IGooglePayListener?) {
        this.payListener = payListener
        this.mType = type
        newGooglePayCtrl?.setPlayListener(type, payListener)
    }

    override fun startPay(payParams: GooglePayParams) {
        this.payParams = payParams
        checkGooglePayWay(true)
    }
}
