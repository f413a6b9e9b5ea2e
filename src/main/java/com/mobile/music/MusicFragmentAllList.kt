/*
 * Shows the full song catalogue as a paged, searchable list and downloads a tapped song into the
 * app's external music folder, one download at a time. Results from MusicVM's mMusicBean feed
 * initAdapter, which replaces the rows on page 1 and appends them otherwise. Each row is flagged
 * as downloaded when a file of the same name sits in the music folder. Tapping a downloaded row
 * plays it through MusicControler. Tapping any other row asks for storage permission and runs
 * down, whose listener registers the finished file with MusicControler, the Room database and the
 * media store via inputMusic, while LiveDataBus "ROOM_MUSIC_DISMISS" values report and cancel
 * progress.
 */
package com.mobile.music

import android.Manifest
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.utils.TextViewUtils
import com.mobile.common.utils.down.DownloadListner
import com.mobile.common.utils.down.DownloadManager
import com.mobile.music.databinding.FragmentMusicAllBinding
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.music.MusicInfo
import com.mobile.service.api.user.MusicBean
import java.io.File

//全部歌曲列表
class MusicFragmentAllList : MVVMBaseFragment<MusicVM>() {


    private lateinit var mViewBinding: FragmentMusicAllBinding
    /**
     * Built once and reassigned to the RecyclerView on every initAdapter call.
     */
    private val layoutManager = LinearLayoutManager(context)
    private var mAdapter: MusicListAllAdapter? = null
    /**
     * Page currently shown; it only moves to mRequestPage when a result or an empty response
     * arrives, so initAdapter can tell a first page from an appended one.
     */
    private var mPageNum = 1
    private var mRequestPage = 1

    /**
     * URL and target path of the last started download, kept so a "ROOM_MUSIC_DISMISS" value of 2
     * can cancel it and delete its partial file.
     */
    var mDownUrl = ""
    var mDownPath = ""


    private val allFilesName = mutableListOf<String>()

    override fun getContentView(): View {
        mViewBinding = FragmentMusicAllBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
        if (mDownloadManager == null) {
            mDownloadManager = DownloadManager.getInstance()
        }
    }


    override fun setView() {

    }

    override fun initDataObserver() {
        super.initDataObserver()

        // The first page is requested before observing, and each result marks rows whose name
        // matches a file in the music folder.
        mViewModel.getMusicList(mPageNum)
        mViewModel.mMusicBean.observe(this) { list ->
            mPageNum = mRequestPage
            list.forEachIndexed { index, musicBean ->
                if (this.getAllFilesName().contains(musicBean.name)) {
                    list[index].isDown = true
                }
            }
            initAdapter(list)
        }

        // Removing a song reloads the list from page 1, so isDown flags are recomputed against the
        // files on disk.
        LiveDataBus.with("ROOM_MUSIC_REMOVE", Int::class.java)
            .observe(this) {
                mPageNum = 1
                mRequestPage = 1
                mViewModel.getMusicList(mPageNum)
            }

        //2：取消当前下载并删除文件
        LiveDataBus.with("ROOM_MUSIC_DISMISS", Int::class.java)
            .observe(this) {
                // Only value 2 acts here, and the handler answers with 3 after cancelling and
                // deleting; down itself posts 0 on start and 1 on finish.
                if (it == 2) {
                    mDownloadManager?.cancel(mDownUrl)
                    mViewModel.deleteFile(mDownPath)
                    LiveDataBus.with("ROOM_MUSIC_DISMISS").postValue(3)
                }

            }


    }

    /**
     * True from the start of a download until its onFinished or onCancel, and used to refuse a
     * second download.
     */
    private var isDownLoad = false
    var mDownloadManager: DownloadManager? = null


    override fun setListener() {

        mViewBinding.mSmartRefreshLayout.setOnRefreshListener {
            mPageNum = 1
            mRequestPage = 1
            mViewModel.getMusicList(mPageNum)
        }
        mViewBinding.mSmartRefreshLayout.setOnLoadMoreListener {
            // Only the requested page advances here; e.g. showing page 2 requests page 3, and
            // mPageNum becomes 3 when the list arrives, so the rows are appended.
            mRequestPage = mPageNum + 1
            mViewModel.getMusicList(mRequestPage)
        }
        mViewBinding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mViewBinding.tvCancle.visibility = View.GONE
                } else {
                    mViewBinding.tvCancle.visibility = View.VISIBLE
                }
            }
        })
        mViewBinding.tvCancle.setOnClickListener {
            mViewBinding.searchText.setText("")
            // This reloads from page 1 after clearing the search text.
            mPageNum = 1
            mRequestPage = 1
            mViewModel.getMusicList(mPageNum)
        }
        mViewBinding.searchText.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchMusic()
                true
            } else {
                false
            }
        }

    }


    private fun initAdapter(it: List<MusicBean>) {


        mViewBinding.mRecyclerView.layoutManager = layoutManager
        // A result shorter than 40 items puts the refresh layout in its no-more-data state, and an
        // empty result from onEmpty does the same.
        if (it.size < 40) {
            mViewBinding.mSmartRefreshLayout.setNoMoreData(true)
        }

        if (mAdapter == null) {
            mAdapter = MusicListAllAdapter(it)
            // The empty view shows three string resources, each passed with its own colour, and
            // tapping it posts 0 on "ROOM_MUSIC_OFFICIAL".
            var content = LayoutInflater.from(context).inflate(R.layout.view_music_empty, null)
            var tvEmpty = content.findViewById<TextView>(R.id.tvToFind)
            val htlmString = SpannableStringBuilder("")
            TextViewUtils.setTextColor(
                htlmString,
                ResUtils.getText(R.string.tofind),
                "#66FFFFFF"
            )
            TextViewUtils.setTextColor(
                htlmString,
                ResUtils.getText(R.string.tofind_official),
                "#FF4A77FF"
            )
            TextViewUtils.setTextColor(
                htlmString,
                ResUtils.getText(R.string.tofind_time),
                "#66FFFFFF"
            )

            tvEmpty.text = htlmString
            tvEmpty.setOnClickListener {
                LiveDataBus.with("ROOM_MUSIC_OFFICIAL").postValue(0)
            }

            mAdapter!!.setEmptyView(content)
            mViewBinding.mRecyclerView.adapter = mAdapter

        } else {
            // mPageNum has already been set to the requested page by the caller, so page 1
            // replaces the rows and later pages append.
            if (mPageNum == 1) {
                mAdapter?.setNewData(it)
            } else {
                mAdapter?.addData(it)
            }
        }

        mAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                mAdapter?.notifyItemChanged(position)

                // A downloaded row is matched to MusicControler.allData by title, and the first
                // match becomes the current position and starts playing; with no match nothing
                // plays.
                if (mAdapter!!.data[position].isDown) {

                    MusicControler.allData!!.forEachIndexed { index, musicInfo ->
                        if (musicInfo?.title == mAdapter!!.data[position].name) {
                            MusicControler.currentPosition = index
                            MusicControler.startMusic()
                            return@OnItemClickListener
                        }
                    }

                } else {
                    if (isDownLoad) {
                        BaseToast.show(R.string.downloading_other_songs)
                        return@OnItemClickListener
                    }


                    // The download starts only when every requested permission is granted, and a
                    // permanent denial opens the system permission screen instead.
                    XXPermissions.with(this)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    mAdapter!!.data[position].downing = true
                                    down(mAdapter!!.data[position], position)
                                }
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                never: Boolean
                            ) {
                                if (never) {
                                    XXPermissions.startPermissionActivity(
                                        requireActivity(),
                                        permissions
                                    )
                                }
                            }
                        })
                }


            }
    }


    private fun down(model: MusicBean, position: Int) {
        // The name must stay a plain file name inside the music folder; otherwise the row's
        // downloading flag is reset and nothing is fetched.
        if (!isInMusicDir(model.name)) {
            model.downing = false
            mAdapter?.notifyItemChanged(position)
            return
        }
        isDownLoad = true
        mDownUrl = model.url
        // The same folder plus name plus ".mp3" path is rebuilt by inputMusic, so the file read
        // there is the one written here.
        mDownPath = getSaveVideoPhotoDir() + "/" + model.name + ".mp3"
        mDownloadManager!!.add(
            model.url,
            getSaveVideoPhotoDir(),
            "${model.name}.mp3",
            object : DownloadListner {
                override fun onProgress(progress: Float) {
                    Log.i("progressprogress", "progressprogress = $progress")
                }

                override fun onPause() {
                    Log.i("progressprogress", "load  onPause")
                }

                // The row is found by its song when the download ends, as the list may have been
                // reloaded meanwhile.
                override fun onFinished() {
                    model.downing = false
                    model.isDown = true
                    val index = mAdapter!!.data.indexOf(model)
                    if (index >= 0) {
                        mAdapter!!.notifyItemChanged(index)
                    }
                    inputMusic(model)
                    isDownLoad = false
                    LiveDataBus.with("ROOM_MUSIC_DISMISS").postValue(1)
                    Log.i("progressprogress", "load  onFinished")

                }

                override fun onCancel() {
                    model.downing = false
                    model.isDown = false
                    val index = mAdapter!!.data.indexOf(model)
                    if (index >= 0) {
                        mAdapter!!.notifyItemChanged(index)
                    }
                    isDownLoad = false
                    Log.i("progressprogress", "load  onCancel")
                }
            })


        // The task is registered with its listener first and then started by URL, after which 0 is
        // posted on "ROOM_MUSIC_DISMISS".
        mDownloadManager!!.download(model.url)
        LiveDataBus.with("ROOM_MUSIC_DISMISS").postValue(0)

    }

    private fun getSaveVideoPhotoDir(): String {
        return try {
            // A detached fragment makes context!! throw, and the caught exception yields an empty
            // path.
            File("${context!!.getExternalFilesDir(null)?.absolutePath}/music/").absolutePath
        } catch (e: java.lang.NullPointerException) {
            ""
        }
    }

    private fun isInMusicDir(name: String): Boolean {
        return try {
            val base = File(getSaveVideoPhotoDir()).canonicalFile
            // Canonical paths resolve separators and "..", so "a/b" gives parent base/a and "../x"
            // gives base's parent, and both are rejected; an IOException also counts as outside.
            File(base, "$name.mp3").canonicalFile.parentFile == base
        } catch (e: java.io.IOException) {
            false
        }
    }

    fun getAllFiles(folder: File): List<File> {
        val fileList = mutableListOf<File>()
        // listFiles returns null for a missing folder or on an I/O error, and that case gives an
        // empty list like an empty folder.
        if (folder.listFiles().isNullOrEmpty()) {
            return fileList
        }
        for (file in folder.listFiles()!!) {
            if (!file.isDirectory) {
                fileList.add(file)
            }
        }
        return fileList
    }

    private fun getAllFilesName(): List<String> {
        // The names are read from disk again on every call, so removed and newly downloaded
        // songs are reflected.
        allFilesName.clear()
        if (allFilesName.isEmpty()) {
            getAllFiles(File(getSaveVideoPhotoDir())).forEach { file ->
                val s = file.name.replace(".mp3", "")
                allFilesName.add(s)
            }
        }
        return allFilesName
    }

    private fun inputMusic(model: MusicBean) {

        // The same containment check as in down guards the metadata read and the database insert.
        if (!isInMusicDir(model.name)) {
            return
        }
        val mMediaMetadataRetriever = MediaMetadataRetriever()
        var audioPath = getSaveVideoPhotoDir() + "/" + model.name + ".mp3"
        if (audioPath.isEmpty()) {
            return
        }
        mMediaMetadataRetriever.setDataSource(audioPath)

        val musicInfo = MusicInfo()
        // The duration metadata is parsed as a Long in milliseconds; a missing or unreadable value
        // gives 0.
        val duration: Long =
            mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L
        // toInt keeps only the low 32 bits of the millisecond clock, so the id can be negative.
        musicInfo.musicId = System.currentTimeMillis().toInt()
        musicInfo.title = model.name
        musicInfo.artist = model.singer
        musicInfo.albumImage = model.cover
        musicInfo.path = getSaveVideoPhotoDir() + "/" + model.name + ".mp3"
        musicInfo.duration = duration
        musicInfo.uid = mViewModel.uid.toString()


        // An existing record for this user and id keeps its stored time, and a new one is stamped
        // with the current time.
        val m = AppDatabase.getInstance(BaseApp.getContext()).musicDao()
            .queryMusicById(mViewModel.uid, musicInfo.musicId!!)
        if (m != null) {
            musicInfo.time = m.time
        } else {
            musicInfo.time = System.currentTimeMillis()
        }

        mMediaMetadataRetriever.release()
        val list = mutableListOf<MusicInfo>()
        // The playlist is rebuilt without null entries and the new song is appended last, so its
        // index becomes the last position; allData being null would throw here.
        MusicControler.allData!!.forEach {
            if (it != null) {
                list.add(it)
            }
        }


        list.add(musicInfo)
        MusicControler.allData = list

        AppDatabase.getInstance(BaseApp.getContext()).musicDao().insertMusicInfo(musicInfo)


        mViewModel.addAudioToMediaStore(
            context!!,
            musicInfo.path,
            musicInfo,

            )


    }


    private fun searchMusic() {
        // Setting the requested page to the shown page keeps mPageNum unchanged when the search
        // result arrives, so the result replaces the rows only while page 1 is shown.
        mRequestPage = mPageNum
        mViewModel.searchMusic(mPageNum, mViewBinding.searchText.text.toString().trim())
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Ends the load-more animation whenever the view model dismisses its loading state,
        // whether or not data arrived.
        mViewBinding.mSmartRefreshLayout.finishLoadMore()
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // An empty response still commits the requested page, and the empty list clears the rows
        // on page 1 so the empty view appears.
        mPageNum = mRequestPage
        initAdapter(mutableListOf())
    }
}
