/*
 * Holds id, history_text and last_modified strings behind getters; nothing in the class assigns
 * them, so they start as null.
 */
package com.allelia.bemtc.model.church_history;

public class History {

    private String id, history_text,last_modified;

    public String getId() {
        return id;
    }

    public String getHistory_text() {
        return history_text;
    }


    public String getLast_modified() {
        return last_modified;
    }


}
