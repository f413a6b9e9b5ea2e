/*
 * Shows a user's photos in a swipeable pager and lets the user add, delete or save the photo on
 * screen. Intent extras set the starting page and an edit flag, and the view model's user info
 * supplies the photo list, with each photo becoming one fragment page. Swiping updates mPosition,
 * which the delete and save actions use to pick their photo. After a delete succeeds, the screen
 * either closes or clears its pages and queries user info again, and that result rebuilds the
 * adapter from scratch.
 */
package com.mobile.user.info.photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.common.photo.UserPhotoFragment
import com.mobile.common.utils.FileUtil
import com.mobile.service.api.user.UserPhoto
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityPhotoBinding
import com.mobile.user.info.edit.UserInfoEditActivity

/**
 * 照片详情
 */
class UserPhotoActivity : MVVMBaseActivity<UserVM>() {

    private lateinit var mViewBinding: UserActivityPhotoBinding
    private var mAdapter: BaseFragmentPageAdapter? = null
    /**
     * Page descriptors, one per photo, built only when the adapter is created and read later to
     * count the pages left.
     */
    private var mContent: ArrayList<BaseFragmentPageAdapter.PagerContent>? = null

    private var mPosition = 0 //当前展示的position
    private var mIsEdit = false //界面属性
    private var mPhotoId = 0 //照片的id

    /**
     * 删除当前照片
     */
    private fun deletePhoto() {
        // Both bounds are checked, so with 3 photos a position of 3 or -1 sends no request.
        if (viewModel.getUserInfo().userPhoto.size > mPosition && mPosition >= 0) {
            val userPhoto = viewModel.getUserInfo().userPhoto[mPosition]
            // Kept in a field so the delete observer can tell that this screen asked for a
            // deletion.
            mPhotoId = userPhoto.pid
            viewModel.deletePhoto(mPhotoId)
        }
    }

    /**
     * 保存照片
     */
    private fun savePhoto() {
        if (viewModel.getUserInfo().userPhoto.size > mPosition) {
            val userPhoto = viewModel.getUserInfo().userPhoto[mPosition]
            Glide.with(this)
                .asBitmap()
                .load(userPhoto.photoUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        BaseToast.show(ResUtils.getText(R.string.common_do_success))
                        // The timestamp in the name keeps saves made in different milliseconds
                        // from overwriting each other.
                        FileUtil.saveBitmapToScan(
                            resource,
                            "Photo_" + System.currentTimeMillis() + ".jpg",
                            this@UserPhotoActivity
                        )
                    }

                    // Nothing outside onResourceReady keeps the bitmap, so there is nothing to
                    // release here.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
        }
    }

    /**
     * Builds the pages only while mAdapter is null; with an existing adapter it only refreshes it
     * and widens the offscreen limit to the new list size.
     */
    private fun setPhotoAdapter(data: List<UserPhoto>) {
        if (mAdapter == null) {
            mContent = ArrayList()
            for ((index, photo) in data.withIndex()) {
                val bundle = Bundle()
                bundle.putString("url", photo.photoUrl)
                // Every page gets the same value here, the page the screen opened on, not its own
                // index.
                bundle.putInt("position", mPosition)
                bundle.putString("coverImg", photo.coverImg)
                mContent!!.add(
                    BaseFragmentPageAdapter.PagerContent(
                        UserPhotoFragment::class.java, bundle,
                        "UserPhotoFragment" + index
                    )
                )
            }
            mAdapter = BaseFragmentPageAdapter(supportFragmentManager, mContent)
            mViewBinding.userVpPhoto.adapter = mAdapter
            // Setting the limit to the page count keeps every photo fragment alive, so swiping
            // back never recreates a page.
            mViewBinding.userVpPhoto.offscreenPageLimit = mContent!!.size
            mViewBinding.userVpPhoto.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    mPosition = position
                }

            })

            // Opens on the page given by the intent extra, and the indicator is attached at that
            // same page.
            mViewBinding.userVpPhoto.currentItem = mPosition
            mViewBinding.userVpInd.attachToViewPager(mViewBinding.userVpPhoto, mPosition)
            mViewBinding.userVpInd.requestLayout()
            mViewBinding.userVpInd.postInvalidate()
        } else {
            mAdapter!!.notifyDataSetChanged()
            mViewBinding.userVpPhoto.offscreenPageLimit = data.size

        }
    }

    private fun showMoreDialog() {
        val items = ArrayList<BaseItem>()
        items.add(BaseItem(1, ResUtils.getText(R.string.common_add_photo_item)))
        items.add(BaseItem(2, ResUtils.getText(R.string.common_delete_photo)))
        items.add(BaseItem(3, ResUtils.getText(R.string.common_save_photo)))
        val dialog: BaseItemDialog = BaseItemDialog(items)
        val bundle = Bundle()
        dialog.arguments = bundle
        dialog.mListener = object : BaseItemDialog.OnItemClickListener {
            // Type 1 adds a photo, 2 deletes, and every other value, here only 3, saves.
            override fun onItemClicked(type: Int) {
                when (type) {
                    1 -> {
                        // Only a screen that was not opened from editing starts the edit screen,
                        // and the screen closes either way.
                        if (!mIsEdit) {
                            startActivity(Intent(this@UserPhotoActivity, UserInfoEditActivity::class.java))
                        }
                        finish()
                    }
                    2 -> deletePhoto()
                    else -> savePhoto()
                }
            }
        }
        dialog.show(supportFragmentManager, "More")
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityPhotoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The extras are read before the first setPhotoAdapter call, so the first build uses the
        // right start page and flag.
        mPosition = intent.getIntExtra("position", 0)
        mIsEdit = intent.getBooleanExtra("isEdit", false)
        setPhotoAdapter(viewModel.getUserInfo().userPhoto)
        viewModel.mUserInfoLiveData.observe(this, {
            // Clearing the adapter forces setPhotoAdapter to build new pages instead of only
            // refreshing the old ones.
            mAdapter = null
            setPhotoAdapter(it.data.userPhoto)
        })

        viewModel.mDeletePhotoState.observe(this, {
            // mPhotoId stays 0 until deletePhoto runs, so a delete result is handled only after a
            // deletion from this screen.
            if (it && mPhotoId > 0) {
                //删除成功 重新刷新界面
                if (viewModel.getUserInfo().userPhoto.size <= 1) {
                    (viewModel.getUserInfo().userPhoto as MutableList).clear()
                    finish()
                } else {
                    // With 2 pages before the delete, only one photo remains, so the position
                    // returns to 0, the only valid page.
                    if (mContent?.size == 2) {
                        mPosition = 0
                    }
                    // The old fragments are removed before the new query, and the new user info
                    // then rebuilds the pages.
                    mAdapter!!.removeAllFragment()
                    viewModel.queryUserInfo(viewModel.getUserInfo().uid)
                }
                // Sends a change notice to any observer of this bus key, both when the screen
                // closes and when it reloads.
                LiveDataBus.with("USER_PHOTO_CHANGE").postValue(0)
            }
        })
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        // The bar's left button closes the screen and the right button opens the add, delete and
        // save menu.
        mViewBinding.userBarPhoto.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.userBarPhoto.setOnRightImgBtnClickListener { showMoreDialog() }

    }
}
