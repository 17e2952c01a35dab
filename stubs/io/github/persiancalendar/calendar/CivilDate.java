// Stand-in for io.github.persiancalendar.calendar.CivilDate (persiancalendar calendar library):
// a Gregorian date and its Julian day number.
package io.github.persiancalendar.calendar;

import java.time.LocalDate;

public class CivilDate {
    private final LocalDate date;

    /** month 1-12. */
    public CivilDate(int year, int month, int dayOfMonth) {
        date = LocalDate.of(year, month, dayOfMonth);
    }

    public long toJdn() {
        return date.toEpochDay() + 2440588;
    }
}
