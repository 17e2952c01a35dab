/*
 * Collects static helpers for several screens. They format times and month names, schedule today's
 * azan alarms and post the ongoing day notification from the prayer times of the coordinates saved
 * in the "pray" preferences. They also ask the server's start endpoint for event updates or a
 * newer app version, copy a bundled font to the files folder, and map weather icon codes to
 * Persian text, drawables and Celsius. The alarm and notification helpers read the same lat and
 * lon defaults, so both use one place when nothing is saved.
 */
package com.meldera.halghevasl.Utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.SharedPreferences;
import android.os.Build;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.meldera.halghevasl.MainActivity;
import com.meldera.halghevasl.Models.ServerModels.EventsModel;
import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.Repository.Remote.Network.RemoteRepository;
import com.meldera.halghevasl.Utils.Azan.AzanUtils;
import com.meldera.halghevasl.Utils.praytimes.Clock;
import com.meldera.halghevasl.Utils.praytimes.PrayTimes;
import com.meldera.halghevasl.View.Dialog.UpdateDialog;
import com.meldera.halghevasl.Widget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import saman.zamani.persiandate.PersianDate;

/**
 * Static helpers shared by the screens, the widget, the receivers and the splash.
 */
public class Util {

    // --- time and date formats ---

    private static final String[] GREGORIAN_MONTHS = {"ژانویه", "فوریه", "مارس", "آوریل", "مه", "ژوئن",
            "ژوئیه", "اوت", "سپتامبر", "اکتبر", "نوامبر", "دسامبر"};

    /** "HH:mm", e.g. 5:07 gives "05:07". */
    public static String toTime(Clock clock) {
        // Locale.US keeps ASCII digits whatever the device locale; %02d pads one-digit hours and
        // minutes.
        return String.format(Locale.US, "%02d:%02d", clock.getHour(), clock.getMinute());
    }

    /** "HH:mm" of the date's time of day. */
    public static String toTime(PersianDate date) {
        return String.format(Locale.US, "%02d:%02d", date.getHour(), date.getMinute());
    }

    /** The widget's form of a prayer time, the same "HH:mm". */
    public static String toTimeWidget(Clock clock) {
        return toTime(clock);
    }

    /** Persian name of a Gregorian month, 1 = January. */
    public static String MonthToName(int month) {
        // Month must be 1 to 12, with index 0 holding January; 0 or 13 throws
        // ArrayIndexOutOfBoundsException.
        return GREGORIAN_MONTHS[month - 1];
    }

    // --- azan alarms and the notification ---

    /**
     * Schedules today's azan alarms for the prayers listed in "azan" (e.g. "sobh,asr,") at the
     * times for the saved lat / lon. The request codes 2 to 6 are the ones ActivitySetting cancels;
     * times already past are skipped by AzanUtils.setAlarm.
     */
    public static void SetAlarmAzan(Context context) {
        // Reads the same preferences file as Notify, so alarms and the notification agree on the
        // place.
        SharedPreferences sp = context.getSharedPreferences("pray", Context.MODE_PRIVATE);
        PrayTimes times = Widget.setoghat(new Date(), sp.getString("lat", "35.7029075622558"),
                sp.getString("lon", "51.3497581481933"));
        // split drops trailing empty strings, so "sobh,asr," yields two names; an empty setting
        // yields one empty name that matches no case, so no alarm is set, and unknown names are
        // ignored likewise.
        for (String prayer : sp.getString("azan", "").split(",")) {
            switch (prayer) {
                case "sobh":
                    AzanUtils.setAlarm(context, prayer, times.getFajrClock(), 2, 0);
                    break;
                case "zohr":
                    AzanUtils.setAlarm(context, prayer, times.getDhuhrClock(), 3, 0);
                    break;
                case "asr":
                    AzanUtils.setAlarm(context, prayer, times.getAsrClock(), 4, 0);
                    break;
                case "maghreb":
                    AzanUtils.setAlarm(context, prayer, times.getMaghribClock(), 5, 0);
                    break;
                case "asha":
                    AzanUtils.setAlarm(context, prayer, times.getIshaClock(), 6, 0);
                    break;
            }
        }
    }

    /** One id, so each call refreshes the same notification in place. */
    public static final int NOTIFY_ID = 1;
    public static final String NOTIFY_CHANNEL = "day";

    /**
     * Posts the notification of the day: today's Shamsi date and the next azan for the saved
     * city (tomorrow's sobh once isha has passed); a tap opens MainActivity. Returns it, so the
     * service can run in the foreground with it.
     */
    public static Notification Notify(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pray", Context.MODE_PRIVATE);
        String lat = sp.getString("lat", "35.7029075622558");
        String lon = sp.getString("lon", "51.3497581481933");
        Date now = new Date();
        PrayTimes times = Widget.setoghat(now, lat, lon);
        String[] names = {"اذان صبح", "اذان ظهر", "اذان عصر", "اذان مغرب", "اذان عشاء"};
        Clock[] clocks = {times.getFajrClock(), times.getDhuhrClock(), times.getAsrClock(),
                times.getMaghribClock(), times.getIshaClock()};
        String next = null;
        // Clocks are in day order and toDate puts each on today's date, so the loop stops at the
        // first time still ahead; at 14:00, for example, a passed dhuhr is skipped and a 16:30 asr
        // is chosen.
        for (int i = 0; i < clocks.length && next == null; i++)
            if (clocks[i].toDate().after(now))
                next = names[i] + " " + toTime(clocks[i]);
        // 86400000 ms is 24 hours, so the fallback computes times for the same moment tomorrow.
        if (next == null)
            next = names[0] + " " + toTime(Widget.setoghat(new Date(now.getTime() + 86400000L), lat, lon).getFajrClock());
        PersianDate today = new PersianDate();
        String title = today.dayName() + " " + today.getShDay() + " " + today.monthName() + " " + today.getShYear();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating the same id again keeps the existing
        // channel, so repeating this on every refresh adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL, "تقویم روز",
                    NotificationManager.IMPORTANCE_LOW));
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
        // Low importance with setOnlyAlertOnce lets repeated refreshes change the text without
        // sound, and setOngoing keeps the user from swiping it away.
        Notification notification = new NotificationCompat.Builder(context, NOTIFY_CHANNEL)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContentText(next + " به افق " + sp.getString("city", "تهران"))
                .setContentIntent(open)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
        manager.notify(NOTIFY_ID, notification);
        return notification;
    }

    // --- server: event updates, app update, weather ---

    /** The server's "start" request for today: event rows to update and the newest version. */
    private static Call<EventsModel> start() {
        // Locale.US keeps the request's digits ASCII even on a Persian locale; the date is the
        // device's current local day.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // A new Call is built per request because a Retrofit Call can be enqueued only once.
        return RemoteRepository.getInstance().interfac().getEvent(date, RemoteRepository.TOKEN);
    }

    /**
     * Asks "start" for the event rows to update and writes them over the local tables by id. A
     * failed request changes nothing.
     */
    public static void UpdateEvents(Context context) {
        start().enqueue(new Callback<EventsModel>() {
            @Override
            public void onResponse(Call<EventsModel> call, Response<EventsModel> response) {
                // An error status or an empty body is ignored, just like a network failure.
                if (response.isSuccessful() && response.body() != null)
                    new LocalRepository.Events.UpdateEvents(context).execute(response.body());
            }

            @Override
            public void onFailure(Call<EventsModel> call, Throwable t) {
            }
        });
    }

    /**
     * Asks "start" for the newest version. When its code is above the app's, shows UpdateDialog:
     * yes opens the download link, and refusing a forced update closes the activity.
     */
    public static void Update(Activity activity) {
        start().enqueue(new Callback<EventsModel>() {
            @Override
            public void onResponse(Call<EventsModel> call, Response<EventsModel> response) {
                // isFinishing keeps a dialog off an activity that is closing, since the response
                // can arrive after the user has left.
                if (!response.isSuccessful() || response.body() == null || activity.isFinishing())
                    return;
                EventsModel model = response.body();
                int current;
                try {
                    // versionCode is the app's integer build number; if the app's own package is
                    // not found, the check simply stops.
                    current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return;
                }
                // Only a strictly higher server version triggers the dialog: 12 against 11 shows
                // it, 11 against 11 does not.
                if (model.getVersion() > current)
                    new UpdateDialog(activity, yes -> {
                        if (yes)
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLink())));
                        else if (model.isForce())
                            activity.finish();
                    }, model.getNote(), model.isForce()).show();
            }

            @Override
            public void onFailure(Call<EventsModel> call, Throwable t) {
            }
        });
    }

    /**
     * Copies assets/font/{name} into the files folder, where the package HTML body loads it.
     */
    public static void copyFile(Context context, String name) {
        // try-with-resources closes both streams even on failure; FileOutputStream replaces any
        // file already there.
        try (InputStream in = context.getAssets().open("font/" + name);
             OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the asset; only the bytes actually read are written.
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } catch (IOException e) {
            // Errors are only printed, so the caller gets no signal that the copy failed.
            e.printStackTrace();
        }
    }

    /**
     * Maps a weather icon code to Persian text, with day and night codes sharing a word; unknown
     * codes come back unchanged, and a null code throws NullPointerException from the String
     * switch.
     */
    public static String weatherTextTraslate(String icon) {
        switch (icon) {
            case "clear-day":
            case "clear-night":
                return "صاف";
            case "rain":
                return "بارانی";
            case "snow":
                return "برفی";
            case "sleet":
                return "برف و باران";
            case "wind":
                return "وزش باد";
            case "fog":
                return "مه آلود";
            case "cloudy":
                return "ابری";
            case "partly-cloudy-day":
            case "partly-cloudy-night":
                return "نیمه ابری";
            default:
                return icon;
        }
    }

    /**
     * Fahrenheit to whole degrees Celsius, rounded: 212 gives 100, 33 gives 1.
     */
    public static int temperatureConvertor(double fahrenheit) {
        // (fahrenheit - 32) is already a double, so * 5 / 9 does not truncate; for example, -40
        // gives -40 and 50 gives 10.
        return (int) Math.round((fahrenheit - 32) * 5 / 9);
    }

    /**
     * Maps the same icon codes to drawables, keeping day and night apart; "cloudy" and any unknown
     * code fall to the cloudy icon, and a null code throws.
     */
    public static int weatherIconSelector(String icon) {
        switch (icon) {
            case "clear-day":
                return R.drawable.ic_weather_clear_day;
            case "clear-night":
                return R.drawable.ic_weather_clear_night;
            case "rain":
                return R.drawable.ic_weather_rain;
            case "snow":
                return R.drawable.ic_weather_snow;
            case "sleet":
                return R.drawable.ic_weather_sleet;
            case "wind":
                return R.drawable.ic_weather_wind;
            case "fog":
                return R.drawable.ic_weather_fog;
            case "partly-cloudy-day":
                return R.drawable.ic_weather_partly_cloudy_day;
            case "partly-cloudy-night":
                return R.drawable.ic_weather_partly_cloudy_night;
            default:
                return R.drawable.ic_weather_cloudy;
        }
    }
}
