/*
 * Lists birthday entries in a RecyclerView. Each row shows a name, a rounded photo and a relation
 * line, plus a phone button only when a number exists. A tap on the row opens FamilyDetails with
 * the head member's id read from Database. The message and phone buttons pass the row's non-empty
 * numbers to DynamicProgressDialog1 and DynamicProgressDialog, or show a toast when there are
 * none. context and mDataset are static, so every ViewHolder reads whatever the adapter
 * constructed last has set.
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
import com.allelia.bemtc.model.BirthdayViewData;
import com.allelia.bemtc.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Dob_Adapter extends RecyclerView.Adapter<Dob_Adapter.ViewHolder> {


    static Context context;
    /**
     * Refers only to the holder created last; onCreateViewHolder returns that same object.
     */
    static ViewHolder vh;
    private static ArrayList<BirthdayViewData> mDataset;

    /**
     * Stores the caller's list itself, so later changes to it appear once the adapter is notified.
     */
    public Dob_Adapter(Context context, ArrayList<BirthdayViewData> itemsData) {
        this.context = context;
        mDataset = itemsData;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public Dob_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dob_layout, parent, false);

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

        // getImage must not be null. An empty string uses the bundled no_person picture; any other
        // value is loaded as a URL with no_person as placeholder. fit waits until the ImageView is
        // measured and sizes the image to its bounds.
        if (image.equals("")) {
            Picasso.get().load(R.drawable.no_person).transform(new RoundedTransformation(10, 4)).fit().centerCrop().into(holder.Profile_iv);
        } else {
            Picasso.get().load(image).placeholder(R.drawable.no_person).transform(new RoundedTransformation(10, 4)).fit().centerCrop().into(holder.Profile_iv);
        }
        // An exact, case-sensitive match on HoF shows Head of Family. Any other relation is joined
        // with the head's name, so Son with head name N reads Son of N.
        if(mDataset.get(position).getRelation().equals("HoF")){
            holder.relation.setText("Head of Family");
        }else {
            holder.relation.setText(mDataset.get(position).getRelation() + " of " + mDataset.get(position).getHof_name());
        }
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

        public TextView Name_tv,relation;
        public LinearLayout Root_Ll;
        ImageView Profile_iv;
        ImageView message_bt,phone_bt;
        private ArrayList<String> phone;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            Ini(itemLayoutView);

            // Only the ids in onClick's switch trigger an action, so a tap on the item view does
            // nothing unless its id is among them.
            itemLayoutView.setOnClickListener(this);

        }

        private void Ini(View itemLayout) {
            Name_tv= itemLayout.findViewById(R.id.bishop_adapter_txt);
            Root_Ll = itemLayout.findViewById(R.id.bishop_root);
            relation = itemLayout.findViewById(R.id.bday_relation);
            Profile_iv = itemLayout.findViewById(R.id.bishop_profile_image);
            message_bt = itemLayout.findViewById(R.id.birthday_msg);
            message_bt.setOnClickListener(this);

            phone_bt = itemLayout.findViewById(R.id.dob_phone);
            phone_bt.setOnClickListener(this);


            Root_Ll.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            int i = v.getId();

            switch (i) {
                case R.id.bishop_root:
                    Intent detIntent = new Intent(context, FamilyDetails.class);
                    Database myDb = new Database(context);
                    myDb.openToRead();
                    // The first row's id column becomes the hof_id extra; with no row,
                    // FamilyDetails opens without it. The cursor and database are closed before
                    // startActivity.
                    Cursor c = myDb.getHeadMember(mDataset.get(getAdapterPosition()).getHof_id());
                    if(c.moveToFirst()){
                        detIntent.putExtra("hof_id", c.getString(c.getColumnIndex("id")));
                    }
                    c.close();
                    myDb.close();
                    context.startActivity(detIntent);
                    break;
                case R.id.birthday_msg:
                    // getAdapterPosition is read at tap time, so the numbers match the row as
                    // currently bound.
                    phone = getPhoneList(getAdapterPosition());
                    if(phone.size()!=0) {
                        DynamicProgressDialog1 dialog = new DynamicProgressDialog1(context, true, phone,null);
                        dialog.show();
                    }else{
                        Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.dob_phone:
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
         * Adds phone1 and then phone2 when non-empty. Both empty give an empty list, and the
         * callers show No Phone number Found instead of a dialog.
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
