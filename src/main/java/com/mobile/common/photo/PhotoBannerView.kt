/*
 * Auto-advancing photo banner: setData turns a list of UserPhoto into one UserPhotoFragment page
 * per photo in a ViewPager with an indicator. A five-second CountDownTimer moves to the next page
 * and wraps to the first. Selecting a page stores mPosition and restarts the timer, so the cycle
 * repeats. onCreate restarts the timer once setData has run, and onDestroy cancels it. A
 * "UserPhotoFragment_video_finish" bus event jumps the pager to a fixed page.
 */
package com.mobile.common.photo

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.databinding.ViewPhotoBannerBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.UserPhoto

class PhotoBannerView(context: Context, attributeSet: AttributeSet) : MVVMBaseRelativeLayout<CommonVM>(context, attributeSet) {

    internal lateinit var mViewBinding: ViewPhotoBannerBinding

    private var mAdapter: BaseFragmentPageAdapter? = null
    private var mContent: MutableList<BaseFragmentPageAdapter.PagerContent>? = null
    var mTimer: CountDownTimer? = null
    internal var mPosition: Int = 0
    private var data: List<UserPhoto>? = null

    override fun findView() {
        super.findView()
    }

    override fun initContentView() {
        mViewBinding = ViewPhotoBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun cleanTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }

    /**
     * Always cancels the previous timer first, so at most one countdown runs. It starts none for a
     * null or one-item list, or when the first item has type 1 and page 0 is showing.
     */
    private fun startTimer(c: List<UserPhoto>?) {
        cleanTimer()
        c ?: return
        if (c !=null && c.size > 0 && c[0].type === 1 && mPosition === 0) {
            return
        }
        if (c.size === 1){
            return
        }
        // The timer runs five seconds and onTick does nothing, so only onFinish matters.
        mTimer = object : CountDownTimer((5 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (c!=null && mPosition < c.size) {
                    // With three photos and mPosition 2, the next page is 0; with mPosition 0 it
                    // is 1. The page change fires onPageSelected, which restarts the timer.
                    if (mPosition + 1 == c.size) {
                        mViewBinding.userVpPhoto.setCurrentItem(0)
                    } else {
                        mViewBinding.userVpPhoto.setCurrentItem(mPosition + 1)
                    }
                }
            }
        }
        mTimer!!.start()
    }

    override fun onCreate() {
        super.onCreate()
        // mAdapter is non-null only after setData, so no list is there before it.
        if (mAdapter != null) {
            startTimer(data)
        }
    }

    override fun onDestroy() {
        cleanTimer()
        super.onDestroy()
    }

    fun setDefault(pic: String) {
        ImageLoader.loadImage(getContext(), pic, mViewBinding.ivBg,R.drawable.user_bg_info_top1)
    }

    fun setData(c: List<UserPhoto>) {
        data = c
        // Pages are built only on the first call. Later calls keep those pages and only refresh
        // the adapter and the offscreen limit for the new size.
        if (mAdapter == null) {
            mContent = mutableListOf()
            var position = 0;
            for (photo: UserPhoto in c) {
                val bundle = Bundle()
                bundle.putString("url", photo.photoUrl)
                bundle.putInt("position", position)
                bundle.putBoolean("isBanner", true)
                bundle.putString("coverImg", photo.coverImg)
                // Each fragment gets its URL, cover image, index and the banner flag in its
                // arguments, and is tagged with its index.
                mContent!!.add(BaseFragmentPageAdapter.PagerContent(UserPhotoFragment::class.java, bundle, "UserPhotoFragment$position"))
                position++
            }
            mAdapter = BaseFragmentPageAdapter(activity.supportFragmentManager, mContent)
            mViewBinding.userVpPhoto.setAdapter(mAdapter)
            // The offscreen limit equals the page count, so every photo fragment stays alive while
            // the pager scrolls.
            mViewBinding.userVpPhoto.setOffscreenPageLimit(mContent!!.size)
            mViewBinding.userVpPhoto.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                override fun onPageSelected(position: Int) {
                    mPosition = position
                    startTimer(c)
                }

                override fun onPageScrollStateChanged(p0: Int) {

                }
            })
            mViewBinding.userVpPhoto.setCurrentItem(mPosition)
            mViewBinding.userVpInd.attachToViewPager(mViewBinding.userVpPhoto, mPosition)
            mViewBinding.userVpInd.requestLayout()
            mViewBinding.userVpInd.postInvalidate()
            startTimer(c)
        } else {
            mAdapter!!.notifyDataSetChanged()
            mViewBinding.userVpPhoto.setOffscreenPageLimit(c.size)
        }
    }

    override fun setListener() {
        super.setListener()
        // When the fragment posts that its video finished, the pager moves to page 1 if there are
        // at least two photos, or else to page 0.
        LiveDataBus.with<String>("UserPhotoFragment_video_finish").observe(getActivity(), {
            if (data != null && data!!.size > 1) {
                mViewBinding.userVpPhoto.setCurrentItem(1)
            } else {
                mViewBinding.userVpPhoto.setCurrentItem(0)
            }
        })
    }

}
