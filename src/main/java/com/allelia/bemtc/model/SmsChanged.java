/*
 * Pairs a message string with a sender string.
 */
package com.allelia.bemtc.model;

public class SmsChanged {
    private String Msg,From;

    public SmsChanged(String msg, String from) {
        // The fields are capitalised, so the lowercase parameters don't shadow them and no this.
        // is needed.
        Msg = msg;
        From = from;
    }

    public String getMsg() {
        return Msg;
    }

    public String getFrom() {
        return From;
    }
}
