/*
 * Room DAO for the moazen table: read every row, read one row by title, or write changed rows back
 * by id.
 */
package com.meldera.halghevasl.Repository.Local;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.meldera.halghevasl.Models.AzanModel;

import java.util.List;

/**
 * Room DAO for tbl_azan, the moazens.
 */
@Dao
public interface AzanDAO {

    /**
     * Matches rows by id only, so an element whose id matches no row changes nothing.
     */
    @Update
    void update(AzanModel... azan);

    @Query("Select * from tbl_azan where title=:title limit 1")
    AzanModel selectByName(String title);

    @Query("Select * from tbl_azan")
    List<AzanModel> select();
}
