/*
 * Fills one committee member row with name, position name and photo, and turns taps into events.
 * Four views in the row share this holder as their click listener. Each tap posts a
 * CommitteeClicked event on the default EventBus carrying the row's parent and child adapter
 * positions plus an action code, and the subscriber to that event decides what happens. The codes
 * are 0 for the row itself, 1 for phone, 2 for SMS and 3 for email.
 */
package com.allelia.bemtc.expandrecyclerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;
import com.allelia.bemtc.model.CommitteeClicked;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Committee view holder.
 */
public class CommitteeViewHolder extends ChildViewHolder implements View.OnClickListener {

    /**
     * Views looked up once in the constructor and reused on every bind.
     */
    private CustomTextView member_name_tv;
    private CustomTextView designation;
    private ImageView photo;
    private ImageView email_bt;
    private ImageView phone_bt, sms_bt;
    private LinearLayout committee_layout;

    /**
     * Instantiates a new Committee view holder.
     *
     * @param _itemView the itemView
     * @param context   the context
     */
    public CommitteeViewHolder(View _itemView, Context context) {
        super(_itemView);
        member_name_tv = _itemView.findViewById(R.id.committee_mem_name);
        designation = _itemView.findViewById(R.id.designation);
        photo = _itemView.findViewById(R.id.committee_mem_photo);
        phone_bt = _itemView.findViewById(R.id.committee_phone);
        email_bt = _itemView.findViewById(R.id.committee_email);
        // The same listener goes on email, SMS, phone and the whole row layout; onClick tells them
        // apart by view id.
        email_bt.setOnClickListener(this);
        committee_layout=_itemView.findViewById(R.id.committee_layout);
        sms_bt=_itemView.findViewById(R.id.committee_sms);
        sms_bt.setOnClickListener(this);
        phone_bt.setOnClickListener(this);
        committee_layout.setOnClickListener(this);
    }

    /**
     * Bind.
     *
     * @param committeeMemberData the committee member data
     */
    public void bind(CommitteeMemberData committeeMemberData) {
        member_name_tv.setText(committeeMemberData.getCommittee_mem_name());
        designation.setText(committeeMemberData.getCom_cat_pos_name());
        String photo_url=committeeMemberData.getPhoto();

        // An empty URL loads the bundled no_person image directly. Any other value is fetched by
        // Picasso, with no_person shown as placeholder while it loads. photo_url must not be null,
        // since equals is called on it. fit with centerCrop scales to the ImageView's measured
        // size and crops what overflows.
        if(photo_url.equals("")){
            Picasso
                    .get()
                    .load(R.drawable.no_person)
                    .fit()
                    .centerCrop()
                    .into(photo);

        }else {

            Picasso
                    .get()
                    .load(photo_url)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.no_person)
                    .into(photo);
        }

    }

    @Override
    public void onClick(View v) {
        // Positions are read at tap time, not at bind time, so they follow the row's current place
        // in the adapter.
        switch (v.getId()){
            case R.id.committee_email:
                EventBus.getDefault().post(new CommitteeClicked(getParentAdapterPosition(),getChildAdapterPosition(),3));
                break;
            case R.id.committee_layout:
                EventBus.getDefault().post(new CommitteeClicked(getParentAdapterPosition(),getChildAdapterPosition(),0));

                break;
            case R.id.committee_phone:
                EventBus.getDefault().post(new CommitteeClicked(getParentAdapterPosition(),getChildAdapterPosition(),1));
                break;
            case R.id.committee_sms:
                EventBus.getDefault().post(new CommitteeClicked(getParentAdapterPosition(),getChildAdapterPosition(),2));
                break;
            // Any other view id posts nothing.
            default:
                break;
        }
    }
}
