/*
 * Shows the user's music list in a bottom-anchored dialog, with search, play controls and a manage
 * mode for adding, deleting and reordering tracks. The track list, the current index and the play
 * state live in MusicControler and are shared with the player. The database is changed directly
 * here on delete, on reorder and on play errors. setView builds the adapter from
 * MusicControler.allData. setListener then registers the controller callback and the click
 * handlers, and it uses mAdapter, so setView must have run first. Manage mode is signalled by
 * addLin being visible, and several handlers test that visibility to decide what to do.
 */
package com.mobile.music

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mobile.common.utils.ImageLoader
import com.mobile.common.view.EmptyFullView
import com.mobile.music.databinding.DialogMusicListBinding
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.music.IMusicSvr
import com.mobile.service.api.music.MusicInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicListDialog : MVVMBaseDialogFragment<MusicVM>() {

    /**
     * Created once by adapterDrag and then reused; later calls only enable or disable dragging on
     * the adapter.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    lateinit var mAdapter: MusicListAdapter
    lateinit var mViewBinding: DialogMusicListBinding

    override fun getContentView(): View {
        mViewBinding = DialogMusicListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    /**
     * Finds the first track whose title contains the query, ignoring case, and selects it without
     * starting playback. For example, the query "rain" on ["Intro", "Purple Rain"] matches index
     * 1. The list then scrolls that row to the top, currentPosition becomes 1 and the cover and
     * name update. The search field is cleared in every path, and an empty library returns without
     * a toast.
     */
    private fun searchMusic() {
        hideKeyBoard()
        val data = MusicControler.allData
        if (data.isNullOrEmpty()) {
            mViewBinding.searchText.setText("")
            return
        }
        // Indexes come from MusicControler.allData but are used as adapter and layout positions,
        // so both must hold the same list in the same order.
        MusicControler.allData!!.forEachIndexed { index, musicInfo ->
            if (musicInfo!!.title.lowercase().contains(mViewBinding.searchText.text.toString().lowercase())) {
                mViewBinding.searchText.setText("")
                layoutManager.scrollToPositionWithOffset(index, 0)
                MusicControler.currentPosition = index
                mAdapter.notifyDataSetChanged()
                showControlInfo(musicInfo)
                return
            }
        }
        mViewBinding.searchText.setText("")
        BaseToast.show(getString(R.string.have_not_music))


    }

    /**
     * Hides the soft keyboard through the search field's window token, so the search field must be
     * attached to a window.
     */
    private fun hideKeyBoard() {
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mViewBinding.searchText.windowToken, 0)
    }

    override fun setListener() {
        super.setListener()
        // The callback keeps the cover, title, play icon and row highlight in step with the
        // controller's playback events.
        MusicControler.init(null , object : MusicControler.Callback {
            override fun init(musicInfo: MusicInfo) {
                showControlInfo(musicInfo)
                showPlayState()
            }

            override fun onStart(musicInfo: MusicInfo) {
                showControlInfo(musicInfo)
                showPlayState()
                mAdapter.notifyDataSetChanged()
            }

            // A track that fails to start is deleted from the database and removed from the list.
            // The control panel is cleared only if it was the current track.
            override fun onStartError(position: Int, musicInfo: MusicInfo) {
                AppDatabase.getInstance(BaseApp.getContext()).musicDao().delete(musicInfo)
                mAdapter.remove(position)
                if (MusicControler.currentPosition == position) {
                    MusicControler.cleanControlInfo()
                }
            }

            override fun onCleanControlInfo() {
                showControlInfo(null)
            }

            override fun onResume() {
                showPlayState()
            }

            override fun onPause() {
                showPlayState()

            }

            override fun onPlayProgress(progress: Long, max: Long) {

            }
        })

        mViewBinding.back.setOnClickListener { dismissAllowingStateLoss() }
        // Switches manage mode on or off. Entering hides search and controls, shows the add row,
        // sets the adapter's sel flag and enables drag. Leaving reverses each step.
        mViewBinding.edit.setOnClickListener {
            if (mViewBinding.addLin.visibility == View.GONE) {
                mViewBinding.searchRel.visibility = View.GONE
                mViewBinding.controlLin.visibility = View.GONE
                mViewBinding.addLin.visibility = View.VISIBLE
                mViewBinding.edit.text = getString(R.string.common_finish_text)
                mAdapter.sel = true
                mAdapter.notifyDataSetChanged()
                adapterDrag(true)
            } else {
                mViewBinding.searchRel.visibility = View.VISIBLE
                mViewBinding.controlLin.visibility = View.VISIBLE
                mViewBinding.addLin.visibility = View.GONE
                mViewBinding.edit.text = getString(R.string.common_manager_text)
                mAdapter.sel = false
                mAdapter.notifyDataSetChanged()
                adapterDrag(false)
            }
        }
        mViewBinding.addLin.setOnClickListener {
            // Both media permissions must be granted together, because addMusic runs only when all
            // is true. A partial grant does nothing, and a permanent denial opens the app's
            // permission settings.
            XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            addMusic()
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mActivity, permissions)
                        }
                    }
                })


        }


        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.delete) {
                // The current track cannot be deleted while it is playing or paused; it can only
                // be deleted once the state is STATE_STOP.
                if (MusicControler.currentPosition == position && MusicControler.state != IMusicSvr.STATE_STOP) {//正在播放 就提示
                    BaseToast.show(getString(R.string.can_not_del))
                } else {
                    AppDatabase.getInstance(BaseApp.getContext()).musicDao().delete(mAdapter.data[position])
                    mAdapter.remove(position)
                    // Checked against the old currentPosition, so deleting the stopped current
                    // track also clears the panel.
                    if (MusicControler.currentPosition == position && MusicControler.state == IMusicSvr.STATE_STOP) {
                        MusicControler.cleanControlInfo()
                    }
                    // For example, with currentPosition 5, deleting row 2 makes it 4. Deleting a
                    // row after the current one leaves the index unchanged.
                    if (position < MusicControler.currentPosition) {//小于当前的 需要同步修改currentPosition 的值
                        MusicControler.currentPosition = MusicControler.currentPosition - 1
                    }
                }

            } else if (view.id == R.id.touchLin) {
                Log.i("tabtab ", "" + (mViewBinding.addLin.visibility == View.GONE))
                // A tap plays the row only outside manage mode. In manage mode the same view is
                // the drag handle.
                if (mViewBinding.addLin.visibility == View.GONE) {
                    MusicControler.currentPosition = position
                    MusicControler.startMusic()

                }


            }

        }
        // state: 0 = not started, 1 = playing, 2 = paused
        mViewBinding.paly.setOnClickListener {
            if (MusicControler.state == IMusicSvr.STATE_STOP) {
                MusicControler.startMusic()
            } else if (MusicControler.state == IMusicSvr.STATE_PLAY) {
                MusicControler.pauseMusic()
            } else if (MusicControler.state == IMusicSvr.STATE_PAUSE) {
                MusicControler.resumeMusic()
            }
        }
        // Skips to the next track as chosen by the controller.
        mViewBinding.next.setOnClickListener {
            MusicControler.startDownMusic()
        }
        mViewBinding.searchBtn.setOnClickListener {
            searchMusic()
        }
        // Only the IME search action is consumed; other actions return false so the default
        // handling still applies.
        mViewBinding.searchText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchMusic()
                    return true
                }
                return false
            }
        })
    }


    /**
     * Hides the whole layout behind the loading view, then reloads every track for the view
     * model's uid. The result replaces both the adapter data and MusicControler.allData, so the
     * two lists stay the same.
     */
    private fun addMusic() {
        mViewBinding.loading.visibility = View.VISIBLE
        mViewBinding.edit.visibility = View.GONE
        mViewBinding.searchRel.visibility = View.GONE
        mViewBinding.mRecyclerView.visibility = View.GONE
        mViewBinding.addLin.visibility = View.GONE
        mViewBinding.controlLin.visibility = View.GONE

        // The elapsed time is measured right after launch and is almost always under 1000 ms. The
        // reload therefore waits a full second first.
        val searchTime = System.currentTimeMillis()
        GlobalScope.launch {
            // Captured before the reload to tell whether the list was empty before tracks were
            // added.
            val oldData = MusicControler.allData
            if (System.currentTimeMillis() - searchTime < 1000) {
                delay(1000)
            }
            withContext(Dispatchers.Main) {
                val queryAll = AppDatabase.getInstance(BaseApp.getContext()).musicDao().queryAll(mViewModel.uid.toString())
                mAdapter.setNewData(queryAll)
                MusicControler.allData = queryAll
                mViewBinding.loading.visibility = View.GONE

                // If the list was empty before, the dialog leaves manage mode and showAllView
                // picks the browsing layout. Otherwise it stays in manage mode with the list and
                // the add row visible, while search and controls stay hidden.
                if (oldData.isNullOrEmpty()) {
                    mViewBinding.edit.text = getString(R.string.common_manager_text)
                    mAdapter.sel = false
                    adapterDrag(false)
                    showAllView(queryAll)
                } else {
                    mViewBinding.edit.visibility = View.VISIBLE
                    mViewBinding.mRecyclerView.visibility = View.VISIBLE
                    mViewBinding.addLin.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * With no data, only the list (showing its empty view) and the add row are shown. Otherwise
     * the full browsing layout is shown and the list scrolls to the current track.
     */
    fun showAllView(data: List<MusicInfo>?) {

        if (data.isNullOrEmpty()) {
            mViewBinding.mRecyclerView.visibility = View.VISIBLE
            mViewBinding.addLin.visibility = View.VISIBLE
        } else {
            mViewBinding.edit.visibility = View.VISIBLE
            mViewBinding.searchRel.visibility = View.VISIBLE
            mViewBinding.mRecyclerView.visibility = View.VISIBLE
            mViewBinding.controlLin.visibility = View.VISIBLE
            mAdapter.setNewData(data)
            mViewBinding.mRecyclerView.scrollToPosition(MusicControler.currentPosition)
        }
    }

    /**
     * Null shows the default cover and a "no music set" label. Otherwise album art is loaded from
     * albumPath, with the default drawable passed for both fallback images.
     */
    private fun showControlInfo(musicInfo: MusicInfo?) {
        if (musicInfo != null) {
            ImageLoader.loadImage(context, Uri.parse(musicInfo.albumPath), mViewBinding.cover , R.drawable.icon_music_default_empty , R.drawable.icon_music_default_empty)
            mViewBinding.name.setText(musicInfo.title)
        } else {
            mViewBinding.cover.setImageResource(R.drawable.icon_music_default_empty)

            mViewBinding.name.setText(getString(R.string.not_set_music))

        }
    }

    /**
     * Only STATE_PLAY shows the pause icon; paused and stopped both show the play icon.
     */
    private fun showPlayState() {
        // 1 = playing
        if (MusicControler.state == IMusicSvr.STATE_PLAY) {
            mViewBinding.paly.setImageResource(R.drawable.icon_music_list_pause)
        } else {
            mViewBinding.paly.setImageResource(R.drawable.icon_music_list_play)
        }
    }

    /**
     * Kept as a field because searchMusic needs scrollToPositionWithOffset to put the match at the
     * top.
     */
    private val layoutManager = LinearLayoutManager(getContext())

    override fun setView() {
        super.setView()

        // The adapter starts from MusicControler.allData, which may be null; showAllView then
        // decides which views to show.
        mAdapter = MusicListAdapter(MusicControler.allData)
        adapterDrag(false)
        mViewBinding.mRecyclerView.layoutManager = layoutManager
        val mEmptyView = EmptyFullView(context)
        mEmptyView.setEmptyContent(getString(R.string.have_not_music))
        mEmptyView.setEmptyImg(R.drawable.common_icon_default_empty_black_white)
        mAdapter.setEmptyView(mEmptyView)
        mViewBinding.mRecyclerView.adapter = mAdapter
        showAllView(MusicControler.allData)
    }

    /**
     * The first call attaches an ItemTouchHelper and the drag listener; every call then only turns
     * dragging on or off.
     */
    private fun adapterDrag(mIsSel: Boolean) {
        if (itemTouchHelper == null) {
            val callback = ItemDragAndSwipeCallback(mAdapter)
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper!!.attachToRecyclerView(mViewBinding.mRecyclerView)
            mAdapter.setOnItemDragListener(object : OnItemDragListener {
                // Runs for each swap step during a drag. If the dragged row or the displaced row
                // is the current track, currentPosition follows it. For example, with
                // currentPosition 2, a move from 2 to 3 sets it to 3, and a move from 3 to 2 sets
                // it to 3. The rows' time values are then exchanged, and both rows are written
                // back with insertMusicInfo.
                override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                    if (MusicControler.currentPosition == from) {
                        MusicControler.currentPosition = to
                    } else if (MusicControler.currentPosition == to) {
                        MusicControler.currentPosition = from
                    }
                    // The first time is saved before the overwrite so it can go to the other row.
                    val fromTime = mAdapter.data[from].time
                    mAdapter.data[from].time = mAdapter.data[to].time
                    AppDatabase.getInstance(BaseApp.getContext()).musicDao().insertMusicInfo(mAdapter.data[from])
                    mAdapter.data[to].time = fromTime
                    AppDatabase.getInstance(BaseApp.getContext()).musicDao().insertMusicInfo(mAdapter.data[to])
                }

                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                }

            })
        }
        if (mIsSel) {
            // Dragging starts from the touchLin view of each row.
            mAdapter.enableDragItem(itemTouchHelper!!, R.id.touchLin, true)
        } else {
            mAdapter.disableDragItem()
        }
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    /**
     * The dialog sits at the bottom of the screen with a dimmed background, and its window
     * settings are applied on start.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isDimEnabled(): Boolean {
        return true
    }


}
