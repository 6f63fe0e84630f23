/*
 * Lists committee members grouped by category in an expandable list and reacts to taps reported
 * through EventBus. getArrayList builds the groups from Database when the view is created. The
 * same categories list is then indexed by the parent and child positions of each CommitteeClicked
 * event. Flag 0 opens FamilyDetails for the member's family head, flags 1 and 2 show dialogs with
 * the member's phone numbers, and any other flag shows one with the email addresses. The fragment
 * registers on the default bus when its view is created and unregisters on detach.
 */
package com.allelia.bemtc.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.allelia.bemtc.R;
import com.allelia.bemtc.activities.FamilyDetails;
import com.allelia.bemtc.custom.DynamicProgressDialog;
import com.allelia.bemtc.custom.DynamicProgressDialog1;
import com.allelia.bemtc.custom.DynamicProgressDialog2;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.expandrecyclerview.CommitteeCategory;
import com.allelia.bemtc.expandrecyclerview.CommitteeCategoryAdapter;
import com.allelia.bemtc.expandrecyclerview.CommitteeMemberData;
import com.allelia.bemtc.model.CommitteeClicked;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentCommittee extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.rview_committee)
    RecyclerView rviewCommittee;
    private CommitteeCategoryAdapter mAdapter;
    /**
     * Built in onViewCreated and read by clicked, getPhoneList and getEmailList. The parent and
     * child of a click event must be positions in this list and in its child lists.
     */
    private ArrayList<CommitteeCategory> categories;
    private Intent intent;

    public static FragmentCommittee newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentCommittee fragment = new FragmentCommittee();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.committee_members, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(getActivity());
        // The check is needed because onViewCreated can run again while the fragment stays
        // attached, and EventBus throws when the same subscriber registers twice. The matching
        // unregister is in onDetach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Uses the same id as the ButterKnife binding made in onCreateView, so this sets the field
        // to the same view again.
        rviewCommittee = view.findViewById(R.id.rview_committee);

        categories = getArrayList();
        mAdapter = new CommitteeCategoryAdapter(getContext(), categories);
        mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int position) {

            }

            @Override
            public void onParentCollapsed(int position) {

            }
        });
        rviewCommittee.setAdapter(mAdapter);
        rviewCommittee.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Subscribe
    public void clicked(CommitteeClicked committeeClicked) {
        // Every index into categories below comes from the event, so a parent or child out of
        // range throws IndexOutOfBoundsException.
        if (committeeClicked.getFlag() == 0) {
            // A mem_id of "0" or an empty hof_id means the member was not found locally, so
            // nothing is opened.
            if (categories.get(committeeClicked.getParent()).getChildList().get(committeeClicked.getChild()).getMem_id().equals("0")
                    || categories.get(committeeClicked.getParent()).getChildList().get(committeeClicked.getChild()).getHof_id().equals("")) {
                Toast.makeText(getContext(), "No data found in database", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(getContext(), FamilyDetails.class);
                Database database = new Database(getContext());
                database.openToRead();
                // The hof_id extra is the head row's id column as read here. If getHeadMember
                // finds no row, FamilyDetails starts without a hof_id extra.
                Cursor dataSet = database.getHeadMember(categories.get(committeeClicked.getParent()).getChildList().get(committeeClicked.getChild()).getHof_id());
                if (dataSet.moveToFirst()) {
                    intent.putExtra("hof_id", dataSet.getString(dataSet.getColumnIndex("id")));
                }
                dataSet.close();
                database.close();
                getContext().startActivity(intent);
            }
        } else if (committeeClicked.getFlag() == 1) {
            // Flags 1 and 2 build the same phone list and differ only in which dialog class shows
            // it.
            new DynamicProgressDialog(getContext(), true, getPhoneList(committeeClicked.getParent(), committeeClicked.getChild()), null).show();

        } else if (committeeClicked.getFlag() == 2) {
            new DynamicProgressDialog1(getContext(), true, getPhoneList(committeeClicked.getParent(), committeeClicked.getChild()), null).show();


        } else {
            // Any flag other than 0, 1 or 2 ends up here.
            new DynamicProgressDialog2(getContext(), true, getEmailList(committeeClicked.getParent(), committeeClicked.getChild()), null).show();

        }

    }

    /**
     * Groups consecutive rows by committee_cat_name: a group closes when the name changes, and the
     * last one closes after the loop, so rows must arrive ordered by category. Rows A, A, B, A
     * give three groups: A with two members, B with one and A with one. Only the first group gets
     * true as its third constructor argument. An empty cursor returns an empty list.
     */
    private ArrayList<CommitteeCategory> getArrayList() {
        ArrayList<CommitteeCategory> adapter_list = new ArrayList<>();
        Database database = new Database(getContext());
        database.openToRead();
        // A second Database instance handles the getMember lookup for each row while the cursor
        // from the first is still being read.
        Database database1 = new Database(getContext());
        database1.openToRead();
        Cursor dataSet = database.getCommitteeMembers();
        if (dataSet.moveToFirst()) {
            ArrayList<CommitteeMemberData> mems = new ArrayList<>();
            String cat_name = dataSet.getString(dataSet.getColumnIndex("committee_cat_name"));

            do {
                if (!cat_name.equals(dataSet.getString(dataSet.getColumnIndex("committee_cat_name")))) {
                    if (adapter_list.size() == 0) {
                        adapter_list.add(new CommitteeCategory(cat_name, mems, true));
                    } else {
                        adapter_list.add(new CommitteeCategory(cat_name, mems, false));
                    }
                    cat_name = dataSet.getString(dataSet.getColumnIndex("committee_cat_name"));
                    mems = new ArrayList<>();

                }

                Cursor memberData = database1.getMember(dataSet.getString(dataSet.getColumnIndex("committee_mem_id")));
                // Both stay empty when the member id has no match, and clicked then treats the
                // empty hof_id as not found.
                String hof_id = "";
                String img = "";
                if (memberData.moveToFirst()) {
                    hof_id = memberData.getString(memberData.getColumnIndex("headid"));

                    img = memberData.getString(memberData.getColumnIndex("member_photo"));


                }

                memberData.close();

                mems.add(new CommitteeMemberData(dataSet.getString(dataSet.getColumnIndex("committee_mem_name")), dataSet.getString(dataSet.getColumnIndex("committee_mem_phone")), dataSet.getString(dataSet.getColumnIndex("committee_mem_phone1")), dataSet.getString(dataSet.getColumnIndex("committee_mem_email1"))
                        , dataSet.getString(dataSet.getColumnIndex("committee_mem_email2")), dataSet.getString(dataSet.getColumnIndex("committee_cat_pos_name")), dataSet.getString(dataSet.getColumnIndex("committee_mem_id")), hof_id, img));
            } while (dataSet.moveToNext());

            // Adds the final group, which the loop never closes because no later name change
            // follows it.
            if (adapter_list.size() == 0) {
                adapter_list.add(new CommitteeCategory(cat_name, mems, true));
            } else {
                adapter_list.add(new CommitteeCategory(cat_name, mems, false));
            }


        }
        dataSet.close();
        database1.close();
        database.close();

        return adapter_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Unregistering here, not in onDestroyView, keeps the subscription across view recreation,
        // which the register check in onViewCreated relies on.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Returns the member's non-empty numbers in phone1, phone2 order, so zero to two entries. With
     * phone1 empty and phone2 set, the list holds only phone2.
     */
    private ArrayList<String> getPhoneList(int parent, int child) {
        ArrayList<String> strings = new ArrayList<>();
        if (!categories.get(parent).getChildList().get(child).getCommittee_mem_phone1().equals("")) {
            strings.add(categories.get(parent).getChildList().get(child).getCommittee_mem_phone1());
        }
        if (!categories.get(parent).getChildList().get(child).getCommittee_mem_phone2().equals("")) {
            strings.add(categories.get(parent).getChildList().get(child).getCommittee_mem_phone2());
        }
        return strings;
    }


    /**
     * Same rule as getPhoneList, applied to email1 and email2.
     */
    private ArrayList<String> getEmailList(int parent, int child) {
        ArrayList<String> strings = new ArrayList<>();
        if (!categories.get(parent).getChildList().get(child).getCommittee_mem_email1().equals("")) {
            strings.add(categories.get(parent).getChildList().get(child).getCommittee_mem_email1());
        }
        if (!categories.get(parent).getChildList().get(child).getCommittee_mem_email2().equals("")) {
            strings.add(categories.get(parent).getChildList().get(child).getCommittee_mem_email2());
        }
        return strings;
    }

}
