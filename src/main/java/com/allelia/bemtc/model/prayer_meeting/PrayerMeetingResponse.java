/*
 * Parsed prayer-meeting answer: a status code, the meetings under the JSON key messages, and the
 * server's modified date, each read through a getter.
 */
package com.allelia.bemtc.model.prayer_meeting;

import java.util.List;

/**
 * Gson model; field names are the JSON keys.
 */
public class PrayerMeetingResponse {
    private int status;
    private List<Meeting> messages;
    private String modified_date;

    public PrayerMeetingResponse() {
    }

    public int getStatus() {
        return status;
    }

    public List<Meeting> getMessages() {
        return messages;
    }

    public String getModified_date() {
        return modified_date;
    }
}
