/*
 * Stores and reads ShamsiModel rows of the TBL_shamsi table through Room's RoomDatabase. The
 * constructor prepares three statement adapters once. The insert adapter binds id, Date, Events
 * and Holiday, the delete adapter matches on id, and the update adapter rewrites all four columns
 * of the row whose id matches. Each write method runs its adapter call in its own transaction.
 * Each reader runs a query, looks up the column indexes once and copies every cursor row into a
 * new ShamsiModel.
 */
package com.meldera.halghevasl.Repository.Local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldera.halghevasl.Models.ShamsiModel;

import java.util.ArrayList;
import java.util.List;

public final class ShamsiDAO_Impl implements ShamsiDAO {
  /**
   * The database that owns the connection; every adapter and query below runs against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShamsiModel> __insertionAdapterOfShamsiModel;

  private final EntityDeletionOrUpdateAdapter<ShamsiModel> __deletionAdapterOfShamsiModel;

  private final EntityDeletionOrUpdateAdapter<ShamsiModel> __updateAdapterOfShamsiModel;

  public ShamsiDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShamsiModel = new EntityInsertionAdapter<ShamsiModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert whose id already exists fail with a constraint error instead of
        // replacing the stored row.
        return "INSERT OR ABORT INTO `TBL_shamsi` (`id`,`Date`,`Events`,`Holiday`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShamsiModel value) {
        stmt.bindLong(1, value.getId());
        // Date and Events may be null, so they are bound as SQL NULL; id and Holiday are
        // primitives and are always bound as numbers.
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
      }
    };
    this.__deletionAdapterOfShamsiModel = new EntityDeletionOrUpdateAdapter<ShamsiModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TBL_shamsi` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShamsiModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShamsiModel = new EntityDeletionOrUpdateAdapter<ShamsiModel>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so a row keeps its key: a model with id 7 gives SET `id`
        // = 7 ... WHERE `id` = 7.
        return "UPDATE OR ABORT `TBL_shamsi` SET `id` = ?,`Date` = ?,`Events` = ?,`Holiday` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShamsiModel value) {
        stmt.bindLong(1, value.getId());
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
        // Slot 5 fills the WHERE clause with the same id bound in slot 1.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final ShamsiModel... modelClasses) {
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction. If the third of five models has a duplicate id, the
    // insert throws before setTransactionSuccessful, and endTransaction rolls back the first two
    // as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShamsiModel.insert(modelClasses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ShamsiModel... modelClasses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per model. A model whose id matches no row affects
      // nothing, and the row count it returns is not passed on to the caller.
      __deletionAdapterOfShamsiModel.handleMultiple(modelClasses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ShamsiModel... modelClasses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShamsiModel.handleMultiple(modelClasses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ShamsiModel select(final String date) {
    // Only equality on Date is tested and at most one row is read; if two rows share a Date,
    // SQLite decides which one comes back.
    final String _sql = "Select * from TBL_shamsi where Date==? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      // A null date binds NULL, and `Date == NULL` is never true in SQLite, so select(null) always
      // returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes are looked up before any row is read, so a table missing one of these columns
      // throws even when nothing matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "Events");
      final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
      final ShamsiModel _result;
      // With no match the method returns null, not an empty model.
      if(_cursor.moveToFirst()) {
        _result = new ShamsiModel();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setEvents(_cursor.getString(_cursorIndexOfEvents));
        _result.setHoliday(_cursor.getInt(_cursorIndexOfHoliday));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is released back to RoomSQLiteQuery's pool even
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShamsiModel> select() {
    final String _sql = "Select * from TBL_shamsi ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "Events");
      final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
      // The list is sized to the row count; an empty table yields an empty list, never null.
      final List<ShamsiModel> _result = new ArrayList<ShamsiModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShamsiModel _item;
        _item = new ShamsiModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setEvents(_cursor.getString(_cursorIndexOfEvents));
        _item.setHoliday(_cursor.getInt(_cursorIndexOfHoliday));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShamsiModel> selectholiday() {
    // The bare Holiday condition keeps only rows whose Holiday is non-zero; rows with 0 or NULL
    // are left out.
    final String _sql = "Select * from TBL_shamsi where Holiday";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "Events");
      final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
      final List<ShamsiModel> _result = new ArrayList<ShamsiModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShamsiModel _item;
        _item = new ShamsiModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setEvents(_cursor.getString(_cursorIndexOfEvents));
        _item.setHoliday(_cursor.getInt(_cursorIndexOfHoliday));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
