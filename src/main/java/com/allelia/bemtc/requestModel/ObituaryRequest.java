package com.allelia.bemtc.requestModel;

/**
 * Request body of the obituary call; serialized by field name.
 */
public class ObituaryRequest {
    /**
     * Unlike the other request bodies, os is an int here, so it goes out as a JSON number.
     */
    private int os;
    private String modified_date;
    /**
     * One key per request; CommonUtil.generateKey gives a fresh value each call.
     */
    private String key;

    public ObituaryRequest(int os, String modified_date, String key) {
        this.os = os;
        this.modified_date = modified_date;
        this.key = key;
    }
}
