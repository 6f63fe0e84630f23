/*
 * Describes one flash news item with its id, text, display status, last-modified stamp and
 * deletion status. All of them are raw strings, and this class does no filtering on display_status
 * or del_status.
 */
package com.allelia.bemtc.model.flashnews;

public class Flashnews {

    private String id;
    private String news;
    private String display_status;
    private String last_modified;
    private String del_status;

    public Flashnews() {
    }

    public String getId() {
        return id;
    }

    public String getNews() {
        return news;
    }

    public String getDisplay_status() {
        return display_status;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
