/*
 * Lists the lectionary months and opens the day-by-day readings for one of them. Ini reads the
 * month names from the database into the static months list and adds one tappable row per month to
 * Root_ll. If the current month is in that list, it starts LectionaryDetails for today's day at
 * once. LectionaryDetails reads the same static list for its previous and next buttons.
 * SetupSpecialOccation loads special occasion titles into one adapter, and Listners shows that
 * adapter in a new bottom sheet each time the special occasion card is tapped.
 */
package com.allelia.bemtc.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.SpecialOcationAdapter;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.util.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Lectionary extends BaseActivity  {
    LinearLayout Root_ll;
    private CardView SpecialOccasion_Bt;
    /**
     * Shared with LectionaryDetails, which holds the same list object for month navigation. Entry
     * i names the month shown by child i of Root_ll.
     */
    public static ArrayList<String> months=new ArrayList<>();
    /**
     * Adapter built in onCreate and reused by every bottom sheet opened from the special occasion
     * card.
     */
    public RecyclerView.Adapter mAdapter;
    static {
        // Static initializer, so AppCompat's vector-from-resources support is switched on once,
        // when the class loads, before any instance inflates layouts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBar("Lectionary");
        // Ini must run before Listners because it assigns SpecialOccasion_Bt, which Listners
        // attaches its click handler to.
        Ini();
        SetupSpecialOccation();
        Listners();
    }

    private void SetupSpecialOccation() {
        ArrayList<String> special_occation_list=new ArrayList<>();
        Database database=new Database(Lectionary.this);
        database.openToRead();
        Cursor c=database.get_specialoccasions();
        if (c.moveToFirst()){
            do {
                // Titles are read by column name and kept in cursor order; an empty cursor gives
                // an empty adapter.
                special_occation_list.add(c.getString(c.getColumnIndex("tittle")));
            }while (c.moveToNext());
        }
        c.close();
        database.close();
        mAdapter = new SpecialOcationAdapter(this,special_occation_list);
    }

    private void Listners() {
        SpecialOccasion_Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet view is inflated fresh on each tap, but every sheet gets the same
                // mAdapter built in onCreate.
                final View specialocation_sheet=getLayoutInflater().inflate(R.layout.specialocationsheet,null);
                RecyclerView mRecyclerView = (RecyclerView) specialocation_sheet
                        .findViewById(R.id.my_recycler_view);

                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                mRecyclerView.setHasFixedSize(true);

                RecyclerView.LayoutManager mLayoutManager;
                // A span count of 1 makes the grid a single-column list.
                mLayoutManager = new GridLayoutManager(Lectionary.this,1);



                mRecyclerView.setLayoutManager(mLayoutManager);


                mRecyclerView.setAdapter(mAdapter);
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(Lectionary.this);
                mBottomSheetDialog.setContentView(specialocation_sheet);
                mBottomSheetDialog.show();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lectionary;
    }

    private void Ini() {
        this.SpecialOccasion_Bt=findViewById(R.id.specialocation_cv);
        //Set Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Root_ll = findViewById(R.id.lectionary_root);
        Database database=new Database(Lectionary.this);
        database.openToRead();
        Cursor cursor=database.Get_Lectionary_Month();

        if (cursor.moveToFirst()){
            // Cleared only once a first row exists. Rows are added in the same order as months, so
            // the click handler below can map a row to its month by child index.
            months.clear();
            do {
                months.add(cursor.getString(0));
                LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

                View addView = inflater.inflate(R.layout.lectionary_inflater, null);
                TextView month_tv = addView.findViewById(R.id.textView);
                month_tv.setText(cursor.getString(0));
                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent=new Intent(Lectionary.this,LectionaryDetails.class);
                        // The tapped row's child index selects the month, which relies on Root_ll
                        // holding only these rows, in months order.
                        intent.putExtra("month",months.get(Root_ll.indexOfChild(view)));
                        intent.putExtra("click","true");
                        // LectionaryDetails parses the day as an integer before it checks the
                        // click flag, so this value must stay numeric. With click "true" it does
                        // not pick a page.
                        intent.putExtra("day","32");
                        startActivity(intent);
                    }
                });
                Root_ll.addView(addView);
            }while (cursor.moveToNext());

        }
        cursor.close();
        database.close();

        Date date=new Date();
        // The formatted text must exactly match a stored month name in the default locale, such as
        // a full month name followed by a four-digit year; otherwise indexOf finds nothing and no
        // screen opens automatically.
        DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        String Current_Month = dateFormat.format(date);
        // With no months loaded, no details screen is opened automatically.
        if (months.size()==0)
            return;
        final int index = months.indexOf(Current_Month);
        if (index!=-1){
            final Intent intent=new Intent(Lectionary.this,LectionaryDetails.class);
            intent.putExtra("month",months.get(index));
            // Click "false" makes LectionaryDetails jump to the first week on or after the day
            // passed below.
            intent.putExtra("click","false");
            DateFormat Dateformat = new SimpleDateFormat("dd", Locale.getDefault());
            // Two-digit day of month, for example "07", which LectionaryDetails parses as 7.
            String currentDateandTime = Dateformat.format(date);
            intent.putExtra("day",currentDateandTime);
            startActivity(intent);
        }

    }


}
