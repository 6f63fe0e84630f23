/*
 * Pairs a prayer_group_id with its prayer_group text, both set in the constructor and returned
 * unchanged by the two getters.
 */
package com.allelia.bemtc.model;

public class PrayerGroupData {

    private String prayer_group_id,prayer_group;

    public PrayerGroupData(String prayer_group_id, String prayer_group) {
        this.prayer_group_id = prayer_group_id;
        this.prayer_group = prayer_group;
    }

    public String getPrayer_group_id() {
        return prayer_group_id;
    }

    public String getPrayer_group() {
        return prayer_group;
    }
}
