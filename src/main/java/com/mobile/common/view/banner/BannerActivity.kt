/*
 * Builds a screen of banner entries from the mBannerList observer. The first entry of proceedList
 * becomes a large top image, the remaining entries fill the rvHotBanner list, and foretellList
 * fills a preview list whose taps only show a not-open toast. Taps on proceed entries go through
 * BannerUtil.skipView. When both lists are null or empty, the hot title is hidden and the evNull
 * empty view is shown.
 */
package com.mobile.common.view.banner

import android.view.View
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.R
import com.mobile.common.databinding.ActivityBannerBinding
import com.mobile.common.utils.BannerUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.app.BannerInfo
import com.dalvenix.core.util.DensityUtil

class BannerActivity : MVVMBaseActivity<BannerVm>() {

    private lateinit var mViewBinding: ActivityBannerBinding

    override fun getContentView(): View {
        ActivityBannerBinding.inflate(layoutInflater).apply {
            mViewBinding = this
            return this.root
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        e().getActivityList()
        // Example: a proceedList of three entries puts index 0 on ivBannerTop and subList(1, 3),
        // the other two entries, into the hot list. A single entry leaves the hot list without an
        // adapter.
        e().mBannerList.observe(this) {
            val proceedList = it.proceedList
            if (!proceedList.isNullOrEmpty()) {
                initTopBanner(proceedList[0])
                if (proceedList.size > 1) {
                    initProBanner(proceedList.subList(1, proceedList.size))
                }
            } else {
                mViewBinding.hotBannerTitle.visibility = View.GONE
                mViewBinding.ivBannerTop.visibility = View.GONE
            }

            val foretellList = it.foretellList
            if (!foretellList.isNullOrEmpty()) {
                mViewBinding.previewTitle.visibility = View.VISIBLE
                val adapter = PreviewAdapter().apply {
                    setNewData(foretellList)
                }
                mViewBinding.rvPreviewBanner.adapter = adapter
                adapter.setOnItemClickListener { _, _, _ ->
                    BaseToast.show(R.string.activity_not_open)
                }

            } else {
                // Reached only when foretellList is empty. The empty view appears only if
                // proceedList is also empty, so a single proceed entry keeps it hidden.
                if (it.proceedList.isNullOrEmpty()) {
                    mViewBinding.hotBannerTitle.visibility = View.GONE
                    mViewBinding.evNull.visibility = View.VISIBLE
                }
            }


        }
    }

    override fun setListener() {
        mViewBinding.toolBar.ivLeft.setOnClickListener { finish() }
    }

    private fun initProBanner(subList: List<BannerInfo>) {
        val adapter = BannerProAdapter().apply {
            setNewData(subList)
        }
        mViewBinding.rvHotBanner.adapter = adapter
        adapter.setOnItemClickListener { _, _, i ->
            BannerUtil.skipView(this, adapter.data[i])
        }
    }

    private fun initTopBanner(proceedList: BannerInfo) {
        val layoutParams = mViewBinding.ivBannerTop.layoutParams
        mViewBinding.ivBannerTop.setCornerRadiusDimen(R.dimen.qb_px_8)

        // The height change takes effect because the params are assigned back to the view below.
        layoutParams.height = DensityUtil.dip2px(this, 85f)

        mViewBinding.ivBannerTop.layoutParams = layoutParams
        ImageLoader.loadImage(this, proceedList.bannerPic, mViewBinding.ivBannerTop, R.color.gray_fafafa)
        mViewBinding.ivBannerTop.setOnClickListener {
            BannerUtil.skipView(
                this,
                proceedList
            )
        }
    }
}
