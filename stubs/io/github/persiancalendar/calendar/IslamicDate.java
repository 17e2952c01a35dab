// Stand-in for io.github.persiancalendar.calendar.IslamicDate (persiancalendar calendar library):
// the lunar Hijri date of a Julian day number, from java.time's Hijrah (Umm al-Qura) chronology.
package io.github.persiancalendar.calendar;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

public class IslamicDate {
    private final HijrahDate date;

    public IslamicDate(long jdn) {
        date = HijrahDate.from(LocalDate.ofEpochDay(jdn - 2440588));
    }

    public int getYear() {
        return date.get(ChronoField.YEAR);
    }

    /** 1-12, Muharram = 1. */
    public int getMonth() {
        return date.get(ChronoField.MONTH_OF_YEAR);
    }

    public int getDayOfMonth() {
        return date.get(ChronoField.DAY_OF_MONTH);
    }
}
