/*
 * Lists members by name and distance and opens FamilyDetails with the tapped member's id as
 * hof_id. setFilter can swap the shown list. mOriginalMemberModel keeps the list given to the
 * constructor and is public for callers to read. Binding and clicks both read mMemberModel, so a
 * tap maps to the rows currently shown.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.activities.FamilyDetails;
import com.allelia.bemtc.model.MemberLocationModel;

import java.util.ArrayList;
import java.util.List;

public class Member_Location_Adapter extends RecyclerView.Adapter<Member_Location_Adapter.ViewHolder> {

    static Context context;
    private List<MemberLocationModel> mMemberModel;
    /**
     * Set once to the constructor's list and left alone by setFilter; it starts as the same object
     * as mMemberModel, not a copy.
     */
    public List<MemberLocationModel> mOriginalMemberModel;

    public Member_Location_Adapter(Context context, List<MemberLocationModel> models) {
        this.context = context;
        this.mMemberModel = models;
        mOriginalMemberModel = models;
    }

    @NonNull
    @Override
    public Member_Location_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_location_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Member_Location_Adapter.ViewHolder holder, int position) {
        holder.bind(mMemberModel.get(position));
    }

    @Override
    public int getItemCount() {
        return mMemberModel.size();
    }

    public void setFilter(List<MemberLocationModel> models) {
        // Copies into a new list, so later changes to models do not affect the rows shown.
        mMemberModel = new ArrayList<>();
        mMemberModel.addAll(models);
        // Refreshes every row, since the new list can differ anywhere.
        notifyDataSetChanged();
    }

    /**
     * Non-static, so onClick reads this adapter's current mMemberModel even after setFilter
     * replaces it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView Name_tv;
        public TextView Address_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            Name_tv = itemView.findViewById(R.id.parish_adapter_txt);
            Address_tv = itemView.findViewById(R.id.parish_address_adapter_txt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position indexes the filtered list, matching what bind showed, and the
            // member id is sent as hof_id.
            String hof_id = mMemberModel.get(getAdapterPosition()).getMember_id();
            Intent i = new Intent(Member_Location_Adapter.context, FamilyDetails.class);
            i.putExtra("hof_id", hof_id);
            Member_Location_Adapter.context.startActivity(i);
        }

        public void bind(MemberLocationModel model) {
            Name_tv.setText(model.getMember_name());
            // The distance is concatenated as given, so a distance of 2.5 shows as "2.5 KM".
            Address_tv.setText(model.getMember_distance() + " KM");
        }
    }
}
