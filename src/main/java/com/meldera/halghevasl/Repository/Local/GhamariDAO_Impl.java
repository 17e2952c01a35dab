/*
 * Runs the lunar table's SQL through a RoomDatabase. The update goes through a prepared statement
 * adapter inside a transaction. The two reads bind their argument, walk a cursor and copy each
 * row's four columns into a GhamariModel. Every read closes its cursor and releases its pooled
 * statement in finally, so no call leaves either open.
 */
package com.meldera.halghevasl.Repository.Local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldera.halghevasl.Models.GhamariModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GhamariDAO_Impl implements GhamariDAO {
  private final RoomDatabase __db;

  // Built once in the constructor; its statement binds an entity's id both as the new value and as
  // the WHERE key.
  private final EntityDeletionOrUpdateAdapter<GhamariModel> __updateAdapterOfGhamariModel;

  public GhamariDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfGhamariModel = new EntityDeletionOrUpdateAdapter<GhamariModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement with an exception instead of
        // replacing or skipping the row.
        return "UPDATE OR ABORT `TBL_ghamari` SET `id` = ?,`Date` = ?,`Events` = ?,`Holiday` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GhamariModel value) {
        stmt.bindLong(1, value.getId());
        // Null strings go in as SQL NULL; bindString is given only non-null text.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getEvents() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEvents());
        }
        stmt.bindLong(4, value.getHoliday());
        // Position 5 is the WHERE id, so a model whose id is not in the table changes nothing.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void update(final GhamariModel... modelClasses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written inside one transaction: an exception skips
      // setTransactionSuccessful, so endTransaction rolls back every row of the call.
      __updateAdapterOfGhamariModel.handleMultiple(modelClasses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GhamariModel select(final String date) {
    final String _sql = "Select * from TBL_ghamari where Date==? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "Events");
      final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
      final GhamariModel _result;
      // limit 1 gives at most one row; when no Date matches, moveToFirst is false and null is
      // returned, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new GhamariModel();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setEvents(_cursor.getString(_cursorIndexOfEvents));
        _result.setHoliday(_cursor.getInt(_cursorIndexOfHoliday));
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
  public List<GhamariModel> selectholiday() {
    final String _sql = "Select * from TBL_ghamari where Holiday";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "Events");
      final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
      // The list is sized to the row count and stays empty, never null, when no row is a holiday.
      final List<GhamariModel> _result = new ArrayList<GhamariModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GhamariModel _item;
        _item = new GhamariModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setEvents(_cursor.getString(_cursorIndexOfEvents));
        _item.setHoliday(_cursor.getInt(_cursorIndexOfHoliday));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool; neither may be
      // used afterwards.
      _cursor.close();
      _statement.release();
    }
  }
}
