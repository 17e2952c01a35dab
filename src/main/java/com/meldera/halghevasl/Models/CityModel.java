/*
 * Room entity for one city row of tbl_city, read through CityDao.
 */
package com.meldera.halghevasl.Models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city of a province (ostan) in tbl_city. lat and lon are text, as they go to the "pray"
 * preferences with putString.
 */
@Entity(tableName = "tbl_city")
public class CityModel {
    /**
     * Assigned by SQLite on insert; GetAllOstan picks each province's smallest id, so the order of
     * rows in the seed decides which city stands for a province.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    /**
     * Grouping key for GetCitybyOstan and GetAllOstan; select matches it together with name.
     */
    private String ostan;
    private String lat;
    private String lon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOstan() {
        return ostan;
    }

    public void setOstan(String ostan) {
        this.ostan = ostan;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
