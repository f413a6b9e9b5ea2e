/*
 * Works out a country name for the device by comparing country codes from the SIM, the default
 * locale, and either an IP lookup or the last known network location, then mapping the chosen code
 * through a fixed table. init starts an asynchronous HTTP request, and its callback fills
 * mIpCountry before handing off to pickCountryWithIp or pickCountryWithoutIp. Each picker prefers
 * a code that two sources agree on, then tries single sources in a fixed order, and finally uses
 * "VN". getCountryName stores the result in saveCountry, so later init calls answer from that
 * cache instead of making a request.
 */
package com.mobile.common.utils

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.LocaleList
import android.telephony.TelephonyManager
import com.base.core.BaseApp
import com.base.ui.mvvm.DefaultRepository
import com.dalvenix.core.log.L
import com.dalvenix.core.util.JsonParserUtil
import java.io.IOException
import java.util.Locale
import java.util.Locale.ROOT
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object PhoneInfoUtils : DefaultRepository() {
    private val TAG = PhoneInfoUtils::class.java.simpleName

    /**
     * Reverse-geocodes at most one address and returns its country code, or null if the list is
     * empty or an IOException is thrown. If logging throws inside the inner try, the code is never
     * assigned and null is returned.
     */
    private fun getAddress(latitude: Double, longitude: Double): String? {
        var country: String? = null
        val geocoder = Geocoder(BaseApp.getContext())
        try {
            // 这里只取1个地址
            val addressList = geocoder.getFromLocation(
                latitude,
                longitude,
                1
            )

            addressList?.firstOrNull()?.let {
                try {
                    L.info("${TAG}-定位获取到信息", it.toString())
                    L.info("${TAG}-定位获取到国家码", it.countryCode)
                    country = it.countryCode
                } catch (e: Exception) {

                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return country
    }

    /**
     * Keys are uppercase two-letter codes. A new map is built on every call, and any code missing
     * from it becomes "Vietnam" in getCountryName.
     */
    private fun getCountryData(): HashMap<String, String> {
        return hashMapOf("PH" to "Philippine", "VN" to "Vietnam", "ID" to "Indonesia", "MY" to "Malaysia", "TH" to "Thailand", "SG" to "Singapore", "KH" to "Cambodia",
            "MM" to "Myanmar", "IN" to "India", "CN" to "China", "HK" to "HongKong", "TW" to "Taiwan", "KR" to "SouthKorea", "JP" to "Japan", "US" to "America")
    }

    private var saveCountry = ""
    /**
     * Whatever is passed here is treated as a country code, whatever the parameter name. The
     * result goes to both saveCountry and the callback. Example: "ph" is uppercased to "PH" and
     * gives "Philippine", while "br" is not in the table and gives "Vietnam".
     */
    private fun getCountryName(language: String?,callBack: CallBack?) {
        L.info("${TAG}-获取到国家code", language)

        // ROOT is used so that locale-specific case rules, such as the Turkish dotted i, cannot
        // change the lookup key.
        val name = getCountryData()[language!!.uppercase(ROOT)] ?: "Vietnam"

        saveCountry = name

        callBack?.data(name)

        L.info("${TAG}-获取到国家", name)
    }

    /**
     * Returns the SIM country ISO as reported, often lowercase, or null if the telephony call
     * throws.
     */
    private fun getPhoneInfo(): String? {
        val telephonyManager = BaseApp.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var simCountryIso: String? = null
        try {
            L.info("${TAG}-获取sim卡", telephonyManager.simCountryIso)
            L.info("${TAG}-获取国家码", telephonyManager.networkCountryIso)
            // simCountryIso can be empty when no SIM is present; callers skip an empty value as they
            // skip null.
            simCountryIso = telephonyManager.simCountryIso
        } catch (e: Exception) {
        }
        return simCountryIso
    }

    /**
     * Despite its name, this returns the country part of the first default locale, read through
     * LocaleList on API 24 and above.
     */
    private fun getLanguage(): String? {
        var country: String? = null
        try {
            country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault()[0].country
            } else {
                Locale.getDefault().country
            }
        } catch (e: Exception) {
            return country
        }

        return country
    }

    //    获取定位信息
    private fun getMyLocation(): String? {
        val locationManager = BaseApp.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Passing true lists only enabled providers. Only the network provider is accepted, so a
        // device with just GPS enabled gets null.
        val providers = locationManager.getProviders(true)

        L.info("${TAG}-定位类型", providers.toString())

        val locationProvider = when {
            providers.contains(LocationManager.NETWORK_PROVIDER) -> {
                L.info("${TAG}-定位类型", "network")
                LocationManager.NETWORK_PROVIDER
            }
            else -> {
                null
            }
        }
        if (locationProvider != null) {
            try {
                // A missing last known location throws at !! and is caught below, which makes the
                // method return null.
                val location = locationManager.getLastKnownLocation(locationProvider)!!

                L.info("${TAG}-定位到坐标", location.latitude.toString() + "====" + location.longitude.toString())

                return getAddress(location.latitude,location.longitude)
            } catch (e: Exception) {
            }
        } else {
            L.info("${TAG}-定位失败", "请检查网络或GPS是否打开")
        }
        return null
    }
    /**
     * Set only from a parsed IP response. It stays null if the response had no countryCode.
     */
    private var mIpCountry:String?=null

    /**
     * The first call runs an IP lookup. A transport failure or an unparsable body goes to
     * pickCountryWithoutIp, and a parsed body goes to pickCountryWithIp. Once a country is cached,
     * the callback is answered synchronously.
     */
    fun init(callBack: CallBack?) {
        // An empty saveCountry means no country has been resolved yet, because getCountryName
        // always stores a non-empty name.
        if(saveCountry.isEmpty()){
            GlobalScope.launch {
                // The request runs through OkHttp's enqueue, so the callback and callBack.data run
                // on an OkHttp background thread, not on the caller's thread.
                OkHttpClient.Builder().build().newCall(Request.Builder().url("http://ip-api.com/json/").build()).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        pickCountryWithoutIp(callBack)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val ip = response.body?.string()
                            val bean = JsonParserUtil.parseJsonObject<IpBean>(ip, IpBean::class.java)
                            // If parsing throws, the catch block logs and falls back to
                            // pickCountryWithoutIp.
                            if(ip!=null && bean!=null){
                                mIpCountry = bean.countryCode
                                pickCountryWithIp(callBack)
                            }else{
                                pickCountryWithoutIp(callBack)
                            }
                            L.info("${TAG}-init", "getIp:$ip")
                        }catch (e:Exception){
                            L.info("${TAG}-init-error", "getIp:${e.message}")
                            pickCountryWithoutIp(callBack)
                        }
                    }
                })
            }
        }else{
            callBack?.data(saveCountry)
        }
    }

    /**
     * Follows the same voting order as pickCountryWithIp but uses the geocoded location in place
     * of the IP country. Each getMyLocation() call queries the provider and geocoder again.
     */
    private fun pickCountryWithLocation(callBack: CallBack?) {
        L.info("${TAG}-init", "getPhoneInfo:${getPhoneInfo()}___getMyLocation:${getMyLocation()}___getLanguage:${getLanguage()}")

        // Example: SIM "vn" and location "VN" both uppercase to "VN", so they match and the result
        // is Vietnam.
        if(getPhoneInfo()!=null && getMyLocation() !=null && getPhoneInfo()!!.uppercase(ROOT) == getMyLocation()!!.uppercase(ROOT)){
            getCountryName(getPhoneInfo(),callBack)
            return
        }

        if(getPhoneInfo()!=null && getLanguage() !=null && getPhoneInfo()!!.uppercase(ROOT) == getLanguage()!!.uppercase(ROOT)){
            getCountryName(getPhoneInfo(),callBack)
            return
        }

        if(getMyLocation()!=null && getLanguage() !=null && getMyLocation()!!.uppercase(ROOT) == getLanguage()!!.uppercase(ROOT)){
            getCountryName(getMyLocation(),callBack)
            return
        }

        // An empty SIM string is skipped here. In the pair checks above, an empty string only
        // matches another empty string.
        if(!getPhoneInfo().isNullOrEmpty()){
            getCountryName(getPhoneInfo(),callBack)
            return
        }

        if(getMyLocation()!=null ){
            getCountryName(getMyLocation(),callBack)
            return
        }

        if(getLanguage()!=null ){
            getCountryName(getLanguage(),callBack)
            return
        }

        getCountryName("VN",callBack)
    }

    /**
     * Order: SIM and locale agree, then SIM alone, then locale alone, then "VN".
     */
    internal fun pickCountryWithoutIp(callBack: CallBack?) {
        L.info("${TAG}-init", "getPhoneInfo:${getPhoneInfo()}___mIpCountry:${mIpCountry}___getLanguage:${getLanguage()}")

        if(getPhoneInfo()!=null && getLanguage() !=null && getPhoneInfo()!!.uppercase(ROOT) == getLanguage()!!.uppercase(ROOT)){
            getCountryName(getPhoneInfo(), callBack)
            return
        }

        if(!getPhoneInfo().isNullOrEmpty()){
            getCountryName(getPhoneInfo(), callBack)
            return
        }


        if(getLanguage()!=null ){
            getCountryName(getLanguage(), callBack)
            return
        }

        getCountryName("VN", callBack)
    }

    /**
     * Order: SIM equals IP, SIM equals locale, IP equals locale, then SIM, IP and locale alone,
     * then "VN". Example: SIM "", IP "PH", locale "US" match no pair, and the empty SIM is
     * skipped, so the result is "Philippine".
     */
    internal fun pickCountryWithIp(callBack: CallBack?) {
        L.info("${TAG}-init", "getPhoneInfo:${getPhoneInfo()}___mIpCountry:${mIpCountry}___getLanguage:${getLanguage()}")

        if(getPhoneInfo()!=null && mIpCountry !=null && getPhoneInfo()!!.uppercase(ROOT) == mIpCountry!!.uppercase(ROOT)){
            getCountryName(getPhoneInfo(),  callBack)
            return
        }

        if(getPhoneInfo()!=null && getLanguage() !=null && getPhoneInfo()!!.uppercase(ROOT) == getLanguage()!!.uppercase(ROOT)){
            getCountryName(getPhoneInfo(), callBack)
            return
        }

        if(mIpCountry!=null && getLanguage() !=null && mIpCountry!!.uppercase(ROOT) == getLanguage()!!.uppercase(ROOT)){
            getCountryName(mIpCountry, callBack)
            return
        }

        if(!getPhoneInfo().isNullOrEmpty()){
            getCountryName(getPhoneInfo(), callBack)
            return
        }


        if(mIpCountry!=null){
            getCountryName(mIpCountry, callBack)
            return
        }

        if(getLanguage()!=null ){
            getCountryName(getLanguage(), callBack)
            return
        }

        getCountryName("VN", callBack)
    }

    interface CallBack {
        /**
         * Receives the mapped country name, not the code.
         */
        fun data(country: String?)
    }

    /**
     * Only countryCode is read from the lookup's JSON.
     */
    class IpBean(var countryCode:String?=null)
}
