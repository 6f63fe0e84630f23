/*
 * Builds a month calendar that marks members' wedding days, with a bottom-sheet list of the
 * couples for one day. When the view is created, the list is filled for today and the calendar
 * takes its marks from qet_mem_anniversary and its heading from the first day of the month.
 * Tapping a day refills the list through queue_anniversary with a dd/MM key. The previous and next
 * buttons change the month, since swiping the calendar is switched off.
 */
package com.allelia.bemtc.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allelia.bemtc.R;
import com.allelia.bemtc.adapter.AnniversaryAdapter;
import com.allelia.bemtc.calendar.CalendarDayEvent;
import com.allelia.bemtc.calendar.CompactCalendarView;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.model.AnniversaryViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Wedding anniversaries on the month calendar, as FragmentBirthday shows birthdays: the days are
 * marked, and the list below holds the couples of the day tapped, today's at first.
 */
public class FragmentAnniversary extends Fragment implements View.OnClickListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    private TextView dobText;
    private RecyclerView myRecyclerView;
    private CompactCalendarView compactCalendarView;
    private BottomSheetBehavior behavior;
    /**
     * Day and month only, so every year of a date yields the same list key, e.g. day 5 of the
     * third month gives 05/03.
     */
    private SimpleDateFormat dateFormatForDay = new SimpleDateFormat("dd/MM", Locale.getDefault());
    /**
     * Full month name and year, for the heading above the calendar.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    public static FragmentAnniversary newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentAnniversary fragment = new FragmentAnniversary();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the birthday screen's layout.
        return inflater.inflate(R.layout.fragment_birthday, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dobText = view.findViewById(R.id.dob_text);
        myRecyclerView = view.findViewById(R.id.my_recycler_view);
        myRecyclerView.setHasFixedSize(true);
        // A one-column grid lays the rows out as a plain vertical list.
        myRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The recycler view itself is the bottom sheet. BottomSheetBehavior.from throws unless the
        // view's layout params carry a BottomSheetBehavior, so the layout must supply one.
        behavior = BottomSheetBehavior.from(myRecyclerView);
        final View bottomSheet = view.findViewById(R.id.view);
        // The header view's height is known only after layout, so the peek height is set in a
        // posted runnable.
        bottomSheet.post(new Runnable() {
            public void run() {
                behavior.setPeekHeight(bottomSheet.getHeight());
            }
        });
        view.findViewById(R.id.prev_button).setOnClickListener(this);
        view.findViewById(R.id.next_button).setOnClickListener(this);

        // Today's couples are listed before the calendar is set up.
        Update_List(dateFormatForDay.format(new Date()));

        compactCalendarView = view.findViewById(R.id.compactcalendar_view);
        // Filled circles, Sunday first and no fling paging, which leaves the arrow buttons as the
        // only way to change month.
        compactCalendarView.drawSmallIndicatorForEvents(false);
        compactCalendarView.setShouldShowMondayAsFirstDay(false);
        compactCalendarView.shouldScrollMonth(false);
        // Each addEvent passes false, so the marks are added without a redraw per event.
        addEvents(compactCalendarView);
        dobText.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // The tapped day arrives at midnight and is formatted to dd/MM, e.g. day 7 of the
                // sixth month gives 07/06.
                Update_List(dateFormatForDay.format(dateClicked));
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // A month change updates only the heading; the list keeps the last day picked.
                dobText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });
    }

    @Override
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
     * Lists the members whose wedding day is the given "dd/MM".
     */
    private void Update_List(String date) {
        // A fresh database helper is opened for each lookup, and the cursor and the database are
        // both closed before the adapter is set.
        Database database = new Database(getContext());
        database.openToRead();
        Cursor dataset = database.queue_anniversary(date);
        ArrayList<AnniversaryViewData> adapter_list = new ArrayList<>();
        while (dataset.moveToNext()) {
            // Columns are read by name, so their order in the query does not matter; each row
            // becomes one list entry.
            adapter_list.add(new AnniversaryViewData(dataset.getString(dataset.getColumnIndex("id")), dataset.getString(dataset.getColumnIndex("headid")), dataset.getString(dataset.getColumnIndex("name")),
                    dataset.getString(dataset.getColumnIndex("member_photo")), dataset.getString(dataset.getColumnIndex("prayer_group")),
                    dataset.getString(dataset.getColumnIndex("mobile")), dataset.getString(dataset.getColumnIndex("landphone"))));
        }
        dataset.close();
        database.close();
        // Each call replaces the adapter, so a day with no rows shows an empty list.
        myRecyclerView.setAdapter(new AnniversaryAdapter(getContext(), adapter_list));
    }

    /**
     * Marks each wedding day in this year, and in the next one too when it has passed.
     */
    private void addEvents(CompactCalendarView compactCalendarView) {
        // One Calendar is reused for every row, and its time of day stays at now. A wedding on
        // today's own date therefore gives exactly milliTime.
        Calendar calendar = Calendar.getInstance();
        long milliTime = calendar.getTimeInMillis();
        int currentYear = calendar.get(Calendar.YEAR);
        int color = getResources().getColor(R.color.prayer_meeting);
        Database database = new Database(getContext());
        database.openToRead();
        Cursor dataset = database.qet_mem_anniversary();
        while (dataset.moveToNext()) {
            // The value is split on '/': the first part is taken as the day and the second as the
            // month, e.g. "12/08/..." gives day 12, month 8.
            String[] temp = dataset.getString(dataset.getColumnIndex("wedding")).split("/");
            // The year is reset for every row because the previous row may have moved it forward
            // by one.
            calendar.set(Calendar.YEAR, currentYear);
            // Calendar months are zero-based, hence the minus one.
            calendar.set(Calendar.MONTH, Integer.parseInt(temp[1]) - 1);
            // The default Calendar is lenient, so a day past the month's end rolls into the next
            // month. For example, 29 in the second month of a non-leap year lands on 1 March.
            calendar.set(Calendar.DATE, Integer.parseInt(temp[0]));
            compactCalendarView.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(), color), false);
            // A day on or before now, today included because of the <=, is also marked a year
            // later, so it still shows when the calendar reaches next year's month.
            if (calendar.getTimeInMillis() <= milliTime) {
                calendar.add(Calendar.YEAR, 1);
                compactCalendarView.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(), color), false);
            }
        }
        dataset.close();
        database.close();
    }
}
