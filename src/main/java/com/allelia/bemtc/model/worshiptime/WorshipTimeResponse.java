/*
 * Parsed worship-time answer: a status code, the rows under the JSON key workshiptime, and the
 * server's modified date, each exposed by a getter.
 */
package com.allelia.bemtc.model.worshiptime;

import java.util.List;

/**
 * Gson model; field names are the JSON keys.
 */
public class WorshipTimeResponse {
    private int status;
    private List<Workshiptime> workshiptime;
    private String modified_date;

    public WorshipTimeResponse() {
    }

    public int getStatus() {
        return status;
    }

    public List<Workshiptime> getWorkshiptime() {
        return workshiptime;
    }

    public String getModified_date() {
        return modified_date;
    }
}
