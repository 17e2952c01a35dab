/*
 * Robolectric tests drive the Persian month grid on MainActivity and the week strip on
 * ActivityPrayers. Every expected value is derived from today's date with java.time and
 * PersianDate, so the tests hold on any run day. Helpers find a pager page through its
 * OFFSET_ARGUMENT and a cell through its number text, and search only views that are laid out. The
 * pager's item 2500 is the current month or week, and each step forward lowers the item by one, so
 * a page's offset is item minus 2500 and later periods have negative offsets.
 */
package com.meldera.halghevasl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.Utils.Util;

import ir.mirrajabi.persiancalendar.core.fragments.CalendarWeeklyFragment;
import com.meldera.halghevasl.Utils.praytimes.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import saman.zamani.persiandate.PersianDate;

/** The month grid on the main screen, the week strip on the prayer-times screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class CalendarViewsTest {
    /**
     * All three values are captured once per test instance and are the reference for every
     * expected date.
     */
    private final PersianDate today = PersianDate.today();
    private final int day = today.getShDay();
    private final LocalDate todayG = LocalDate.of(today.getGrgYear(), today.getGrgMonth(), today.getGrgDay());

    private static void idle() {
        // Runs the main-looper tasks due within the next 300 ms, letting posted layout and pager
        // work finish.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private static Date noon(LocalDate g) {
        // Noon keeps the instant well inside the local day, so the Shamsi conversion cannot slip
        // to a neighbouring day.
        return Date.from(g.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
    }

    private static PersianDate sh(LocalDate g) {
        return new PersianDate(noon(g));
    }

    private static int column(LocalDate g) {
        // Maps ISO weekdays to Saturday = 0 … Friday = 6: Saturday 6 gives 7 % 7 = 0, Sunday 7
        // gives 1, Friday 5 gives 6.
        return (g.getDayOfWeek().getValue() + 1) % 7;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Fragment host(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.persian_calendar);
    }

    /**
     * Only pages the pager has created are children of the host fragment. A missing offset fails
     * the test instead of returning null.
     */
    private static RecyclerView page(FragmentActivity a, int offset) {
        for (Fragment f : host(a).getChildFragmentManager().getFragments())
            if (f.getArguments().getInt("OFFSET_ARGUMENT") == offset)
                return f.getView().findViewById(R.id.month_recycler);
        throw new AssertionError("no page " + offset);
    }

    /**
     * Returns the first child whose number text equals the day, so a day number repeated in the
     * grid would resolve to the earlier cell.
     */
    private static View cell(RecyclerView rv, int day) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (text(rv.getChildAt(i), R.id.num).equals(String.valueOf(day))) return rv.getChildAt(i);
        throw new AssertionError("no cell " + day);
    }

    private static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int colour(View cell) {
        return ((TextView) cell.findViewById(R.id.num)).getCurrentTextColor();
    }

    private static int res(int colour) {
        return RuntimeEnvironment.getApplication().getColor(colour);
    }

    private static int holiday(View cell) {
        // Holiday cells have a separate colour when selected, so the expected colour depends on
        // the select_day mark.
        return res(shown(cell, R.id.select_day) ? R.color.calendar_holiday_selected : R.color.calendar_holiday);
    }

    private static ViewPager pager(FragmentActivity a) {
        return host(a).getView().findViewById(R.id.calendar_pager);
    }

    private static ViewPager swipeToNext(FragmentActivity a) {
        ViewPager vp = pager(a);
        vp.beginFakeDrag();
        // A positive drag of 60% of the width settles one page toward a lower item. Here that is
        // the next month or week, as the 2499 check confirms.
        vp.fakeDragBy(vp.getWidth() * 0.6f);
        vp.endFakeDrag();
        idle();
        assertEquals(2499, vp.getCurrentItem());
        return vp;
    }

    private static <T extends FragmentActivity> ActivityController<T> open(Class<T> screen) throws Exception {
        // The server is started before the activity, and the wait covers the calendar fragment
        // being attached asynchronously.
        AppHost.startServer();
        ActivityController<T> c = Robolectric.buildActivity(screen).setup();
        AppHost.waitFor(() -> host(c.get()) != null);
        idle();
        return c;
    }

    private static void assertShows(Activity a, LocalDate g) {
        PersianDate d = sh(g);
        View root = a.getWindow().getDecorView();
        // The expected header is the day, then month name and year joined with no space as one
        // text view shows them, then the weekday name.
        assertEquals(d.getShDay() + " " + d.monthName() + d.getShYear() + " " + d.dayName(), text(root, R.id.tv_sh_day)
                + " " + text(root, R.id.tv_sh_date) + " " + text(root, R.id.tv_weekly_name));
    }

    private static void assertTodayButton(Activity a, boolean shown) {
        assertEquals(shown, shown(a.getWindow().getDecorView(), R.id.tv_today));
    }

    @Test
    public void monthGridShowsCurrentMonthWithTodayFridaysNowruzAndNoteMarked() throws Exception {
        ActivityController<MainActivity> c = open(MainActivity.class);
        MainActivity a = c.get();
        // The note goes on the 13th, or the 14th when today is the 13th, so the note mark and
        // today mark never share a cell.
        int noteDay = day == 13 ? 14 : 13;
        NoteModel note = new NoteModel();
        note.setTitle("n");
        note.setType("note");
        // The note's time and date are both the target day's epoch millis as a string.
        note.setTime(String.valueOf(PersianDate.today().addDay(noteDay - day).getTime()));
        note.setDate(note.getTime());
        // get() blocks until the insert task finishes, so the resume below reloads a list that
        // already contains the note.
        new LocalRepository.Note.insert(a).execute(note).get();
        c.pause().resume();
        // Idles and polls until the reloaded notes mark the note's cell.
        AppHost.waitFor(() -> {
            idle();
            return shown(cell(page(a, 0), noteDay), R.id.event);
        });
        RecyclerView rv = page(a, 0);
        int days = 0, normal = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // Cells without a plain number are skipped and not counted as days.
            if (!text(v, R.id.num).matches("\\d+")) continue;
            int d = Integer.parseInt(text(v, R.id.num));
            // Every numbered cell is in today's month, so its Gregorian date is today shifted by
            // the difference in day numbers.
            LocalDate g = todayG.plusDays(d - day);
            days++;
            assertEquals(today.getShMonth(), sh(g).getShMonth());
            // Within each row of seven positions the columns run backwards: position 0 is Friday
            // (column 6) and position 6 is Saturday (column 0).
            assertEquals("column of " + d, column(g), 6 - rv.getChildAdapterPosition(v) % 7);
            assertEquals("today mark on " + d, d == day, shown(v, R.id.today));
            assertEquals("note mark on " + d, d == noteDay, shown(v, R.id.event));
            if (column(g) == 6) assertEquals("friday " + d, holiday(v), colour(v));
            if (colour(v) == res(R.color.calendar_normal_day)) normal++;
        }
        // days is the month length, so today plus (1 - day + days) must be day 1 of the next
        // month. For example, on day 10 of a 31-day month that is 22 days ahead.
        assertEquals(1, sh(todayG.plusDays(1 - day + days)).getShDay());
        // Requires many cells in the normal colour, so the holiday colour is not applied to every
        // day.
        assertTrue(normal > 10);

        // Moving back month - 1 pages lands on Farvardin of the current Shamsi year.
        pager(a).setCurrentItem(2500 + today.getShMonth() - 1);
        idle();
        // The selected day keeps its day number when the month changes.
        assertShows(a, farvardin(-1).plusDays(day - 1));
        rv = page(a, today.getShMonth() - 1);
        // Days 1–4 of Farvardin must be shown in the holiday colour.
        for (int d = 1; d <= 4; d++) assertEquals("nowruz " + d, holiday(cell(rv, d)), colour(cell(rv, d)));
    }

    /**
     * Walks until month + day is at most 2, which only 1 Farvardin satisfies. With step -1 it
     * starts at today and finds this year's 1 Farvardin. With step 1 it starts at tomorrow, so it
     * finds next year's.
     */
    private LocalDate farvardin(int step) {
        LocalDate g = step < 0 ? todayG : todayG.plusDays(1);
        while (sh(g).getShMonth() + sh(g).getShDay() > 2) g = g.plusDays(step);
        return g;
    }

    @Test
    public void tappingThe13thShowsThatDayAndTheTodayButtonComesBack() throws Exception {
        MainActivity a = open(MainActivity.class).get();
        assertTodayButton(a, false);
        int d = day == 13 ? 14 : 13;
        cell(page(a, 0), d).performClick();
        idle();
        assertShows(a, todayG.plusDays(d - day));
        assertTodayButton(a, true);
        RecyclerView rv = page(a, 0);
        // The selection mark moves to the tapped day and leaves today's cell.
        assertTrue(shown(cell(rv, d), R.id.select_day) && !shown(cell(rv, day), R.id.select_day));

        a.findViewById(R.id.tv_today).performClick();
        idle();
        assertShows(a, todayG);
        assertTodayButton(a, false);
        assertTrue(shown(cell(rv, day), R.id.select_day) && !shown(cell(rv, d), R.id.select_day));
    }

    @Test
    public void swipingToTheNextMonthReportsItAndTodayReturns() throws Exception {
        MainActivity a = open(MainActivity.class).get();
        ViewPager vp = swipeToNext(a);
        // Today plus (32 - day) is day 1 plus 31 days, which lands on day 1–3 of the next month
        // because months have 29–31 days. The next line steps back to that month's day 1.
        LocalDate next = todayG.plusDays(32 - day);
        next = next.minusDays(sh(next).getShDay() - 1);
        int len = 0;
        while (sh(next.plusDays(len)).getShMonth() == sh(next).getShMonth()) len++;
        // The selected day is cut to the new month's length. For example, day 31 followed by a
        // 30-day month selects day 30.
        assertShows(a, next.plusDays(Math.min(day, len) - 1));
        assertTodayButton(a, true);
        // The next month's last day must exist as a cell on the new page at offset -1.
        cell(page(a, -1), len);

        a.findViewById(R.id.tv_today).performClick();
        idle();
        assertEquals(2500, vp.getCurrentItem());
        assertShows(a, todayG);
    }

    @Test
    public void pagingAcrossTheYearWrapsAndCutsTheSelectedDayToTheMonth() throws Exception {
        MainActivity a = open(MainActivity.class).get();
        ViewPager vp = pager(a);
        int m = today.getShMonth();
        vp.setCurrentItem(2500 + m - 1);
        idle();
        // Selects 31 Farvardin, so the next move to a shorter month must cut the day.
        cell(page(a, m - 1), 31).performClick();
        idle();
        assertShows(a, farvardin(-1).plusDays(30));
        // One item up is one month earlier, the last Esfand of the previous year. Its selection is
        // cut to that Esfand's final day, 29 or 30.
        vp.setCurrentItem(2500 + m);
        idle();
        LocalDate esfandEnd = farvardin(-1).minusDays(1);
        assertShows(a, esfandEnd);
        assertTrue(shown(cell(page(a, m), sh(esfandEnd).getShDay()), R.id.select_day));
        // Thirteen pages down from Esfand is Farvardin of the next year, and the selected day
        // keeps Esfand's final day number.
        vp.setCurrentItem(2500 + m - 13);
        idle();
        assertShows(a, farvardin(1).plusDays(sh(esfandEnd).getShDay() - 1));
    }

    private void assertWeek(ActivityPrayers a, int offset, LocalDate selected) {
        RecyclerView rv = page(a, offset);
        // The week is rebuilt from its Saturday. Adapter position p is Saturday plus (6 - p) days,
        // so position 0 is Friday, the only cell with the holiday mark and holiday colour.
        LocalDate saturday = selected.minusDays(column(selected));
        for (int p = 0; p < 7; p++) {
            View v = rv.findViewHolderForAdapterPosition(p).itemView;
            LocalDate g = saturday.plusDays(6 - p);
            assertEquals(String.valueOf(sh(g).getShDay()), text(v, R.id.num));
            assertEquals(g.equals(todayG), shown(v, R.id.today));
            assertEquals(g.equals(selected), shown(v, R.id.select_day));
            assertEquals(p == 0, shown(v, R.id.holiday_up));
            if (p == 0) assertEquals(holiday(v), colour(v));
        }
        assertShows(a, selected);
        // The listed times must equal a fresh calculation for the selected day at noon with these
        // coordinates, row by row in the same eight-time order.
        PrayTimes t = PrayTimesCalculator.calculate(CalculationMethod.Tehran, noon(selected),
                new Coordinate(35.7029075622558, 51.3497581481933, 0));
        RecyclerView times = a.findViewById(R.id.recycler);
        int i = 0;
        for (Clock want : Arrays.asList(t.getFajrClock(), t.getSunriseClock(), t.getDhuhrClock(), t.getAsrClock(),
                t.getSunsetClock(), t.getMaghribClock(), t.getIshaClock(), t.getMidnightClock()))
            assertEquals(Util.toTime(want), text(times.findViewHolderForAdapterPosition(i++).itemView, R.id.tv_time));
    }

    @Test
    public void weekStripShowsThisWeekAndTappingADayShowsItsTimes() throws Exception {
        ActivityPrayers a = open(ActivityPrayers.class).get();
        assertWeek(a, 0, todayG);
        // Picks the far end of the week from today: Friday when today is Saturday–Monday,
        // otherwise Saturday. The tap therefore always changes the selection.
        int col = column(todayG) < 3 ? 6 : 0;
        page(a, 0).findViewHolderForAdapterPosition(6 - col).itemView.performClick();
        idle();
        assertWeek(a, 0, todayG.plusDays(col - column(todayG)));
    }

    @Test
    public void swipingTheWeekStripShowsTheSameWeekdayOfTheNextWeek() throws Exception {
        ActivityPrayers a = open(ActivityPrayers.class).get();
        swipeToNext(a);
        // One swipe is one week, and the selection keeps its weekday.
        assertWeek(a, -1, todayG.plusDays(7));
    }

    @Test
    public void bringingADateMonthsAwayShowsItsWeekWithThatDaySelected() throws Exception {
        ActivityPrayers a = open(ActivityPrayers.class).get();
        LocalDate later = todayG.plusDays(100);
        PersianDate d = sh(later);
        ((CalendarWeeklyFragment) host(a)).bringDate(new ir.mirrajabi.persiancalendar.core.models.PersianDate(d.getShYear(), d.getShMonth(), d.getShDay()));
        idle();
        // Counts whole weeks between the two Saturdays. The pager must have moved down that many
        // items, and the page holding the date has the negated offset.
        int weeks = (int) ChronoUnit.WEEKS.between(todayG.minusDays(column(todayG)), later.minusDays(column(later)));
        assertEquals(2500 - weeks, pager(a).getCurrentItem());
        assertWeek(a, -weeks, later);
    }
}
