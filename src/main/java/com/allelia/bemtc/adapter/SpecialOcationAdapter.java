/*
 * Lists occasion names rendered from HTML and, on a tap, opens SpecialOccation with the tapped
 * name under the Title extra. The list and context are static so the static ViewHolder can use
 * them to build the intent; each new SpecialOcationAdapter replaces both for all instances.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.activities.SpecialOccation;

import java.util.ArrayList;

public class SpecialOcationAdapter extends RecyclerView.Adapter<SpecialOcationAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns zero before any adapter is built.
     */
    static ArrayList<String> SpecialOcationName=new ArrayList<>();
    static Context context;
    static ViewHolder vh;

    public SpecialOcationAdapter(Context context, ArrayList<String> SpecialOcationName) {
        SpecialOcationAdapter.context = context;
        SpecialOcationAdapter.SpecialOcationName = SpecialOcationName;
    }

    @Override
    public SpecialOcationAdapter.ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int i) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.specialocationadapter, parentViewGroup, false);
        vh = new SpecialOcationAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(SpecialOcationAdapter.ViewHolder viewHolder, int i) {
        viewHolder.Name_tv.setText(Html.fromHtml(SpecialOcationName.get(viewHolder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return SpecialOcationName.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView Name_tv;

        public ViewHolder(View view) {
            super(view);
            Ini(view);

            // Registering on the whole row makes any tap inside it open the detail screen.
            view.setOnClickListener(this);
        }


        private void Ini(View view) {
            Name_tv=view.findViewById(R.id.specialocationadapter_name_tv);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, SpecialOccation.class);
            // The extra carries the raw stored string, markup included, rather than the rendered
            // text shown in the row.
            intent.putExtra("Title",SpecialOcationName.get(getAdapterPosition()));
            context.startActivity(intent);
        }
    }
}
