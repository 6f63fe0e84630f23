/*
 * Holds a name, an id and a distance as strings, set in the constructor and read through getters.
 */
package com.allelia.bemtc.model;

public class MemberLocationModel {
    /**
     * The fields are package-private, so other classes in this package can read or change them
     * directly.
     */
    String member_name;
    String member_id;
    String member_distance;

    public MemberLocationModel(String member_name, String member_id, String member_distance) {
        this.member_name = member_name;
        this.member_id = member_id;
        this.member_distance = member_distance;
    }
    public String getMember_name() {
        return member_name;
    }

    public String getMember_id() {
        return member_id;
    }
    public String getMember_distance() {
        return member_distance;
    }
}
