package com.allelia.bemtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.model.FamilyViewData;
import com.allelia.bemtc.util.CommonUtil;

import java.util.ArrayList;

/**
 * Shows only the family members that have a wedding date. index maps each shown position to a
 * position in mDataset.
 */
public class FamilyAnniversaryAdapter extends RecyclerView.Adapter<FamilyAnniversaryAdapter.ViewHolder> {

    private Context context;

    private ArrayList<FamilyViewData> mDataset;
    private ArrayList<Integer> index;

    public FamilyAnniversaryAdapter(Context context, ArrayList<FamilyViewData> itemsData) {
        this.context = context;
        mDataset = itemsData;
        index = new ArrayList<>();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public FamilyAnniversaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.family_custom_view, parent, false);

        // create ViewHolder
        return new ViewHolder(itemLayoutView);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData
        holder.family_mem_name.setText(mDataset.get(index.get(position)).getFamily_mem_name());
        if (!mDataset.get(index.get(position)).getWedding().equals("")) {
            // Expects a date starting "dd?mm", for example "21-03-…", which gives month 3 and day
            // "21".
            String month = CommonUtil.getMonth(Integer.parseInt(mDataset.get(index.get(position)).getWedding().substring(3, 5)));
            // The day's last digit 1, 2 or 3 gives "st", "nd" or "rd", except for days 10–19, so
            // 21 becomes "21st", 12 becomes "12th" and 03 becomes "03rd".
            String suffix = (mDataset.get(index.get(position)).getWedding().substring(1, 2).equals("1") && !mDataset.get(index.get(position)).getWedding().substring(0, 1).equals("1"))
                    ? "st" : (mDataset.get(index.get(position)).getWedding().substring(1, 2).equals("2") && !mDataset.get(index.get(position)).getWedding().substring(0, 1).equals("1")) ? "nd"
                    : (mDataset.get(index.get(position)).getWedding().substring(1, 2).equals("3") && !mDataset.get(index.get(position)).getWedding().substring(0, 1).equals("1")) ? "rd" : "th";

            holder.family_anniversary.setText(mDataset.get(index.get(position)).getWedding().substring(0, 2) + suffix + " " + month);
        }

    }


    // inner class to hold a reference to each item of RecyclerView
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView family_anniversary;
        private TextView family_mem_name;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            // get the reference of item view's

            family_anniversary = itemLayoutView.findViewById(R.id.family_mem_name);
            family_mem_name = itemLayoutView.findViewById(R.id.family_relation);

        }
    }

    @Override
    public int getItemCount() {
        // index is rebuilt on every call, so it follows mDataset when that changes.
        int count=mDataset.size();
        index.clear();
        for(int i=0;i<mDataset.size();i++){
            if(mDataset.get(i).getWedding().equals("")){
                count-=1;
            }else{
                index.add(i);
            }
        }
        return count;
    }
}
