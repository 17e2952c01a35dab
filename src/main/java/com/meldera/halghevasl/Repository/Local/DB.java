/*
 * Provides the app's single Room database. getDatabase builds it once under double-checked locking
 * and registers a creation callback, and the DAO getters then hand out DAOs bound to that
 * instance. seed runs from the callback on the first open of a new file and feeds each SQL
 * statement of the asset to the open database. Changing an entity needs a version bump and a
 * migration, because none is registered and the builder sets no destructive fallback.
 */
package com.meldera.halghevasl.Repository.Local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.meldera.halghevasl.Models.AzanModel;
import com.meldera.halghevasl.Models.CityModel;
import com.meldera.halghevasl.Models.DAO.CityDao;
import com.meldera.halghevasl.Models.GhamariModel;
import com.meldera.halghevasl.Models.MiladiModel;
import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.Models.ShamsiModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's one Room database. When the file is first created it is filled from assets/seed.sql
 * (cities, the built-in moazen, the three calendars' events), one statement per ";" line end.
 */
@Database(entities = {CityModel.class, AzanModel.class, ShamsiModel.class, GhamariModel.class,
        MiladiModel.class, NoteModel.class}, version = 1, exportSchema = false)
public abstract class DB extends RoomDatabase {
    // volatile, so a thread that sees a non-null value also sees the fully built database.
    private static volatile DB INSTANCE;

    public abstract CityDao cityDao();

    public abstract AzanDAO azanDAO();

    public abstract ShamsiDAO shamsiDAO();

    public abstract GhamariDAO ghamariDAO();

    public abstract MiladiDAO miladiDAO();

    public abstract NoteDAO noteDAO();

    public static DB getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (DB.class) {
                if (INSTANCE == null) {
                    // The application context keeps this long-lived singleton from holding on to
                    // an Activity.
                    final Context app = context.getApplicationContext();
                    INSTANCE = Room.databaseBuilder(app, DB.class, "halghevasl.db")
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(SupportSQLiteDatabase db) {
                                    seed(app, db);
                                }
                            })
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Runs inside the open helper's creation transaction, so a failing statement leaves no
     * half-filled database.
     */
    static void seed(Context context, SupportSQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("seed.sql");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n")) {
            while (scanner.hasNext()) {
                String sql = scanner.next().trim();
                if (!sql.isEmpty())
                    db.execSQL(sql);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
