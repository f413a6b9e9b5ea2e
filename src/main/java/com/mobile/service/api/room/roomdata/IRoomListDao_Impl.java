/*
 * Maps RoomListInfo objects to rows of the roomList table: one insert-or-replace adapter and one
 * delete adapter are built in the constructor, and two queryAll overloads read either every row or
 * the five newest rows for a uid. Most fields are boxed or nullable, so bindLong and bindString
 * turn nulls into SQL NULL on write and query turns NULL back into null on read. Both reads go
 * through query, which owns the cursor and the pooled statement and frees both when done.
 */
package com.mobile.service.api.room.roomdata;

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
 * Room DAO for the roomList table, in the shape room-compiler generates; every write runs in its
 * own transaction.
 */
public final class IRoomListDao_Impl implements IRoomListDao {
  private final RoomDatabase __db;

  /**
   * Writes replace on conflict: saving room 7 again with a newer time overwrites its existing row,
   * so it moves up in queryAll(uid) rather than appearing twice.
   */
  private final EntityInsertionAdapter<RoomListInfo> __insertionAdapterOfRoomListInfo;

  private final EntityDeletionOrUpdateAdapter<RoomListInfo> __deletionAdapterOfRoomListInfo;

  public IRoomListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomListInfo = new EntityInsertionAdapter<RoomListInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `roomList` (`roomId`,`sudGameId`,`imageUrl`,`time`,`title`,`uid`,`roomType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomListInfo value) {
        bindLong(stmt, 1, value.getRoomId());
        bindLong(stmt, 2, value.getSudGameId());
        bindString(stmt, 3, value.getImageUrl());
        bindLong(stmt, 4, value.getTime());
        bindString(stmt, 5, value.getTitle());
        bindString(stmt, 6, value.getUid());
        // roomType is a primitive and is bound directly, never as NULL.
        stmt.bindLong(7, value.getRoomType());
      }
    };
    this.__deletionAdapterOfRoomListInfo = new EntityDeletionOrUpdateAdapter<RoomListInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `roomList` WHERE `roomId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomListInfo value) {
        // Rows are matched by roomId alone; an object with a null roomId binds NULL, which equals
        // nothing in SQL, so it deletes no row.
        bindLong(stmt, 1, value.getRoomId());
      }
    };
  }

  /**
   * Checks for null before the unboxing in bindLong(index, value), which would throw on a null
   * Long.
   */
  private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertRoomListInfo(final RoomListInfo roomList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomListInfo.insert(roomList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends RoomListInfo> roomList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes every item in the list within this one transaction; an empty list changes nothing.
      __deletionAdapterOfRoomListInfo.handleMultiple(roomList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RoomListInfo> queryAll() {
    final String _sql = "SELECT * FROM roomList";
    // Zero parameters: returns every uid's rows in no set order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public List<RoomListInfo> queryAll(final String arg0) {
    // Five newest rows for one uid by time, e.g. with eight rows the three oldest are left out;
    // rows with a NULL time sort last under DESC, and a null uid matches no row.
    final String _sql = "SELECT * FROM roomList where uid=(?) order by time desc limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (arg0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, arg0);
    }
    return query(_statement);
  }

  /**
   * Shared reader for both queryAll overloads; takes ownership of the bound statement and releases
   * it, so callers must not use it afterwards.
   */
  private List<RoomListInfo> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfSudGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "sudGameId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
      final List<RoomListInfo> _result = new ArrayList<RoomListInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoomListInfo _item = new RoomListInfo();
        _item.setRoomId(_cursor.isNull(_cursorIndexOfRoomId) ? null : _cursor.getLong(_cursorIndexOfRoomId));
        _item.setSudGameId(_cursor.isNull(_cursorIndexOfSudGameId) ? null : _cursor.getLong(_cursorIndexOfSudGameId));
        _item.setImageUrl(_cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl));
        _item.setTime(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
        // roomType has no null check; a NULL stored value would come back from getInt as 0.
        _item.setRoomType(_cursor.getInt(_cursorIndexOfRoomType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
