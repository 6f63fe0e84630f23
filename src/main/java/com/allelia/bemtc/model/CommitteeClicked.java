/*
 * Carries three int values, parent, child and flag, which are fixed at construction and returned
 * unchanged by its getters.
 */
package com.allelia.bemtc.model;

public class CommitteeClicked {

    private int parent,child,flag;

    public CommitteeClicked(int parent, int child,int flag) {
        this.parent = parent;
        this.child = child;
        this.flag=flag;
    }

    public int getParent() {
        return parent;
    }

    public int getFlag() {
        return flag;
    }

    public int getChild() {
        return child;
    }
}
