/*
 * Shows a family's photos in a swipeable pager with an indicator, plus a menu for adding, deleting
 * or saving a photo. On start it reads the start page and edit flag from the intent and asks the
 * shared view model for the current family's info. Each non-null info update drops the adapter and
 * builds a new one through setPhotoAdapter. A successful delete clears the adapter's fragments and
 * queries the info again, and that result rebuilds the pager. mPosition carries the selected page
 * across rebuilds: the page listener updates it and each build restores it.
 */
package com.mobile.home.family.info.photo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.common.photo.UserPhotoFragment
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityFamilyPhotoBinding
import com.mobile.home.family.edit.HomeFamilyEditActivity
import com.mobile.home.family.info.HomeFamilyInfoVM
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.FamilyPhoto

class FamilyPhotoActivity : MVVMBaseActivity<HomeFamilyInfoVM>() {

    /**
     * Set from the isEdit extra. When true, the add item only closes this screen and does not open
     * the edit screen.
     */
    private var mIsEdit = false

    private lateinit var mViewBinding: HomeActivityFamilyPhotoBinding
    /**
     * Index of the shown page. The page listener keeps it in sync, and it is reapplied whenever
     * the pager is rebuilt.
     */
    private var mPosition = 0
    private var mPhotoId = 0
    /**
     * Pager entries, replaced with a new list on every adapter build.
     */
    private var mContent: MutableList<BaseFragmentPageAdapter.PagerContent>? = null
    private var mAdapter: BaseFragmentPageAdapter? = null

    private var mFamilyInfo: FamilyInfo? = null

    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyPhotoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mPosition = intent.getIntExtra("position", 0)
        mIsEdit = intent.getBooleanExtra("isEdit", false)
        e().queryFamilyInfo(e().myFamilyId)
        e().mFamilyInfoState.observe(this) {
            // Null info updates are ignored, so the current pager stays as it is.
            if (it == null) return@observe
            mFamilyInfo = it
            // 重建适配器
            mAdapter = null
            setPhotoAdapter(ArrayList())
        }
        e().mDeletePhotoState.observe(this) {

            if (it) {
                if (mPhotoId > 0) {
                    // With two pages before the delete, the position is reset to the first page.
                    // This keeps a saved index of 1 from pointing past the single page left.
                    if (null != mContent && mContent!!.size == 2) {
                        mPosition = 0
                    }
                    // Fragments are cleared before the new query, whose result rebuilds the
                    // adapter.
                    mAdapter!!.removeAllFragment()
                    e().queryFamilyInfo(e().myFamilyId)
                }
            }
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {

        mViewBinding.userBarPhoto.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.userBarPhoto.setOnRightImgBtnClickListener {
            showMoreDialog()
        }
    }

    /**
     * 照片设置
     *
     * @param photos
     */
    private fun setPhotoAdapter(photos: List<FamilyPhoto>) {
        if (mAdapter == null) {
            mContent = ArrayList()
            // A running counter that makes each page tag unique, such as UserPhotoFragment0 and
            // UserPhotoFragment1.
            var i = 0
            for (photo in photos) {
                val bundle = Bundle()
                bundle.putString("url", photo.photoUrl)
                mContent!!.add(
                    BaseFragmentPageAdapter.PagerContent(
                        UserPhotoFragment::class.java,
                        bundle,
                        "UserPhotoFragment${i}"
                    )
                )
                i++
            }
            mAdapter = BaseFragmentPageAdapter(supportFragmentManager, mContent)
            mViewBinding.userVpPhoto.run {
                adapter = mAdapter
                // Keeps every page alive off screen. For example, with three photos the limit is
                // 3.
                offscreenPageLimit = mContent?.size!!

                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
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
                // Set after the adapter is attached, so the saved page is restored on each
                // rebuild.
                currentItem = mPosition
            }
            mViewBinding.userVpInd.apply {
                // The indicator is attached to the same pager at the same position, then laid out
                // and redrawn.
                attachToViewPager(mViewBinding.userVpPhoto, mPosition)
                requestLayout()
                postInvalidate()
            }
        } else {
            // Runs only while an adapter exists. It refreshes that adapter and sets the off-screen
            // limit from the given list's size instead of rebuilding.
            mAdapter!!.notifyDataSetChanged()
            mViewBinding.userVpPhoto.offscreenPageLimit = photos.size
        }
    }

    /**
     * 显示更多操作弹窗
     */
    private fun showMoreDialog() {
        val mItems: MutableList<BaseItem> = ArrayList()
        // Each item carries a numeric id from 1 to 3 next to its text.
        mItems.add(BaseItem(1, ResUtils.getText(R.string.common_add_photo_item)))
        mItems.add(BaseItem(2, ResUtils.getText(R.string.common_delete_photo)))
        mItems.add(BaseItem(3, ResUtils.getText(R.string.common_save_photo)))
        val mDialog = BaseItemDialog(mItems)
        val bundle = Bundle()

        mDialog.arguments = bundle
        mDialog.mListener = object : BaseItemDialog.OnItemClickListener {
            override fun onItemClicked(position: Int) {
                // Values 1 and 2 have their own branches. Any other value goes to savePhoto.
                when (position) {
                    1 -> {
                        // Without loaded info, the add item does nothing and the screen stays
                        // open.
                        if (null == mFamilyInfo) return

                        if (!mIsEdit) {
                            val intent = Intent(
                                this@FamilyPhotoActivity,
                                HomeFamilyEditActivity::class.java
                            )
                            // The family info is passed as an intent extra, so FamilyInfo must be
                            // Parcelable or Serializable.
                            intent.putExtra("familyInfo", mFamilyInfo)
                            startActivity(intent)
                        }
                        // The screen closes in both modes, after opening the edit screen when not
                        // in edit mode.
                        finish()
                    }
                    2 -> {
                        deletePhoto()
                    }
                    else -> {
                        //todo 保存照片
                        savePhoto()
                    }
                }
            }
        }
        mDialog.show(supportFragmentManager, "More")
    }

    private fun deletePhoto() {
    }

    private fun savePhoto() {
    }
}
