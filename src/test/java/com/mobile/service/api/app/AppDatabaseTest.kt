package com.mobile.service.api.app

import android.database.sqlite.SQLiteDatabase
import com.mobile.service.api.music.MusicInfo
import com.mobile.service.api.room.roomdata.RoomListInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's Room database: the music and recent-room tables store and read back; a version-4 file
 * migrates to a schema Room accepts, keeping its saved songs, and a version-1 file opens.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private fun music(id: Int, time: Long) = MusicInfo().apply {
        musicId = id
        title = "song $id"
        path = "/music/$id.mp3"
        duration = 180_000
        uid = "42"
        this.time = time
    }

    private fun room(id: Long, time: Long) = RoomListInfo().apply {
        roomId = id
        sudGameId = 0
        title = "room $id"
        uid = "42"
        roomType = 1
        this.time = time
    }

    @Test
    fun musicAndRecentRoomsStoreAndReadBack() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        // The database is one per process: start from empty tables whatever ran before in this JVM.
        Thread { db.clearAllTables() }.apply { start(); join() }
        val music = db.musicDao()
        music.insertMusicInfo(music(2, 20))
        music.insertMusicInfo(music(1, 10))
        music.insertMusicInfo(music(2, 30).apply { title = "renamed" })

        assertEquals(listOf(1, 2), music.queryAll("42")!!.map { it.musicId })
        assertEquals("renamed", music.queryMusicById(42, 2)!!.title)
        music.delete(music(1, 0))
        assertNull(music.queryMusicById(42, 1))

        val rooms = db.roomListDao()
        (1L..7L).forEach { rooms.insertRoomListInfo(room(it, it * 100)) }
        rooms.insertRoomListInfo(room(3, 900))
        // The five latest of this user, newest first; a room visited again moves to the front.
        assertEquals(listOf(3L, 7L, 6L, 5L, 4L), rooms.queryAll("42")!!.map { it.roomId })
        assertEquals(7, rooms.queryAll()!!.size)
    }

    /**
     * The app's one database, opened afresh through AppDatabase.getInstance on a file of [version]
     * made by [tables] beside the chat message and cache tables.
     */
    private fun openAppDatabaseFrom(version: Int, vararg tables: String): AppDatabase {
        val context = RuntimeEnvironment.getApplication()
        AppDatabase::class.java.getDeclaredField("mAppDatabase").apply { isAccessible = true }.set(null, null)
        val file = context.getDatabasePath("yamoo.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE ChatMessage (`updataId` TEXT NOT NULL, `msgID` TEXT, `uid` TEXT, `readUid` TEXT, `time` INTEGER NOT NULL, `message` TEXT, PRIMARY KEY(`updataId`))")
            old.execSQL("CREATE TABLE ChatCache (`id` INTEGER NOT NULL, `hasCache` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            tables.forEach { old.execSQL(it) }
            old.version = version
        }
        return AppDatabase.getInstance(context)
    }

    @Test
    fun aVersion4DatabaseMigratesToTheCurrentSchema() {
        val db = openAppDatabaseFrom(4,
            "CREATE TABLE music (musicId INTEGER PRIMARY KEY NOT NULL, title TEXT, artist TEXT, path TEXT, albumPath TEXT, duration INTEGER NOT NULL, uid TEXT, position INTEGER NOT NULL)",
            "CREATE TABLE ChatList (`c2cUserID` TEXT NOT NULL, `uid` TEXT, `time` INTEGER NOT NULL, `conversationType` INTEGER NOT NULL, `message` TEXT, `top` INTEGER NOT NULL, `stateBean` TEXT, PRIMARY KEY(`c2cUserID`))",
            // Two songs saved before the upgrade, listed by position.
            "INSERT INTO music (musicId, title, path, duration, uid, position) VALUES (3, 'old 3', '/music/3.mp3', 1000, '42', 2), (4, 'old 4', '/music/4.mp3', 2000, '42', 1)")
        // The saved songs survive both steps, in their old order.
        assertEquals(listOf(4, 3), db.musicDao().queryAll("42")!!.map { it.musicId })
        assertEquals("/music/3.mp3", db.musicDao().queryMusicById(42, 3)!!.path)
        db.musicDao().insertMusicInfo(music(5, 1))
        db.roomListDao().insertRoomListInfo(room(8, 1))

        assertEquals("song 5", db.musicDao().queryMusicById(42, 5)!!.title)
        assertEquals(listOf(8L), db.roomListDao().queryAll("42")!!.map { it.roomId })
    }

    @Test
    fun aVersion1DatabaseOpensThroughTheAppsOwnUpgrade() {
        val db = openAppDatabaseFrom(1,
            "CREATE TABLE music (musicId INTEGER PRIMARY KEY NOT NULL, title TEXT, artist TEXT, path TEXT, albumPath TEXT, duration INTEGER NOT NULL, uid TEXT)",
            "CREATE TABLE ChatList (`c2cUserID` TEXT NOT NULL, `uid` TEXT, `time` INTEGER NOT NULL, `message` TEXT, `top` INTEGER NOT NULL, PRIMARY KEY(`c2cUserID`))",
            "INSERT INTO ChatList (c2cUserID, uid, time, message, top) VALUES ('7', '42', 5, 'hi', 0)")
        // The chat list kept its row, as a one-to-one chat (type 1).
        assertEquals(listOf("7" to 1), db.chatListDao().queryAll("42")!!.map { it!!.c2cUserID to it.conversationType })
        db.roomListDao().insertRoomListInfo(room(8, 1))
        assertEquals(listOf(8L), db.roomListDao().queryAll("42")!!.map { it.roomId })
    }
}
