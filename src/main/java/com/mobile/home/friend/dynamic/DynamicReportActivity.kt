/*
 * Drives a screen for reporting a dynamic item: the user picks one of six reasons, may attach
 * pictures and writes text before submitting. Pictures chosen in the Matisse picker go into
 * picList, and uploadFile sends the first pending one to the view model. The mPhotoStateLiveData
 * observer writes the returned url back at updataPosition. The isUpdata flag is shared by the
 * upload coroutine, the observer and the click handlers, and it blocks removing pictures and
 * submitting while an upload runs. On submit, the urls are joined with commas and sent with
 * dynamicId and selectType; the report result then closes the screen.
 */
package com.mobile.home.friend.dynamic

import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.adapter.PicSelectAdapter
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.photo.PicSelectData
import com.mobile.common.utils.FileUtil
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityDybanicReportBinding
import com.mobile.home.friend.HomeFriendVM
import com.mobile.service.api.home.ReportSelectBean
import com.dalvenix.core.util.DensityUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DynamicReportActivity : MVVMBaseActivity<HomeFriendVM>() {

    //详情id
    private var dynamicId = 0L
    //选图
    private val picList: MutableList<PicSelectData> = mutableListOf()
    /**
     * Backed by picList itself, so changes to picList show after a notify call; an entry with
     * hasPic false is the tile that opens the picker.
     */
    private lateinit var mAdapter: PicSelectAdapter
    //vb
    private lateinit var mViewBinding: HomeActivityDybanicReportBinding

    override fun getContentView(): View {
        mViewBinding = HomeActivityDybanicReportBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()

        //上传文件
        mViewModel.mPhotoStateLiveData.observe(this) {
            // The busy flag is cleared for success and failure alike, so remove and submit work
            // again. On success the entry at updataPosition gets type 3, which uploadFile skips
            // later and the tile click treats as viewable.
            isUpdata = false
            if (it.isSuccess) {
                picList[updataPosition].url = it.data
                picList[updataPosition].type = 3
                mAdapter.notifyDataSetChanged()
            } else {
                BaseToast.show(it.message)
            }
        }
        mViewModel.mReportDynamic.observe(this) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker closed without a result can deliver null data, and then the list is left
        // unchanged.
        if (data == null) return

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                val select = Matisse.obtainResult(data)
                // Picking is only reachable from the add tile, so the last entry is that tile and
                // it is dropped first; with one pick, [add] becomes [picked].
                picList.removeAt(picList.size - 1)
                select.forEach {
                    picList.add(PicSelectData(fileUri = it))
                }
                mAdapter.setNewData(picList)
                uploadFile()
            }
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        // Single choice: every flag is cleared before the tapped one is set, and selectType takes
        // that bean's mType.
        selectAdapter.setOnItemClickListener { adapter, view, position ->
            reportSelectList.forEach {
                it.isSelected = false
            }
            reportSelectList[position].isSelected = true
            selectType = reportSelectList[position].mType
            selectAdapter.notifyDataSetChanged()
        }
        mViewBinding.toolbar.ivLeft.setOnClickListener {
            finish()
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivCancel) {
                // updataPosition is an index into picList, so removing an entry mid-upload would
                // shift the index the result is written to.
                if (isUpdata) {
                    BaseToast.show(R.string.uploading)
                    return@setOnItemChildClickListener
                }
                picList.removeAt(position)
                // Emptying the list puts back the add tile so the grid always offers a way to pick
                // again.
                if (picList.size < 1) {
                    picList.add(PicSelectData(type = 3, hasPic = false))
                }
                mAdapter.notifyDataSetChanged()
            }
            if (view.id == R.id.ivPic) {
                // An add tile opens the picker, type 0 means the upload has not finished, and any
                // other picture opens the preview of all non-empty urls, starting at the tapped
                // index.
                if(mAdapter.data[position].hasPic){
                    if(mAdapter.data[position].type == 0){
                        BaseToast.show("上传中...")
                    }else{
                        val datas = arrayListOf<String>()
                        picList.forEach {
                            if (it.url.isNotEmpty()) {
                                datas.add(it.url)
                            }
                        }
                        showBigPhoto(position, datas)
                    }
                }else{
                    takePhoto()
                }
            }
        }
        mViewBinding.tvSubmit.setOnClickListener {
            if (isUpdata) {
                BaseToast.show(ResUtils.getText(R.string.uploading))
                return@setOnClickListener
            }
            // The shared builder is reset on each submit; urls "a" and "b" become "a,b", and a
            // comma goes in only once the builder already holds text.
            mImages.clear()
            picList.forEach {
                if (mImages.isNotEmpty()) {
                    mImages.append(",")
                }
                mImages.append(it.url)
            }
            // selectType starts as 0, the mType of the preselected sixth reason, so a report can
            // be sent without tapping a reason.
            mViewModel.reportDynamic(dynamicId, selectType, mViewBinding.editText.text.toString(), mImages.toString())
        }
        mViewBinding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun setView() {
        super.setView()
        // A missing extra leaves dynamicId at 0.
        dynamicId = intent.getLongExtra("dynamicId", 0)
        initSelectAdapter()
        initAdapter()
    }

    private fun initAdapter() {
        // The list starts with only the add tile, shown in a three-column grid.
        picList.add(PicSelectData(type = 3, hasPic = false))
        mAdapter = PicSelectAdapter(picList)
        mViewBinding.rvPic.layoutManager = GridLayoutManager(this, 3)
        mViewBinding.rvPic.adapter = mAdapter
    }

    //图片是否在上传中
    private var isUpdata: Boolean = false
    /**
     * Stays -1 until the first upload begins; the upload observer indexes picList with it.
     */
    private var updataPosition = -1
    private val mImages = StringBuilder()

    private fun uploadFile() {
        if(isUpdata){
            return
        }
        // Uploads at most one pending picture (type 0) per call and returns; the next one is not
        // started here. isUpdata is set true before the work begins, so a second call in between
        // returns early.
        isUpdata = true
        // Runs on GlobalScope, so the work is not tied to the activity lifecycle.
        GlobalScope.launch {
            //上传文件
            picList.forEachIndexed { i, photoData ->
                if (photoData.type == 0) {
                    updataPosition = i
                    var filPath = ""
                    // Entries with type 0 come from picker uris, so fileUri is assumed non-null
                    // here.
                    val fileName = FileUtil.getFileNameByUri(photoData.fileUri!!, BaseApp.gContext)
                    try {
                        filPath = FileUtil.copyUriToExternalFilesDir(BaseApp.gContext, photoData.fileUri!!, fileName)
                    } catch (ignored: Exception) {
                    }
                    // An empty path means the copy failed and the exception was ignored; no result
                    // will arrive, so the busy flag is cleared here.
                    if (!TextUtils.isEmpty(filPath)) {
                        val reqFile = File(filPath)
                        val compressPhoto = FileUtil.compressPhoto(reqFile, BaseApp.gContext)
                        // The result comes back through mPhotoStateLiveData, which clears
                        // isUpdata; the copied file is deleted after a 50 ms delay.
                        mViewModel.uploadFile(compressPhoto)
                        delay(50)
                        if (reqFile.exists()) {
                            reqFile.delete()
                        }
                        return@launch
                    } else {
                        isUpdata = false
                        return@launch
                    }
                }
                // Reaching the last index without finding a pending entry means nothing is left to
                // upload, so the busy flag is dropped.
                if (i == picList.size - 1) {
                    isUpdata = false
                }
            }
        }

    }

    /**
     * 项目内大图
     */
    private fun showBigPhoto(position: Int, originalArray: List<String>) {
        // Each url is wrapped as PhotoData with 0 and an empty string, and the list is handed to
        // the three-argument overload with an empty nick.
        val data = arrayListOf<PhotoData>()
        originalArray.forEach {
            data.add(PhotoData(it, 0, ""))
        }
        showBigPhoto(position, data, "")
    }

    // 开启指定界面
    private fun showBigPhoto(position: Int, data: ArrayList<PhotoData>, nick: String) {
        // Position, photo list and nick travel as intent extras to CommonShowPhotoActivity.
        val intent = Intent(this, CommonShowPhotoActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("photoList", data)
        intent.putExtra("nick", nick)
        startActivity(intent)
    }


    /**
     * Labels are read once, when the activity is constructed; their order matches the index used
     * in initSelectAdapter.
     */
    private val mTypeString = arrayOf(
        ResUtils.getString(R.string.report1),
        ResUtils.getString(R.string.report2),
        ResUtils.getString(R.string.report3),
        ResUtils.getString(R.string.report4),
        ResUtils.getString(R.string.report5),
        ResUtils.getString(R.string.report6)
    )

    private fun initSelectAdapter() {
        // Indices 0 to 4 get mType index plus one, so 1 to 5, unselected; index 5 gets mType 0 and
        // starts selected, matching selectType 0.
        val max = 6
        for (index in 0 until max) {
            if (index == max - 1) {
                reportSelectList.add(ReportSelectBean(true, mTypeString[index], 0))
            } else {
                reportSelectList.add(ReportSelectBean(false, mTypeString[index], index + 1))
            }
        }
        selectType = 0
        mViewBinding.rvSelect.layoutManager = GridLayoutManager(this, 3)
        mViewBinding.rvSelect.addItemDecoration(
            SpacesItemDecoration(
                DensityUtil.dip2px(BaseApp.gContext, 5f),
                DensityUtil.dip2px(BaseApp.gContext, 8f)
            )
        )
        selectAdapter.setNewData(reportSelectList)
        mViewBinding.rvSelect.adapter = selectAdapter
    }

    private var selectType = -1

    private val reportSelectList: MutableList<ReportSelectBean> = mutableListOf()
    /**
     * Inner class instance, created with the activity and filled in initSelectAdapter before
     * setListener attaches its click handler.
     */
    var selectAdapter: SelectAdapter = SelectAdapter()

    private fun takePhoto() {
        // Opens an image-only picker limited to one picture; the result is handled in
        // onActivityResult under REQUEST_CODE.
        Matisse.from(this)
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
            .forResult(REQUEST_CODE)
    }

    inner class SelectAdapter : BaseQuickAdapter<ReportSelectBean, BaseViewHolder>(R.layout.home_item_report_select) {
        /**
         * The bean's selected flag drives the TextView's selected state, so the layout can style
         * the chosen reason.
         */
        override fun convert(helper: BaseViewHolder, item: ReportSelectBean) {
            helper.setText(R.id.tvSelect, item.typeTitle)
            helper.getView<TextView>(R.id.tvSelect).isSelected = item.isSelected
        }
    }


    companion object {
        /**
         * Used both to launch the picker and to recognise its result.
         */
        private const val REQUEST_CODE = 1111
    }
}
