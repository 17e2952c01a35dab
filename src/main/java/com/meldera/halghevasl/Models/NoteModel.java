/*
 * Room entity for tbl_note, where one type text tells notes, reminders and countdowns apart and
 * alarm mirrors it for fast filtering. Because the two date fields sit in each other's column
 * names, raw SQL must use the column names, never the field names.
 */
package com.meldera.halghevasl.Models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A note, reminder ("alarm") or countdown ("dateCount") in tbl_note. Both dates are epoch
 * milliseconds as strings: getDate() is the full moment, getTime() the start of that day.
 */
@Entity(tableName = "tbl_note")
public class NoteModel {
    /**
     * An id of 0 before insert lets SQLite assign an AUTOINCREMENT id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String title;
    private String body;
    private String color;
    private String type;
    /**
     * The full moment is kept in the `time` column and the day's start in the `date` column, so
     * NoteDAO's "date like :day||'%'" queries, given a day's start, find that day's notes.
     */
    @ColumnInfo(name = "time")
    private String date;
    /**
     * Example: a note at 14:30 on a day whose start is "1600041600000" stores "1600041600000" here
     * and "1600093800000", 52200000 ms later, in date.
     */
    @ColumnInfo(name = "date")
    private String time;
    /**
     * 1 for reminders; setType keeps it in step with the type for NoteDAO's alarm=1 queries.
     */
    private int alarm;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Sets alarm from the type every time, so an earlier setAlarm is overwritten; only the
        // exact text "alarm" gives 1, and null gives 0.
        this.alarm = "alarm".equals(type) ? 1 : 0;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }
}
