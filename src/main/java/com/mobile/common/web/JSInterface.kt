/*
 * Serves as the bridge between a WebView page and the app. Its @JavascriptInterface methods let
 * page script read the signed-in user's token and uid, the room and chat ids given at
 * construction, and device details as JSON. They also let the page open wallet, chat, profile,
 * family, room or URI-driven screens, finish the held Activity, or post a dialog-close event. Most
 * native actions look up a module service through SC.get and pass it the held Activity. Calls from
 * native code to the page go through evaluateJavascript on the held WebView.
 */
package com.mobile.common.web

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Base64
import android.webkit.JavascriptInterface

import com.base.core.BaseApp
import com.base.core.DeviceIdUtil
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.google.gson.Gson
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.NotificationJumpUtils
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.IUserSvr
import com.module.chat.api.ChatOpt
import com.module.chat.api.IChatModuleSvr
import com.module.home.api.IHomeModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.VersionUtil
import com.pelridor.xchat_framework.util.config.BasicConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * talkId and currRoomId default to empty strings, and their getters return them unchanged, so a
 * page opened without them reads "".
 */
class JSInterface constructor(
    private val mWebView: LollipopFixedWebView,
    private val mActivity: Activity,
    val talkId: String = "",
    val currRoomId: String = ""
) {
    /**获取用户token*/
    @JavascriptInterface
    fun getTicket(): String? {
        AppLog_info_placeholder@ run {
            L.info(TAG, "获取用户ticket")
        }
        // Reads the token from the current session profile on every call, so the page sees the
        // latest value rather than one captured at construction.
        return SC.get(IUserSvr::class.java).userSession.profile.accessToken
    }

    /**获取用房间id*/
    @JavascriptInterface
    fun getRoomId(): String? {
        L.info(TAG, "获取房间id:$currRoomId")
        return currRoomId
    }

    /**获取用聊天uid*/
    @JavascriptInterface
    fun getTalkChatNo(): String? {
        L.info(TAG, "获取聊天uid:$talkId")
        return talkId
    }

    /**获取用户uid*/
    @JavascriptInterface
    fun getUid(): String? {
        L.info(TAG, "获取用户uid:${SC.get(IUserSvr::class.java).userSession.profile.uid}")

        // The numeric uid is turned into text because the page receives it as a string.
        return SC.get(IUserSvr::class.java).userSession.profile.uid.toString()
    }

    /**打开钱包*/
    @JavascriptInterface
    fun startWallet() {
        SC.get(IUserModuleSvr::class.java).startWallet(mActivity)
    }

    /**退出界面*/
    @JavascriptInterface
    fun logout() {
        mActivity.finish()
    }

    /**关闭界面*/
    @JavascriptInterface
    fun closeWin(flag: Boolean) {
        // The flag is ignored. A page call with one argument finishes the whole Activity, while
        // the no-argument overload below only posts a close event.
        mActivity.finish()
    }

    /**通知关闭网页弹窗*/
    @JavascriptInterface
    fun closeWin() {
        // Posts 0 on the "webCloseDialog" channel, so whatever observes that channel decides how
        // to close.
        LiveDataBus.with("webCloseDialog", Int::class.java).postValue(0)
    }

    /**跳转到客服*/
    @JavascriptInterface
    fun startAppService() {
        SC.get(IChatModuleSvr::class.java).startChatCustomerService(mActivity)
    }

    /**跳转到用户信息*/
    @JavascriptInterface
    fun openUserPage(uid: String?) {
        L.info(TAG, "跳用户个人信息页:$uid")
        // A null or empty uid returns without navigating, but a non-numeric uid makes toLong
        // throw.
        if (uid.isNullOrEmpty()) {
            return
        }
        SC.get(IUserModuleSvr::class.java).startInfo(mActivity, uid.toLong())
    }

    /**跳转到聊天*/
    @JavascriptInterface
    fun openChatPage(uid: Long) {
        val chatOpt = ChatOpt()
        // The nick is left empty, so only the uid identifies the chat peer.
        chatOpt.nick = ""
        chatOpt.uid = uid
        SC.get(IChatModuleSvr::class.java).startChatView(mActivity, chatOpt)
    }

    /**跳转到公会*/
    @JavascriptInterface
    fun startFamilyInfo(familyId: String?) {
        // A null familyId makes !! throw, and a non-numeric one makes toLong throw.
        SC.get(IHomeModuleSvr::class.java).startFamilyInfo(mActivity, familyId!!.toLong())
    }

    /**跳转到语音房*/
    @JavascriptInterface
    fun joinRoom(roomID: Long) {
        SC.get(IRoomModuleSvr::class.java).joinPartyRoom(mActivity, roomID)
    }

    /**跳转到其他配置的页面*/
    @JavascriptInterface
    fun openActivity(skipUri: String) {
        // NotificationJumpUtils turns skipUri into the Intent to start, with an empty second
        // argument.
        mActivity.startActivity(NotificationJumpUtils.getIntent(skipUri, ""))
    }

    /**
     * 保存二维码图片
     * base64Data  图片的base64数据
     */
    @JavascriptInterface
    fun saveImages(base64Data: String?) {
        L.info(TAG, "接收二维码:$base64Data")
        saveQRcode(base64Data)
    }

    /**获取设备信息*/
    @JavascriptInterface
    fun getDeviceInfo(): String? {
        try {
            // If any lookup here throws, the catch shows the message in a toast and the method
            // falls through to return "".
            val deviceInfo = DeviceInfo(
                app = "Sukie",
                appVersion = VersionUtil.getLocalName(BaseApp.getContext()),
                country = SC.get(IUserSvr::class.java).userSession.userInfo.country,
                deviceId = BasicConfig.INSTANCE.oaid,
                fcmToken = AppHttpParam.getFcmToken(),
                imei = DeviceIdUtil.getIMEI(BaseApp.getContext()),
                lang = BasicConfig.INSTANCE.language,
                os = "android"
            )
            L.info(TAG, "获取用户信息:${Gson().toJson(deviceInfo)}")
            return Gson().toJson(deviceInfo)
        } catch (e: Exception) {
            BaseToast.show(e.message)
            L.info(TAG, "getDeviceInfo error:${e.message}")
        }
        return ""
    }

    fun saveQRcode(base64Data: String?) {
        GlobalScope.launch {
            try {
                if (null != base64Data) {
                    // Strips a data-URL prefix by starting after the "base64," marker. For
                    // "data:image/png;base64,iVBO…" the marker is at index 15, so the payload
                    // starts at 15 + 7 = 22.
                    val imageData = if (base64Data.contains("base64,")) {
                        base64Data.substring(base64Data.indexOf("base64,") + 7, base64Data.length)
                    } else {
                        base64Data
                    }
                    // Invalid base64 makes decode throw, and the catch shows the message in a
                    // toast.
                    val decodedString = Base64.decode(imageData, Base64.DEFAULT)
                    val decodedBitmap =
                        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

                    // The current time in milliseconds makes each saved file name distinct.
                    FileUtil.saveBitmapToScan(
                        decodedBitmap,
                        "yamoo_" + System.currentTimeMillis() + ".jpg", mActivity
                    )

                }
            } catch (e: Exception) {
                BaseToast.show(e.message)
            }
        }
    }

    fun onImageChooserResult(imageUrl: String) {
        // Passes the URL to the page function inside single quotes, and the result callback is
        // empty.
        mWebView.evaluateJavascript("onImageChooserResult('" + imageUrl + "')") {

        }
    }

    fun testToH5() {
        GlobalScope.launch {
            L.info(TAG, "两秒后testToH5")
            // Waits two seconds off the main thread, then switches to Main because WebView methods
            // must be called on the UI thread.
            delay(2000)
            withContext(Dispatchers.Main) {
                mWebView.evaluateJavascript("testToH5('" + getDeviceInfo() + "')") {

                }
                L.info(TAG, "testToH5完成")
            }
        }
    }

    fun toWeb(json: String?) {
        // A null json becomes "null" through toString. Gson then encodes the text as a quoted,
        // escaped string literal, so {"a":1} arrives in the page as the string "{\"a\":1}".
        mWebView.evaluateJavascript("toWeb(" + Gson().toJson(json.toString()) + ")") {

        }
    }

    fun playZoolResultNotice(json: Json) {
        // Uses the same string-literal encoding as toWeb, applied to the Json value's toString.
        mWebView.evaluateJavascript("playZoolResultNotice(" + Gson().toJson(json.toString()) + ")") {

        }
    }

    /**
     * Gson serializes these properties under their own names, and only imei may be null.
     */
    data class DeviceInfo(
        var app: String = "",//应用名
        var appVersion: String = "",//app版本号
        var country: String = "",//国家code
        var deviceId: String = "",//设备id
        var fcmToken: String = "",//FCM的tokenID
        var imei: String? = "",//设备编号
        var lang: String = "",//语言
        var os: String = ""//手机平台: android | ios
    )

    companion object {
        private const val TAG = "JSInterface"
    }
}
