/*
 * Shows the obituary list in a RecyclerView, or a placeholder frame when there are no rows.
 * onCreateView inflates the layout and binds both views. onViewCreated then loads every obituary
 * row from the local database into mdataset, and ini attaches an adapter or, for an empty result,
 * hides the list and shows the placeholder. newInstance stores a page number in the arguments
 * under ARG_PAGE.
 */
package com.allelia.bemtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.ObituaryAdapter;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.ObituaryDataAdapter;

import java.util.ArrayList;

public class FragmentObituary extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE1";
    private ObituaryAdapter mAdapter;
    @BindView(R.id.rview_obituary)
    RecyclerView rviewObituary;
    @BindView(R.id.no_obituary)
    FrameLayout noObituary;
    /**
     * The adapter receives this list itself, and getObituaryList clears and refills this same
     * list.
     */
    private ArrayList<ObituaryDataAdapter> mdataset = new ArrayList<>();


    public FragmentObituary() {

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.obituary_fragment, container, false);
        // Fills the @BindView fields from rootView; this must run before ini touches rviewObituary
        // or noObituary.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind( getActivity());
        // getObituaryList refills mdataset and returns that same list, so a view built again on
        // this fragment shows each row once.
        mdataset=getObituaryList();
        ini();
    }

    private void ini(){
        rviewObituary.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rviewObituary.setLayoutManager(mLayoutManager);
        // With zero rows no adapter is set at all; the list is hidden and the placeholder frame is
        // shown instead.
        if(mdataset.size()>0) {
            mAdapter = new ObituaryAdapter(getContext(), mdataset);
            rviewObituary.setAdapter(mAdapter);
        }else{
            rviewObituary.setVisibility(View.GONE);
            noObituary.setVisibility(View.VISIBLE);
        }
    }

    public static FragmentObituary newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentObituary fragment = new FragmentObituary();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Opens the database for reading and maps each cursor row to an ObituaryDataAdapter by five
     * column names, passed in constructor order. The cursor and then the database are closed
     * before the filled mdataset is returned.
     */
    private ArrayList<ObituaryDataAdapter> getObituaryList(){
        Database db = new Database(getContext());
        db.openToRead();
        Cursor cursor = db.get_obituary();
        mdataset.clear();
        // moveToFirst is false for an empty cursor, so nothing is added and the cleared list stays
        // empty.
        if (cursor.moveToFirst()) {
            do {
                mdataset.add(new ObituaryDataAdapter(cursor.getString(cursor.getColumnIndex("obituary_id")), cursor.getString(cursor.getColumnIndex("obituary_name")),cursor.getString(cursor.getColumnIndex("obituary_description")),cursor.getString(cursor.getColumnIndex("obituary_date")),cursor.getString(cursor.getColumnIndex("obituary_url"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mdataset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
