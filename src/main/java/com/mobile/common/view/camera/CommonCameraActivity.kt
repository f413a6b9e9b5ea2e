/*
 * Hosts JCameraView and hands its result to the static mCallBack. When a photo is confirmed, save
 * writes it to the cache and onSuccess receives the file path. A camera error or a failed save
 * goes to onError. Every outcome finishes the screen.
 */
package com.mobile.common.view.camera

import android.graphics.Bitmap
import android.view.View
import com.base.ui.baseview.BaseActivity
import com.mobile.common.base.BaseCallback
import com.mobile.common.databinding.CommonActivityCameraBinding
import com.mobile.common.view.camera.view.JCameraView
import java.io.File
import java.io.FileOutputStream

/**
 * 拍照界面: extra camera_type picks the features (257 = photo only); the confirmed photo is saved
 * as a JPEG in the cache and its path goes to mCallBack.onSuccess.
 */
class CommonCameraActivity : BaseActivity() {

    companion object {
        /** Set by the caller before starting the screen. */
        var mCallBack: BaseCallback<Any>? = null
    }

    private lateinit var mViewBinding: CommonActivityCameraBinding

    override fun getContentView(): View {
        mViewBinding = CommonActivityCameraBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // If the caller sets no camera_type, photo-only capture is used.
        mViewBinding.jcameraview.setFeatures(
            intent.getIntExtra("camera_type", JCameraView.BUTTON_STATE_ONLY_CAPTURE)
        )
    }

    override fun setListener() {
        // The back button closes the screen without calling mCallBack.
        mViewBinding.jcameraview.setLeftClickListener { finish() }
        mViewBinding.jcameraview.setErrorListener {
            mCallBack?.onError("camera", -1, "camera error")
            finish()
        }
        mViewBinding.jcameraview.setJCameraListener { bitmap ->
            try {
                // Save failures are sent to onError; the screen finishes in either case.
                mCallBack?.onSuccess(save(bitmap))
            } catch (e: Exception) {
                mCallBack?.onError("camera", -1, e.message ?: "save error")
            }
            finish()
        }
    }

    private fun save(bitmap: Bitmap): String {
        val dir = File(cacheDir, "camera")
        // mkdirs has no effect if the folder already exists.
        dir.mkdirs()
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        // use closes the stream even when compress throws; quality 90 out of 100.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }
}
