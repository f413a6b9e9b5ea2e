/*
 * Shows a full-screen pager of photos passed in through the launching intent, with a page
 * indicator and a title bar. setView reads the extras, builds a PhotoAdapter over them and tells
 * it to start playback on the first page shown and again on each page selected later. Tapping an
 * image or the bar's left button finishes the activity.
 */
package com.mobile.common.photo

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.base.ui.baseview.BaseActivity
import com.mobile.common.databinding.CommonActivityShowPhotoBinding

class CommonShowPhotoActivity : BaseActivity() {

    private var mCount: Int = 0
    private lateinit var mViewBinding: CommonActivityShowPhotoBinding
    private var nick: String? = null
    var photoAdapter: PhotoAdapter? = null

    private var mPosition = 1

    override fun getContentView(): View {
        mViewBinding = CommonActivityShowPhotoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarPhoto.setOnLeftImgBtnClickListener({ finish() })
    }

    override fun setView() {
        // The start index defaults to 1 when the caller gives no "position" extra, and it is used
        // as the initial page and as the indicator's start.
        mPosition = intent.getIntExtra("position", 1)
        nick = intent.getStringExtra("nick")
        if (nick != null) {
            mViewBinding.userBarPhoto.setTitle(nick)
        }
        var cs: MutableList<PhotoData> = ArrayList()
        // If "photoList" is absent or not an ArrayList, the cast throws and is swallowed, so cs
        // stays empty and no adapter or indicator is set up.
        try {
            cs.addAll(intent.getSerializableExtra("photoList") as ArrayList<PhotoData>)
        } catch (e: java.lang.Exception) {

        }
        mCount = cs.size
        if (cs.size > 0) {
            photoAdapter = PhotoAdapter(this, cs)
            // startVideo runs before the pager is attached, because setCurrentItem on a fresh
            // adapter does not fire onPageSelected for the first page.
            photoAdapter!!.startVideo(mPosition)
            mViewBinding.commonVpPhoto.setAdapter(photoAdapter)
            mViewBinding.commonVpPhoto.setCurrentItem(mPosition)
            mViewBinding.userVpInd.attachToViewPager(mViewBinding.commonVpPhoto, mPosition)
            mViewBinding.userVpInd.postInvalidate()
            photoAdapter!!.setImageOnclickListener {
                finish()
            }
        }
        mViewBinding.commonVpPhoto.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Each page the user lands on gets startVideo with its own index.
            override fun onPageSelected(position: Int) {
                photoAdapter?.startVideo(position)
            }

            override fun onPageScrollStateChanged(p0: Int) {

            }

        })
    }
}
