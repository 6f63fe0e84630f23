/*
 * Lists documents by title and date. A tap opens IMDoothanDetails with the item's pdf url and
 * title, or shows a short toast when the item has no url. The context and dataset are static so
 * the static ViewHolder can reach them in onClick. Constructing another adapter therefore replaces
 * both for every existing holder.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.activities.IMDoothanDetails;
import com.allelia.bemtc.custom.CustomTextView;
import com.allelia.bemtc.model.IMDoothanDataAdapter;

import java.util.ArrayList;

public class IMDoothanAdapter extends RecyclerView.Adapter<IMDoothanAdapter.ViewHolder> {
    static ViewHolder vh;
    /**
     * Static and set by each constructor; it builds the toast and the intent and starts
     * IMDoothanDetails.
     */
    static Context context;
    private static ArrayList<IMDoothanDataAdapter> mDataset;

    public IMDoothanAdapter(Context context, ArrayList<IMDoothanDataAdapter> data) {
        IMDoothanAdapter.context = context;
        mDataset = data;
    }

    @NonNull
    @Override
    public IMDoothanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.imdoothan_adapter, parent, false);
        vh = new IMDoothanAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull IMDoothanAdapter.ViewHolder holder, int position) {
        holder.pdf_title.setText(mDataset.get(position).getimdoothan_title());
        holder.pdf_date.setText(mDataset.get(position).getimdoothan_date());

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CustomTextView pdf_title, pdf_date;
        private LinearLayout Root_Ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Ini(itemView);
            // Taps on the item view also reach onClick, but only a view whose id is news_layout
            // passes the check there.
            itemView.setOnClickListener(this);
        }

        private void Ini(@NonNull View itemView) {
            pdf_title = itemView.findViewById(R.id.news_title);
            pdf_date = itemView.findViewById(R.id.news_date);
            Root_Ll = itemView.findViewById(R.id.news_layout);
            // The news_layout view is the one that triggers opening the document or showing the
            // toast.
            Root_Ll.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.news_layout)
            {
                // An empty url means there is no document, so the toast takes the place of
                // navigation.
                if (mDataset.get(getAdapterPosition()).getimdoothan_url().equals("")) {
                    Toast.makeText(IMDoothanAdapter.context, "No Pdf Available", Toast.LENGTH_SHORT).show();
                } else {
                    // The extras use the keys pdf_url and news_title, and IMDoothanDetails has to
                    // read them by exactly those keys.
                    Intent i = new Intent(IMDoothanAdapter.context, IMDoothanDetails.class);
                    i.putExtra("pdf_url", mDataset.get(getAdapterPosition()).getimdoothan_url());
                    i.putExtra("news_title", mDataset.get(getAdapterPosition()).getimdoothan_title());
                    context.startActivity(i);
                }
            }
        }
    }
}
