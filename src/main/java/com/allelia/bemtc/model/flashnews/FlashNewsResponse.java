/*
 * Holds a parsed flash news response: a response string, an int status, the Flashnews list and a
 * modified_date string.
 */
package com.allelia.bemtc.model.flashnews;

import java.util.List;

public class FlashNewsResponse {

    private String response;
    private int status;
    /**
     * Stays null when the JSON has no flashnews key, so check getFlashnews before iterating.
     */
    private List<Flashnews> flashnews = null;
    private String modified_date;

    public FlashNewsResponse() {
    }

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Flashnews> getFlashnews() {
        return flashnews;
    }

    public String getModified_date() {
        return modified_date;
    }
}
