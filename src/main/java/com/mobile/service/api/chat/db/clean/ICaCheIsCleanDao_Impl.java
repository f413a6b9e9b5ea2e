/*
 * Reads and writes the single-flag rows of the ChatCache table through Room: insertMessage stores
 * one CacheIsCleanInfo, and queryAll fetches the row with a given int id. The insertion adapter is
 * built once in the constructor and reused by every insert. Each query acquires its own statement
 * and releases it, together with the cursor, in finally.
 */
package com.mobile.service.api.chat.db.clean;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class ICaCheIsCleanDao_Impl implements ICaCheIsCleanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheIsCleanInfo> __insertionAdapterOfCacheIsCleanInfo;

  public ICaCheIsCleanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheIsCleanInfo = new EntityInsertionAdapter<CacheIsCleanInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert with the same id overwrite the first row instead of
        // failing on the primary key.
        return "INSERT OR REPLACE INTO `ChatCache` (`id`,`hasCache`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheIsCleanInfo value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean column type, so the flag is written as 1 or 0.
        _tmp = value.isHasCache() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public void insertMessage(CacheIsCleanInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheIsCleanInfo.insert(entity);
      // Reached only if insert did not throw; otherwise endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CacheIsCleanInfo queryAll(int uid) {
    final String _sql = "SELECT * FROM ChatCache where id= (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHasCache = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCache");
      final CacheIsCleanInfo _result;
      // id is the primary key, so at most one row matches. No match yields null, which callers
      // must check.
      if(_cursor.moveToFirst()) {
        _result = new CacheIsCleanInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpHasCache;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasCache);
        // Any nonzero stored value reads back as true.
        _tmpHasCache = _tmp != 0;
        _result.setHasCache(_tmpHasCache);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
