/*
 * Bundles five strings, with lat and lon kept as text rather than numbers; no getters read them
 * back.
 */
package com.allelia.bemtc.model;

public class LocationData {
    private String os,key,lat,lon,userid;
    public LocationData(String os, String key, String lat, String lon, String userid) {
        this.os = os;
        this.key = key;
        this.lat = lat;
        this.lon = lon;
        this.userid=userid;

    }
}
