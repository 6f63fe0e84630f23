/*
 * Robolectric tests of the birthday, anniversary and prayer-meeting calendars. Each test moves
 * dates in the server's JSON rows onto the current month, syncs, and builds the screen. It then
 * counts marked days by drawing the calendar onto a Canvas that counts drawCircle calls, and taps
 * a day cell at coordinates computed from the month grid. Finally it reads the list each tap
 * fills. The pick helper clicks a row button, chooses the first dialog entry, and returns the
 * intent that choice starts.
 */
package com.allelia.bemtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.allelia.bemtc.activities.BirthdayAnniversary;
import com.allelia.bemtc.activities.PrayerMeeting;
import com.allelia.bemtc.calendar.CompactCalendarView;
import com.allelia.bemtc.custom.DynamicProgressDialog;
import com.allelia.bemtc.fragment.FragmentAnniversary;
import com.allelia.bemtc.fragment.FragmentBirthday;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Birthdays, anniversaries and prayer meetings on the month calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends StandInTest {
    /**
     * Read once per test instance; the dates built from it decide which days the server rows fall
     * on.
     */
    private final Calendar today = Calendar.getInstance();
    /** A day of this month other than today. */
    private final int otherDay = today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;

    /**
     * Gives the live JSON object, so an edit changes what the next sync stores.
     */
    private JsonObject row(String section, int index) {
        return server.data.getAsJsonArray(section).get(index).getAsJsonObject();
    }

    private static String dayMonth(int day, Calendar month) {
        // Formats as dd/MM. For example, day 5 of March gives 05/03, since Calendar months start
        // at 0.
        return String.format(Locale.ENGLISH, "%02d/%02d", day, month.get(Calendar.MONTH) + 1);
    }

    /** Days of this month that the stand-in's members have in the given field. */
    private Set<String> daysThisMonth(String field) {
        Set<String> days = new HashSet<>();
        // dayMonth(1, today) gives something like 01/03, and dropping two characters leaves /03,
        // the month suffix to match.
        String month = dayMonth(1, today).substring(2);
        server.data.getAsJsonArray("members").forEach(member -> {
            String date = member.getAsJsonObject().get(field).getAsString();
            // Dates go into a set, so two members on the same day count once.
            if (date.endsWith(month)) {
                days.add(date);
            }
        });
        return days;
    }

    /** The number of days that the calendar marks. */
    private static int marks(CompactCalendarView calendar) {
        // A one-element array lets the anonymous Canvas subclass increase the count from inside
        // its method.
        int[] circles = new int[1];
        // The view draws into a Canvas whose drawCircle only counts, so the circle count is taken
        // as the number of marked days.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles[0]++;
            }
        });
        return circles[0];
    }

    /** Taps the cell of the day in the month shown, Sunday being the first column. */
    private static void tap(CompactCalendarView calendar, int day) {
        Calendar first = Calendar.getInstance();
        first.setTime(calendar.getFirstDayOfCurrentMonth());
        // cell is the zero-based index in the month grid: the first day's weekday offset plus day
        // minus 1. For example, a month starting on Wednesday (DAY_OF_WEEK 4) puts day 10 in cell
        // 3 + 9 = 12.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        // The column is cell mod 7, and x is that column's centre; cell 12 is column 5, at 5.5
        // sevenths of the width.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        // Rows are also a seventh of the height, and the 1.5 leaves one row above the first week
        // and aims at the middle of the row. Cell 12 is week row 1, at y = 2.5 sevenths.
        float y = (cell / 7 + 1.5f) * calendar.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form one short tap for the view's touch
        // handling.
        calendar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The view of the host's tab that the given fragment shows. */
    private static View page(Activity host, Class<?> fragment) {
        // All attached fragments are searched because the pager may keep several tabs; the class
        // check picks the wanted one.
        for (Fragment tab : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(tab)) {
                return tab.getView();
            }
        }
        throw new AssertionError(fragment + " not shown");
    }

    private static RecyclerView list(View page, int id) {
        RecyclerView list = page.findViewById(id);
        // Holders exist only after measure and layout; the 480 by 2000 box leaves room for the
        // rows these tests read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String name(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String month(Calendar month) {
        // Uses the default locale, which the screens' month headers are expected to match.
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime());
    }

    @Test
    public void birthdaysAreMarkedAndListedByDay() {
        // One birthday is put on today and another on otherDay, so this month has at least two
        // marked days.
        row("members", 2).addProperty("dob", dayMonth(today.get(Calendar.DAY_OF_MONTH), today));
        row("members", 5).addProperty("dob", dayMonth(otherDay, today));
        sync();
        Activity host = Robolectric.buildActivity(BirthdayAnniversary.class).setup().get();
        View page = page(host, FragmentBirthday.class);
        CompactCalendarView calendar = page.findViewById(R.id.compactcalendar_view);

        // The marks must equal the distinct dd/MM dates of this month among all members' dob
        // values.
        assertEquals(daysThisMonth("dob").size(), marks(calendar));
        RecyclerView people = list(page, R.id.my_recycler_view);
        assertTrue(people.getAdapter().getItemCount() >= 1);
        // Tapping otherDay replaces the list with that day's birthdays, and laying the list out
        // again creates the new holders.
        tap(calendar, otherDay);
        people = list(page, R.id.my_recycler_view);
        assertEquals("Anna Benny", name(people, 0, R.id.bishop_adapter_txt));
        assertEquals("Daughter of Benny Kurian", name(people, 0, R.id.bday_relation));

        TextView header = page.findViewById(R.id.dob_text);
        assertEquals(month(today), header.getText().toString());
        // The expected next month is built from day 1 before adding one, so the current day of the
        // month cannot alter the result.
        click(page.findViewById(R.id.next_button));
        Calendar next = (Calendar) today.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        assertEquals(month(next), header.getText().toString());
        // The previous button returns the header to the current month.
        click(page.findViewById(R.id.prev_button));
        assertEquals(month(today), header.getText().toString());
    }

    @Test
    public void rowPickersDialAndText() {
        row("members", 5).addProperty("dob", dayMonth(today.get(Calendar.DAY_OF_MONTH), today));
        sync();
        Activity host = Robolectric.buildActivity(BirthdayAnniversary.class).setup().get();
        RecyclerView people = list(page(host, FragmentBirthday.class), R.id.my_recycler_view);
        // Scans for the member's row, because today may hold other birthdays ahead of it in the
        // list.
        int anna = 0;
        while (!name(people, anna, R.id.bishop_adapter_txt).equals("Anna Benny")) {
            anna++;
        }
        View row = people.findViewHolderForAdapterPosition(anna).itemView;

        // The first entry of each button's dialog either dials or texts the member's number.
        assertEquals("[android.intent.action.DIAL tel:9800000006]", pick(host, row.findViewById(R.id.dob_phone)));
        assertEquals("[android.intent.action.SENDTO smsto:9800000006]", pick(host, row.findViewById(R.id.birthday_msg)));
    }

    /** Clicks the button, picks the first entry of the dialog it opens, and gives the intent. */
    private static String pick(Activity host, View button) {
        click(button);
        DynamicProgressDialog dialog = (DynamicProgressDialog) ShadowDialog.getLatestDialog();
        ListView entries = dialog.findViewById(R.id.dialog_list);
        // Picking entry 0 must start the intent and also close the dialog.
        entries.performItemClick(null, 0, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertTrue(!dialog.isShowing());
        return "[" + intent.getAction() + " " + intent.getData() + "]";
    }

    @Test
    public void anniversariesAreMarkedAndListed() {
        // Two members share today's wedding date, so both appear in today's list while that day is
        // marked only once.
        row("members", 0).addProperty("wedding", dayMonth(today.get(Calendar.DAY_OF_MONTH), today));
        row("members", 1).addProperty("wedding", dayMonth(today.get(Calendar.DAY_OF_MONTH), today));
        sync();
        Activity host = Robolectric.buildActivity(BirthdayAnniversary.class).setup().get();
        View page = page(host, FragmentAnniversary.class);
        CompactCalendarView calendar = page.findViewById(R.id.compactcalendar_view);

        assertEquals(daysThisMonth("wedding").size(), marks(calendar));
        RecyclerView couples = list(page, R.id.my_recycler_view);
        assertEquals(2, couples.getAdapter().getItemCount());
        assertEquals("Abraham Thomas", name(couples, 0, R.id.member_adapter_txt));
        // The test expects no wedding on otherDay, so tapping it empties the list.
        tap(calendar, otherDay);
        assertEquals(0, list(page, R.id.my_recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void meetingsAreMarkedAndShownForTheDayTapped() {
        // Meeting dates use the dd-MM-yyyy HH:mm form: one late today, one a month back, and one
        // far in the future.
        String todays = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(today.getTime());
        row("meeting", 0).addProperty("meeting_date", todays + " 23:59");
        Calendar past = (Calendar) today.clone();
        past.add(Calendar.MONTH, -1);
        row("meeting", 1).addProperty("meeting_date", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(past.getTime()) + " 19:00");
        row("meeting", 2).addProperty("meeting_date", "01-01-2100 18:30");
        sync();
        PrayerMeeting screen = Robolectric.buildActivity(PrayerMeeting.class).setup().get();
        CompactCalendarView calendar = screen.findViewById(R.id.compactcalendar_view1);

        // Only today's meeting is marked in the month shown, and the list holds just that one.
        assertEquals(1, marks(calendar));
        RecyclerView meetings = list(screen.getWindow().getDecorView(), R.id.rview_meeting);
        assertEquals(1, meetings.getAdapter().getItemCount());
        assertEquals("Abraham Thomas", name(meetings, 0, R.id.pm_hof_name));

        // The previous button shows last month's header, and the adapter held from before now has
        // no items.
        click(screen.findViewById(R.id.prev_button2));
        assertEquals(month(past), ((TextView) screen.findViewById(R.id.month_text)).getText().toString());
        assertEquals(0, meetings.getAdapter().getItemCount());
        // Even tapping the past meeting's own day lists nothing, so past meetings are expected not
        // to show.
        tap(calendar, past.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, list(screen.getWindow().getDecorView(), R.id.rview_meeting).getAdapter().getItemCount());
        // Back on this month, tapping today lists its one meeting again.
        click(screen.findViewById(R.id.next_button2));
        tap(calendar, today.get(Calendar.DAY_OF_MONTH));
        assertEquals(1, list(screen.getWindow().getDecorView(), R.id.rview_meeting).getAdapter().getItemCount());
    }
}
