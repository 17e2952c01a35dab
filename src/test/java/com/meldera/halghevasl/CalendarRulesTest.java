/*
 * Unit tests check the Tehran prayer-time calculation, the time and name helpers, the lunar date,
 * Shamsi–Gregorian conversion and the add-note date picker against fixed dates and values.
 * tehran() builds a day and runs the calculator. near() compares its eight times with a tolerance.
 * The two same() overloads compare converted dates field by field. The last test drives
 * ActivityAddNote through Robolectric, with the main looper idled after each click so the dialog
 * and its result are delivered before being read.
 */
package com.meldera.halghevasl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.meldera.halghevasl.Utils.Calender.PersianCalendar;
import com.meldera.halghevasl.Utils.Calender.PersianCalendarConstants;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.Utils.praytimes.CalculationMethod;
import com.meldera.halghevasl.Utils.praytimes.Clock;
import com.meldera.halghevasl.Utils.praytimes.Coordinate;
import com.meldera.halghevasl.Utils.praytimes.PrayTimes;
import com.meldera.halghevasl.Utils.praytimes.PrayTimesCalculator;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import ir.mirrajabi.persiancalendar.core.models.CivilDate;
import ir.mirrajabi.persiancalendar.helpers.DateConverter;
import saman.zamani.persiandate.PersianDate;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    /**
     * The date is local midnight in the JVM default zone, so the expected clock times below, and
     * the daylight-saving offsets in their comments, hold only when that zone is Tehran's.
     * Elevation is passed as 0.
     */
    private static PrayTimes tehran(int y, int m, int d) {
        Date day = Date.from(LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toInstant());
        return PrayTimesCalculator.calculate(CalculationMethod.Tehran, day, new Coordinate(35.7029, 51.3498, 0));
    }

    /** expected "HH:mm" x8: fajr sunrise dhuhr asr sunset maghrib isha midnight, each within 2 min. */
    private static void near(PrayTimes t, String... expected) {
        // The array order must match the order of the expected strings, since the two are compared
        // by index.
        Clock[] got = {t.getFajrClock(), t.getSunriseClock(), t.getDhuhrClock(), t.getAsrClock(),
                t.getSunsetClock(), t.getMaghribClock(), t.getIshaClock(), t.getMidnightClock()};
        for (int i = 0; i < 8; i++) {
            String[] hm = expected[i].split(":");
            // Both sides are reduced to minutes of the day. Taking the shorter way round the clock
            // lets a midnight near 00:00 pass either side: 23:59 against 00:01 gives 1438, and
            // 1440 - 1438 = 2.
            int diff = Math.abs(got[i].getHour() * 60 + got[i].getMinute() - Integer.parseInt(hm[0]) * 60 - Integer.parseInt(hm[1]));
            assertTrue(i + ": " + Util.toTime(got[i]) + " vs " + expected[i], Math.min(diff, 1440 - diff) <= 2);
        }
    }

    @Test
    public void tehranPrayerTimesMatchPublishedOnWinterAndSummerDays() {
        // Published Tehran-method times, 1 Dey 1403.
        near(tehran(2024, 12, 21), "05:41", "07:11", "12:03", "14:37", "16:55", "17:15", "18:06", "23:18");
        // 31 Khordad 1400, daylight saving (+4:30): Meeus solar position, independently computed.
        PrayTimes summer = tehran(2021, 6, 21);
        near(summer, "04:02", "05:49", "13:06", "16:56", "20:24", "20:45", "21:45", "00:13");
        // The wrap-around tolerance in near() would also accept 23:59. Asserting hour 0 pins
        // midnight to after the day change.
        assertEquals("midnight falls after 00:00", 0, summer.getMidnightClock().getHour());
        // Same day without daylight saving (Iran dropped it in 2022): the day's own offset, +3:30.
        assertEquals("12:06", Util.toTime(tehran(2025, 6, 21).getDhuhrClock()));
    }

    @Test
    public void timeHelpersFormat() {
        assertEquals("05:07", Util.toTime(new Clock(5, 7)));
        assertEquals("23:59", Util.toTimeWidget(new Clock(23, 59)));
        // The seconds (40) are dropped rather than rounded, so 09:03:40 gives "09:03".
        assertEquals("09:03", Util.toTime(new PersianDate(Date.from(LocalDateTime.of(2026, 3, 21, 9, 3, 40)
                .atZone(ZoneId.systemDefault()).toInstant()))));
        assertEquals("ژانویه", Util.MonthToName(1));
        assertEquals("دسامبر", Util.MonthToName(12));
        assertEquals("۱۴۰۵", PersianCalendarConstants.toArabicNumbers(1405));
    }

    @Test
    public void lunarDateOfTheLocalDayWithMonthNames() {
        // 00:30 in Tehran on 16 July 2024 is still 15 July in UTC; the local day is 10 Muharram 1446.
        long millis = LocalDateTime.of(2024, 7, 16, 0, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        PersianCalendar lunar = new PersianCalendar(RuntimeEnvironment.getApplication(), millis);
        assertEquals(10, lunar.getislamicday());
        assertEquals("محرم", lunar.getislamicmonth());
        assertEquals(1446, lunar.getislamicyear());
        assertEquals("رمضان", PersianCalendar.getHMonthName(8));
        assertEquals("ذی‌الحجه", PersianCalendar.getHMonthName(11));
    }

    /**
     * Comparing joined "y/m/d" strings makes a failure print both whole dates.
     */
    private static void same(int y, int m, int d, ir.mirrajabi.persiancalendar.core.models.PersianDate p) {
        assertEquals(y + "/" + m + "/" + d, p.getYear() + "/" + p.getMonth() + "/" + p.getDayOfMonth());
    }

    private static void same(LocalDate g, CivilDate c) {
        assertEquals(g, LocalDate.of(c.getYear(), c.getMonth(), c.getDayOfMonth()));
    }

    @Test
    public void shamsiGregorianConversionAtYearAndLeapBoundaries() {
        // 1 Farvardin 1405 falls on 2026-03-21, checked in both directions.
        same(LocalDate.of(2026, 3, 21), DateConverter.persianToCivil(new ir.mirrajabi.persiancalendar.core.models.PersianDate(1405, 1, 1)));
        same(1405, 1, 1, DateConverter.civilToPersian(new CivilDate(2026, 3, 21)));
        // The day before Nowruz ends 1404 at Esfand 29, while 2025-03-20 is Esfand 30 of 1403, so
        // 1403 is leap and 1404 is not. 1408 is also leap.
        same(1404, 12, 29, DateConverter.civilToPersian(new CivilDate(2026, 3, 20)));
        same(1403, 12, 30, DateConverter.civilToPersian(new CivilDate(2025, 3, 20)));
        same(1404, 1, 1, DateConverter.civilToPersian(new CivilDate(2025, 3, 21)));
        same(1408, 12, 30, DateConverter.civilToPersian(new CivilDate(2030, 3, 20)));
        // The Gregorian leap day 2024-02-29 still maps to an ordinary Shamsi day.
        same(1402, 12, 10, DateConverter.civilToPersian(new CivilDate(2024, 2, 29)));
        // Months 1–6 have 31 days and 7–11 have 30. Esfand has 30 only in a leap year.
        assertEquals(30, DateConverter.monthLength(1403, 12));
        assertEquals(29, DateConverter.monthLength(1404, 12));
        assertEquals(31, DateConverter.monthLength(1404, 6));
        assertEquals(30, DateConverter.monthLength(1404, 7));
        // Every day of 1390-1420 round-trips and follows the day before it.
        ir.mirrajabi.persiancalendar.core.models.PersianDate prev = DateConverter.civilToPersian(new CivilDate(2011, 3, 20));
        for (LocalDate g = LocalDate.of(2011, 3, 21); g.isBefore(LocalDate.of(2042, 3, 21)); g = g.plusDays(1)) {
            ir.mirrajabi.persiancalendar.core.models.PersianDate p = DateConverter.civilToPersian(
                    new CivilDate(g.getYear(), g.getMonthValue(), g.getDayOfMonth()));
            same(g, DateConverter.persianToCivil(p));
            // A day follows prev when it is the next day of the same month. It also follows when
            // it is day 1 right after the last day of prev's month, either in the next month or,
            // from month 12, in month 1 of the next year, e.g. 1403/12/30 then 1404/1/1.
            boolean next = p.getDayOfMonth() == prev.getDayOfMonth() + 1 && p.getMonth() == prev.getMonth()
                    || p.getDayOfMonth() == 1 && prev.getDayOfMonth() == DateConverter.monthLength(prev.getYear(), prev.getMonth())
                    && (p.getMonth() == prev.getMonth() + 1 || p.getMonth() == 1 && prev.getMonth() == 12 && p.getYear() == prev.getYear() + 1);
            assertTrue(g.toString(), next);
            prev = p;
        }
    }

    @Test
    public void datePickerHandsTheChosenShamsiDayToAddNote() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAddNote.class).putExtra("type", "note");
        ActivityAddNote activity = Robolectric.buildActivity(ActivityAddNote.class, intent).setup().get();
        activity.findViewById(R.id.btn_select_date).performClick();
        // Idling lets the click's dialog fragment commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The picker's view is read by position. The first child holds the day, month and year
        // wheels in that order, and the second child is clicked later as the confirm button.
        ViewGroup root = (ViewGroup) picker.getView(), wheels = (ViewGroup) root.getChildAt(0);
        NumberPicker day = (NumberPicker) wheels.getChildAt(0), month = (NumberPicker) wheels.getChildAt(1),
                year = (NumberPicker) wheels.getChildAt(2);
        PersianDate now = new PersianDate();
        assertEquals(now.getShYear() + "/" + now.getShMonth() + "/" + now.getShDay(),
                year.getValue() + "/" + (month.getValue() + 1) + "/" + day.getValue());
        year.setValue(1405);
        month.setValue(0);
        day.setValue(1);
        // Confirming must post the choice back to the activity, then idle so the button text is
        // updated before it is read.
        root.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1405/1/1", ((TextView) activity.findViewById(R.id.btn_select_date)).getText().toString());
        PersianDate chosen = activity.persianDate;
        // The picked Shamsi date must also carry its Gregorian equivalent, the same 2026-03-21 as
        // the conversion test.
        assertEquals("2026-3-21", chosen.getGrgYear() + "-" + chosen.getGrgMonth() + "-" + chosen.getGrgDay());
    }
}
