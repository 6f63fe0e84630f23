/*
 * Holds seven strings for one record, fixed at construction and read through getters. The dob and
 * wedding values stay plain strings and are never parsed here.
 */
package com.allelia.bemtc.model;

public class FamilyViewData {
    private String relation,family_mem_name,dob,bloodgroup,wedding,phone,landline;

    /**
     * The argument order runs relation, family_mem_name, dob, bloodgroup, wedding, phone,
     * landline; all are Strings, so a misordered call compiles silently.
     */
    public FamilyViewData(String relation, String family_mem_name, String dob, String bloodgroup, String wedding, String phone, String landline) {
        this.relation = relation;
        this.family_mem_name = family_mem_name;
        this.dob = dob;
        this.bloodgroup = bloodgroup;
        this.wedding = wedding;
        this.phone=phone;
        this.landline=landline;

    }

    public String getPhone() {
        return phone;
    }

    public String getLandline() {
        return landline;
    }

    public String getDob() {
        return dob;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public String getWedding() {
        return wedding;
    }

    public String getRelation() {
        return relation;
    }

    public String getFamily_mem_name() {
        return family_mem_name;
    }
}
