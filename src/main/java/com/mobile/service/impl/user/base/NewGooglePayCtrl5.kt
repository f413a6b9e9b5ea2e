/*
 * Runs a Google Play purchase for one product and then has the app server deliver it, while also
 * retrying purchases that were never delivered. setPlayListener picks the product type and the
 * listener, and the billing client is set through setClient or initBillingClient. startConnection
 * connects and then checks for leftover purchases. startPay goes through getBackToUser,
 * querySkuDetails and openGooglePayDialog, and Play answers in onPurchasesUpdated. Each paid
 * purchase is consumed in closeOrder and then reported to the server by sendGoods. A shared
 * preference holds the last purchase sent to the server until the server confirms it, so an
 * unconfirmed delivery is retried on the next check.
 */
package com.mobile.service.impl.user.base

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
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

/**
 * Google支付
 */
class  NewGooglePayCtrl5: DefaultRepository(), IGooglePayCtrl, PurchasesUpdatedListener {

    init {
        GlobalScope.launch {
        }
    }

    /**
     * Must be assigned by setClient or initBillingClient before any other method runs. Reading a
     * lateinit property before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var mBillingClient: BillingClient

    /**
     * 内购类型 0商品(inapp) 其他为订阅(subs)
     */
    private var mType: Int = 0

    /**
     * Holds the params of the latest startPay call only; its orderNo is also sent for purchases
     * recovered later, not just the one it was built for.
     */
    private var mPayParams: GooglePayParams = GooglePayParams("", "", "")

    private var mPayListener: IGooglePayListener? = null


    /**
     * Consumes the purchase so Play can sell the same item again, and asks the server to deliver
     * only after the consume succeeds. When the consume fails, the failure is logged and the
     * listener is not told, so the purchase is still found by the next getBackToUser and tried
     * again. The responseCode is passed through unchanged as respCode.
     */
    private fun closeOrder(purchase: Purchase,  responseCode: Int) {
        L.info(TAG, "消费已购买商品")
        L.debug(TAG, "消费已购买商品purchaseToken: ${purchase.purchaseToken}")
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        mBillingClient.consumeAsync(consumeParams) { billingResult, outToken ->
            L.info(TAG, "消费已购买商品回调:${billingResult.responseCode} msg: ${billingResult.debugMessage} token:$outToken")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                L.info(TAG, "消费已购买商品成功")
                sendGoods(purchase, responseCode)
            } else {
                L.info(TAG, "消费已购买商品失败:${mPayParams.orderNo}, orderId: ${purchase.orderId}, orderNo: ${mPayParams.orderNo}")
            }
        }
    }

    /**
     * Registers this object as the PurchasesUpdatedListener, so onPurchasesUpdated receives the
     * result of each launched billing flow.
     */
    private fun initBillingClient() {
        L.info(TAG, "初始化谷歌支付")
        mBillingClient = BillingClient.newBuilder(BaseApp.gContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    /**
     * 启动支付流程
     */
    private fun openGooglePayDialog(skuDetails : ProductDetails) {
        L.info(TAG, "启动购买流程${skuDetails}")

        val productDetailsParamsList = mutableListOf<BillingFlowParams.ProductDetailsParams>()

        // Subscriptions need an offer token, and the token of the first offer is used. For
        // example, a SUBS product with offers [A, B] is bought with A's token, and an INAPP
        // product is sent without one.
        if(BillingClient.ProductType.SUBS == skuDetails.productType && skuDetails.subscriptionOfferDetails != null) {
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetails)
                    .setOfferToken(skuDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
                    .build()
            )
        }else{
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetails)
                    .build()
            )
        }

        // The account id passed to the flow is the current user's uid as a string, taken from the
        // user session.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(SC.get(IUserSvr::class.java).userSession.profile.uid.toString())
            .build()

        // Both the Activity check and the ready check come after the params are built, and either
        // failure reports error 1568 and stops before the flow is launched.
        val activity = BaseApp.gStack.topActivity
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
        // Only the launch result is logged here; whether the purchase succeeded arrives later
        // through onPurchasesUpdated.
        val result = mBillingClient.launchBillingFlow(activity, billingFlowParams)
        L.info(TAG, "调起谷歌支付${result.responseCode} msg: ${result.debugMessage} ")
    }

    /**
     * 查询商品信息
     */
    private fun querySkuDetails() {
        // Queries one product: mPayParams.productId as INAPP when mType is 0, otherwise as SUBS.
        // For example, type 2 queries it as a subscription.
        val skuList = mutableListOf<QueryProductDetailsParams.Product>()
        skuList.add(
            QueryProductDetailsParams.Product.newBuilder().setProductId(mPayParams.productId).setProductType(
                if (mType == 0) BillingClient.ProductType.INAPP
                else BillingClient.ProductType.SUBS
            ).build()
        )

        val params = QueryProductDetailsParams.newBuilder().setProductList(skuList)
        L.info(TAG, "类型:${if (mType == 0) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS}")
        mBillingClient.queryProductDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            L.info(TAG, "查询商品:${billingResult.responseCode}")
            // A failed query sends Play's response code to the listener, while an empty result
            // sends OK with the empty-catalog message.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                L.info(TAG, "查询商品失败")
                mPayListener?.onGooglePayError(
                    billingResult.responseCode,
                    ResUtils.getString(com.mobile.service.impl.R.string.pay_google_error)
                )
                return@queryProductDetailsAsync
            }
            if (skuDetailsList.isEmpty()) {
                L.info(TAG, "查询商品列表失败")
                mPayListener?.onGooglePayError(
                    billingResult.responseCode,
                    ResUtils.getString(com.mobile.service.impl.R.string.common_play_charge_empty)
                )
                return@queryProductDetailsAsync
            }
            L.info(TAG, "查询商品详情成功")
            // Only the first product returned is bought.
            openGooglePayDialog(skuDetailsList[0])
        }
    }

    /**
     * 服务器发货
     */
    private fun sendGoods(purchase: Purchase?, respCode: Int) {
        // Runs on GlobalScope, so the server call outlives any screen. The listener first gets
        // onGooglePaySuccessing, and then exactly one of onGooglePayError or onGooglePaySuccess.
        GlobalScope.launch {
            mPayListener?.onGooglePaySuccessing()
            L.info(TAG, "发货:$respCode")
            if (purchase != null) {
                L.info(
                    TAG, "发货Item:${purchase?.skus?.get(0)}, orderId:${purchase.orderId}, orderNo: ${mPayParams.orderNo}"
                )
            }
            val params = AppHttpParam.getParam()
            // The purchase is saved as JSON before the server call. If the app dies or the call
            // fails, getBackToUser finds the saved record and sends it again. A null purchase,
            // used for failure reports, adds no purchase fields and leaves the saved record as it
            // is.
            purchase?.let {
                params.put("packageName", it.packageName)
                // Only the first SKU of the purchase is sent as productId.
                params.put("productId", it.skus[0])
                params.put("purchaseToken", it.purchaseToken)
                SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, Gson().toJson(it))
            }
            params.put("orderId", mPayParams.orderNo)
            params.put("respCode", respCode.toString())
            b({
                val service = AC.get(UserApiService::class.java)
                val result = service.checkOrder(params)
                result
            }, object : DefaultCallBack<String> {
                override fun onFailed(code: Int, errorMsg: String) {
                    L.info(TAG, "发货失败:${code}, errorMsg: $errorMsg")
                    mPayListener?.onGooglePayError(code, errorMsg)
                    // Apart from code 10302, a failed delivery keeps the saved purchase so it can
                    // be retried.
                    if (code == 10302) {
                        SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, "")
                    }
                }

                override fun onSuccess(data: String) {
                    L.info(TAG, "发货成功:${data}")

                    // The saved record is cleared only when a real purchase was delivered. A
                    // failure report with a null purchase never clears it.
                    purchase?.let {
                        SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, "")
                    }
                    mPayListener?.onGooglePaySuccess(data)
                }
            })
        }
    }

    /**
     * 连接Google Play
     */
    internal fun startConnection() {
        // When setup returns OK, any leftover purchases are recovered without starting a new
        // payment. Other setup results are only logged.
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                L.info(TAG, "连接成功: ${billingResult.responseCode}, msg: ${billingResult.debugMessage}")
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        getBackToUser(false)
                    }
                    else -> {
                    }
                }
            }

            // Reconnects after a 3000 ms delay. startConnection calls itself, so it keeps retrying
            // for as long as the service disconnects.
            override fun onBillingServiceDisconnected() {
                L.info(TAG, "连接失败")
                // 出现连接问题则等待3秒重连
                GlobalScope.launch {
                    delay(3000)
                    startConnection()
                }
            }
        })
    }

    companion object {
        private const val TAG = "谷歌支付"
    }

    /**
     * Each call handles at most one of these cases, checked in order. If Play reports owned
     * purchases of the current type, every PURCHASED one is consumed and delivered, and no new
     * payment starts even when isStartPay is true. Otherwise, a locally saved, unconfirmed
     * purchase is sent again with respCode 0. Only when both are empty, and isStartPay is true,
     * does a new payment begin with querySkuDetails. A failed query is only logged.
     */
    fun getBackToUser(isStartPay: Boolean) {
        GlobalScope.launch {
            L.info(TAG, "查询最近的购买交易")
            val type = if (mType == 0) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
            mBillingClient.queryPurchasesAsync(
                type
            ) { billingResult: BillingResult?, list: List<Purchase>? ->
                if (billingResult!!.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (list != null && list.isNotEmpty()) {
                        for (purchase in list) {
                            // Purchases in any other state, such as pending ones, are skipped and
                            // are not reported.
                            when (purchase.purchaseState) {
                                Purchase.PurchaseState.PURCHASED -> {
                                    L.info(TAG, "有掉单,客户端消费订单,然后再发货")
                                    closeOrder(purchase, billingResult.responseCode)
                                }
                            }
                        }
                    } else {
                        val sendGoodsData =
                            SpUtils.get(BaseApp.getContext(), SEND_GOODS_LIST, "") as String
                        if (sendGoodsData.isEmpty()) {
                            if (isStartPay) {
                                L.info(TAG, "查询商品详情-开始支付")
                                querySkuDetails()
                            }
                        } else {
                            L.info(TAG, "本地有未发货订单")
                            val purchase: Purchase = Gson().fromJson(
                                sendGoodsData,
                                Purchase::class.java
                            )
                            sendGoods(purchase, 0)
                        }
                    }
                } else {
                    L.info(TAG, "查询谷歌订单失败")
                }
            }
        }
    }

    /**
     * When the result is OK, every returned purchase is consumed and delivered, and the method
     * returns early. An OK result with an empty list reports nothing. Every other code, including
     * codes not listed below, is only logged here and then reported to the server through
     * sendGoods with a null purchase.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        L.info(TAG, "谷歌支付回调:${billingResult.responseCode}  msg: ${billingResult.debugMessage}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                L.info(TAG, "谷歌支付成功")
                if (list != null && list.isNotEmpty()) {
                    for (purchase in list) {
                        closeOrder(purchase, billingResult.responseCode)
                    }
                }
                return
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> L.info(
                TAG,
                "用户按上一步或取消对话框"
            )
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> L.info(
                TAG,
                "网络连接断开"
            )
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> L.info(
                TAG,
                "所请求的类型不支持 Google Play 结算服务 AIDL 版本"
            )
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> L.info(TAG, "请求的商品已不再出售")
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> L.info(
                TAG,
                "提供给 API 的参数无效。此错误也可能说明应用未针对结算服务正确签名或设置，或者在其清单中缺少必要的权限。"
            )
            BillingClient.BillingResponseCode.ERROR -> L.info(TAG, "API 操作期间出现严重错误")
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> L.info(
                TAG,
                "未能购买，因为已经拥有此商品"
            )
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> L.info(
                TAG,
                "未能消费，因为尚未拥有此商品"
            )
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> L.info(
                TAG,
                "不支持功能"
            )
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> L.info(
                TAG,
                "服务单元已断开"
            )
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> L.info(TAG, "服务超时")
        }
        L.info(TAG, "失败上报")
        // The report uses mPayParams.orderNo, so the server can connect the failure to the order
        // of the latest startPay.
        sendGoods(null, billingResult.responseCode)
    }

    /**
     * Replaces the client without connecting it; startConnection or startPay must follow before
     * any billing calls succeed.
     */
    fun setClient(billingClient: BillingClient){
        this.mBillingClient = billingClient
    }

    /**
     * 注册谷歌支付监听
     */
    override fun setPlayListener(type: Int, payListener: IGooglePayListener?) {
        // The type decides INAPP versus SUBS for every later product query and purchase lookup, so
        // it must be set before startPay.
        mType = type
        mPayListener = payListener
    }

    /**
     * 启动支付
     */
    override fun startPay(payParams: GooglePayParams) {
        L.info(TAG, "开始支付$payParams")

        // When the client is not ready, the params are not stored. A connection is started and the
        // listener gets error -1 right away, so the caller has to call startPay again once the
        // client is connected.
        if (mBillingClient.isReady) {
            mPayParams = payParams
            getBackToUser(true)
        } else {
            L.info(TAG, "未连接")
            startConnection()
            mPayListener?.onGooglePayError(
                -1,
                ResUtils.getString(com.mobile.service.impl.R.string.pay_google_error)
            )
        }
    }

    /**
     * The shared preference key that holds at most one purchase waiting for the server to confirm;
     * an empty value means nothing is waiting.
     */
    private val SEND_GOODS_LIST = "GooglePayCtrl_mSendGoodsList"
}
