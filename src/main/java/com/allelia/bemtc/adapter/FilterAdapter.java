/*
 * Lists prayer groups with a checkbox each, colouring each group name from the textcolor array by
 * position. The ids of the selected groups live in the filterData list on the Singleton, which is
 * shared beyond this adapter. Binding reads that list to set each checkbox. A tap adds or removes
 * the group's id and then posts the whole list on the default EventBus.
 */
package com.allelia.bemtc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.model.PrayerGroupData;
import com.allelia.bemtc.util.Singleton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    /**
     * Static so the static ViewHolder can map its adapter position to a group; a newer adapter
     * replaces it for all holders.
     */
    private static ArrayList<PrayerGroupData> mDataset;
    private Context context;
    /**
     * One colour string per position, read once in the constructor.
     */
    String[] allColors;


    public FilterAdapter(Context context, ArrayList<PrayerGroupData> mDataset) {
        this.mDataset = mDataset;
        this.context = context;
        allColors = context.getResources().getStringArray(R.array.textcolor);

    }

    @NonNull
    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_prayer_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterAdapter.ViewHolder holder, int position) {

        // The position indexes the colour array directly, so the array needs at least as many
        // entries as there are groups, and Color.parseColor throws IllegalArgumentException on
        // text it cannot parse.
        String color=allColors[position];
        holder.prayer_group.setTextColor(Color.parseColor(color));
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // A recycled row takes this group's own state from the shared filter list.
        holder.checkbox.setChecked(Singleton.getInstance().filterData.contains(mDataset.get(position).getPrayer_group_id()));


    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView prayer_group;
        private CheckBox checkbox;

        public ViewHolder(View view) {
            super(view);
            prayer_group = view.findViewById(R.id.prayer_group_name);
            checkbox = view.findViewById(R.id.prayer_group_check);
            checkbox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.prayer_group_check) {

                // A CheckBox has already toggled by the time onClick runs, so unchecked here means
                // the user has just cleared it.
                if (!checkbox.isChecked()) {

                    // Removes only the first matching id, then stops.
                    for (int i = 0; i < Singleton.getInstance().filterData.size(); i++) {

                        if (Singleton.getInstance().filterData.get(i).equals(mDataset.get(getAdapterPosition()).getPrayer_group_id())) {
                            Singleton.getInstance().filterData.remove(i);
                            break;
                        }
                    }
                } else {
                    // Appends the id without checking filterData first; if the id is already
                    // there, a second copy stays in the list.
                    Singleton.getInstance().filterData.add(mDataset.get(getAdapterPosition()).getPrayer_group_id());
                }
                // Posted after every tap, whether adding or removing, as the same shared list
                // object.
                EventBus.getDefault().post(Singleton.getInstance().filterData);
            }

        }


    }

}
