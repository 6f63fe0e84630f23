/*
 * Holds the user record nested in LoginData: ids, name, phone, prayer group values and two picture
 * fields, all read-only strings.
 */
package com.allelia.bemtc.model.login;

public class Data {
    private String id;
    private String headid;
    private String name;
    private String phone;
    private String prayer_group;
    private String prayer_group_name;
    private String profile_pic;
    private String family_photo;

    /**
     * No setters exist, so values arrive only through reflection-based parsing. Under default
     * naming, underscored names such as prayer_group_name must match the JSON keys.
     */
    public Data() {
    }

    public String getHeadid() {
        return headid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    public String getPrayer_group_name() {
        return prayer_group_name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getFamily_photo() {
        return family_photo;
    }
}
