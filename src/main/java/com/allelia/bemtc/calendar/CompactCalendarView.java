/*
 * Draws a month as a seven-column grid: the top row holds weekday initials and the rows below hold
 * the days, each marked when an event falls on it. The month field is kept at midnight of the
 * first of the month and drives offset, dayAt, eventColor and onDraw. changeMonth moves that field
 * and tells the listener. Touches pass through a GestureDetector: a single tap is mapped to a day
 * by dayAt, and a mostly horizontal fling changes month when scrolling is allowed.
 */
package com.allelia.bemtc.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A month grid: a row of weekday letters over up to six weeks of days, with the days that hold an
 * event marked in the event's colour, as a filled circle or, with small indicators, a dot below
 * the number. A tap reports the day at local midnight; a month change reports its first day.
 */
public class CompactCalendarView extends View {

    /**
     * Callbacks for the screen hosting the calendar; both receive dates at local midnight.
     */
    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }

    /** Midnight of the first day of the month shown. */
    private final Calendar month = Calendar.getInstance();
    /**
     * Events are appended in order, and eventColor takes the first one on a day, so earlier
     * additions win; nothing here removes events.
     */
    private final List<CalendarDayEvent> events = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private CompactCalendarViewListener listener;
    private boolean smallIndicator = true;
    private boolean mondayFirst = true;
    private boolean scrollMonth = true;

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Today is moved to the first of its month at 00:00:00.000, so getTime yields that instant
        // and day arithmetic starts from day 1.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event lets the detector see the rest of the gesture,
                // including taps and flings.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Date day = dayAt(e.getX(), e.getY());
                if (day != null && listener != null) {
                    listener.onDayClick(day);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A mostly vertical fling, e.g. velocityX 200 and velocityY -900, is ignored. A
                // negative x velocity, a swipe to the left, goes forward one month.
                if (!scrollMonth || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    showNextMonth();
                } else {
                    showPreviousMonth();
                }
                return true;
            }
        });
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    /**
     * The setting takes effect on the next draw, because no invalidate is requested here.
     */
    public void drawSmallIndicatorForEvents(boolean smallIndicator) {
        this.smallIndicator = smallIndicator;
    }

    public void setShouldShowMondayAsFirstDay(boolean mondayFirst) {
        this.mondayFirst = mondayFirst;
        invalidate();
    }

    /** Whether a horizontal swipe changes the month. */
    public void shouldScrollMonth(boolean scrollMonth) {
        this.scrollMonth = scrollMonth;
    }

    /**
     * Passing false lets a caller add many events and redraw once.
     */
    public void addEvent(CalendarDayEvent event, boolean shouldInvalidate) {
        events.add(event);
        if (shouldInvalidate) {
            invalidate();
        }
    }

    public Date getFirstDayOfCurrentMonth() {
        return month.getTime();
    }

    public void showNextMonth() {
        changeMonth(1);
    }

    public void showPreviousMonth() {
        changeMonth(-1);
    }

    private void changeMonth(int months) {
        // The field stays on day 1 at midnight while the month moves, and the year rolls over at
        // either end.
        month.add(Calendar.MONTH, months);
        invalidate();
        if (listener != null) {
            listener.onMonthScroll(month.getTime());
        }
    }

    /** Empty cells before the first day of the month. */
    private int offset() {
        int firstDay = mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY;
        // With Sunday first and a month that starts on a Wednesday (4), offset is (4-1+7)%7 = 3.
        // Monday first gives (4-2+7)%7 = 2. The +7 keeps the result non-negative: a Sunday (1)
        // start in a Monday-first grid gives (1-2+7)%7 = 6.
        return (month.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
    }

    /** The day under the point at local midnight, or null outside the month's days. */
    private Date dayAt(float x, float y) {
        // Cells are a seventh of the width and of the height. Row 0 of the view is the weekday
        // header, so subtracting one makes it -1 and it is rejected. Example: with offset 3, a tap
        // in the first week row (row 0) at column 5 gives day 0*7+5-3+1 = 3.
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / 7f)) - 1;
        int day = row * 7 + column - offset() + 1;
        if (row < 0 || day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        // Cloning leaves month untouched; the clone is already at midnight, so the result is the
        // tapped day at 00:00.
        Calendar clicked = (Calendar) month.clone();
        clicked.set(Calendar.DAY_OF_MONTH, day);
        return clicked.getTime();
    }

    /** The colour of the first event on the given day of the month shown, or null. */
    private Integer eventColor(int day) {
        // Each event time is read in the default time zone and matched on year, month and day, so
        // an event at any hour marks its day. This scan runs once for every day drawn.
        Calendar time = Calendar.getInstance();
        for (CalendarDayEvent event : events) {
            time.setTimeInMillis(event.getTimeInMillis());
            if (time.get(Calendar.YEAR) == month.get(Calendar.YEAR) && time.get(Calendar.MONTH) == month.get(Calendar.MONTH)
                    && time.get(Calendar.DAY_OF_MONTH) == day) {
                return event.getColor();
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume fall back to View's own handling.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There are seven equal rows: one for the weekday letters and up to six for the weeks.
        float width = getWidth() / 7f;
        float height = getHeight() / 7f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height * 0.4f);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            paint.setColor(Color.GRAY);
            // Maps column i to a Calendar weekday from 1 to 7, starting at the chosen first day.
            // With Monday first, i=6 gives (6+2-1)%7+1 = 1, Sunday.
            int weekday = (i + (mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY) - 1) % 7 + 1;
            // getShortWeekdays is indexed by Calendar.SUNDAY to SATURDAY (1 to 7), which is why
            // weekday starts at 1. Only the first letter is drawn.
            canvas.drawText(weekdays[weekday].substring(0, 1), (i + 0.5f) * width, height * 0.65f, paint);
        }
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            int cell = offset() + day - 1;
            float x = (cell % 7 + 0.5f) * width;
            // cell/7 is the week row, and the 1.5 skips the header and centres the day in its
            // cell. Example: cell 10 sits in column 3 of week row 1, with its centre at 2.5 cell
            // heights.
            float y = (cell / 7 + 1.5f) * height;
            Integer color = eventColor(day);
            if (color != null) {
                paint.setColor(color);
                if (smallIndicator) {
                    canvas.drawCircle(x, y + height * 0.35f, height * 0.08f, paint);
                } else {
                    canvas.drawCircle(x, y, height * 0.4f, paint);
                }
            }
            // The text is white only on a filled circle; with a dot or no event the number is
            // black.
            paint.setColor(color != null && !smallIndicator ? Color.WHITE : Color.BLACK);
            // Lowering the baseline by a third of the text size roughly centres the digits on y.
            canvas.drawText(String.valueOf(day), x, y + paint.getTextSize() / 3, paint);
        }
    }
}
