/*
 * Schedules and cancels exact wake-up alarms that broadcast to BroadcastReceivers, and starts the
 * activities those broadcasts lead to. Each alarm is a PendingIntent identified by its request
 * code, target class and action: BROADCAST_ALARM for prayer calls, BROADCAST_REMINDER for
 * reminders and BROADCAST_Widget for the widget refresh. Cancelling therefore has to rebuild the
 * same three. When a broadcast arrives, BroadcastReceivers calls startAthan or startAlarm, and for
 * the widget action it calls widgetRefresh again, which keeps a roughly once-a-minute chain going.
 */
package com.meldera.halghevasl.Utils.Azan;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.meldera.halghevasl.Activity_Azan;
import com.meldera.halghevasl.MainActivity;
import com.meldera.halghevasl.Utils.praytimes.Clock;

import java.util.Calendar;

public class AzanUtils {

    /**
     * The alarm fires at time minus beforTime, both in epoch milliseconds, and a trigger already
     * in the past is silently skipped. Example: time 12:00:00 with beforTime 600000 schedules for
     * 11:50:00. Because FLAG_UPDATE_CURRENT is used with the same requestCode, a later call
     * replaces the earlier alarm instead of adding a second one.
     */
    public static void setAlarm(Context context, String prayer_name, long time, int requestCode, long beforTime) {
        Calendar alarm = Calendar.getInstance();
        alarm.setTimeInMillis(time - beforTime);
        AlarmManager am;
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null && !alarm.before(Calendar.getInstance())) {
            Log.d("mytag", "setting alarm for: " + alarm.getTime());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, new
                    Intent(context, BroadcastReceivers.class).putExtra("prayer_name", prayer_name).setAction("BROADCAST_ALARM"), PendingIntent.FLAG_UPDATE_CURRENT);
            // API 23 and above use setExactAndAllowWhileIdle so the alarm still fires in Doze, API
            // 19 to 22 use setExact, and older versions fall back to set, which was exact on those
            // releases.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                am.setExact(AlarmManager.RTC_WAKEUP, alarm.getTimeInMillis(), pendingIntent);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, alarm.getTimeInMillis(), pendingIntent);
            }
        }
    }

    /**
     * Same scheduling as setAlarm, but the broadcast carries the requestCode itself, widened to
     * long, as alarm_id; BroadcastReceivers passes it on to startAlarm.
     */
    public static void setReminder(Context context, long time, int requestCode, long beforTime) {
        Calendar alarm = Calendar.getInstance();
        alarm.setTimeInMillis(time - beforTime);
        AlarmManager am;
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null && !alarm.before(Calendar.getInstance())) {
            Log.d("mytag", "setting reminder for: " + alarm.getTime());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, new
                    Intent(context, BroadcastReceivers.class).putExtra("alarm_id", (long) requestCode).setAction("BROADCAST_REMINDER"), PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                am.setExact(AlarmManager.RTC_WAKEUP, alarm.getTimeInMillis(), pendingIntent);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, alarm.getTimeInMillis(), pendingIntent);
            }
        }
    }

    public static void widgetRefresh(Context context) {
        Calendar refresh = Calendar.getInstance();
        // Clearing the seconds and then adding 61 seconds lands the refresh just after the
        // following minute begins: at 10:00:30 the trigger becomes 10:01:01. Milliseconds are left
        // unchanged.
        refresh.set(Calendar.SECOND, 0);
        refresh.setTimeInMillis(refresh.getTime().getTime() + 61000L); //refresh interval
        AlarmManager amWidget;
        amWidget = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (amWidget != null && !refresh.before(Calendar.getInstance())) {
            Log.d("mytag", "setting WidgetUpdate for: " + refresh.getTime());
            // The fixed request code 1001 means each call replaces the pending refresh rather than
            // stacking another.
            PendingIntent AlarmIntent = PendingIntent.getBroadcast(context, 1001,
                    new Intent(context, BroadcastReceivers.class).putExtra("Widget", 10001L).setAction("BROADCAST_Widget"),
                    PendingIntent.FLAG_UPDATE_CURRENT);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                amWidget.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, refresh.getTimeInMillis(), AlarmIntent);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                amWidget.setExact(AlarmManager.RTC_WAKEUP, refresh.getTimeInMillis(), AlarmIntent);
            } else {
                amWidget.set(AlarmManager.RTC_WAKEUP, refresh.getTimeInMillis(), AlarmIntent);
            }
        }
    }

    public static void cancelAlarm(Context context, String prayer_name, int requestCode) {
        AlarmManager am;
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent closetAlarmIntent = new Intent(context, BroadcastReceivers.class).
                putExtra("prayer_name", prayer_name).setAction("BROADCAST_ALARM");
        // PendingIntent matching ignores extras, so prayer_name does not pick out the alarm. The
        // requestCode, target class and action must equal those used in setAlarm.
        am.cancel(PendingIntent.getBroadcast(context, requestCode, closetAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Cancels what setReminder scheduled: the same requestCode, target class and BROADCAST_REMINDER
     * action.
     */
    public static void cancelReminder(Context context, int requestCode) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent reminderIntent = new Intent(context, BroadcastReceivers.class)
                .putExtra("alarm_id", (long) requestCode).setAction("BROADCAST_REMINDER");
        am.cancel(PendingIntent.getBroadcast(context, requestCode, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Builds today's date at the given hour and minute, keeping the current seconds and
     * milliseconds, then delegates. If that moment minus beforTime has already passed, nothing is
     * scheduled; the alarm is not moved to tomorrow.
     */
    public static void setAlarm(Context context, String prayer_name, Clock time, int requestCode, long beforTime) {
        Calendar alarm = Calendar.getInstance();
        alarm.set(Calendar.HOUR_OF_DAY, time.getHour());
        alarm.set(Calendar.MINUTE, time.getMinute());
        setAlarm(context, prayer_name, alarm.getTimeInMillis(), requestCode, beforTime);
    }

    /**
     * Starting an activity from a non-activity context, as BroadcastReceivers does, requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startAthan(Context context, String name) {
        Intent alarmIntent = new Intent(context, Activity_Azan.class);
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        alarmIntent.putExtra("prayer_name", name);
        context.startActivity(alarmIntent);
    }

    /**
     * Opens MainActivity with alarm_id. A reminder broadcast without that extra reaches here as 0.
     */
    public static void startAlarm(Context context, long alarm_id) {
        Intent alarmIntent = new Intent(context, MainActivity.class);
        alarmIntent.putExtra("alarm_id", alarm_id);
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alarmIntent);
    }
}
