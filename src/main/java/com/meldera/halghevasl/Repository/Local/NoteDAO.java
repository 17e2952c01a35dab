/*
 * Declares Room access to tbl_note. Alarm lookups filter on alarm=1, and date lookups match a
 * prefix of the date column. Insert returns a long for the added row.
 */
package com.meldera.halghevasl.Repository.Local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.meldera.halghevasl.Models.NoteModel;

import java.util.List;

@Dao
public interface NoteDAO {
    @Insert
    long insert(NoteModel note);

    @Delete
    void delete(NoteModel... note);

    @Update
    void update(NoteModel... note);

    @Query("Select * from tbl_note where id=:id")
    NoteModel select(long id);

    @Query("Select * from tbl_note where alarm=1")
    List<NoteModel> selectallalarm();

    /**
     * The date column is matched with LIKE on the given string followed by '%', so any stored
     * value starting with those characters matches.
     */
    @Query("Select * from tbl_note where alarm=1 and date like  :date||'%'")
    List<NoteModel> selectallalarm(String date);

    @Query("Select * from tbl_note where date like  :date||'%'")
    List<NoteModel> selectDate(String date);

    @Query("Select * from tbl_note ")
    List<NoteModel> selectall();
    /**
     * This runs the same query as selectall().
     */
    @Query("Select * from tbl_note ")
    List<NoteModel> selectalDateCount();

    @Query("Select * from tbl_note where date like  :date||'%'")
    List<NoteModel> selectall(String date);

}
