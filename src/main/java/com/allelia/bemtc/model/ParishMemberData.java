/*
 * Holds seven strings for one entry, fixed at construction and read through getters. It stores
 * prayer_group and prayer_group_id side by side, and nothing here checks that they agree.
 */
package com.allelia.bemtc.model;

public class ParishMemberData {
    private String hof_id,name,photo_url,prayer_group,prayer_group_id,address,internalId;

    /**
     * internalId comes last in the argument list; because every parameter is a String, mixing up
     * hof_id and internalId would still compile.
     */
    public ParishMemberData(String hof_id, String name, String photo_url, String prayer_group, String prayer_group_id, String address, String internalId) {
        this.hof_id = hof_id;
        this.name = name;
        this.photo_url = photo_url;
        this.prayer_group = prayer_group;
        this.prayer_group_id = prayer_group_id;
        this.address = address;
        this.internalId=internalId;

    }

    public String getInternalId() {
        return internalId;
    }

    public String getPrayer_group_id() {
        return prayer_group_id;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    public String getAddress() {
        return address;
    }
}
