/*
 * Room access to the lunar table: overwrite rows by id, fetch one row by Date, or list the holiday
 * rows.
 */
package com.meldera.halghevasl.Repository.Local;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.meldera.halghevasl.Models.GhamariModel;

import java.util.List;

/**
 * Room DAO for TBL_ghamari, keyed by "month-day" of the lunar calendar.
 */
@Dao
public interface GhamariDAO {

    @Update
    void update(GhamariModel... modelClasses);

    @Query("Select * from TBL_ghamari where Date==:date limit 1")
    GhamariModel select(String date);

    /**
     * Holiday is used as a truth value, so rows with any nonzero Holiday are returned.
     */
    @Query("Select * from TBL_ghamari where Holiday")
    List<GhamariModel> selectholiday();
}
