/*
 * Maps MusicInfo objects to rows of the music table and back, binding statement parameters by hand
 * and reading cursor columns by name. The constructor builds four statement adapters once on the
 * shared database: a replacing insert for single songs, an aborting insert for lists, and a delete
 * and an update both keyed by musicId. The insert and update adapters share bindMusicInfo, so its
 * parameter order must match their column lists. Each read acquires a pooled query, binds its
 * arguments, converts rows with readMusicInfo, then closes the cursor and releases the query in
 * finally.
 */
package com.mobile.service.api.music;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the music table, in the shape room-compiler generates; every write runs in its own
 * transaction.
 */
public final class IMusicDao_Impl implements IMusicDao {
  private final RoomDatabase __db;

  /**
   * Used by insertMusicInfo: OR REPLACE means saving a song whose musicId already exists
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<MusicInfo> __insertionAdapterOfMusicInfo;

  /**
   * Used by insertMusicInfoList: OR ABORT makes a duplicate musicId throw, and because
   * setTransactionSuccessful is then never reached the whole list is rolled back.
   */
  private final EntityInsertionAdapter<MusicInfo> __insertionAdapterOfMusicInfo_1;

  private final EntityDeletionOrUpdateAdapter<MusicInfo> __deletionAdapterOfMusicInfo;

  private final EntityDeletionOrUpdateAdapter<MusicInfo> __updateAdapterOfMusicInfo;

  public IMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicInfo = new EntityInsertionAdapter<MusicInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `music` (`musicId`,`title`,`artist`,`path`,`albumPath`,`albumImage`,`duration`,`uid`,`time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicInfo value) {
        bindMusicInfo(stmt, value);
      }
    };
    this.__insertionAdapterOfMusicInfo_1 = new EntityInsertionAdapter<MusicInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `music` (`musicId`,`title`,`artist`,`path`,`albumPath`,`albumImage`,`duration`,`uid`,`time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicInfo value) {
        bindMusicInfo(stmt, value);
      }
    };
    this.__deletionAdapterOfMusicInfo = new EntityDeletionOrUpdateAdapter<MusicInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `music` WHERE `musicId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicInfo value) {
        stmt.bindLong(1, value.getMusicId());
      }
    };
    this.__updateAdapterOfMusicInfo = new EntityDeletionOrUpdateAdapter<MusicInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `music` SET `musicId` = ?,`title` = ?,`artist` = ?,`path` = ?,`albumPath` = ?,`albumImage` = ?,`duration` = ?,`uid` = ?,`time` = ? WHERE `musicId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicInfo value) {
        bindMusicInfo(stmt, value);
        // Parameter 10 feeds WHERE musicId = ?, so the row is found by the object's current id; an
        // id with no stored row updates nothing.
        stmt.bindLong(10, value.getMusicId());
      }
    };
  }

  /**
   * Binds parameters 1 to 9 in the column order of both the insert and the update SQL; changing
   * one order without the other writes fields into the wrong columns.
   */
  private static void bindMusicInfo(SupportSQLiteStatement stmt, MusicInfo value) {
    stmt.bindLong(1, value.getMusicId());
    bindString(stmt, 2, value.getTitle());
    bindString(stmt, 3, value.getArtist());
    bindString(stmt, 4, value.getPath());
    bindString(stmt, 5, value.getAlbumPath());
    bindString(stmt, 6, value.getAlbumImage());
    stmt.bindLong(7, value.getDuration());
    bindString(stmt, 8, value.getUid());
    stmt.bindLong(9, value.getTime());
  }

  /**
   * A null string becomes SQL NULL, which the nullable text columns accept.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertMusicInfo(final MusicInfo musicInfo) {
    // Fails fast inside a suspending Room transaction; the write then runs in its own transaction,
    // committed only if the insert returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicInfo.insert(musicInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMusicInfoList(final List<? extends MusicInfo> musicInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicInfo_1.insert(musicInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MusicInfo musicInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only musicId is bound, so the other fields of the passed object are ignored; an id with no
      // row deletes nothing.
      __deletionAdapterOfMusicInfo.handle(musicInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMusicInfo(final MusicInfo musicInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMusicInfo.handle(musicInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMusicInfos(final MusicInfo... musicInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each song in the varargs is updated inside this one transaction, so a failure on any of
      // them undoes all.
      __updateAdapterOfMusicInfo.handleMultiple(musicInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MusicInfo queryMusicById(final long arg0, final int arg1) {
    final String _sql = "SELECT * FROM music  where uid=(?) and musicId = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, arg0);
    _argIndex = 2;
    _statement.bindLong(_argIndex, arg1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // uid is a TEXT column compared with an integer: SQLite's column affinity turns the bound
      // number into text, so "42" matches 42.
      if (_cursor.moveToFirst()) {
        return readMusicInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MusicInfo> queryAll(final String arg0) {
    final String _sql = "SELECT * FROM music where uid=(?)  order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (arg0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, arg0);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MusicInfo> _result = new ArrayList<MusicInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readMusicInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one song from the cursor's current row, finding each column by name, so column order in
   * SELECT * does not matter but a missing column throws.
   */
  private static MusicInfo readMusicInfo(Cursor _cursor) {
    final MusicInfo _item = new MusicInfo();
    _item.setMusicId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "musicId")));
    _item.setTitle(readString(_cursor, "title"));
    _item.setArtist(readString(_cursor, "artist"));
    _item.setPath(readString(_cursor, "path"));
    _item.setAlbumPath(readString(_cursor, "albumPath"));
    _item.setAlbumImage(readString(_cursor, "albumImage"));
    _item.setDuration(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration")));
    _item.setUid(readString(_cursor, "uid"));
    _item.setTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
    return _item;
  }

  /**
   * Checks for NULL first so a null column stays null in the object.
   */
  private static String readString(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  /**
   * The entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
