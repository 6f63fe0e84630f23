/*
 * Lists obituaries with a name and a date split into day, month and year, and opens ObituaryDetail
 * with the description, name and URL when a row is tapped. The list and context are static so the
 * static ViewHolder's click handler can read them; each new ObituaryAdapter replaces them for all
 * holders. All three date parts come from fixed character positions of one date string.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.activities.ObituaryDetail;
import com.allelia.bemtc.model.ObituaryDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ObituaryAdapter extends RecyclerView.Adapter<ObituaryAdapter.ViewHolder> {
    static ViewHolder vh;
    static Context context;
    private static ArrayList<ObituaryDataAdapter> mDataset;

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView obituary_title;
        private TextView obituary_day;
        private TextView obituary_month;
        private TextView obituary_year;
        private LinearLayout obituary_layout;

        public ViewHolder(View view) {
            super(view);
            obituary_title = view.findViewById(R.id.obituary_title);
            obituary_day = view.findViewById(R.id.obituary_day);
            obituary_month = view.findViewById(R.id.obituary_month);
            obituary_year = view.findViewById(R.id.obituary_year);
            obituary_layout = view.findViewById(R.id.obituary_layout);

            obituary_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.obituary_layout:
                    Intent intent = new Intent(context, ObituaryDetail.class);
                    // The description travels under msg_content, the same key NewsAdapter uses
                    // when it opens MsgDetail.
                    intent.putExtra("msg_content", mDataset.get(getAdapterPosition()).getDescription());
                    intent.putExtra("title", mDataset.get(getAdapterPosition()).getObituary_name());
                    intent.putExtra("url",mDataset.get(getAdapterPosition()).getUrl());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    public ObituaryAdapter(Context context, ArrayList<ObituaryDataAdapter> msg) {
        this.context = context;
        mDataset = msg;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int i) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.obituary_adapter, parentViewGroup, false);
        vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.obituary_title.setText(mDataset.get(i).getObituary_name());
        // The fixed positions assume a dd?MM?yyyy layout, with the day at 0-1, the month at 3-4
        // and the year at 6-9, so the string needs at least ten characters.
        viewHolder.obituary_day.setText(mDataset.get(i).getDate().substring(0, 2));
        viewHolder.obituary_month.setText(getFormattedMonth(mDataset.get(i).getDate().substring(3, 5)));
        viewHolder.obituary_year.setText(mDataset.get(i).getDate().substring(6, 10));
    }

    /**
     * Same conversion as in NewsAdapter: a month number such as "11" gives "Nov" in an English
     * default locale, and a parse failure yields an empty string after the stack trace is printed.
     */
    private String getFormattedMonth(String sDate) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM");
        SimpleDateFormat inFormat = new SimpleDateFormat("MM");

        String Month = "";

        try {
            Month = outputFormat.format(inFormat.parse(sDate));
        } catch (Exception e) {

            e.printStackTrace();
        }

        return Month;
    }


    @Override
    public int getItemCount() {

        return mDataset.size();

    }
}
