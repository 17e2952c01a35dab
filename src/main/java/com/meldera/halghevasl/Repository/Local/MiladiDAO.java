/*
 * Declares Room access to tbl_miladi: varargs insert, delete and update, a lookup of the first row
 * whose Date equals a given string, and a read of the whole table.
 */
package com.meldera.halghevasl.Repository.Local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.meldera.halghevasl.Models.MiladiModel;

import java.util.List;

@Dao
public interface MiladiDAO {

    @Insert
    void insert(MiladiModel... miladi);


    @Delete
    void delete(MiladiModel... miladi);

    @Update
    void update(MiladiModel... miladi);


    /**
     * Callers pass "month-day" keys. The method returns null when no row matches.
     */
    @Query("Select * from tbl_miladi where Date= :date limit 1")
    MiladiModel select(String date);
    @Query("Select * from tbl_miladi")
    List<MiladiModel> select();



}
