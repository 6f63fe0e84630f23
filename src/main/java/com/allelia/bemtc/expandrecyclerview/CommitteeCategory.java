package com.allelia.bemtc.expandrecyclerview;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

/**
 * The type Committee category.
 */
public class CommitteeCategory implements Parent<CommitteeMemberData> {

    private boolean expanded;
    private String mName;
    /**
     * The list is held by reference, not copied, so changes made by the caller show in the
     * adapter.
     */
    private List<CommitteeMemberData> memberDatas;

    /**
     * Instantiates a new Committee category.
     *
     * @param name        the name
     * @param memberDatas the member datas
     * @param expanded    the expanded
     */
    public CommitteeCategory(String name, List<CommitteeMemberData> memberDatas,boolean expanded) {
        mName = name;
        this.memberDatas = memberDatas;
        this.expanded = expanded;
    }

    /**
     * Get name string.
     *
     * @return the string
     */
    public String getName() {
        return mName;
    }


    @Override
    public List<CommitteeMemberData> getChildList() {
        return memberDatas;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Read by the expandable adapter to decide whether the group starts open.
        return expanded;
    }

    /**
     * Gets committee.
     *
     * @param pos the pos
     * @return the committee
     */
    public CommitteeMemberData getCommittee(int pos){
        // Throws IndexOutOfBoundsException when pos is outside the member list.
        return memberDatas.get(pos);
    }

}
