/*
 * Describes one position with an id, a name and its list of CommitteeMember objects, exposed
 * read-only through getters.
 */
package com.allelia.bemtc.model.committee;

import java.util.List;

public class Position {
    private String id;
    private String name;
    private List<CommitteeMember> member;

    /**
     * The sort order is stored as text, so comparing "10" with "2" as strings puts "10" first;
     * parse it to an integer before ordering by it.
     */
    private String pos_sort_order;

    public Position() {
    }

    public String getPos_sort_order() {
        return pos_sort_order;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CommitteeMember> getMember() {
        return member;
    }
}
