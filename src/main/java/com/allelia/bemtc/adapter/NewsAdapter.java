/*
 * Shows news items as rows of title plus day, month and year, and opens MsgDetail with the item's
 * content and title when a row is tapped. The list and context are static so the static
 * ViewHolder's click handler can read them; building another NewsAdapter replaces them for all
 * holders. The day and month come from fixed character positions in the news date, while the year
 * comes from a separate field.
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
import com.allelia.bemtc.activities.MsgDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    static ViewHolder vh;
    static Context context;
    private static ArrayList<NewsDataAdapter> mDataset;

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView news_title;
        private TextView news_day;
        private TextView news_month;
        private TextView news_year;
        private LinearLayout newsadapter;

        public ViewHolder(View view) {
            super(view);
            news_title = view.findViewById(R.id.news_title);
            news_day = view.findViewById(R.id.news_day);
            news_month = view.findViewById(R.id.news_month);
            news_year = view.findViewById(R.id.news_year);
            newsadapter = view.findViewById(R.id.news_layout);

            newsadapter.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.news_layout:
                    Intent intent = new Intent(context, MsgDetail.class);
                    intent.putExtra("msg_content", mDataset.get(getAdapterPosition()).getNews_content());
                    intent.putExtra("title", mDataset.get(getAdapterPosition()).getNews_title());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    public NewsAdapter(Context context, ArrayList<NewsDataAdapter> msg) {
        this.context = context;
        mDataset = msg;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int i) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.news_adapter, parentViewGroup, false);
        vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
            viewHolder.news_title.setText(mDataset.get(i).getNews_title());
            // The date is read by position: characters 0-1 are the day and 3-4 the month, so it
            // must have at least five characters, with one separator between day and month.
            viewHolder.news_day.setText(mDataset.get(i).getNews_date().substring(0, 2));
            viewHolder.news_month.setText(getFormattedMonth(mDataset.get(i).getNews_date().substring(3, 5)));
            viewHolder.news_year.setText(mDataset.get(i).getNews_year());
    }
    /**
     * Turns a two-digit month into its short name in the default locale, so "03" becomes "Mar" in
     * English. If parsing fails, the stack trace is printed and an empty string is returned.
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
