/*
 * Gates a header item on the current user's info and, for users whose realPerson is above zero,
 * runs a flow from a confirmation dialog to a single-video picker and then to the video editor.
 * setListener wires the click, which opens UserVideoDialogFragment. Its deter callback launches
 * Matisse under REQUEST_VIDEO_CODE, and onActivityResult picks up that request to turn the chosen
 * Uri into a file path. onResume and the click handler both call mViewModel.getUserInfo() each
 * time instead of keeping a copy, so they follow the view model's latest data.
 */
package com.mobile.home.friend.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.base.BaseDialog
import com.mobile.common.utils.FileUtil
import com.mobile.common.video.MatisseVideoFilter
import com.mobile.common.video.UserVideoDialogFragment
import com.mobile.common.video.VideoEditActivity
import com.mobile.home.R
import com.mobile.home.databinding.HomeHeadVideoBinding
import com.mobile.home.friend.HomeFriendVM
import com.module.user.api.IUserModuleSvr
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * Header item that lets a verified user pick one local video and pass it to the editor; its
 * visibility and click flow read mViewModel.getUserInfo().
 */
class HomeVideoListHeadView : MVVMBaseLinearLayout<HomeFriendVM> {

    private lateinit var mViewBinding: HomeHeadVideoBinding

    /**
     * Request code shared by the picker launch in deter and the check in onActivityResult; the two
     * must stay equal or the picked video is ignored.
     */
    private val REQUEST_VIDEO_CODE = 114

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun initContentView() {
        // Inflates home_head_video attached to this layout and binds it; mViewBinding is lateinit,
        // so item can only be used after this has run.
        mViewBinding = HomeHeadVideoBinding.bind(LayoutInflater.from(context).inflate(R.layout.home_head_video, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null data, a result other than RESULT_OK or any other request code all fall through
        // silently, so a cancelled pick does nothing.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_VIDEO_CODE) {
                    // maxSelectable(1) limits the pick to one item, so only result[0] is used; a
                    // null or empty list is skipped.
                    val result = Matisse.obtainResult(data)
                    if (result != null && result.size > 0) {
                        // Turns the content Uri into an absolute path using the app context; a
                        // null path ends the flow without any message.
                        val fileAbsolutePath = FileUtil.getFileAbsolutePath(BaseApp.gContext, result[0])
                        if (fileAbsolutePath != null) {
                            VideoEditActivity.statr(activity, fileAbsolutePath)
                        }
                    }
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Hidden once the first photo is already a video; otherwise shown only for gender 2
        if (mViewModel.getUserInfo() != null && mViewModel.getUserInfo()!!.userPhoto.size > 0 && mViewModel.getUserInfo()!!.userPhoto[0].type == 1) {
            mViewBinding.item.visibility = View.GONE
        } else
            if (mViewModel.getUserInfo()!!.gender == 2) {
                mViewBinding.item.visibility = View.VISIBLE
            } else {
                mViewBinding.item.visibility = View.GONE
            }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.item.setOnClickListener {
            // Only users with realPerson above zero reach the upload flow; all others, including a
            // null user, get the verification dialog below.
            if (mViewModel.getUserInfo() != null && mViewModel.getUserInfo()!!.realPerson > 0) {
                // A first photo of type 1 blocks the upload with the isupload_video toast;
                // onResume uses the same test to hide the item.
                if (mViewModel.getUserInfo() != null && mViewModel.getUserInfo()!!.userPhoto.size > 0 && mViewModel.getUserInfo()!!.userPhoto[0].type == 1) {
                    BaseToast.show(R.string.isupload_video)
                    return@setOnClickListener
                }

                val fragment = UserVideoDialogFragment()
                val bundle = Bundle()
                // The dialog gets an empty argument bundle.
                fragment.arguments = bundle
                fragment.show(activity.supportFragmentManager, "UserVideoDialogFragment")
                // deter on this callback is the only place that starts the picker, so confirming
                // the dialog does nothing without it.
                fragment.callback = object : UserVideoDialogFragment.Callback {
                    override fun deter() {
                        // Picker shows only videos, allows one item without a count badge and
                        // applies MatisseVideoFilter; its result comes back through
                        // onActivityResult under REQUEST_VIDEO_CODE.
                        Matisse.from(activity)
                            .choose(MimeType.ofVideo())
                            .showSingleMediaType(true)
                            .theme(R.style.Matisse_Dracula)
                            .countable(false)
                            .addFilter(MatisseVideoFilter())
                            .maxSelectable(1)
                            .forResult(REQUEST_VIDEO_CODE)

                    }
                }

            } else {
                // Says that verification is needed; OK looks up IUserModuleSvr through SC and
                // opens its authentication view, while cancel does nothing here.
                BaseDialog(
                    activity,
                    activity.getString(R.string.realperson_can_upload_video),
                    object : BaseDialog.OnDialogClickListener {
                        override fun onOk() {
                            SC.get(IUserModuleSvr::class.java).startAuthView(activity)
                        }

                        override fun onCancel() {
                        }
                    }).apply { setConfigText(activity.getString(R.string.official_notice_click3)) }
                    .show()
            }

        }
    }


}
