/*
 * Shows worship timings read from the local database and syncs them from a server. onViewCreated
 * first calls fetchData, which sends a request only when the stored server and worship dates
 * differ. It then builds the list from the table at once. Because the request is asynchronous, its
 * deletes, updates and inserts are written after the list is built and appear the next time the
 * view is created. After a sync with status 1, the stored worship date becomes the response's
 * modified date.
 */
package com.allelia.bemtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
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

import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.WorshipAdapter;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.RequestData;
import com.allelia.bemtc.model.WorshipDataAdapter;
import com.allelia.bemtc.model.worshiptime.WorshipTimeResponse;
import com.allelia.bemtc.util.CommonUtil;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentWorshipTime extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    private RecyclerView.LayoutManager mLayoutManager;
    private WorshipAdapter mAdapter;
    @BindView(R.id.rview_worship)
    RecyclerView rviewWorship;

    public FragmentWorshipTime() {

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.fragment_worship, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind( getActivity());
        rviewWorship.setHasFixedSize(true);
        // fetchData only enqueues the call and returns, so getArrayList below reads the table
        // before any server change has been written.
        fetchData();
        mLayoutManager = new LinearLayoutManager(getActivity());
        rviewWorship.setLayoutManager(mLayoutManager);
        mAdapter = new WorshipAdapter(getContext(), getArrayList());
        rviewWorship.setAdapter(mAdapter);
    }

    public static FragmentWorshipTime newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentWorshipTime titleFragment = new FragmentWorshipTime();
        titleFragment.setArguments(args);
        return titleFragment;
    }
    private void fetchData(){
        // When both stored dates are equal no request is sent, and the list comes from the
        // database alone.
        if(!SharedPrefsUtils.get_worship_server(getContext()).equals(SharedPrefsUtils.get_worship_date(getContext()))){
            // The request carries the platform string, the device's Android ID, a generated key
            // and the locally stored worship date.
            final RequestData data=new RequestData("android", Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID),CommonUtil.generateKey(getContext()),SharedPrefsUtils.get_worship_date(getContext()));
             RestManager.WorshipTime(getContext(),data).enqueue(new Callback<WorshipTimeResponse>() {
                @Override
                public void onResponse(Call<WorshipTimeResponse> call, Response<WorshipTimeResponse> response) {
                    Database db=new Database(getContext());
                    db.openToWrite();
                    // A null body or any status other than 1 writes nothing and leaves the stored
                    // date unchanged, so the next fetchData sends the request again; the database
                    // is still closed below.
                    if((response.body())!=null&&(response.body()).getStatus()==1) {
                        for (int i = 0; i < response.body().getWorkshiptime().size(); i++) {
                            // Each entry is applied by id: a del_status of "1" deletes the row,
                            // and any other value updates or inserts it.
                            if(response.body().getWorkshiptime().get(i).getDel_status().equals("1")){
                                db.delete_worship(response.body().getWorkshiptime().get(i).getId());
                            }else{
                                // update_worship returns a count, and 0 means no row had this id.
                                // For example, an entry with a new id updates nothing and is then
                                // inserted.
                                long c=db.update_worship(response.body().getWorkshiptime().get(i).getId(),response.body().getWorkshiptime().get(i).getTitle(),response.body().getWorkshiptime().get(i).getDay(),response.body().getWorkshiptime().get(i).getTime(),response.body().getWorkshiptime().get(i).getLast_modified());
                                if(c==0){
                                    db.insert_worship(response.body().getWorkshiptime().get(i).getId(), response.body().getWorkshiptime().get(i).getTitle(),response.body().getWorkshiptime().get(i).getDay(),response.body().getWorkshiptime().get(i).getTime(),response.body().getWorkshiptime().get(i).getLast_modified());
                                }
                            }
                        }
                        // Saved only after the whole loop, so the date advances once per applied
                        // response.
                        SharedPrefsUtils.set_worship_date(getContext(),response.body().getModified_date());
                    }
                    db.close();
                }
                @Override
                public void onFailure(Call<WorshipTimeResponse> call, Throwable t) {
                    // A failed call only shows a toast; no row and no stored date is changed.
                    Toast.makeText(getContext(),"No Response,Check internet connection",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Builds a new list from every worship row, mapping four columns by name. An empty cursor
     * gives an empty list, which the adapter still receives.
     */
    private  ArrayList<WorshipDataAdapter> getArrayList() {
        Database db = new Database(getContext());
        db.openToRead();
        ArrayList<WorshipDataAdapter> items = new ArrayList<>();
        Cursor cursor = db.get_worship();
        if (cursor.moveToFirst()) {
            do {
                items.add(new WorshipDataAdapter(cursor.getString(cursor.getColumnIndex("worship_id")), cursor.getString(cursor.getColumnIndex("worship_title")),cursor.getString(cursor.getColumnIndex("worship_day")),cursor.getString(cursor.getColumnIndex("worship_time"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return items;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
