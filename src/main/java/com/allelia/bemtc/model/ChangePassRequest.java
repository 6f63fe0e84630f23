/*
 * Bundles five string values passed to the constructor; the class has no getters, so nothing here
 * reads them back.
 */
package com.allelia.bemtc.model;

public class ChangePassRequest {

    private String os,android_id,key,password,userid;

    public ChangePassRequest(String os, String android_id,String key, String password, String userid) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.password = password;
        this.userid=userid;

    }
}
