/*
 * Bundles four strings, including modified_date, given to the constructor; the class offers no
 * getters for them.
 */
package com.allelia.bemtc.model;

public class RequestData {

    private String os,android_id,key,modified_date;

    public RequestData(String os, String android_id,String key, String modified_date) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.modified_date = modified_date;
    }
}
