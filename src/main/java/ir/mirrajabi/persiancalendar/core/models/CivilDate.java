/*
 * Gregorian year, month and day, held as given with no checks and no setters; DateConverter builds
 * it from a Julian day and reads it back.
 */
package ir.mirrajabi.persiancalendar.core.models;

/**
 * A Gregorian date; month is 1-12.
 */
public class CivilDate {
    private int year;
    private int month;
    private int dayOfMonth;

    public CivilDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }
}
