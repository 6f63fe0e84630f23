/*
 * Shows a month calendar that marks each member's birthday and, in a bottom sheet below it, lists
 * the members whose birthday falls on a chosen day. Once the view is bound, Ini sets up the list
 * and the sheet, loads today's birthdays, marks every stored date of birth through addEvents and
 * labels the month. Listners then reloads the list on each day tap. Both lookups pass Database a
 * day-and-month key in dd/MM form.
 */
package com.allelia.bemtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.Dob_Adapter;
import com.allelia.bemtc.calendar.CalendarDayEvent;
import com.allelia.bemtc.calendar.CompactCalendarView;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.BirthdayViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentBirthday extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Static, so every instance shares it, and each Update_List call from any instance replaces
     * it.
     */
    public static RecyclerView.Adapter mAdapter;
    @BindView(R.id.prev_button)
    ImageButton prevButton;
    @BindView(R.id.dob_text)
    TextView dobText;
    @BindView(R.id.next_button)
    ImageButton nextButton;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactcalendarView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;

    /**
     * Set in Ini by findViewById from the same id as the bound compactcalendarView field. Every
     * calendar call in this class goes through this field, so it is null until Ini runs.
     */
    CompactCalendarView compactCalendarView;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    BottomSheetBehavior behavior;
    /**
     * Builds the key given to Update_List from day and month only, zero-padded, so 5 March of any
     * year becomes "05/03".
     */
    SimpleDateFormat dateFormatForDay = new SimpleDateFormat("dd/MM", Locale.getDefault());
    private int mPage;
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    private int height = 0;
    private int total_height = 0;

    public static FragmentBirthday newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentBirthday fragment = new FragmentBirthday();
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_birthday, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance, and this line
        // then throws.
        mPage = getArguments().getInt(ARG_PAGE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        total_height = displaymetrics.heightPixels;
        // Ini must run before Listners, because Listners calls setListener on compactCalendarView,
        // which Ini assigns.
        Ini(view);
        Listners();
    }

    private void Listners() {
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                Update_List(dateFormatForDay.format(dateClicked));
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                dobText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });

    }

    private void Ini(View view) {

        myRecyclerView.setHasFixedSize(true);
        GridLayoutManager lLayout = new GridLayoutManager(getContext(), 1);
        myRecyclerView.setLayoutManager(lLayout);
        // The RecyclerView itself is the sheet, so the layout must give it a CoordinatorLayout
        // parent and a bottom sheet behavior, or from() throws.
        behavior = BottomSheetBehavior.from(myRecyclerView);

        final View bottomSheet = view.findViewById(R.id.view);

        // Posting defers the read until after layout; read here directly, getHeight() would still
        // be 0 and the sheet would peek at zero height. The peek height comes from R.id.view, not
        // from the list.
        bottomSheet.post(new Runnable() {
            public void run() {
                height = bottomSheet.getHeight();

                behavior.setPeekHeight(height);

            }
        });

        // Fills the list with today's birthdays before any tap, using the same dd/MM key as
        // onDayClick.
        Update_List(dateFormatForDay.format(new Date()));

        compactCalendarView = view.findViewById(R.id.compactcalendar_view);
        compactCalendarView.drawSmallIndicatorForEvents(false);
        compactCalendarView.invalidate();
        compactCalendarView.setShouldShowMondayAsFirstDay(false);
        compactCalendarView.shouldScrollMonth(false);

        addEvents(compactCalendarView);

        dobText.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));
    }

    @OnClick({R.id.next_button, R.id.prev_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_button:

                compactCalendarView.showNextMonth();
                break;
            case R.id.prev_button:

                compactCalendarView.showPreviousMonth();
                break;
        }
    }

    /**
     * Rebuilds the list from scratch for one dd/MM key. For each matching member row it looks up
     * the family head by headid to get hofname, which stays empty when no head row matches. It
     * then replaces both the adapter and mAdapter, so a date with no matches shows an empty list.
     */
    private void Update_List(String date) {

        Database database = new Database(getContext());
        database.openToRead();
        Cursor dataset = database.queue_by_date(date);
        ArrayList<BirthdayViewData> adapter_list = new ArrayList<>();
        if (dataset.moveToFirst()) {
            do {
                Cursor dataSet1 = database.getHeadMember(dataset.getString(dataset.getColumnIndex("headid")));
                String hofname = "";
                if (dataSet1.moveToFirst()) {
                    hofname = dataSet1.getString(dataSet1.getColumnIndex("name"));
                }
                dataSet1.close();

                adapter_list.add(new BirthdayViewData(dataset.getString(dataset.getColumnIndex("id")), dataset.getString(dataset.getColumnIndex("headid")), dataset.getString(dataset.getColumnIndex("name"))
                        , dataset.getString(dataset.getColumnIndex("member_photo")), dataset.getString(dataset.getColumnIndex("relationship")), hofname,
                        dataset.getString(dataset.getColumnIndex("mobile")), dataset.getString(dataset.getColumnIndex("landphone"))));

            } while (dataset.moveToNext());
        }
        dataset.close();
        database.close();
        mAdapter = new Dob_Adapter(getContext(), adapter_list);
        myRecyclerView.setAdapter(mAdapter);


    }

    /**
     * Marks each stored dob on the calendar, split on '/' as day, month and year, in the current
     * year. A dob with fewer than two parts, or a day or month that is not a number, throws out of
     * Ini.
     */
    private void addEvents(CompactCalendarView compactCalendarView) {
        // One instance serves every row, so it keeps the current time of day; only year, month and
        // day are overwritten.
        Calendar calendar = Calendar.getInstance();
        long milliTime = calendar.getTimeInMillis();
        int currentYear = calendar.get(Calendar.YEAR);
        Database database = new Database(getContext());
        database.openToRead();
        Cursor dataset = database.qet_mem_dob();

        if (dataset.moveToFirst()) {
            do {
                String fulldob = dataset.getString(dataset.getColumnIndex("dob"));
                String[] temp = fulldob.split("/");
                // YEAR is reset on each pass because the else branch adds a year to this same
                // Calendar.
                calendar.set(Calendar.YEAR, currentYear);  //for now assuming same year
                calendar.set(Calendar.MONTH, Integer.parseInt(temp[1]) - 1);
                calendar.set(Calendar.DATE, Integer.parseInt(temp[0]));
                // With now at 10 June 14:00, dob "03/04/1990" gives 3 April 14:00 this year, which
                // is not after now, so 3 April is marked this year and next year. "20/08/1985" is
                // marked once. Today's own date equals milliTime exactly and so takes the
                // two-event branch. Calendar is lenient, so "31/02" rolls into March.
                if (calendar.getTimeInMillis() > milliTime) {
                    compactCalendarView.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting)), false);
                } else {
                    // already passed this year: mark it and next year's date too
                    compactCalendarView.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting)), false);
                    calendar.add(Calendar.YEAR, 1);
                    compactCalendarView.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(), getResources().getColor(R.color.prayer_meeting)), false);
                }
            } while (dataset.moveToNext());
        }
        dataset.close();
        database.close();
    }
}
