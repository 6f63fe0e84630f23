/*
 * Shows a list of phone number strings and, when a number is tapped, posts that string on the
 * default EventBus so whichever subscriber takes String events can act on it. The list is static
 * so the static ViewHolder can read it, and each new PhoneAdapter replaces it for all holders.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> {
    private static ArrayList<String> mDataset;
    private static Context context;


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView phone_no;

        public ViewHolder(View view) {
            super(view);
            phone_no = view.findViewById(R.id.phone_no);

            // Only the number's TextView listens for clicks, so the switch in onClick has just
            // that one id to handle.
            phone_no.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.phone_no:
                    EventBus.getDefault().post(mDataset.get(getAdapterPosition()));
                    break;

            }
        }
    }

    public PhoneAdapter(Context context, ArrayList<String> numbers){
        this.context = context;
        mDataset = numbers;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_item_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.phone_no.setText(mDataset.get(position));

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
