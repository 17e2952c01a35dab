/*
 * Drives the notes list, the add and edit screen and a fired reminder under Robolectric, reusing
 * MainScreenTest's helpers and its AppHost setup. Entries come either from save or from the real
 * form: pickDate, pickTime and submit fill it as a user would, while all and reminders read back
 * the stored rows and the reminder alarms the app scheduled. Each test checks one action's effect
 * on the screen, in the database and in AlarmManager.
 */
package com.meldera.halghevasl;

import static com.meldera.halghevasl.MainScreenTest.day;
import static com.meldera.halghevasl.MainScreenTest.save;
import static com.meldera.halghevasl.MainScreenTest.text;
import static com.meldera.halghevasl.MainScreenTest.timersSince;
import static com.meldera.halghevasl.MainScreenTest.titles;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.RingtoneManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.View.Adapters.NoteViewPagerAdapter;
import com.meldera.halghevasl.View.Fragment.FragmentAlarm;
import com.meldera.halghevasl.View.Dialog.AlarmDialog;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.util.DataSource;

import java.util.*;
import java.util.concurrent.TimeUnit;

import saman.zamani.persiandate.PersianDate;

/** The notes screen, add / edit / delete with its checks, a reminder that fires into MainActivity's dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class NotesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** As on a device, the default notification sound exists (AlarmDialog plays it). */
    @Before
    public void host() throws Exception {
        // Starts AppHost as MainScreenTest does; registering a 1000 ms clip for the default
        // notification URI gives a MediaPlayer pointed at it media to prepare.
        new MainScreenTest().host();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void click(View v) {
        // Runs the click's posted work on the main looper before returning.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private ActivityAddNote editor(String type, long id) {
        Intent i = new Intent(app, ActivityAddNote.class).putExtra("type", type);
        // An id of 0 opens an empty form; any other id goes in the note extra so the screen edits
        // that row.
        return Robolectric.buildActivity(ActivityAddNote.class, id == 0 ? i : i.putExtra("note", id)).setup().get();
    }

    private static void pickDate(ActivityAddNote a, PersianDate d) {
        click(a.findViewById(R.id.btn_select_date));
        ViewGroup root = (ViewGroup) ((DatePickerDialog) a.getFragmentManager().findFragmentByTag("Datepickerdialog")).getView();
        // The first child holds the wheels ordered day, month, year, with a 0-based month wheel,
        // hence the -1; the root's second child is clicked to confirm.
        ViewGroup wheels = (ViewGroup) root.getChildAt(0);
        ((NumberPicker) wheels.getChildAt(2)).setValue(d.getShYear());
        ((NumberPicker) wheels.getChildAt(1)).setValue(d.getShMonth() - 1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(d.getShDay());
        click(root.getChildAt(1));
    }

    private static void pickTime(ActivityAddNote a, int h, int m) {
        click(a.findViewById(R.id.btn_select_time));
        Dialog d = ShadowDialog.getLatestDialog();
        ((com.shawnlin.numberpicker.NumberPicker) d.findViewById(R.id.picker_h)).setValue(h);
        ((com.shawnlin.numberpicker.NumberPicker) d.findViewById(R.id.picker_m)).setValue(m);
        click(d.findViewById(R.id.save));
    }

    private static void submit(ActivityAddNote a, String title) {
        ((EditText) a.findViewById(R.id.et_title)).setText(title);
        click(a.findViewById(R.id.btn_save));
    }

    private List<NoteModel> all() throws Exception {
        return new LocalRepository.Note.selectall(app, x -> {
        }).execute().get();
    }

    private List<ScheduledAlarm> reminders() {
        List<ScheduledAlarm> out = new ArrayList<>();
        // Only alarms whose intent has the reminder action are kept, so any other alarm the app
        // schedules is ignored.
        for (ScheduledAlarm s : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            if ("BROADCAST_REMINDER".equals(shadowOf(s.operation).getSavedIntent().getAction()))
                out.add(s);
        return out;
    }

    /** Adds a reminder for tomorrow 08:30 through the add screen. */
    private ActivityAddNote addReminder() {
        ActivityAddNote a = editor("alarm", 0);
        pickDate(a, day(1, 0, 0));
        pickTime(a, 8, 30);
        ((EditText) a.findViewById(R.id.et_body)).setText("body");
        // The fourth color button; the stored color is checked as #C34C4C later.
        click(a.findViewById(R.id.btn_color4));
        submit(a, "meeting");
        return a;
    }

    @Test
    public void notesScreenOpensTheTabOfItsTypeListsEachTabAndAddsThatType() throws Exception {
        save("dateCount", "countdown", day(3, 12, 0));
        save("alarm", "reminder", day(1, 9, 0));
        save("note", "note", day(1, 9, 0));
        // Each case: the type extra, the page it must open at, and the type the add button must
        // pass on; no extra opens the notes page.
        String[][] cases = {{"alarm", "1", "alarm"}, {"timer", "0", "dateCount"}, {null, "2", "note"}};
        for (String[] c : cases) {
            Intent i = new Intent(app, ActivityNotes.class);
            ActivityController<ActivityNotes> ac = Robolectric.buildActivity(ActivityNotes.class, c[0] == null ? i : i.putExtra("type", c[0])).setup();
            ActivityNotes a = ac.get();
            AppHost.settle();
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            ViewPager vp = a.findViewById(R.id.viewpager);
            assertEquals(Integer.parseInt(c[1]), vp.getCurrentItem());
            if (c[2].equals("alarm")) {
                // Pages come from the adapter so each tab's list can be read: 0 countdowns, 1
                // reminders, 2 notes.
                FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) vp.getAdapter();
                assertEquals("یادآوری", text(a, R.id.tv_title));
                assertTrue(titles(pages.getItem(0).getView().findViewById(R.id.recycler)).contains("countdown"));
                assertEquals(Arrays.asList("reminder"), titles(pages.getItem(1).getView().findViewById(R.id.recycler)));
                assertTrue(titles(pages.getItem(2).getView().findViewById(R.id.recycler)).contains("note"));
            }
            click(a.findViewById(R.id.fab));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(ActivityAddNote.class.getName(), next.getComponent().getClassName());
            assertEquals(c[2], next.getStringExtra("type"));
            // Pausing stops this screen's countdown refresher before the next case and the thread
            // count below.
            ac.pause();
        }

        // A countdown load that ends after the page paused starts no refresher, and a pause leaves none.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<ActivityNotes> ac = Robolectric.buildActivity(ActivityNotes.class,
                new Intent(app, ActivityNotes.class).putExtra("type", "timer")).setup();
        AppHost.waitFor(() -> timersSince(before) == 1);
        ac.pause().resume().pause();
        AppHost.waitFor(() -> timersSince(before) == 0);
        assertEquals(0, timersSince(before));

        // Recreated (a turn): a day given to the pager reaches the reminders page it shows.
        save("alarm", "later", day(2, 9, 0));
        ac = Robolectric.buildActivity(ActivityNotes.class).setup();
        // recreate runs the teardown and rebuild a rotation causes, so the adapter and fragments
        // below are the rebuilt ones.
        ac.recreate();
        AppHost.settle();
        ((NoteViewPagerAdapter) ((ViewPager) ac.get().findViewById(R.id.viewpager)).getAdapter()).setDate(day(1, 0, 0));
        AppHost.settle();
        Fragment reminders = null;
        for (Fragment f : ac.get().getSupportFragmentManager().getFragments())
            if (f instanceof FragmentAlarm)
                reminders = f;
        // Only tomorrow's reminder shows and the one two days ahead is left out, so the date
        // reached this page.
        assertEquals(Arrays.asList("reminder"), titles(reminders.getView().findViewById(R.id.recycler)));
    }

    @Test
    public void savingChecksDateThenTimeThenTitleAndSavesNothingUntilAllAreGiven() throws Exception {
        ActivityAddNote a = editor("alarm", 0);
        // A picked time without a date is refused first.
        pickTime(a, 8, 30);
        submit(a, "no date");
        assertEquals("تاریخ را مشخص نمایید", ShadowToast.getTextOfLatestToast());
        a = editor("alarm", 0);
        pickDate(a, day(1, 0, 0));
        // A date alone fails next on the time; the title is checked last.
        submit(a, "no time");
        assertEquals("ساعت را مشخص نمایید", ShadowToast.getTextOfLatestToast());
        pickTime(a, 8, 30);
        submit(a, "");
        assertEquals("عنوان را مشخص نمایید", ShadowToast.getTextOfLatestToast());
        a = editor("note", 0);
        // A plain note has no time field, so only its date and title are checked.
        assertEquals(View.GONE, a.findViewById(R.id.btn_select_time).getVisibility());
        pickDate(a, day(1, 0, 0));
        submit(a, "");
        assertEquals("عنوان را مشخص نمایید", ShadowToast.getTextOfLatestToast());
        // No refused attempt stored a row or scheduled an alarm.
        assertEquals(0, all().size());
        assertEquals(0, reminders().size());
    }

    @Test
    public void aReminderIsStoredAndScheduledWithIdPlus100EditedKeepingItsIdAndDeletedAfterAsking() throws Exception {
        ActivityAddNote a = addReminder();
        NoteModel n = all().get(0);
        long id = n.getId(), at = day(1, 8, 30).getTime();
        assertEquals(Arrays.asList(1, "meeting", "body", "#C34C4C", "alarm", 1, String.valueOf(at), String.valueOf(day(1, 0, 0).getTime())),
                Arrays.asList(all().size(), n.getTitle(), n.getBody(), n.getColor(), n.getType(), n.getAlarm(), n.getDate(), n.getTime()));
        ScheduledAlarm r = reminders().get(0);
        // The request code and the alarm_id extra are both the row id plus 100, and the trigger
        // time is the stored moment.
        assertEquals(Arrays.asList(1, at, id + 100, id + 100), Arrays.asList(reminders().size(), r.triggerAtTime,
                (long) shadowOf(r.operation).getRequestCode(), shadowOf(r.operation).getSavedIntent().getLongExtra("alarm_id", 0)));
        // Saving shows a dialog whose save button closes the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        assertTrue(a.isFinishing());

        a = editor("alarm", id);
        PersianDate t = day(1, 0, 0);
        // Edit mode fills the form: the date as unpadded year/month/day and the time as HH:mm.
        assertEquals(Arrays.asList("ویرایش یادآوری", "meeting", t.getShYear() + "/" + t.getShMonth() + "/" + t.getShDay(), "08:30"),
                Arrays.asList(text(a, R.id.tv_title), text(a, R.id.et_title), text(a, R.id.btn_select_date), text(a, R.id.btn_select_time)));
        pickTime(a, 17, 5);
        submit(a, "evening meeting");
        n = all().get(0);
        at = day(1, 17, 5).getTime();
        // Editing keeps the id, and the single scheduled reminder moves to the new time rather
        // than a second one being added.
        assertEquals(Arrays.asList(1, id, "evening meeting", String.valueOf(at), 1, at), Arrays.asList(all().size(), n.getId(), n.getTitle(),
                n.getDate(), reminders().size(), reminders().get(0).triggerAtTime));

        a = editor("alarm", id);
        click(a.findViewById(R.id.im_delete));
        // The exit control cancels the delete and leaves the row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.im_exit));
        assertFalse(a.isFinishing());
        assertEquals(1, all().size());
        click(a.findViewById(R.id.im_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        assertTrue(a.isFinishing());
        assertEquals(0, all().size());
        // A confirmed delete removes both the row and its scheduled reminder.
        assertEquals(0, reminders().size());
    }

    @Test
    public void firedReminderOpensMainActivityWithItsDialogWhichClosesAfterAMinute() throws Exception {
        addReminder();
        long id = all().get(0).getId();
        // Sending the pending intent delivers the reminder broadcast as if the alarm had fired.
        reminders().get(0).operation.send();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id + 100, started.getLongExtra("alarm_id", 0));
        // Standard launch mode: the intent creates a main screen even when one is already on top.
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(started.getComponent(), 0).launchMode);
        // The started intent is fed back into a new main screen, which must show the reminder
        // dialog at once.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, started).setup();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlarmDialog && d.isShowing());
        PersianDate t = day(1, 0, 0);
        View v = d.getWindow().getDecorView();
        // The date reads day, month name and year, followed by the week day and HH:mm.
        assertEquals(Arrays.asList("meeting", t.getShDay() + " " + t.monthName() + " " + t.getShYear(), t.dayName(), "08:30"),
                Arrays.asList(text(v, R.id.tv_title), text(v, R.id.tv_date), text(v, R.id.tv_day), text(v, R.id.tv_time)));
        assertTrue((c.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        // The dialog must outlast 59 seconds and be gone by 61.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(d.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(d.isShowing());
    }
}
