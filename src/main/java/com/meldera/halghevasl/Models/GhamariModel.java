/*
 * Room entity row of TBL_ghamari; EventsModel carries lists of this same type, so rows from the
 * server already fit the table.
 */
package com.meldera.halghevasl.Models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One day's events in TBL_ghamari; Date is the "month-day" key without zero padding, e.g. "1-5".
 * Ids are fixed by the seed, so server updates by id reach the same rows.
 */
@Entity(tableName = "TBL_ghamari")
public class GhamariModel {
    /**
     * No autoGenerate: every insert must carry its own id, since the schema declares the key
     * without AUTOINCREMENT.
     */
    @PrimaryKey
    private long id;
    /**
     * Room names the columns after these capitalised fields, as DB_Impl's schema shows.
     */
    private String Date;
    private String Events;
    /**
     * A primitive int, so the column is NOT NULL and a row parsed without this key holds 0.
     */
    private int Holiday;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getEvents() {
        return Events;
    }

    public void setEvents(String events) {
        Events = events;
    }

    public int getHoliday() {
        return Holiday;
    }

    public void setHoliday(int holiday) {
        Holiday = holiday;
    }
}
