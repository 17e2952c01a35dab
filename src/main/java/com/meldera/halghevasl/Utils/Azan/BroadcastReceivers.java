/*
 * Dispatches broadcasts by action. Clock ticks only redraw the home-screen widgets. Date, time,
 * boot and screen-on events also rebuild the notification and reschedule the prayer alarms. The
 * actions built in AzanUtils start the call or reminder screen, or continue the widget refresh
 * chain. A null intent or action is ignored.
 */
package com.meldera.halghevasl.Utils.Azan;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.Widget;

public class BroadcastReceivers extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            Log.i("dddddd", "iduawbdinoawndkmaw return");
            return;
        }
        switch (intent.getAction()) {
            // Arrives once a minute while ApplicationService's registration is in place; this case
            // only redraws widgets and leaves alarms alone.
            case Intent.ACTION_TIME_TICK:
                Log.i("dddddd", "ACTION_TIME_TICk");
                int[] w = AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(new ComponentName(context, Widget.class));
                for (int widgetId : w) {
                    Widget.updateAppWidget(context, AppWidgetManager.getInstance(context),
                            widgetId);
                }
                break;
            // These four actions fall through to one path: redraw every widget, then rebuild the
            // notification and reschedule the prayer alarms through Util.
            case Intent.ACTION_DATE_CHANGED:
            case Intent.ACTION_TIME_CHANGED:
            case Intent.ACTION_BOOT_COMPLETED:
            case Intent.ACTION_SCREEN_ON:
                int[] w2 = AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(new ComponentName(context, Widget.class));
                for (int widgetId : w2) {
                    Widget.updateAppWidget(context, AppWidgetManager.getInstance(context),
                            widgetId);
                }
                Util.Notify(context);
                Util.SetAlarmAzan(context);
                break;
            case "BROADCAST_ALARM":
                AzanUtils.startAthan(context, intent.getStringExtra("prayer_name"));
                break;

            case "BROADCAST_REMINDER":
                // Falls back to 0 when alarm_id is absent.
                AzanUtils.startAlarm(context, intent.getLongExtra("alarm_id", 0));
                break;

            case "BROADCAST_Widget":
                Log.i("recever", "BROADCAST_Widget");
                int[] w3 = AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(new ComponentName(context, Widget.class));
                for (int widgetId : w3) {
                    Widget.updateAppWidget(context, AppWidgetManager.getInstance(context),
                            widgetId);
                }
                Util.Notify(context);
                // Scheduling the next refresh from inside this handler is what keeps the chain
                // alive; without this call, alarm-driven widget refreshes stop after one run.
                AzanUtils.widgetRefresh(context);
                break;

        }
    }

}
