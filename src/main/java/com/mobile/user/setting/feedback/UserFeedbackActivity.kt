/*
 * Lets the user write feedback, attach up to three photos and submit both through the view model.
 * The photo grid's adapter list starts with a single empty-url item that works as the add slot.
 * Tapping that slot opens the Matisse picker for one image. The picked file is uploaded, and the
 * uploaded url that comes back on mPhotoStateLiveData is inserted before the slot. Submit sends
 * the trimmed text and the comma-joined urls to feedback, and the screen closes once mLikeState
 * reports true.
 */
package com.mobile.user.setting.feedback

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.BaseApp
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.FileUtil
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityFeedbackBinding
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File

/**
 * 意见反馈: text and up to three photos, sent with UserVM.feedback.
 */
class UserFeedbackActivity : MVVMBaseActivity<UserVM>() {

    companion object {
        /**
         * Must match the request code checked in onActivityResult, or picked images are ignored.
         */
        private const val REQUEST_PHOTO_CODE = 115
        /**
         * Limits the number of photos and also sets the grid's column count, so a full set fits in
         * one row.
         */
        private const val MAX_PHOTO = 3
    }

    private lateinit var mViewBinding: UserActivityFeedbackBinding
    /**
     * Its one item with an empty url is the add slot; every real photo carries a non-empty url.
     */
    private val mAdapter = UserFeedbackAdapter(mutableListOf(PhotoData("")))

    override fun getContentView(): View {
        // mViewBinding is lateinit and is assigned only here, yet setView and setListener read it.
        mViewBinding = UserActivityFeedbackBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // With MAX_PHOTO columns, the three photos, or fewer photos plus the add slot, share a
        // single row.
        mViewBinding.userRvFeedbackPhoto.layoutManager = GridLayoutManager(this, MAX_PHOTO)
        mViewBinding.userRvFeedbackPhoto.adapter = mAdapter
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.mPhotoStateLiveData.observe(this) {
            if (it.isSuccess) {
                // The new photo goes before the add slot, which leaves once the list is full.
                mAdapter.data.add(mAdapter.data.size - 1, PhotoData(it.data))
                // Example: [a, b, slot] has size 3; inserting c at index 2 gives [a, b, c, slot]
                // of size 4, and removeAt(3) drops the slot, leaving [a, b, c].
                if (mAdapter.data.size > MAX_PHOTO) {
                    mAdapter.data.removeAt(MAX_PHOTO)
                }
                // A full refresh covers both the insertion and the possible removal.
                mAdapter.notifyDataSetChanged()
            } else {
                BaseToast.show(it.message)
            }
        }
        // feedback posts its result to mLikeState.
        mViewModel.mLikeState.observe(this) {
            // Only true is acted on; a false value leaves the screen open.
            if (it) {
                BaseToast.show(R.string.common_do_success)
                finish()
            }
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.userBarFeedback.setOnLeftImgBtnClickListener { finish() }
        // Only an empty-url item (the add slot) opens the picker; taps on uploaded photos do
        // nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(mAdapter.data[position].url)) {
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .showSingleMediaType(true)
                    .maxSelectable(1)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(GlideEngine())
                    .forResult(REQUEST_PHOTO_CODE)
            }
        }
        mViewBinding.userTvFeedbackSubmit.setOnClickListener {
            val content = mViewBinding.userEtFeedbackContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                BaseToast.show(R.string.user_feedback_content_empty)
                return@setOnClickListener
            }
            // Skips the add slot. Example: [a, b, slot] gives "a,b", and a list with no photos
            // gives an empty string.
            val photos = mAdapter.data.filter { it.url.isNotEmpty() }.joinToString(",") { it.url }
            mViewModel.feedback(content, photos, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns a result code other than RESULT_OK, or no data, and nothing
        // happens.
        if (requestCode == REQUEST_PHOTO_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val result = Matisse.obtainResult(data)
            // An empty selection returns without uploading.
            if (result.isNullOrEmpty()) return
            // The content Uri is resolved to a file path. A null or empty path stops here with no
            // upload and no message.
            val path = FileUtil.getFileAbsolutePath(BaseApp.gContext, result[0])
            if (!TextUtils.isEmpty(path)) {
                // The upload result comes back through mPhotoStateLiveData, where the url is added
                // to the grid.
                mViewModel.uploadFile(File(path!!))
            }
        }
    }
}
