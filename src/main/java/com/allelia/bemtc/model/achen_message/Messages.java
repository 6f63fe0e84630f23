/*
 * Holds six strings, read through getters only; no constructor or setter assigns them, so in plain
 * Java they remain null.
 */
package com.allelia.bemtc.model.achen_message;

public class Messages {

    private String id, vicar,assistant_vicar,secretary,last_modified,del_status;

    public String getSecretary() {
        return secretary;
    }

    public String getId() {
        return id;
    }

    public String getVicar() {
        return vicar;
    }

    public String getAssistant_vicar() {
        return assistant_vicar;
    }


    public String getLast_modified() {
        return last_modified;
    }

    /**
     * del_status is returned as raw text, and nothing here interprets it.
     */
    public String getDel_status() {
        return del_status;
    }
}
