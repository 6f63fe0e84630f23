/*
 * Displays worship entries as read-only rows of title, day and time; the rows have no click
 * handling. The list and context are stored in static fields through the constructor, so building
 * another WorshipAdapter replaces the list that every instance shows.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;
import com.allelia.bemtc.model.WorshipDataAdapter;

import java.util.ArrayList;

public class WorshipAdapter extends RecyclerView.Adapter<WorshipAdapter.ViewHolder> {
    static ViewHolder vh;
    static Context context;
    private static ArrayList<WorshipDataAdapter> mDataset;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private CustomTextView title;
        private CustomTextView day;
        private CustomTextView time;


        public ViewHolder(View view) {
            super(view);
            Ini(view);
        }

        /**
         * Looks up the three CustomTextView fields once per holder, so binding only has to set
         * text.
         */
        private void Ini(View view) {
            title=view.findViewById(R.id.worship_title);
            day =view.findViewById(R.id.worship_day);
            time=view.findViewById(R.id.worship_time);
        }
    }


    public WorshipAdapter(Context context, ArrayList<WorshipDataAdapter> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int i) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.worshipadapter, parentViewGroup, false);
        vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Each bind sets all three fields, so a recycled holder never keeps text from an earlier row.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.day.setText(mDataset.get(i).getDay());
        viewHolder.time.setText(mDataset.get(i).getTime());
        viewHolder.title.setText(mDataset.get(i).getTitle());
    }



    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
