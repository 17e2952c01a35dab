/*
 * Room DAO whose three read-only queries list a province's cities, pick one city per province, or
 * find one city by name and province.
 */
package com.meldera.halghevasl.Models.DAO;

import androidx.room.Dao;
import androidx.room.Query;

import com.meldera.halghevasl.Models.CityModel;

import java.util.List;

/**
 * Room DAO for tbl_city.
 */
@Dao
public interface CityDao {

    @Query("Select * from tbl_city where ostan=:ostan")
    List<CityModel> GetCitybyOstan(String ostan);

    /**
     * One row per province: its first stored city, the capital in the seed.
     */
    @Query("Select * from tbl_city where id in (select min(id) from tbl_city group by ostan)")
    List<CityModel> GetAllOstan();

    /**
     * Returns null when no row matches; with duplicate name and province pairs, limit 1 returns
     * just one of them.
     */
    @Query("Select * from tbl_city where name=:name and ostan=:ostan limit 1")
    CityModel select(String name, String ostan);
}
