/*
 * Carries the login request fields. It has no getters, so it is only read by a serializer that
 * accesses private fields.
 */
package com.allelia.bemtc.model.login;

public class LoginRequestData {
    private String os;
    private String imei;
    private String key;
    private String mobile;
    private String fcm_id;
    private String password;

    /**
     * All six parameters are Strings, so swapping two arguments still compiles; pass them in
     * declared order.
     */
    public LoginRequestData(String os, String imei, String key, String mobile, String fcm_id, String password) {
        this.os = os;
        this.imei = imei;
        this.key = key;
        this.mobile = mobile;
        this.fcm_id = fcm_id;
        this.password = password;
    }
}
