/*
 * Shows the current user's music list and its playback controls. The list comes from
 * MusicControler.allData, and the user can search it, play, pause, skip, seek, set the volume, and
 * switch into a manage mode for deleting and dragging rows. A scan merges the database rows with
 * .mp3 files found in the app's music folder. MusicControler's allData, currentPosition and state
 * are shared: adapter handlers, drag moves and controller callbacks all read and write them.
 * getContentView must run before anything touches mViewBinding, and initDataObserver must create
 * mAdapter before setListener or setView run, since both dereference it with !!.
 */
package com.mobile.music

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.utils.ImageLoader
import com.mobile.common.view.EmptyFullView
import com.mobile.music.databinding.FragmentMusicMyBinding
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.music.IMusicSvr
import com.mobile.service.api.music.MusicInfo
import com.mobile.service.api.room.RoomMusicInfoBean
import com.pelridor.xchat_framework.util.util.SpUtils

import java.io.File
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicFragment : MVVMBaseFragment<MusicVM>() {

    lateinit var mViewBinding: FragmentMusicMyBinding

    private val layoutManager = LinearLayoutManager(context)

    /**
     * Built once, on the first adapterDrag call, and reused after that only to switch dragging on
     * or off.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Handle to the running scan coroutine so onDestroyView can cancel it.
     */
    private var scanJob: Job? = null

    /**
     * Created in initDataObserver over MusicControler.allData; later code uses !!, so it must
     * exist before setListener and setView.
     */
    internal var mAdapter: MusicListAdapter? =null

    /**
     * On the first call, builds the touch helper, attaches it to the list and installs the drag
     * listener. Every call then turns on dragging by the touchLin handle or turns dragging off.
     */
    private fun adapterDrag(open: Boolean) {
        if (itemTouchHelper == null) {
            val callback = ItemDragAndSwipeCallback(mAdapter)
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper!!.attachToRecyclerView(mViewBinding.mRecyclerView)
            mAdapter!!.setOnItemDragListener(object : OnItemDragListener {

                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int,
                    target: RecyclerView.ViewHolder?,
                    to: Int
                ) {
                    // Keeps currentPosition on the playing track while rows trade places. Example:
                    // the track at 2 is playing and the row at 3 is dragged up to 2, so the
                    // playing row is pushed to 3 and currentPosition becomes 3.
                    if (MusicControler.currentPosition == from) {
                        MusicControler.currentPosition = to
                    } else if (MusicControler.currentPosition == to) {
                        MusicControler.currentPosition = from
                    }
                    // Swap the sort times of the two moved items
                    val fromTime = mAdapter!!.data[from].time
                    mAdapter!!.data[from].time =
                        mAdapter!!.data[to].time
                    // Each row is written back right after its time changes, so the stored time
                    // values follow the new order. The writes run on the thread that reports the
                    // drag.
                    AppDatabase.getInstance(BaseApp.getContext()).musicDao()
                        .insertMusicInfo(mAdapter!!.data[from])
                    mAdapter!!.data[to].time = fromTime
                    AppDatabase.getInstance(BaseApp.getContext()).musicDao()
                        .insertMusicInfo(mAdapter!!.data[to])
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

                }

            })
        }
        if (open) {
            mAdapter!!.enableDragItem(itemTouchHelper!!, R.id.touchLin, true)
        } else {
            mAdapter!!.disableDragItem()
        }
    }

    /**
     * Hides the list and controls, shows the loading view, then scans on a background coroutine.
     * Afterwards it rebuilds the list on the main thread from the stored rows plus any unmatched
     * .mp3 files, and replaces both allData and the adapter data with the result.
     */
    private fun addMusic() {
        mViewBinding.loading.visibility = View.VISIBLE
        // Tells other observers of this key to hide the manage entry while loading.
        LiveDataBus.with("ROOM_MUSIC_ADMINISTRATION").postValue(View.GONE)
        mViewBinding.searchRel.visibility = View.GONE
        mViewBinding.mRecyclerView.visibility = View.GONE
        mViewBinding.addLin.visibility = View.GONE
        mViewBinding.controlLin.visibility = View.GONE
        mViewBinding.controlVoice.visibility = View.GONE
        // Start time, used to keep the loading view up for at least about a second.
        var time = System.currentTimeMillis()
        scanJob = GlobalScope.launch {
            // Snapshot of the list from before the scan; it later picks which layout to show.
            val datas = MusicControler.allData
            mViewModel.getLocalAudioData(datas)
            // If the scan took less than a second, a full extra second is waited. Example: a 300
            // ms scan shows loading for about 1300 ms.
            if (System.currentTimeMillis() - time < 1000) {
                delay(1000)
            }
            withContext(Dispatchers.Main) {
                val list =
                    AppDatabase.getInstance(BaseApp.getContext()).musicDao().queryAll(mViewModel.uid.toString()) as ArrayList<MusicInfo>
                val mlist = ArrayList<MusicInfo>()
                mlist.addAll(list)
                getAllFiles(File(getSaveVideoPhotoDir())).forEach { file ->
                    if (file.name.endsWith(".mp3")) {
                        // A file counts as already known when its name contains any stored title.
                        // Example: "song.mp3" matches the title "song" and is not added again.
                        var bl = false
                        list.forEach {
                            Log.i("progressprogress", "${file.name}   ${it.title}")
                            if (file.name.contains(it.title)) {
                                Log.i("progressprogress", "${file.name}   ${it.title}")
                                bl = true
                            }
                        }
                        if (!bl) {
                            val path = file.path
                            // Entries built from loose files are only kept in memory here; this
                            // code writes nothing to the database for them.
                            val mInfo = MusicInfo()
                            mInfo.musicId = System.currentTimeMillis().toInt()
                            mInfo.title = file.name
                            mInfo.artist = ""
                            mInfo.albumImage = ""
                            mInfo.path = file.path
                            mInfo.uid = mViewModel.uid.toString()
                            mlist.add(mInfo)
                        }
                    }
                }
                // The controller now plays from the merged list, so positions refer to it.
                MusicControler.allData = mlist

                mAdapter!!.setNewData(mlist)

                mViewBinding.loading.visibility = View.GONE
                Log.i("tabtab ", "${datas == null || datas.isEmpty()}")
                if (datas == null || datas.isEmpty()) {
                    // No stored rows: the list stays in manage mode; otherwise the merged list shows.
                    showAllView(if (list.isEmpty()) list else mlist)
                } else {
                    // With earlier data present, only the list and the add button come back;
                    // search and controls stay hidden.
                    LiveDataBus.with("ROOM_MUSIC_ADMINISTRATION").postValue(View.VISIBLE)
                    mViewBinding.mRecyclerView.visibility = View.VISIBLE
                    mViewBinding.addLin.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns the app-specific external folder plus "music". absolutePath drops the trailing
     * slash, e.g. ".../files/music/" becomes ".../files/music". A null context throws inside the
     * try, and the method then returns an empty string.
     */
    internal fun getSaveVideoPhotoDir(): String {
        try {
            return File("${context!!.getExternalFilesDir(null)?.absolutePath}/music/").absolutePath
        } catch (e: NullPointerException) {
        }
        return ""
    }

    /**
     * Hides the soft keyboard using the search field's window token.
     */
    private fun hideKeyBoard() {
        val inputManager: InputMethodManager =
            context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            mViewBinding.searchText.windowToken,
            0
        )
    }

    /**
     * Fills the first callback slot of MusicControler.init; setListener fills the second slot.
     * This copy drives the seek bar and, on a start error, deletes the row, reloads the controller
     * data and clears the controls if the failing track is current.
     */
    private fun initMusic() {
        MusicControler.init(object : MusicControler.Callback {
            override fun onStart(musicInfo: MusicInfo) {
                showControlInfo(musicInfo)
                showPlayState()
            }

            override fun onPlayProgress(now: Long, total: Long) {
                // Max is set before progress because SeekBar clamps progress to the current max;
                // setting progress first against a smaller old max would cut it short.
                mViewBinding.meTimeSeekBar.max = total.toInt()
                mViewBinding.meTimeSeekBar.progress = now.toInt()
            }

            override fun onPause() {
                showPlayState()
            }

            override fun onResume() {
                showPlayState()
            }

            override fun init(musicInfo: MusicInfo) {
                showControlInfo(musicInfo)
                showPlayState()
            }

            override fun onCleanControlInfo() {
                showControlInfo(null)
            }

            override fun onStartError(currentPosition: Int, musicInfo: MusicInfo) {
                AppDatabase.getInstance(BaseApp.getContext()).musicDao().delete(musicInfo)
                MusicControler.resetData()
                if (MusicControler.currentPosition == currentPosition) {
                    MusicControler.cleanControlInfo()
                }
            }
        }, null)
    }

    /**
     * Filters allData by a case-insensitive substring match on title or artist and shows the
     * result as a new list. allData itself stays unchanged, so adapter positions may differ from
     * allData positions while a filter is shown. With no data, it clears the query and shows
     * allData as is.
     */
    private fun searchMusic() {
        hideKeyBoard()
        if (MusicControler.allData == null || MusicControler.allData?.isEmpty() == true) {
            mViewBinding.searchText.setText("")
            mAdapter!!.setNewData(MusicControler.allData)
            mAdapter!!.notifyDataSetChanged()
        } else {
            val list = ArrayList<MusicInfo>()
            MusicControler.allData!!.forEach {
                // Locale.ROOT keeps lowercasing the same on every device locale, e.g. Turkish
                // dotted and dotless i.
                if (it!!.title.lowercase(Locale.ROOT).contains(mViewBinding.searchText.text.toString().lowercase(Locale.ROOT)) || it!!.artist.lowercase(
                        Locale.ROOT
                    ).contains(mViewBinding.searchText.text.toString().lowercase(Locale.ROOT))
                ) {
                    list.add(it)
                }
            }
            mAdapter!!.setNewData(list)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * With no data, only the list (which shows its empty view) and the add button are shown.
     * Otherwise it announces VISIBLE on the bus, shows search, list and controls, loads the data
     * and scrolls to the current track.
     */
    internal fun showAllView(datas: List<MusicInfo?>?) {
        if (datas == null || datas.isEmpty()) {
            mViewBinding.mRecyclerView.visibility = View.VISIBLE
            mViewBinding.addLin.visibility = View.VISIBLE
        } else {
            LiveDataBus.with("ROOM_MUSIC_ADMINISTRATION").postValue(View.VISIBLE)
            mViewBinding.searchRel.visibility = View.VISIBLE
            mViewBinding.mRecyclerView.visibility = View.VISIBLE
            mViewBinding.controlLin.visibility = View.VISIBLE
            mAdapter!!.setNewData(datas)
            mViewBinding.mRecyclerView.scrollToPosition(MusicControler.currentPosition)
        }
    }

    /**
     * Null resets the cover and name to the "not set" state. When both albumPath and albumImage
     * are set, both loads target the same view, and the albumImage request is issued last. The
     * name reads title then "-artist", e.g. "Song-Band".
     */
    private fun showControlInfo(musicInfo: MusicInfo?) {
        if (musicInfo == null) {
            mViewBinding.cover.setImageResource(com.mobile.common.R.drawable.icon_music_default_empty1)
            mViewBinding.name.text = getString(R.string.not_set_music)
        } else {
            if (musicInfo.albumPath.isNullOrEmpty() == false) {
                ImageLoader.loadImage(
                    context,
                    Uri.parse(musicInfo.albumPath),
                    mViewBinding.cover,
                    com.mobile.common.R.drawable.icon_music_default_empty1,
                    com.mobile.common.R.drawable.icon_music_default_empty1
                )
            }
            if (musicInfo.albumImage.isNullOrEmpty() == false) {
                ImageLoader.loadImage(
                    context,
                    musicInfo.albumImage,
                    mViewBinding.cover,
                    com.mobile.common.R.drawable.icon_music_default_empty1,
                    com.mobile.common.R.drawable.icon_music_default_empty1
                )
            }
            mViewBinding.name.isSelected = true
            var artist = ""
            if (!musicInfo.artist.isNullOrEmpty()) {
                artist = "-${musicInfo.artist}"
            }
            mViewBinding.name.text = "${musicInfo.title}${artist}"
        }

    }

    /**
     * addLin's visibility is the mode flag. GONE means the list is in play mode, so this call
     * enters manage mode: edit rows, dragging on, and the header text set to finish. Otherwise it
     * goes back to play mode. The touchLin click handler reads the same flag.
     */
    private fun showManage() {
        if (mViewBinding.addLin.visibility == View.GONE) {
            mViewBinding.searchRel.visibility = View.GONE
            mViewBinding.controlLin.visibility = View.GONE
            mViewBinding.addLin.visibility = View.VISIBLE
            mViewBinding.controlVoice.visibility = View.GONE
            LiveDataBus.with("ROOM_MUSIC_ADMIN_TEXT").postValue(getString(R.string.common_finish_text))
            mAdapter!!.sel = true
            mAdapter!!.notifyDataSetChanged()
            adapterDrag(true)
        } else {
            mViewBinding.searchRel.visibility = View.VISIBLE
            mViewBinding.controlLin.visibility = View.VISIBLE
            mViewBinding.addLin.visibility = View.GONE
            LiveDataBus.with("ROOM_MUSIC_ADMIN_TEXT").postValue(getString(R.string.common_manager_text))
            mAdapter!!.sel = false
            mAdapter!!.notifyDataSetChanged()
            adapterDrag(false)
        }
    }

    /**
     * Updates the play/pause icon. On STOP it also sets currentPosition to -1 and redraws the
     * rows, so no row is treated as current.
     */
    private fun showPlayState() {
        if (MusicControler.state == IMusicSvr.STATE_PLAY) {
            mViewBinding.paly.setImageResource(com.mobile.common.R.drawable.icon_music_list_pause)
        } else {
            mViewBinding.paly.setImageResource(com.mobile.common.R.drawable.icon_music_list_play)
            if (MusicControler.state == IMusicSvr.STATE_STOP && mAdapter != null) {
                MusicControler.currentPosition = -1
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Lists only the folder's direct files, without recursing. A missing or unreadable folder
     * gives null from listFiles and so an empty list.
     */
    fun getAllFiles(folder: File): List<File> {
        val files: MutableList<File> = ArrayList()
        if (folder.listFiles()?.isNotEmpty() == true) {
            folder.listFiles()?.forEach {
                if (!it.isDirectory) {
                    files.add(it);
                }
            }
        }
        return files
    }

    /**
     * Inflates the binding; every other method reads mViewBinding, so this must run first.
     */
    override fun getContentView(): View {
        mViewBinding = FragmentMusicMyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * The edit-click event toggles manage mode. A room music event whose uid is null or belongs to
     * another user resets the name, seek bar and cover.
     */
    override fun initDataObserver() {
        super.initDataObserver()
        mAdapter = MusicListAdapter(MusicControler.allData)
        LiveDataBus.with("ROOM_MUSIC_ADMINISTRATION_EDIT_CLICK", Int::class.java)
            .observe(this) {
                showManage()
            }
        LiveEventBus.get("ROOM_MUSIC_INFO", RoomMusicInfoBean::class.java).observe(this,
            Observer<RoomMusicInfoBean> { data: RoomMusicInfoBean ->
                if (data.uid == null || data.uid != mViewModel.uid) {
                    mViewBinding.name.text = context!!.getString(R.string.not_set_music)
                    mViewBinding.meTimeSeekBar.progress = 0
                    mViewBinding.cover.setImageResource(com.mobile.common.R.drawable.icon_music_default_empty1)
                }
            })
    }

    override fun findView() {

    }

    /**
     * Second callback slot. Unlike initMusic's copy, onStart also redraws the rows, and
     * onStartError removes the failed row from the adapter.
     */
    override fun setListener() {
        MusicControler.init(null, object : MusicControler.Callback {
            override fun onStart(musicInfo: MusicInfo) {
                showControlInfo(musicInfo)
                showPlayState()
                mAdapter!!.notifyDataSetChanged()
            }

            override fun onPlayProgress(now: Long, total: Long) {

            }

            override fun onPause() {
                showPlayState()
            }

            override fun onResume() {
                showPlayState()
            }

            override fun init(musicInfo: MusicInfo) {
                showControlInfo(musicInfo)
                showPlayState()
            }

            override fun onCleanControlInfo() {
                showControlInfo(null)
            }

            override fun onStartError(currentPosition: Int, musicInfo: MusicInfo) {
                AppDatabase.getInstance(BaseApp.getContext()).musicDao().delete(musicInfo)
                mAdapter!!.remove(currentPosition)
                if (MusicControler.currentPosition == currentPosition) {
                    MusicControler.cleanControlInfo()
                }
            }
        })

        // Scans only when every requested media permission is granted. If a permission is denied
        // for good, the library's permission page is opened instead.
        mViewBinding.addLin.setOnClickListener {
            val permissionCallback = object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        addMusic()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) XXPermissions.startPermissionActivity(
                        this@MusicFragment.requireActivity(),
                        permissions
                    )
                }
            }
            XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_AUDIO")
                .request(permissionCallback)
        }

        // Deleting is refused for the current track unless playback is stopped. The file itself is
        // deleted only when its path lies inside the app's music folder; the database row and the
        // list row are always removed.
        mAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.delete) {
                if (MusicControler.currentPosition == i && MusicControler.state != IMusicSvr.STATE_STOP) {
                    BaseToast.show(getString(R.string.can_not_del))
                    return@setOnItemChildClickListener
                }
                if (mAdapter!!.data[i].path.toString().contains(
                        "${
                            context!!.getExternalFilesDir(
                                null
                            )?.absolutePath
                        }/music/"
                    )
                ) {
                    mViewModel.deleteFile(mAdapter!!.data[i].path)
                }
                AppDatabase.getInstance(BaseApp.getContext()).musicDao()
                    .delete(mAdapter!!.data[i])
                mAdapter!!.remove(i)
                // A stopped current track that was just deleted leaves nothing to show, so the
                // controls are cleared.
                if (MusicControler.currentPosition == i && MusicControler.state == IMusicSvr.STATE_STOP) {
                    MusicControler.cleanControlInfo()
                }
                // Rows after the deleted one shift up by one. Example: currentPosition 5 and row 2
                // deleted gives 4.
                if (i < MusicControler.currentPosition) {
                    MusicControler.currentPosition = MusicControler.currentPosition - 1
                }
            } else if (view.id == R.id.touchLin) {
                // Tapping a row plays it only outside manage mode.
                if (mViewBinding.addLin.visibility == View.GONE) {
                    MusicControler.currentPosition = i
                    MusicControler.startMusic()
                }
            }
        }
        // One button covers all three states: STOP starts, PLAY pauses, PAUSE resumes.
        mViewBinding.paly.setOnClickListener {
            if (MusicControler.state == IMusicSvr.STATE_STOP) {
                MusicControler.startMusic()
            } else if (MusicControler.state == IMusicSvr.STATE_PLAY) {
                MusicControler.pauseMusic()
            } else if (MusicControler.state == IMusicSvr.STATE_PAUSE) {
                MusicControler.resumeMusic()
            }
        }
        mViewBinding.next.setOnClickListener {
            MusicControler.startDownMusic()
        }
        mViewBinding.searchBtn.setOnClickListener {
            searchMusic()
        }
        // Only the IME search action is consumed; any other action returns false and keeps its
        // default handling.
        mViewBinding.searchText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchMusic()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mViewBinding.meTimeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Seeks once, on release, rather than on every progress change during the drag.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                MusicControler.setSeek(seekBar!!.progress)
            }
        })
        mViewBinding.btnVoice.setOnClickListener {
            if (mViewBinding.controlVoice.visibility == View.GONE) {
                mViewBinding.controlVoice.visibility = View.VISIBLE
            } else {
                mViewBinding.controlVoice.visibility = View.GONE
            }
        }

        // The saved volume defaults to 50 when nothing has been stored yet.
        var progressObject = SpUtils.get(
            BaseApp.getContext(),
            "music_meMusicVolumeSeekBar",
            50
        )

        // This is set before the listener is attached, so restoring the value neither saves it
        // again nor changes the volume.
        mViewBinding.meMusicVolumeSeekBar.progress = progressObject as Int
        mViewBinding.meMusicMaxVolume.text = "$progressObject"

        mViewBinding.meMusicVolumeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Every change, whether by the user or by code, saves the value, updates the label
                // and applies it to playback.
                SpUtils.put(
                    BaseApp.getContext(),
                    "music_meMusicVolumeSeekBar",
                    progress
                )
                mViewBinding.meMusicMaxVolume.text = progress.toString() + ""
                MusicControler.setMusicVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Order matters: adapterDrag needs mAdapter, and the empty view and layout manager are set
     * before the adapter goes on the list. showAllView then picks the layout from allData.
     */
    override fun setView() {
        initMusic()
        adapterDrag(false)
        mViewBinding.mRecyclerView.layoutManager = layoutManager
        val view = EmptyFullView(context)
        view.setEmptyContent(getString(R.string.have_not_music))
        view.setEmptyImg(com.mobile.common.R.drawable.common_icon_default_empty_black_white)
        view.setEmptyTextColor(Color.parseColor("#99FFFFFF"))
        mAdapter!!.emptyView = view
        mViewBinding.mRecyclerView.adapter = mAdapter
        showAllView(MusicControler.allData)
    }

    /**
     * When the page becomes visible with data, addLin is forced VISIBLE first, so the following
     * showManage always leaves manage mode and shows the normal list.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && mAdapter != null) {
            showAllView(MusicControler.allData)
            if (MusicControler.allData != null && MusicControler.allData?.isNotEmpty() == true) {
                mViewBinding.addLin.visibility = View.VISIBLE
                showManage()
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling stops the scan at its delay or withContext call, so its main-thread block
        // does not touch views after they are destroyed.
        scanJob?.cancel()
        scanJob = null
        super.onDestroyView()
    }
}
