/*
 * Immutable record of one news item, filled once through the constructor and read by NewsAdapter
 * through the getters.
 */
package com.allelia.bemtc.adapter;

public class NewsDataAdapter
{
    private String news_id;
    private String news_title;
    private String news_date;
    private String news_year;
    private String news_content;

    public NewsDataAdapter(String news_id,String news_title, String news_date, String news_year, String news_content) {
        this.news_id=news_id;
        this.news_title = news_title;
        this.news_date = news_date;
        this.news_year = news_year;
        this.news_content = news_content;

    }

    public String getNews_content() {
        return news_content;
    }

    public String getNews_year() {
        return news_year;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    /**
     * NewsAdapter takes the day from characters 0-1 and the month from characters 3-4 of this
     * value.
     */
    public String getNews_date() {
        return news_date;
    }

}
