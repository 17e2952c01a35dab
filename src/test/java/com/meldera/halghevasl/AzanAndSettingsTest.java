/*
 * Robolectric tests of the prayer-call features: first-start alarm scheduling, the settings screen
 * and its save, the alarm-started azan screen, the azan dialog opened through a prayer_name extra,
 * alarm cancelling and the choice of audio file. Expected alarm times are computed with the same
 * PrayTimesCalculator and the saved coordinates, then compared as text with the alarms Robolectric
 * recorded. Every MediaPlayer created is captured so tests can check that the newest one plays,
 * and native graphics let the widget's rendered city bitmap be compared pixel for pixel.
 */
package com.meldera.halghevasl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldera.halghevasl.Utils.Azan.AzanUtils;
import com.meldera.halghevasl.Utils.PlayerExo;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.Utils.praytimes.CalculationMethod;
import com.meldera.halghevasl.Utils.praytimes.Clock;
import com.meldera.halghevasl.Utils.praytimes.Coordinate;
import com.meldera.halghevasl.Utils.praytimes.PrayTimes;
import com.meldera.halghevasl.Utils.praytimes.PrayTimesCalculator;
import com.meldera.halghevasl.View.Dialog.AzanDialog;
import com.meldera.halghevasl.View.Dialog.SuccesfulDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/** First start alarms, settings, the azan alarm, the prayer_name launch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AzanAndSettingsTest {
    /**
     * Index k is the prayer's place in the clocks array in alarms, and its alarm request code is k
     * + 2.
     */
    static final String[] NAMES = {"sobh", "zohr", "asr", "maghreb", "asha"};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener in setUp; lastPlayer reads the newest.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // PlayerExo keeps its player in a shared instance, so it is emptied first and each test
        // starts with no player.
        PlayerExo.getInstance().relese();
        // Every source reports a 1500 ms length and no preparation delay, so the azan screen's
        // audio ends after 1.5 s of idled time.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
    }

    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("pray", Context.MODE_PRIVATE);
    }

    static PrayTimes times(Context c, Date day) {
        SharedPreferences sp = prefs(c);
        // Uses the saved coordinates, or these when none are saved, with elevation 0.
        return PrayTimesCalculator.calculate(CalculationMethod.Tehran, day, new Coordinate(
                Double.parseDouble(sp.getString("lat", "35.7029075622558")),
                Double.parseDouble(sp.getString("lon", "51.3497581481933")), 0));
    }

    /** Saves "azan" and an equator place whose noon lies near now, so some prayers are past and some ahead. */
    static void place(Context c, String azan) {
        Calendar now = Calendar.getInstance();
        int m = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Before noon, the target dhuhr is an hour ago; after noon, it is up to an hour ahead but
        // no more than half the time left before midnight. Example: at 23:00 (1380) the target is
        // 1380 + 30 = 1410.
        int target = m < 720 ? m - 60 : m + Math.min(60, (1440 - m) / 2);
        Clock d0 = PrayTimesCalculator.calculate(CalculationMethod.Tehran, new Date(), new Coordinate(0, 0, 0)).getDhuhrClock();
        // Solar noon moves 4 minutes per degree, so a dhuhr at 720 on longitude 0 with a target of
        // 660 gives longitude 15, which moves noon an hour earlier.
        double lon = (d0.getHour() * 60 + d0.getMinute() - target) / 4.0;
        // Keeps the longitude within -180 to 180.
        lon = lon > 180 ? lon - 360 : lon < -180 ? lon + 360 : lon;
        prefs(c).edit().putString("azan", azan).putString("lat", "0").putString("lon", String.valueOf(lon)).apply();
    }

    /** {expected, scheduled}: azan alarms as "code name date time" lines; a prayer in the current minute is left out. */
    static String[] alarms(Context c) {
        Calendar now = Calendar.getInstance();
        int nowMin = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        String today = String.format(Locale.US, "%tF ", now);
        PrayTimes t = times(c, now.getTime());
        Clock[] clocks = {t.getFajrClock(), t.getDhuhrClock(), t.getAsrClock(), t.getMaghribClock(), t.getIshaClock()};
        List<String> wanted = Arrays.asList(prefs(c).getString("azan", "").split(","));
        Map<Integer, String> set = new TreeMap<>();
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent i = shadowOf(a.operation).getSavedIntent();
            // Only the azan broadcasts are compared, and the TreeMap orders them by request code.
            if ("BROADCAST_ALARM".equals(i.getAction()))
                set.put(shadowOf(a.operation).getRequestCode(), i.getStringExtra("prayer_name") + String.format(Locale.US, " %tF %<tR", a.triggerAtTime));
        }
        StringBuilder expected = new StringBuilder();
        // Only wanted prayers still ahead today are expected, so an alarm for a past, unwanted or
        // next-day prayer makes the two strings differ.
        for (int k = 0; k < 5; k++) {
            int m = clocks[k].getHour() * 60 + clocks[k].getMinute();
            // Its time equals now to the minute, so whether it still counts as ahead cannot be
            // told here.
            if (m == nowMin) set.remove(k + 2);
            else if (m > nowMin && wanted.contains(NAMES[k]))
                expected.append(k + 2).append(' ').append(NAMES[k]).append(' ').append(today).append(Util.toTime(clocks[k])).append('\n');
        }
        StringBuilder actual = new StringBuilder();
        set.forEach((code, s) -> actual.append(code).append(' ').append(s).append('\n'));
        return new String[]{expected.toString(), actual.toString()};
    }

    /**
     * Unlike the helper in AboutTest, this asserts nothing about the view.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object host, int id) {
        View v = host instanceof Dialog ? ((Dialog) host).findViewById(id) : ((android.app.Activity) host).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The row of the latest dialog's list that shows the text. */
    private static View row(String text) {
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (AppHost.texts(rv.getChildAt(i)).contains(": " + text + "\n")) return rv.getChildAt(i);
        throw new AssertionError(text + " not listed in " + AppHost.texts(rv));
    }

    private ShadowMediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    private AudioManager audio() {
        return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    @Test
    public void firstStartSchedulesTheDefaultAzansStillAheadToday() throws Exception {
        AppHost.startServer();
        AppHost.launchToMain();
        // The default list the app saves on first start.
        assertEquals("sobh,zohr,maghreb", prefs(app).getString("azan", null));
        String[] a = alarms(app);
        assertEquals(a[0], a[1]);
    }

    @Test
    public void settingsShowChooseCityAndMoazenPreviewAndSave() {
        // Saved before the screen opens, so the screen must show these values rather than
        // defaults.
        prefs(app).edit().putString("ostan", "تهران").putString("city", "ری").putString("azan", "zohr,maghreb,asha")
                .putInt("vol", 4).apply();
        // Alarms for zohr, maghreb and asha exist beforehand, so the later comparison also proves
        // that saving removes the ones no longer ticked.
        Util.SetAlarmAzan(app);
        AppWidgetManager awm = AppWidgetManager.getInstance(app);
        // A placed widget lets the test check that saving redraws its city.
        int widget = shadowOf(awm).createWidget(Widget.class, R.layout.widget);
        // Music volume 2 differs from the saved 4, so both the raise during the preview and the
        // restore afterwards can be seen.
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        ActivitySetting s = Robolectric.buildActivity(ActivitySetting.class).setup().get();

        assertEquals("تهران ری اذان انتظار", text(s, R.id.sp_ostan) + " " + text(s, R.id.sp_shahr) + " " + text(s, R.id.sp_moazen));
        int[] boxes = {R.id.cb_sobh, R.id.cb_zohr, R.id.cb_asr, R.id.cb_maghreb, R.id.cb_esha};
        boolean[] ticks = new boolean[5], want = {true, false, true, false, false};
        for (int k = 0; k < 5; k++) ticks[k] = ((CheckBox) s.findViewById(boxes[k])).isChecked();
        assertEquals("[false, true, false, true, true]", Arrays.toString(ticks));
        assertEquals(4, ((SeekBar) s.findViewById(R.id.seekbar)).getProgress());

        click(s.findViewById(R.id.sp_ostan));
        assertEquals("انتخاب استان", text(ShadowDialog.getLatestDialog(), R.id.title));
        click(row("اصفهان"));
        // Choosing a province closes its dialog and sets the city text to the same name.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("اصفهان اصفهان", text(s, R.id.sp_ostan) + " " + text(s, R.id.sp_shahr));
        click(s.findViewById(R.id.sp_shahr));
        assertEquals("انتخاب شهر", text(ShadowDialog.getLatestDialog(), R.id.title));
        // row throws when the name is absent, so this asserts that the city list also holds that
        // name.
        row("اصفهان");
        click(row("کاشان"));
        assertEquals("کاشان", text(s, R.id.sp_shahr));

        click(s.findViewById(R.id.sp_moazen));
        Dialog moazen = ShadowDialog.getLatestDialog();
        View entezar = row("اذان انتظار");
        // The current moazen's row starts checked.
        assertTrue(((RadioButton) entezar.findViewById(R.id.rb_select)).isChecked());
        click(entezar);
        click(moazen.findViewById(R.id.im_save));
        assertFalse(moazen.isShowing());
        assertEquals("اذان انتظار", text(s, R.id.sp_moazen));

        ImageView play = s.findViewById(R.id.btn_play);
        click(play);
        assertEquals(R.drawable.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertTrue(lastPlayer().isReallyPlaying());
        assertEquals(4, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        click(play);
        assertEquals(R.drawable.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertFalse(lastPlayer().isReallyPlaying());
        // Stopping the preview releases PlayerExo's player and puts the volume back to 2.
        assertTrue(PlayerExo.getInstance().isplayerempty());
        assertEquals(2, audio().getStreamVolume(AudioManager.STREAM_MUSIC));

        for (int k = 0; k < 5; k++) ((CheckBox) s.findViewById(boxes[k])).setChecked(want[k]);
        click(s.findViewById(R.id.btn_save));

        SharedPreferences sp = prefs(app);
        // The save stores the chosen city's coordinates, the ticked names each followed by a
        // comma, the moazen and the volume; split(",") in alarms drops the trailing empty name.
        assertEquals("کاشان اصفهان 33.9850 51.4100 sobh,asr, اذان انتظار android_asset/entezar.mp3 4",
                String.join(" ", sp.getString("city", ""), sp.getString("ostan", ""), sp.getString("lat", ""),
                        sp.getString("lon", ""), sp.getString("azan", ""), sp.getString("moazen_name", ""),
                        sp.getString("moazen_path", ""), String.valueOf(sp.getInt("vol", 0))));
        String[] a = alarms(app);
        assertEquals(a[0], a[1]);
        ImageView city = shadowOf(awm).getViewFor(widget).findViewById(R.id.tv_city);
        // The widget's city is an image, so it is compared with a bitmap made by the same
        // Widget.textAsBitmap call.
        assertTrue(((BitmapDrawable) city.getDrawable()).getBitmap().sameAs(Widget.textAsBitmap(app, "به افق کاشان", 10, "#ffffff")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SuccesfulDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Turned while a preview plays: the preview ends with the old screen, the new one plays again.
        ActivityController<ActivitySetting> turned = Robolectric.buildActivity(ActivitySetting.class).setup();
        click(turned.get().findViewById(R.id.btn_play));
        assertEquals(4, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        // Recreating destroys the first activity, which must release the player and restore volume
        // 2 before the new one plays.
        turned.recreate();
        assertTrue(PlayerExo.getInstance().isplayerempty());
        assertEquals(2, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        click(turned.get().findViewById(R.id.btn_play));
        assertTrue(lastPlayer().isReallyPlaying());
    }

    @Test
    public void azanAlarmOpensTheAzanScreenThatPlaysClosesAtTheEndAndBackRestoresVolume() throws Exception {
        place(app, "sobh,zohr,asr,maghreb,asha");
        Util.SetAlarmAzan(app);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Request codes start at 2 for sobh, so code - 2 picks the matching title below.
        int code = shadowOf(alarm.operation).getRequestCode();
        // Fires the PendingIntent as the system would; the broadcast is expected to start
        // Activity_Azan.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_Azan.class.getName(), started.getComponent().getClassName());

        // Set before the screen is built, so the screen itself must raise music from 2 to the
        // saved 6.
        prefs(app).edit().putInt("vol", 6).apply();
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        ActivityController<Activity_Azan> azan = Robolectric.buildActivity(Activity_Azan.class, started).setup();
        String[] titles = {"صبح", "ظهر", "عصر", "مغرب", "عشاء"};
        assertEquals("گلبانگ اذان " + titles[code - 2], text(azan.get(), R.id.tv_title));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastPlayer().isReallyPlaying());
        assertEquals(6, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(azan.get().isFinishing());
        // 1600 ms passes the 1500 ms length set in setUp, so completion must finish the screen and
        // restore volume 2.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertTrue(azan.get().isFinishing());
        assertEquals(2, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        ActivitySetting settings = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // A preview that plays shows that the azan screen left no player behind.
        click(settings.findViewById(R.id.btn_play));
        assertTrue(lastPlayer().isReallyPlaying());
        click(settings.findViewById(R.id.btn_play));

        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ActivityController<Activity_Azan> again = Robolectric.buildActivity(Activity_Azan.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The exit icon stops playback early and restores the volume of 3 set just before.
        click(again.get().findViewById(R.id.im_exit));
        assertTrue(again.get().isFinishing());
        assertFalse(lastPlayer().isReallyPlaying());
        assertEquals(3, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void launchWithPrayerNameShowsTheAzanDialogForTheSavedCityAndPlays() throws Exception {
        // MainActivity's network calls need the local server.
        AppHost.startServer();
        prefs(app).edit().putString("city", "شیراز").putString("lat", "29.5918").putString("lon", "52.5837").apply();
        // prayer_name asks MainActivity to open the azan dialog for asr at the saved city.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("prayer_name", "asr")).setup();
        AppHost.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AzanDialog && d.isShowing());
        assertEquals("اذان عصر به افق شیراز", text(d, R.id.tv_title));
        assertTrue(lastPlayer().isReallyPlaying());
        click(d.findViewById(R.id.im_exit));
        // Closing the dialog must release PlayerExo's player.
        assertTrue(PlayerExo.getInstance().isplayerempty());
    }

    @Test
    public void azanAlarmsFollowTheListWithTheCodesSettingsCancelsAndSkipPastTimes() {
        place(app, "sobh,zohr,asr,maghreb,asha");
        Util.SetAlarmAzan(app);
        String[] a = alarms(app);
        assertEquals(a[0], a[1]);
        // Cancelling with each name and code k + 2 empties the list only if those codes match the
        // scheduled ones.
        for (int k = 0; k < 5; k++) AzanUtils.cancelAlarm(app, NAMES[k], k + 2);
        assertEquals("", alarms(app)[1]);
    }

    @Test
    public void theChosenMoazenPlaysItsFileAndWithoutOneTheBundledAzanPlays() {
        DataSource file = DataSource.toDataSource("/sdcard/moazen/karimi.mp3");
        // The saved path has no leading slash, yet the player's source must be the absolute file;
        // null means no moazen is chosen.
        for (String path : new String[]{"sdcard/moazen/karimi.mp3", null}) {
            prefs(app).edit().putString("moazen_path", path).apply();
            for (int screen = 0; screen < 2; screen++) {
                PlayerExo.getInstance().relese();
                // Screen 0 is the azan activity and screen 1 is the azan dialog.
                if (screen == 0)
                    Robolectric.buildActivity(Activity_Azan.class, new Intent(app, Activity_Azan.class).putExtra("prayer_name", "zohr")).setup();
                else new AzanDialog(app, "sobh");
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(lastPlayer().isReallyPlaying());
                // The message names the case; with a path the source must be the file, and without
                // one it must differ from it.
                assertEquals(path + screen, path != null, file.equals(lastPlayer().getDataSource()));
            }
        }
    }
}
