package com.allelia.bemtc.expandrecyclerview;

/**
 * The type Committee member data.
 */
public class CommitteeMemberData {

    /**
     * All fields are set only in the constructor and have no setters, so an instance does not
     * change after construction.
     */
    private String committee_mem_name;
    private String committee_mem_phone1;
    private String committee_mem_phone2;
    private String committee_mem_email1;
    private String committee_mem_email2;
    private String com_cat_pos_name;
    private String mem_id;
    private String hof_id;
    /**
     * bind in CommitteeViewHolder calls equals on this value, so it must not be null; an empty
     * string selects the default image.
     */
    private String photo;

    /**
     * Instantiates a new Committee member data.
     *
     * @param committee_mem_name    the committee mem name
     * @param committee_mem_phone1  the committee mem phone 1
     * @param committee_mem_phone2  the committee mem phone 2
     * @param committee_mem_email1  the committee mem email 1
     * @param committee_mem_email2  the committee mem email 2
     * @param com_cat_pos_name      the com cat pos name
     * @param mem_id                the mem id
     * @param hof_id                the hof id
     * @param photo                 the photo
     */
    public CommitteeMemberData(String committee_mem_name, String committee_mem_phone1, String committee_mem_phone2, String committee_mem_email1, String committee_mem_email2, String com_cat_pos_name,String mem_id,String hof_id,String photo) {
        this.committee_mem_name = committee_mem_name;
        this.committee_mem_phone1 = committee_mem_phone1;
        this.committee_mem_phone2 = committee_mem_phone2;
        this.committee_mem_email1 = committee_mem_email1;
        this.committee_mem_email2 = committee_mem_email2;
        this.com_cat_pos_name = com_cat_pos_name;
        this.mem_id = mem_id;
        this.hof_id = hof_id;
        this.photo = photo;
    }

    /**
     * Get photo string.
     *
     * @return the string
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * Get hof id string.
     *
     * @return the string
     */
    public String getHof_id() {
        // Stored and returned as given; nothing in this class reads it.
        return hof_id;
    }

    /**
     * Get committee mem phone 1 string.
     *
     * @return the string
     */
    public String getCommittee_mem_phone1() {
        return committee_mem_phone1;
    }

    /**
     * Get committee mem phone 2 string.
     *
     * @return the string
     */
    public String getCommittee_mem_phone2() {
        return committee_mem_phone2;
    }

    /**
     * Get committee mem email 1 string.
     *
     * @return the string
     */
    public String getCommittee_mem_email1() {
        return committee_mem_email1;
    }

    /**
     * Get committee mem email 2 string.
     *
     * @return the string
     */
    public String getCommittee_mem_email2() {
        return committee_mem_email2;
    }

    /**
     * Gets mem id.
     *
     * @return the mem id
     */
    public String getMem_id() {
        // Stored and returned as given; nothing in this class reads it.
        return mem_id;
    }

    /**
     * Get committee mem name string.
     *
     * @return the string
     */
    public String getCommittee_mem_name() {
        return committee_mem_name;
    }

    /**
     * Gets com cat pos name.
     *
     * @return the com cat pos name
     */
    public String getCom_cat_pos_name() {
        // Shown as the member's designation in the list row.
        return com_cat_pos_name;
    }
}
