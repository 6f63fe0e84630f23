/*
 * Exposes a status, response text, modified_date and a nested Messages object through getters.
 * With no constructor or setters, the fields stay 0 or null unless set reflectively.
 */
package com.allelia.bemtc.model.achen_message;

public class AchensMsgResponse {
    private int status;
    private String response, modified_date;
    private Messages messages;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public Messages getMessages() {
        return messages;
    }
}
