/*
 * One news or event entry parsed from JSON: id, date, title, content, a last-modified stamp and a
 * deletion status, all as strings. Keys missing from the JSON leave their fields null.
 */
package com.allelia.bemtc.model.news_event;

/**
 * Gson model; field names are the JSON keys.
 */
public class NewsEvent {
    private String id;
    private String date;
    private String title;
    private String content;
    private String last_modified;
    private String del_status;

    public NewsEvent() {
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
