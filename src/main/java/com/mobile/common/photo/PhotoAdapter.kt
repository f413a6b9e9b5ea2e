/*
 * Backs a ViewPager viewer in which each page is built from one PhotoData entry. A url containing
 * ".mp4" becomes a looping video view; anything else becomes a zoomable image loaded with a
 * placeholder. Video views live in a sparse array keyed by page position while their page exists,
 * so startVideo can pause the others and start the chosen one. The chosen position is also
 * remembered, so a video page created after startVideo starts on its own, and destroyItem releases
 * a page's video and drops it from the array.
 */
package com.mobile.common.photo

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.mobile.common.video.view.MyVideoView
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

/**
 * Pages of the photo viewer: a zoomable picture, or a video (url containing ".mp4") that plays
 * when its page is shown. A tap on a picture calls the image click listener.
 */
class PhotoAdapter(private val context: Context, private val data: MutableList<PhotoData>) : PagerAdapter() {

    /**
     * Live video views by page position, filled in instantiateItem and emptied in destroyItem.
     */
    private val videoViews = SparseArray<MyVideoView>()
    /**
     * Page last passed to startVideo; -1 means none has been chosen yet.
     */
    private var mPlayPosition = -1
    private var imageOnclickListener: (() -> Unit)? = null

    fun setImageOnclickListener(listener: () -> Unit) {
        imageOnclickListener = listener
    }

    /**
     * Plays the video of this page (if it is one) and pauses the others.
     */
    fun startVideo(position: Int) {
        mPlayPosition = position
        for (i in 0 until videoViews.size()) {
            if (videoViews.keyAt(i) != position) videoViews.valueAt(i).pause()
        }
        // If this page has not been instantiated yet, nothing starts here; instantiateItem starts
        // it later because mPlayPosition matches.
        videoViews.get(position)?.start()
    }

    override fun getCount(): Int = data.size

    /**
     * Each page is keyed by its own view, which is what instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photo = data[position]
        val view: View
        if (photo.url.contains(".mp4")) {
            val videoView = MyVideoView(context)
            videoView.setLooping(true)
            videoView.setUrl(photo.url)
            if (!photo.cover.isNullOrEmpty()) videoView.setCover(photo.cover)
            videoViews.put(position, videoView)
            if (position == mPlayPosition) videoView.start()
            view = videoView
        } else {
            val imageView = ImageViewTouch(context, null)
            imageView.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
            ImageLoader.loadImage(context, photo.url, imageView, R.drawable.common_icon_image_default)
            // The listener is read at tap time, so it may be set after pages already exist.
            imageView.setSingleTapListener { imageOnclickListener?.invoke() }
            view = imageView
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Image pages have no entry in the array, so only video pages are released here.
        videoViews.get(position)?.release()
        videoViews.remove(position)
        container.removeView(`object` as View)
    }
}
