/*
 * Runs Google Play in-app or subscription purchases and reports each result to the app server for
 * delivery. The caller must first supply a BillingClient through setClient and a type and listener
 * through setPlayListener, then call startPay. startPay first recovers any purchased but
 * unconsumed item, or resends a cached purchase the server has not confirmed; only when neither
 * exists does it query the product and open the Play purchase sheet. Play's onPurchasesUpdated
 * callback consumes successful purchases and then sends them to the server in sendGoods, which
 * keeps a JSON copy of the purchase in SharedPreferences until the server accepts it.
 */
package com.mobile.service.impl.user.base

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.api.AC
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.google.gson.Gson
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.base.IGooglePayCtrl
import com.mobile.service.api.user.base.IGooglePayListener
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.util.SpUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewGooglePayCtrl4 : DefaultRepository(), IGooglePayCtrl,
    PurchasesUpdatedListener {

    /**
     * Lateinit and set only through setClient here, so startPay or startConnection before
     * setClient throws UninitializedPropertyAccessException.
     */
    private lateinit var mBillingClient: BillingClient
    private var mPayParams = GooglePayParams("", "", "")
    /**
     * Every non-zero value selects SUBS in the queries below, so only 0 means in-app.
     */
    private var mType = 0 //0 一次性，1：订阅
    internal var mPayListener: IGooglePayListener? = null

    //本地存储购买信息，服务器发货成功后清空
    internal val SEND_GOODS_LIST = "GooglePayCtrl_mSendGoodsList"

    init {
        GlobalScope.launch {
        }
    }

    //消费订单，成功后发货
    private fun closeOrder(purchase: Purchase, responseCode: Int) {
        L.info(TAG, "消费已购买商品")
        L.debug(TAG, "消费已购买商品purchaseToken: ${purchase.purchaseToken}")
        // Consume the purchase
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        mBillingClient.consumeAsync(consumeParams) { billingResult, outToken ->
            L.info(
                TAG,
                "消费已购买商品回调:${billingResult.responseCode} msg: ${billingResult.debugMessage} token:${outToken}"
            )
            // Handle the result of the consume operation
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    L.info(TAG, "消费已购买商品成功")
                    // respCode is forwarded unchanged, so a recovered purchase and a fresh one
                    // reach the server with the code of the callback that found them.
                    sendGoods(purchase, responseCode)
                }
                else -> {
                    L.info(
                        TAG,
                        "消费已购买商品失败:${mPayParams.orderNo}, orderId: ${purchase.orderId}, orderNo: ${mPayParams.orderNo}"
                    )
                    //不做处理，只用在client在线时候发货即可
                }
            }
        }
    }

    private fun initBillingClient() {
        L.info(TAG, "初始化谷歌支付")
        mBillingClient = BillingClient.newBuilder(BaseApp.gContext)
            .enablePendingPurchases().setListener(this).build()
    }

    private fun openGooglePayDialog(skuDetails: SkuDetails) {
        L.info(TAG, "启动购买流程${skuDetails}")
        // The user uid and the server order number are attached to the Play purchase, linking it
        // to both.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(SC.get(IUserSvr::class.java).userSession.profile.uid.toString())
            .setObfuscatedProfileId(mPayParams.orderNo)
            .build()
        val activity = BaseApp.gStack.topActivity
        // Both guards report the same code 1568 and message and return without launching, leaving
        // no flow in progress.
        if (activity == null) {
            L.info(TAG, "获取activity为null")
            mPayListener?.onGooglePayError(
                1568,
                ResUtils.getString(com.mobile.service.impl.R.string.pay_google_error)
            )
            return
        }
        if (!mBillingClient.isReady) {
            L.info(TAG, "未连接")
            mPayListener?.onGooglePayError(
                1568,
                ResUtils.getString(com.mobile.service.impl.R.string.pay_google_error)
            )
            return
        }
        // The result here is only logged; the outcome of the purchase arrives later in
        // onPurchasesUpdated.
        val billingResult = mBillingClient.launchBillingFlow(activity, billingFlowParams)
        L.info(
            TAG,
            "调起谷歌支付${billingResult.responseCode} msg: ${billingResult.debugMessage} "
        )
    }

    private fun querySkuDetails() {
        val skuList = ArrayList<String>()
        // Only one product id is queried, so the list below holds at most the matching entry;
        // index 0 is the one opened.
        skuList.add(mPayParams.productId)
        val params =
            SkuDetailsParams.newBuilder().apply {
                setSkusList(skuList).setType(if (mType == 0) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS)
            }
        L.info(
            TAG,
            "类型:${if (mType == 0) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS}"
        )
        mBillingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            L.info(TAG, "查询商品:${billingResult.responseCode}")
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                L.info(TAG, "查询商品失败")
                mPayListener?.onGooglePayError(
                    billingResult.responseCode,
                    ResUtils.getString(com.mobile.service.impl.R.string.pay_google_error)
                )
                return@querySkuDetailsAsync
            }
            // An OK response with no product is reported with the OK code but the empty-product
            // message.
            if (null == skuDetailsList || skuDetailsList.isEmpty()) {
                L.info(TAG, "查询商品列表失败")
                mPayListener?.onGooglePayError(
                    billingResult.responseCode,
                    ResUtils.getString(com.mobile.service.impl.R.string.common_play_charge_empty)
                )
                return@querySkuDetailsAsync
            }
            L.info(TAG, "查询商品详情成功")
            //获取该商品详情 Bean
            openGooglePayDialog(skuDetailsList[0])

        }
    }

    private fun sendGoods(purchase: Purchase?, respCode: Int) {
        // Every call, including failure reports with a null purchase, first tells the listener
        // onGooglePaySuccessing before the server answers.
        GlobalScope.launch {
            mPayListener?.onGooglePaySuccessing()
            L.info(TAG, "发货:$respCode")
            purchase?.let {
                L.info(
                    TAG,
                    "发货Item:${purchase.skus[0]}, orderId:${purchase.orderId}, orderNo: ${mPayParams.orderNo}"
                )//真正的订单在我的order里的orderNo
            }
            val params = AppHttpParam.getParam()
            purchase?.let {
                params.put("packageName", purchase.packageName)
                // Only the first sku of the purchase is reported.
                params.put("productId", purchase.skus[0]);
                params.put("purchaseToken", purchase.purchaseToken)
                // The purchase is cached before the request, so if the app dies or the request
                // fails the next getBackToUser resends it; a single key holds only the latest
                // purchase.
                SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, Gson().toJson(purchase))
            }
            // The server order comes from mPayParams, not from the Play orderId.
            params.put("orderId", mPayParams.orderNo)//真正的订单
            params.put("respCode", respCode.toString())
            b({ AC.get(UserApiService::class.java).checkOrder(params) }, object : DefaultCallBack<String> {
                override fun onFailed(code: Int, errorMsg: String) {
                    L.info(TAG, "发货失败:$code, errorMsg: $errorMsg")
                    mPayListener?.onGooglePayError(code, errorMsg)
                    // Only failure code 10302 drops the cache; any other failure keeps it for a
                    // resend.
                    if(code == 10302) {
                        // 清空本地缓存
                        SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, "");
                    }
                }

                override fun onSuccess(data: String) {
                    L.info(TAG, "发货成功:$data")
                    // A failure report carries no purchase, so its success leaves any cached
                    // purchase in place.
                    if (null != purchase) {
                        SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, "");
                    }
                    mPayListener?.onGooglePaySuccess(data)
                }
            })
        }
    }

    internal fun startConnection(){
        // Needs mBillingClient set first; on success it recovers pending orders without starting a
        // new payment.
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                L.info(TAG, "连接失败")
                // Retries every 3000 ms after each disconnect, with no limit on attempts.
                GlobalScope.launch {
                    delay(3000)
                    startConnection()
                }

            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                L.info(
                    TAG,
                    "连接成功: ${billingResult.responseCode}, msg: ${billingResult.debugMessage}"
                )
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    getBackToUser(false)
                }
            }
        })
    }

    /**
     * isStartPay true continues into a new payment when nothing is pending; false, used after
     * connecting, only recovers.
     */
    fun getBackToUser(isStartPay: Boolean) {
        GlobalScope.launch {
            L.info(TAG, "查询最近的购买交易")
            // Purchases of the current type only, e.g. mType 1 checks subscriptions and misses
            // unconsumed in-app items.
            mBillingClient.queryPurchasesAsync(if (mType == 0) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS) { billingResult, mutableList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // With a non-empty list, neither the cache nor a new payment is tried, even
                    // when no entry is PURCHASED, so a pending-only list ends startPay here.
                    if (!mutableList.isNullOrEmpty()) {
                        for (purchase in mutableList) {
                            // Pending or other states are skipped; only completed purchases are
                            // consumed.
                            if (Purchase.PurchaseState.PURCHASED == purchase.purchaseState) {
                                L.info(TAG, "有掉单,客户端消费订单,然后再发货")
                                closeOrder(purchase, billingResult.responseCode)
                            }
                        }
                    } else {
                        //判断是否有服务端未发货的订单
                        val result = SpUtils.get(BaseApp.getContext(), SEND_GOODS_LIST, "") as String
                        if (result.isEmpty()) {
                            if (isStartPay) {
                                L.info(TAG, "查询商品详情-开始支付")
                                querySkuDetails()
                            }
                        } else {
                            L.info(TAG, "本地有未发货订单")
                            // Resent with respCode 0 regardless of the code it was first sent
                            // with.
                            sendGoods(Gson().fromJson(result, Purchase::class.java), 0)
                        }
                    }
                } else {
                    L.info(TAG, "查询谷歌订单失败")
                }
            }
        }
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchaseList: MutableList<Purchase>?
    ) {
        L.info(
            TAG,
            "谷歌支付回调:${result.responseCode}  msg: ${result.debugMessage}"
        )
        // Kept as the code passed to closeOrder or to the failure report below.
        var respCode = result.responseCode
        when (result.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                L.info(TAG, "服务超时")
            }
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                L.info(TAG, "不支持功能")
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                L.info(TAG, "服务单元已断开")
            }
            BillingClient.BillingResponseCode.OK -> {
                L.info(TAG, "谷歌支付成功")
                if (!purchaseList.isNullOrEmpty()) {
                    for (purchase in purchaseList) {
                        closeOrder(purchase, respCode)
                    }
                }
                // Returning skips the failure report, so success reaches the server only through
                // closeOrder and sendGoods.
                return
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                L.info(TAG, "用户按上一步或取消对话框")
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                L.info(TAG, "网络连接断开")
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                L.info(TAG, "所请求的类型不支持 Google Play 结算服务 AIDL 版本")
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                L.info(TAG, "请求的商品已不再出售")
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                L.info(
                    TAG,
                    "提供给 API 的参数无效。此错误也可能说明应用未针对结算服务正确签名或设置，或者在其清单中缺少必要的权限。"
                )
            }
            BillingClient.BillingResponseCode.ERROR -> {
                L.info(TAG, "API 操作期间出现严重错误")
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                L.info(TAG, "未能购买，因为已经拥有此商品")
            }
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                L.info(TAG, "未能消费，因为尚未拥有此商品")
            }
        }
        // Every non-OK code, including USER_CANCELED and codes not matched above, reaches here and
        // is reported with no purchase data.
        L.info(TAG, "失败上报")
        sendGoods(null, respCode)
    }

    fun setClient(mBillingClient: BillingClient) {
        this.mBillingClient = mBillingClient
    }

    companion object {
        private const val TAG = "谷歌支付"
    }

    override fun setPlayListener(type: Int, payListener: IGooglePayListener?) {
        // Type and listener are shared by all later queries and callbacks, so call this before
        // startPay.
        mType = type
        mPayListener = payListener
    }

    override fun startPay(payParams: GooglePayParams) {
        L.info(TAG, "开始支付${payParams}")
        // Params are stored only when connected; otherwise a reconnect begins and the caller gets
        // SERVICE_DISCONNECTED at once and must call startPay again.
        if (mBillingClient.isReady) {
            mPayParams = payParams
            getBackToUser(true)
        } else {
            L.info(TAG, "未连接")
            startConnection()
            mPayListener?.onGooglePayError(
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                ResUtils.getString(com.mobile.service.impl.R.string.pay_google_error)
            )
        }
    }
}
