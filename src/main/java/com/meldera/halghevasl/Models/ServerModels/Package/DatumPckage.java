/*
 * Parsed package list entry; every field is set by the parser except views, which also has a
 * setter.
 */
package com.meldera.halghevasl.Models.ServerModels.Package;

/**
 * One package row of a list.
 */
public class DatumPckage {
    private long id;
    private String title;
    private String summery;
    private String cover;
    private int views;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummery() {
        return summery;
    }

    public String getCover() {
        return cover;
    }

    public int getViews() {
        return views;
    }

    /**
     * The only mutable field; the others keep what the parser set.
     */
    public void setViews(int views) {
        this.views = views;
    }
}
