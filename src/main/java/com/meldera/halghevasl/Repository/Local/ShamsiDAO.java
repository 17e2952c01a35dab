/*
 * Room access to the solar table: insert, delete and update rows, fetch one row by its Date key,
 * list every row, or list the holiday rows.
 */
package com.meldera.halghevasl.Repository.Local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.meldera.halghevasl.Models.ShamsiModel;

import java.util.List;

/**
 * Room DAO for TBL_shamsi, keyed by "month-day" of the solar calendar.
 */
@Dao
public interface ShamsiDAO {

    @Insert
    void insert(ShamsiModel... modelClasses);

    @Delete
    void delete(ShamsiModel... modelClasses);

    @Update
    void update(ShamsiModel... modelClasses);

    @Query("Select * from TBL_shamsi where Date==:date limit 1")
    ShamsiModel select(String date);

    @Query("Select * from TBL_shamsi ")
    List<ShamsiModel> select();

    /**
     * Holiday is tested as a truth value, so any nonzero Holiday counts.
     */
    @Query("Select * from TBL_shamsi where Holiday")
    List<ShamsiModel> selectholiday();
}
