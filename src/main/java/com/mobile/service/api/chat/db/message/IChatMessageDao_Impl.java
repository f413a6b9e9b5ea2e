/*
 * Implements IChatMessageDao with Room against the ChatMessage table. It provides one insert, one
 * delete by key, four parameterised update or delete statements, and two queries that map rows
 * back into ChatMessageInfo objects. Each write first asserts it is not inside a suspending
 * transaction, then runs in its own transaction that is marked successful only if the statement
 * does not throw, so a failure rolls back. Shared statements are acquired, bound, executed and
 * released in a finally block so the next call can reuse them. The queries read without a
 * transaction and always close the cursor and release the pooled query.
 */
package com.mobile.service.api.chat.db.message;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class IChatMessageDao_Impl implements IChatMessageDao {
  /**
   * Database that every adapter and shared statement below is bound to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatMessageInfo> __insertionAdapterOfChatMessageInfo;

  private final EntityDeletionOrUpdateAdapter<ChatMessageInfo> __deletionAdapterOfChatMessageInfo;

  private final SharedSQLiteStatement __preparedStmtOfChangeReadUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroup3Day;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOne;

  public IChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes inserting a row whose updataId already exists replace that row instead of
    // failing on the primary key.
    this.__insertionAdapterOfChatMessageInfo = new EntityInsertionAdapter<ChatMessageInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChatMessage` (`updataId`,`msgID`,`uid`,`readUid`,`time`,`message`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list order in the query; a null string binds SQL
      // NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageInfo value) {
        if (value.getUpdataId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpdataId());
        }
        if (value.getMsgID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgID());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        if (value.getReadUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReadUid());
        }
        // getTime returns a primitive long, so this column has no null branch.
        stmt.bindLong(5, value.getTime());
        if (value.getMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage());
        }
      }
    };
    // Deletes match only the primary key; the other fields of the passed entity are ignored.
    this.__deletionAdapterOfChatMessageInfo = new EntityDeletionOrUpdateAdapter<ChatMessageInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChatMessage` WHERE `updataId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageInfo value) {
        if (value.getUpdataId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpdataId());
        }
      }
    };
    this.__preparedStmtOfChangeReadUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new readUid and the second is the old one, so every row
        // carrying the old value is reassigned.
        final String _query = "update ChatMessage set readUid=(?) where readUid=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM ChatMessage where uid=(?) and readUid=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGroup3Day = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The readUid argument is used as a LIKE pattern, so % and _ in it act as wildcards, and
        // the time bound is inclusive.
        final String _query = "DELETE  FROM ChatMessage where  readUid LIKE (?) and time<=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM ChatMessage where uid=(?) and readUid=(?)  and msgID=(?)";
        return _query;
      }
    };
  }

  @Override
  public void insertMessage(ChatMessageInfo msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessageInfo.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ChatMessageInfo msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row whose updataId matches nothing deletes nothing.
      __deletionAdapterOfChatMessageInfo.handle(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: changeReadUserId("a", "b") rewrites readUid from "b" to "a" on every row that had
   * "b", whatever its uid.
   */
  @Override
  public void changeReadUserId(String uid, String readId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and is released in the finally block
    // even if execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeReadUserId.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    // A null readId makes readUid=(NULL) never true, so nothing changes; a null uid instead sets
    // the matching rows' readUid to NULL.
    if (readId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, readId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeReadUserId.release(_stmt);
    }
  }

  /**
   * Removes a whole conversation, meaning only the rows that match both uid and readUid exactly; a
   * null argument matches no rows.
   */
  @Override
  public void deleteAll(String uid, String readId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    if (readId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, readId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Example: readId "%x" with time 1000 deletes rows whose readUid ends in x and whose time is
   * 1000 or less; SQLite's LIKE ignores ASCII case by default.
   */
  @Override
  public void deleteAllGroup3Day(String readId, long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroup3Day.acquire();
    if (readId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, readId);
    }
    _stmt.bindLong(2, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroup3Day.release(_stmt);
    }
  }

  /**
   * Removes one message within a conversation; msgID is not the key, so every row sharing that
   * msgID there goes.
   */
  @Override
  public void deleteOne(String uid, String readId, String msgID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOne.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    if (readId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, readId);
    }
    if (msgID == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, msgID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOne.release(_stmt);
    }
  }

  /**
   * Pages hold 50 rows, newest first: page 1 reads from offset 0, and page 3 reads from offset
   * (3-1)*50 = 100, giving rows 101 to 150.
   */
  @Override
  public List<ChatMessageInfo> queryAll(String uid, String readId, int page) {
    final String _sql = "SELECT * FROM ChatMessage where uid=(?) and readUid=(?) order by time desc limit ((?)-1)*50,50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    if (readId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, readId);
    }
    // page binds as a number so SQLite evaluates the offset arithmetic inside the query.
    _statement.bindLong(3, page);
    // The check runs after binding but before the cursor opens, and no transaction wraps the read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name; a missing column throws before any row is read.
      final int _cursorIndexOfUpdataId = CursorUtil.getColumnIndexOrThrow(_cursor, "updataId");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msgID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfReadUid = CursorUtil.getColumnIndexOrThrow(_cursor, "readUid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      // Sized from the row count as a capacity hint; the loop then builds one entity per row.
      final List<ChatMessageInfo> _result = new ArrayList<ChatMessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessageInfo _item;
        _item = new ChatMessageInfo();
        final String _tmpUpdataId;
        // NULL columns map to null even though the entity's fields default to empty strings, so
        // entities read back can hold nulls.
        if (_cursor.isNull(_cursorIndexOfUpdataId)) {
          _tmpUpdataId = null;
        } else {
          _tmpUpdataId = _cursor.getString(_cursorIndexOfUpdataId);
        }
        _item.setUpdataId(_tmpUpdataId);
        final String _tmpMsgID;
        if (_cursor.isNull(_cursorIndexOfMsgID)) {
          _tmpMsgID = null;
        } else {
          _tmpMsgID = _cursor.getString(_cursorIndexOfMsgID);
        }
        _item.setMsgID(_tmpMsgID);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpReadUid;
        if (_cursor.isNull(_cursorIndexOfReadUid)) {
          _tmpReadUid = null;
        } else {
          _tmpReadUid = _cursor.getString(_cursorIndexOfReadUid);
        }
        _item.setReadUid(_tmpReadUid);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor and pooled query are never left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessageInfo> queryUserAll(String uid) {
    // Matches on uid alone, across every readUid, and returns at most the newest 800 rows.
    final String _sql = "SELECT * FROM ChatMessage where uid=(?)  order by time desc limit 0,800";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUpdataId = CursorUtil.getColumnIndexOrThrow(_cursor, "updataId");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msgID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfReadUid = CursorUtil.getColumnIndexOrThrow(_cursor, "readUid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      // Row mapping below mirrors queryAll field for field.
      final List<ChatMessageInfo> _result = new ArrayList<ChatMessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessageInfo _item;
        _item = new ChatMessageInfo();
        final String _tmpUpdataId;
        if (_cursor.isNull(_cursorIndexOfUpdataId)) {
          _tmpUpdataId = null;
        } else {
          _tmpUpdataId = _cursor.getString(_cursorIndexOfUpdataId);
        }
        _item.setUpdataId(_tmpUpdataId);
        final String _tmpMsgID;
        if (_cursor.isNull(_cursorIndexOfMsgID)) {
          _tmpMsgID = null;
        } else {
          _tmpMsgID = _cursor.getString(_cursorIndexOfMsgID);
        }
        _item.setMsgID(_tmpMsgID);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpReadUid;
        if (_cursor.isNull(_cursorIndexOfReadUid)) {
          _tmpReadUid = null;
        } else {
          _tmpReadUid = _cursor.getString(_cursorIndexOfReadUid);
        }
        _item.setReadUid(_tmpReadUid);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column is a String or long, which Room stores without type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
