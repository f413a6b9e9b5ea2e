/*
 * Implements IMusicModuleSvr by opening the music tab dialog.
 */
package com.mobile.music

import androidx.fragment.app.FragmentManager
import com.base.core.service.AbsXService
import com.mobile.service.api.room.RoomMusicInfoBean
import com.module.music.api.IMusicModuleSvr

class MusicModuleSvr : AbsXService(), IMusicModuleSvr {
    override fun starMusicView(musicInfo: RoomMusicInfoBean?, hasfamily: Boolean, fragmentManager: FragmentManager) {
        // Each call creates and shows a new dialog with this tag, passing along musicInfo, which
        // may be null.
        MusicTabDialog(musicInfo, hasfamily).show(fragmentManager, "MusicTabDialog")
    }
}
