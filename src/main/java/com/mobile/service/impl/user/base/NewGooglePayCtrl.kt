/*
 * Runs Google Play purchases for one-time products and one subscription, then posts each purchase
 * to the backend so the goods are delivered. Callers must first pass a client to setClient and set
 * the type and listener with setPlayListener; startPay then needs a connected client. It calls
 * getBackToUser, which resends any stored undelivered order or finishes leftover purchases, and
 * only when neither exists queries product details and opens the Play purchase sheet. Play reports
 * results to onPurchasesUpdated, which consumes one-time items or acknowledges subscriptions and
 * then calls sendGoods. The request parameters are saved under one preferences key before each
 * server post, so a failed delivery is retried by sendGoodsLocal after the next reconnect.
 */
package com.mobile.service.impl.user.base

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.api.AC
import com.base.ui.BaseToast
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.google.gson.Gson
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.base.IGooglePayCtrl
import com.mobile.service.api.user.base.IGooglePayListener
import com.mobile.service.impl.R
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.util.SpUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements PurchasesUpdatedListener so the billing client can deliver purchase results to
 * onPurchasesUpdated; all callbacks share the mutable fields below.
 */
class NewGooglePayCtrl : DefaultRepository(), IGooglePayCtrl, PurchasesUpdatedListener {

    /**
     * lateinit, so every billing call throws UninitializedPropertyAccessException until setClient
     * has assigned it.
     */
    private lateinit var mBillingClient: BillingClient

    /**
     * 0 selects a one-time in-app product, which is consumed; any other value selects the
     * subscription flow, which is acknowledged instead.
     */
    private var mType = 0
    private var mPayListener: IGooglePayListener? = null

    /**
     * Counts failed sendGoodsLocal posts; once it reaches 3, the next call drops the stored record
     * and shows the contact-support toast.
     */
    private var sendGoodsLocalCount = 0
    /**
     * Preferences key holding the JSON request parameters of the last undelivered order; an empty
     * string means nothing is pending.
     */
    private val SEND_GOODS_LIST = "GooglePayCtrl_mSendGoodsList"

    /**
     * Parameters of the payment in progress; startPay replaces them and a successful delivery
     * resets them to empty values.
     */
    private var mPayParams = GooglePayParams("", "", "")

    /**
     * Starts at 1 and is reset to 1 before each new consume, so one purchase gets about ten
     * retries.
     */
    private var closeOrderFailCount = 1 //防止重复查无商品循环
    private var closeVipOrderFailCount = 1 //防止重复查无商品循环

    /**
     * Consumes a one-time purchase so it can be bought again, and delivers it with sendGoods only
     * after Play confirms the consume.
     */
    private fun closeOrder(purchase: Purchase, responseCode: Int) {
        L.info(TAG, "消费已购买商品")
        L.debug(TAG, "消费已购买商品purchaseToken: " + purchase.purchaseToken)
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        mBillingClient.consumeAsync(consumeParams) { result: BillingResult, token: String ->

            L.info(TAG, "消费已购买商品回调:" + result.responseCode + " msg: " + result.debugMessage + " token:$token")
            if (result.responseCode == BillingResponseCode.OK) {
                L.info(TAG, "消费已购买商品成功")
                sendGoods(purchase, responseCode)
            } else {
                L.info(TAG, "重新消费商品:$closeOrderFailCount")
                // On disconnection it reconnects instead of retrying; if no stored record is
                // pending, the reconnect's getBackToUser finds the still-unconsumed purchase and
                // consumes it again.
                if (result.responseCode == BillingResponseCode.SERVICE_DISCONNECTED) {
                    startConnection()
                    return@consumeAsync
                }
                // The counter rises after each asynchronous retry is issued; once it exceeds 10
                // the user sees a contact-support toast, and the counter is reset for the next
                // purchase.
                if (closeOrderFailCount > 10) {
                    BaseToast.show(ResUtils.getText(R.string.call_admin))
                    closeOrderFailCount = 1
                    return@consumeAsync
                }
                closeOrder(purchase, responseCode)
                closeOrderFailCount++
                L.info(TAG, "消费已购买商品失败:${mPayParams}.orderNo, orderId: $purchase.orderId, orderNo: ${mPayParams}.orderNo")
            }
        }
    }


    /**
     * Finishes a subscription purchase by acknowledging it rather than consuming it, so the
     * subscription stays owned.
     */
    private fun closeVipOrder(purchase: Purchase, responseCode: Int) {
        L.info(TAG, "消费已购买vip")
        L.debug(TAG, "消费已购买vip purchaseToken: " + purchase.purchaseToken)
        // Purchases that are not yet PURCHASED, such as pending ones, are left untouched here.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            L.info(TAG, "是否已确认vip:" + purchase.isAcknowledged)
            // An already acknowledged subscription is not delivered again; instead querySkuDetails
            // runs, which opens the purchase sheet for the subscription again.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams) { result: BillingResult ->
                    L.info(TAG, "消费已购买vip回调:" + result.responseCode + " msg: " + result.debugMessage)
                    if (result.responseCode == BillingResponseCode.OK) {
                        L.info(TAG, "消费已购买vip成功")
                        // The responseCode forwarded is the one from the call that found the
                        // purchase, not the acknowledge result.
                        sendGoods(purchase, responseCode)
                    } else {
                        L.info(TAG, "重新消费VIP:$closeVipOrderFailCount")
                        // Same recovery as in closeOrder: a reconnect leads to getBackToUser,
                        // which finds the unacknowledged subscription again.
                        if (result.responseCode == BillingResponseCode.SERVICE_DISCONNECTED) {
                            startConnection()
                            return@acknowledgePurchase
                        }
                        if (closeVipOrderFailCount > 10) {
                            BaseToast.show(ResUtils.getText(R.string.call_admin))
                            closeVipOrderFailCount = 1
                            return@acknowledgePurchase
                        }
                        closeVipOrder(purchase, responseCode)
                        closeVipOrderFailCount++
                        L.info(TAG,"消费已购买vip失败:${mPayParams}.orderNo, orderId: $purchase.orderId, orderNo: ${mPayParams}.orderNo")
                    }
                }
            } else querySkuDetails()
        }
    }

    /**
     * Builds a client with pending purchases enabled and this object as its purchase listener.
     */
    private fun initBillingClient() {
        L.info(TAG, "初始化谷歌支付")

        mBillingClient = BillingClient.newBuilder(BaseApp.gContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    private fun openGooglePayDialog(skuDetails: ProductDetails) {
        L.info(TAG, "启动购买流程$skuDetails")
        var productDetailsParamsList = listOf<BillingFlowParams.ProductDetailsParams>()
        // Subscriptions need an offer token; one-time products go to the else branch and need
        // none.
        if (ProductType.SUBS == skuDetails.productType && skuDetails.subscriptionOfferDetails != null) {
            // Only the offer whose first tag equals the requested product id is used; without a match the list stays empty
            val productDet = skuDetails.subscriptionOfferDetails!!.firstOrNull {
                it.offerTags != null && it.offerTags.isNotEmpty() && it.offerTags[0] == mPayParams.productId
            }

            // A matching offer with a null token is passed an empty string.
            productDet?.let {
                productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetails)
                        .setOfferToken(it.offerToken ?: "")
                        .build()
                )
            }
        } else {
            productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetails)
                    .build()
            )
        }
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedProfileId(mPayParams.orderNo).setObfuscatedAccountId("${SC.get(IUserSvr::class.java).userSession.profile.uid}").build()

        // Launching needs a foreground activity and a ready client; without either, the listener
        // gets error 1568 and no flow starts.
        val activity = BaseApp.gStack.topActivity

        if (activity == null) {
            L.info(TAG, "获取activity为null")
            mPayListener?.onGooglePayError(1568, ResUtils.getString(R.string.pay_google_error))
            return
        }

        if (!mBillingClient.isReady) {
            L.info(TAG, "未连接")
            mPayListener?.onGooglePayError(1568, ResUtils.getString(R.string.pay_google_error))
            return
        }

        // The launch result is only logged; the purchase outcome arrives later in
        // onPurchasesUpdated.
        val responseCode = mBillingClient.launchBillingFlow(activity, billingFlowParams)

        L.info(TAG, "调起谷歌支付" + responseCode.responseCode + " msg: " + responseCode.debugMessage + " ")
    }

    /**
     * Queries exactly one product. For mType 0 this is mPayParams.productId as INAPP; for any
     * other type it is a fixed subscription id as SUBS. The first result opens the purchase sheet.
     */
    private fun querySkuDetails() {

        // These support checks are only logged and never change the flow.
        val isSupport1 = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val isSupport2 = mBillingClient.isFeatureSupported("fff")

        L.info(TAG, "是否支持:" + isSupport1 + "_" + isSupport2)

        val list: ArrayList<QueryProductDetailsParams.Product> = arrayListOf()
        list.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(if (mType == 0) mPayParams.productId else "com.yamoo.mobile.vip")
                .setProductType(if (mType == 0) ProductType.INAPP else ProductType.SUBS)
                .build()
        )
        val skuDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(list)
                .build()
        L.info(TAG, "类型:" + if (mType == 0) ProductType.INAPP else ProductType.SUBS)
        mBillingClient.queryProductDetailsAsync(skuDetailsParams) { billingResult: BillingResult,
                                                                    skuDetailsList: List<ProductDetails> ->
            L.info(TAG, "查询商品:" + billingResult.responseCode)
            // A failed query reports Play's response code; an empty result reports the same code
            // with the empty-charge message.
            if (billingResult.responseCode != BillingResponseCode.OK) {
                L.info(TAG, "查询商品失败")
                mPayListener?.onGooglePayError(billingResult.responseCode,ResUtils.getString(R.string.pay_google_error))
                return@queryProductDetailsAsync
            }
            if (skuDetailsList.isEmpty()) {
                L.info(TAG, "查询商品列表失败")
                mPayListener?.onGooglePayError(billingResult.responseCode,ResUtils.getString(R.string.common_play_charge_empty))
                return@queryProductDetailsAsync
            }
            // A subscription with no offers is treated like an empty result, because
            // openGooglePayDialog cannot build a flow without an offer token.
            if (mType == 1){
                val listDetail = skuDetailsList[0].subscriptionOfferDetails
                if (listDetail.isNullOrEmpty()){
                    L.info(TAG, "查询订阅列表失败")
                    mPayListener?.onGooglePayError(billingResult.responseCode,ResUtils.getString(R.string.common_play_charge_empty))
                    return@queryProductDetailsAsync
                }
            }

            L.info(TAG, "查询商品详情成功")
            // Only the first product is used, matching the single-product query.
            val skuDetails = skuDetailsList[0]
            openGooglePayDialog(skuDetails)
        }
    }

    /**
     * Posts the order check to the server on a GlobalScope coroutine. A null purchase, from a
     * failed purchase, sends only orderId and respCode.
     */
    private fun sendGoods(purchase: Purchase?, respCode: Int) {
        GlobalScope.launch {
            mPayListener?.onGooglePaySuccessing()
            L.info(TAG, "发货:$respCode")
            if (purchase != null)
                L.info(TAG, "发货Item:" + purchase.skus[0] + ", orderId:" + purchase.orderId + ", orderNo: ${mPayParams.orderNo}")
            val param = AppHttpParam.getParam()
            if (purchase != null) {
                L.info(TAG, "发货详情:" + Gson().toJson(purchase))
                param["packageName"] = purchase.packageName
                // One-time products send the product id Play reports; subscriptions send the id
                // from mPayParams instead.
                if (mType == 0) {
                    param["productId"] = purchase.skus[0]
                } else {
                    param["productId"] = mPayParams.productId
                }
                param["purchaseToken"] = purchase.purchaseToken
            }
            param["orderId"] = mPayParams.orderNo
            param["respCode"] = respCode.toString()

            L.info(TAG, "发货参数:" + Gson().toJson(param))
            // Saved before the request, so an unfinished or failed post leaves a record for
            // getBackToUser to resend. Null-purchase reports are never saved.
            if (purchase != null) {
                SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, Gson().toJson(param))
            }

            request({ AC.get(UserApiService::class.java).checkOrder(param) }, object : DefaultCallBack<String> {
                override fun onFailed(code: Int, errorMsg: String) {
                    L.info(TAG, "发货失败:$code, errorMsg: $errorMsg")
                    mPayListener?.onGooglePayError(code, errorMsg)
                    // Server code 10302 also clears the stored record, so it is not retried; any
                    // other failure keeps it.
                    if (code == 10302) {
                        SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, "")
                    }
                }

                override fun onSuccess(data: String) {
                    L.info(TAG, "发货成功:$data")
                    if (purchase != null)
                        SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, "")
                    // Reset only on success, so a failed delivery keeps the order number for a
                    // retry.
                    mPayParams = GooglePayParams("", "", "")
                    mPayListener?.onGooglePaySuccess(data)
                }
            })
        }
    }

    /**
     * Resends a stored record. The count check runs before the post: after three failures (count
     * 0→1→2→3), the next call clears the record instead of posting.
     */
    private fun sendGoodsLocal(map: Map<String, String>?, respCode: Int) {
        if (sendGoodsLocalCount >= 3) {
            sendGoodsLocalCount = 0
            SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, "")
            BaseToast.show(ResUtils.getText(R.string.call_admin))
            return
        }
        GlobalScope.launch {
            mPayListener?.onGooglePaySuccessing()
            L.info(TAG, "发货:$respCode")
            val param = AppHttpParam.getParam()
            if (map != null) {
                L.info(TAG, "发货详情:" + Gson().toJson(map))
                // Fields are copied from the stored map, but respCode is replaced by the caller's
                // value, which getBackToUser passes as 0.
                param["packageName"] = map["packageName"]
                param["productId"] = map["productId"]
                param["purchaseToken"] = map["purchaseToken"]
                param["orderId"] = map["orderId"]
                param["respCode"] = respCode.toString()
                // Re-saves the rebuilt map, which also holds fresh common parameters from
                // AppHttpParam.
                SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, Gson().toJson(param))
            }

            L.info(TAG, "发货参数:" + Gson().toJson(param))

            request({ AC.get(UserApiService::class.java).checkOrder(param) }, object : DefaultCallBack<String> {
                override fun onFailed(code: Int, errorMsg: String) {
                    sendGoodsLocalCount++
                    L.info(TAG, "发货失败:$code, errorMsg: $errorMsg")
                    mPayListener?.onGooglePayError(code, errorMsg)
                    if (code == 10302) {
                        SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, "")
                    }
                }

                override fun onSuccess(data: String) {
                    sendGoodsLocalCount = 0
                    L.info(TAG, "发货成功:$data")
                    if (map != null)
                        SpUtils.put(BaseApp.getContext(), SEND_GOODS_LIST, "")
                    mPayParams = GooglePayParams("", "", "")
                    mPayListener?.onGooglePaySuccess(data)
                }
            })
        }
    }

    /**
     * Keeps retrying every 3 seconds after each disconnect, with no limit. A successful setup
     * calls getBackToUser with isStartPay false, so it only recovers orders and never opens the
     * purchase sheet.
     */
    internal fun startConnection() {
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                L.info(TAG, "连接失败")
                GlobalScope.launch {
                    delay(3000)
                    startConnection()
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult?) {
                L.info(TAG, "连接成功: " + billingResult!!.responseCode + ", msg: " + billingResult.debugMessage)

                if (billingResult.responseCode == BillingResponseCode.OK)
                    getBackToUser()
            }
        })
    }

    /**
     * Order of checks: a stored record is resent first, whatever Play returns; otherwise each
     * PURCHASED purchase from Play is consumed or acknowledged and then delivered; only when Play
     * lists none and isStartPay is true does a new purchase start.
     */
    fun getBackToUser(isStartPay: Boolean = false) {
        GlobalScope.launch {
            L.info(TAG, "查询最近的购买交易")
            mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                .setProductType(if (mType == 0) ProductType.INAPP else ProductType.SUBS)
                .build())
            { billingResult, list ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // The stored value is read as a String; non-empty means an undelivered order
                    // exists.
                    val orderNo = SpUtils.get(BaseApp.getContext(), SEND_GOODS_LIST, "") as String
                    if (orderNo.isEmpty()) {
                        if (list.isNullOrEmpty()) {
                            //无历史订单
                            if (isStartPay) {

                                L.info(TAG, "查询商品详情-开始支付")
                                querySkuDetails()
                            }
                        } else {
                            //有未拿到结果的单子
                            if (list!=null) for (purchase in list) {
                                //还需要后台检查，并消费单子
                                if (Purchase.PurchaseState.PURCHASED == purchase.purchaseState) {
                                    //还需要后台检查，并消费单子
                                    L.info(TAG, "有掉单,客户端消费订单,然后再发货")
                                    // The counter is reset per purchase, so each leftover purchase
                                    // gets its own retry budget.
                                    if (mType == 0) {
                                        closeOrderFailCount = 1
                                        closeOrder(purchase, billingResult.responseCode)
                                    } else {
                                        closeVipOrder(purchase, billingResult.responseCode)
                                    }

                                }
                            }
                        }
                    } else {
                        L.info(TAG, "本地有未发货订单")
                        // The stored JSON is parsed as a map first; if that throws, it is parsed
                        // as a Purchase and sent through sendGoods instead.
                        try {
                            sendGoodsLocal(
                                    (Gson().fromJson(orderNo, Map::class.java)) as Map<String, String>?
                                ,0)
                        } catch (e: Exception) {
                            sendGoods((Gson().fromJson(orderNo, Purchase::class.java)), 0)
                        }
                    }
                } else
                    L.info(TAG, "查询谷歌订单失败")
            }
        }
    }
    /**
     * With OK and a non-empty list, the listener hears onGooglePayPending and each purchase is
     * finished by type; OK with no purchases returns silently. Every other code is logged and
     * falls through to the failure report.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchaseList: MutableList<Purchase>?) {
        L.info(TAG, "谷歌支付回调:" + result.responseCode + "  msg: " + result.debugMessage)
        val responseCode = result.responseCode
        when (responseCode) {
            BillingResponseCode.OK -> {
                L.info(TAG, "谷歌支付成功")
                if (purchaseList!=null && purchaseList.isNotEmpty()) {

                    mPayListener?.onGooglePayPending()
                    for (purchase in purchaseList) {
                        if (mType == 0) {
                            closeOrderFailCount = 1
                            closeOrder(purchase, responseCode)
                        } else {
                            closeVipOrder(purchase, responseCode)
                        }
                    }
                }
                return
            }
            BillingResponseCode.USER_CANCELED -> {
                L.info(TAG, "用户按上一步或取消对话框")
            }
            BillingResponseCode.BILLING_UNAVAILABLE -> L.info(TAG, "所请求的类型不支持 Google Play 结算服务 AIDL 版本")
            BillingResponseCode.ITEM_UNAVAILABLE -> L.info(TAG, "请求的商品已不再出售")
            BillingResponseCode.DEVELOPER_ERROR -> L.info(TAG, "提供给 API 的参数无效。此错误也可能说明应用未针对结算服务正确签名或设置，或者在其清单中缺少必要的权限。")
            BillingResponseCode.SERVICE_UNAVAILABLE -> L.info(TAG, "网络连接断开")
            BillingResponseCode.ERROR -> L.info(TAG, "API 操作期间出现严重错误")
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> L.info(TAG, "不支持功能")
            BillingResponseCode.SERVICE_DISCONNECTED -> L.info(TAG, "服务单元已断开")
            BillingResponseCode.SERVICE_TIMEOUT -> L.info(TAG, "服务超时")
            BillingResponseCode.ITEM_ALREADY_OWNED -> L.info(TAG, "未能购买，因为已经拥有此商品")
            BillingResponseCode.ITEM_NOT_OWNED -> L.info(TAG, "未能消费，因为尚未拥有此商品")
        }

        L.info(TAG, "失败上报")
        // Reports the failure to the server with no purchase; for example, USER_CANCELED posts
        // only the orderId and the cancel code.
        sendGoods(null, responseCode)

    }

    /**
     * Must run before any method that uses the billing client.
     */
    fun setClient(mBillingClient: BillingClient) {
        this.mBillingClient = mBillingClient
    }

    /**
     * The type is read by every later flow step, so changing it mid-purchase switches consume
     * versus acknowledge handling.
     */
    override fun setPlayListener(type: Int, payListener: IGooglePayListener?) {
        mType = type
        mPayListener = payListener
    }

    /**
     * Parameters are stored only when the client is ready. Otherwise the call reconnects and
     * reports -1, and because the reconnect never starts a purchase, the caller must call startPay
     * again.
     */
    override fun startPay(payParams: GooglePayParams) {
        L.info(TAG, "开始支付$payParams")
        if (mBillingClient.isReady) {
            mPayParams = payParams
            getBackToUser(true)
        }else{
            L.info(TAG, "未连接")
            startConnection()
            mPayListener?.onGooglePayError(-1,ResUtils.getString(R.string.pay_google_error))
        }
    }

    companion object {
        private const val TAG = "谷歌支付"
    }
}
