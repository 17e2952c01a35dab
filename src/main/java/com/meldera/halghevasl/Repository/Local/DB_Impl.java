/*
 * Concrete Room database for DB: it creates the six tables on a new file, checks an existing
 * file's schema when Room asks, and lazily builds one instance of each DAO. __TABLES drives
 * dropping, validation and clearing, so it must stay in step with the CREATE statements and the
 * entity fields. For a new file RoomOpenHelper calls createAllTables and then onCreate, and it
 * calls onOpen on every open.
 */
package com.meldera.halghevasl.Repository.Local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meldera.halghevasl.Models.DAO.CityDao;
import com.meldera.halghevasl.Models.DAO.CityDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_Impl extends DB {
  /**
   * Expected schema for onValidateSchema: table name, then "column:TYPE:notNull:primaryKeyPosition".
   */
  private static final String[][] __TABLES = {
      {"tbl_city", "id:INTEGER:1:1", "name:TEXT:0:0", "ostan:TEXT:0:0", "lat:TEXT:0:0", "lon:TEXT:0:0"},
      {"tbl_azan", "id:INTEGER:1:1", "title:TEXT:0:0", "path:TEXT:0:0"},
      {"TBL_shamsi", "id:INTEGER:1:1", "Date:TEXT:0:0", "Events:TEXT:0:0", "Holiday:INTEGER:1:0"},
      {"TBL_ghamari", "id:INTEGER:1:1", "Date:TEXT:0:0", "Events:TEXT:0:0", "Holiday:INTEGER:1:0"},
      {"TBL_miladi", "id:INTEGER:1:1", "Date:TEXT:0:0", "Events:TEXT:0:0"},
      {"tbl_note", "id:INTEGER:1:1", "title:TEXT:0:0", "body:TEXT:0:0", "color:TEXT:0:0", "type:TEXT:0:0", "time:TEXT:0:0", "date:TEXT:0:0", "alarm:INTEGER:1:0"}};

  // Each DAO field is created on its first request under a lock on this object and then reused;
  // volatile lets the unlocked first check see a finished object.
  private volatile CityDao _cityDao;

  private volatile AzanDAO _azanDAO;

  private volatile ShamsiDAO _shamsiDAO;

  private volatile GhamariDAO _ghamariDAO;

  private volatile MiladiDAO _miladiDAO;

  private volatile NoteDAO _noteDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two trailing strings are identity hashes that RoomOpenHelper compares with the one
    // stored in room_master_table; the first must stay equal to the value createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeated call harmless; AUTOINCREMENT means SQLite never reuses
        // the ids of deleted rows in tbl_city, tbl_azan and tbl_note.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `ostan` TEXT, `lat` TEXT, `lon` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_azan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `path` TEXT)");
        // The event tables have a plain INTEGER key, so their ids come from the rows themselves.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TBL_shamsi` (`id` INTEGER NOT NULL, `Date` TEXT, `Events` TEXT, `Holiday` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TBL_ghamari` (`id` INTEGER NOT NULL, `Date` TEXT, `Events` TEXT, `Holiday` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TBL_miladi` (`id` INTEGER NOT NULL, `Date` TEXT, `Events` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `color` TEXT, `type` TEXT, `time` TEXT, `date` TEXT, `alarm` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity for later opens to compare against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b0e6c3f1d2a4e5b9c7d8e0f1a2b3c4d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the six entity tables; room_master_table stays.
        for (String[] _table : __TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table[0] + "`");
        }
        // Callbacks are told after the tables are gone, so they see the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The seed callback added in DB.getDatabase runs here, once, on a new database file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // can already query through Room.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration; none of these tables is FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        for (String[] _table : __TABLES) {
          // Rebuilds the expected TableInfo from each __TABLES entry; e.g. "Holiday:INTEGER:1:0"
          // becomes column Holiday, type INTEGER, not null, primary key position 0, which means it
          // is not part of the key.
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(_table.length - 1);
          for (int _i = 1; _i < _table.length; _i++) {
            final String[] _c = _table[_i].split(":");
            _columns.put(_c[0], new TableInfo.Column(_c[0], _c[1], _c[2].equals("1"), Integer.parseInt(_c[3]), null, TableInfo.CREATED_FROM_ENTITY));
          }
          final TableInfo _info = new TableInfo(_table[0], _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(_db, _table[0]);
          // The first table that differs ends the check; RoomOpenHelper then fails the open with
          // this message showing the expected and found columns.
          if (! _info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _table[0] + "(com.meldera.halghevasl.Models).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b0e6c3f1d2a4e5b9c7d8e0f1a2b3c4d", "0b7a5f2c9e1d4a3b8c6d2e4f6a8b0c1d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Listing the six tables lets observers be told of writes to them; there are no shadow or view
    // tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_city","tbl_azan","TBL_shamsi","TBL_ghamari","TBL_miladi","tbl_note");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since main-thread queries are not allowed and the deletes and
    // VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String[] _table : __TABLES) {
        // DELETE keeps the AUTOINCREMENT counters, so rows added after a clear continue from the
        // old highest ids; the event tables lose their seed rows, and onCreate will not refill
        // them because the file still exists.
        _db.execSQL("DELETE FROM `" + _table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a delete failed; the checkpoint writes WAL pages back into the main file
      // before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CityDao cityDao() {
    // Unlocked fast path; only the first calls take the lock.
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public AzanDAO azanDAO() {
    if (_azanDAO != null) {
      return _azanDAO;
    } else {
      synchronized(this) {
        if(_azanDAO == null) {
          _azanDAO = new AzanDAO_Impl(this);
        }
        return _azanDAO;
      }
    }
  }

  @Override
  public ShamsiDAO shamsiDAO() {
    if (_shamsiDAO != null) {
      return _shamsiDAO;
    } else {
      synchronized(this) {
        if(_shamsiDAO == null) {
          _shamsiDAO = new ShamsiDAO_Impl(this);
        }
        return _shamsiDAO;
      }
    }
  }

  @Override
  public GhamariDAO ghamariDAO() {
    if (_ghamariDAO != null) {
      return _ghamariDAO;
    } else {
      synchronized(this) {
        if(_ghamariDAO == null) {
          _ghamariDAO = new GhamariDAO_Impl(this);
        }
        return _ghamariDAO;
      }
    }
  }

  @Override
  public MiladiDAO miladiDAO() {
    if (_miladiDAO != null) {
      return _miladiDAO;
    } else {
      synchronized(this) {
        if(_miladiDAO == null) {
          _miladiDAO = new MiladiDAO_Impl(this);
        }
        return _miladiDAO;
      }
    }
  }

  @Override
  public NoteDAO noteDAO() {
    if (_noteDAO != null) {
      return _noteDAO;
    } else {
      synchronized(this) {
        if(_noteDAO == null) {
          _noteDAO = new NoteDAO_Impl(this);
        }
        return _noteDAO;
      }
    }
  }
}
