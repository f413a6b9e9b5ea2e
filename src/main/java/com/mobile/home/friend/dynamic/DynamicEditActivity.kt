/*
 * A screen for writing a new post, or editing an existing one, with text and up to nine pictures
 * shown in a three-column grid. The pictures live in picList, which is the same list the adapter
 * shows; while there is room, its last entry is an add-photo placeholder that opens the image
 * picker. Picked images are uploaded one at a time on a coroutine, and the upload result observer
 * stores each returned url and starts the next upload. The isUpdata and isUpdataDynamic flags
 * block publishing and removing photos while a request is running. New posts keep a draft of the
 * text and the uploaded urls in SpUtils, and publishing clears that draft and closes the screen.
 */
package com.mobile.home.friend.dynamic

import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.common.adapter.PicSelectAdapter
import com.mobile.common.base.BaseDialog
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.photo.PicSelectData
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.TextViewUtils
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityEditDynamicBinding
import com.mobile.home.friend.HomeFriendVM
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.util.SpUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen runs in edit mode when the dynamicId extra is positive and in new-post mode
 * otherwise; only new posts use the draft and the save prompt.
 */
class DynamicEditActivity : MVVMBaseActivity<HomeFriendVM>() {
    private lateinit var mViewBinding: HomeActivityEditDynamicBinding

    private lateinit var mAdapter: PicSelectAdapter

    /**
     * Created on first use by adapterDrag and kept afterwards, so later calls only switch dragging
     * on or off.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    private var dynamicId = 0L

    /**
     * Builds the drag helper once, on the first call. Each later call only turns dragging on or
     * off for the adapter.
     */
    private fun adapterDrag(open: Boolean) {
        if (itemTouchHelper == null) {
            itemTouchHelper =
                ItemTouchHelper(object : ItemDragAndSwipeCallback(mAdapter) {
                    override fun getMovementFlags(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                    ): Int {
                        // The placeholder has hasPic false and gets no movement flags, so it can
                        // never be picked up.
                        if (mAdapter.data[viewHolder.adapterPosition].hasPic) {
                            return super.getMovementFlags(recyclerView, viewHolder)
                        } else {
                            return makeMovementFlags(0, 0)
                        }
                    }

                    override fun onMove(
                        recyclerView: RecyclerView,
                        source: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                    ): Boolean {
                        // Moves onto the placeholder are refused, which keeps it at the end of the
                        // list when photos are reordered.
                        if (mAdapter.data[target.adapterPosition].hasPic) {
                            return super.onMove(recyclerView, source, target)
                        } else {
                            return false
                        }
                    }
                })
            itemTouchHelper!!.attachToRecyclerView(mViewBinding.rvPic)
            val onItemDragListener =
                object : OnItemDragListener {
                    override fun onItemDragStart(
                        viewHolder: RecyclerView.ViewHolder?,
                        pos: Int
                    ) {
                    }

                    override fun onItemDragMoving(
                        source: RecyclerView.ViewHolder?,
                        from: Int,
                        target: RecyclerView.ViewHolder?,
                        to: Int
                    ) {
                    }

                    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

                    }

                }
            // All three drag callbacks are empty, so reordering only changes the order of picList.
            // That order is later used for the published urls.
            mAdapter.setOnItemDragListener(onItemDragListener)
        }

        // Dragging starts from the ivPic view, and the true argument lets a long press start it.
        if (open) {
            mAdapter.enableDragItem(
                itemTouchHelper!!,
                R.id.ivPic,
                true
            )

        } else {
            mAdapter.disableDragItem()
        }

    }

    /**
     * This is the same instance passed to PicSelectAdapter, so changes here change the adapter's
     * data. The code then calls notifyDataSetChanged or setNewData to redraw the grid.
     */
    private var picList: MutableList<PicSelectData> = ArrayList()

    private fun initAdapter() {
        // A new post starts with only the placeholder, so the counter shows 0 and hasData sees a
        // size of 1 as empty.
        val defalt = PicSelectData(type = 3, hasPic = false)
        picList.add(defalt)
        mAdapter = PicSelectAdapter(picList)
        // mAdapter is lateinit and is only assigned here, so any use of it before initAdapter runs
        // throws.
        mViewBinding.rvPic.layoutManager = GridLayoutManager(this, 3)
        mViewBinding.rvPic.adapter = mAdapter
        mViewBinding.tvPicNum.text = String.format(getString(R.string.dynamic_pic_num), 0)
        setTextNum(0)
        adapterDrag(false)
    }

    override fun getContentView(): View {
        mViewBinding = HomeActivityEditDynamicBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Index in picList of the photo whose upload is running. The upload result observer writes the
     * returned url into this slot.
     */
    private var updataPosition = -1

    /**
     * True from the moment the publish request is sent until its result arrives. It stops the
     * publish button from sending the post twice.
     */
    private var isUpdataDynamic = false
    /**
     * True while a photo upload is running. It blocks publishing and photo removal, so
     * updataPosition still points at the same entry when the result comes back.
     */
    private var isUpdata = false

    override fun initDataObserver() {
        super.initDataObserver()
        // A positive id means an existing post is being edited, and its details arrive through the
        // mDynamicDetail observer below.
        dynamicId = intent.getLongExtra("dynamicId", 0)
        if (dynamicId > 0) {
            e().dynamicDetails(dynamicId)
        } else {

            // No id means a new post, so the saved draft text and the JSON list of uploaded urls
            // are restored from SpUtils.
            val dynamicText = SpUtils.get(
                baseContext, "dynamicText", "",
            ) as String
            if (dynamicText.isNotEmpty()) {
                mViewBinding.etContent.setText(dynamicText)
            }

            val spList = SpUtils.get(
                baseContext, "dynamicPicList", "",
            ) as String
            if (spList.isNotEmpty()) {
                val type = object : TypeToken<List<String>>() {}.type
                // Each stored url becomes an uploaded entry with type 3. For example, three urls
                // give three entries plus the placeholder, so the list size is 4 and the counter
                // shows 3.
                val picList: List<String> = Gson().fromJson(spList, type)

                this.picList.clear()
                picList.forEach {
                    val defalt = PicSelectData(url = it, type = 3, hasPic = true)
                    this.picList.add(defalt)
                }
                if (this.picList.size < DEFAULT_PHOTO_COUNT) {
                    val defalt = PicSelectData(type = 3, hasPic = false)
                    this.picList.add(defalt)
                }
                showPicNum()
                adapterDrag(true)
            }
        }

        // Replaces the whole list with the post's existing pictures, adding the placeholder only
        // when fewer than nine entries result.
        e().mDynamicDetail.observe(this) {
            mViewBinding.etContent.setText(it.dynamicText)
            this.picList.clear()
            it.originalArray.forEach { img ->
                val defalt = PicSelectData(url = img, type = 3, hasPic = true)
                this.picList.add(defalt)
            }
            if (this.picList.size < DEFAULT_PHOTO_COUNT) {
                val defalt = PicSelectData(type = 0, hasPic = false)
                this.picList.add(defalt)
            }
            showPicNum()
            mAdapter.notifyDataSetChanged()
        }

        // Whether the upload succeeded or failed, the flag is cleared first. On success, the
        // returned url is stored and the entry is marked as uploaded with type 3, and uploadFile
        // is called again to continue with the next photo still pending.
        e().mPhotoStateLiveData.observe(this) {
            isUpdata = false
            if (it.isSuccess) {
                picList[updataPosition].url = it.data
                picList[updataPosition].type = 3
                mAdapter.notifyDataSetChanged()
                uploadFile()
            } else {
                BaseToast.show(it.message)
            }
        }

        // After a successful publish, the saved draft is cleared. In edit mode,
        // HOME_DYNAMIC_MODIFY is also posted so other screens can refresh.
        e().mPublishDynamic.observe(this) {
            BaseToast.show("\u53d1\u5e03\u6210\u529f\uff0c\u5f85\u5ba1\u6838\u901a\u8fc7")
            isUpdataDynamic = false
            saveData("", ArrayList())
            if (dynamicId > 0) {
                LiveDataBus.with("HOME_DYNAMIC_MODIFY").postValue(true)
            }
            this.finish()
        }

    }

    /**
     * The urls are stored as a JSON array, the same form that initDataObserver reads back with a
     * TypeToken of List<String>.
     */
    private fun saveData(s: String, arrayList: ArrayList<String>) {
        SpUtils.put(baseContext, "dynamicPicList", Gson().toJson(arrayList))
        SpUtils.put(baseContext, "dynamicText", s)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The method returns early when the picker sends no data back, so the list is left
        // unchanged.
        if (data == null) {
            return
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            adapterDrag(true)
            // A worked example: two photos plus the placeholder give a list size of 3. Picking six
            // images makes the size 8, which is below 9, so a new placeholder is added. Picking
            // seven makes the size 9, so no placeholder is added.
            val pathList = Matisse.obtainResult(data)
            // drop the trailing add-photo placeholder before appending the picked images
            picList.removeAt(picList.size - 1)
            pathList.forEach {
                picList.add(PicSelectData(fileUri = it))
            }
            if (picList.size < DEFAULT_PHOTO_COUNT) {
                picList.add(PicSelectData(type = 3, hasPic = false))
            }
            showPicNum()
            mAdapter.setNewData(picList)
            // The newly added entries are uploaded one by one through uploadFile.
            uploadFile()
        }
    }

    /**
     * The publish button starts unselected. hasData later switches its selected and clickable
     * state to match the content.
     */
    private fun initRightTitle() {
        mViewBinding.toolbar.apply {
            tvRightTitle.setBackgroundResource(R.drawable.common_selector_ff6f48ff_12dp)
            tvRightTitle.isSelected = false
            val layoutParams = tvRightTitle.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            tvRightTitle.layoutParams = layoutParams
            tvRightTitle.setPadding(
                this@DynamicEditActivity.resources.getDimension(R.dimen.qb_px_16).toInt(),
                this@DynamicEditActivity.resources.getDimension(R.dimen.qb_px_8).toInt(),
                this@DynamicEditActivity.resources.getDimension(R.dimen.qb_px_16).toInt(),
                this@DynamicEditActivity.resources.getDimension(R.dimen.qb_px_8).toInt()
            )
        }
    }

    override fun setListener() {
        mViewBinding.toolbar.ivLeft.setOnClickListener {
            // Leaving a new post that has content asks whether to keep the draft. Leaving in edit
            // mode, or with no content, simply closes the screen.
            if (dynamicId <= 0 && hasData()) {
                showFinishDialog()
            } else {
                finish()
            }
        }
        mViewBinding.toolbar.tvRightTitle.setOnClickListener {
            // Nothing is sent while a photo upload or a publish request is still running.
            if (!isUpdata && !isUpdataDynamic) {
                // Each entry's url is joined with commas in list order; for example, urls a and b
                // give "a,b". This means the drag order decides the order that is sent.
                val urls = StringBuilder()
                picList.forEach {
                    if (urls.isNotEmpty()) {
                        urls.append(",")
                    }
                    urls.append(it.url)
                }
                isUpdataDynamic = true

                e().publishDynamic(
                    dynamicId, mViewBinding.etContent.text.toString(),
                    urls
                )
            }
        }
        // Setting the listener makes the title clickable: an empty page starts unpublishable.
        hasData()

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivCancel) {
                // Removal is refused while an upload is running, because removing an entry would
                // move the slot that updataPosition refers to.
                if (!isUpdata) {
                    picList.removeAt(position)
                    // The placeholder is added back only when the last entry is a photo, which is
                    // the case when the list was full. For example, removing one of nine photos
                    // leaves eight photos plus the placeholder.
                    if (picList.size < DEFAULT_PHOTO_COUNT && picList[picList.size - 1].hasPic) {
                        picList.add(PicSelectData(type = 3, hasPic = false))
                    }
                    showPicNum()
                    hasData()
                    mAdapter.notifyDataSetChanged()
                } else {
                    BaseToast.show(R.string.uploading)
                }
            }
            if (view.id == R.id.ivPic) {
                // Tapping a photo with type 0, meaning its upload has not finished, only shows a
                // toast. Tapping an uploaded photo opens the viewer, and tapping the placeholder
                // opens the picker.
                if (mAdapter.data[position].hasPic) {
                    if (mAdapter.data[position].type == 0) {
                        BaseToast.show("\u4e0a\u4f20\u4e2d...")
                    } else {
                        val pics = ArrayList<String>()
                        for (bean in picList) {
                            if (bean.url.isNotEmpty()) {
                                pics.add(bean.url)
                            }
                        }
                        showBigPhoto(position, pics)
                    }
                } else {
                    takePhoto()
                }
            }
        }
        mViewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // On every edit, the text counter is updated and the publish button's state is
            // refreshed.
            override fun afterTextChanged(s: Editable) {
                setTextNum(s.length)
                hasData()
            }

        })
    }


    /**
     * This check also enables or disables the publish button as a side effect. Content means text,
     * or a list of more than one entry, which is at least one photo. While an upload is running
     * the result is false.
     */
    fun hasData(): Boolean {
        val check = !isUpdata && (!mViewBinding.etContent.text.isNullOrEmpty() ||
                picList.size > 1)
        mViewBinding.toolbar.tvRightTitle.isSelected = check
        mViewBinding.toolbar.tvRightTitle.isClickable = check
        return check
    }

    /**
     * Shows the count in dark text followed by a grey "/200", so 15 characters show as "15/200".
     */
    private fun setTextNum(num: Int) {
        val textSpan = SpannableStringBuilder("")
        TextViewUtils.setTextColor(textSpan, num.toString(), "#FF222222")
        TextViewUtils.setTextColor(textSpan, "/200", "#FFC2C2C2")
        mViewBinding.tvTextNum.text = textSpan
    }


    /**
     * Wraps each url in a PhotoData and forwards it to the overload below with an empty nick.
     */
    private fun showBigPhoto(position: Int, originalArray: List<String>) {

        val photoDataList = ArrayList<PhotoData>()
        for (url in originalArray) {
            photoDataList.add(PhotoData(url, 0, ""))
        }
        showBigPhoto(position, photoDataList, "")
    }

    private fun showFinishDialog() {
        BaseDialog(
            this,
            getString(R.string.save_edit), true, object : BaseDialog.OnDialogClickListener {
                // Keeping the draft saves the current text and only the entries with a non-empty
                // url.
                override fun onOk() {
                    val urls = ArrayList<String>()
                    for (bean in picList) {
                        if (!bean.url.isNullOrEmpty()) {
                            urls.add(bean.url)
                        }
                    }
                    L.info("picpicpicpic  ${Gson().toJson(urls)}")
                    saveData(mViewBinding.etContent.text.toString(), urls)
                    finish()

                }

                override fun onCancel() {
                    // Declining to keep the draft overwrites it with empty text and an empty url
                    // list before closing.
                    saveData("", ArrayList())
                    finish()
                }

            })
            .apply {
                setContentGravity(Gravity.START)
                setConfigText(getString(R.string.common_hold_text))
                setCancelText(getString(R.string.common_donthold_text))
            }.show()
    }

    /**
     * The back key follows the same rule as the toolbar's back button.
     */
    override fun onBackPressedSupport() {
        if (hasData()) {
            if (dynamicId > 0) {
                super.onBackPressedSupport()
            } else {
                showFinishDialog()
            }
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * While the list is below nine entries, one of them is the placeholder, so size 4 shows 3. At
     * nine entries, the count is 8 when the last entry is the placeholder and 9 when it is a
     * photo.
     */
    private fun showPicNum() {
        if (picList.size < DEFAULT_PHOTO_COUNT) {
            mViewBinding.tvPicNum.text =
                String.format(getString(R.string.dynamic_pic_num), picList.size - 1)
        } else if (picList.size == DEFAULT_PHOTO_COUNT) {
            if (!picList[picList.size - 1].hasPic) {
                mViewBinding.tvPicNum.text =
                    String.format(getString(R.string.dynamic_pic_num), 8)
            } else {
                mViewBinding.tvPicNum.text =
                    String.format(getString(R.string.dynamic_pic_num), 9)
            }
        }
    }

    /**
     * The picker's limit fills the remaining slots. For example, three photos plus the placeholder
     * give 9 - 4 + 1 = 6 more images.
     */
    private fun takePhoto() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(DEFAULT_PHOTO_COUNT - picList.size + 1)
            .theme(R.style.Matisse_Dracula)
            .gridExpectedSize(
                resources.getDimensionPixelSize(R.dimen.qb_px_120)
            )
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.75f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(REQUEST_CODE)
    }

    /**
     * Does nothing while an upload is already running. The next call from the upload result
     * observer continues the chain.
     */
    private fun uploadFile() {
        if (!isUpdata) {
            // uploads the first photo still pending; the upload result observer calls this again for the next one
            GlobalScope.launch {
                picList.forEachIndexed { index, bean ->
                    if (bean.type == 0) {
                        // The slot is recorded before the upload starts, so the result observer
                        // writes its url into the right entry.
                        updataPosition = index
                        val fileName =
                            FileUtil.getFileNameByUri(bean.fileUri!!, BaseApp.gContext)
                        var fileUrl = ""
                        try {
                            // The picked content Uri is copied to a file so it can be compressed.
                            // If the copy throws, fileUrl stays empty.
                            fileUrl = FileUtil.copyUriToExternalFilesDir(
                                BaseApp.gContext,
                                bean.fileUri!!,
                                fileName
                            )
                        } catch (e: Exception) {
                        }
                        if (!TextUtils.isEmpty(fileUrl)) {
                            val uploadFile = File(fileUrl)
                            // The compressed photo is uploaded, and the copied file is then
                            // deleted after a short pause.
                            FileUtil.compressPhoto(uploadFile, BaseApp.gContext)
                                .apply {
                                    // Set before the upload call, so the result observer, which
                                    // clears it, always runs after it.
                                    isUpdata = true
                                    e().uploadFile(this)
                                    delay(50)
                                    if (uploadFile.exists()) {
                                        uploadFile.delete()
                                    }
                                }
                        }
                        // The mPhotoStateLiveData observer clears the flag and calls this method
                        // again, so pending photos are uploaded one after another in list order.
                        // A failed copy starts no upload and leaves the flag clear.
                        withContext(Dispatchers.Main) {
                            hasData()
                        }
                        return@launch
                    }

                    // When the loop reaches the last entry without finding a pending photo,
                    // nothing is left to upload. The flag is cleared and the publish button is
                    // refreshed on the main thread.
                    if (index == picList.size - 1) {
                        isUpdata = false
                        withContext(Dispatchers.Main) {
                            hasData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the photo viewer at the tapped position, passing the photo list and nick as extras.
     */
    private fun showBigPhoto(position: Int, data: ArrayList<PhotoData>, nick: String) {
        val intent =
            Intent(
                this,
                CommonShowPhotoActivity::class.java
            )
        intent.putExtra("position", position)
        intent.putExtra("photoList", data)
        intent.putExtra("nick", nick)
        startActivity(intent)
    }

    /**
     * The adapter is created here before the title styling is applied.
     */
    override fun setView() {
        super.setView()
        L.info("setViewsetViewsetView")
        initAdapter()
        initRightTitle()
    }

    /**
     * Every tip message is also shown as a toast.
     */
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    companion object {
        /**
         * Used both to start the picker and to recognise its result in onActivityResult.
         */
        private const val REQUEST_CODE = 1111
        /**
         * The maximum number of grid slots, placeholder included. It caps the number of photos at
         * nine.
         */
        private const val DEFAULT_PHOTO_COUNT = 9
    }
}
