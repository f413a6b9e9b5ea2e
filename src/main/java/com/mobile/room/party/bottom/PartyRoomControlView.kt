/*
 * Builds the bottom control bar of a party room and routes its taps to the RoomVM view model, to
 * dialogs, or to the host through ClickCallback. Sending a photo follows a chain: a
 * READ_MEDIA_IMAGES permission request, a Matisse picker started with request code 112,
 * onActivityResult taking the first chosen image, Luban compression, and finally sendGroupImage
 * with the resulting file. The voice button asks for RECORD_AUDIO before it toggles between the
 * text input and the recorder. The menu dialog gets whatever family info was last passed to
 * initmFamilyInfo, or null if it was never set.
 */
package com.mobile.room.party.bottom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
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
import com.mobile.room.bottom.RoomBottomBtnView
import com.mobile.room.databinding.PartyViewControlBinding
import com.mobile.service.api.chat.ChatQuickReplyBean
import com.mobile.service.api.home.FamilyInfo
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.ListUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PartyRoomControlView constructor(context: Context, attributeSet: AttributeSet) : MVVMBaseLinearLayout<RoomVM>(context, attributeSet) {
    /**
     * Assigned in initContentView; calling any getter below before that throws
     * UninitializedPropertyAccessException, because this is lateinit.
     */
    private lateinit var mViewBinding: PartyViewControlBinding

    /**
     * Optional host listener; while it is null, the message and gift taps do nothing.
     */
    var clickCallback: ClickCallback? = null
    fun getEmoji(): ImageView {
        return mViewBinding.emoji
    }

    fun getInput(): EditText {
        return mViewBinding.input
    }

    fun getInputEmoji(): ImageView {
        return mViewBinding.inputEmoji
    }

    fun getInputLin(): LinearLayout {
        return mViewBinding.inputLin
    }

    fun getQuickReplyView(): ChatQuickReplyView {
        return mViewBinding.quickReplyView
    }

    fun getRoomBtnGame(): Button {
        return mViewBinding.roomBtnGame
    }

    fun getSend(): ImageView {
        return mViewBinding.send
    }

    fun getInputText(): TextView {
        return mViewBinding.inputText
    }

    fun getEmojiView(): EmojiView {
        return mViewBinding.mEmojiView
    }

    fun getRoomBtnMic(): Button {
        return mViewBinding.roomBtnMic
    }

    fun getRoomBtnVoice(): Button {
        return mViewBinding.roomBtnVoice
    }

    fun getRoomLlAudio(): RelativeLayout {
        return mViewBinding.roomLlAudio
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout;
     * let only wraps the assignment and yields Unit.
     */
    override fun initContentView() =
        let { mViewBinding= PartyViewControlBinding.inflate(LayoutInflater.from(context), this, true); }

    private var mFamilyInfo:FamilyInfo?=null

    /**
     * Kept only so the menu click handler can put it into the settings dialog's arguments.
     */
    fun initmFamilyInfo(familyInfo: FamilyInfo){
       this.mFamilyInfo=familyInfo
    }

    override fun setView() {
    }

    /**
     * Request code 112 matches forResult(112) in takePhoto; a cancelled pick, a null intent or an
     * empty selection ends here without sending anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectList = Matisse.obtainResult(data)
                if (ListUtils.isListEmpty(selectList)) {
                    return
                }
                // maxSelectable(1) in takePhoto means index 0 is the only pick; this path, not the
                // raw URI, is what gets compressed.
                val path: String = ImageUtil.getImagePathAfterRotate(selectList[0])
                lubanCompression(path)
            }
        }
    }

    private fun lubanCompression(photos: String) {
        // getExternalFilesDir(null) returns null when shared storage is unavailable, so the app's
        // internal cache directory is used instead.
        val tempFile = activity.getExternalFilesDir(null) ?: activity!!.cacheDir

        // The filter rejects empty paths and any path ending in .gif (checked in lower case, so
        // .GIF too), so those are not compressed.
        Luban.with(activity).load(photos).ignoreBy(100).run {
            this.setTargetDir(tempFile.path)
                    .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            L.info("压缩图片", "lubanCompression->onStart:$photos")
                        }

                        // Only a successful compression leads to a send; onError below just logs,
                        // so a failure sends nothing and shows the user nothing.
                        override fun onSuccess(file: File) {
                            L.info("压缩图片", "lubanCompression->onSuccess:${file.path}")

                            mViewModel.sendGroupImage(file.path)
                        }

                        override fun onError(e: Throwable) {
                            L.info("压缩图片", "lubanCompression->onError:${e.message}")
                        }
                    }).launch()
        }

    }

    /**
     * Wires every control after the base class has set up its own listeners.
     */
    override fun setListener() {
        super.setListener()
        mViewBinding.mRoomBottomBtnView.callback = object : RoomBottomBtnView.Callback {

            override fun quickreply() {
                mViewBinding.quickReplyView.show(null)
            }

            // Muting is checked first, so a muted family member still only gets the cannot-send
            // toast; unmuted non-members get the other toast and no picker.
            override fun photo() {
                if (mViewModel.isMuteTalk()) {
                    BaseToast.show(getContext().getString(R.string.cant_send_msg));
                } else if (mViewModel.isFamilyMember()) {
                    startPhoto()
                } else {
                    BaseToast.show(getContext().getString(R.string.room_admin_can_send_photo))
                }
            }

            override fun diamondReward() {
                // Both reward buttons open a full-screen web page, differing only in the WebConfig
                // URL.
                CommonConstant.start(activity, WebConfig.diamondAward, CommonWebActivity::class.java)
            }

            override fun goldReward() {
                CommonConstant.start(activity, WebConfig.goldAward, CommonWebActivity::class.java)
            }

            override fun inviteFamily() {
                // The invite dialog is built with the family id of the current room.
                FamilyInviteDialog(mViewModel.getRoomFamilyId()).show(activity.supportFragmentManager, "FamilyInviteDialog")
            }

            override fun gift() {
                clickCallback?.gift()
            }

            override fun animalPark() {
                // The web dialog is given the room id as a string alongside the page URL.
                CommonWebDialog(WebConfig.animalPark,mViewModel.roomInfo.roomId.toString()).show(activity.supportFragmentManager, "CommonWebDialog")
            }

            override fun playMiner() {

            }

        }

        mViewBinding.voice.setOnClickListener {
            switchVoice()
        }

        // Muted users get a toast and nothing is sent. Type 0 sends the text content, 1 sends a
        // voice clip by url and length, 2 sends an image by url; any other type is silently
        // ignored.
        mViewBinding.quickReplyView.itemClickCallback = object : ChatQuickReplyView.ItemClickCallback {
            override fun finish(bean: ChatQuickReplyBean) {
                if (mViewModel.isMuteTalk()) {
                    BaseToast.show(getContext().getString(R.string.cant_send_msg));
                } else {
                    when (bean.type) {
                        0 -> {
                            mViewModel.sendText(bean.content)
                        }
                        1 -> {
                            mViewModel.sendGroupVoice(bean.url, bean.length)
                        }
                        2 -> {
                            mViewModel.sendGroupImage(bean.url)
                        }
                    }
                }
            }
        }

        mViewBinding.mRoomRecordView.setRecordDataCallback(object : RoomRecordView.RecordDataCallback {
            // The recorder reports duration first and content second; sendGroupVoice takes them in
            // the opposite order, content then duration.
            override fun finish(duration: Int, mSentContent: String) {
                mViewModel.sendGroupVoice(mSentContent, duration)
            }
        })

        mViewBinding.menu.setOnClickListener {
            // A new dialog is created on every tap; the family info travels as a Serializable
            // under the key "familyInfo", and is null if initmFamilyInfo was never called.
            val dialog:PartyRoomSetMenuDialog = PartyRoomSetMenuDialog()
            val bundle:Bundle = Bundle()
            bundle.putSerializable("familyInfo",mFamilyInfo)
            dialog.arguments=bundle
            dialog.show(activity.supportFragmentManager,"PartyRoomSetMenuDialog")
        }

        mViewBinding.roomBtnGame.setOnClickListener {
            // Shown without arguments, using the activity's fragment manager like the other
            // dialogs here.
            val mDialog = PartyRoomGameDIalog()
            mDialog.show(activity.supportFragmentManager,"PartyRommGameDIalog")
        }

        mViewBinding.missage.setOnClickListener {
            clickCallback?.message()
        }

        // The gift button here and the gift entry in the bottom button strip both go to the same
        // host callback.
        mViewBinding.gift.setOnClickListener {
            clickCallback?.gift()
        }

    }

    /**
     * Passed straight through to the bottom button strip; this view does not use it.
     */
    fun setShowAllCallback(showAllCallback: RoomBottomBtnView.ShowAllCallback) {
        mViewBinding.mRoomBottomBtnView.showAllCallback = showAllCallback
    }

    /**
     * The input row and the control row are kept mutually exclusive: showing one always hides the
     * other.
     */
    fun showInput(show:Boolean){
        mViewBinding.inputLin.visibility = if(show)View.VISIBLE else View.GONE
        mViewBinding.controlLin.visibility = if(show)View.GONE else View.VISIBLE
    }
    /**
     * The picker opens only when every requested permission is granted. A permanent denial sends
     * the user to the system settings page, while an ordinary denial does nothing, so the next tap
     * asks again.
     */
    private fun startPhoto() {
        XXPermissions.with(activity)
                .permission(Permission.READ_MEDIA_IMAGES)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            takePhoto()
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        if (never) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, permissions)
                        }
                    }
                })
    }

    /**
     * Asked on every tap of the voice button, so once granted, each tap simply flips the view via
     * showSpeakView.
     */
    private fun switchVoice() {
        XXPermissions.with(activity)
                .permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            showSpeakView()
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        if (never) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, permissions)
                        }
                    }
                })
    }

    // Toggles between the text input and the voice recorder
    private fun showSpeakView() {
        // The text field's visibility is the only state kept: anything other than VISIBLE,
        // including INVISIBLE, counts as recorder mode and switches back to text.
        if (mViewBinding.inputText.visibility == View.VISIBLE) {
            mViewBinding.inputText.visibility = View.GONE
            mViewBinding.mRoomRecordView.visibility = View.VISIBLE
        } else {
            mViewBinding.inputText.visibility = View.VISIBLE
            mViewBinding.mRoomRecordView.visibility = View.GONE
        }
    }

    /**
     * Single image only, at most one selectable, no preview; the result comes back to
     * onActivityResult under request code 112, so the two numbers must stay equal.
     */
    private fun takePhoto() {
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
                .forResult(112)
    }

    /**
     * Implemented by the host to handle the message and gift buttons, which this view does not
     * handle itself.
     */
    interface ClickCallback {
        fun message()
        fun gift()
    }

    /**
     * Any count above zero shows the highlighted message background; zero or a negative count
     * restores the plain one.
     */
    fun  setMessage(messageNum: Long){
        if(messageNum>0){
            mViewBinding.missage.setBackgroundResource(R.drawable.room_btn_message2)
        }else{
            mViewBinding.missage.setBackgroundResource(R.drawable.room_btn_message)

        }
    }
}
