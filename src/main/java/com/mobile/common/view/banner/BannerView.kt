/*
 * Shows an auto-playing banner carousel for one site type, read from the viewSite styleable
 * attribute. Construction reads the type, and then setViews sizes the banner and picks its corner
 * radius for that type. initDataObservers then requests banners for the type and observes the
 * matching one of six LiveData fields. A non-empty list whose first item has the same viewSite is
 * handed to setBannerView, which marks the view as shown and builds the CommonBannerAdapter.
 * showBanner changes visibility only after that has happened.
 */
package com.mobile.common.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.jude.rollviewpager.hintview.ColorPointHintView
import com.mobile.common.R
import com.mobile.common.base.CommonBannerAdapter
import com.mobile.common.databinding.ViewBannerBinding
import com.mobile.common.utils.BannerUtil
import com.mobile.service.api.app.BannerInfo
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.ListUtils
import com.pelridor.xchat_framework.util.ScreenUtil
import android.graphics.Color

class BannerView : MVVMBaseLinearLayout<BannerVm> {
    /**
     * Site type from the viewSite attribute. With 0, the default, no banner is requested or
     * observed.
     */
    private var mType: Int = 0
    /**
     * Set once banner data has been bound. It gates showBanner.
     */
    private var isShow = false
    private var mRadius = ScreenUtil.dip2px(12f)

    private lateinit var mViewBinding: ViewBannerBinding

    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * setViews runs inside this call and reads mViewBinding, so initContentView must already have
     * set the binding before any constructor body reaches init.
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        context!!.obtainStyledAttributes(attrs, R.styleable.MyBanner).apply {
            mType = getInt(R.styleable.MyBanner_viewSite, 0)
            setViews()
            recycle()
        }
    }

    private fun setBannerView(data: List<BannerInfo>) {
        isShow = true
        mViewBinding.banner.visibility = VISIBLE
        this.visibility = VISIBLE
        val adapter = CommonBannerAdapter(mViewBinding.banner, context, data)
        adapter.setRadius(mRadius)
        adapter.setOnItemClickListener { t ->
            context?.let {
                BannerUtil.skipView(context, t)
            }
        }
        // Play delay and animation duration are set only for two or more items. A single banner
        // gets no explicit timing.
        if (data.size > 1) {
            mViewBinding.banner.setAnimationDurtion(500)
            mViewBinding.banner.setPlayDelay(5000)
        }
        // Type 3 shows white and half-transparent white indicator dots. Every other type passes
        // fully transparent colors, so its dots stay invisible.
        if (mType == 3) {
            mViewBinding.banner.setHintView(
                ColorPointHintView(
                    context, Color.parseColor("#ffffff"),
                    Color.parseColor("#88ffffff")
                )
            )
        } else {
            mViewBinding.banner.setHintView(
                ColorPointHintView(
                    context, Color.parseColor("#00000000"),
                    Color.parseColor("#00000000")
                )
            )
        }
        mViewBinding.banner.setAdapter(adapter)
    }

    override fun initContentView() {
        ViewBannerBinding.inflate(LayoutInflater.from(context), this, true).apply {
            mViewBinding = this
        }
    }

    fun initDataObservers() {
        if (mType > 0) {
            mViewModel.queryBanner(mType)
        }
        if (mType == 1) {
            mViewModel.mBannerState1.observe(activity) {
                // Only the first item's viewSite is compared, which skips lists that belong to a
                // different site type.
                if (!ListUtils.isListEmpty(it) && it[0].viewSite == mType) {
                    setBannerView(it)
                }
            }
        }
        if (mType == 2) {
            mViewModel.mBannerState2.observe(activity) {
                if (!ListUtils.isListEmpty(it) && it[0].viewSite == mType) {
                    setBannerView(it)
                }
            }
        }
        if (mType == 3) {
            mViewModel.mBannerState3.observe(activity) {
                if (!ListUtils.isListEmpty(it) && it[0].viewSite == mType) {
                    setBannerView(it)
                }
            }
        }
        if (mType == 4) {
            mViewModel.mBannerState4.observe(activity) {
                if (!ListUtils.isListEmpty(it) && it[0].viewSite == mType) {
                    setBannerView(it)
                }
            }
        }
        if (mType == 5) {
            mViewModel.mBannerState5.observe(activity) {
                if (!ListUtils.isListEmpty(it) && it[0].viewSite == mType) {
                    setBannerView(it)
                }
            }
        }
        if (mType == 6) {
            mViewModel.mBannerState6.observe(activity) {
                if (!ListUtils.isListEmpty(it) && it[0].viewSite == mType) {
                    setBannerView(it)
                }
            }
        }
    }

    fun setViews() {
        val layoutParams = mViewBinding.banner.layoutParams
        // Type 3 has no case, so it keeps the layout's height and the 12dp radius from the field
        // initializer. The same holds for 0 and for unknown types.
        when (mType) {
            1 -> {
                mRadius = ScreenUtil.dip2px(12f)
                layoutParams.height = DensityUtil.dip2px(context, 31f)
            }
            2 -> {
                mRadius = ScreenUtil.dip2px(12f)
                layoutParams.height = DensityUtil.dip2px(context, 85f)
            }
            4 -> {
                mRadius = ScreenUtil.dip2px(10f)
                layoutParams.height = DensityUtil.dip2px(context, 76f)
            }
            5 -> {
                mRadius = ScreenUtil.dip2px(20f)
                layoutParams.height = DensityUtil.dip2px(context, 74f)
            }
            6 -> {
                mRadius = ScreenUtil.dip2px(12f)
                layoutParams.height = DensityUtil.dip2px(context, 85f)
            }
        }
        mViewBinding.banner.layoutParams = layoutParams
        // Each call of setViews also queries again and registers a new observer, so calling it
        // after construction adds another observer.
        initDataObservers()
    }

    fun showBanner(show: Boolean) {
        // Calls made before setBannerView has run are ignored, so a banner without data cannot be
        // forced visible.
        if (isShow) {
            mViewBinding.banner.visibility = if (show) VISIBLE else GONE
        }
    }
}
