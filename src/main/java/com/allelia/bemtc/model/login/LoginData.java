/*
 * Wraps a login reply: status, response and msg strings plus the nested Data record.
 */
package com.allelia.bemtc.model.login;

public class LoginData {
    /**
     * Unlike the other response classes, status here is a String, so compare it as text rather
     * than as an int.
     */
    private String status;
    private String response;
    private String msg;
    private Data data;

    public LoginData() {
    }

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
