/*
 * Holds four strings for one item, set by the constructor and returned by getters. The values are
 * stored as given, with no parsing of imdoothan_date or checking of imdoothan_url.
 */
package com.allelia.bemtc.model;

public class IMDoothanDataAdapter {

    private String imdoothan_id, imdoothan_title, imdoothan_date,imdoothan_url;

    public IMDoothanDataAdapter(String imdoothan_id, String imdoothan_title, String imdoothan_date,String imdoothan_url) {
        this.imdoothan_id = imdoothan_id;
        this.imdoothan_title = imdoothan_title;
        this.imdoothan_date = imdoothan_date;
        this.imdoothan_url=imdoothan_url;
    }

    /**
     * The getter names keep the lowercase field spelling, for example getimdoothan_id rather than
     * camel case.
     */
    public String getimdoothan_id() {
        return imdoothan_id;
    }

    public String getimdoothan_title() {
        return imdoothan_title;
    }

    public String getimdoothan_date() {
        return imdoothan_date;
    }

    public String getimdoothan_url() {
        return imdoothan_url;
    }

}
