/*
 * Parsed event entry with getters only; each field stays null when its key is missing from the
 * answer.
 */
package com.meldera.halghevasl.Models.ServerModels.Roydad;

/**
 * One cultural event; time is the text shown as it comes.
 */
public class DatumRoydad {
    private String cover;
    private String title;
    private String description;
    private String time;
    private String link;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getLink() {
        return link;
    }
}
