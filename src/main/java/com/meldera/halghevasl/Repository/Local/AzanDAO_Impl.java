/*
 * Runs AzanDAO's calls against the Room database. update sends each AzanModel through an adapter
 * that turns it into one UPDATE keyed by its id, all inside a single transaction. The two reads
 * bind the title, or nothing, into a pooled RoomSQLiteQuery, map the cursor rows into AzanModel
 * objects, then close the cursor and release the statement.
 */
package com.meldera.halghevasl.Repository.Local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldera.halghevasl.Models.AzanModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AzanDAO_Impl implements AzanDAO {
  private final RoomDatabase __db;

  // Built once per DAO, so its prepared UPDATE is reused across update calls.
  private final EntityDeletionOrUpdateAdapter<AzanModel> __updateAdapterOfAzanModel;

  public AzanDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfAzanModel = new EntityDeletionOrUpdateAdapter<AzanModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort the statement and throw; since id is set to
        // its own value, the row keeps its key.
        return "UPDATE OR ABORT `tbl_azan` SET `id` = ?,`title` = ?,`path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AzanModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        // The WHERE clause gets the same id as the SET list, so an AzanModel with id 3 rewrites
        // only row 3, and that row keeps id 3.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void update(final AzanModel... azan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per element; an empty array runs none, and the empty transaction
      // still commits.
      __updateAdapterOfAzanModel.handleMultiple(azan);
      // Reached only when every update succeeded; endTransaction without it rolls all of them
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AzanModel selectByName(final String title) {
    final String _sql = "Select * from tbl_azan where title=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL, and title=NULL never matches, so the result is null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final AzanModel _result;
      // moveToFirst is false on an empty cursor, which gives null instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new AzanModel();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setPath(_cursor.getString(_cursorIndexOfPath));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AzanModel> select() {
    final String _sql = "Select * from tbl_azan";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      // Sized by the row count; with no ORDER BY, the row order is whatever SQLite returns.
      final List<AzanModel> _result = new ArrayList<AzanModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AzanModel _item;
        _item = new AzanModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setPath(_cursor.getString(_cursorIndexOfPath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
