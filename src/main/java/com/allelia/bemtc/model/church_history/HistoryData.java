/*
 * Wraps a status code, response text, modified_date and one History object; no code here sets
 * them, so they default to 0 and null.
 */
package com.allelia.bemtc.model.church_history;

public class HistoryData {
    private int status;
    private String response, modified_date;
    private History history;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    /**
     * Returns null if no History was filled in, so callers should check before using its getters.
     */
    public History getHistory() {
        return history;
    }
}
