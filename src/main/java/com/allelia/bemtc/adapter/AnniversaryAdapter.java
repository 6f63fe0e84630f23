/*
 * Lists anniversary entries in a RecyclerView. Each row shows a name, a rounded photo and the
 * prayer group, plus a phone button only when a number exists. The static context and mDataset are
 * shared by every instance and read by ViewHolder's click handling, so the adapter constructed
 * last decides what every holder sees. The message and phone buttons gather the row's non-empty
 * numbers for DynamicProgressDialog1 or DynamicProgressDialog. A tap on the row looks up the head
 * member in Database and opens FamilyDetails.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.activities.FamilyDetails;
import com.allelia.bemtc.custom.DynamicProgressDialog;
import com.allelia.bemtc.custom.DynamicProgressDialog1;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.AnniversaryViewData;
import com.allelia.bemtc.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.ViewHolder> {


    static Context context;
    /**
     * Holds only the holder created most recently; onCreateViewHolder returns that same object.
     */
    static ViewHolder vh;
    private static ArrayList<AnniversaryViewData> mDataset;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show once
     * the adapter is notified.
     */
    public AnniversaryAdapter(Context context, ArrayList<AnniversaryViewData> itemsData) {
        this.context = context;
        mDataset = itemsData;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public AnniversaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.anniversary_adapter, parent, false);

        // create ViewHolder
        vh = new ViewHolder(itemLayoutView);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData
        holder.Name_tv.setText(mDataset.get(position).getName());
        String image = mDataset.get(position).getImage();

        // getImage must not return null, since equals is called on it. An empty string loads the
        // bundled no_person picture; any other value is loaded as a URL with no_person shown until
        // it arrives. Both are resized square to list_detail_image_size and centre-cropped.
        if (image.equals("")) {
            Picasso.get().load(R.drawable.no_person).transform(new RoundedTransformation(10, 4)).resizeDimen(R.dimen.list_detail_image_size,
                    R.dimen.list_detail_image_size).centerCrop().into(holder.Profile_iv);
        } else {
            Picasso.get().load(image).placeholder(R.drawable.no_person).transform(new RoundedTransformation(10, 4)).resizeDimen(R.dimen.list_detail_image_size,
                    R.dimen.list_detail_image_size).centerCrop().into(holder.Profile_iv);
        }
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
       // The phone button shows only for a row with a number; a recycled row hides it again.
       if(!mDataset.get(position).getPhone1().equals("")) {
                holder.phone_bt.setVisibility(View.VISIBLE);
        }else if(!mDataset.get(position).getPhone2().equals("")){
           holder.phone_bt.setVisibility(View.VISIBLE);
       }else{
           holder.phone_bt.setVisibility(View.GONE);
       }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // inner class to hold a reference to each item of RecyclerView
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView Name_tv,prayer_group;
        public LinearLayout Root_Ll;
        ImageView Profile_iv;
        ImageView message_bt,phone_bt;
        private ArrayList<String> phone;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            Ini(itemLayoutView);

            // onClick reacts only to the three ids in its switch, so a tap on the item view itself
            // does something only if its id is one of them.
            itemLayoutView.setOnClickListener(this);

        }

        private void Ini(View itemLayout) {
            Name_tv= itemLayout.findViewById(R.id.member_adapter_txt);
            Root_Ll = itemLayout.findViewById(R.id.anniversary_layout);
            prayer_group = itemLayout.findViewById(R.id.ann_day_prayer_group);
            Profile_iv = itemLayout.findViewById(R.id.member_profile_image);
            phone_bt = itemLayout.findViewById(R.id.anniversary_phone);
            message_bt = itemLayout.findViewById(R.id.anniversary_msg);
            message_bt.setOnClickListener(this);
            phone_bt.setOnClickListener(this);
            Root_Ll.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            int i = v.getId();

            switch (i) {
                case R.id.anniversary_msg:
                    // The position is read when the button is tapped, so the numbers belong to the
                    // row as it stands now.
                    phone = getPhoneList(getAdapterPosition());
                    if(phone.size()!=0) {
                        DynamicProgressDialog1 dialog = new DynamicProgressDialog1(context, true, phone,null);
                        dialog.show();
                    }else{
                        Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.anniversary_layout:
                    Intent detIntent = new Intent(context, FamilyDetails.class);
                    // The database is opened for each tap and closed before the activity starts.
                    // When getHeadMember returns no row, FamilyDetails still opens, just without a
                    // hof_id extra.
                    Database myDb = new Database(context);
                    myDb.openToRead();
                    Cursor c = myDb.getHeadMember(mDataset.get(getAdapterPosition()).getHof_id());
                    if(c.moveToFirst()){
                        detIntent.putExtra("hof_id", c.getString(c.getColumnIndex("id")));
                    }
                    c.close();
                    myDb.close();
                    context.startActivity(detIntent);
                    break;
                case R.id.anniversary_phone:
                    phone = getPhoneList(getAdapterPosition());
                    if(phone.size()!=0) {
                        DynamicProgressDialog dialog = new DynamicProgressDialog(context, true, phone,null);
                        dialog.show();
                    }else{
                        Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
        /**
         * Collects phone1 and then phone2, skipping empty strings. An empty phone1 with phone2 set
         * gives a one-item list; both empty give an empty list, which the callers turn into a
         * toast.
         */
        private ArrayList<String> getPhoneList(int position) {
            ArrayList<String> list = new ArrayList<>();
            if(!mDataset.get(position).getPhone1().equals("")){
                list.add(mDataset.get(position).getPhone1());
            }
            if(!mDataset.get(position).getPhone2().equals("")){
                list.add(mDataset.get(position).getPhone2());
            }
            return list;
        }
    }
}
