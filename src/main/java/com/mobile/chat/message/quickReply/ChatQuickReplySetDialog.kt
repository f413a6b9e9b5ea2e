/*
 * Shows a bottom-anchored, full-screen-height dialog where the user adds one quick reply: plain
 * text, a recorded sound with a category, or a picked and compressed image with a category. The
 * tab index decides which inputs are shown and which branch the save click runs. setView loads
 * this user's saved list from shared preferences as JSON. A save appends one bean to that list,
 * calls the view model, writes the whole list back under the same key, notifies the callback and
 * dismisses. Every tab switch runs tabSel, which clears all inputs. Text watchers and the record
 * and compress callbacks recolor the save button to show whether the current tab's required fields
 * are filled.
 */
package com.mobile.chat.message.quickReply

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatDialogQuickReplySetBinding
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.ImageUtil
import com.mobile.common.utils.TextCountUtil
import com.mobile.common.view.quickReply.ChatQuickReplyRecordView
import com.mobile.common.web.WebConfig
import com.mobile.service.api.chat.ChatQuickReplyBean
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.log.L
import com.dalvenix.core.util.ImeUtil
import com.pelridor.xchat_framework.util.ListUtils
import com.pelridor.xchat_framework.util.ScreenUtil
import com.pelridor.xchat_framework.util.util.SpUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@Suppress("NAME_SHADOWING")
class ChatQuickReplySetDialog : MVVMBaseDialogFragment<QuickReplyVM>() {
    /**
     * Tab label sizes in sp, computed in setView before the first tabSel, which applies them.
     */
    private var bigTxtSize = 0f
    private var smallTxtSize = 0f
    /**
     * Decides which branch of the save click runs; for a value outside 0 to 2 the when adds
     * nothing, but the list is still written, the success toast shown and the dialog dismissed.
     */
    internal var mTab = 0//0文本，1声音，2图片
    /**
     * An empty path means nothing is recorded yet, and save refuses the sound tab in that case.
     */
    private var audioPath: String = ""
    /**
     * Shown divided by 1000 in updataSound.
     */
    private var audioDuration = 0
    /**
     * Read once when the dialog is built and used as the prefix of the preference key, so each uid
     * keeps its own list.
     */
    private var uid = SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString()
    /**
     * Set only when compression succeeds and emptied by cleanImg, so an empty value blocks saving
     * on the image tab.
     */
    internal var photoPath = ""
    var updataDataCallBack: UpdataDataCallBack? = null
    /**
     * Null until setView runs, so the save click's non-null assertions rely on setView having run
     * first.
     */
    private var saveList: ArrayList<ChatQuickReplyBean>? = null
    /**
     * Assigned in getContentView; every other method reads it, so that call must come first.
     */
    internal lateinit var mViewBinding: ChatDialogQuickReplySetBinding
    override fun getContentView(): View {
        mViewBinding = ChatDialogQuickReplySetBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getWindowHeight(): Int {
        return ScreenUtil.getScreenHeight(context)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    /**
     * 112 matches the request code in takePhoto; only the first selected item is used, and its
     * path is rotation-corrected before compression.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val list = Matisse.obtainResult(data)
                if (!ListUtils.isListEmpty(list)) {
                    val photos = ImageUtil.getImagePathAfterRotate(list[0])
                    lubanCompression(photos)
                }
            }
        }
    }

    /**
     * Divides by scaledDensity so the result is in sp, the unit the TextView.textSize setter takes
     * in tabSel.
     */
    fun px2sp(pxValue: Float): Float {
        val fontScale = resources.displayMetrics.scaledDensity
        // The 0.5 rounds the result to the nearest whole sp. For example, 45px at
        // scaledDensity 3 gives 15sp.
        return (pxValue / fontScale + 0.5f).toInt().toFloat()
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.save.setOnClickListener {
            hideKeyboard()
            val type = mViewBinding.typeEdit.text.toString()
            val content = mViewBinding.textEdit.text.toString()
            when (mTab) {
                0 -> {
                    if (content.isEmpty()) {
                        BaseToast.show(R.string.quick_reply_set_add_content_hint)
                        return@setOnClickListener
                    }
                    // On the text tab the content goes into both string arguments; the category
                    // edit is hidden here and ignored.
                    val quickReplyBean = ChatQuickReplyBean(0, content, content)
                    saveList!!.add(quickReplyBean)
                    // The argument passed here is always mTab + 1.
                    mViewModel.saveQuickReply(1)
                }

                1 -> {
                    if (type.isEmpty()) {
                        BaseToast.show(R.string.quick_reply_set_add_type_hint)
                        return@setOnClickListener
                    }
                    if (audioPath.isEmpty()) {
                        BaseToast.show(R.string.quick_reply_set_add_sound)
                        return@setOnClickListener
                    }
                    val quickReplyBean = ChatQuickReplyBean(1, type, audioPath, audioDuration)
                    saveList!!.add(quickReplyBean)
                    mViewModel.saveQuickReply(2)
                }

                2 -> {
                    if (type.isEmpty()) {
                        BaseToast.show(R.string.quick_reply_set_add_type_hint)
                        return@setOnClickListener
                    }
                    if (photoPath.isEmpty()) {
                        BaseToast.show(R.string.quick_reply_set_add_photo)
                        return@setOnClickListener
                    }
                    val quickReplyBean = ChatQuickReplyBean(
                        type,
                        photoPath,
                        2
                    )
                    saveList!!.add(quickReplyBean)
                    mViewModel.saveQuickReply(3)
                }
            }
            // Rewrites the full list, entries loaded in setView included, so earlier replies are
            // kept along with the new one.
            SpUtils.put(
                BaseApp.getContext(),
                uid + ChatQuickReplyActivity.QuickReply_Key,
                Gson().toJson(saveList)
            )
            if (updataDataCallBack != null) updataDataCallBack!!.finish()
            BaseToast.show(R.string.quick_reply_set_add_success_tips)
            // Dismissing with state loss allowed keeps this from failing if the host has already
            // saved its state.
            dismissAllowingStateLoss()
        }
        // Tapping the backdrop closes the dialog without saving.
        mViewBinding.bg.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.tabText.setOnClickListener {
            mTab = 0
            tabSel()
        }
        // The sound tab opens only once RECORD_AUDIO is fully granted; a partial grant leaves the
        // tab as it is, and a permanent denial opens the app's permission settings.
        mViewBinding.tabSound.setOnClickListener {
            XXPermissions.with(context!!)
                .permission("android.permission.RECORD_AUDIO")
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        if (!all) return
                        mTab = 1
                        tabSel()
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean
                    ) {
                        if (never) XXPermissions.startPermissionActivity(activity!!, permissions)
                    }
                })
        }
        // The image tab follows the same permission flow, using READ_MEDIA_IMAGES.
        mViewBinding.tabPhoto.setOnClickListener {
            XXPermissions.with(context!!)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        if (!all) return
                        mTab = 2
                        tabSel()
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean
                    ) {
                        if (never) XXPermissions.startPermissionActivity(mActivity, permissions)
                    }
                })
        }
        // Removing the recording greys the save button and clears the path, so updataSound shows
        // the recorder again.
        mViewBinding.soundDel.setOnClickListener {
            mViewBinding.save.setTextColor(Color.parseColor("#C4C4CC")) //颜色
            updataSound(0, "")
        }
        mViewBinding.imgLin.setOnClickListener {
            hideKeyboard()
            takePhoto()
        }
        // onTextChanged keeps the latest text, and afterTextChanged cuts it to a limit of 960 as
        // counted by TextCountUtil; setText fires this watcher again, but the second pass finds
        // the result equal to the text, so it does not loop.
        mViewBinding.textEdit.addTextChangedListener(object : TextWatcher {
            private var temp: String? = null
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(temp)) {
                    val result = TextCountUtil.getLimitSubstring(temp, 960) //文本余量已满
                    if (!TextUtils.isEmpty(result)) {
                        if (result != temp) {
                            BaseToast.show(getString(R.string.text_count_is_exceed))
                            mViewBinding.textEdit.setText(result)
                            // Moves the cursor to the end of the shortened text.
                            mViewBinding.textEdit.setSelection(result!!.length)
                        }
                    }
                    // On the text tab, any non-empty content is enough to mark save as ready.
                    mViewBinding.save.setTextColor(Color.parseColor("#FF8386")) //颜色
                } else {
                    mViewBinding.save.setTextColor(Color.parseColor("#C4C4CC")) //颜色
                }
            }
        })
        // Category limit is 20; save is marked ready only when the current tab's recording or
        // photo also exists, matching what the save click checks.
        mViewBinding.typeEdit.addTextChangedListener(object : TextWatcher {
            private var temp: String? = null
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(temp)) {
                    val result = TextCountUtil.getLimitSubstring(temp, 20)
                    if (!TextUtils.isEmpty(result)) {
                        if (result != temp) {
                            BaseToast.show(getString(R.string.text_count_is_exceed))
                            mViewBinding.typeEdit.setText(result)
                            mViewBinding.typeEdit.setSelection(result!!.length)
                        }
                    }
                    if (mTab == 1 && audioPath.isNotEmpty()) mViewBinding.save.setTextColor(Color.parseColor("#FF8386")) //颜色
                    else if (mTab == 2 && photoPath.isNotEmpty()) mViewBinding.save.setTextColor(Color.parseColor("#FF8386")) //颜色
                    else
                        mViewBinding.save.setTextColor(Color.parseColor("#C4C4CC")) //颜色
                } else {
                    mViewBinding.save.setTextColor(Color.parseColor("#C4C4CC")) //颜色
                }
            }
        })
        // Stores the finished recording; save turns ready only if a category is already typed,
        // because the sound branch needs both.
        mViewBinding.mChatQuickReplyRecordView.recordDataCallback = object : ChatQuickReplyRecordView.RecordDataCallback {
            override fun finish(duration: Int, mSentContent: String) {
                updataSound(duration, mSentContent)
                if (mTab == 1 && mViewBinding.typeEdit.text.toString().isNotEmpty()) mViewBinding.save.setTextColor(Color.parseColor("#FF8386")) //颜色
            }
        }
        // Does nothing until a recording exists.
        mViewBinding.soundPlay.setOnClickListener {
            if (audioPath.isNotEmpty()) playVoice(audioPath)
        }

    }
    override fun setView() {
        super.setView()
        // The small size is 13/15 of the large one; for example, 45px at scaledDensity 3 gives
        // 15sp, and 39px gives 13sp.
        bigTxtSize = px2sp(mViewBinding.tabText.textSize)
        smallTxtSize = px2sp((mViewBinding.tabText.textSize * 13 / 15))
        tabSel()
        // An empty default means no list was saved yet, so a new empty list is used.
        val mHistoryCache = SpUtils.get(
            BaseApp.getContext(),
            uid + ChatQuickReplyActivity.QuickReply_Key, ""
        ) as String
        if (mHistoryCache.isEmpty()) {
            saveList = ArrayList()
        } else {
            saveList = Gson().fromJson(
                mHistoryCache,
                object : TypeToken<List<ChatQuickReplyBean?>?>() {}.type
            )
        }
        // The image tab is hidden when WebConfig.getImage() is empty, so the photo tab listener
        // cannot be reached then.
        mViewBinding.tabPhoto.visibility = if (WebConfig.getImage().isNotEmpty()) View.VISIBLE else View.GONE
    }


    /**
     * Clearing the edits fires their watchers, which grey the save button.
     */
    private fun cleanEdit() {
        mViewBinding.textEdit.setText("")
        mViewBinding.typeEdit.setText("")
    }

    /**
     * Restores the placeholder image along with the empty path.
     */
    private fun cleanImg() {
        photoPath = ""
        mViewBinding.img.setImageResource(R.drawable.common_btn_photo_add) //颜色
    }

    private fun hideKeyboard() {
        ImeUtil.hideIME(activity, mViewBinding.textEdit)
        ImeUtil.hideIME(activity, mViewBinding.typeEdit)
    }

    /**
     * Writes the output to the app's external files directory, falling back to the cache directory
     * when that is null; ignoreBy(100) leaves small files uncompressed.
     */
    private fun lubanCompression(photos: String) {
        var targetDir = activity!!.getExternalFilesDir(null)
        if (targetDir == null) {
            targetDir = activity!!.cacheDir
        }
        val imlo = Luban.with(activity).load(photos).ignoreBy(100)
        // The filter keeps GIFs and empty paths out of compression.
        imlo.setTargetDir(targetDir!!.path).filter { path: String? ->
            !(TextUtils.isEmpty(path)
                    || path!!.lowercase(Locale.getDefault()).endsWith(".gif"))
        }.setCompressListener(object : OnCompressListener {
            override fun onStart() {
                val s = "lubanCompression->onStart:$photos"
                L.info("压缩图片", s)
            }

            // The compressed file becomes the photo to save; save turns ready only if the image
            // tab is still active and a category is typed.
            override fun onSuccess(file: File?) {
                L.info("压缩图片", "lubanCompression->onSuccess:" + file!!.path)
                photoPath = file.path
                ImageLoader.loadAvatar(
                    activity, photoPath, mViewBinding.img
                )
                if (mTab == 2) {
                    if (mViewBinding.typeEdit.text.toString().isNotEmpty()){
                        mViewBinding.save.setTextColor(Color.parseColor("#FF8386")) //颜色
                    }
                }
            }

            // Errors are only logged, so photoPath stays as it was and save keeps refusing until
            // it is set.
            override fun onError(e: Throwable?) {
                L.info("压缩图片", "lubanCompression->onError:" + e!!.message)
            }
        }).launch()
    }

    /**
     * 播放音频
     */
    private fun playVoice(path: String?) {
        // A tap while audio is playing stops playback instead of starting it again.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay()
            return
        }
        if (TextUtils.isEmpty(path)) {
            BaseToast.show(R.string.common_voice_play_tip)
            return
        }
        mViewBinding.soundImg.setImageResource(R.drawable.chat_play_voice_other)
        // The cast needs the drawable set on the line above to be an AnimationDrawable.
        val frameVoice = mViewBinding.soundImg.drawable as AnimationDrawable
        frameVoice.start()
        AudioPlayer.getInstance().startPlay(
            path
        ) {
            // The completion callback posts to the view so that the animation is stopped and the
            // static icon restored on the view's thread.
            mViewBinding.soundImg.post {
                frameVoice.stop()
                mViewBinding.soundImg.setImageResource(
                    R.drawable.chat_icon_voice_other
                )
            }
        }
    }

    /**
     * The content area is 195dp high on the text tab and 118dp on the others; the selected tab
     * gets the indicator, dark color and large size.
     */
    private fun tabSel() {
        val lpContent = mViewBinding.content.layoutParams
        lpContent.height =
            ScreenUtil.dip2px((if (mTab == 0) 195 else 118).toFloat()).toFloat()
                .toInt()
        mViewBinding.content.layoutParams = lpContent
        mViewBinding.typeEdit.visibility = if (mTab == 0) View.GONE else View.VISIBLE
        mViewBinding.tabText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            if (mTab == 0) R.drawable.common_icon_default_index else 0
        )
        mViewBinding.tabSound.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            if (mTab == 1) R.drawable.common_icon_default_index else 0
        )
        mViewBinding.tabPhoto.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            if (mTab == 2) R.drawable.common_icon_default_index else 0
        )
        mViewBinding.tabText.setTextColor(Color.parseColor(if (mTab == 0) "#212121" else "#999999")) //颜色
        mViewBinding.tabSound.setTextColor(Color.parseColor(if (mTab == 1) "#212121" else "#999999")) //颜色
        mViewBinding.tabPhoto.setTextColor(Color.parseColor(if (mTab == 2) "#212121" else "#999999")) //颜色
        mViewBinding.tabText.textSize = if (mTab == 0) bigTxtSize else smallTxtSize
        mViewBinding.tabSound.textSize = if (mTab == 1) bigTxtSize else smallTxtSize
        mViewBinding.tabPhoto.textSize = if (mTab == 2) bigTxtSize else smallTxtSize
        mViewBinding.textEdit.visibility = if (mTab == 0) View.VISIBLE else View.GONE
        mViewBinding.soundLin.visibility = if (mTab == 1) View.VISIBLE else View.GONE
        mViewBinding.imgLin.visibility = if (mTab == 2) View.VISIBLE else View.GONE
        // Every call clears all inputs, so switching tabs, even to the same one, drops anything
        // not yet saved.
        cleanEdit()
        updataSound(0, "")
        cleanImg()
        hideKeyboard()
    }

    /**
     * 打开相册
     */
    private fun takePhoto() {
        // Opens an image-only picker with one selection allowed; the result comes back to
        // onActivityResult with code 112.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .showSingleMediaType(true)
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
     * A non-empty path hides the recorder and shows the playback row; the duration is shown in
     * whole units by integer division, so 3500 shows as "3".
     */
    private fun updataSound(duration: Int, mSentContent: String) {
        audioDuration = duration
        audioPath = mSentContent
        mViewBinding.mChatQuickReplyRecordView.visibility =
            if (audioPath.isNotEmpty()) View.GONE else View.VISIBLE
        mViewBinding.soundData.visibility =
            if (audioPath.isNotEmpty()) View.VISIBLE else View.GONE
        mViewBinding.sound.text = (audioDuration / 1000).toString() + ""
    }

    /**
     * finish is called right after a save writes the list and before the dialog dismisses, so the
     * host can refresh.
     */
    interface UpdataDataCallBack {
        fun finish()
    }
}
