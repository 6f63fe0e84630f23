/*
 * Lists prayer meetings with the group, the head-of-family name and photo, and the meeting date,
 * and opens FamilyDetails for the tapped row's hof_id. Photos load through Picasso. The no_person
 * drawable is the placeholder for a remote image and is also the image itself when the url is
 * empty. Context and dataset are static, so onClick uses whatever the most recently constructed
 * adapter stored.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.activities.FamilyDetails;
import com.allelia.bemtc.model.MeetingAdapterData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MeetingsAdapter extends RecyclerView.Adapter<MeetingsAdapter.ViewHolder> {
    private static Context context;
    /**
     * Static so the static ViewHolder's onClick can look up the tapped row's hof_id.
     */
    private static ArrayList<MeetingAdapterData> mDataset;

    public MeetingsAdapter(Context context, ArrayList<MeetingAdapterData> data) {
        this.context = context;
        mDataset = data;
    }

    @NonNull
    @Override
    public MeetingsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prayer_meeting_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingsAdapter.ViewHolder holder, int position) {
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        holder.hof_name.setText(mDataset.get(position).getHof_name());


        // A Picasso load is issued in both branches, so a recycled ImageView gets the default
        // image instead of keeping the previous row's photo.
        if(!mDataset.get(position).getHof_image().equals(""))
            Picasso.get().load(mDataset.get(position).getHof_image()).placeholder(R.drawable.no_person).into(holder.hof_photo);
        else
            Picasso.get().load(R.drawable.no_person).into(holder.hof_photo);
        // The pm_time view shows the pm_date text exactly as given.
        holder.pm_time.setText(mDataset.get(position).getPm_date());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView prayer_group, hof_name, pm_time;
        private ImageView hof_photo;
        private LinearLayout meeting_layout;

        public ViewHolder(View view) {
            super(view);
            prayer_group = view.findViewById(R.id.pm_group);
            hof_name = view.findViewById(R.id.pm_hof_name);
            pm_time = view.findViewById(R.id.pm_datetime);
            hof_photo = view.findViewById(R.id.pm_hof_photo);
            meeting_layout = view.findViewById(R.id.meeting_view);
            meeting_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.meeting_view) {
                // Uses the static context, so the activity starts from whatever context the latest
                // adapter was given.
                Intent i = new Intent(context, FamilyDetails.class);
                // Only hof_id is passed, under the same key that Member_Location_Adapter uses to
                // open FamilyDetails.
                i.putExtra("hof_id", mDataset.get(getAdapterPosition()).getHof_id());
                context.startActivity(i);
            }
        }
    }
}
