/*
 * Implements ChatList table access through Room: insert or replace one ChatListInfo, list the rows
 * of one uid, rename a conversation key, and delete one row by key. The insert adapter and the two
 * update statements are created once in the constructor and shared by later calls. Each write
 * acquires its statement and runs it inside a transaction, then in finally ends the transaction
 * and releases the statement for reuse. The read runs outside a transaction and closes its cursor
 * and releases its query in finally.
 */
package com.mobile.service.api.chat.db.list;

import android.database.Cursor;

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

public final class IChatListDao_Impl implements IChatListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatListInfo> __insertionAdapterOfChatListInfo;

  private final SharedSQLiteStatement __preparedStmtOfChangeC2CUserId;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public IChatListDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfChatListInfo = new EntityInsertionAdapter<ChatListInfo>(db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means saving a ChatListInfo whose c2cUserID already exists overwrites
        // the whole row, including top and stateBean.
        return "INSERT OR REPLACE INTO `ChatList` (`c2cUserID`,`uid`,`time`,`conversationType`,`message`,`top`,`stateBean`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatListInfo value) {
        // Each String column binds NULL when its getter returns null, so null values are written
        // as NULL rather than failing; the @NotNull on c2cUserID is not checked here.
        if (value.getC2cUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getC2cUserID());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        // time, conversationType and top are primitives and always bind as integers; the int
        // values widen to long.
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getConversationType());
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        stmt.bindLong(6, value.getTop());
        if (value.getStateBean() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStateBean());
        }
      }
    };
    this.__preparedStmtOfChangeC2CUserId = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "update ChatList set c2cUserID=(?) where c2cUserID=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ChatList where c2cUserID=(?)";
        return _query;
      }
    };
  }

  @Override
  public void insertMessage(ChatListInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatListInfo.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatListInfo> queryAll(String uid) {
    // Selects rows for one uid, largest top first and, among equal top values, newest time first.
    // "limit 0,230" skips no rows and caps the result at 230, so with 300 matching rows the last
    // 70 in that order are dropped.
    final String _sql = "SELECT * FROM ChatList where uid=(?)  order by top desc, time desc limit 0,230";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and uid = NULL is never true in SQL, so the result is then an empty
    // list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfC2cUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "c2cUserID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfStateBean = CursorUtil.getColumnIndexOrThrow(_cursor, "stateBean");
      // Sized from the cursor count, at most 230 here, so the list does not regrow while rows are
      // added.
      final List<ChatListInfo> _result = new ArrayList<ChatListInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatListInfo _item;
        _item = new ChatListInfo();
        final String _tmpC2cUserID;
        // NULL columns come back as Java null, so c2cUserID, uid and message can be null on read
        // even though the entity defaults them to strings.
        if (_cursor.isNull(_cursorIndexOfC2cUserID)) {
          _tmpC2cUserID = null;
        } else {
          _tmpC2cUserID = _cursor.getString(_cursorIndexOfC2cUserID);
        }
        _item.setC2cUserID(_tmpC2cUserID);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        _item.setConversationType(_tmpConversationType);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final int _tmpTop;
        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        _item.setTop(_tmpTop);
        final String _tmpStateBean;
        if (_cursor.isNull(_cursorIndexOfStateBean)) {
          _tmpStateBean = null;
        } else {
          _tmpStateBean = _cursor.getString(_cursorIndexOfStateBean);
        }
        _item.setStateBean(_tmpStateBean);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void changeC2CUserId(String c2cUser, String olduser) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement; releasing it in finally lets the next call reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeC2CUserId.acquire();
    int _argIndex = 1;
    if (c2cUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, c2cUser);
    }
    // Argument order follows the SQL: the new key fills the SET placeholder, and the old key fills
    // the WHERE placeholder.
    _argIndex = 2;
    if (olduser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, olduser);
    }
    __db.beginTransaction();
    try {
      // If the new key already belongs to another row, the plain UPDATE breaks the primary key
      // constraint and throws, and endTransaction then rolls the change back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeC2CUserId.release(_stmt);
    }
  }

  @Override
  public int delete(String user) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (user == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted; since c2cUserID is the primary key, this is 0 or 1.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns an empty list because these entities use only column types that Room maps without type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
