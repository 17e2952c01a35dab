/*
 * Checks the home-screen widget, the notification of the day and the receivers that repost it and
 * reschedule the azans. Expected prayer times come from AzanAndSettingsTest's helpers. Because the
 * widget draws every text as a bitmap in an ImageView, it is compared with Bitmap.sameAs against
 * text Widget renders the same way.
 */
package com.meldera.halghevasl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.meldera.halghevasl.Utils.Azan.ApplicationService;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.Utils.praytimes.Clock;
import com.meldera.halghevasl.Utils.praytimes.PrayTimes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import saman.zamani.persiandate.PersianDate;

/** The widget, the background receivers, the notification of the day. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetAndBackgroundTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * VALUES and LABELS run in parallel, and index k in both matches clocks[k]: fajr, sunrise,
     * dhuhr, asr, sunset, maghrib, isha, midnight.
     */
    private static final int[] VALUES = {R.id.tv_sobh, R.id.tv_tolo, R.id.tv_zohr, R.id.tv_asr, R.id.tv_ghorob, R.id.tv_maghreb, R.id.tv_esha, R.id.tv_nime};
    private static final int[] LABELS = {R.id.tt_sobh, R.id.tt_tolo, R.id.tt_zohr, R.id.tt_asr, R.id.tt_ghorob, R.id.tt_maghreb, R.id.tt_esha, R.id.tt_nimeshab};

    private static Bitmap bitmap(View root, int id) {
        return ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * The minute refresh is recognised by its request code 1001; null means no such alarm is
     * scheduled.
     */
    private ShadowAlarmManager.ScheduledAlarm refreshAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms())
            if (shadowOf(a.operation).getRequestCode() == 1001) return a;
        return null;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void placedWidgetShowsTheDayRefreshesEachMinuteAndOpensTheApp() throws Exception {
        AzanAndSettingsTest.prefs(app).edit().putString("city", "مشهد").putString("lat", "36.2605").putString("lon", "59.6168").apply();
        AppWidgetManager awm = AppWidgetManager.getInstance(app);
        // The minute can change while the widget is being built, so the hour and minute text (%tR,
        // 24-hour HH:MM) from both before and after is accepted.
        String before = String.format(Locale.US, "%tR", new Date());
        int id = shadowOf(awm).createWidget(Widget.class, R.layout.widget);
        View w = shadowOf(awm).getViewFor(id);
        String after = String.format(Locale.US, "%tR", new Date());
        Bitmap time = bitmap(w, R.id.tv_time);
        assertTrue(time.sameAs(Widget.textAsBitmapBold(app, before, 47, "#ffffff")) || time.sameAs(Widget.textAsBitmapBold(app, after, 47, "#ffffff")));
        PrayTimes t = AzanAndSettingsTest.times(app, new Date());
        assertTrue(bitmap(w, R.id.tv_city).sameAs(Widget.textAsBitmap(app, "به افق مشهد", 10, "#ffffff")));
        PersianDate today = new PersianDate();
        assertTrue(bitmap(w, R.id.tv_grog_date).sameAs(Widget.textAsBitmap(app, today.getGrgDay() + " "
                + Util.MonthToName(today.getGrgMonth()) + " " + today.getGrgYear(), 10, "#ffffff")));
        assertTrue(bitmap(w, R.id.tv_date).getWidth() > 0 && bitmap(w, R.id.tv_ghamari_date).getWidth() > 0);

        Clock[] clocks = {t.getFajrClock(), t.getSunriseClock(), t.getDhuhrClock(), t.getAsrClock(), t.getSunsetClock(),
                t.getMaghribClock(), t.getIshaClock(), t.getMidnightClock()};
        // next becomes the first time still ahead of now, and only that row is drawn gold.
        int next = -1;
        for (int k = 0; k < 8 && next < 0; k++)
            if (clocks[k].toDate().after(new Date())) next = k;
        // When every time has passed but midnight's clock hour is 0, midnight counts as next. For
        // example, at 23:50 with midnight at 00:15, that clock's date lies earlier today, yet row
        // 7 is highlighted.
        if (next < 0 && clocks[7].getHour() == 0) next = 7;
        for (int k = 0; k < 8; k++) {
            assertTrue(k + "", bitmap(w, VALUES[k]).sameAs(Widget.textAsBitmap(app, Util.toTime(clocks[k]), 12, "#ffffff")));
            PorterDuffColorFilter colour = new PorterDuffColorFilter(Color.parseColor(k == next ? "#D7B766" : "#ffffff"), PorterDuff.Mode.SRC_ATOP);
            assertEquals(k + "", colour, ((ImageView) w.findViewById(VALUES[k])).getColorFilter());
            assertEquals(k + "", colour, ((ImageView) w.findViewById(LABELS[k])).getColorFilter());
        }

        ShadowAlarmManager.ScheduledAlarm refresh = refreshAlarm();
        Intent minute = shadowOf(refresh.operation).getSavedIntent();
        assertEquals("BROADCAST_Widget", minute.getAction());
        // The refresh alarm is cancelled and the city changed, so that the broadcast must both
        // redraw the widget and schedule a new alarm.
        am.cancel(refresh.operation);
        AzanAndSettingsTest.prefs(app).edit().putString("city", "یزد").apply();
        app.sendBroadcast(minute);
        idle();
        assertTrue(bitmap(w, R.id.tv_city).sameAs(Widget.textAsBitmap(app, "به افق یزد", 10, "#ffffff")));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(refreshAlarm().triggerAtTime);
        // The next refresh fires at second 1 of a minute, within 61 s from now.
        assertEquals(1, at.get(Calendar.SECOND));
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis() && at.getTimeInMillis() <= System.currentTimeMillis() + 61000);

        w.findViewById(R.id.main_widget).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void widgetIsBuiltPastTheDaysMidnightWithNoRowHighlighted() {
        // A zone where it is now between 23:00 and 23:30, and a place one hour east of its
        // meridian, whose midnight clock (about 22:10) has passed: every time of the day is past.
        int utc = (int) (System.currentTimeMillis() / 60000 % 1440);
        // Rounding down to 30 minutes puts local time between 23:00 and 23:29. Example: at 10:00
        // UTC, utc is 600, and (1409 - 600) / 30 * 30 = 780, which is +13:00 and local 23:00.
        int offset = Math.floorMod(23 * 60 + 29 - utc, 1440) / 30 * 30;
        // Offsets above +11:00 are moved back a day, so 780 becomes -660; 10:00 UTC is then 23:00
        // local as well.
        if (offset > 660) offset -= 1440;
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)));
        try {
            // The sun's time shifts 4 minutes per degree, so offset / 4 is the zone's meridian and
            // +15 puts the place one hour east of it. Example: -660 gives -150.
            AzanAndSettingsTest.prefs(app).edit().putString("lat", "35").putString("lon", String.valueOf(offset / 4.0 + 15)).apply();
            AppWidgetManager awm = AppWidgetManager.getInstance(app);
            View w = shadowOf(awm).getViewFor(shadowOf(awm).createWidget(Widget.class, R.layout.widget));
            // A 1-pixel-wide bitmap means the countdown text is empty.
            assertEquals(1, bitmap(w, R.id.tv_to_azan).getWidth());
            PorterDuffColorFilter white = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            for (int k = 0; k < 8; k++) {
                assertEquals(k + "", white, ((ImageView) w.findViewById(VALUES[k])).getColorFilter());
                assertEquals(k + "", white, ((ImageView) w.findViewById(LABELS[k])).getColorFilter());
            }
            // The minute refresh is still scheduled even when no time of the day remains.
            assertNotNull(refreshAlarm());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void bootDateChangeAndScreenOnRepostTheNotificationAndRescheduleTheAzans() {
        // The service is created and started first, since each receiver reposts through it.
        Robolectric.buildService(ApplicationService.class).create().startCommand(0, 1);
        AzanAndSettingsTest.place(app, "sobh,zohr,asr,maghreb,asha");
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_DATE_CHANGED, Intent.ACTION_SCREEN_ON}) {
            nm.cancelAll();
            // Every notification and alarm is cleared before each broadcast, so whatever follows
            // must come from that broadcast alone.
            for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) am.cancel(a.operation);
            app.sendBroadcast(new Intent(action));
            idle();
            assertEquals(action, 1, shadowOf(nm).size());
            String[] alarms = AzanAndSettingsTest.alarms(app);
            // The two strings AzanAndSettingsTest.alarms returns must match after each action.
            assertEquals(action, alarms[0], alarms[1]);
        }
    }

    @Test
    public void notificationShowsTheDayAndNextAzanInPlaceAndOpensTheApp() throws Exception {
        AzanAndSettingsTest.prefs(app).edit().putString("city", "تبریز").putString("lat", "38.0962").putString("lon", "46.2738").apply();
        // Posting twice still leaves one notification, because it is reposted under NOTIFY_ID.
        Util.Notify(app);
        Util.Notify(app);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification(Util.NOTIFY_ID);

        Date now = new Date();
        PrayTimes t = AzanAndSettingsTest.times(app, now);
        String[] names = {"اذان صبح", "اذان ظهر", "اذان عصر", "اذان مغرب", "اذان عشاء"};
        Clock[] clocks = {t.getFajrClock(), t.getDhuhrClock(), t.getAsrClock(), t.getMaghribClock(), t.getIshaClock()};
        // Defaults to tomorrow's fajr for when every azan of today has passed.
        String next = names[0] + " " + Util.toTime(AzanAndSettingsTest.times(app, new Date(now.getTime() + 86400000L)).getFajrClock());
        // Runs from isha back to fajr, so the last assignment is the earliest azan still ahead.
        // Example: between dhuhr and asr, asr is set at k = 2, and dhuhr and fajr are already
        // past.
        for (int k = 4; k >= 0; k--)
            if (clocks[k].toDate().after(now)) next = names[k] + " " + Util.toTime(clocks[k]);
        PersianDate today = new PersianDate();
        assertEquals(today.dayName() + " " + today.getShDay() + " " + today.monthName() + " " + today.getShYear(),
                String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(next + " به افق تبریز", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The notification's content intent opens MainActivity.
        n.contentIntent.send();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
