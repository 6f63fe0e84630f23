/*
 * Holds twelve string values for one entry, assigned once by the constructor and exposed through
 * one getter each, with no setters. The getters are declared before the constructor, which changes
 * nothing at runtime.
 */
package com.allelia.bemtc.model;

public class MeetingAdapterData {
    private String pm_id,hof_id,hof_name,hof_address,hof_phone1,hof_phone2,hof_image,pm_date,lat,lon,last_modified,prayer_group;

    public String getPm_id() {
        return pm_id;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getHof_name() {
        return hof_name;
    }

    public String getHof_address() {
        return hof_address;
    }

    public String getHof_phone1() {
        return hof_phone1;
    }

    public String getHof_phone2() {
        return hof_phone2;
    }

    public String getHof_image() {
        return hof_image;
    }

    public String getPm_date() {
        return pm_date;
    }

    /**
     * The coordinates are returned as stored strings, so a caller that needs numbers must parse
     * them and handle null or malformed text itself.
     */
    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    /**
     * Takes twelve String parameters in a fixed order that ends with last_modified and then
     * prayer_group; a transposed argument compiles and silently mislabels data.
     */
    public MeetingAdapterData(String pm_id, String hof_id, String hof_name, String hof_address, String hof_phone1, String hof_phone2, String hof_image, String pm_date, String lat, String lon, String last_modified,String prayer_group) {
        this.pm_id = pm_id;
        this.hof_id = hof_id;
        this.hof_name = hof_name;
        this.hof_address = hof_address;
        this.hof_phone1 = hof_phone1;
        this.hof_phone2 = hof_phone2;
        this.hof_image = hof_image;
        this.pm_date = pm_date;
        this.lat = lat;
        this.lon = lon;
        this.last_modified = last_modified;
        this.prayer_group=prayer_group;
    }
}
