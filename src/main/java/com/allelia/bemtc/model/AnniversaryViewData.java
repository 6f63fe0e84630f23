/*
 * Holds seven string values for one entry, set once by the constructor and read back through
 * getters. With no setters, each getter returns exactly what was passed in, null included.
 */
package com.allelia.bemtc.model;

public class AnniversaryViewData {
    private String id,hof_id,name,image,prayer_group,phone1,phone2;

    /**
     * All seven parameters are Strings, so arguments passed in the wrong order still compile and
     * come back from the wrong getter.
     */
    public AnniversaryViewData(String id, String hof_id, String name, String image, String prayer_group, String phone1, String phone2) {
        this.id = id;
        this.hof_id = hof_id;
        this.name = name;
        this.image = image;
        this.prayer_group = prayer_group;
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


    public String getPrayer_group() {
        return prayer_group;
    }

    public String getImage() {
        return image;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }
}
