/*
 * Builds and shares the app's single Room database file, "yamoo.db", which holds music, chat
 * message, chat list, cache-clean and room list tables and hands out one DAO per table.
 * getInstance creates the instance once, under a lock, and returns the same object after that.
 * Opening a file from an older version runs the registered migrations one after another, from its
 * version up to 7. Each music step rebuilds its table by creating a new one and then dropping and
 * renaming. The chat list steps add a column in place, and the last step creates the roomList
 * table.
 */
package com.mobile.service.api.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mobile.service.api.chat.db.clean.CacheIsCleanInfo;
import com.mobile.service.api.chat.db.clean.ICaCheIsCleanDao;
import com.mobile.service.api.chat.db.list.ChatListInfo;
import com.mobile.service.api.chat.db.list.IChatListDao;
import com.mobile.service.api.chat.db.message.ChatMessageInfo;
import com.mobile.service.api.chat.db.message.IChatMessageDao;
import com.mobile.service.api.music.IMusicDao;
import com.mobile.service.api.music.MusicInfo;
import com.mobile.service.api.room.roomdata.IRoomListDao;
import com.mobile.service.api.room.roomdata.RoomListInfo;

/**
 * The version must equal the end of the last registered migration (6 to 7); without a path to it
 * Room fails to open an older file. exportSchema false means no schema file is written at build
 * time.
 */
@Database(entities = {MusicInfo.class, ChatMessageInfo.class, ChatListInfo.class, CacheIsCleanInfo.class, RoomListInfo.class}, exportSchema = false, version = 7)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile lets a thread that skips the lock in getInstance see a fully built instance, not
    // one that is only partly assigned.
    private static volatile AppDatabase mAppDatabase;

    // Uses the application context so the shared database does not keep a shorter-lived context,
    // such as an Activity, alive.
    public static AppDatabase getInstance(final Context context) {
        // This first check lets every call after the first return without taking the lock.
        if (mAppDatabase == null) {
            synchronized (AppDatabase.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building a database.
                if (mAppDatabase == null) {
                    // Queries are allowed on the main thread. A downgrade wipes and recreates the
                    // file instead of failing. Upgrades run the listed migrations in version
                    // order, 1 to 2 and on, one step at a time, up to 6 to 7.
                    mAppDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "yamoo.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigrationOnDowngrade()
                            .addMigrations(chatListConversationTypeMigration, chatListStateBeanMigration, musicPositionMigration,
                                    musicAlbumPathMigration, musicAlbumImageMigration, roomListTableMigration)
                            .build();
                }
            }
        }
        return mAppDatabase;
    }

    static final Migration usersTableMigration = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 创建新表
            database.execSQL(
                    "CREATE TABLE users_new (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, age INTEGER, email TEXT, phone TEXT, address TEXT, city TEXT, state TEXT, country TEXT, zipCode TEXT, profileImage TEXT)");

            // 复制旧表数据到新表
            database.execSQL(
                    "INSERT INTO users_new (id, name, age, email, phone, address, city, state, country, zipCode) SELECT id, name, age, email, phone, address, city, state, country, zipCode FROM users");

            // 删除旧表
            database.execSQL("DROP TABLE users");

            // 重命名新表为旧表名
            database.execSQL("ALTER TABLE users_new RENAME TO users");
        }
    };

    // roomList is a new table, so there is nothing to copy. Its columns and nullability must match
    // RoomListInfo, because Room checks each table against its entity on open and throws if they
    // differ.
    static final Migration roomListTableMigration = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 创建roomList表
            database.execSQL(
                    "CREATE TABLE roomList (" +
                            "roomId INTEGER PRIMARY KEY," +
                            "sudGameId INTEGER ," +
                            "imageUrl TEXT," +
                            "time INTEGER ," +
                            "title TEXT, " +
                            "uid TEXT," +
                            "roomType INTEGER NOT NULL)"
            );
        }
    };

    // SQLite can't add a column to a music table in the right shape with ALTER alone, so a new
    // table is created, the rows copied over, the old one dropped, and the new one renamed into
    // place.
    static final Migration musicAlbumImageMigration = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // These columns and NOT NULL flags must match MusicInfo exactly, or Room rejects the
            // migrated table when it opens.
            database.execSQL(
                    "CREATE TABLE music_new (" +
                            "musicId INTEGER PRIMARY KEY NOT NULL, " +
                            "title TEXT," +
                            "artist TEXT," +
                            "path TEXT," +
                            "albumPath TEXT," +
                            "albumImage TEXT, " +
                            "duration INTEGER NOT NULL, " +
                            "uid TEXT, " +
                            "time INTEGER NOT NULL)");

            // The saved songs move over with every column the two tables share; albumImage starts
            // empty.
            database.execSQL(
                    "INSERT INTO music_new (musicId, title, artist, path, albumPath, duration, uid, time) " +
                            "SELECT musicId, title, artist, path, albumPath, duration, uid, time FROM music");

            // The old table must be dropped before the rename, because the name music has to be
            // free for music_new to take it.
            database.execSQL(
                    "DROP TABLE music");

            database.execSQL(
                    "ALTER TABLE music_new RENAME TO music");
        }
    };

    // Same create, copy, drop and rename sequence as the 5 to 6 step, without albumImage.
    static final Migration musicAlbumPathMigration = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // This shape is what the 5 to 6 step then reads from: eight columns, with time
            // replacing position.
            database.execSQL(
                    "CREATE TABLE music_new (" +
                            "musicId INTEGER PRIMARY KEY NOT NULL, " +
                            "title TEXT," +
                            "artist TEXT," +
                            "path TEXT," +
                            "albumPath TEXT, " +
                            "duration INTEGER NOT NULL, " +
                            "uid TEXT, " +
                            "time INTEGER NOT NULL)");

            // The saved songs move over with the columns the two tables share; the list's old
            // order (position) becomes time, which orders it now.
            database.execSQL(
                    "INSERT INTO music_new (musicId, title, artist, path, albumPath, duration, uid, time) " +
                            "SELECT musicId, title, artist, path, albumPath, duration, uid, position FROM music");

            // Dropping comes after the copy; if the order were reversed, the SELECT would have no
            // table to read.
            database.execSQL(
                    "DROP TABLE music");

            database.execSQL(
                    "ALTER TABLE music_new RENAME TO music");
        }
    };

    static final Migration musicPositionMigration = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // This shape adds a NOT NULL position column, which the 4 to 5 step later reads into
            // time.
            database.execSQL(
                    "CREATE TABLE music_new (" +
                            "musicId INTEGER PRIMARY KEY NOT NULL, " +
                            "title TEXT," +
                            "artist TEXT," +
                            "path TEXT," +
                            "albumPath TEXT, " +
                            "duration INTEGER NOT NULL, " +
                            "uid TEXT, " +
                            "position INTEGER NOT NULL)");

            // music_new must already exist when this runs, because the rename right after needs
            // it.
            database.execSQL(
                    "DROP TABLE music");

            database.execSQL(
                    "ALTER TABLE music_new RENAME TO music");
        }
    };

    static final Migration chatListStateBeanMigration = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // SQLite can add a nullable column in place. Rows already in ChatList get null for
            // stateBean.
            database.execSQL("ALTER TABLE ChatList ADD COLUMN stateBean TEXT  DEFAULT null");
        }
    };

    static final Migration chatListConversationTypeMigration = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // SQLite only lets ALTER add a NOT NULL column when it has a non-null default. Each
            // existing chat list row gets conversationType 1.
            database.execSQL("ALTER TABLE ChatList ADD COLUMN conversationType INTEGER NOT NULL DEFAULT 1");
        }
    };

    // Room generates the subclass that implements these accessors, and each DAO runs against this
    // same database instance.
    public abstract IMusicDao musicDao();

    public abstract IChatMessageDao chatMessageDao();
    public abstract IChatListDao chatListDao();
    public abstract ICaCheIsCleanDao caCheIsCleanDao();
    public abstract IRoomListDao roomListDao();

}
