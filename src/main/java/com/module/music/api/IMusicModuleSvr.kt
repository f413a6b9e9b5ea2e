/*
 * Declares a single music module entry point; musicInfo may be null, and the caller supplies the
 * FragmentManager.
 */
package com.module.music.api

import androidx.fragment.app.FragmentManager
import com.mobile.service.api.room.RoomMusicInfoBean

interface IMusicModuleSvr {
    fun starMusicView(musicInfo: RoomMusicInfoBean?, hasfamily: Boolean, fragmentManager: FragmentManager)
}
