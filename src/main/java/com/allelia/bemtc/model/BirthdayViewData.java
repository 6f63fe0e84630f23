/*
 * Holds eight string values for one entry, set once by the constructor and read through getters.
 * Unlike AnniversaryViewData, it carries relation and hof_name instead of prayer_group.
 */
package com.allelia.bemtc.model;

public class BirthdayViewData {
    private String id,hof_id,name,image,relation,hof_name,phone1,phone2;

    /**
     * The parameter order puts relation, then hof_name, then the two phones; because all are
     * Strings, a swapped argument compiles without error.
     */
    public BirthdayViewData(String id, String hof_id, String name, String image, String relation, String hof_name,String phone1, String phone2) {
        this.id = id;
        this.hof_id = hof_id;
        this.name = name;
        this.image = image;
        this.relation = relation;
        this.hof_name=hof_name;
        this.phone1=phone1;
        this.phone2=phone2;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getImage() {
        return image;
    }

    public String getHof_name() {
        return hof_name;
    }
    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

}
