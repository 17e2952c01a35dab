/*
 * Stores notes in tbl_note through a RoomDatabase. Three prepared adapters handle insert, delete
 * and update inside transactions. Every read builds a pooled query and hands it to __list, which
 * maps cursor rows to NoteModel objects and always releases the query. __bind is shared by insert
 * and update, so both write the eight columns in the same positions, and __list reads them back
 * with the same column swap, so a stored note round-trips unchanged.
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

import com.meldera.halghevasl.Models.NoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NoteDAO. The model's date (full moment) is the `time` column and its time (day
 * start) the `date` column, as NoteModel maps them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDAO_Impl implements NoteDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoteModel> __insertionAdapterOfNoteModel;

  private final EntityDeletionOrUpdateAdapter<NoteModel> __deletionAdapterOfNoteModel;

  private final EntityDeletionOrUpdateAdapter<NoteModel> __updateAdapterOfNoteModel;

  public NoteDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteModel = new EntityInsertionAdapter<NoteModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new note with id 0 gets the next rowid
        // from SQLite; a nonzero id is stored as given, and a clash aborts.
        return "INSERT OR ABORT INTO `tbl_note` (`id`,`title`,`body`,`color`,`type`,`time`,`date`,`alarm`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteModel value) {
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfNoteModel = new EntityDeletionOrUpdateAdapter<NoteModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a model whose other fields differ from the row still deletes
        // it; an unknown id deletes nothing.
        return "DELETE FROM `tbl_note` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNoteModel = new EntityDeletionOrUpdateAdapter<NoteModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tbl_note` SET `id` = ?,`title` = ?,`body` = ?,`color` = ?,`type` = ?,`time` = ?,`date` = ?,`alarm` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteModel value) {
        __bind(stmt, value);
        // Position 9 is the WHERE id, after __bind has filled positions 1 to 8.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  private static void __bind(SupportSQLiteStatement stmt, NoteModel value) {
    stmt.bindLong(1, value.getId());
    // The order must match the column list, since _i + 2 gives the position: title (_i = 0) goes
    // to 2, and getDate (_i = 4) goes to 6, the `time` column.
    final String[] _texts = {value.getTitle(), value.getBody(), value.getColor(), value.getType(), value.getDate(), value.getTime()};
    for (int _i = 0; _i < _texts.length; _i++) {
      // Null text is bound as SQL NULL rather than passed to bindString.
      if (_texts[_i] == null) {
        stmt.bindNull(_i + 2);
      } else {
        stmt.bindString(_i + 2, _texts[_i]);
      }
    }
    stmt.bindLong(8, value.getAlarm());
  }

  @Override
  public long insert(final NoteModel note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row; when OR ABORT fails, the exception skips
      // setTransactionSuccessful and the insert is rolled back.
      long _result = __insertionAdapterOfNoteModel.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NoteModel... note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every note of the call is removed in one transaction, all or none.
      __deletionAdapterOfNoteModel.handleMultiple(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NoteModel... note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNoteModel.handleMultiple(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NoteModel select(final long id) {
    final String _sql = "Select * from tbl_note where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final List<NoteModel> _result = __list(_statement);
    // Only the first row is returned; no match gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<NoteModel> selectallalarm() {
    // Only rows whose alarm is exactly 1 count.
    return __list(RoomSQLiteQuery.acquire("Select * from tbl_note where alarm=1", 0));
  }

  @Override
  public List<NoteModel> selectallalarm(final String date) {
    // ?||'%' makes this a prefix match, so the date column must begin with the argument; a null
    // argument makes the pattern NULL and no row matches.
    return __list(__withText("Select * from tbl_note where alarm=1 and date like  ?||'%'", date));
  }

  @Override
  public List<NoteModel> selectDate(final String date) {
    return __list(__withText("Select * from tbl_note where date like  ?||'%'", date));
  }

  @Override
  public List<NoteModel> selectall() {
    return __list(RoomSQLiteQuery.acquire("Select * from tbl_note ", 0));
  }

  @Override
  public List<NoteModel> selectalDateCount() {
    // Same query and rows as selectall().
    return __list(RoomSQLiteQuery.acquire("Select * from tbl_note ", 0));
  }

  @Override
  public List<NoteModel> selectall(final String date) {
    return __list(__withText("Select * from tbl_note where date like  ?||'%'", date));
  }

  // The returned query is pooled and must reach __list, which releases it; a null argument is
  // bound as NULL.
  private static RoomSQLiteQuery __withText(final String _sql, final String _arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (_arg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _arg);
    }
    return _statement;
  }

  private List<NoteModel> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The `time` column feeds setDate and `date` feeds setTime, mirroring __bind, so reading
      // back what was written keeps each model field's value.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
      // Sized to the row count; an empty table or no match yields an empty list.
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setBody(_cursor.getString(_cursorIndexOfBody));
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setAlarm(_cursor.getInt(_cursorIndexOfAlarm));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs even when a column lookup throws, so the pooled query always goes back.
      _statement.release();
    }
  }
}
