/*
 * Holds a parsed obituary answer: a status code, the list of obituary entries and the server's
 * modified date, each read back through a getter.
 */
package com.allelia.bemtc.model.obituary;

import java.util.List;

/**
 * Gson model; field names are the JSON keys.
 */
public class ObituaryResponse {
    private int status;
    private List<Obituary> obituary;
    private String modified_date;

    public ObituaryResponse() {
    }

    public int getStatus() {
        return status;
    }

    public List<Obituary> getObituary() {
        return obituary;
    }

    public String getModified_date() {
        return modified_date;
    }
}
