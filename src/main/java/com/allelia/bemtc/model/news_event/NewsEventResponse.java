/*
 * The reply wrapping the news events, with an int status and a modified_date string. A missing
 * status stays 0 and a missing list stays null.
 */
package com.allelia.bemtc.model.news_event;

import java.util.List;

/**
 * Gson model; field names are the JSON keys.
 */
public class NewsEventResponse {
    private int status;
    private List<NewsEvent> news_event;
    private String modified_date;

    public NewsEventResponse() {
    }

    public int getStatus() {
        return status;
    }

    public List<NewsEvent> getNews_event() {
        return news_event;
    }

    public String getModified_date() {
        return modified_date;
    }
}
