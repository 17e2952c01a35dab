/*
 * Drives the main activity, the prayer times activity and the main reminder query under
 * Robolectric, steering the wall clock by changing the JVM default zone. clockAt picks a GMT
 * offset that makes local time a chosen hour and stores a city whose longitude places the prayer
 * times where the test needs them, and clocks recomputes those times with the same calculator so
 * the screens are checked against it. idle and until pump AppHost and the main looper between
 * actions. The static helpers are shared with NotesTest.
 */
package com.meldera.halghevasl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewpager.widget.ViewPager;

import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.Repository.Local.DB;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.Utils.Calender.PersianCalendar;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.Utils.praytimes.*;

import io.github.persiancalendar.calendar.CivilDate;
import io.github.persiancalendar.calendar.IslamicDate;
import ir.mirrajabi.persiancalendar.core.fragments.CalendarFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.*;

import saman.zamani.persiandate.PersianDate;

/** The main screen, the prayer times screen, the main reminder day filter and countdown arithmetic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class MainScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Longitude last saved by clockAt; clocks reads it so computed times belong to the city the
     * screens see.
     */
    private double lon;

    @Before
    public void host() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tehran() {
        // clockAt changes the process-wide default zone, so it is set back after each test;
        // otherwise later tests would start at an arbitrary offset.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
    }

    /** Sets the zone so the wall clock reads about hour:00 now; the saved city lies on its meridian, east by shift degrees. */
    private void clockAt(int hour, double shift) {
        // Minutes since UTC midnight, 0 to 1439.
        long utc = System.currentTimeMillis() / 60000 % 1440;
        // Offset that turns that UTC time into hour:00, folded into -720..719: for hour 10 at
        // 21:40 UTC (1300), 600 - 1300 = -700, and (-700 + 1440 + 720) % 1440 - 720 = -700, giving
        // GMT-11:40.
        int off = (int) (((hour * 60 - utc) % 1440 + 1440 + 720) % 1440 - 720);
        // Locale.US keeps the digits ASCII whatever the default locale is.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%s%02d:%02d", off < 0 ? "-" : "+", Math.abs(off) / 60, Math.abs(off) % 60)));
        // The sun moves 4 minutes per degree, so off / 4 is the zone's meridian (-700 gives -175);
        // shift puts the city that many degrees east, moving its solar times about 4 * shift
        // minutes earlier on the local clock.
        lon = off / 4.0 + shift;
        // commit writes synchronously, so an activity built right after reads these values.
        app.getSharedPreferences("pray", 0).edit().putString("lat", "35.7").putString("lon", String.valueOf(lon)).putString("city", "X").commit();
    }

    private static void idle() {
        // Settles AppHost, then advances the main looper 200 ms so posted callbacks run.
        AppHost.settle();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private static void until(BooleanSupplier done) {
        // Each poll advances the main looper 50 ms, so posted refreshes and delivered results can
        // progress while the condition is rechecked.
        AppHost.waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    static PersianDate day(int offset, int h, int m) {
        return PersianDate.today().addDay(offset).setHour(h).setMinute(m).setSecond(0);
    }

    /** Stores an entry the way ActivityAddNote does: date = its moment, time = its day's start. */
    static long save(String type, String title, PersianDate moment) throws Exception {
        NoteModel m = new NoteModel();
        m.setType(type);
        m.setTitle(title);
        m.setColor("#C34C4C");
        m.setDate(String.valueOf(moment.getTime()));
        // The day start is taken from a copy of the moment with hour, minute and second zeroed,
        // leaving moment unchanged.
        m.setTime(String.valueOf(new PersianDate(moment.getTime()).setHour(0).setMinute(0).setSecond(0).getTime()));
        return new LocalRepository.Note.insert(RuntimeEnvironment.getApplication()).execute(m).get();
    }

    static String text(Object in, int id) {
        // An activity is searched from its decor view; any other argument must be a view, so
        // dialogs and list rows share one lookup.
        View v = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            out.add(text(rv.getChildAt(i), R.id.tv_title));
        return out;
    }

    private String[] clocks(PersianDate d) {
        // Latitude 35.7 and the longitude clockAt saved, by the Tehran method, returned in the
        // order fajr, sunrise, dhuhr, asr, sunset, maghrib, isha, midnight.
        PrayTimes t = PrayTimesCalculator.calculate(CalculationMethod.Tehran, d.toDate(), new Coordinate(35.7, lon, 0));
        return new String[]{Util.toTime(t.getFajrClock()), Util.toTime(t.getSunriseClock()), Util.toTime(t.getDhuhrClock()),
                Util.toTime(t.getAsrClock()), Util.toTime(t.getSunsetClock()), Util.toTime(t.getMaghribClock()),
                Util.toTime(t.getIshaClock()), Util.toTime(t.getMidnightClock())};
    }

    private void assertDay(Activity a, PersianDate d) {
        // The lunar date comes through the Julian day number of the Gregorian date, and its
        // 1-based month is shifted down by one for getHMonthName.
        IslamicDate h = new IslamicDate(new CivilDate(d.getGrgYear(), d.getGrgMonth(), d.getGrgDay()).toJdn());
        // All header fields sit in one list so a failure shows them together; the city line uses
        // the name X that clockAt saved.
        assertEquals(Arrays.asList(String.valueOf(d.getShDay()), d.dayName(), d.monthName() + d.getShYear(),
                        h.getDayOfMonth() + " " + PersianCalendar.getHMonthName(h.getMonth() - 1) + " " + h.getYear(),
                        d.getGrgDay() + " " + Util.MonthToName(d.getGrgMonth()) + " " + d.getGrgYear(), "به افق X"),
                Arrays.asList(text(a, R.id.tv_sh_day), text(a, R.id.tv_weekly_name), text(a, R.id.tv_sh_date),
                        text(a, R.id.tv_ghamari_date), text(a, R.id.tv_grog_date), text(a, R.id.tv_city)));
        int[] ids = {R.id.txt_sobh, R.id.txt_toloo, R.id.txt_zohr, R.id.txt_asr, R.id.txt_ghorob, R.id.txt_maghreb, R.id.txt_esha, R.id.txt_nimeshab};
        for (int i = 0; i < 8; i++)
            assertEquals(clocks(d)[i], text(a, ids[i]));
    }

    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return c;
    }

    private static View dayCell(MainActivity a, int day) {
        // Only the month page whose OFFSET_ARGUMENT is 0 is searched, and a cell is matched by its
        // number text.
        for (Fragment f : a.getSupportFragmentManager().findFragmentByTag(CalendarFragment.class.getName()).getChildFragmentManager().getFragments())
            if (f.getArguments().getInt("OFFSET_ARGUMENT") == 0) {
                RecyclerView rv = f.getView().findViewById(R.id.month_recycler);
                for (int i = 0; i < rv.getChildCount(); i++)
                    if (text(rv.getChildAt(i), R.id.num).equals(String.valueOf(day)))
                        return rv.getChildAt(i);
            }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void mainScreenShowsTheDayAndFollowsATappedDayAndTheTodayButton() throws Exception {
        clockAt(10, 0);
        PersianDate today = PersianDate.today();
        // A day of this month other than today: 13, or 14 when today is the 13th.
        int x = today.getShDay() == 13 ? 14 : 13;
        PersianDate other = PersianDate.today().setShDay(x);
        save("note", "note today", day(0, 9, 0));
        save("alarm", "reminder today", day(0, 22, 0));
        save("note", "note other day", PersianDate.today().setShDay(x).setHour(12));
        MainActivity a = main().get();
        assertDay(a, today);
        // At 10:00 with shift 0 the next time is noon prayer, so only its label and value are
        // gold.
        int gold = Color.parseColor("#D7B766");
        for (int id : new int[]{R.id.tt_sobh, R.id.tt_tolo, R.id.tt_zohr, R.id.tt_asr, R.id.tt_ghorob, R.id.tt_maghreb, R.id.tt_esha, R.id.tt_nimeshab})
            assertEquals(id == R.id.tt_zohr ? gold : Color.WHITE, ((TextView) a.findViewById(id)).getCurrentTextColor());
        assertEquals(gold, ((TextView) a.findViewById(R.id.txt_zohr)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_today).getVisibility());

        SupportSQLiteDatabase db = DB.getDatabase(app).getOpenHelper().getWritableDatabase();
        // Blanking every event text and replacing the other day's solar row (key month-day) leaves
        // test event as the only text that day can show, and today with none.
        for (String t : new String[]{"TBL_shamsi", "TBL_ghamari", "TBL_miladi"})
            db.execSQL("update " + t + " set Events=''");
        db.execSQL("delete from TBL_shamsi where Date=?", new Object[]{other.getShMonth() + "-" + x});
        db.execSQL("insert into TBL_shamsi (id, Date, Events, Holiday) values (99999, ?, 'test event', 0)", new Object[]{other.getShMonth() + "-" + x});

        dayCell(a, x).performClick();
        idle();
        assertDay(a, other);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_today).getVisibility());
        assertEquals(Arrays.asList("test event"), titles(a.findViewById(R.id.recycler_event)));
        assertEquals(Arrays.asList("note other day"), titles(a.findViewById(R.id.note_recycler)));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.alarm_recycler)).getChildCount());

        a.findViewById(R.id.tv_today).performClick();
        idle();
        assertDay(a, today);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_today).getVisibility());
        assertEquals(Arrays.asList("مناسبتی وجود ندارد"), titles(a.findViewById(R.id.recycler_event)));
        assertTrue(titles(a.findViewById(R.id.note_recycler)).contains("note today"));
        assertFalse(titles(a.findViewById(R.id.note_recycler)).contains("note other day"));
        RecyclerView alarms = a.findViewById(R.id.alarm_recycler);
        assertEquals(Arrays.asList("reminder today"), titles(alarms));
        // A reminder row shows its moment as HH:mm.
        assertEquals("22:00", text(alarms.getChildAt(0), R.id.tv_time));
    }

    /** The countdown refreshers (java.util.Timer threads) alive now that were not alive before. */
    static long timersSince(Set<Thread> before) {
        // java.util.Timer names its thread Timer-N by default, so threads with that prefix that
        // were absent from before are counted.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).count();
    }

    private static String left(RecyclerView rv, int i) {
        return text(rv.getChildAt(i), R.id.tv_day) + " " + text(rv.getChildAt(i), R.id.tv_hour) + " " + text(rv.getChildAt(i), R.id.tv_min);
    }

    @Test
    public void countdownSectionShowsComingCountdownsAndTheirNumbersFall() throws Exception {
        clockAt(10, 0);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> c = main();
        MainActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.timer_recycler);
        // With no countdowns the section is gone; saving alone does not refresh it, the pause and
        // resume below do.
        assertEquals(View.GONE, a.findViewById(R.id.ll_timer).getVisibility());
        save("dateCount", "yesterday", day(-1, 12, 0));
        save("dateCount", "past today", day(0, 9, 0));
        // new PersianDate() is now, so this is 30 d 4 h 7 min 40 s ahead.
        save("dateCount", "30 days", new PersianDate().addDate(0, 0, 30, 4, 7, 40));
        c.pause().resume();
        // Yesterday's countdown is left out, while one that passed earlier today is still listed.
        until(() -> rv.getChildCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_timer).getVisibility());
        save("dateCount", "2 days", new PersianDate().addDate(0, 0, 2, 3, 5, 8));
        c.pause().resume();
        until(() -> rv.getChildCount() == 3);
        assertEquals(Arrays.asList("past today", "2 days", "30 days"), titles(rv));
        // A passed countdown shows zeros at half alpha; the rest show days, hours and minutes left
        // with seconds dropped, so 2 d 3 h 5 min 8 s reads 2 3 5.
        String[] want = {"0 0 0 0.5", "2 3 5 1.0", "30 4 7 1.0"};
        for (int i = 0; i < 3; i++)
            assertEquals(want[i], left(rv, i) + " " + rv.getChildAt(i).getAlpha());
        // About 8 seconds on, the minutes of the 2-day row fall from 5 to 4, which shows a
        // refresher is running.
        until(() -> left(rv, 1).equals("2 3 4"));
        assertEquals("2 3 4", left(rv, 1));
        c.pause();
        // A screen opened with countdowns runs one refresher (onCreate and onResume both load), none once paused.
        ActivityController<MainActivity> opened = main();
        until(() -> timersSince(before) == 1);
        assertEquals(1, timersSince(before));
        opened.pause();
        until(() -> timersSince(before) == 0);
        assertEquals(0, timersSince(before));
    }

    @Test
    public void eachButtonOpensItsScreenAndBackTwiceWithinTwoSecondsLeaves() {
        MainActivity a = main().get();
        // Each row: the button, the activity it must start, and the type extra it must carry, or
        // null for none.
        Object[][] buttons = {{R.id.btn_package, ActivityPackages.class, null}, {R.id.btn_event, ActivityRoydad.class, null},
                {R.id.btn_note, ActivityNotes.class, null},
                {R.id.btn_alarm, ActivityNotes.class, "alarm"}, {R.id.btn_timer, ActivityNotes.class, "timer"},
                {R.id.btn_weather, ActivityWeather.class, null}, {R.id.ic_info, ActivityAbout.class, null},
                {R.id.btn_prayers, ActivityPrayers.class, null}, {R.id.btn_setting, ActivitySetting.class, null},
                {R.id.ic_loc, ActivitySetting.class, null}};
        for (Object[] b : buttons) {
            a.findViewById((Integer) b[0]).performClick();
            // getNextStartedActivity consumes each intent, so every turn reads only what its own
            // click started.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(a.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            assertEquals(b[2], next.getStringExtra("type"));
        }
        a.onBackPressed();
        assertEquals("لطفا کلید بازگشت را دوباره فشار دهید", ShadowToast.getTextOfLatestToast());
        // 2.1 s pass, so the next press falls outside the window and only warns again.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // This press comes 1.5 s after the last warning, inside the window, and leaves.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void prayerTimesScreenHighlightsTheNextTimeAndHidesTheCountdownAfterTheLast() {
        clockAt(10, 0);
        ActivityController<ActivityPrayers> c = Robolectric.buildActivity(ActivityPrayers.class).setup();
        ActivityPrayers a = c.get();
        idle();
        String[] want = clocks(PersianDate.today());
        String[] names = {"اذان صبح", "طلوع آفتاب", "اذان ظهر", "اذان عصر", "غروب آفتاب", "اذان مغرب", "اذان عشاء", "نیمه شب شرعی"};
        RecyclerView rv = a.findViewById(R.id.recycler);
        for (int i = 0; i < 8; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i] + " " + want[i], text(row, R.id.tv_title) + " " + text(row, R.id.tv_time));
            // At 10:00 the next time is noon prayer, row 2.
            assertEquals(Color.parseColor(i == 2 ? "#24C6C0" : "#707070"), ((TextView) row.findViewById(R.id.tv_time)).getCurrentTextColor());
        }
        assertEquals("به افق X", text(a, R.id.tv_city));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_toazan).getVisibility());
        assertCountdownToZohr(a, want[2]);

        // Another week's day chosen (the one whose noon differs most from today's), left and
        // returned to: that day still shows, the countdown is still to today's noon.
        int weeks = 1;
        // Tries 2 to 26 weeks ahead, starting from one week, and keeps the week whose noon differs
        // most from today's, so the chosen day can be told apart from today.
        for (int k = 2; k <= 26; k++)
            if (Math.abs(minutes(clocks(day(7 * k, 12, 0))[2]) - minutes(want[2])) > Math.abs(minutes(clocks(day(7 * weeks, 12, 0))[2]) - minutes(want[2])))
                weeks = k;
        ViewPager strip = a.getSupportFragmentManager().findFragmentById(R.id.persian_calendar).getView().findViewById(R.id.calendar_pager);
        // The assertion below expects page 2500 - weeks to show the day 7 * weeks days ahead.
        strip.setCurrentItem(2500 - weeks);
        idle();
        c.pause().resume();
        assertEquals(String.valueOf(day(7 * weeks, 12, 0).getShDay()), text(a, R.id.tv_sh_day));
        assertCountdownToZohr(a, want[2]);

        // Thirty degrees east moves every time about 120 minutes earlier on the local clock, so
        // the INVISIBLE check expects even midnight to have passed by 23:30.
        clockAt(23, 30);
        c = Robolectric.buildActivity(ActivityPrayers.class).setup();
        idle();
        assertEquals(View.INVISIBLE, c.get().findViewById(R.id.rl_toazan).getVisibility());
        // The next morning, with the screen still open: the countdown shows again.
        clockAt(10, 0);
        c.pause().resume();
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.rl_toazan).getVisibility());
    }

    private static int minutes(String clock) {
        // Parses HH:MM; 12:03 gives 723.
        return Integer.parseInt(clock.substring(0, 2)) * 60 + Integer.parseInt(clock.substring(3));
    }

    private static void assertCountdownToZohr(Activity a, String zohr) {
        Matcher m = Pattern.compile("تا اذان ظهر (\\d+):(\\d+) دقیقه ").matcher(text(a, R.id.tv_first));
        assertTrue(text(a, R.id.tv_first), m.matches());
        PersianDate now = new PersianDate();
        // Minutes left must match noon minus now within 1, allowing for a minute boundary crossed
        // between the screen and this check: noon 12:03 at 10:00 gives 123, shown as 2:03.
        assertEquals(minutes(zohr) - now.getHour() * 60 - now.getMinute(), Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2)), 1);
    }

    private List<String> mainReminders(PersianDate d) throws Exception {
        List<String> out = new ArrayList<>();
        for (NoteModel n : new LocalRepository.Note.selectallAlarmMain(app, l -> {
        }).execute(d).get())
            out.add(n.getTitle());
        // Natural order, so the comparison ignores the query's order.
        out.sort(null);
        return out;
    }

    @Test
    public void mainReminderListKeepsTheRestOfTodayOrTheWholeComingDay() throws Exception {
        clockAt(10, 0);
        // With the clock at 10:00, reminders lie yesterday, earlier and later today, at both ends
        // of tomorrow and at the start of the day after, plus a note tomorrow.
        save("alarm", "a", day(-1, 12, 0));
        save("alarm", "b", day(0, 9, 0));
        save("alarm", "c", day(0, 23, 59));
        save("alarm", "d", day(1, 0, 0));
        save("alarm", "e", day(1, 23, 59));
        save("alarm", "f", day(2, 0, 0));
        save("note", "g", day(1, 12, 0));
        assertEquals(Arrays.asList(), mainReminders(day(-1, 0, 0)));
        // For today only what is still ahead counts: b at 09:00 is dropped, c at 23:59 stays.
        assertEquals(Arrays.asList("c"), mainReminders(day(0, 0, 0)));
        // A coming day gives its whole span, 00:00 through 23:59, and never the note g.
        assertEquals(Arrays.asList("d", "e"), mainReminders(day(1, 0, 0)));
        assertEquals(Arrays.asList("f"), mainReminders(day(2, 0, 0)));
    }
}
