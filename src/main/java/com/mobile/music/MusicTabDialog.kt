/*
 * Shows a bottom dialog with one or two music tabs in a ViewPager, plus a banner for a song
 * another user is playing and a panel for feedback on official music. The arguments bundle carries
 * the music info and the family flag. setView builds the tab list from that flag, initTab keeps
 * the TabLayout and pager in step, and setAdapter fills the pager with fragments. LiveDataBus
 * channels switch the edit button, the feedback panel and the loading state, and isLoading decides
 * whether the back button closes the dialog at once or asks first.
 */
package com.mobile.music

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.google.android.material.tabs.TabLayout
import com.mobile.common.base.BaseDialog
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.utils.ImageLoader
import com.mobile.music.databinding.DialogMusicTabBinding
import com.mobile.service.api.home.TabInfo
import com.mobile.service.api.room.RoomMusicInfoBean

class MusicTabDialog() : MVVMBaseDialogFragment<MusicVM>() {
    /**
     * Values go into the arguments bundle so they survive recreation through the no-argument
     * constructor; the getters read them back with requireArguments, which throws if no arguments
     * were set.
     */
    constructor(musicInfo: RoomMusicInfoBean?, hasfamily: Boolean) : this() {
        arguments = bundleOf("musicInfo" to musicInfo, "hasfamily" to hasfamily)
    }
    val musicInfo: RoomMusicInfoBean?
        get() = requireArguments().getSerializable("musicInfo") as RoomMusicInfoBean?
    private val hasfamily: Boolean get() = requireArguments().getBoolean("hasfamily")


    override fun shouldApplyWindowOnStart() = true

    override fun isDimEnabled() = true

    override fun getGravity() = Gravity.BOTTOM


    override fun initDataObserver() {
        LiveDataBus.with("ROOM_MUSIC_ADMINISTRATION", Int::class.java)
            .observe(this) {
                // The posted Int is used directly as a View visibility constant, so senders must
                // post VISIBLE, INVISIBLE or GONE and never null.
                mViewBinding.edit.visibility = it!!
            }
        LiveDataBus.with("ROOM_MUSIC_ADMIN_TEXT", String::class.java)
            .observe(this) {
                // The posted string is ignored; any post sets the fixed manager label.
                mViewBinding.edit.text = getString(R.string.common_manager_text)
            }
        LiveDataBus.with("ROOM_MUSIC_OFFICIAL", Int::class.java)
            .observe(this) {
                //显示官方音乐反馈问题
                mViewBinding.feedba.visibility = View.VISIBLE
            }
        // Code 0 marks a download in progress, 1 clears that, and 3 closes the dialog; code 2,
        // which thisDissmiss posts, and any other value are ignored here.
        LiveDataBus.with("ROOM_MUSIC_DISMISS", Int::class.java)
            .observe(this) {
                when (it) {
                    0 -> {
                        isLoading = true
                    }
                    1 -> {
                        isLoading = false
                    }
                    3 -> {
                        dismissAllowingStateLoss()
                    }
                }
            }
        // Any emission counts as a successful feedback send: a toast is shown and the panel is
        // hidden.
        mViewModel.mLikeState.observe(this) {
            BaseToast.show(R.string.common_take_success)
            mViewBinding.feedba.visibility = View.GONE
        }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.back.setOnClickListener {
            thisDissmiss()
        }
        mViewBinding.edit.setOnClickListener {
            LiveDataBus.with("ROOM_MUSIC_ADMINISTRATION_EDIT_CLICK").postValue(0)
        }
        mViewBinding.otherPlayMyMusic.setOnClickListener {
            mViewBinding.otherLin.visibility =View.GONE

        }
        mViewBinding.backx.setOnClickListener {
            mViewBinding.feedba.visibility = View.GONE
        }
        mViewBinding.tvCancel.setOnClickListener {
            mViewBinding.feedba.visibility = View.GONE
        }
        mViewBinding.tvSend.setOnClickListener {
            // Song and singer text are joined into one message; empty fields are sent as empty
            // parts.
            mViewModel.feedback("歌名：${mViewBinding.findName.text} - 歌手：${mViewBinding.findSinger.text}")
        }
    }

    /**
     * Set by ROOM_MUSIC_DISMISS codes 0 and 1 and read only by thisDissmiss.
     */
    var isLoading = false


    override fun setView() {
        super.setView()
        // Turning off cancel by back key and outside touch routes every user close through the
        // back button and its loading check.
        isCancelable = false
        //是否显示第二个Tab
        var list = arrayListOf<TabInfo>()
        // Tab id 0 is always present; id 1 is added only when hasfamily is true, giving one or two
        // tabs.
        list.add(TabInfo(0, ResUtils.getString(R.string.my_music)))
        if (hasfamily) {
            list.add(TabInfo(1, ResUtils.getString(R.string.online_muisc)))
        }

        initTab(list)
        setAdapter(list)
        if (musicInfo != null) {
            // Hidden when flag is 0 or when the song's uid equals the viewer's uid; otherwise
            // shown only with a non-empty songName. For example, flag 1, another uid and songName
            // "A" gives VISIBLE, while the same case with an empty name gives GONE.
            val flag =
                if (musicInfo?.flag == 0) {
                    View.GONE
                } else if (musicInfo?.uid != null && musicInfo!!.uid == mViewModel.uid) {
                    View.GONE
                } else if (musicInfo?.songName != null && musicInfo!!.songName!!.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            mViewBinding.otherLin.visibility = flag
            // The banner text, avatar and nickname are filled even when the banner is hidden.
            mViewBinding.otherMusicName.text =
                requireContext().getText(R.string.is_musicing)
                    .toString() + musicInfo!!.songName

            ImageLoader.loadAvatar(
                context,
                musicInfo!!.avatar,
                mViewBinding.otherAcatar
            )
            mViewBinding.otherUserName.text = musicInfo!!.nickname
        } else {
            mViewBinding.otherLin.visibility = View.GONE
        }

    }


    private fun initTab(list: ArrayList<TabInfo>) {
        for (i in list.indices) {
            val tab = mViewBinding.mTableLayout.newTab()
            // Each tab gets its own inflated view_music_text layout, whose TextView shows the tab
            // name.
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_music_text, null)
            val tabName = view.findViewById<TextView>(R.id.tab)
            tabName.text = list[i].name
            tab.customView = view
            mViewBinding.mTableLayout.addTab(tab)
        }

        // The two listeners mirror each other: picking a tab moves the pager, and swiping the
        // pager selects the tab. The edit button shows only on position 0.
        mViewBinding.mTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewBinding.mViewPager.currentItem = tab!!.position
                if (tab.position != 0) {
                    mViewBinding.edit.visibility = View.GONE
                } else {
                    mViewBinding.edit.visibility = View.VISIBLE
                }
            }
        })

        mViewBinding.mViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mViewBinding.mTableLayout.getTabAt(position)!!.select()
                if (position != 0) {
                    mViewBinding.edit.visibility = View.GONE
                } else {
                    mViewBinding.edit.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setAdapter(tabInfoList: List<TabInfo>?) {
        // A null or empty list leaves the pager without an adapter.
        if (tabInfoList.isNullOrEmpty()) return
        val pagerContents = ArrayList<BaseFragmentPageAdapter.PagerContent>()
        for (i in tabInfoList.indices) {
            val bundle = Bundle()
            bundle.putInt("tabId", tabInfoList[i].id)
            // Position 0 gets MusicFragment and every later position gets MusicFragmentAllList;
            // each bundle passes its tab id under "tabId".
            if (i == 0) {
                pagerContents.add(
                    BaseFragmentPageAdapter.PagerContent(
                        MusicFragment::class.java, bundle, "MusicFragment"
                    )
                )
            } else {
                pagerContents.add(
                    BaseFragmentPageAdapter.PagerContent(
                        MusicFragmentAllList::class.java,
                        bundle, "MusicFragmentAllList"
                    )
                )
            }
        }
        val mPageAdapter =
            BaseFragmentPageAdapter(childFragmentManager, pagerContents)
        mViewBinding.mViewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS)
        mViewBinding.mViewPager.adapter = mPageAdapter
        // The limit equals the page count, so every page stays attached while switching.
        mViewBinding.mViewPager.offscreenPageLimit = pagerContents.size
    }

    /**
     * Assigned in getContentView; being lateinit, any use before that throws.
     */
    private lateinit var mViewBinding: DialogMusicTabBinding
    override fun getContentView(): View {
        mViewBinding = DialogMusicTabBinding.inflate(layoutInflater)
        return mViewBinding.root

    }

    private fun thisDissmiss() {
        // While loading, a confirmation is shown. Its OK posts code 2, which this class does not
        // act on, so here the dialog closes only when code 3 arrives.
        if (isLoading) {
            BaseDialog(requireContext(),
                getString(R.string.downloading_other_songs_close),
                object : BaseDialog.OnDialogClickListener {
                    override fun onOk() {
                        LiveDataBus.with("ROOM_MUSIC_DISMISS")
                            .postValue(2)
                    }

                    override fun onCancel() {
                    }
                }).show()
        } else {
            // Dismissing with state loss allowed avoids an exception if the host state is already
            // saved.
            dismissAllowingStateLoss()
        }
    }
}
