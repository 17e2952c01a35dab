/*
 * Implements MiladiDAO on a RoomDatabase. Three entity adapters, one each for insert, delete and
 * update, are built once in the constructor, and each holds its SQL and the rules for binding a
 * MiladiModel to it. Every write runs inside its own transaction that is marked successful only
 * when the adapter returns, so a failure rolls back the whole batch. Both reads bind their
 * arguments, run a query, map the id, Date and Events columns onto new MiladiModel objects, and
 * always close the cursor and release the statement.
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

import com.meldera.halghevasl.Models.MiladiModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MiladiDAO_Impl implements MiladiDAO {
    // This database is shared by the three adapters and both queries.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MiladiModel> __insertionAdapterOfMiladiModel;

    private final EntityDeletionOrUpdateAdapter<MiladiModel> __deletionAdapterOfMiladiModel;

    private final EntityDeletionOrUpdateAdapter<MiladiModel> __updateAdapterOfMiladiModel;

    public MiladiDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert uses "OR ABORT", so a constraint conflict aborts the statement and the
        // surrounding transaction is not committed.
        this.__insertionAdapterOfMiladiModel = new EntityInsertionAdapter<MiladiModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `TBL_miladi` (`id`,`Date`,`Events`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MiladiModel value) {
                // The id is always bound. Null Date or Events values are bound as SQL NULL instead
                // of being passed to bindString.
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
            }
        };
        // The delete matches on id alone, so only the id of each model is bound.
        this.__deletionAdapterOfMiladiModel = new EntityDeletionOrUpdateAdapter<MiladiModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TBL_miladi` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MiladiModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // The update rewrites all three columns of the row whose id matches. The fourth
        // placeholder is the WHERE id.
        this.__updateAdapterOfMiladiModel = new EntityDeletionOrUpdateAdapter<MiladiModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TBL_miladi` SET `id` = ?,`Date` = ?,`Events` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MiladiModel value) {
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
                // The id is bound twice: once as a new value in SET and once to choose the row.
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public void insert(MiladiModel... miladi) {
        // The transaction is opened here and, in the finally block, always ended. It commits only
        // if setTransactionSuccessful was reached, so one failing row undoes the whole varargs
        // batch.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMiladiModel.insert(miladi);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(MiladiModel... miladi) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete statement once for each element of the array.
            __deletionAdapterOfMiladiModel.handleMultiple(miladi);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(MiladiModel... miladi) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfMiladiModel.handleMultiple(miladi);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public MiladiModel select(String date) {
        // The SQL is identical to the @Query on MiladiDAO.select(String), with ":date" replaced by
        // a positional "?".
        final String _sql = "Select * from tbl_miladi where Date= ? limit 1";
        // The statement is taken from a shared pool and must be released in the finally block
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null date is bound as NULL. The "=" comparison then matches no row, so the method
        // returns null.
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        // The query runs without a cancellation signal, and the cursor is not copied into memory
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "Events");
            final MiladiModel _result;
            // "limit 1" means at most one row comes back. If the cursor is empty, the result is
            // null rather than an exception.
            if(_cursor.moveToFirst()) {
                _result = new MiladiModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _result.setDate(_tmpDate);
                final String _tmpEvents;
                _tmpEvents = _cursor.getString(_cursorIndexOfEvents);
                _result.setEvents(_tmpEvents);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Closing the cursor and releasing the statement happen even if mapping a column
            // throws.
            _statement.release();
        }
    }

    @Override
    public List<MiladiModel> select() {
        final String _sql = "Select * from tbl_miladi";
        // The statement takes zero arguments because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "Events");
            // The list is sized in advance from the cursor's row count. An empty table gives an
            // empty list, never null.
            final List<MiladiModel> _result = new ArrayList<MiladiModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MiladiModel _item;
                _item = new MiladiModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmpEvents;
                _tmpEvents = _cursor.getString(_cursorIndexOfEvents);
                _item.setEvents(_tmpEvents);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
