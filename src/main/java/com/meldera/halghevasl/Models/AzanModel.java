/*
 * Room entity for one moazen row, read and updated through AzanDAO.
 */
package com.meldera.halghevasl.Models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A moazen in tbl_azan. The player is handed "file:///" + path, so the built-in moazen's path
 * "android_asset/entezar.mp3" reads the bundled asset.
 */
@Entity(tableName = "tbl_azan")
public class AzanModel {
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite pick the next id; updates match rows by
     * this id, so it must come from a row that was read back.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String title;
    private String path;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
