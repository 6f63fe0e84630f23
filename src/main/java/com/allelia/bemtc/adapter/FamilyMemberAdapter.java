/*
 * Lists the family members after the dataset's first entry and lets a tap on a row publish that
 * member's phone numbers. Adapter position p shows dataset item p+1. On a click, the holder reads
 * the static mDataset, builds a list of the member's non-empty phone and landline, and posts it on
 * the default EventBus.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.model.FamilyViewData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.ViewHolder> {
    private Context context;
    /**
     * Static so the static ViewHolder can read it in onClick; each new adapter replaces it for
     * every holder.
     */
    private static ArrayList<FamilyViewData> mDataset;
    /**
     * Recreated on each click and posted as the event; it holds zero, one or two numbers.
     */
    private static ArrayList<String> data;

    public FamilyMemberAdapter(Context context, ArrayList<FamilyViewData> data) {
        this.context = context;
        mDataset = data;
    }

    @NonNull
    @Override
    public FamilyMemberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_members_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyMemberAdapter.ViewHolder holder, int position) {
        // The +1 offset skips dataset item 0 and matches the size minus one in getItemCount.
        holder.relation.setText(mDataset.get(position+1).getRelation());
        holder.family_mem_name.setText(mDataset.get(position+1).getFamily_mem_name());
    }

    @Override
    public int getItemCount() {
        // For a dataset of 4 this gives 3 rows, showing items 1 to 3; a dataset holding only the
        // first entry gives no rows.
        return mDataset.size() - 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView relation, family_mem_name;
        private LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            relation = view.findViewById(R.id.family_relation);
            family_mem_name = view.findViewById(R.id.family_mem_name);
            layout = view.findViewById(R.id.member_layout);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.member_layout) {
                data = new ArrayList<>();

                // The phone goes first, then the landline; empty strings are left out, so a member
                // with neither posts an empty list.
                if (!(mDataset.get(getAdapterPosition()+1).getPhone().equals(""))) {
                    data.add(mDataset.get(getAdapterPosition()+1).getPhone());
                }
                if (!(mDataset.get(getAdapterPosition()+1).getLandline().equals(""))) {
                    data.add(mDataset.get(getAdapterPosition()+1).getLandline());
                }

                // A fresh list is posted on every click, so a list posted earlier is not changed
                // by later taps.
                EventBus.getDefault().post(data);

            }
        }
    }
}
