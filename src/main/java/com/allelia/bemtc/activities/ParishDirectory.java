/*
 * Lists parish members from the local database, with search by name or by address and a side
 * drawer for filtering by prayer group. onCreate binds the views, inflates the filter panel into
 * the drawer frame and starts LoadMembers. Its background step fills the member list, the
 * prayer-group list and the index map, and its final step on the main thread builds both adapters.
 * Typing narrows the member adapter by name or address depending on searchtype. Prayer-group
 * choices arrive as EventBus events while the activity is between onResume and onStop. Every
 * filter builds a new list from mParishMember.
 */
package com.allelia.bemtc.activities;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.bemtc.FastScrollRecycler.FastScrollRecyclerViewItemDecoration;
import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.FilterAdapter;
import com.allelia.bemtc.adapter.MyAdapter;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.ParishMemberData;
import com.allelia.bemtc.model.PrayerGroupData;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.Singleton;
import com.allelia.bemtc.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ParishDirectory  extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.search_name)
    EditText searchName;

    /**
     * mRecyclerView shows the members, and rfilter_group shows the prayer groups inside the filter
     * drawer.
     */
    private RecyclerView mRecyclerView, rfilter_group;
    /**
     * Holds the full member list loaded by FetchData. Every search and filter reads from it and
     * leaves it unchanged.
     */
    private ArrayList<ParishMemberData> mParishMember;

    private MyAdapter mAdapter;
    private ImageButton filter_bt,place_search,person_search;
    private FrameLayout layout;
    private DrawerLayout drawerLayout;
    private View menuLayout;
    private ImageView filter_back, search, close;
    /**
     * Index map read from the database and handed to MyAdapter; a later duplicate key overwrites
     * the earlier entry.
     */
    HashMap<String, Integer> mapIndext = new HashMap<>();
    /**
     * Distinct prayer groups, shared by MyAdapter and the drawer's FilterAdapter.
     */
    ArrayList<PrayerGroupData> prayer_group = new ArrayList<>();
    private FilterAdapter adapter;
    private TextView activity_name;
    private ImageView back_button;

    @Override
    protected int getLayoutResource() {
        return R.layout.parish_directory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        init();

        // Starts the shared filter selection as an empty list each time this screen is created.
        Singleton.getInstance().filterData = new ArrayList<>();
        mParishMember = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate adds the panel to the filter frame and returns that
        // frame, so the lookups below search inside it.
        menuLayout = inflater.inflate(R.layout.filter_layout, layout, true);
        rfilter_group = menuLayout.findViewById(R.id.rview_group);
        filter_back = menuLayout.findViewById(R.id.filter_back);
        filter_back.setOnClickListener(this);
        search = menuLayout.findViewById(R.id.search_group_bt);
        search.setOnClickListener(this);
        close = menuLayout.findViewById(R.id.close_search);
        close.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.rview_members);
        mRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

       Listners();

        // Loads the data off the main thread. mAdapter stays null until this task finishes.
        new LoadMembers().execute();
    }

    /**
     * Wires the search box so that typing filters the list and Enter or Done hides the keyboard.
     */
    private void Listners() {
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Non-empty text filters the full list afresh on each change. Text cleared by
                // deleting (before > 0) restores the full list: deleting the last "a" gives length
                // 0 and before 1.
                if (s.length() > 0) {
                    if (searchtype == 0) {
                        mAdapter.setFilter(Searchfilter(s.toString()));
                    }else{
                        mAdapter.setFilter(SearchPlace(s.toString()));
                    }
                } else if (before > 0) {
                    mAdapter.setFilter(mParishMember);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        searchName.setOnEditorActionListener((v, actionId, event) -> {

            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {

                Util.hideSoftKeyboard(ParishDirectory.this);
            }
            // Returning false leaves the event unhandled, so the editor's default action still
            // runs after the keyboard is hidden.
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The check keeps a repeated onResume from registering twice, which EventBus rejects
            // with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the LoadMembers background thread. It clears both lists first, so a reload does not
     * append duplicates.
     */
    private void FetchData() {
        mParishMember.clear();
        prayer_group.clear();
        Database my = new Database(this);
        my.openToRead();
        Cursor mCur = my.getDistinctPrayerGroup();
        // moveToFirst returns false for an empty result, so no groups are added.
        if (mCur.moveToFirst()) {
            do {
                prayer_group.add(new PrayerGroupData(mCur.getString(mCur.getColumnIndex("prayer_group_id")),
                        mCur.getString(mCur.getColumnIndex("prayer_group"))));

            } while (mCur.moveToNext());

        }
        mCur.close();
        Database dbAdapter = new Database(this);
        dbAdapter.openToRead();

        Cursor resultCursor = dbAdapter.getallMembers();

        if (resultCursor.moveToFirst()) {
            do {

                // Columns are looked up by name, so the query must return all seven of these
                // columns.
                ParishMemberData data = new ParishMemberData(resultCursor.getString(resultCursor.getColumnIndex("headid")),
                        resultCursor.getString(resultCursor.getColumnIndex("name")),
                        resultCursor.getString(resultCursor.getColumnIndex("member_photo")),
                        resultCursor.getString(resultCursor.getColumnIndex("prayer_group")),
                        resultCursor.getString(resultCursor.getColumnIndex("prayer_group_id")),
                        resultCursor.getString(resultCursor.getColumnIndex("address")),
                        resultCursor.getString(resultCursor.getColumnIndex("internal_id")));
                mParishMember.add(data);


            } while (resultCursor.moveToNext());
        }
        my.close();
        resultCursor.close();

        Cursor map = dbAdapter.get_DirectoryMapIndex();
        if (map.moveToFirst()) {
            // The old index is cleared only when the new query has rows. An empty result leaves
            // the previous entries in place.
            mapIndext.clear();
            do {
                // Column 0 is the key and column 1 is its value.
                mapIndext.put(map.getString(0), map.getInt(1));

            } while (map.moveToNext());

        }

        map.close();
        dbAdapter.close();


    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onResume.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the selected prayer-group ids. An empty selection shows every member again.
     */
    @Subscribe
    public void onFilterReceived(ArrayList<String> filterData) {

        if (filterData.size() == 0) {
            mAdapter.refresh(mParishMember);
        } else {
            mAdapter.setFilter(filter(filterData));
        }

    }

    /**
     * Loads the directory off the main thread and wires the views afterwards. onPreExecute shows
     * the dialog, doInBackground runs FetchData, and onPostExecute hides the dialog and builds
     * both adapters.
     */
    private class LoadMembers extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... params) {

            FetchData();
            return "executed";
        }

        @Override
        protected void onPostExecute(String result) {

            ShowDialog(false);
            mRecyclerView.setVisibility(View.VISIBLE);
            FastScrollRecyclerViewItemDecoration decoration = new FastScrollRecyclerViewItemDecoration(context);
            mRecyclerView.addItemDecoration(decoration);

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // The adapter receives the same mParishMember list that the search and filter methods
            // read from.
            mAdapter = new MyAdapter(context, mParishMember, mapIndext, prayer_group);
            mRecyclerView.setAdapter(mAdapter);


            rfilter_group.setHasFixedSize(true);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            rfilter_group.setLayoutManager(layoutManager);
            adapter = new FilterAdapter(context,prayer_group);
            rfilter_group.setAdapter(adapter);


        }


        @Override
        protected void onPreExecute() {

            ShowDialog(true);

        }
    }

    /**
     * Sets the title, finds the header views and buttons, and sends their clicks to onClick.
     */
    private void init() {
        activity_name = findViewById(R.id.activity_name);
        activity_name.setText("Members List");
        back_button = findViewById(R.id.search_back);
        back_button.setOnClickListener(this);
        filter_bt = findViewById(R.id.filter_button);
        filter_bt.setOnClickListener(this);
        layout = findViewById(R.id.filter_layout);
        drawerLayout = findViewById(R.id.drawer_layout1);
        place_search=findViewById(R.id.place_search);
        place_search.setOnClickListener(this);
        person_search=findViewById(R.id.person_search);
        person_search.setOnClickListener(this);


    }

    /**
     * Returns a new list of members whose name contains the text. If an exception occurs it is
     * printed, and the matches found so far are returned.
     */
    private ArrayList<ParishMemberData> Searchfilter(String text) {
        ArrayList<ParishMemberData> filteredList = new ArrayList<>();

        try {
            for (int n = 0; n < mParishMember.size(); n++) {
                // Matching is a case-insensitive substring test; a member with no name is passed
                // over.
                if (mParishMember.get(n).getName() != null && mParishMember.get(n).getName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(mParishMember.get(n));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filteredList;
    }

    /**
     * Works like Searchfilter but on the address, with the same case-insensitive substring test,
     * and members with a null address are skipped. For "road", an address of "Main Road" matches.
     */
    private ArrayList<ParishMemberData> SearchPlace(String text) {
        ArrayList<ParishMemberData> filteredList = new ArrayList<>();

        try {
            for (int n = 0; n < mParishMember.size(); n++) {
                if (mParishMember.get(n).getAddress() != null && mParishMember.get(n).getAddress().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(mParishMember.get(n));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filteredList;
    }

    /**
     * Results come grouped in the order of the selected ids. For ids "3" then "7", all group-3
     * members come before all group-7 members, and a repeated id lists its members twice.
     */
    private ArrayList<ParishMemberData> filter(ArrayList<String> filterData) {
        ArrayList<ParishMemberData> filteredList = new ArrayList<>();
        for (int m = 0; m < filterData.size(); m++) {
            for (ParishMemberData data : mParishMember) {
                // A member with no prayer group id matches only a group with none.
                if (TextUtils.equals(data.getPrayer_group_id(), filterData.get(m))) {
                    filteredList.add(data);
                }
            }
        }
        return filteredList;
    }

    /**
     * 0 searches by name. Any other value, set to 2 by place_search, searches by address.
     */
    private int searchtype=0;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.person_search:
                searchName.setHint("Search by Name");
                searchtype=0;
                break;
            case R.id.place_search:
                searchName.setHint("Search by Address");
                searchtype=2;
                break;
            case R.id.search_back: {
                onBackPressed();

                break;

            }
            case R.id.filter_back: {
                // filter_back and filter_button both toggle the right-hand drawer in the same way.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            }
            case R.id.filter_button: {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            }


        }
    }
}
