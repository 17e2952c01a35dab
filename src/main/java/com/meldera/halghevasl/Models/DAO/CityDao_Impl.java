/*
 * Runs CityDao's three queries against the Room database. Each one binds its arguments into a
 * pooled RoomSQLiteQuery and passes it to __list, which reads every row into a CityModel and then
 * closes the cursor and releases the statement. select reuses that list and keeps only its first
 * element. Nothing here writes, so no transaction is opened.
 */
package com.meldera.halghevasl.Models.DAO;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.meldera.halghevasl.Models.CityModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  private final RoomDatabase __db;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<CityModel> GetCitybyOstan(final String ostan) {
    final String _sql = "Select * from tbl_city where ostan=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ostan is bound as NULL, and ostan=NULL is never true in SQL, so the result is an
    // empty list, not the cities without a province.
    if (ostan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ostan);
    }
    return __list(_statement);
  }

  @Override
  public List<CityModel> GetAllOstan() {
    final String _sql = "Select * from tbl_city where id in (select min(id) from tbl_city group by ostan)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement);
  }

  @Override
  public CityModel select(final String name, final String ostan) {
    final String _sql = "Select * from tbl_city where name=? and ostan=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (ostan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ostan);
    }
    final List<CityModel> _result = __list(_statement);
    // Gives null rather than throwing when nothing matches; limit 1 keeps the list to at most one
    // row.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<CityModel> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookups by column name throw if tbl_city lacks one of these columns, so renaming a
      // CityModel field breaks every query here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOstan = CursorUtil.getColumnIndexOrThrow(_cursor, "ostan");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityModel _item;
        _item = new CityModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setOstan(_cursor.getString(_cursorIndexOfOstan));
        _item.setLat(_cursor.getString(_cursorIndexOfLat));
        _item.setLon(_cursor.getString(_cursorIndexOfLon));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a read throws, so the cursor is always closed and the statement goes back
      // to RoomSQLiteQuery's shared pool; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
