/*
 * Shows a month calendar of prayer meetings, with a bottom sheet listing the meetings of one day.
 * onCreate binds the views, sets up the calendar and the sheet, and installs the listeners.
 * loaddata then fills the list with today's meetings and marks each upcoming meeting day on the
 * calendar from Database. Tapping today or a later day reloads the list for that day; tapping an
 * earlier day or changing month empties it. mdataset and adapter are shared by Update_List, the
 * day listener and onClick, so loaddata must run before any of those listeners fires.
 */
package com.allelia.bemtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.MeetingsAdapter;
import com.allelia.bemtc.calendar.CalendarDayEvent;
import com.allelia.bemtc.calendar.CompactCalendarView;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.MeetingAdapterData;
import com.allelia.bemtc.util.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PrayerMeeting extends BaseActivity {

    @BindView(R.id.month_text)
    TextView monthText;
    @BindView(R.id.root1)
    LinearLayout root1;
    @BindView(R.id.compactcalendar_view1)
    CompactCalendarView compactcalendarView1;
    @BindView(R.id.view2)
    View view;
    @BindView(R.id.rview_meeting)
    RecyclerView rviewMeeting;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Drives the RecyclerView as a bottom sheet; its peek height is set once the spacer view has
     * been measured.
     */
    BottomSheetBehavior behavior;
    /**
     * Height in pixels of view2, used as the peek height; it stays 0 until the runnable posted in
     * Init runs.
     */
    private int height = 0;
    private int total_height = 0;
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    private MeetingsAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<MeetingAdapterData> mdataset;
    @BindView(R.id.prev_button2)
    ImageButton prevButton2;
    @BindView(R.id.next_button2)
    ImageButton nextButton2;
    /**
     * Day keys passed to Database.get_Meeting use this pattern, so a day becomes a two-digit day,
     * a two-digit month and a four-digit year joined by dashes.
     */
    SimpleDateFormat dateFormatForDay = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before Init and Listners, because both read the bound views.
        ButterKnife.bind(this);
        setToolBar("Prayer Meeting");
        Init();
        Listners();
        loaddata();

    }

    private void Init() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        total_height = metrics.heightPixels;
        rviewMeeting.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rviewMeeting.setLayoutManager(mLayoutManager);
        // BottomSheetBehavior.from throws unless the layout params of rview_meeting carry a
        // BottomSheetBehavior, so the layout must set one on it inside the CoordinatorLayout.
        behavior = BottomSheetBehavior.from(rviewMeeting);


        //peekHeight is used to get the initial height of the bottomSheet
        view.post(new Runnable() {
            @Override
            public void run() {
                // The post defers this read until after layout, when view2 has a real height; read
                // directly in onCreate it would still be 0.
                height = view.getHeight();
                behavior.setPeekHeight(height);

            }
        });

        monthText.setText(dateFormatForMonth.format(compactcalendarView1.getFirstDayOfCurrentMonth()));
        compactcalendarView1.drawSmallIndicatorForEvents(false);
        compactcalendarView1.invalidate();
        // Weeks start on Sunday and swiping between months is off, so the month changes only
        // through the prev and next buttons.
        compactcalendarView1.setShouldShowMondayAsFirstDay(false);
        compactcalendarView1.shouldScrollMonth(false);

    }

    private void Listners() {

        compactcalendarView1.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date date) {

                // Formatting now as dd/MM/yyyy and parsing it back drops the time of day, which
                // gives midnight at the start of today in the default time zone; a tapped day is
                // then compared with today as a whole day rather than with the current instant.
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

                Date currentdate = new Date();

                Date newdate = null;
                try {
                    newdate = dateFormat.parse(dateFormat.format(currentdate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Today or any later day reloads the list for that day; an earlier day empties the
                // current list in place and leaves the adapter attached.
                if (date.after(newdate) || date.equals(newdate)) {
                    Update_List(dateFormatForDay.format(date));
                } else {
                    mdataset.clear();
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onMonthScroll(final Date firstDayOfNewMonth) {
                monthText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });


    }

    /**
     * Queries the meetings stored for a dd-MM-yyyy day, builds a fresh MeetingAdapterData list
     * from the pm_ columns, and replaces both mdataset and the adapter. A day with no rows gives
     * an empty list, so the sheet shows nothing.
     */
    private void Update_List(String date) {

        Database db = new Database(this);
        db.openToRead();
        Cursor cursor = db.get_Meeting(date);
        mdataset = new ArrayList<MeetingAdapterData>();
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                MeetingAdapterData dataadapter = new MeetingAdapterData(cursor.getString(cursor.getColumnIndex("pm_id")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_id")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_name")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_address")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_phone1")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_phone2")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_image")),
                        cursor.getString(cursor.getColumnIndex("pm_date")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_latitude")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_longitude")),
                        cursor.getString(cursor.getColumnIndex("pm_last_modified")), cursor.getString(cursor.getColumnIndex("pm_prayer_group")));
                // Adding meeting to list
                mdataset.add(dataadapter);
            } while (cursor.moveToNext());
        }
        // Every value has already been copied out as a String, so the cursor and the database can
        // be closed before the adapter is built.
        cursor.close();
        db.close();
        adapter = new MeetingsAdapter(this, mdataset);
        rviewMeeting.setAdapter(adapter);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like Back; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.prayer_meeting;
    }

    /**
     * Creates the first list and adapter, which later clicks empty; the invalidate redraws the
     * calendar after addEvents has added its indicators.
     */
    private void loaddata() {
        Update_List(dateFormatForDay.format(new Date()));
        addEvents(compactcalendarView1);
        compactcalendarView1.invalidate();

    }

    private void addEvents(CompactCalendarView calview) {
        // One Calendar is reused for every row and only its year, month and day are set, so each
        // event keeps the hour and minute at which addEvents started.
        Calendar currentCalender = Calendar.getInstance();
        int thisyear = currentCalender.get(Calendar.YEAR);
        String date;
        Database db = new Database(this);

        db.openToRead();

        // Keeps the first ten digits of the millisecond clock; for a thirteen-digit value that is
        // the time in whole seconds, which is then compared with pm_timestamp.
        String today_timestamp = String.valueOf(new Date().getTime()).substring(0, 10);

        Cursor cursor = db.queue_meeting();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Only meetings whose pm_timestamp is at or after the present second become
                // calendar events; past meetings are skipped.
                if (Long.parseLong(today_timestamp) <= cursor.getLong(cursor.getColumnIndex("pm_timestamp"))) {

                    date = cursor.getString(cursor.getColumnIndex("pm_date"));

                    // pm_date is read as day-month-year split on dashes. Only the first four
                    // characters of sep[2] are used as the year, so anything after it is ignored.
                    // The month is reduced by one because Calendar months count from zero, so 03
                    // becomes 2.
                    String[] sep = date.split("-");
                    currentCalender.set(Calendar.YEAR, Integer.parseInt(sep[2].substring(0, 4)));
                    currentCalender.set(Calendar.MONTH, Integer.parseInt(sep[1]) - 1);
                    currentCalender.set(Calendar.DATE, Integer.parseInt(sep[0]));

                    if (Integer.parseInt(sep[2].substring(0, 4)) == thisyear) {
                        calview.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting)), false);
                    } else {
                        calview.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting)), false);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

    }

    /**
     * Either button moves the calendar by one month; the list is then emptied, because it held the
     * meetings of a day from the month that was shown before.
     */
    @OnClick({R.id.prev_button2, R.id.next_button2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prev_button2:
                compactcalendarView1.showPreviousMonth();
                break;
            case R.id.next_button2:
                compactcalendarView1.showNextMonth();
                break;
        }
        mdataset.clear();
        adapter.notifyDataSetChanged();
    }
}
