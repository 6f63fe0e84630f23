/*
 * Holds a parsed committee response (a response string, an int status, a list of Commitee entries
 * and a modified_date string), exposed only through getters.
 */
package com.allelia.bemtc.model.committee;

import java.util.List;

public class CommitteeData {
    private String response;
    private int status;
    private List<Commitee> commitee;
    private String modified_date;

    public CommitteeData() {
    }

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Commitee> getCommitee() {
        return commitee;
    }

    public String getModified_date() {
        return modified_date;
    }
}
