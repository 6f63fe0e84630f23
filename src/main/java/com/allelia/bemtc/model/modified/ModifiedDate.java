/*
 * Holds one string per content section, read through getters. Its field names parallel list fields
 * of other responses, such as flashnews, immanueldoothan, members and commitee, each of which
 * carries its own modified_date string.
 */
package com.allelia.bemtc.model.modified;

public class ModifiedDate {

    private String flashnews;
    private String immanueldoothan;
    private String history;
    private String members;
    private String news;
    private String parish;
    private String worshiptime;
    private String meeting;
    private String message;
    /**
     * Under default naming the field name must match the JSON key letter for letter, so renaming
     * commitee changes which key fills it.
     */
    private String commitee;
    private String obituary;

    public ModifiedDate() {
    }

    public String getObituary() {
        return obituary;
    }

    public String getWorshiptime() {
        return worshiptime;
    }

    public String getFlashnews() {
        return flashnews;
    }

    public String getImmanueldoothan() {
        return immanueldoothan;
    }

    public String getMembers() {
        return members;
    }

    public String getMessage() {
        return message;
    }

    public String getMeeting() {
        return meeting;
    }

    public String getNews() {
        return news;
    }

    public String getParish() {
        return parish;
    }

    public String getHistory() {
        return history;
    }

    public String getCommitee() {
        return commitee;
    }
}
