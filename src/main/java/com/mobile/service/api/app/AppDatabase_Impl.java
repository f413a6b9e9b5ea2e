/*
 * Builds the SQLite open helper for AppDatabase: a RoomOpenHelper delegate creates the tables,
 * drops them on a destructive migration, notifies the registered callbacks and checks the schema,
 * and the helper comes from the configuration's factory under the configured name. The DAO
 * accessors each build their implementation on first use and then return the same one. TABLES is
 * the one list of table names shared by dropping, clearing and the invalidation tracker.
 */
package com.mobile.service.api.app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mobile.service.api.chat.db.clean.ICaCheIsCleanDao;
import com.mobile.service.api.chat.db.clean.ICaCheIsCleanDao_Impl;
import com.mobile.service.api.chat.db.list.IChatListDao;
import com.mobile.service.api.chat.db.list.IChatListDao_Impl;
import com.mobile.service.api.chat.db.message.IChatMessageDao;
import com.mobile.service.api.chat.db.message.IChatMessageDao_Impl;
import com.mobile.service.api.music.IMusicDao;
import com.mobile.service.api.music.IMusicDao_Impl;
import com.mobile.service.api.room.roomdata.IRoomListDao;
import com.mobile.service.api.room.roomdata.IRoomListDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder loads for AppDatabase, in the shape room-compiler generates:
 * creates the five tables at version 7 and, after a migration, checks each table against its
 * entity (the same columns, types and NOT NULL that the migrations in AppDatabase create).
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written into room_master_table and passed to RoomOpenHelper as both the identity and legacy
   * hash; an opened database whose stored hash differs counts as a schema mismatch.
   */
  private static final String IDENTITY_HASH = "3f6f1c3c5e2a4b8d9a0e7c1b2d4f6a80";

  /**
   * A new table has to appear here as well as in createAllTables and onValidateSchema, or it will
   * not be dropped, cleared or tracked.
   */
  private static final String[] TABLES = {"music", "ChatMessage", "ChatList", "ChatCache", "roomList"};

  /**
   * volatile lets the double-checked lock in musicDao publish a fully built instance to other
   * threads; the other DAO fields follow the same rule.
   */
  private volatile IMusicDao _iMusicDao;

  private volatile IChatMessageDao _iChatMessageDao;

  private volatile IChatListDao _iChatListDao;

  private volatile ICaCheIsCleanDao _iCaCheIsCleanDao;

  private volatile IRoomListDao _iRoomListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 7 is the schema version; opening an older file runs the migrations up to it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `music` (`musicId` INTEGER NOT NULL, `title` TEXT, `artist` TEXT, `path` TEXT, `albumPath` TEXT, `albumImage` TEXT, `duration` INTEGER NOT NULL, `uid` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`musicId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`updataId` TEXT NOT NULL, `msgID` TEXT, `uid` TEXT, `readUid` TEXT, `time` INTEGER NOT NULL, `message` TEXT, PRIMARY KEY(`updataId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatList` (`c2cUserID` TEXT NOT NULL, `uid` TEXT, `time` INTEGER NOT NULL, `conversationType` INTEGER NOT NULL, `message` TEXT, `top` INTEGER NOT NULL, `stateBean` TEXT, PRIMARY KEY(`c2cUserID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatCache` (`id` INTEGER NOT NULL, `hasCache` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // roomId is the only column of an INTEGER primary key and may be NULL; in SQLite such a
        // key is the rowid, so inserting NULL gives it a new number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `roomList` (`roomId` INTEGER, `sudGameId` INTEGER, `imageUrl` TEXT, `time` INTEGER, `title` TEXT, `uid` TEXT, `roomType` INTEGER NOT NULL, PRIMARY KEY(`roomId`))");
        // One row with id 42 holds the hash; INSERT OR REPLACE keeps it a single row on repeated
        // creation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the names in TABLES are dropped; room_master_table is not among them.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks is null when no callback was added on the builder, hence the check before
        // every loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run after the tables exist, so they may insert starting data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before the callbacks run, so
        // callbacks can already query and observe changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // column(name, type, notNull, primaryKeyPosition): position 1 marks the single-column
        // primary key, 0 a plain column; these must match the CREATE statements above exactly.
        final TableInfo[] _expected = {
            table("music",
                column("musicId", "INTEGER", true, 1),
                column("title", "TEXT", false, 0),
                column("artist", "TEXT", false, 0),
                column("path", "TEXT", false, 0),
                column("albumPath", "TEXT", false, 0),
                column("albumImage", "TEXT", false, 0),
                column("duration", "INTEGER", true, 0),
                column("uid", "TEXT", false, 0),
                column("time", "INTEGER", true, 0)),
            table("ChatMessage",
                column("updataId", "TEXT", true, 1),
                column("msgID", "TEXT", false, 0),
                column("uid", "TEXT", false, 0),
                column("readUid", "TEXT", false, 0),
                column("time", "INTEGER", true, 0),
                column("message", "TEXT", false, 0)),
            table("ChatList",
                column("c2cUserID", "TEXT", true, 1),
                column("uid", "TEXT", false, 0),
                column("time", "INTEGER", true, 0),
                column("conversationType", "INTEGER", true, 0),
                column("message", "TEXT", false, 0),
                column("top", "INTEGER", true, 0),
                column("stateBean", "TEXT", false, 0)),
            table("ChatCache",
                column("id", "INTEGER", true, 1),
                column("hasCache", "INTEGER", true, 0)),
            table("roomList",
                column("roomId", "INTEGER", false, 1),
                column("sudGameId", "INTEGER", false, 0),
                column("imageUrl", "TEXT", false, 0),
                column("time", "INTEGER", false, 0),
                column("title", "TEXT", false, 0),
                column("uid", "TEXT", false, 0),
                column("roomType", "INTEGER", true, 0))
        };
        // Stops at the first table that differs, and the message shows expected and found for that
        // table only.
        for (TableInfo _info : _expected) {
          final TableInfo _existing = TableInfo.read(_db, _info.name);
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _info.name + ".\n Expected:\n" + _info + "\n Found:\n" + _existing);
          }
        }
        // All five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // A null name in the configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
    // No default value is expected, and the column counts as coming from the entity.
    return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
  }

  private static TableInfo table(String name, TableInfo.Column... columns) {
    // Keyed by column name, so a repeated name would replace the earlier column.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
    for (TableInfo.Column _column : columns) {
      _columns.put(_column.name, _column);
    }
    // No foreign keys and no indices are expected on any table.
    return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables or views; changes are tracked on the TABLES names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally so the write-ahead log is moved into the main file, letting VACUUM then
      // shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists for each DAO the type converters it needs, to be checked against those given to the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IMusicDao.class, IMusicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IChatMessageDao.class, IChatMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IChatListDao.class, IChatListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ICaCheIsCleanDao.class, ICaCheIsCleanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IRoomListDao.class, IRoomListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public IMusicDao musicDao() {
    // First check without a lock, second inside it, so concurrent first calls still create a
    // single instance.
    if (_iMusicDao == null) {
      synchronized (this) {
        if (_iMusicDao == null) {
          _iMusicDao = new IMusicDao_Impl(this);
        }
      }
    }
    return _iMusicDao;
  }

  @Override
  public IChatMessageDao chatMessageDao() {
    if (_iChatMessageDao == null) {
      synchronized (this) {
        if (_iChatMessageDao == null) {
          _iChatMessageDao = new IChatMessageDao_Impl(this);
        }
      }
    }
    return _iChatMessageDao;
  }

  @Override
  public IChatListDao chatListDao() {
    if (_iChatListDao == null) {
      synchronized (this) {
        if (_iChatListDao == null) {
          _iChatListDao = new IChatListDao_Impl(this);
        }
      }
    }
    return _iChatListDao;
  }

  @Override
  public ICaCheIsCleanDao caCheIsCleanDao() {
    if (_iCaCheIsCleanDao == null) {
      synchronized (this) {
        if (_iCaCheIsCleanDao == null) {
          _iCaCheIsCleanDao = new ICaCheIsCleanDao_Impl(this);
        }
      }
    }
    return _iCaCheIsCleanDao;
  }

  @Override
  public IRoomListDao roomListDao() {
    if (_iRoomListDao == null) {
      synchronized (this) {
        if (_iRoomListDao == null) {
          _iRoomListDao = new IRoomListDao_Impl(this);
        }
      }
    }
    return _iRoomListDao;
  }
}
