/*
 * Room entity row of TBL_miladi, the one event table without a Holiday column.
 */
package com.meldera.halghevasl.Models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One day's events in TBL_miladi; Date is the "month-day" key without zero padding, e.g. "1-5".
 * Ids are fixed by the seed, so server updates by id reach the same rows.
 */
@Entity(tableName = "TBL_miladi")
public class MiladiModel {
    /**
     * Must be set before insert, because the key is not generated.
     */
    @PrimaryKey
    private long id;
    /**
     * The field names are the column names, so Date and Events must keep their capitals.
     */
    private String Date;
    private String Events;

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
}
