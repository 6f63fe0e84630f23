/*
 * Shows family members' birthdays as a day with an ordinal suffix followed by a month name,
 * leaving out members whose dob is empty. getItemCount filters the shared dataset into index, a
 * list of dataset positions. onBindViewHolder maps each adapter position through index before
 * reading a member, so it depends on getItemCount having run against the current data.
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
import com.allelia.bemtc.util.CommonUtil;

import java.util.ArrayList;

public class FamilyBirthdayAdapter extends RecyclerView.Adapter<FamilyBirthdayAdapter.ViewHolder> {
    private static Context context;
    private ArrayList<FamilyViewData> mDataset;
    /**
     * Adapter position p shows mDataset.get(index.get(p)); entries are in dataset order and only
     * getItemCount fills the list.
     */
    private ArrayList<Integer> index;

    public FamilyBirthdayAdapter(Context context, ArrayList<FamilyViewData> data) {
        this.context = context;
        mDataset = data;
        index=new ArrayList<>();
    }

    @NonNull
    @Override
    public FamilyBirthdayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_custom_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyBirthdayAdapter.ViewHolder holder, int position) {
        // Uses index as last built by getItemCount, so changing the dataset without a fresh count
        // can leave index pointing at other members.
        holder.family_mem_name.setText(mDataset.get(index.get(position)).getFamily_mem_name());
        // Characters 3–4 of dob are read as the month number, so dob needs at least five
        // characters with digits there, or substring or parseInt throws.
        String Month= CommonUtil.getMonth(Integer.parseInt(mDataset.get(index.get(position)).getDob().substring(3,5)));

        // The suffix follows the day's second digit unless the first digit is 1: "21" gives st,
        // "22" nd, "03" rd, while "11", "12", "13" and other last digits give th.
        String suffix=mDataset.get(index.get(position)).getDob().substring(1,2).equals("1")&&!mDataset.get(index.get(position)).getDob().substring(0,1).equals("1")?"st":mDataset.get(index.get(position)).getDob().substring(1,2).equals("2")&&!mDataset.get(index.get(position)).getDob().substring(0,1).equals("1")?"nd":
                mDataset.get(index.get(position)).getDob().substring(1,2).equals("3")&&!mDataset.get(index.get(position)).getDob().substring(0,1).equals("1")?"rd":"th";

        // The day keeps its leading zero, so "03" is shown as "03rd" then a space and the month
        // text.
        holder.family_birthday.setText(mDataset.get(index.get(position)).getDob().substring(0,2)+suffix+" "+Month);
    }

    @Override
    public int getItemCount() {
        // rebuild the positions of members that have a date of birth
        index.clear();
        int count=mDataset.size();
        for(int i=0;i<mDataset.size();i++)
        {
            if(mDataset.get(i).getDob().equals(""))
            {
                count--;
            }
            else {
                index.add(i);
            }
        }
        // count ends equal to index.size(), the count of members with a non-empty dob.
        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView family_birthday, family_mem_name;

        public ViewHolder(View view) {
            super(view);
            family_birthday = view.findViewById(R.id.family_mem_name);
            family_mem_name = view.findViewById(R.id.family_relation);
        }
    }
}
