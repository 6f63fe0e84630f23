/*
 * Holds a parsed response with a response string, an int status, a list of Immanueldoothan entries
 * and a modified_date string, the same shape as FlashNewsResponse.
 */
package com.allelia.bemtc.model.imdoothan;

import java.util.List;

public class IMDoothanResponse {

    private String response;
    private int status;
    /**
     * Stays null when the key is absent, so check getImmanueldoothan before iterating.
     */
    private List<Immanueldoothan> immanueldoothan = null;
    private String modified_date;

    public IMDoothanResponse() {
    }

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Immanueldoothan> getImmanueldoothan() {
        return immanueldoothan;
    }

    public String getModified_date() {
        return modified_date;
    }
}
