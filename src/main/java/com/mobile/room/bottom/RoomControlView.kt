/*
 * Bottom control bar for a room screen. It inflates its layout binding, exposes child views
 * through getters, and routes taps from the bottom button strip, the quick-reply list and the
 * voice recorder to the view model's send methods or to web pages and dialogs. A photo goes
 * through several steps: the media permission request, the single-image Matisse picker,
 * onActivityResult, a rotation fix, Luban compression, and finally sendGroupImage. The voice
 * button toggles between the text row and the record view, but only after RECORD_AUDIO is granted.
 */
package com.mobile.room.bottom

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.CommonConstant
import com.mobile.common.invite.FamilyInviteDialog
import com.mobile.common.utils.ImageUtil
import com.mobile.common.view.emoji.EmojiView
import com.mobile.common.view.quickReply.ChatQuickReplyView
import com.mobile.common.view.quickReply.RoomRecordView
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.CommonWebDialog
import com.mobile.common.web.WebConfig
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomViewControlBinding
import com.mobile.service.api.chat.ChatQuickReplyBean
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.ListUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class RoomControlView : MVVMBaseLinearLayout<RoomVM> {
    /**
     * Assigned in initContentView; every getter and listener reads it, so using any of them before
     * inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: RoomViewControlBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initContentView() {
        mViewBinding = RoomViewControlBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * These getters read through the binding on each call rather than caching the views.
     */
    val input: EditText get() = mViewBinding.input

    val inputText: TextView get() = mViewBinding.inputText

    val inputEmoji: ImageView get() = mViewBinding.inputEmoji

    val emojiView: EmojiView get() = mViewBinding.mEmojiView

    val emoji: ImageView get() = mViewBinding.emoji

    val send: ImageView get() = mViewBinding.send

    val quickReplyView: ChatQuickReplyView get() = mViewBinding.quickReplyView

    val roomLlAudio: RelativeLayout get() = mViewBinding.roomLlAudio

    //上麦按钮
    val roomBtnMic: Button get() = mViewBinding.roomBtnMic

    val roomBtnCall: Button get() = mViewBinding.roomBtnCall

    //说话按钮
    val roomBtnVoice: Button get() = mViewBinding.roomBtnVoice

    //切换
    val roomBtnMicSwitch: Button get() = mViewBinding.roomBtnMicSwitch

    /**
     * Toggles on the current state: if the text row is visible, it is hidden, the record view is
     * shown and the icon becomes the talk icon; otherwise the reverse happens, so two calls
     * restore the original layout.
     */
    private fun showSpeakView() {
        val isVoice = mViewBinding.inputTextLin.visibility == View.VISIBLE
        mViewBinding.inputTextLin.visibility = if (isVoice) View.GONE else View.VISIBLE
        mViewBinding.mRoomRecordView.visibility = if (isVoice) View.VISIBLE else View.GONE
        mViewBinding.voice.setImageResource(if (isVoice) R.drawable.room_icon_bottom_talk else R.drawable.room_icon_bottom_voice)
    }

    /**
     * Only the gift tap is forwarded outward; while this is null, gift taps do nothing.
     */
    var clickCallback: ClickCallback? = null

    interface ClickCallback {
        fun gift()
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.mRoomBottomBtnView.callback = object : RoomBottomBtnView.Callback {
            override fun gift() {
                clickCallback?.gift()
            }

            override fun quickreply() {
                mViewBinding.quickReplyView.show(null)
            }

            // Mute is checked first, so a muted family member still gets cant_send_msg, and an
            // unmuted non-member gets the admin-only message instead of the picker.
            override fun photo() {
                if (!mViewModel.isMuteTalk()) {//未禁言
                    if (mViewModel.isFamilyMember()) startPhoto() else BaseToast.show(context.getString(R.string.room_admin_can_send_photo))
                } else {
                    BaseToast.show(context.getString(R.string.cant_send_msg))
                }
            }

            override fun diamondReward() {
                CommonConstant.start(
                    activity,
                    WebConfig.diamondAward,
                    CommonWebActivity::class.java
                )
            }

            override fun goldReward() {
                CommonConstant.start(
                    activity,
                    WebConfig.goldAward,
                    CommonWebActivity::class.java
                )
            }

            override fun inviteFamily() {
                // The family id comes from the view model at tap time, not when the listener is
                // set up.
                FamilyInviteDialog(mViewModel.getRoomFamilyId()).show(
                    activity.supportFragmentManager,
                    "FamilyInviteDialog"
                )
            }

            override fun animalPark() {
                // animalPark and playMiner show their dialogs under the same fragment tag.
                CommonWebDialog(WebConfig.animalPark).show(
                    activity.supportFragmentManager,
                    "CommonWebDialog"
                )
            }

            override fun playMiner() {
                CommonWebDialog(WebConfig.playMiner).show(
                    activity.supportFragmentManager,
                    "CommonWebDialog"
                )
            }
        }

        // The view is switched only from the permission callback, so a denied request leaves the
        // layout unchanged.
        mViewBinding.voice.setOnClickListener {
            switchVoice()
        }
        mViewBinding.quickReplyView.itemClickCallback = object : ChatQuickReplyView.ItemClickCallback {
            override fun finish(bean: ChatQuickReplyBean) {
                // Mute is checked when the reply is picked: type 0 sends content as text, 1 sends
                // url and length as voice, 2 sends url as an image, and any other type is dropped
                // without feedback.
                if (!mViewModel.isMuteTalk()) {
                    when (bean.type) {
                        0 -> mViewModel.sendText(bean.content)
                        1 -> mViewModel.sendGroupVoice(bean.url, bean.length)
                        2 -> mViewModel.sendGroupImage(bean.url)
                    }
                } else {
                    BaseToast.show(context.getString(R.string.cant_send_msg))
                }
            }
        }
        mViewBinding.mRoomRecordView.setRecordDataCallback(object : RoomRecordView.RecordDataCallback {
            // The recorder supplies the recorded content string and its duration, which are sent
            // as group voice.
            override fun finish(duration: Int, mSentContent: String) {
                mViewModel.sendGroupVoice(mSentContent, duration)
            }
        })
    }

    private fun startPhoto() {
        // The picker opens only when all requested permissions are granted; a permanent denial
        // opens the permission settings page, while an ordinary denial does nothing.
        XXPermissions.with(activity).permission(Manifest.permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) takePhoto()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) XXPermissions.startPermissionActivity(activity, permissions)
                }
            })
    }

    private fun switchVoice() {
        XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) showSpeakView()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) XXPermissions.startPermissionActivity(activity, permissions)
                }
            })
    }

    /**
     * Passes the callback straight to the bottom button strip, which owns it.
     */
    fun setShowAllCallback(showAllCallback: RoomBottomBtnView.ShowAllCallback) {
        mViewBinding.mRoomBottomBtnView.showAllCallback = showAllCallback
    }

    /**
     * The input row and the control row are kept mutually exclusive: showing one hides the other.
     */
    fun showInput(show: Boolean) {
        mViewBinding.inputLin.visibility = if (show) View.VISIBLE else View.GONE
        mViewBinding.controlLin.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun takePhoto() {
        // One image, counted and without preview; the result comes back through the activity with
        // REQUEST_CODE_CHOOSE and reaches onActivityResult below.
        Matisse.from(activity)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(1)
            .theme(R.style.Matisse_Dracula)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.qb_px_120))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.75f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(REQUEST_CODE_CHOOSE)

    }

    companion object {
        /**
         * Matched in onActivityResult to pick out this view's picker result from other activity
         * results.
         */
        private const val REQUEST_CODE_CHOOSE = 112
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, null data and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            val result = Matisse.obtainResult(data)
            if (!ListUtils.isListEmpty(result)) {
                // Only the first selection is used, and its path is taken after rotation
                // correction.
                val image = ImageUtil.getImagePathAfterRotate(result[0])
                lubanCompression(image)
            }
        }
    }

    private fun lubanCompression(photos: String) {
        // Output goes to the app's external files dir, or to the cache dir when external storage
        // is unavailable; activity!! throws if the view has no activity.
        var file = activity!!.getExternalFilesDir(null)
        if (file == null) file = activity!!.cacheDir
        // ignoreBy(100) tells Luban to leave files under 100 KB uncompressed; the filter returns
        // false for empty paths and for paths ending in .gif in any case, such as "A.GIF".
        Luban.with(activity).load(photos).ignoreBy(100)
            .setTargetDir(file!!.path).filter { path ->
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif"))
            }.setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    L.info("压缩图片", "lubanCompression->onStart:" + photos)
                }

                // The path of the compressed result is what gets sent, not the picked original.
                override fun onSuccess(file: File) {
                    L.info("压缩图片", "lubanCompression->onSuccess:" + file.path)
                    mViewModel.sendGroupImage(file.path)
                }

                // Errors are only logged: the user sees nothing and no image is sent.
                override fun onError(e: Throwable) {
                    L.info("压缩图片", "lubanCompression->onError:" + e.message)
                }
            }).launch()
    }
}
