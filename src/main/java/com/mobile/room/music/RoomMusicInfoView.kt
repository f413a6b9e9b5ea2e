/*
 * Shows the room's current song in a scrolling strip and opens the music panel when tapped. Song
 * data arrives by two paths: a one-time RoomVM request observed in initDataObservers, and
 * "ROOM_MUSIC_INFO" events on LiveEventBus. Both paths overwrite musicInfo, and the tap handler
 * hands that value to the music module. Visibility follows chair state on the view-model path, and
 * roomType plus admin role on the bus path, so the latest update decides it.
 */
package com.mobile.room.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomViewMusicInfoBinding
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomMusicInfoBean
import com.module.music.api.IMusicModuleSvr

/**
 * 显示房间歌曲信息
 */
class RoomMusicInfoView(context: Context, attributeSet: AttributeSet) :
    MVVMBaseLinearLayout<RoomVM>(
        context, attributeSet
    ) {

    private var mFamilyInfo: FamilyInfo? = null
    private lateinit var mViewBinding: RoomViewMusicInfoBinding
    private var musicInfo: RoomMusicInfoBean? = null
    private var isFirst = true
    private var roomType: Int = 1
    private fun initDataObservers() {
        mViewModel.getMusicInfo()
        mViewModel.mGetMusicInfoState.observe(activity) {
            musicInfo = it
            // A null result still shows the strip to users on a chair, with the not-set
            // placeholder in place of a song name.
            if (it != null) {
                mViewBinding.musicLin.visibility = if (mViewModel.isOnChair()) {
                    VISIBLE
                } else {
                    GONE
                }
                mViewBinding.titleMarquee.text = it.songName
            } else {
                mViewBinding.musicLin.visibility = if (mViewModel.isOnChair()) {
                    VISIBLE
                } else {
                    GONE
                }
                mViewBinding.titleMarquee.text = context.getString(R.string.not_set_music)
            }
        }
    }

    override fun initContentView() {
        mViewBinding =
            RoomViewMusicInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initmFamilyInfo(familyInfo: FamilyInfo) {
        this.mFamilyInfo = familyInfo
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.musicLin.setOnClickListener {
            mFamilyInfo?.let {
                val iMusicModuleSvr: IMusicModuleSvr = SC.get(IMusicModuleSvr::class.java)
                // The flag is true only for a positive familyId. Until initmFamilyInfo has been
                // called, a tap does nothing.
                iMusicModuleSvr.starMusicView(musicInfo, it.familyId > 0, activity.supportFragmentManager)
            }
        }
        LiveEventBus.get("ROOM_MUSIC_INFO", RoomMusicInfoBean::class.java).observe(activity){
            musicInfo = it
            // Flag 1 means a real song. Any other flag is treated as no song, which is shown with
            // the placeholder only to family admins, and only when roomType is 2.
            if (it.flag == 1) {
                mViewBinding.musicLin.visibility = if (roomType==2) {
                    VISIBLE
                } else {
                    GONE
                }
                mViewBinding.titleMarquee.text = it.songName
            }else{
                if (mViewModel.isUserFamilyAdmin()){
                    mViewBinding.musicLin.visibility = if (roomType==2) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    mViewBinding.titleMarquee.text = context.getString(R.string.not_set_music)
                }else{
                    mViewBinding.musicLin.visibility= GONE
                }

            }
        }

    }

    override fun setView() {
        super.setView()
        // A marquee TextView scrolls only while it is selected.
        mViewBinding.titleMarquee.isSelected = true
        mViewBinding.musicLin.visibility = if (mViewModel.isOnChair()) VISIBLE else GONE
        // Setup waits for a positive room id, and isFirst keeps the request and observer from
        // being registered twice. A later setView retries until a room exists.
        if (SC.get(IRoomSvr::class.java).session.roomInfo.roomId > 0) {
            if (isFirst) {
                isFirst = false
                initDataObservers()
            }
        }
    }

    fun updateRoomTypeView(type: Int) {
        // Only later bus events read roomType. This call resets visibility from chair state, not
        // from the new type.
        roomType = type
        mViewBinding.musicLin.visibility = if (mViewModel.isOnChair()) VISIBLE else GONE

    }

}
