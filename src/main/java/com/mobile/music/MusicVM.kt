/*
 * Backs a room's music screen. It reads the current room and user session from SC to decide
 * whether the user has admin rights. It writes downloaded audio into MediaStore and copies local
 * MP3 rows from MediaStore into the app database through musicDao. It deletes music files and
 * announces the removal on LiveDataBus. Paged server music lists go to mMusicBean and feedback
 * results to mLikeState, both through the repository's launch.
 */
package com.mobile.music

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.music.MusicInfo
import com.mobile.service.api.room.IRoomMgr
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomInfo
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.MusicBean
import com.mobile.service.api.user.UserApiService

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MusicVM : DefaultViewModel<BaseRepository>() {
    /**
     * Both getMusicList and searchMusic post here, so an observer can't tell which request
     * produced a given list.
     */
    val mMusicBean = MutableLiveData<List<MusicBean>>()
    /**
     * Receives the result of the feedback request.
     */
    val mLikeState = MutableLiveData<Boolean>()

    /**
     * Room type 1 defers to the room manager's isPartyAdmin. Any other type returns true only when
     * the user's familyId equals the room's roomId and the family role is one of three roles. For
     * example, familyId 7 in room 7 as elder gives true, while the same user in room 8 gives
     * false.
     */
    fun isUserFamilyAdmin(): Boolean {



        if (roomInfo.type == 1) {
            return mgr.userListCtrl.isPartyAdmin()
        } else {
            if (
                SC.get(IUserSvr::class.java).userSession
                    .userInfo.familyId == roomInfo.roomId
            ) {
                val role = SC.get(IUserSvr::class.java).userSession.userInfo.familyRole
                if (role == FamilyConstant.FAMILY_MEMBER_PATRIARCH || role == FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH || role == FamilyConstant.FAMILY_MEMBER_ELDER) {

                    return true
                }
            }
        }
        return false
    }

    /**
     * mgr, roomInfo and uid are getters that query SC on every access, so each read reflects the
     * current session rather than a stored snapshot.
     */
    private val mgr: IRoomMgr
        get() = SC.get(IRoomSvr::class.java).mgr


    val roomInfo: RoomInfo
        get() = SC.get(IRoomSvr::class.java).session.roomInfo

    val uid: Long
        get() = SC.get(IUserSvr::class.java).userSession.userInfo.uid


    /**
     * 添加音频到 MediaStore
     */
    fun addAudioToMediaStore(context: Context, filePath: String, musicInfo: MusicInfo) {
        // Stays null if the insert returns no row, in which case the update at the end is skipped.
        var uri: Uri? = null
        val contentValues = ContentValues()
        // From Android 12 the row is inserted without a DATA path on the primary external volume
        // and the file's bytes are copied into it; older versions record the file path in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12及以上版本
            contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, musicInfo.title)
            contentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg") // 根据实际音频类型调整MIME类型
            val audioCollection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            uri = context.contentResolver.insert(audioCollection, contentValues)
            // The new row starts without content, so the bytes of the file at filePath are
            // streamed into the output stream opened on the returned uri.
            uri?.let { target ->
                try {
                    context.contentResolver.openOutputStream(target)?.use { out ->
                        File(filePath).inputStream().use { input -> input.copyTo(out) }
                    }
                } catch (e: java.io.IOException) {
                }
            }
        } else {
            // Android 12以下版本
            contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, musicInfo.title)
            contentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg") // 根据实际音频类型调整MIME类型
            // Before Android 12 the row references the existing file by its path, and no bytes are
            // copied.
            contentValues.put(MediaStore.Audio.Media.DATA, filePath)
            val audioCollection =
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            uri = context.contentResolver.insert(audioCollection, contentValues)
        }

        // 如果插入成功，则用同样的值更新该记录
        if (uri != null) {
            context.contentResolver.update(uri, contentValues, null, null)
        }
    }

    /**
     * 删除文件
     *
     * @param path 文件路径
     */
    fun deleteFile(path: String?) {
        // Posts 0 on ROOM_MUSIC_REMOVE only after a successful delete. A missing file or a failed
        // delete prints a message and posts nothing.
        val file = File(path)
        if (file.exists()) {
            if (file.delete()) {
                println("文件删除成功")
                LiveDataBus.with("ROOM_MUSIC_REMOVE").postValue(0)
            } else {
                println("文件删除失败")
            }
        } else {
            println("文件不存在")
        }
    }

    fun feedback(content: String) {
        // type is fixed to "1" for every feedback sent from here.
        val param = AppHttpParam.getParam()
        param["feedback"] = content
        param["type"] = "1"
        getMRepository().launch({ AC.get(UserApiService::class.java).feedback(param) }, mLikeState)
    }

    /**
     * Collects only the direct non-directory children, with no recursion. A folder whose listing
     * is null or empty yields an empty list.
     */
    fun getAllFiles(folder: File): List<File> {
        val files = ArrayList<File>()
        val subFiles = folder.listFiles()
        if (subFiles != null && subFiles.isNotEmpty()) {
            for (file in folder.listFiles()) {
                if (!file.isDirectory) {
                    files.add(file)
                }
            }
        }

        return files
    }

    // Resumes with false when the query returns no cursor
    suspend fun getLocalAudioData(allData: List<MusicInfo>?): Boolean = suspendCoroutine { continuation ->
        val selection = "is_music!= ? AND _display_name LIKE ?"
        val selectionArgs = arrayOf("0", "%.mp3%")

        val context = BaseApp.getContext()

        // The query and all database writes run synchronously inside the suspendCoroutine block on
        // the calling coroutine's thread, before it suspends.
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
            selection, selectionArgs,// here we are finding all the audio files that we need
            MediaStore.Audio.Media._ID + " DESC"
        )
        if (cursor != null) {
            if (allData != null && !allData.isEmpty()) {
                allData.size
            }
            while (cursor.moveToNext()) {
                val duration =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) // 获取歌曲时长
                // Durations are in milliseconds and the comparison is strict, so a track of
                // exactly 1000 ms is skipped.
                if (duration > 1000) {  // 仅当歌曲时长大于 1 秒时才处理

                    val id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID)) // `Id` is a music's id stored in mediaStore
                    val title =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)) // `Title` is a music's title
                    val artist =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)) // `Artist` is an artist's name

                    val albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                    val albumPath = "content://media/external/audio/albumart/$albumId"
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val music = MusicInfo()
                    music.musicId = id
                    music.title = title
                    music.artist = artist
                    music.albumPath = albumPath
                    music.path = path
                    music.duration = duration
                    music.uid = uid.toString() + ""
                    // When a row already exists for this uid and MediaStore id, its stored time is
                    // kept, so a rescan does not reset it. New tracks get the current time.
                    val info =
                        AppDatabase.getInstance(BaseApp.getContext()).musicDao()
                            .queryMusicById(uid, id)
                    if (info != null) {
                        music.time = info.time
                    } else {
                        music.time = System.currentTimeMillis()
                    }
                    AppDatabase.getInstance(BaseApp.getContext()).musicDao()
                        .insertMusicInfo(music)
                }
            }
            // The cursor is closed before resuming, so callers never receive an open cursor.
            cursor.close()
            // The continuation is resumed with true after a scan, and with false when the query
            // returns no cursor.
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }

    fun getMusicList(mPageNum: Int) {
        val param = AppHttpParam.getParam()
        // pageSize is fixed at 40 and pageNum is sent as a string.
        param["pageNum"] = mPageNum.toString() + ""
        param["pageSize"] = "40"
        getMRepository().launch({ AC.get(RoomApiService::class.java).getMusicList(param) }, mMusicBean)
    }

    fun searchMusic(mPageNum: Int, searchText: String) {
        val param = AppHttpParam.getParam()
        param["pageNum"] = mPageNum.toString() + ""
        param["pageSize"] = "40"
        // searchText is sent unchanged with the same fixed paging, and results replace whatever
        // list mMusicBean last held.
        param["searchText"] = searchText
        getMRepository().launch({ AC.get(RoomApiService::class.java).musicSearch(param) }, mMusicBean)
    }

  
}
