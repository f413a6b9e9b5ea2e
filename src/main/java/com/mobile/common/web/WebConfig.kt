/*
 * Fetches a web configuration bean from the user API, caches it and hands out the URLs it
 * contains. Both init and getAppHomePage pass the same getWebConfig request and a DefaultCallBack
 * to the inherited b, and a successful response in either replaces the shared webConfigBean field.
 * Each URL accessor returns its value from that cache when present and non-empty. Otherwise it
 * starts init(null) to refetch and returns an empty string right away, so callers keep seeing ""
 * until a later call after a request succeeds.
 */
package com.mobile.common.web

import com.base.http.api.AC
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.web.WebConfigBean
import com.dalvenix.core.log.L
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object WebConfig : DefaultRepository() {
    private val TAG = "WebConfig"

    /**
     * Null until the first successful response, then replaced by each later success; nothing here
     * sets it back to null.
     */
    private var webConfigBean: WebConfigBean? = null

    /**
     * True after any successful fetch, even when every URL inside the bean is null or empty.
     */
    fun hasData(): Boolean{
        return webConfigBean!=null
    }
    /**
     * The callback is invoked only from onSuccess; a failure is just logged, so a caller waiting
     * on finish() hears nothing back.
     */
    fun init(callback: Callback?) {
        val param = AppHttpParam.getParam()
        b({
            AC.get(UserApiService::class.java).getWebConfig(param)
        }, object : DefaultCallBack<WebConfigBean> {
            override fun onFailed(code: Int, errorMsg: String) {
                L.info(TAG, "getWebConfig onError code: $code, msg: $errorMsg")
            }

            override fun onSuccess(data: WebConfigBean) {
                L.debug(TAG, "getWebConfig onSuccess data: $data")
                this@WebConfig.webConfigBean = data
                callback?.finish()
            }
        })
    }

    suspend fun getAppHomePage(): String {
        // The coroutine stays suspended until a callback method resumes the continuation; the
        // failure path resumes with "" instead of throwing, so callers must treat an empty string
        // as "no home page".
        return suspendCoroutine { continuation ->
            val param = AppHttpParam.getParam()
            b({
                AC.get(UserApiService::class.java).getWebConfig(param)
            }, object : DefaultCallBack<WebConfigBean> {
                override fun onFailed(code: Int, errorMsg: String) {
                    L.info(TAG, "getWebConfig onError code: $code, msg: $errorMsg")
                    continuation.resume("")
                }

                override fun onResponse() = continuation.resume("")

                override fun onSuccess(data: WebConfigBean) {
                    this@WebConfig.webConfigBean = data
                    L.debug(TAG, "getWebConfig onSuccess data: $data")
                    // A null or empty appHomePage becomes "", so the !! below only runs on a
                    // non-empty value; for example, appHomePage = null resumes with "".
                    continuation.resume(
                        if (data.appHomePage.isNullOrEmpty()) {
                            ""
                        } else {
                            data.appHomePage!!
                        }
                    )
                }
            })
        }
    }

    /**
     * Every accessor below follows this pattern: with no cached bean, or an empty rechargeUrl,
     * each call sends a fresh request through init(null) and returns "" without waiting for it.
     */
    fun getRechargeUrl(): String {
        if(webConfigBean != null && !webConfigBean?.rechargeUrl.isNullOrEmpty()){
            return webConfigBean!!.rechargeUrl!!
        }
        init(null)
        return ""
    }

    /**
     * Reads playZoolUrl and applies the same refetch-and-return-empty rule.
     */
    val animalPark: String get() {
        if(webConfigBean != null && !webConfigBean?.playZoolUrl.isNullOrEmpty()){
            return webConfigBean!!.playZoolUrl!!
        }
        init(null)
        return ""
    }
    val playMiner: String get() {
        if(webConfigBean != null && !webConfigBean?.playMinerUrl.isNullOrEmpty()){
            return webConfigBean!!.playMinerUrl!!
        }
        init(null)
        return ""
    }
    fun getLuckyGift(): String{
        if(webConfigBean != null && !webConfigBean?.luckGiftUrl.isNullOrEmpty()){
            return webConfigBean!!.luckGiftUrl!!
        }
        init(null)
        return ""
    }
    /**
     * Reads ferrisWheelUrl and applies the same refetch rule as the accessors above.
     */
    val ferrisWheelUrl: String get() {
        if(webConfigBean != null && !webConfigBean?.ferrisWheelUrl.isNullOrEmpty()){
            return webConfigBean!!.ferrisWheelUrl!!
        }
        init(null)
        return ""
    }

    val familyAgreementUrl: String get() {
        if(webConfigBean != null && !webConfigBean?.familyAgreementUrl.isNullOrEmpty()){
            return webConfigBean!!.familyAgreementUrl!!
        }
        init(null)
        return ""
    }
    fun getNobleLevelUrl(): String{
        if(webConfigBean != null && !webConfigBean?.nobleLevelUrl.isNullOrEmpty()){
            return webConfigBean!!.nobleLevelUrl!!
        }
        init(null)
        return ""
    }
    fun getFamilyMyLevelUrl(): String{
        if(webConfigBean != null && !webConfigBean?.myLevelUrl.isNullOrEmpty()){
            return webConfigBean!!.myLevelUrl!!
        }
        init(null)
        return ""
    }
    /**
     * Reads billDiamondUrl; the gold and silver detail accessors below read billGoldUrl and
     * billSilverUrl in the same way.
     */
    val diamondDetail: String get() {
        if(webConfigBean != null && !webConfigBean?.billDiamondUrl.isNullOrEmpty()){
            return webConfigBean!!.billDiamondUrl!!
        }
        init(null)
        return ""
    }

    fun getDiamondExchangeGoldUrl(): String{
        if(webConfigBean != null && !webConfigBean?.diamondExchangeGoldUrl.isNullOrEmpty()){
            return webConfigBean!!.diamondExchangeGoldUrl!!
        }
        init(null)
        return ""
    }

    val goldDetail: String get() {
        if(webConfigBean != null && !webConfigBean?.billGoldUrl.isNullOrEmpty()){
            return webConfigBean!!.billGoldUrl!!
        }
        init(null)
        return ""
    }

    val silverDetail: String get() {
        if(webConfigBean != null && !webConfigBean?.billSilverUrl.isNullOrEmpty()){
            return webConfigBean!!.billSilverUrl!!
        }
        init(null)
        return ""
    }

    val familyGold: String get() {
        if(webConfigBean != null && !webConfigBean?.familyGoldUrl.isNullOrEmpty()){
            return webConfigBean!!.familyGoldUrl!!
        }
        init(null)
        return ""
    }

    /**
     * Returns sendImageButton from the bean, not a field named like a URL, but with the same
     * empty-string fallback.
     */
    fun getImage(): String{
        if(webConfigBean != null && !webConfigBean?.sendImageButton.isNullOrEmpty()){
            return webConfigBean!!.sendImageButton!!
        }
        init(null)
        return ""
    }

    /**
     * Reads diamondTaskUrl; goldAward below reads goldTaskUrl in the same way.
     */
    val diamondAward: String get() {
        if(webConfigBean != null && !webConfigBean?.diamondTaskUrl.isNullOrEmpty()){
            return webConfigBean!!.diamondTaskUrl!!
        }
        init(null)
        return ""
    }
    val goldAward: String get() {
        if(webConfigBean != null && !webConfigBean?.goldTaskUrl.isNullOrEmpty()){
            return webConfigBean!!.goldTaskUrl!!
        }
        init(null)
        return ""
    }
    fun getGuildCenter(): String{
        if(webConfigBean != null && !webConfigBean?.guildUrl.isNullOrEmpty()){
            return webConfigBean!!.guildUrl!!
        }
        init(null)
        return ""
    }
    val withdrawal: String get() {
        if(webConfigBean != null && !webConfigBean?.withdrawUrl.isNullOrEmpty()){
            return webConfigBean!!.withdrawUrl!!
        }
        init(null)
        return ""
    }

    /**
     * Reads proxyGoldUrl, the last accessor that follows the miss-and-refetch pattern.
     */
    val adminProxy: String get() {
        if(webConfigBean != null && !webConfigBean?.proxyGoldUrl.isNullOrEmpty()){
            return webConfigBean!!.proxyGoldUrl!!
        }
        init(null)
        return ""
    }


    // Kotlin callers read these three as properties as well as through the functions.
    val image: String @JvmName("image") get() = getImage()
    val nobleLevelUrl: String @JvmName("nobleLevelUrl") get() = getNobleLevelUrl()
    val familyMyLevelUrl: String @JvmName("familyMyLevelUrl") get() = getFamilyMyLevelUrl()

    /**
     * finish() takes no arguments, so a caller reads the loaded values back through the accessors
     * after it fires.
     */
    interface Callback{
        fun finish()
    }
}
