/*
 * Lists every member of the given dataset with their name and blood group, one row per dataset
 * position with no filtering. It reuses the family_custom_view row layout that the birthday list
 * uses.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.model.FamilyViewData;

import java.util.ArrayList;

public class FamilyBloodAdapter extends RecyclerView.Adapter<FamilyBloodAdapter.ViewHolder> {
    private static Context context;
    private ArrayList<FamilyViewData> mDataset;

    public FamilyBloodAdapter(Context context, ArrayList<FamilyViewData> data) {
        this.context = context;
        mDataset = data;
    }

    @NonNull
    @Override
    public FamilyBloodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_custom_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyBloodAdapter.ViewHolder holder, int position) {
        // The blood group text is set as given, so an empty value gives a blank cell rather than a
        // skipped row.
        holder.blood_group.setText(mDataset.get(position).getBloodgroup());
        holder.family_mem_name.setText(mDataset.get(position).getFamily_mem_name());
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so its current size is used each time the view asks.
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView blood_group, family_mem_name;

        public ViewHolder(View view) {
            super(view);
            // In this shared layout family_relation holds the member's name and family_mem_name
            // holds the value column, here the blood group.
            family_mem_name = view.findViewById(R.id.family_relation);
            blood_group = view.findViewById(R.id.family_mem_name);
        }
    }
}
