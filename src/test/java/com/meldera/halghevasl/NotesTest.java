package com.meldera.halghevasl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.View.Adapters.NoteViewPagerAdapter;
import com.meldera.halghevasl.View.Dialog.AlarmDialog;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import saman.zamani.persiandate.PersianDate;

/** Issue 6: J6 notes screen, J7 add / edit / delete with its checks, J8 + J3 a reminder fires into MainActivity's dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class NotesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void host() throws Exception {
        AppHost.startServer();
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ActivityAddNote editor(String type, Long id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityAddNote.class).putExtra("type", type);
        if (id != null)
            i.putExtra("note", (long) id);
        return Robolectric.buildActivity(ActivityAddNote.class, i).setup().get();
    }

    private static void pickDate(ActivityAddNote a, PersianDate d) {
        click(a.findViewById(R.id.btn_select_date));
        ViewGroup root = (ViewGroup) ((DatePickerDialog) a.getFragmentManager().findFragmentByTag("Datepickerdialog")).getView();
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

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private List<NoteModel> all() throws Exception {
        List<NoteModel> l = new LocalRepository.Note.selectall(app, x -> {
        }).execute().get();
        ShadowLooper.idleMainLooper();
        return l;
    }

    private List<ScheduledAlarm> reminders() {
        List<ScheduledAlarm> out = new ArrayList<>();
        for (ScheduledAlarm s : shadowOf(am).getScheduledAlarms())
            if ("BROADCAST_REMINDER".equals(shadowOf(s.operation).getSavedIntent().getAction()))
                out.add(s);
        return out;
    }

    private static long at(PersianDate day, int h, int m) {
        return new PersianDate(day.getTime()).setHour(h).setMinute(m).setSecond(0).getTime();
    }

    private static PersianDate tomorrow() {
        return PersianDate.today().addDay(1);
    }

    /** Adds a reminder through the add screen as the user would and returns the add screen. */
    private ActivityAddNote addReminder(String title, PersianDate day, int h, int m) {
        ActivityAddNote a = editor("alarm", null);
        pickDate(a, day);
        pickTime(a, h, m);
        ((EditText) a.findViewById(R.id.et_title)).setText(title);
        ((EditText) a.findViewById(R.id.et_body)).setText("متن");
        click(a.findViewById(R.id.btn_color4));
        click(a.findViewById(R.id.btn_save));
        AppHost.settle();
        return a;
    }

    private long save(String type, String title, long moment) throws Exception {
        NoteModel m = new NoteModel();
        m.setType(type);
        m.setTitle(title);
        m.setColor("#1A99B1");
        m.setDate(String.valueOf(moment));
        m.setTime(String.valueOf(new PersianDate(moment).setHour(0).setMinute(0).setSecond(0).getTime()));
        return new LocalRepository.Note.insert(app).execute(m).get();
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            out.add(text(rv.getChildAt(i), R.id.tv_title));
        return out;
    }

    @Test
    public void notesScreenOpensTheTabOfItsTypeListsEachTabAndAddsThatType() throws Exception {
        save("dateCount", "روزشمار آزمون", at(PersianDate.today().addDay(3), 12, 0));
        save("alarm", "یادآوری آزمون", at(tomorrow(), 9, 0));
        save("note", "یادداشت آزمون", at(tomorrow(), 9, 0));
        String[][] cases = {{"timer", "0", "روزشمار", "dateCount"}, {"alarm", "1", "یادآوری", "alarm"}, {null, "2", null, "note"}};
        for (String[] c : cases) {
            Intent i = new Intent(app, ActivityNotes.class);
            if (c[0] != null)
                i.putExtra("type", c[0]);
            ActivityNotes a = Robolectric.buildActivity(ActivityNotes.class, i).setup().get();
            AppHost.settle();
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            ViewPager vp = a.findViewById(R.id.viewpager);
            assertEquals(Integer.parseInt(c[1]), vp.getCurrentItem());
            if (c[2] != null)
                assertEquals(c[2], text(a.getWindow().getDecorView(), R.id.tv_title));
            if (c[0] != null && c[0].equals("alarm")) {
                NoteViewPagerAdapter pages = (NoteViewPagerAdapter) vp.getAdapter();
                assertEquals(Arrays.asList("روزشمار آزمون"), titles(pages.getItem(0).getView().findViewById(R.id.recycler)));
                assertEquals(Arrays.asList("یادآوری آزمون"), titles(pages.getItem(1).getView().findViewById(R.id.recycler)));
                assertTrue(titles(pages.getItem(2).getView().findViewById(R.id.recycler)).contains("یادداشت آزمون"));
            }
            click(a.findViewById(R.id.fab));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(ActivityAddNote.class.getName(), next.getComponent().getClassName());
            assertEquals(c[3], next.getStringExtra("type"));
        }
    }

    @Test
    public void savingChecksDateThenTimeThenTitleAndSavesNothingUntilAllAreGiven() throws Exception {
        ActivityAddNote a = editor("alarm", null);
        assertEquals("افزودن یادآوری", text(a.getWindow().getDecorView(), R.id.tv_title));
        pickTime(a, 8, 30);
        ((EditText) a.findViewById(R.id.et_title)).setText("بدون تاریخ");
        click(a.findViewById(R.id.btn_save));
        assertEquals("تاریخ را مشخص نمایید", ShadowToast.getTextOfLatestToast());

        a = editor("alarm", null);
        pickDate(a, tomorrow());
        ((EditText) a.findViewById(R.id.et_title)).setText("بدون ساعت");
        click(a.findViewById(R.id.btn_save));
        assertEquals("ساعت را مشخص نمایید", ShadowToast.getTextOfLatestToast());
        pickTime(a, 8, 30);
        ((EditText) a.findViewById(R.id.et_title)).setText("");
        click(a.findViewById(R.id.btn_save));
        assertEquals("عنوان را مشخص نمایید", ShadowToast.getTextOfLatestToast());

        a = editor("dateCount", null);
        assertEquals("افزودن روزشمار", text(a.getWindow().getDecorView(), R.id.tv_title));
        pickDate(a, tomorrow());
        ((EditText) a.findViewById(R.id.et_title)).setText("روزشمار بی ساعت");
        click(a.findViewById(R.id.btn_save));
        assertEquals("ساعت را مشخص نمایید", ShadowToast.getTextOfLatestToast());

        a = editor("note", null);
        assertEquals(View.GONE, a.findViewById(R.id.btn_select_time).getVisibility());
        pickDate(a, tomorrow());
        click(a.findViewById(R.id.btn_save));
        assertEquals("عنوان را مشخص نمایید", ShadowToast.getTextOfLatestToast());
        AppHost.settle();
        assertEquals(0, all().size());
        assertEquals(0, reminders().size());
    }

    @Test
    public void aValidReminderIsStoredAndScheduledAtItsMomentWithIdPlus100() throws Exception {
        ActivityAddNote a = addReminder("جلسه", tomorrow(), 8, 30);
        List<NoteModel> notes = all();
        assertEquals(1, notes.size());
        NoteModel n = notes.get(0);
        assertEquals(Arrays.asList("جلسه", "متن", "#C34C4C", "alarm", 1, String.valueOf(at(tomorrow(), 8, 30)), String.valueOf(at(tomorrow(), 0, 0))),
                Arrays.asList(n.getTitle(), n.getBody(), n.getColor(), n.getType(), n.getAlarm(), n.getDate(), n.getTime()));
        List<ScheduledAlarm> r = reminders();
        assertEquals(1, r.size());
        assertEquals(at(tomorrow(), 8, 30), r.get(0).triggerAtTime);
        assertEquals(n.getId() + 100, shadowOf(r.get(0).operation).getRequestCode());
        assertEquals(n.getId() + 100, shadowOf(r.get(0).operation).getSavedIntent().getLongExtra("alarm_id", 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        assertTrue(a.isFinishing());
    }

    @Test
    public void editingKeepsTheIdAndDeletingAsksFirstThenRemovesAndCancels() throws Exception {
        addReminder("جلسه", tomorrow(), 8, 30);
        long id = all().get(0).getId();
        ActivityAddNote a = editor("alarm", id);
        assertEquals("ویرایش یادآوری", text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("جلسه", text(a.getWindow().getDecorView(), R.id.et_title));
        PersianDate t = tomorrow();
        assertEquals(t.getShYear() + "/" + t.getShMonth() + "/" + t.getShDay(), text(a.getWindow().getDecorView(), R.id.btn_select_date));
        assertEquals("08:30", text(a.getWindow().getDecorView(), R.id.btn_select_time));
        pickTime(a, 17, 5);
        ((EditText) a.findViewById(R.id.et_title)).setText("جلسه عصر");
        click(a.findViewById(R.id.btn_save));
        AppHost.settle();
        List<NoteModel> notes = all();
        assertEquals(1, notes.size());
        assertEquals(id, notes.get(0).getId());
        assertEquals("جلسه عصر", notes.get(0).getTitle());
        assertEquals(String.valueOf(at(t, 17, 5)), notes.get(0).getDate());
        assertEquals(1, reminders().size());
        assertEquals(at(t, 17, 5), reminders().get(0).triggerAtTime);

        a = editor("alarm", id);
        click(a.findViewById(R.id.im_delete));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        click(sure.findViewById(R.id.im_exit));
        AppHost.settle();
        assertFalse(a.isFinishing());
        assertEquals(1, all().size());
        click(a.findViewById(R.id.im_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save));
        AppHost.settle();
        assertTrue(a.isFinishing());
        assertEquals(0, all().size());
        assertEquals(0, reminders().size());
    }

    @Test
    public void firedReminderOpensMainActivityWithItsDialogWhichClosesAfterAMinute() throws Exception {
        addReminder("جلسه", tomorrow(), 8, 30);
        long id = all().get(0).getId();
        reminders().get(0).operation.send();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id + 100, started.getLongExtra("alarm_id", 0));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, started).setup();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlarmDialog && d.isShowing());
        PersianDate t = tomorrow();
        View v = d.getWindow().getDecorView();
        assertEquals(Arrays.asList("جلسه", t.getShDay() + " " + t.monthName() + " " + t.getShYear(), t.dayName(), "08:30"),
                Arrays.asList(text(v, R.id.tv_title), text(v, R.id.tv_date), text(v, R.id.tv_day), text(v, R.id.tv_time)));
        assertTrue((c.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(d.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(d.isShowing());
    }
}
