/*
 * Shows a web page inside a fragment and links it to the rest of the app. findView adds the user's
 * chatNo and app=1 to the "url" argument, initWebViewSetting sets storage, file and cache options,
 * and showWebView turns on JavaScript, registers a JSInterface as "androidJsObj", installs the
 * page clients and loads the URL. mViewBinding is lateinit and is set only in getContentView, so
 * every other method depends on that having run first. setListener and setView subscribe to
 * LiveDataBus events that pass game results and socket data to the page through jsInterface and
 * switch page scrolling on or off.
 */
package com.mobile.common.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.base.core.base.LiveDataBus
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.ui.baseview.BaseFragment
import com.mobile.common.R
import com.mobile.common.base.BaseDialog
import com.mobile.common.databinding.CommonFragmentWebBinding
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json

class CommonWebFragment : BaseFragment() {
    companion object {
        private const val TAG = "CommonWebActivity"
    }

    private var jsInterface: JSInterface? = null
    private lateinit var mViewBinding: CommonFragmentWebBinding
    private var baseDialog: BaseDialog? = null
    /**
     * Set to true when the final URL contains "FamilyVault/" or "listtest.html", and set again in
     * both setup methods.
     */
    private var isGoldBankUrl: Boolean = false


    /**
     * webView设置
     */
    private fun initWebViewSetting(value: String) {
        try {
            isGoldBankUrl = value.contains("FamilyVault/") || value.contains("listtest.html")
            mViewBinding.commonWvWeb.settings.domStorageEnabled = true
            mViewBinding.commonWvWeb.settings.allowFileAccess = true
            mViewBinding.commonWvWeb.settings.cacheMode = WebSettings.LOAD_DEFAULT
            // Software rendering is used while the page loads, and onPageFinished switches the
            // view to hardware rendering.
            mViewBinding.commonWvWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        } catch (e: java.lang.Exception) {
            L.info("JSInterface", "initWebViewSetting error:" + e.message)
        }
    }

    /**
     * 展示网页
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun showWebView(value: String) {
        isGoldBankUrl = value.contains("FamilyVault/") || value.contains("listtest.html")
        mViewBinding.commonWvWeb.settings.javaScriptEnabled = true
        //适应屏幕
        mViewBinding.commonWvWeb.settings.useWideViewPort = true

        // If the argument is missing, JSInterface gets an empty string instead of null.
        val talkId = arguments?.getString("talkId") ?: ""
        val roomId = arguments?.getString("roomId") ?: ""

        // activity!! throws if the fragment is not attached at this point.
        jsInterface = JSInterface(mViewBinding.commonWvWeb, activity!!, talkId, roomId)
        mViewBinding.commonWvWeb.addJavascriptInterface(jsInterface!!, "androidJsObj")
        mViewBinding.commonWvWeb.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                L.info("JSInterface", "加载完成")
                mViewBinding.commonWvWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                L.info("JSInterface", "开始加载")
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                L.info("CommonWebActivity", "onReceivedSslError error: %s", error.toString())
                if (activity == null) return
                // The dialog needs a live activity window, so nothing is shown once the activity
                // is finishing or destroyed.
                if (activity?.isDestroyed == true || activity?.isFinishing == true) return
                run {
                    baseDialog = BaseDialog(
                        context,
                        resources.getString(R.string.common_web_safety_content),
                        object : BaseDialog.OnDialogClickListener {
                            // The user's answer decides whether the page load continues past the
                            // certificate error.
                            override fun onOk() {
                                handler.proceed()
                            }

                            override fun onCancel() {
                                handler.cancel()
                            }
                        })
                    baseDialog!!.show()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView handle the empty URL itself.
                if (TextUtils.isEmpty(url)) {
                    return false
                } else if ((url.startsWith("http") || url.startsWith("https")) && Uri.parse(url).host == Uri.parse(value).host) {
                    // Only the opened page's own site stays here, where the bridge answers; other
                    // sites go to the system's browser.
                    view.loadUrl(url)
                    return true
                } else {
                    // Schemes other than http, and other hosts, are handed to the system. For
                    // example, "tel:123" becomes an ACTION_VIEW intent, and any failure to start
                    // it is ignored.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: java.lang.Exception) {
                    }
                    // Returns true even after a failure, so the WebView never loads the link
                    // itself.
                    return true
                }
            }
        }

        mViewBinding.commonWvWeb.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                L.info("JSInterface", "加载:$newProgress")
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Throws if the WebView has no current URL when a title arrives.
                val url = view.url!!
                if (!url.contains(title)) {
                    LiveDataBus.with<String>("CommonWebFragment_title").postValue(title)
                }
            }
        }
        L.info("JSInterface", "loadUrl")
        mViewBinding.commonWvWeb.loadUrl(value)
        mViewBinding.commonWvWeb.setBackgroundColor(Color.TRANSPARENT)

        //test androidJs.html
        if (value.contains("androidJs.html"))
            // Runs the bridge's test call only for the androidJs.html test page.
            jsInterface!!.testToH5()
    }

    override fun findView() {
        // arguments!! throws without arguments, and a missing "url" becomes the text "null"
        // through toString.
        var url = arguments!!.getString("url").toString()

        if (url.contains("?")) {
            url += "&"
        } else {
            url += "?"
        }
        url += "chatNo=${SC.get(IUserSvr::class.java).userSession.userInfo.chatNo}" + "&app=1"

        Log.i("webURL", url);
        initWebViewSetting(url)
        showWebView(url)//加载网页
    }

    override fun getContentView(): View {
        mViewBinding = CommonFragmentWebBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Returns the page view, which is only usable after getContentView has inflated the binding.
     */
    fun getWeb(): LollipopFixedWebView {
        return mViewBinding.commonWvWeb
    }

    override fun onStart() {
        super.onStart()
    }

    override fun setListener() {

        // Results posted before showWebView creates jsInterface are dropped by the safe call.
        LiveDataBus.with("playZoolResultNotice", Json::class.java).observe(this) {

            jsInterface?.playZoolResultNotice(it)
        }

    }

    override fun setView() {


        //监听金库页面置顶，切换是否可滑动
        LiveDataBus.with(CommonEvent.Web_GoldBank_Scroll, Boolean::class.java)
            .observe(this) {
                Log.e("通知金库web已经置顶了,可滑动", it.toString())
                // The page view's canScroll flag follows the latest value posted for the gold-bank
                // page.
                mViewBinding.commonWvWeb.canScroll = it
            }



        LiveDataBus.with(CommonEvent.Web_GetSocket, Json::class.java)
            .observe(this) {
                // Sends the socket payload's text to the page through the bridge.
                jsInterface?.toWeb(it.toString())
            }
    }


}
