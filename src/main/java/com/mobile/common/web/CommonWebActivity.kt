/*
 * Full-screen web page: setView reads the title, url and talk id from the intent and attaches a
 * CommonWebFragment. setListener wires the back button and two LiveDataBus channels, one for the
 * page title and one for gift banners. Back steps through the web history first.
 */
package com.mobile.common.web

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.core.base.LiveDataBus
import com.base.ui.baseview.BaseActivity
import com.mobile.common.CommonConstant
import com.mobile.common.databinding.CommonActivityWebBinding
import com.mobile.service.api.gift.GiftBannerBean

/**
 * 网页界面: toolbar + CommonWebFragment (url, talkId from the intent) + the global gift banner.
 */
class CommonWebActivity : BaseActivity() {

    private lateinit var mViewBinding: CommonActivityWebBinding
    private var mWebFragment: CommonWebFragment? = null

    override fun getContentView(): View {
        mViewBinding = CommonActivityWebBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        val title = intent.getStringExtra(CommonConstant.TITLE)
        if (!title.isNullOrEmpty()) {
            mViewBinding.commonBarWeb.setTitle(title)
        }
        val fragment = CommonWebFragment()
        fragment.arguments = Bundle().apply {
            // Missing extras are passed on as empty strings.
            putString(CommonConstant.URL, intent.getStringExtra(CommonConstant.URL) ?: "")
            putString(CommonConstant.TALK_ID, intent.getStringExtra(CommonConstant.TALK_ID) ?: "")
        }
        mWebFragment = fragment
        // commitNow attaches the fragment at once, before setView returns.
        supportFragmentManager.beginTransaction()
            .replace(mViewBinding.mFrameLayout.id, fragment)
            .commitNow()
    }

    override fun setListener() {
        mViewBinding.commonBarWeb.setOnLeftImgBtnClickListener { onBackPressed() }
        // Without a title from the caller the page title is shown.
        LiveDataBus.with<String>("CommonWebFragment_title").observe(this, Observer {
            // The intent is checked on each event, so a title given by the caller is never
            // replaced by the page title.
            if (intent.getStringExtra(CommonConstant.TITLE).isNullOrEmpty()) {
                mViewBinding.commonBarWeb.setTitle(it)
            }
        })
        LiveDataBus.with("broadcastsNotice", GiftBannerBean::class.java).observe(this, Observer {
            mViewBinding.mGiftBannerView.setData(it)
        })
    }

    /**
     * With no fragment, no web view or no history, back falls through to the normal behaviour.
     */
    override fun onBackPressed() {
        val web = mWebFragment?.getWeb()
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
