/*
 * Fixed-value model of one calendar cell, set once through the constructor and read by the month
 * and week views. It holds the cell text, the holiday, event and today flags used for colours and
 * marks, and the Shamsi date that taps report.
 */
package ir.mirrajabi.persiancalendar.core.models;

/**
 * One calendar cell. dayOfWeek is the cell's column, Saturday = 0.
 */
public class Day {
    private final String num;
    /**
     * MonthAdapter reads only the first day's value, to shift the whole month to its starting
     * column.
     */
    private final int dayOfWeek;
    private final boolean holiday;
    private final boolean event;
    private final boolean localEvent;
    private final boolean today;
    private final PersianDate persianDate;

    public Day(String num, int dayOfWeek, boolean holiday, boolean event, boolean localEvent,
               boolean today, PersianDate persianDate) {
        this.num = num;
        this.dayOfWeek = dayOfWeek;
        this.holiday = holiday;
        this.event = event;
        this.localEvent = localEvent;
        this.today = today;
        this.persianDate = persianDate;
    }

    public String getNum() {
        return num;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public boolean isEvent() {
        return event;
    }

    public boolean isLocalEvent() {
        return localEvent;
    }

    public boolean isToday() {
        return today;
    }

    public PersianDate getPersianDate() {
        return persianDate;
    }
}
