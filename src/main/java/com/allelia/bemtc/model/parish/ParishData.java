package com.allelia.bemtc.model.parish;

/**
 * Gson model; field names are the JSON keys.
 */
public class ParishData {
    /**
     * A status that is missing from the JSON reads as 0.
     */
    private int status;
    /**
     * Null when the response has no "parish" object.
     */
    private Parish parish;

    public ParishData() {
    }

    public int getStatus() {
        return status;
    }

    public Parish getParish() {
        return parish;
    }
}
