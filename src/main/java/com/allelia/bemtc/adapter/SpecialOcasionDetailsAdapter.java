/*
 * Lists occasion names rendered as HTML and reports a tapped name back to the caller through the
 * GetVerse callback. The name list and context are static, so each new adapter replaces them for
 * every instance, while the callback belongs to each instance. ViewHolder is therefore an inner
 * class, so its click handler can reach getVerse.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;

import java.util.ArrayList;

public class SpecialOcasionDetailsAdapter extends RecyclerView.Adapter<SpecialOcasionDetailsAdapter.ViewHolder> {
    static ArrayList<String> SpecialOcasionName=new ArrayList<>();
    static Context context;
    static ViewHolder vh;
    GetVerse getVerse;

    public SpecialOcasionDetailsAdapter(Context context, ArrayList<String> SpecialOcasionName,GetVerse getVerse) {
        SpecialOcasionDetailsAdapter.context = context;
        SpecialOcasionDetailsAdapter.SpecialOcasionName = SpecialOcasionName;
        this.getVerse=getVerse;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int i) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.specialocationdetailsadapter, parentViewGroup, false);
        vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.Name_tv.setText(Html.fromHtml(SpecialOcasionName.get(viewHolder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return SpecialOcasionName.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView Name_tv;

        public ViewHolder(View view) {
            super(view);
            Ini(view);
            // The whole row view is clickable, not only the text.
            view.setOnClickListener(this);
        }


        private void Ini(View view) {
            Name_tv=view.findViewById(R.id.specialocationadapter_name_tv);
        }

        @Override
        public void onClick(View v) {
            // The callback receives the raw stored string, markup included, not the rendered text.
            getVerse.GetVerse(SpecialOcasionName.get(getAdapterPosition()));
        }
    }
    /**
     * Implemented by the owner of the adapter to receive the name of the tapped row.
     */
    public interface GetVerse{
        public void GetVerse(String Name);
    }
}
