/*
 * Feeds a list of CommitteeCategory parents, each holding CommitteeMemberData children, to an
 * expandable RecyclerView adapter from the expandablerecyclerview library. Parent rows are
 * inflated from committee_viewholder2 and children from committee_viewholder1, then filled by each
 * holder's bind method. The library tells parents from children by view type, so the three type
 * methods at the end must agree with each other.
 */
package com.allelia.bemtc.expandrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.allelia.bemtc.R;

import java.util.List;

/**
 * The type Committee category adapter.
 */
public class CommitteeCategoryAdapter extends ExpandableRecyclerAdapter<CommitteeCategory,CommitteeMemberData,CommitteeCategoryViewHolder,CommitteeViewHolder> {

    private LayoutInflater mInflater;
    private List<CommitteeCategory> committeeCategories;
    private Context context;

    /**
     * Instantiates a new Committee category adapter.
     *
     * @param _context           the context
     * @param committeeCategries the committee categries
     */
    public CommitteeCategoryAdapter(Context _context, List<CommitteeCategory> committeeCategries) {
        // The same list object goes to the base class and into committeeCategories, so both refer
        // to one list.
        super(committeeCategries);
        committeeCategories = committeeCategries;
        mInflater = LayoutInflater.from(_context);
        context = _context;
    }

    @Override
    public CommitteeCategoryViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View headerView = mInflater.inflate(R.layout.committee_viewholder2, parentViewGroup, false);
        return new CommitteeCategoryViewHolder(headerView);
    }

    @Override
    public CommitteeViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View childView = mInflater.inflate(R.layout.committee_viewholder1, childViewGroup, false);
        // Child holders also get the context; parent holders take only the inflated view.
        return new CommitteeViewHolder(childView,context);
    }

    @Override
    public void onBindParentViewHolder(CommitteeCategoryViewHolder parentViewHolder, int position, CommitteeCategory parent) {
        parentViewHolder.bind(parent);
    }

    @Override
    public void onBindChildViewHolder(CommitteeViewHolder childViewHolder, int parentPosition, int childPosition, CommitteeMemberData child) {
        childViewHolder.bind(child);
    }

    /**
     * Every child row is type 1 and every parent row type 0, and isParentViewType maps only 0 back
     * to parent. Changing one of these numbers without the others would make the library build the
     * wrong holder for a row.
     */
    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        return 1;
    }

    @Override
    public int getParentViewType(int parentPosition) {
        return 0;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        return viewType == 0;
    }
}
