/*
 * One obituary parsed from JSON: id, name, date, description, image, a last-modified stamp and a
 * deletion status, all kept as strings. Keys missing from the JSON leave their fields null, since
 * the empty constructor sets nothing.
 */
package com.allelia.bemtc.model.obituary;

/**
 * Gson model; field names are the JSON keys.
 */
public class Obituary {
    private String id;
    private String name;
    private String date;
    private String description;
    private String image;
    private String last_modified;
    private String del_status;

    public Obituary() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
