/*
 * One entry parsed from JSON: id, date, title, the pdf field, a last-modified stamp and a deletion
 * status, all kept as strings. Keys missing from the JSON leave their fields null.
 */
package com.allelia.bemtc.model.imdoothan;

/**
 * Gson model; field names are the JSON keys.
 */
public class Immanueldoothan {
    private String id;
    private String date;
    private String title;
    private String pdf;
    private String last_modified;
    private String del_status;

    public Immanueldoothan() {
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

    public String getPdf() {
        return pdf;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
