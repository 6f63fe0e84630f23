/*
 * Lists parish members in a RecyclerView, one row per entry of the member list, showing name,
 * internal id, a prayer group name tinted by group, and a photo. The member list and the context
 * are static so the static ViewHolder can reach them when a row is tapped. Each new MyAdapter,
 * setFilter or refresh call replaces the list that every holder reads. A tap looks up the head
 * member in the local Database and opens FamilyDetails. The caller also supplies the index map
 * handed out for fast scrolling and the prayer group list that decides each row's colour.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.FastScrollRecycler.FastScrollRecyclerViewInterface;
import com.allelia.bemtc.R;
import com.allelia.bemtc.activities.FamilyDetails;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.ParishMemberData;
import com.allelia.bemtc.model.PrayerGroupData;
import com.allelia.bemtc.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements FastScrollRecyclerViewInterface {
    private static ArrayList<ParishMemberData> mDataset;
    private static Context context;
    /**
     * Colour strings from the textcolor array resource, indexed by a group's position in
     * groupDatas; each entry must be in a format that Color.parseColor accepts.
     */
    String[] allColors;
    private HashMap<String, Integer> mMapIndex;
    private ArrayList<PrayerGroupData> groupDatas;

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView member_name, prayer_group, reg_id, family_name;
        private ImageView member_photo;
        private LinearLayout view_layout;

        public ViewHolder(View view) {
            super(view);
            member_name = view.findViewById(R.id.hof_name);
            member_photo = view.findViewById(R.id.hof_photo3);
            prayer_group = view.findViewById(R.id.prayer_group_name);
            reg_id = view.findViewById(R.id.member_reg_id);
            family_name = view.findViewById(R.id.hof_house_name);
            view_layout = view.findViewById(R.id.hof_view_layout);

            view_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.hof_view_layout:
                    Intent detail_intent = new Intent(context, FamilyDetails.class);
                    // Opens a fresh Database for each tap and closes both the cursor and the
                    // database before the activity starts, so no handle outlives the click.
                    Database db = new Database(context);
                    db.openToRead();
                    Cursor cursor = db.getHeadMember(mDataset.get(getAdapterPosition()).getHof_id());
                    // If no head member row comes back, the intent is still sent, just without the
                    // hof_id extra.
                    if (cursor.moveToFirst()) {
                        detail_intent.putExtra("hof_id", cursor.getString(cursor.getColumnIndex("id")));
                    }
                    cursor.close();
                    db.close();
                    context.startActivity(detail_intent);
                    break;
            }
        }
    }

    public MyAdapter(Context context, ArrayList<ParishMemberData> members, HashMap<String, Integer> mapIndex, ArrayList<PrayerGroupData> prayerGroupDatas) {
        mDataset = members;
        this.context = context;
        groupDatas = prayerGroupDatas;
        mMapIndex = mapIndex;
        allColors = context.getResources().getStringArray(R.array.textcolor);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hof_view_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.member_name.setText(mDataset.get(position).getName());
        holder.reg_id.setText(mDataset.get(position).getInternalId());
        // The group's index in groupDatas picks the colour: a member whose group id matches the
        // third entry gets allColors[2].
        String group_col = allColors[prayer_group(mDataset.get(position).getPrayer_group_id())];
        holder.prayer_group.setTextColor(Color.parseColor(group_col));
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // A non-empty URL loads the photo with the person drawable as placeholder, while an empty
        // one shows that drawable directly. Both paths call into on every bind, so a recycled
        // row's old image is replaced.
        if (!mDataset.get(position).getPhoto_url().equals("")) {

            Picasso.get()
                    .load(mDataset.get(position).getPhoto_url())
                    .placeholder(R.drawable.person)
                    .transform(new RoundedTransformation(10, 4))
                    .fit()
                    .centerCrop()
                    .into(holder.member_photo);
        } else {
            Picasso.get()
                    .load(R.drawable.person)
                    .fit()
                    .centerCrop()
                    .into(holder.member_photo);
        }
    }

    // Index of the prayer group with the given id, or the group count if none matches
    private int prayer_group(String prayer_group_id) {
        int i;
        for (i = 0; i < groupDatas.size(); i++) {
            if (prayer_group_id.equals(groupDatas.get(i).getPrayer_group_id())) {
                break;
            }

        }
        return i;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public HashMap<String, Integer> getMapIndex() {
        return mMapIndex;
    }

    /**
     * Unlike refresh, a null list is ignored and the current rows stay as they are.
     */
    public void setFilter(ArrayList<ParishMemberData> members) {
        if (members != null) {
            mDataset = members;

            notifyDataSetChanged();
        }


    }

    public void refresh(ArrayList<ParishMemberData> parishMemberData) {
        mDataset = parishMemberData;
        notifyDataSetChanged();
    }
}
