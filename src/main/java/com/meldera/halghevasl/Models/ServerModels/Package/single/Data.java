/*
 * Parsed single package whose getDescriptionHtml wraps the HTML body into a complete page that
 * loads its font from the app's files folder by file URL.
 */
package com.meldera.halghevasl.Models.ServerModels.Package.single;

import android.content.Context;

import java.io.File;

/**
 * One package with its HTML body.
 */
public class Data {
    private long id;
    private String title;
    private String summery;
    private String cover;
    private int views;
    private String description;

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

    public String getDescription() {
        return description;
    }

    /**
     * The body as a right-to-left page set in the font Util.copyFile put in the files folder.
     */
    public String getDescriptionHtml(Context context) {
        String font = "file://" + new File(context.getFilesDir(), "iranssans_num_light.ttf").getAbsolutePath();
        // description is inserted as it is, so it is treated as HTML markup, not as plain text.
        return "<html><head><meta charset=\"utf-8\"><style>@font-face{font-family:iransans;src:url('" + font + "');}"
                + "body{font-family:iransans;direction:rtl;text-align:justify;color:#333333;}</style></head><body>"
                + description + "</body></html>";
    }
}
