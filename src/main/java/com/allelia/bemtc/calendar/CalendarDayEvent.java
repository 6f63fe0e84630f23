package com.allelia.bemtc.calendar;

/**
 * A mark on the calendar: the day that holds the given time, in the given colour.
 */
public class CalendarDayEvent {
    private final long timeInMillis;
    private final int color;

    /**
     * Only the calendar day of the time counts, in the default time zone; the time of day is
     * ignored.
     */
    public CalendarDayEvent(long timeInMillis, int color) {
        this.timeInMillis = timeInMillis;
        this.color = color;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public int getColor() {
        return color;
    }
}
