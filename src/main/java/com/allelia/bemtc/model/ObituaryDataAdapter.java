/*
 * Stores five strings for one entry, passed to the constructor and returned unchanged by getters;
 * date and url are neither parsed nor validated.
 */
package com.allelia.bemtc.model;

public class ObituaryDataAdapter {

    private String id, obituary_name, description, date,url;

    /**
     * The constructor takes url last, after date, even though getUrl is declared first.
     */
    public ObituaryDataAdapter(String id, String obituary_name, String description, String date,String url) {
        this.id = id;
        this.obituary_name = obituary_name;
        this.description = description;
        this.date = date;
        this.url=url;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getObituary_name() {
        return obituary_name;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

}
